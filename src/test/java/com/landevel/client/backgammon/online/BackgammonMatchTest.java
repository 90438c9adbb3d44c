/*
 * Plays a networked backgammon match between two players. Alice is driven through the MIDlet by
 * key presses and queued view events. Bob's table traffic goes over a plain socket, one line per
 * command in the form sid,id,command. The tests run in name order on shared static state: the
 * socket's reader and writer, the prefix from enter, and alice's game as read through game(). Each
 * step mostly waits by polling the game's end point and state, then checks what alice's board
 * shows against the lines bob's socket receives. Later tests carry on the match and tables that
 * earlier ones leave behind.
 */
package com.landevel.client.backgammon.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.backgammon.model.Dice;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.backgammon.view.panels.GameListPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.GameResultPanel;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.stub.GameServerStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A backgammon match on the stand-in: alice plays in the MIDlet, bob through the client's lobby
 * classes and a plain socket at her table (one MIDlet runs per JVM).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BackgammonMatchTest {
    /**
     * Bob's lobby client: its session id lets the socket enter tables, and its refreshMoney call
     * reads his balance.
     */
    static PlatformNetwork bob;
    /**
     * in and out are the streams of the socket entered last; enter replaces them, so every send
     * and readUntil goes to that table.
     */
    static BufferedReader in;
    static OutputStream out;
    /**
     * The session id plus the connection id the server returned on entering; every command bob
     * sends begins with it.
     */
    static String prefix;

    /**
     * Alice's game as the MIDlet's model holds it, fetched on every call rather than kept.
     */
    static BackgammonGame game() {
        return (BackgammonGame) Game.getGameModel().getGame();
    }

    /**
     * Writes both seats' checker counts on each of the 26 points as seat0/seat1 pairs, so two
     * boards compare as one string. For example, a point with two of seat 0's checkers and none of
     * seat 1's reads 2/0.
     */
    static String board() {
        String s = "";
        for (int p = 0; p < 26; p++) {
            s += game().getBoard().getCheckerCount(p, 0) + "/" + game().getBoard().getCheckerCount(p, 1) + " ";
        }
        return s;
    }

    /** Enters the table of owner as login over a plain socket; answers the last line read. */
    static String enter(String sid, String owner, String login) throws Exception {
        // The 20 second read timeout makes a readLine that gets no line throw instead of blocking
        // the test for good.
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);
        s.setSoTimeout(20000);
        in = new BufferedReader(new InputStreamReader(s.getInputStream()));
        out = s.getOutputStream();
        // The server's first line is read and dropped; the entry line names the session, the table
        // owner and the login.
        in.readLine();
        out.write((sid + "," + owner + "," + login + "\n").getBytes());
        // The reply's second comma field is the connection id. For a reply enter,7,... and session
        // abc, the prefix is abc,7.
        prefix = sid + "," + in.readLine().split(",")[1];
        return prefix;
    }

    static void send(String cmd) throws Exception {
        out.write((prefix + "," + cmd + "\n").getBytes());
    }

    /**
     * Reads and discards lines until one contains part, then returns it. Lines skipped here are
     * lost to any later read.
     */
    static String readUntil(String part) throws Exception {
        String line;
        while (!(line = in.readLine()).contains(part)) {
        }
        return line;
    }

    /**
     * Checks done every 50 ms and fails with the message what once millis have passed. If done
     * throws, the wait ends with that exception.
     */
    static void waitFor(String what, long millis, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** The first move the rules allow the side to move, as the board offers them: from, dice index. */
    static int[] firstMove() {
        // Scans the points from 25 down and takes the first that canMoveFrom allows. computeMoves
        // fills dice for that point, and its first entry is used as the die index. Returns null if
        // no point allows a move.
        int[] n = new int[1], dice = new int[6];
        for (int p = 25; p >= 0; p--) {
            if (game().canMoveFrom(p)) {
                game().computeMoves(p, n, dice);
                return new int[] { p, dice[0] };
            }
        }
        return null;
    }

    /** Alice's turn by the board's events (moves the rules allow, then OK); bob hears moves and the end. */
    static void playAlice() throws Exception {
        // At most five moves are posted. The wait accepts end points 3, 9 and 6, but only 3 leads
        // to another move, so posted counts exactly the moves queued.
        int posted = 0;
        for (; posted < 5; posted++) {
            waitFor("alice to move", 10000, () -> game().getEndPoint() == 3 || game().getEndPoint() == 9
                    || game().getEndPoint() == 6);
            if (game().getEndPoint() != 3) {
                break;
            }
            int[] m = firstMove();
            int moves = game().getMoveCount();
            // The move goes in as view event 154 with the from point and die index; the loop waits
            // for the move count to rise before checking the end point again.
            Game.getViewManager().queueEvent(new ViewEvent(154, m[0], m[1]));
            waitFor("alice's move", 5000, () -> game().getMoveCount() > moves);
            Thread.sleep(200);
        }
        // End point 9 gets event 157, the OK named in this method's comment; end point 6 gets no
        // event.
        if (game().getEndPoint() == 9) {
            Game.getViewManager().queueEvent(new ViewEvent(157));
        }
        String line;
        int heard = 0;
        // Bob's socket is read up to the turn_finished line while counting move lines. That count
        // must equal posted, so bob heard exactly as many moves as alice made.
        while (!(line = in.readLine()).contains("name=turn_finished")) {
            heard += line.contains("name=move") ? 1 : 0;
        }
        assertEquals(posted, heard);
    }

    /** A move of alice's taken back by Back (Left of the board): her board is as before, bob hears the undo. */
    static void moveAndUndo() throws Exception {
        // Needs alice to move before she has made any move, because the wait below expects the
        // move count to be exactly 1 after one event.
        waitFor("alice to move", 10000, () -> game().getEndPoint() == 3);
        String before = board();
        int[] m = firstMove();
        Game.getViewManager().queueEvent(new ViewEvent(154, m[0], m[1]));
        waitFor("alice's move", 5000, () -> game().getEndPoint() == 3 && game().getMoveCount() == 1);
        // The move line is consumed here so that playAlice's later count of move lines covers only
        // the moves it posts itself.
        readUntil("name=move");
        // Left and Select press Back; bob must then hear the undo, and alice's board must match
        // the snapshot taken before the move.
        press(LEFT);
        press(SELECT);
        readUntil("name=undo");
        assertEquals(before, board());
    }

    /** One move of bob's from his socket; alice's board takes it. */
    static void bobMoves(int from, int die) throws Exception {
        // Sends one move to the whole table, then waits until alice's move count rises and the end
        // point returns to 7. 7 is the value playBob waits on, so the next move starts from the
        // same state.
        int moves = game().getMoveCount();
        send("sendAll,name=move,v=1,from=" + from + ",dice_index=" + die);
        waitFor("bob's move on alice's board", 5000, () -> game().getMoveCount() > moves);
        Thread.sleep(200);
        waitFor("the move shown", 5000, () -> game().getEndPoint() == 7);
    }

    /** Bob's turn: the moves alice's rules allow him, then the turn end. */
    static void playBob() throws Exception {
        // Makes up to four moves, the most a doubles roll allows. Each move is picked by firstMove
        // on alice's board, since her rules decide what bob may play, and a null stops the loop.
        waitFor("bob's dice", 10000, () -> game().getEndPoint() == 7);
        int[] m;
        for (int i = 0; i < 4 && (m = firstMove()) != null; i++) {
            bobMoves(m[0], m[1]);
        }
        send("sendAll,name=turn_finished,v=1");
    }

    @Test
    public void a_bothStartWithTheSameDice() throws Exception {
        BackgammonOnlineTest.startAtTheForm();
        BackgammonOnlineTest.client("alice");
        bob = BackgammonOnlineTest.client("bob");
        BackgammonOnlineTest.logIn("alice");
        press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        press(LEFT); press(SELECT);                      // Create: bet 20, doubling on, OK
        waitForTop(GameCreationPanel.class, 5000);
        press(UP); press(UP); press('2'); press('0'); press(DOWN); press(SELECT); press(DOWN); press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        // The lobby row bob sees is compared whole; doubling=1 in it shows that the option was set
        // on the form.
        assertEquals("alice,2,20,1,doubling=1;bet=20;bot=0;\n", BackgammonOnlineTest.tables(bob.getTransport()));

        enter(bob.getTransport().getSessionId(), "alice", "bob");
        // Bob sits with bet 20; the pregame line carries the seed that the dice start from.
        send("sit,20,-1");
        readUntil("newgame");
        String pregame = readUntil("name=pregame");
        // The regex keeps only the digits after seed=, with any minus sign.
        int seed = Integer.parseInt(pregame.replaceAll(".*seed=(-?\\d+).*", "$1"));
        waitForTop(BackgammonPanel.class, 5000);
        assertTrue(game().isDoubleOffered());
        waitFor("opening roll", 20000, () -> game().getGameState() >= 3);
        // A fresh Dice seeded the same way is rolled again for as long as it shows doubles.
        // Alice's two dice must match the result, so both sides derive the same opening roll from
        // the seed.
        Dice dice = new Dice();
        dice.setSeed(seed);
        do {
            dice.roll();
        } while (dice.isDoubles());
        assertEquals(dice.getDieValue(0), game().getDice().getDieValue(0));
        assertEquals(dice.getDieValue(1), game().getDice().getDieValue(1));
    }

    @Test
    public void b_movesAndTurnEndsReachTheOtherSide() throws Exception {
        // For each of two turns: if alice is to move, one move is made and undone and then her
        // turn is played, otherwise bob's turn is played. Either way the board must differ
        // afterwards.
        waitFor("the first turn", 10000, () -> game().getGameState() == 4);
        for (int turn = 0; turn < 2; turn++) {
            String before = board();
            if (game().getCurrentPlayer() == 0) {
                moveAndUndo();
                playAlice();
            } else {
                playBob();
            }
            // End point 2 is the value these waits label as the next turn.
            waitFor("the next turn", 5000, () -> game().getEndPoint() == 2);
            assertTrue(!before.equals(board()));
        }
    }

    @Test
    public void c_aViewerGetsTheBoard() throws Exception {
        // A third client, cara, enters alice's table as a viewer on her own socket, asks the table
        // for its state, and decodes the reply.
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);
        BufferedReader viewer = new BufferedReader(new InputStreamReader(s.getInputStream()));
        PlatformNetwork cara = BackgammonOnlineTest.client("cara");
        assertEquals(0, cara.getTransport().loadGameList("1shot"));
        viewer.readLine();
        s.getOutputStream().write((cara.getTransport().getSessionId() + ",alice,cara\n").getBytes());
        // The second field of the entry reply is cara's connection id, which her command line must
        // carry.
        String id = viewer.readLine().split(",")[1];
        s.getOutputStream().write((cara.getTransport().getSessionId() + "," + id + ",sendAll,GameStateRequest\n").getBytes());
        String line;
        while (!(line = viewer.readLine()).startsWith("sendAll,GameStateReply,")) {
        }
        // The reply ends in hex with two characters per byte; for example "0a" becomes 10.
        String hex = line.substring("sendAll,GameStateReply,".length());
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The bytes are loaded into a ByteBuffer, and readInt2 consumes a leading value before
        // readState. The board rebuilt in a fresh BackgammonGame must equal alice's, point by
        // point.
        ByteBuffer state = new ByteBuffer();
        state.resetWithCapacity(true, 1);
        state.load(bytes, bytes.length);
        state.readInt2();
        BackgammonGame copy = new BackgammonGame();
        copy.readState(state);
        String board = "";
        for (int p = 0; p < 26; p++) {
            board += copy.getBoard().getCheckerCount(p, 0) + "/" + copy.getBoard().getCheckerCount(p, 1) + " ";
        }
        assertEquals(board(), board);
        s.close();
    }

    @Test
    public void d_aHitThenADoubleAcceptedAndTheGameWonSettleTwiceTheBet() throws Exception {
        // Plays on for up to two turns, stopping early once it is bob's turn at end point 2.
        for (int turn = 0; turn < 2 && !(game().getCurrentPlayer() == 1 && game().getEndPoint() == 2); turn++) {
            if (game().getCurrentPlayer() == 0) {
                playAlice();
            } else {
                playBob();
            }
            waitFor("the next turn", 5000, () -> game().getEndPoint() == 2);
        }
        // bob rolls a 1, so his checker from the bar enters on alice's last checker
        Dice dice = new Dice();
        // Stops at the first seed from 1 upward whose roll is not a double and shows a 1 on either
        // die, or at seed 100. For example, if seed 1 rolled 3 and 1, the loop would stop there.
        int seed = 0;
        do {
            dice.setSeed(++seed);
            dice.roll();
        } while (seed < 100 && (dice.isDoubles() || dice.getDieValue(0) != 1 && dice.getDieValue(1) != 1));
        setBoard(3, seed);
        waitFor("bob's dice", 10000, () -> game().getEndPoint() == 7);
        // Bob enters from point 25 using whichever die index holds the 1; afterwards alice has one
        // checker on point 25 and bob one on point 23.
        bobMoves(25, game().getDice().getDieValue(0) == 1 ? 0 : 1);
        assertEquals(1, game().getBoard().getCheckerCount(25, 0));
        assertEquals(1, game().getBoard().getCheckerCount(23, 1));
        playBob();
        waitForOwnTurn(5000);
        setBoard(3, 1);                                  // alice's last checker bears off
        waitFor("alice's dice", 5000, () -> game().getEndPoint() == 3);
        Game.getViewManager().queueEvent(new ViewEvent(158));   // the double button's event
        readUntil("name=double_offer");
        // The panel on top before the accept is kept, so the wait can tell when a new message box
        // replaces it.
        Object waiting = top();
        send("sendAll,name=double_accept,v=1");
        waitFor("accepted", 5000, () -> top() != waiting && top() instanceof MessageBox);
        press(SELECT);
        readUntil("money,0,1000");                       // the stake raised by cash, the balance not yet
        assertTrue(game().isDoubled());
        playAlice();
        waitForTop(GameResultPanel.class, 5000);
        // With the double accepted on a bet of 20 the stake is 40, so alice goes from 1000 to 1040
        // and bob from 1000 to 960.
        balances(1040, 960);
    }

    /** Alice's and bob's balances, as the lobby gives them once the result has settled the game. */
    static void balances(int alice, int bob) throws Exception {
        // Polls until both lobby calls succeed and report the expected sums, which gives the
        // settlement time to land after the result panel appears.
        int[] a = new int[1], b = new int[1];
        waitFor("the balances", 5000, () -> Game.getNetworkManager().refreshMoney(a) == 0
                && BackgammonMatchTest.bob.refreshMoney(b) == 0 && a[0] == alice && b[0] == bob);
    }

    /** OK on the result: the form for alice's next table (bet 20, doubling on), which bob joins anew. */
    static void nextTable() throws Exception {
        // OK on the result leads to the creation form. The same keys as in a_ make a table with
        // bet 20 and doubling on, and bob enters and sits again on a new socket.
        press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        press(UP); press(UP); press('2'); press('0'); press(DOWN); press(SELECT); press(DOWN); press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        enter(bob.getTransport().getSessionId(), "alice", "bob");
        send("sit,20,-1");
        readUntil("name=pregame");
    }

    @Test
    public void e_aDoubleDeclinedInTheNextGameTheOffererWinsTheBet() throws Exception {
        nextTable();
        waitFor("the game", 20000, () -> game().getGameState() == 4);
        // If bob opens the game, his turn is played first so that alice can offer the double in
        // her own turn.
        if (game().getCurrentPlayer() == 1) {
            playBob();
        }
        waitFor("alice's dice", 10000, () -> game().getEndPoint() == 3);
        // The cube starts undoubled in the new game.
        assertTrue(!game().isDoubled());
        Game.getViewManager().queueEvent(new ViewEvent(158));
        readUntil("name=double_offer");
        Object waiting = top();
        send("sendAll,name=double_reject,v=1");
        in.close();                                      // bob's client gives the game up and leaves
        waitFor("declined", 5000, () -> top() != waiting && top() instanceof MessageBox);
        press(SELECT);
        waitForTop(GameResultPanel.class, 5000);
        // A declined double pays the plain bet of 20: alice goes from 1040 to 1060 and bob from
        // 960 to 940.
        balances(1060, 940);
    }

    @Test
    public void f_aTableWhosePlayerLeftIsGoneOnceItsOwnerIsBackInTheLobby() throws Exception {
        nextTable();
        in.close();                                      // bob leaves the table
        waitForTop(MessageBox.class, 10000);
        press(SELECT);                                   // OK on "Player Left"
        waitForTop(GameListPanel.class, 5000);
        // The empty string shows that bob's lobby no longer lists alice's table once she is back
        // in the list.
        assertEquals("", BackgammonOnlineTest.tables(bob.getTransport()));
    }
}
