package com.landevel.client.backgammon.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules a match rests on: it ends once a seat's points reach the winning score; a new game starts at cube 1. */
public class MatchRulesTest {

    @Test
    public void matchEndsAtTheWinningScore() {
        BackgammonModel model = new BackgammonModel();
        model.createGame();
        model.setMultiplier(3);
        model.getGame().getState(1).addScore(2);
        assertFalse(model.anyPlayerAboveBet());
        model.getGame().getState(1).addScore(1);
        assertTrue(model.anyPlayerAboveBet());
    }

    @Test
    public void nextGameStartsWithTheCubeAtOne() {
        BackgammonGame game = new BackgammonGame();
        game.setCubeOffered(true);
        game.doubleCube();
        assertTrue(game.isDoubled());
        game.reset();
        assertFalse(game.isDoubled());
    }
}
