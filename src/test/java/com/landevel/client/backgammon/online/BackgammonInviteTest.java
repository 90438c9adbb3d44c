package com.landevel.client.backgammon.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.view.controls.MessageBox;

import java.net.Socket;

import org.junit.Test;

/**
 * An invite on the stand-in: alice (in the MIDlet) plays at the table of a bot owner (robot); bob
 * invites her to his own table from the lobby classes. She declines once, then accepts.
 */
public class BackgammonInviteTest {
    static Socket robotsTable;

    static void invite(PlatformNetwork bob) throws Exception {
        // sent as the inviter's sendInvite sends it: to the bot owner, for the player at his table
        assertEquals(0, bob.getTransport().sendGameCommand("1shot", 2,
                "robot,GameInvite,index=1,inviter=bob,bet=20,doubling=1,"));
        waitForTop(MessageBox.class, 5000);
    }

    @Test
    public void anInviteReachesThePlayerWhoDeclinesThenAccepts() throws Exception {
        BackgammonOnlineTest.startAtTheForm();
        PlatformNetwork robot = BackgammonOnlineTest.client("robot");
        BackgammonOnlineTest.client("alice");
        PlatformNetwork bob = BackgammonOnlineTest.client("bob");
        robotsTable = BackgammonOnlineTest.seatedTable(robot, "robot", 20, "bet=20;bot=1;doubling=0");
        BackgammonOnlineTest.logInAndJoin("alice");      // at robot's table

        assertEquals(0, bob.createUserGame("1shot", 20, "bet=20;bot=0;doubling=1", false));
        BackgammonMatchTest.enter(bob.getTransport().getSessionId(), "bob", "bob");
        invite(bob);
        press(RIGHT); press(SELECT);                     // No
        assertTrue(BackgammonMatchTest.readUntil("gameBC,InviteReply").contains("accepted=false"));
        waitForTop(BackgammonPanel.class, 5000);
        invite(bob);
        press(SELECT);                                   // Yes
        assertTrue(BackgammonMatchTest.readUntil("gameBC,InviteReply").contains("accepted=true"));
        BackgammonMatchTest.readUntil("joined,alice,1");
        BackgammonMatchTest.readUntil("newgame");
        waitForTop(BackgammonPanel.class, 15000);
        assertEquals("bob", Game.getGameModel().getExtraData());
    }
}
