/*
 * Changes three in-game options by key presses and reads them back from the model, then opens help
 * from the main menu and pages back out of it.
 */
package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.backgammon.model.Score;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameOptionsPanel;
import com.landevel.client.backgammon.view.panels.HelpPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.MainMenuPanel;

import org.junit.Test;

/**
 * In-game options (speed fast, board Oriental, orientation Reverse) are kept for the board;
 * help opens over the main menu, shows its second page, and its Back returns to the menu.
 */
public class OptionsHelpTest {

    @Test
    public void optionsAreKeptAndHelpReturnsToTheMenu() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        passNagAndStartQuickGame();
        // The in-game menu's second item opens the options form.
        press(SOFT_RIGHT);
        press(DOWN);
        press(SELECT);
        waitForTop(GameOptionsPanel.class, 5000);
        // DOWN moves row by row, and RIGHT changes three of the rows; SELECT on the last row keeps
        // the changes and returns to the board.
        press(DOWN);
        press(DOWN);
        press(DOWN);
        press(RIGHT);
        press(DOWN);
        press(DOWN);
        press(RIGHT);
        press(DOWN);
        press(RIGHT);
        press(DOWN);
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);
        // The model's options object is a Score here, and its three getters read back the changed
        // settings.
        Score options = (Score) Game.getGameModel().getOptions();
        assertEquals(2, options.getPageIndex());
        assertEquals(1, options.getPlayer1Score());
        assertEquals(1, options.getPlayer2Score());

        // After leaving the game, the main menu's third item opens help.
        leaveGameForMainMenu();
        press(DOWN);
        press(DOWN);
        press(SELECT);
        waitForTop(HelpPanel.class, 5000);
        // These presses turn to help's second page and then pick Back; the main menu must return
        // within 5 s.
        press(DOWN);
        press(SELECT);
        press(SELECT);
        press(UP);
        press(SELECT);
        waitForTop(MainMenuPanel.class, 5000);
    }
}
