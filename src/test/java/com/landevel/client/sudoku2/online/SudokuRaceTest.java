package com.landevel.client.sudoku2.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.GameLobbyPanel;
import com.landevel.client.framework.mc4framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.OnlinePreGamePanel;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.GameResultPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;
import com.landevel.stub.GameServerStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The sudoku race on the stand-in: bobby (the MIDlet) hosts, carol (the lobby classes, and at the
 * table a plain socket, as one MIDlet runs per JVM) joins, chats, pauses and plays her own board.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SudokuRaceTest {
    static BufferedReader carolsTable;
    static OutputStream carolSays;
    static String carolsPrefix;
    static PlatformNetwork carol;

    static String next() throws Exception {
        return carolsTable.readLine();
    }

    static void carol(String cmd) throws Exception {
        carolSays.write((carolsPrefix + cmd + "\n").getBytes());
    }

    /** From the login form: bobby logs in and creates a race, until its Game Room shows. */
    static void hostARace() throws Exception {
        type("bobby");
        SudokuAccountTest.logIn("tea");
        waitForTop(MultiplayerMenuPanel.class, 5000);
        press(SELECT);
        waitForTop(GameLobbyPanel.class, 5000);
        press(LEFT); press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        // The two DOWNs pass the difficulty and land on OK, keeping its default, which
        // SudokuTableTest sees listed as Easy.
        press(DOWN); press(DOWN); press(SELECT);
        waitForTop(OnlinePreGamePanel.class, 5000);
    }

    @Test
    public void a_createsChatsAndStarts() throws Exception {
        SudokuAccountTest.openLogin();
        SudokuAccountTest.otherClient("bobby");
        carol = SudokuAccountTest.otherClient("carol");
        hostARace();
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);
        s.setSoTimeout(20000);
        carolsTable = new BufferedReader(new InputStreamReader(s.getInputStream()));
        carolSays = s.getOutputStream();
        next();
        carol.getTransport().loadGameList("default");
        String sid = carol.getTransport().getSessionId();
        carolSays.write((sid + ",bobby,carol\n").getBytes());
        // The answer is "enter,<playerId>,0", so field 1 is her player id.
        carolsPrefix = sid + "," + next().split(",")[1] + ",";
        assertEquals("joined,bobby,0,1000,0", next());
        // Stake 0 and chair -1 take the first free seat, which is 1 because bobby holds seat 0.
        carol("sit,0,-1");
        assertEquals("joined,carol,1,1000,0", next());
        carol("chat,hi bob");
        Thread.sleep(1000);
        press(RIGHT); press(SELECT);                    // Start
        assertEquals("newgame,1", next());
        assertTrue(next().startsWith("sendAll,PreGame,"));
    }

    static SudokuGameModel game() {
        return (SudokuGameModel) Game.getGameModel().getGame();
    }

    /** The right digit of an open cell. */
    static int digit(int cell) {
        int d = 1;
        while (!game().hasValueAt(cell, d)) d++;
        return d;
    }

    @Test
    public void b_racesRightAndWrongDigitsAndAPause() throws Exception {
        Thread.sleep(4000);                              // the 3 s countdown
        assertEquals(18, game().stage);
        Point at = ((SudokuGamePanel) top()).getSelectedCell();
        // Walks right until the selection is off a given cell, pressing at most 20 times.
        for (int k = 0; k < 20 && game().board.isGivenAt(at.getX(), at.getY()); k++) {
            press(RIGHT);
            at = ((SudokuGamePanel) top()).getSelectedCell();
        }
        // The index is row-major: x 4, y 2 gives 22.
        int cell = at.getY() * 9 + at.getX();
        int d = digit(cell);
        press('0' + d);
        assertEquals("sendAll,Move,0," + cell + "," + d, next());
        // The result is a digit other than d: 9 gives 1, and 3 gives 4.
        press('0' + d % 9 + 1);
        assertEquals("sendAll,BadMove,0", next());
        carol("sendAll,BadMove,1");
        carol("sendAll,PauseGame,1");
        Thread.sleep(1000);
        assertTrue(game().isTimerPaused());
        carol("sendAll,PauseGame,0");
        Thread.sleep(1000);
        assertFalse(game().isTimerPaused());
        // Carol fills every cell still open and gains 3 per cell, and the start of -1 covers her
        // bad move, so 40 cells give 119.
        int carols = -1;
        for (int c = 0; c < 81; c++) {
            if (!game().board.isGivenAt(c % 9, c / 9) && game().board.getDigitAt(c % 9, c / 9) == 0) {
                carol("sendAll,Move,1," + c + "," + digit(c));
                carols += 3;
            }
        }
        // The host's result leaves both balances at 1000, seat 0 before seat 1, and FINISHED
        // follows.
        assertEquals("money,0,1000", next());
        assertEquals("money,1,1000", next());
        assertEquals("FINISHED", next());
        waitForTop(GameResultPanel.class, 5000);
        // 2 is bobby's right digit (3) minus his wrong one (1), the same rule as carol's total.
        assertEquals(2, game().getState(0).getScore());
        assertEquals(carols, game().getState(1).getScore());
    }

    @Test
    public void c_theHostsOkOnTheResultsEndsItsTable() throws Exception {
        press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        // An empty string means the lobby lists no table at all.
        assertEquals("", SudokuTableTest.tables(carol.getTransport()));
    }
}
