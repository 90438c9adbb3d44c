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
import com.landevel.client.framework.mc1framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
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
    static PlatformNetwork bob;
    static BufferedReader in;
    static OutputStream out;
    static String prefix;

    static BackgammonGame game() {
        return (BackgammonGame) Game.getGameModel().getGame();
    }

    static String board() {
        String s = "";
        for (int p = 0; p < 26; p++) {
            s += game().getBoard().getCheckerCount(p, 0) + "/" + game().getBoard().getCheckerCount(p, 1) + " ";
        }
        return s;
    }

    /** Enters the table of owner as login over a plain socket; answers the last line read. */
    static String enter(String sid, String owner, String login) throws Exception {
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);
        s.setSoTimeout(20000);
        in = new BufferedReader(new InputStreamReader(s.getInputStream()));
        out = s.getOutputStream();
        in.readLine();
        out.write((sid + "," + owner + "," + login + "\n").getBytes());
        prefix = sid + "," + in.readLine().split(",")[1];
        return prefix;
    }

    static void send(String cmd) throws Exception {
        out.write((prefix + "," + cmd + "\n").getBytes());
    }

    static String readUntil(String part) throws Exception {
        String line;
        while (!(line = in.readLine()).contains(part)) {
        }
        return line;
    }

    static void waitFor(String what, long millis, java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.call()) {
            assertTrue(what, System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    @Test
    public void a_bothStartWithTheSameDice() throws Exception {
        new GameServerStandIn().start(GameServerStandIn.HTTP_PORT, GameServerStandIn.STREAM_PORT);
        start("com.landevel.client.backgammon.platform.PMain");
        waitForTop(RegistrationNagPanel.class, 20000);
        press(RIGHT); press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        BackgammonOnlineTest.client("alice");
        bob = BackgammonOnlineTest.client("bob");
        Game.getViewManager().queueEvent(new ViewEvent(72));
        waitForTop(LoginPanel.class, 5000);
        type("alice"); press(DOWN); type("tea"); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(MultiplayerMenuPanel.class, 5000);
        press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        press(LEFT); press(SELECT);                      // Create: bet 20, doubling on, OK
        waitForTop(GameCreationPanel.class, 5000);
        press(UP); press(UP); press('2'); press('0'); press(DOWN); press(SELECT); press(DOWN); press(SELECT);
        waitForTop(GameListPanel.class, 5000);
        assertEquals("alice,2,20,1,doubling=1;bet=20;bot=0;\n", BackgammonOnlineTest.tables(bob.getTransport()));

        enter(bob.getTransport().getSessionId(), "alice", "bob");
        send("sit,20,-1");
        readUntil("newgame");
        String pregame = readUntil("name=pregame");
        int seed = Integer.parseInt(pregame.replaceAll(".*seed=(-?\\d+).*", "$1"));
        waitForTop(BackgammonPanel.class, 5000);
        assertTrue(game().isDoubleOffered());
        waitFor("opening roll", 10000, () -> game().getGameState() >= 3);
        Dice dice = new Dice();
        dice.setSeed(seed);
        do {
            dice.roll();
        } while (dice.isDoubles());
        assertEquals(dice.getDieValue(0), game().getDice().getDieValue(0));
        assertEquals(dice.getDieValue(1), game().getDice().getDieValue(1));
    }

    @Test
    public void c_aViewerGetsTheBoard() throws Exception {
        Socket s = new Socket("127.0.0.1", GameServerStandIn.STREAM_PORT);
        BufferedReader viewer = new BufferedReader(new InputStreamReader(s.getInputStream()));
        PlatformNetwork cara = BackgammonOnlineTest.client("cara");
        assertEquals(0, cara.getTransport().loadGameList("1shot"));
        viewer.readLine();
        s.getOutputStream().write((cara.getTransport().getSessionId() + ",alice,cara\n").getBytes());
        String id = viewer.readLine().split(",")[1];
        s.getOutputStream().write((cara.getTransport().getSessionId() + "," + id + ",sendAll,GameStateRequest\n").getBytes());
        String line;
        while (!(line = viewer.readLine()).startsWith("sendAll,GameStateReply,")) {
        }
        String hex = line.substring("sendAll,GameStateReply,".length());
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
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
}
