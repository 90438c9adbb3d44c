/*
 * Opens the licence screen from the trial nag, submits no code, and checks that a message box
 * appears while the trial status stays unchanged.
 */
package com.landevel.client.backgammon;

import static org.junit.Assert.assertEquals;

import com.landevel.client.MidletDriver;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.panels.LicenseRegistrationPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;

import org.junit.Test;

/** "Register" on the nag opens the licence-code screen, which refuses an empty code. */
public class LicenceGateTest {

    @Test
    public void emptyCodeIsRefusedAndTheTrialStays() throws Exception {
        MidletDriver.start("com.landevel.client.backgammon.platform.PMain");
        MidletDriver.waitForTop(RegistrationNagPanel.class, 20000);

        // SELECT on the nag's default item is "Register"; BackgammonStartTest needs RIGHT first to
        // reach "Continue".
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(LicenseRegistrationPanel.class, 5000);

        // DOWN and SELECT submit the code with nothing typed.
        MidletDriver.press(MidletDriver.DOWN);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(MessageBox.class, 5000);
        // Status 1 is the same value a first start shows, so the refused code left the trial as it
        // was.
        assertEquals(1, Game.getGameModel().getStatus(Application.getGameName()));
    }
}
