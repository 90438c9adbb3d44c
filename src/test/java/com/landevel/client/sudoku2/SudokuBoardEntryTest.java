/*
 * Plays a quick game through key presses to check board entry. It highlights a digit for
 * cross-hatch and toggles a pencil mark with the star key. After two options are switched, a digit
 * the cell can't take is refused and the solution digit is accepted.
 */
package com.landevel.client.sudoku2;

import static com.landevel.client.MidletDriver.*;
import static com.landevel.client.sudoku2.SudokuPlay.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landevel.client.framework.Game;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.SudokuBoard;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.view.panels.OptionsPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import org.junit.Test;

/**
 * Cross-hatch highlights a digit, a pencil mark toggles on, and with "Allow wrong digits" off
 * (and automatic pencil marks on) a digit its row already holds is refused, the right one taken.
 */
public class SudokuBoardEntryTest {

    @Test
    public void crossHatchPencilAndDigits() throws Exception {
        start();
        SudokuGameModel game = play();
        SudokuGamePanel panel = (SudokuGamePanel) top();
        // Pressing DOWN until the board loses focus moves out of the board; the following DOWN,
        // SELECT, '5' must leave 5 as the board's selected value.
        do {
            press(DOWN);
        } while (panel.board.isFocused());
        keys(DOWN, SELECT, '5');
        assertEquals(5, panel.board.getSelectedValue());

        int cell = 0;
        while (game.board.getDigitByIndex(cell) != 0) {
            cell++;
        }
        // wrong is pre-incremented from 0, so the loop stops at the smallest digit isAllowed
        // rejects for the first empty cell; if 1 and 2 are allowed and 3 is not, wrong ends as 3.
        int col = cell % 9, row = cell / 9, wrong = 0;
        while (game.board.isAllowed(col, row, ++wrong)) {
        }
        // The right digit comes from a solved copy, so the game's own board is left unsolved.
        SudokuBoard solved = new SudokuBoard();
        solved.copyFrom(game.board);
        solved.solve();
        int right = solved.getDigitByIndex(cell);
        moveTo(col, row);
        keys(STAR, '0' + right, STAR);
        assertTrue(game.board.hasPencilMarkAt(col, row, right));

        menu(2);
        waitForTop(OptionsPanel.class, 3000);
        keys(DOWN, SELECT, DOWN, SELECT, DOWN, SELECT);
        GameSettings settings = (GameSettings) Game.getGameModel().getOptions();
        assertFalse(settings.isAllowIllegalMoves());
        assertTrue(settings.isAutoPencilMarks());
        keys('0' + wrong);
        assertEquals(0, game.board.getDigitAt(col, row));
        keys('0' + right);
        assertEquals(right, game.board.getDigitAt(col, row));
    }
}
