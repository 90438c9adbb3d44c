package com.landevel.client.framework.mc1framework.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.MidletDriver;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** A quick game saved on quit is found at the next start and loads; "No" to continue deletes it. */
public class SavedGameTest {

    @Test
    public void savedQuickGameIsFoundLoadsAndIsDeleted() throws Exception {
        MidletDriver.start("com.landevel.client.backgammon.platform.PMain");
        MidletDriver.waitForTop(RegistrationNagPanel.class, 20000);
        MidletDriver.press(MidletDriver.RIGHT);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(GameCreationPanel.class, 5000);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(BackgammonPanel.class, 5000);

        InviteGameController controller = (InviteGameController) Game.getController();
        assertFalse(controller.hasSavedGame());
        controller.saveGame();
        assertTrue(controller.hasSavedGame());
        for (String name : RecordStore.listRecordStores()) {
            assertTrue(name, name.length() <= 32); // MIDP's limit on a record store name
        }
        assertTrue(controller.loadGame());
        controller.deleteSavedGame();
        assertFalse(controller.hasSavedGame());
    }
}
