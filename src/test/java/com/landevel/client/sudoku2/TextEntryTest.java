package com.landevel.client.sudoku2;

import static org.junit.Assert.assertEquals;

import com.landevel.client.MidletDriver;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.client.framework.view.panels.RegistrationNagPanel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;

import org.junit.Test;

/**
 * The clear key leads from the new-game form back to the menus (single player, then main menu, then
 * the login form), and in a name box multi-tap types letters, key 0 makes the next one a capital
 * and the clear key deletes one.
 */
public class TextEntryTest {
    private static final int CLEAR = -8;

    @Test
    public void clearKeyLeadsToLoginWhereMultiTapTypesAndClearDeletes() throws Exception {
        MidletDriver.start("com.landevel.client.sudoku2.platform.PMain");
        MidletDriver.waitForTop(RegistrationNagPanel.class, 20000);
        MidletDriver.press(MidletDriver.RIGHT);
        MidletDriver.press(MidletDriver.SELECT);
        MidletDriver.waitForTop(GameCreationPanel.class, 5000);
        MidletDriver.press(CLEAR);
        for (int i = 0; i < 3; i++) {
            MidletDriver.press(MidletDriver.DOWN);
        }
        MidletDriver.press(MidletDriver.SELECT); // Back: the main menu
        MidletDriver.press(MidletDriver.DOWN);
        MidletDriver.press(MidletDriver.SELECT); // Online Play
        MidletDriver.waitForTop(LoginPanel.class, 5000);
        LoginPanel login = (LoginPanel) MidletDriver.top();

        MidletDriver.press('2');
        MidletDriver.press('2'); // a quick second press: 'a' becomes 'b'
        Thread.sleep(1100);
        MidletDriver.press('3');
        assertEquals("bd", login.initContainer());
        MidletDriver.press(CLEAR);
        assertEquals("b", login.initContainer());
        MidletDriver.press('2');
        MidletDriver.press('2');
        MidletDriver.press('0'); // shift, right after a repeat: the next letter is a capital
        MidletDriver.press('3');
        assertEquals("bbD", login.initContainer());
    }
}
