package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.MainMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfilesPanel;
import com.landevel.client.framework.mc4framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.framework.view.ViewEvent;

import org.junit.Test;

/**
 * The start goes straight into a quick game; its menu leads to the main menu, single player and
 * back. The OfflineOnlyMode start (event 78) makes the first profile over the profiles screen.
 */
public class SudokuMenusTest {

    @Test
    public void fromTheQuickGameToTheMenusAndTheFirstProfile() throws Exception {
        start();
        play();
        toMainMenu();
        press(SELECT);
        waitForTop(SinglePlayerMenuPanel.class, 3000);
        keys(UP, SELECT);
        waitForTop(MainMenuPanel.class, 3000);

        Game.getViewManager().queueEvent(new ViewEvent(78));
        waitForTop(ProfileCreationPanel.class, 3000);
        keys(UP, UP, '2', DOWN, DOWN, SELECT);
        waitForTop(ProfilesPanel.class, 3000);
        assertEquals("a", Game.getGameModel().getProfile(0).getName());
        press(SELECT);
        waitForTop(SinglePlayerMenuPanel.class, 3000);
    }
}
