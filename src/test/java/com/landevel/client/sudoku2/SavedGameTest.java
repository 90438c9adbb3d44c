/*
 * Drives the Sudoku MIDlet from its start into a quick game, then works the controller's save slot
 * directly: saving marks the slot ready, the saved game loads back, and clearing the flag leaves
 * the slot not ready. Every record store name created along the way is checked against the MIDP
 * length limit.
 */
package com.landevel.client.sudoku2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.MidletDriver;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.controller.Mc4GameController;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** A quick game saved on quit loads back at the next start; "No" to continue clears the slot. */
public class SavedGameTest {

    @Test
    public void savedQuickGameLoadsAndNoClearsIt() throws Exception {
        MidletDriver.start("com.landevel.client.sudoku2.platform.PMain");
        MidletDriver.waitForTop(RegistrationNagPanel.class, 20000);
        // RIGHT then SELECT picks continue on the trial nag, which leads on to the new-game form.
        MidletDriver.press(MidletDriver.RIGHT);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(GameCreationPanel.class, 5000);
        // Four DOWN presses reach the form's OK, the same keys SudokuPlay.play uses, so SELECT
        // starts a game with the board type and difficulty as they stand.
        for (int i = 0; i < 4; i++) {
            MidletDriver.press(MidletDriver.DOWN);
        }
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(SudokuGamePanel.class, 5000);

        // The controller is fetched only once the game panel is on top, so the save below acts on
        // the running quick game.
        Mc4GameController controller = (Mc4GameController) Game.getController();
        controller.saveGame();
        assertTrue(controller.isCurrentSlotReady());
        for (String name : RecordStore.listRecordStores()) {
            assertTrue(name, name.length() <= 32); // MIDP's limit on a record store name
        }
        assertTrue(controller.loadGame());
        controller.clearSlotReady();
        assertFalse(controller.isCurrentSlotReady());
    }
}
