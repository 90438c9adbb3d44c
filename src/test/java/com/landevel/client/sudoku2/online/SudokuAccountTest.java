package com.landevel.client.sudoku2.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.view.panels.MainMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.MultiplayerMenuPanel;
import com.landevel.client.framework.mc4framework.view.panels.SinglePlayerMenuPanel;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.framework.platform.PlatformNetworkFactory;
import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.framework.view.panels.RegistrationPanel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.stub.GameServerStandIn;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Sudoku from its start against the stand-in server: register, log in, log out, a wrong password. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SudokuAccountTest {

    /** Starts the stand-in and the MIDlet; through the nag and the single-player menu to Online Play. */
    static void openLogin() throws Exception {
        // Only a_registers calls this, so the later tests start neither server nor MIDlet and
        // depend on the ones started here.
        new GameServerStandIn().start(GameServerStandIn.HTTP_PORT, GameServerStandIn.STREAM_PORT);
        start("com.landevel.client.sudoku2.platform.PMain");
        waitForTop(RegistrationNagPanel.class, 20000);
        press(RIGHT); press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
        // -8 is the clear key (CLEAR in TextEntryTest), which leaves the new-game form for the
        // single-player menu.
        press(-8);
        waitForTop(SinglePlayerMenuPanel.class, 5000);
        press(DOWN); press(DOWN); press(DOWN); press(SELECT);
        waitForTop(MainMenuPanel.class, 5000);
        press(DOWN); press(SELECT);
        waitForTop(LoginPanel.class, 5000);
    }

    /** A second client on the same server (the client's own network classes), logged in. */
    static PlatformNetwork otherClient(String login) {
        PlatformNetwork other = new PlatformNetwork();
        other.getTransport().setConnectionProvider(new PlatformNetworkFactory());
        // The register result is ignored; only login is asserted, expecting 0, with the same
        // password "tea" the form-based register below uses.
        other.register(login, "tea", login + "@ab.de", "", 1, "", "", 0);
        assertEquals(0, other.login(login, "tea", "JME", "480x480", "02.01", false, false, "1.0,2.0",
                new StringBuffer()));
        return other;
    }

    /** Opens the registration form from the login form and fills its three pages. */
    static void register(String name) throws Exception {
        press(DOWN); press(DOWN); press(DOWN); press(RIGHT); press(SELECT);
        waitForTop(RegistrationPanel.class, 5000);
        // Page one takes the name, the password twice, and an e-mail built from the name.
        type(name);
        press(DOWN); type("tea"); press(DOWN); type("tea"); press(DOWN); type(name + "@ab.de");
        press(DOWN); press(SELECT);
        type("bo");                                      // name, country, city, phone
        press(DOWN); press(DOWN); press(DOWN); press(DOWN); press(SELECT);
        press(DOWN); press(SELECT);                      // picture
        // A MessageBox reports the outcome; a_registers checks the transport's error message
        // before dismissing it.
        waitForTop(MessageBox.class, 5000);
    }

    /** The user name is filled in on the login form: the password, then OK. */
    static void logIn(String password) throws Exception {
        // Relies on the name field already holding the user name, as it does when a_registers
        // returns to the login form.
        press(DOWN); type(password);
        press(DOWN); press(DOWN); press(SELECT);
    }

    @Test
    public void a_registers() throws Exception {
        openLogin();
        register("bobby");
        // An empty transport error message is taken as a successful registration.
        assertEquals("", Game.getNetworkManager().getTransport().getErrorMessage());
        press(SELECT);
        waitForTop(LoginPanel.class, 5000);
    }

    @Test
    public void b_logsInAndSeesTheBalance() throws Exception {
        // Runs on the LoginPanel that a_registers left on top.
        logIn("tea");
        waitForTop(MultiplayerMenuPanel.class, 5000);
        assertEquals("bobby", Game.getNetworkManager().getUsername());
        int[] balance = new int[1];
        // refreshMoney writes the balance into the one-element array; it must return 0, and a new
        // account is expected to hold 1000.
        assertEquals(0, Game.getNetworkManager().refreshMoney(balance));
        assertEquals(1000, balance[0]);
    }

    @Test
    public void c_logsOut() throws Exception {
        press(DOWN); press(DOWN); press(SELECT);         // Back, then "log out?" Yes
        press(SELECT);
        waitForTop(MainMenuPanel.class, 5000);
        assertFalse(Game.getNetworkManager().isConnected());
    }

    @Test
    public void d_refusesAWrongPassword() throws Exception {
        // From the main menu, DOWN and SELECT open Online Play again, the same path openLogin
        // takes.
        press(DOWN); press(SELECT);
        waitForTop(LoginPanel.class, 5000);
        logIn("tee");
        waitForTop(MessageBox.class, 5000);
        assertFalse(Game.getNetworkManager().isConnected());
    }
}
