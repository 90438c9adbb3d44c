package com.landevel.client.sudoku2.online;

import static com.landevel.client.MidletDriver.*;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.online.BackgammonHubTest;
import com.landevel.client.framework.mrdframework.view.panels.IngameMenuPanel;
import com.landevel.client.framework.platform.PlatformNetwork;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The player hub in sudoku (the game screen's hub button), with the steps of the backgammon hub test. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SudokuHubTest {

    @Test
    public void a_opensTheHubFromTheGame() throws Exception {
        SudokuAccountTest.openLogin();
        SudokuAccountTest.otherClient("bobby");
        PlatformNetwork carol = SudokuAccountTest.otherClient("carol");
        BackgammonHubTest.carol = carol;
        assertTrue(carol.updateKey("bobby", "hi bobby"));
        assertTrue(carol.updateKey("bobby", "and ok"));
        SudokuRaceTest.hostARace();
        press(RIGHT); press(SELECT);                    // Start
        waitForTop(SudokuGamePanel.class, 5000);
        Thread.sleep(3500);                              // the countdown
        SudokuGamePanel panel = (SudokuGamePanel) top();
        for (int k = 0; k < 20 && !panel.getMrdButton().isFocused(); k++) {
            press(DOWN);                                 // down the board, then through the buttons
        }
        press(SELECT);
        waitForTop(IngameMenuPanel.class, 5000);
    }

    @Test
    public void b_buddies() throws Exception {
        BackgammonHubTest.buddies();
    }

    @Test
    public void c_mail() throws Exception {
        BackgammonHubTest.mail();
    }
}
