/*
 * Checks how AppModel turns the licence record into a status and a number of days left for a named
 * game, starting each case from a record built in memory. The record is written as one string into
 * a ByteBuffer and read back through readSettings. updateStatus then moves the status from 0 to 1,
 * or from 1 to 3 as the install time ages.
 */
package com.landevel.client.framework.model;

import static org.junit.Assert.assertEquals;

import com.landevel.client.backgammon.model.BackgammonModel;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.TimeUtil;

import org.junit.Test;

/**
 * The trial that the licence gate reads: 0 none, 1 trial, 3 expired, kept in the shared licence
 * record (C1) as "<game>Status" and "<game>InstallTime".
 */
public class TrialLicenceTest {

    /**
     * Writes the record as a string, then loads those bytes into a second buffer, which is the
     * form readSettings reads.
     */
    private static AppModel withLicenceRecord(String record) {
        AppModel model = new BackgammonModel();
        ByteBuffer buffer = new ByteBuffer();
        buffer.resetWithCapacity(false, 256);
        buffer.writeString(record);
        ByteBuffer stored = new ByteBuffer();
        stored.load(buffer.getData(), buffer.getLength());
        model.readSettings(stored);
        return model;
    }

    /**
     * An install time the given number of days back plus another 60 seconds, so the age is just
     * past whole days; status 1 is already set.
     */
    private static String installedDaysAgo(int days) {
        return "BackgammonInstallTime=" + (TimeUtil.nowSeconds() - days * 24 * 3600 - 60) + ",BackgammonStatus=1,";
    }

    @Test
    public void firstStartBeginsTheThreeDayTrial() {
        AppModel model = withLicenceRecord("");
        assertEquals(0, model.getStatus("Backgammon"));
        model.updateStatus("Backgammon");
        assertEquals(1, model.getStatus("Backgammon"));
        // A newly started trial reports three days left.
        assertEquals(3, model.getDaysLeft("Backgammon"));
    }

    @Test
    public void trialRunsOutAfterThreeDaysAndStaysExpired() {
        AppModel model = withLicenceRecord(installedDaysAgo(2));
        model.updateStatus("Backgammon");
        assertEquals(1, model.getStatus("Backgammon"));
        // A trial two days old leaves one day.
        assertEquals(1, model.getDaysLeft("Backgammon"));

        model = withLicenceRecord(installedDaysAgo(3));
        model.updateStatus("Backgammon");
        // A trial three days old has expired, and a second update keeps it at 3.
        assertEquals(3, model.getStatus("Backgammon"));
        assertEquals(0, model.getDaysLeft("Backgammon"));
        model.updateStatus("Backgammon");
        assertEquals(3, model.getStatus("Backgammon"));
    }

    @Test
    public void eachGameKeepsItsOwnTrialInTheSharedRecord() {
        // Each name reads its own fields: Backgammon's five-day-old trial expires, while
        // Sudoku2's, installed now, stays in trial.
        AppModel model = withLicenceRecord(installedDaysAgo(5) + "Sudoku2Status=1,Sudoku2InstallTime=" + TimeUtil.nowSeconds() + ",");
        model.updateStatus("Backgammon");
        model.updateStatus("Sudoku2");
        assertEquals(3, model.getStatus("Backgammon"));
        assertEquals(1, model.getStatus("Sudoku2"));
    }
}
