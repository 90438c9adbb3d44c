package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.Test;

/**
 * Undo (the board's own button, after which the game goes on, and the in-game menu's) and reset
 * take a digit back, a hint is counted, pause hides the board and resume brings the clock back (the
 * "Paused" text goes), solve completes the board.
 */
public class SudokuPlayToolsTest {

    @Test
    public void undoResetHintPauseAndSolve() throws Exception {
        start();
        SudokuGameModel game = play();
        SudokuGamePanel panel = (SudokuGamePanel) top();
        int cell = 0;
        while (game.board.getDigitByIndex(cell) != 0) {
            cell++;
        }
        moveTo(cell % 9, cell / 9);
        keys('1');
        do {
            press(DOWN);
        } while (panel.board.isFocused());
        press(SELECT);
        assertEquals(0, game.board.getDigitByIndex(cell));
        moveTo(cell % 9, cell / 9);
        keys('1');
        assertEquals(1, game.board.getDigitByIndex(cell));
        menu(4);
        assertEquals(0, game.board.getDigitByIndex(cell));
        keys('1');
        menu(6);
        assertEquals(0, game.board.getDigitByIndex(cell));
        menu(5);
        assertEquals(1, game.getCheckCount());

        do {
            press(DOWN);
        } while (panel.board.isFocused());
        keys(DOWN, DOWN, SELECT);
        assertTrue(game.isTimerPaused());
        keys(DOWN, SELECT);
        assertFalse(game.isTimerPaused());
        assertEquals("", panel.getMessageLabel().getText());

        menu(-1);
        assertEquals(19, game.stage);
        assertTrue(game.board.isSolvable());
    }
}
