/*
 * Plays two games of one 3-point match with doubling on. The board layout is forced each time so
 * the computer's answer to a double is known in advance.
 */
package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.MessageBox;

import org.junit.Test;

/**
 * Doubling on, 3 points to win. Far behind, the computer declines (one point won, the match
 * goes on); far ahead, it accepts and the cube stands at 2.
 */
public class DoublingTest {

    @Test
    public void computerDeclinesBehindAndAcceptsAhead() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        passNag();
        // These form presses set doubling on and a 3-point target; their count follows the form's
        // field order.
        press(DOWN);
        press(DOWN);
        press(RIGHT);
        press(RIGHT);
        press(DOWN);
        press(SELECT);
        press(DOWN);
        press(DOWN);
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);

        // This layout leaves the computer far behind, so it declines.
        setBoard(Board.SIDE_ENDGAME_LAYOUT, 2);
        // Doubling is offered at the start of the local turn, before the dice roll.
        waitForOwnTurn(30000);
        // RIGHT moves to the double button and SELECT offers the double; SELECT then dismisses the
        // message box with the computer's answer.
        press(RIGHT);
        press(SELECT);
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        playToResult(10000);
        // A declined double gives seat 0 one point.
        assertEquals(1, Game.getGameModel().getGame().getState(0).getScore());
        // One point of three does not end the match, so OK on the result leads to a new board.
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);

        // This layout puts the computer far ahead, so it accepts and the cube is doubled.
        setBoard(Board.ENDGAME_LAYOUT, 2);
        BackgammonGame game = (BackgammonGame) Game.getGameModel().getGame();
        waitForOwnTurn(30000);
        press(RIGHT);
        press(SELECT);
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        assertTrue(game.isDoubled());
    }
}
