package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.MainMenuPanel;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.view.panels.HelpPanel;
import com.landevel.client.sudoku2.view.panels.MoreGamesPokerPanel;
import com.landevel.client.sudoku2.view.panels.OptionsPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.Test;

/**
 * The in-game menu goes back to the game; options are dropped on Cancel and kept on OK; help
 * opens a page and a section and comes back to the main menu; more games shows its two games.
 */
public class SudokuOptionsHelpTest {

    @Test
    public void inGameMenuOptionsHelpMoreGames() throws Exception {
        start();
        play();
        menu(0);
        waitForTop(SudokuGamePanel.class, 3000);
        GameSettings settings = (GameSettings) Game.getGameModel().getOptions();
        boolean sound = settings.isVisible();
        menu(2);
        waitForTop(OptionsPanel.class, 3000);
        keys(DOWN, SELECT, DOWN, DOWN, DOWN, SELECT);
        waitForTop(SudokuGamePanel.class, 3000);
        assertTrue(settings.isAllowIllegalMoves());
        menu(2);
        waitForTop(OptionsPanel.class, 3000);
        keys(SELECT, DOWN, DOWN, DOWN, SELECT);
        waitForTop(SudokuGamePanel.class, 3000);
        assertEquals(!sound, settings.isVisible());

        toMainMenu();
        keys(DOWN, DOWN, SELECT);
        waitForTop(HelpPanel.class, 3000);
        keys(SELECT, SELECT, DOWN, SELECT, UP, SELECT, UP, SELECT);
        waitForTop(MainMenuPanel.class, 3000);
        keys(DOWN, DOWN, DOWN, SELECT);
        waitForTop(MoreGamesPokerPanel.class, 3000);
        keys(SELECT, SELECT);
        waitForTop(MainMenuPanel.class, 3000);
    }
}
