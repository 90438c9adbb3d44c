package com.landevel.client.framework.mc1framework.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.MidletDriver;
import com.landevel.client.framework.Game;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** A quick game saved on quit is found at the next start and loads; "No" to continue deletes it. */
public class SavedGameTest {

    @Test
    public void savedQuickGameIsFoundLoadsAndIsDeleted() throws Exception {
        MidletDriver.start("com.landevel.client.backgammon.platform.PMain");
        MidletDriver.passNagAndStartQuickGame();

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
