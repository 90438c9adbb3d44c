/*
 * Drives the in-game Player Hub through key presses, then checks results in the MrdModel and at
 * the server rather than on the screen. The test methods run in name order and share state. a_
 * logs bobby in at carol's table, reaches the hub and keeps carol's lobby client in a static
 * field. b_ and c_ then run buddies and mail, each starting on the panel the step before it left
 * on top. Mail needs the two messages carol sends in a_, and its buddy deletion needs carol to
 * have been added in b_.
 */
package com.landevel.client.backgammon.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.mrdframework.view.panels.BuddiesPanel;
import com.landevel.client.framework.mrdframework.view.panels.IngameMenuPanel;
import com.landevel.client.framework.mrdframework.view.panels.MailPanel;
import com.landevel.client.framework.network.NetworkClient;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.view.controls.MessageBox;

import java.net.Socket;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The player hub in backgammon (the in-game menu's Player Hub): bobby in the MIDlet, carol through
 * the client's lobby classes.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BackgammonHubTest {
    /**
     * Carol's lobby client, kept across test methods so mail can read her inbox and find the reply
     * bobby sends.
     */
    static PlatformNetwork carol;
    /**
     * The socket that seats carol at her own table, the table bobby joins in a_.
     */
    static Socket carolsTable;

    /**
     * The game model cast to MrdModel, whose buddy and message lists the hub panels fill; it is
     * fetched on every call.
     */
    static MrdModel model() {
        return (MrdModel) Game.getGameModel();
    }

    /**
     * Returns who's message list as the text getMessages writes into the buffer; a failed fetch
     * fails the test here, so callers can search the string directly.
     */
    static String inbox(NetworkClient who) {
        StringBuffer list = new StringBuffer();
        assertTrue(who.getMessages(list));
        return list.toString();
    }

    /** From the hub: a name that does not exist is refused, carol is added and shown online, a note kept. */
    static void buddies() throws Exception {
        // From the hub, one Down and Select opens the buddy list; mail takes the same path again
        // at its end.
        press(DOWN); press(SELECT);
        waitForTop(BuddiesPanel.class, 5000);
        press(RIGHT); press(SELECT);                     // Add
        // In the add form, two Ups reach the name field and two Downs reach the control that
        // submits it. The name zed is unknown, so a message box appears and the buddy count stays
        // 0.
        press(UP); press(UP); type("zed"); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(MessageBox.class, 5000);
        assertEquals(0, model().getBuddyCount());
        press(SELECT);
        // Back in the name field, key code -8 is pressed three times before carol is typed; the
        // same two Downs and Select then submit the form.
        press(UP); press(-8); press(-8); press(-8); type("carol"); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        waitForTop(BuddiesPanel.class, 5000);
        // Adding carol succeeds: one buddy named carol, shown online because carol's client logged
        // in during a_.
        assertEquals(1, model().getBuddyCount());
        assertEquals("carol", model().getBuddy(0).name);
        assertTrue(model().getBuddy(0).online);
        press(UP); press(SELECT);                        // carol's profile
        // On carol's profile, Up reaches the note field, where "nice" is typed and submitted.
        press(UP); type("nice"); press(DOWN); press(SELECT);
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        StringBuffer info = new StringBuffer();
        // The note is checked at the server: the info text must hold note_body=nice followed by a
        // newline.
        assertTrue(Game.getNetworkManager().getBuddyInfo("carol", info));
        assertTrue(info.toString(), info.toString().indexOf("note_body=nice\n") != -1);
    }

    /** Carol's two mails are unread after the login; bobby reads one, replies, deletes it; then deletes carol. */
    static void mail() throws Exception {
        // Mail begins on the screen that buddies ends on, so it needs b_ to have run first.
        press(SELECT);                                   // Home: back to the hub
        waitForTop(IngameMenuPanel.class, 5000);
        press(SELECT);
        waitForTop(MailPanel.class, 5000);
        // The two mails carol sent in a_ are both listed, and the first is still unread.
        assertEquals(2, model().getMessageCount());
        assertFalse(model().getMessage(0).opened);
        // Selecting the first mail opens it, which marks it opened and makes its body the selected
        // one.
        press(SELECT);
        assertEquals("hi bobby", model().getSelectedMessageBody());
        assertTrue(model().getMessage(0).opened);
        press(RIGHT); press(SELECT);                     // Reply
        type("thanks"); press(DOWN); press(SELECT);
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        // Carol's inbox is fetched twice; the reply must show bobby as the sender and subject
        // thanks, still unread on her side.
        assertTrue(inbox(carol).indexOf(",from=bobby,") != -1);
        assertTrue(inbox(carol).indexOf(",subj=thanks,read=0,") != -1);
        press(SELECT); press(SELECT);                   // Delete, Yes
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        // Deleting the open mail leaves only the second one. Bobby's own inbox at the server no
        // longer contains hi+bobby, the first mail's text as that listing writes it.
        assertEquals(1, model().getMessageCount());
        assertEquals("and ok", model().getMessage(0).text);
        assertEquals(-1, inbox(Game.getNetworkManager()).indexOf("hi+bobby"));
        press(SELECT);                                   // Home
        waitForTop(IngameMenuPanel.class, 5000);
        press(DOWN); press(SELECT);
        waitForTop(BuddiesPanel.class, 5000);
        // Three Rights reach the list's Delete control; a count of 0 afterwards shows that carol
        // was removed.
        press(RIGHT); press(RIGHT); press(RIGHT); press(SELECT); press(SELECT);  // Delete, Yes
        waitForTop(MessageBox.class, 5000);
        press(SELECT);
        assertEquals(0, model().getBuddyCount());
    }

    @Test
    public void a_opensTheHubFromTheGamesMenu() throws Exception {
        // Starts the server and the MIDlet and logs in both players on their own clients. Carol's
        // two mails for bobby are queued before he logs in through the MIDlet, so they are waiting
        // when he opens mail.
        BackgammonOnlineTest.startAtTheForm();
        BackgammonOnlineTest.client("bobby");
        carol = BackgammonOnlineTest.client("carol");
        assertTrue(carol.sendMessage("bobby", "hi bobby"));
        assertTrue(carol.sendMessage("bobby", "and ok"));
        // Carol's table is created with bet 50 and doubling off, and carol is seated at it over a
        // socket, so the top row bobby joins is hers.
        carolsTable = BackgammonOnlineTest.seatedTable(carol, "carol", 50, "bet=50;bot=0;doubling=0");
        BackgammonOnlineTest.logInAndJoin("bobby");      // at carol's table
        // From the game screen, the right soft key, two Downs and Select open the in-game menu's
        // hub.
        press(SOFT_RIGHT); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(IngameMenuPanel.class, 5000);
    }

    @Test
    public void b_buddies() throws Exception {
        buddies();
    }

    @Test
    public void c_mail() throws Exception {
        mail();
    }
}
