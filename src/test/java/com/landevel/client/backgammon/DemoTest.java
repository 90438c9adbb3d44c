/*
 * Leaves the main menu idle and checks that the demo game takes over, then that one key returns to
 * the menu.
 */
package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.MainMenuPanel;

import org.junit.Test;

/** The main menu left idle for 15 s starts the computer-against-computer demo; a key ends it. */
public class DemoTest {

    @Test
    public void idleMainMenuStartsTheDemoAndAKeyEndsIt() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        goToMainMenu();
        // The 20 s wait covers the 15 s idle time before the demo starts.
        waitForTop(BackgammonPanel.class, 20000);
        assertEquals(1, Game.getGameModel().getState());
        assertEquals(2, Game.getGameModel().getGame().getState(0).getLevel());
        // Any key should end the demo; SELECT is used, and the menu must be back within 5 s.
        press(SELECT);
        waitForTop(MainMenuPanel.class, 5000);
    }
}
