/*
 * Takes bobby from the MIDlet's first start to an online table against carol, checking each step
 * from carol's side as well. Its static helpers set up lobby clients, start the server and the
 * MIDlet, walk the login menus, seat a table's owner over a socket, and list the lobby; the other
 * online tests use them too. The tests run in name order and depend on each other: b_ needs the
 * login from a_, c_ needs the lobby and carol from b_, and d_ needs the table from c_.
 */
package com.landevel.client.backgammon.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.backgammon.view.panels.GameListPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.network.LobbyClient;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.platform.PlatformNetworkFactory;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.stub.GameServerStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Backgammon online against the stand-in, with a second client (carol: the client's lobby classes,
 * and at her table a plain socket, as one MIDlet runs per JVM).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BackgammonOnlineTest {
    /**
     * Carol's lobby client and the reader on her table's socket, kept between test methods so d_
     * can read the lines her table receives when bobby joins.
     */
    static PlatformNetwork carol;
    static BufferedReader carolsTable;

    /**
     * Registers login with the password tea and then logs in. The result of register is not
     * checked; only the login has to return 0.
     */
    static PlatformNetwork client(String login) {
        PlatformNetwork c = new PlatformNetwork();
        c.getTransport().setConnectionProvider(new PlatformNetworkFactory());
        c.register(login, "tea", login + "@ab.de", "", 1, "", "", 0);
        assertEquals(0, c.login(login, "tea", "JME", "480x480", "01.01", false, false, "1.0,2.0",
                new StringBuffer()));
        return c;
    }

    /**
     * Reloads the 1shot table list and writes each row's text on its own line; an empty lobby
     * gives the empty string.
     */
    static String tables(LobbyClient lobby) {
        assertEquals(0, lobby.loadGameList("1shot"));
        String rows = "";
        for (int i = 0; i < lobby.getGameCount(); i++) {
            rows += lobby.getGame(i) + "\n";
        }
        return rows;
    }

    /** The stand-in and the MIDlet started, through the nag to the quick-game form. */
    static void startAtTheForm() throws Exception {
        // Starts the server on its HTTP and stream ports, launches the MIDlet's main class, and
        // passes the nag screen.
        new GameServerStandIn().start(GameServerStandIn.HTTP_PORT, GameServerStandIn.STREAM_PORT);
        start("com.landevel.client.backgammon.platform.PMain");
        passNag();
    }

    /**
     * From the form: a quick game, the in-game menu's Main Menu, its Online item, the name and
     * password "tea", OK, until the online menu.
     */
    static void logIn(String name) throws Exception {
        press(SELECT);
        waitForTop(BackgammonPanel.class, 5000);
        leaveGameForMainMenu();
        press(DOWN); press(SELECT);
        waitForTop(LoginPanel.class, 5000);
        // After the password, two Downs reach OK.
        type(name); press(DOWN); type("tea"); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(MultiplayerMenuPanel.class, 5000);
    }

    /** owner's table with the bet and options, owner seated at it over a plain socket. */
    static Socket seatedTable(PlatformNetwork owner, String name, int bet, String options) throws Exception {
        // Creates the table through the lobby, then enters it on a new socket with sid,name,name,
        // so the owner enters his own table. The socket is returned without reading anything,
        // which leaves its lines to the caller.
        assertEquals(0, owner.createUserGame("1shot", bet, options, false));
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);
        s.getOutputStream().write((owner.getTransport().getSessionId() + "," + name + "," + name + "\n").getBytes());
        return s;
    }

    /** Logged in, then the lobby's top table joined: the game screen. */
    static void logInAndJoin(String name) throws Exception {
        logIn(name);
        press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        // Up from the list's start selects the top row; the longer wait allows time for the join.
        press(UP); press(SELECT);
        waitForTop(BackgammonPanel.class, 15000);
    }

    @Test
    public void a_logsInAndSeesTheBalance() throws Exception {
        startAtTheForm();
        client("bobby");
        logIn("bobby");
        int[] balance = new int[1];
        // A fresh account starts with 1000, the sum from which the match test's balances are
        // counted.
        assertEquals(0, Game.getNetworkManager().refreshMoney(balance));
        assertEquals(1000, balance[0]);
    }

    @Test
    public void b_createsATableTheOtherClientSees() throws Exception {
        press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        press(LEFT); press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        // Bet 20, then two Downs and Select, unlike the match test's Down, Select, Down, Select;
        // this leaves doubling off, as the listed row shows.
        press(UP); press(UP); press('2'); press('0'); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        assertTrue(Game.getNetworkManager().isOpen());
        carol = client("carol");
        assertEquals("bobby,2,20,1,doubling=0;bet=20;bot=0;\n", tables(carol.getTransport()));
    }

    @Test
    public void c_cancelsItAndListsTheOtherClientsTable() throws Exception {
        Socket s = seatedTable(carol, "carol", 50, "bet=50;bot=0;doubling=0");
        carolsTable = new BufferedReader(new InputStreamReader(s.getInputStream()));
        // The first line is dropped, the next must be the enter reply, and then carol must be seen
        // joining seat 0 with 1000.
        carolsTable.readLine();
        assertTrue(carolsTable.readLine().startsWith("enter,"));
        assertEquals("joined,carol,0,1000,0", carolsTable.readLine());
        press(UP); press(SELECT);                        // the own row's Cancel, then Yes
        press(SELECT);
        // The two seconds give the cancel time to reach the server before carol lists the lobby,
        // which must then hold only her own table.
        Thread.sleep(2000);
        assertEquals("carol,2,50,1,bet=50;bot=0;doubling=0\n", tables(carol.getTransport()));
        // Bobby's own lobby holds exactly one game, carol's.
        assertEquals(1, Game.getNetworkManager().getTransport().getGameCount());
    }

    @Test
    public void d_joinsIt() throws Exception {
        // The top row is carol's table; joining it makes her socket hear bobby join seat 1,
        // followed by a new game.
        press(UP); press(SELECT);
        waitForTop(BackgammonPanel.class, 15000);
        assertEquals("joined,bobby,1,1000,0", carolsTable.readLine());
        assertEquals("newgame,1", carolsTable.readLine());
    }
}
