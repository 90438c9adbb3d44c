/*
 * Leaves the first quick game for the menus, creates a second profile on the profiles screen and
 * selects it. It then checks the profile's details list and its statistics page, where a solve
 * recorded straight into the model shows as 1 and drops to 0 after the clear is confirmed.
 */
package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfilesPanel;
import com.landevel.client.framework.mc4framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.sudoku2.model.SudokuStatsModel;
import com.landevel.client.sudoku2.view.panels.ProfileStatsPanel;
import com.landevel.client.sudoku2.view.panels.StoryLevelPanel;

import org.junit.Test;

/**
 * A second profile is made and selected; its details list time played and story level; its
 * statistics show a solve at its difficulty and are cleared after the confirmation.
 */
public class SudokuProfilesTest {

    @Test
    public void createSelectDetailsStatisticsClear() throws Exception {
        start();
        play();
        toMainMenu();
        press(SELECT);
        waitForTop(SinglePlayerMenuPanel.class, 3000);
        keys(DOWN, DOWN, SELECT);
        waitForTop(ProfilesPanel.class, 3000);
        keys(UP, UP, SELECT);
        waitForTop(ProfileCreationPanel.class, 3000);
        // The single '2' press gives the name "a" that is asserted below, as multi-tap on key 2
        // does in TextEntryTest.
        keys(UP, UP, '2', DOWN, DOWN, SELECT);
        waitForTop(ProfilesPanel.class, 3000);
        keys(UP, UP, UP, UP, SELECT);
        // Index 1 means the second profile, the one just made, is now the active one.
        assertEquals(1, Game.getGameModel().getActiveIndex());
        SudokuStatsModel profile = (SudokuStatsModel) Game.getGameModel().getActiveProfile();
        assertEquals("a", profile.getName());
        // The solve is recorded at difficulty 2, the same key getStats().getCount(2) reads back
        // after the clear.
        profile.recordStat(2, 100, 0, 0);

        keys(DOWN, SELECT);
        waitForTop(StoryLevelPanel.class, 3000);
        ListBox details = list();
        assertEquals(2, details.getRowCount());
        assertEquals("0:00:00", details.getCellText(0, 1));
        assertEquals("Training", details.getCellText(1, 1));

        keys(RIGHT, SELECT);
        waitForTop(ProfileStatsPanel.class, 3000);
        // Four LEFT presses turn the statistics view so that row 0, column 1 shows the count
        // recorded above.
        keys(LEFT, LEFT, LEFT, LEFT);
        assertEquals("1", list().getCellText(0, 1));
        keys(DOWN, RIGHT, SELECT);
        waitForTop(MessageBox.class, 3000);
        press(SELECT);
        assertEquals(0, profile.getStats().getCount(2));
        assertEquals("0", list().getCellText(0, 1));
    }
}
