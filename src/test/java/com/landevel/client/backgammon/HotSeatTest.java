/*
 * Starts a two-player game on one device, plays the first turn with SELECT presses until the local
 * seat changes, then checks that each side's screen rectangles match.
 */
package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.tools.Rect;

import org.junit.Test;

/**
 * Two players on one device; after the first player's turn the seat passes and the board is
 * drawn from the second side, whose rectangles are the first side's at the same scale.
 */
public class HotSeatTest {

    @Test
    public void turnPassesToTheSecondSide() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        goToMainMenu();
        // From the main menu, the single-player sub-menu's third item is the hot-seat game.
        press(SELECT);
        press(DOWN);
        press(DOWN);
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);
        setBoard(Board.INITIALL_LAYOUT1, 3);
        // Seat 1's level is 1 in a hot-seat game; DemoTest reads 2 for seat 0 in a computer game.
        assertEquals(1, Game.getGameModel().getGame().getState(1).getLevel());
        waitForOwnTurn(10000);
        // getPot is the local seat: waitForOwnTurn returned once it equalled the current player.
        int first = ((GameModel) Game.getGameModel()).getPot();
        long end = System.currentTimeMillis() + 30000;
        // Each press takes at least 450 ms; the loop stops when the local seat changes or 30 s
        // pass.
        while (System.currentTimeMillis() < end && ((GameModel) Game.getGameModel()).getPot() == first) {
            press(SELECT);
        }
        // With seats 0 and 1, the other seat is 1 - first: 0 gives 1 and 1 gives 0.
        assertEquals(1 - first, ((GameModel) Game.getGameModel()).getPot());

        // Each rectangle name has a side-1 and a side-2 version; top, width and height must match,
        // and only the left edge may differ.
        for (String side : new String[] { "BoardPlayAreaR", "BoardOffboardArea", "Game_Double_Btn" }) {
            Rect one = Game.getScreenManager().getRect(side + "1");
            Rect two = Game.getScreenManager().getRect(side + "2");
            assertEquals(side, one.getTop(), two.getTop());
            assertEquals(side, one.getWidth(), two.getWidth());
            assertEquals(side, one.getHeight(), two.getHeight());
        }
    }
}
