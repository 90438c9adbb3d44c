/*
 * Checks the very first start of the Sudoku MIDlet. The trial nag must appear within 20 seconds,
 * the model must report status 1 for the game's own name, and continuing must lead to the new-game
 * form.
 */
package com.landevel.client.sudoku2;

import static org.junit.Assert.assertEquals;

import com.landevel.client.MidletDriver;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;

import org.junit.Test;

/** A first start: splash, the trial nag, and on "continue" the new-game form. */
public class SudokuStartTest {

    @Test
    public void firstStartShowsTheNagThenTheNewGameForm() throws Exception {
        MidletDriver.start("com.landevel.client.sudoku2.platform.PMain");
        MidletDriver.waitForTop(RegistrationNagPanel.class, 20000);
        assertEquals(1, Game.getGameModel().getStatus(Application.getGameName()));

        // RIGHT then SELECT picks continue on the nag.
        MidletDriver.press(MidletDriver.RIGHT);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(GameCreationPanel.class, 5000);
    }
}
