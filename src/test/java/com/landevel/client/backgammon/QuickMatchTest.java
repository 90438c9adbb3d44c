package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertNull;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.backgammon.view.panels.RankScorePanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.InGameMenuPanel;

import org.junit.Test;

/** A quick game to 3 points; the score is shown from the in-game menu; the match ends at 3 points. */
public class QuickMatchTest {

    @Test
    public void matchOfThreeEndsAtTheWinningScore() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        passNag();
        press(DOWN);
        press(DOWN);
        press(RIGHT);
        press(RIGHT);
        press(UP);
        press(UP);
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);
        // the local seat has one checker left; the computer's one on the bar makes a backgammon (3 points)
        setBoard(Board.SIDE_ENDGAME_LAYOUT, 2);

        press(SOFT_RIGHT);
        waitForTop(InGameMenuPanel.class, 5000);
        press(DOWN);
        press(DOWN);
        press(SELECT);
        waitForTop(RankScorePanel.class, 5000);
        press(SELECT);
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);

        playToResult(60000);
        // the backgammon's 3 points end the match: the game is left and OK opens a new form
        assertNull(Game.getGameModel().getGame());
        press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
    }
}
