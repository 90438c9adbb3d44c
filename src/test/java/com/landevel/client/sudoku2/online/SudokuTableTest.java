package com.landevel.client.sudoku2.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.GameLobbyPanel;
import com.landevel.client.framework.mc4framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.OnlinePreGamePanel;
import com.landevel.client.framework.network.LobbyClient;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The sudoku lobby with a second client on the stand-in: list, join, create, cancel. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SudokuTableTest {
    static PlatformNetwork carol;

    static String tables(LobbyClient lobby) {
        assertEquals(0, lobby.loadGameList("default"));
        String rows = "";
        for (int i = 0; i < lobby.getGameCount(); i++) {
            rows += lobby.getGame(i) + "\n";
        }
        return rows;
    }

    @Test
    public void a_listsTheOtherClientsTable() throws Exception {
        SudokuAccountTest.openLogin();
        SudokuAccountTest.otherClient("bobby");
        carol = SudokuAccountTest.otherClient("carol");
        tables(carol.getTransport());
        assertEquals(0, carol.openChannel("default", 1, "1,Very Hard,0", true));
        type("bobby");
        SudokuAccountTest.logIn("tea");
        waitForTop(MultiplayerMenuPanel.class, 5000);
        press(SELECT);
        waitForTop(GameLobbyPanel.class, 5000);
        assertEquals("carol,4,1,0,1,0,Very Hard\n", tables(Game.getNetworkManager().getTransport()));
    }

    @Test
    public void b_joinsIt() throws Exception {
        press(UP); press(SELECT);
        waitForTop(OnlinePreGamePanel.class, 5000);
        assertTrue(Game.getNetworkManager().isOpen());
        assertEquals("carol,4,1,1,1,0,Very Hard\n", tables(carol.getTransport()));
        press(SELECT);                                   // Back: leaves the table
        waitForTop(GameLobbyPanel.class, 5000);
        press(UP); press(SELECT);                        // joins again; carol ends her table: bobby is told
        waitForTop(OnlinePreGamePanel.class, 5000);
        carol.queryString("default");
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        waitForTop(GameLobbyPanel.class, 5000);
        assertEquals(0, carol.openChannel("default", 1, "1,Very Hard,0", true));
    }

    @Test
    public void c_createsATableTheOtherClientSees() throws Exception {
        press(LEFT); press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        press(DOWN); press(DOWN); press(SELECT);          // difficulty, OK
        waitForTop(OnlinePreGamePanel.class, 5000);
        assertTrue(tables(carol.getTransport()).indexOf("bobby,4,1,1,1,0,Easy\n") != -1);
    }

    @Test
    public void d_cancelsIt() throws Exception {
        press(SELECT);                                   // Back: ends the own table
        waitForTop(GameLobbyPanel.class, 5000);
        assertEquals("carol,4,1,0,1,0,Very Hard\n", tables(carol.getTransport()));
    }
}
