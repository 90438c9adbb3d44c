/*
 * Reaches story mode from the single-player menu and finishes level 1 through the model plus one
 * typed digit, which raises the story score to 1. It then starts level 2, whose hint count of 60
 * is set to 1, waits for stage 20 and checks that the score stays at 1.
 */
package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.model.SudokuStatsModel;
import com.landevel.client.sudoku2.view.panels.GameResultPanel;
import com.landevel.client.sudoku2.view.panels.LevelInfoPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.Test;

/**
 * Story level 1 (no time limit) played to the end leads, from its result, to the level info of
 * level 2; level 2 runs against its clock, and a time-out ends it back at the same level's info.
 */
public class SudokuStoryTest {

    /**
     * Used for both levels: waits for the level info, starts the level with RIGHT and SELECT, and
     * returns the new game model.
     */
    private static SudokuGameModel playLevel() throws InterruptedException {
        waitForTop(LevelInfoPanel.class, 3000);
        keys(RIGHT, SELECT);
        waitForTop(SudokuGamePanel.class, 5000);
        return game();
    }

    @Test
    public void levelCompleteNextLevelAndTimeOut() throws Exception {
        start();
        play();
        toMainMenu();
        press(SELECT);
        waitForTop(SinglePlayerMenuPanel.class, 3000);
        keys(DOWN, SELECT);
        SudokuGameModel game = playLevel();
        assertEquals(-1, game.getHintCount());
        int[] last = fillAllButOne(game);
        moveTo(last[0] % 9, last[0] / 9);
        keys('0' + last[1], SELECT);
        waitForTop(GameResultPanel.class, 5000);
        press(SELECT);
        SudokuStatsModel profile = (SudokuStatsModel) Game.getGameModel().getActiveProfile();
        assertEquals(1, profile.getScore2());

        game = playLevel();
        assertEquals(60, game.getHintCount());
        game.setHintCount(1);
        // Polls every 100 ms for at most 50 rounds, about 5 seconds, and stops early once stage 20
        // is reached; the assert below fails if it never is.
        for (int i = 0; i < 50 && game.stage != 20; i++) {
            Thread.sleep(100);
        }
        assertEquals(20, game.stage);
        press(SELECT);
        waitForTop(GameResultPanel.class, 5000);
        press(SELECT);
        waitForTop(LevelInfoPanel.class, 3000);
        assertEquals(1, profile.getScore2());
    }
}
