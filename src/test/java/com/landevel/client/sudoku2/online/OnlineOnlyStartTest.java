/*
 * Writes a settings record into a fresh emulator record-store folder and starts the MIDlet in file
 * mode against the GameServerStandIn server. The start must log in with the account the record
 * names and reach the multiplayer menu, and the record store file must be gone afterwards.
 */
package com.landevel.client.sudoku2.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import javax.microedition.rms.RecordStore;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.stub.GameServerStandIn;

import org.junit.Test;
import org.microemu.app.util.FileRecordStoreManager;

/**
 * Online-only mode as a launcher starts it: the launcher's settings record carries the mode and the
 * account; the start logs in with it, lands on the multiplayer menu and uses the record up.
 */
public class OnlineOnlyStartTest {

    @Test
    public void logsInWithTheLaunchersAccount() throws Exception {
        // The nanoTime suffix keeps record stores from earlier runs out of this folder; user.home
        // is set to the folder holding .microemulator, so the emulator reads the same stores.
        final File suite = new File(System.getProperty("java.io.tmpdir"),
                "onlineonly" + System.nanoTime() + "/.microemulator/suite-null");
        suite.mkdirs();
        System.setProperty("user.home", suite.getParentFile().getParent());
        // Overriding getSuiteFolder makes the store land in the suite folder created above.
        RecordStore settings = new FileRecordStoreManager() {
            protected File getSuiteFolder() {
                return suite;
            }
        }.openRecordStore("com.landevel.world.sh.MRD2", true);
        byte[] record = "IsOnlineOnly=1\nOnlineOnlyUserName=olga\nOnlineOnlyPassword=tea\n".getBytes();
        settings.addRecord(record, 0, record.length);
        settings.closeRecordStore();

        new GameServerStandIn().start(GameServerStandIn.HTTP_PORT, GameServerStandIn.STREAM_PORT);
        start("com.landevel.client.sudoku2.platform.PMain", "file");
        waitForTop(RegistrationNagPanel.class, 20000);
        // The account is registered and logged in from a second client before the nag is passed,
        // so it exists on the server when the MIDlet logs in.
        SudokuAccountTest.otherClient("olga");
        press(RIGHT); press(SELECT);
        waitForTop(MultiplayerMenuPanel.class, 10000);
        assertEquals("olga", Game.getNetworkManager().getUsername());
        assertFalse(new File(suite, "com.landevel.world.sh.MRD2.rs").exists());
    }
}
