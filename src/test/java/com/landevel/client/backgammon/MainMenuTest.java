/*
 * Leaves a quick game through the in-game menu and its confirmation box, then enters and leaves
 * the main menu's first sub-menu.
 */
package com.landevel.client.backgammon;

import static com.landevel.client.MidletDriver.*;

import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.framework.mc1framework.view.panels.InGameMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.MainMenuPanel;
import com.landevel.client.framework.mc1framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.framework.view.controls.MessageBox;

import org.junit.Test;

/** From the quick game the in-game menu's "Main Menu" reaches the main menu; its sub-menu and back. */
public class MainMenuTest {

    @Test
    public void inGameMenuLeadsToTheMainMenuAndItsSubMenu() throws Exception {
        start("com.landevel.client.backgammon.platform.PMain");
        passNagAndStartQuickGame();
        // The right soft key opens the in-game menu.
        press(SOFT_RIGHT);
        waitForTop(InGameMenuPanel.class, 5000);
        // Three DOWNs reach "Main Menu", the same path leaveGameForMainMenu takes; the box that
        // follows asks to confirm, and SELECT accepts.
        press(DOWN);
        press(DOWN);
        press(DOWN);
        press(SELECT);
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        waitForTop(MainMenuPanel.class, 5000);

        // SELECT opens the first item's sub-menu; UP then SELECT there returns to the main menu.
        press(SELECT);
        waitForTop(SinglePlayerMenuPanel.class, 5000);
        press(UP);
        press(SELECT);
        waitForTop(MainMenuPanel.class, 5000);
    }
}
