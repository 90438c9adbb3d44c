package com.landevel.client.sudoku2.online;

import static com.landevel.client.MidletDriver.*;

import com.landevel.client.framework.mrdframework.view.panels.IngameMenuPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.Test;

/** The player hub in sudoku opens from the game screen's hub button (its buddies and mail: BackgammonHubTest). */
public class SudokuHubTest {

    @Test
    public void a_opensTheHubFromTheGame() throws Exception {
        SudokuAccountTest.openLogin();
        SudokuAccountTest.otherClient("bobby");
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
}
