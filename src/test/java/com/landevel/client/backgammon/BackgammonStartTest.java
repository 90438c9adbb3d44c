/*
 * Launches the backgammon MIDlet in the emulated device and follows a first start past the trial
 * nag, checking at each step which panel is on top of the view stack.
 */
package com.landevel.client.backgammon;

import static org.junit.Assert.assertEquals;

import com.landevel.client.MidletDriver;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;

import org.junit.Test;

/** A first start: splash, the trial nag, and on "continue" the quick-game creation form. */
public class BackgammonStartTest {

    @Test
    public void firstStartShowsTheNagThenTheQuickGameForm() throws Exception {
        MidletDriver.start("com.landevel.client.backgammon.platform.PMain");
        MidletDriver.waitForTop(RegistrationNagPanel.class, 20000);
        // The game's status reads 1 while the nag shows; LicenceGateTest expects the same value
        // after a refused code.
        assertEquals(1, Game.getGameModel().getStatus(Application.getGameName()));

        // SELECT alone would open the licence screen, as LicenceGateTest shows, so RIGHT first
        // moves to "Continue".
        MidletDriver.press(MidletDriver.RIGHT);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(GameCreationPanel.class, 5000);
    }
}
