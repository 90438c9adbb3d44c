package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.view.controls.MessageBox;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.Test;

/**
 * A random board at the difficulty picked; the same board again from its code (a code one digit
 * short is refused first); an own puzzle whose conflicting givens are refused at Done and can then
 * be mended.
 */
public class SudokuNewGameTest {

    private static String digits(SudokuGameModel game) {
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < 81; i++) {
            s.append(game.board.getDigitByIndex(i));
        }
        return s.toString();
    }

    /** Solve from the in-game menu (its last item), then any key: back at the form. */
    private static void solveAndLeave() throws InterruptedException {
        menu(-1);
        press(SELECT);
        waitForTop(GameCreationPanel.class, 5000);
    }

    @Test
    public void randomByCodeAndOwnPuzzle() throws Exception {
        start();
        keys(DOWN, RIGHT, RIGHT);
        int difficulty = ((GameCreationPanel) top()).getDifficulty();
        keys(DOWN, DOWN, DOWN, SELECT);
        waitForTop(SudokuGamePanel.class, 5000);
        SudokuGameModel game = game();
        assertEquals(difficulty, game.board.getDifficulty());
        String code = game.board.getBoardCode();
        String board = digits(game);
        solveAndLeave();

        keys(DOWN, DOWN, SELECT, DOWN);
        for (int i = 0; i < 9; i++) {
            press(code.charAt(i));
        }
        keys(DOWN, DOWN, SELECT);
        waitForTop(MessageBox.class, 3000);
        keys(SELECT, DOWN, DOWN, code.charAt(9), DOWN, DOWN, SELECT);
        waitForTop(SudokuGamePanel.class, 5000);
        assertEquals(board, digits(game()));
        solveAndLeave();

        keys(DOWN, DOWN, DOWN, SELECT, DOWN, SELECT);
        waitForTop(MessageBox.class, 5000);
        assertEquals(16, game().stage);
        keys(SELECT, '1', RIGHT, '1', POUND);
        waitForTop(MessageBox.class, 3000);
        assertFalse(game().board.isGivenAt(1, 0));
        keys(SELECT, '0', POUND);
        assertEquals(18, game().stage);
        assertTrue(game().board.isGivenAt(0, 0));
    }
}
