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
import com.landevel.client.framework.view.controls.ScrollableTextPanel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.stub.GameServerStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The sudoku lobby with a second client on the stand-in: list, join, create, cancel. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SudokuTableTest {
    static PlatformNetwork carol;

    /**
     * Fails unless the list loads with result 0, then joins each listed game with a newline; no
     * tables gives "".
     */
    static String tables(LobbyClient lobby) {
        assertEquals(0, lobby.loadGameList("default"));
        String rows = "";
        for (int i = 0; i < lobby.getGameCount(); i++) {
            rows += lobby.getGame(i) + "\n";
        }
        return rows;
    }

    /** The newest line of a Game Room's chat box. */
    static String lastChatLine(Object room) throws Exception {
        Field box = OnlinePreGamePanel.class.getDeclaredField("infoBox");
        Field items = ScrollableTextPanel.class.getDeclaredField("items");
        box.setAccessible(true);
        items.setAccessible(true);
        Object line = ((Vector) items.get(box.get(room))).lastElement();
        Field text = line.getClass().getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(line);
    }

    @Test
    public void a_listsTheOtherClientsTable() throws Exception {
        SudokuAccountTest.openLogin();
        SudokuAccountTest.otherClient("bobby");
        carol = SudokuAccountTest.otherClient("carol");
        tables(carol.getTransport());
        assertEquals(0, carol.createUserGame("default", 1, "1,Very Hard,0", true));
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
        // The seated count is now 1, bobby's, because carol never opened a table stream.
        assertEquals("carol,4,1,1,1,0,Very Hard\n", tables(carol.getTransport()));
        press(SELECT);                                   // Back: leaves the table
        waitForTop(GameLobbyPanel.class, 5000);
        press(UP); press(SELECT);                        // joins again; carol ends her table: bobby is told
        waitForTop(OnlinePreGamePanel.class, 5000);
        // Ending the table sends bobby a leave and closes his stream, which the MIDlet reports in
        // a message box.
        carol.endUserGame("default");
        waitForTop(MessageBox.class, 5000);
        assertEquals(0, carol.createUserGame("default", 1, "1,Very Hard,0", true));
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);   // carol sits at her new table
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
        in.readLine();
        String sid = carol.getTransport().getSessionId();
        s.getOutputStream().write((sid + ",carol,carol\n").getBytes());
        String id = in.readLine().split(",")[1];
        // Dismisses the message box and returns to the lobby.
        press(SELECT);
        waitForTop(GameLobbyPanel.class, 5000);
        press(UP); press(SELECT);                        // bobby joins it and hears her chat
        waitForTop(OnlinePreGamePanel.class, 5000);
        s.getOutputStream().write((sid + "," + id + ",chat,hi bob\n").getBytes());
        Thread.sleep(1000);
        assertEquals("carol: hi bob", lastChatLine(top()));
        press(SELECT);
        waitForTop(GameLobbyPanel.class, 5000);
        // Creating again replaces her table with an empty one and detaches her stream. Closing the
        // socket next therefore leaves the new table in place, and d_ expects 0 seated.
        assertEquals(0, carol.createUserGame("default", 1, "1,Very Hard,0", true));
        s.close();
    }

    @Test
    public void c_createsATableTheOtherClientSees() throws Exception {
        press(LEFT); press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        press(DOWN); press(DOWN); press(SELECT);          // difficulty, OK
        waitForTop(OnlinePreGamePanel.class, 5000);
        // indexOf is used because carol's table is listed too; bobby is counted as seated because
        // the owner takes seat 0 on joining.
        assertTrue(tables(carol.getTransport()).indexOf("bobby,4,1,1,1,0,Easy\n") != -1);
    }

    @Test
    public void d_cancelsIt() throws Exception {
        press(SELECT);                                   // Back: ends the own table
        waitForTop(GameLobbyPanel.class, 5000);
        // Only carol's table remains, still with nobody seated.
        assertEquals("carol,4,1,0,1,0,Very Hard\n", tables(carol.getTransport()));
    }
}
