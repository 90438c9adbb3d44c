/*
 * Tests the board model alone, without the MIDlet. Generated puzzles at each difficulty must
 * solve, and a board's code must rebuild the same givens. Undo must still step back after more
 * moves than the move history holds.
 */
package com.landevel.client.sudoku2.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Boards of the quick game: random by difficulty, and again from the board code; a long game
 * fills the move history and undo still steps back.
 */
public class SudokuBoardTest {

    private static String givens(SudokuBoard board) {
        StringBuffer digits = new StringBuffer();
        for (int i = 0; i < 81; i++) {
            digits.append(board.getDigitByIndex(i));
        }
        return digits.toString();
    }

    @Test
    public void everyDifficultyGivesAPuzzleThatSolves() {
        // Difficulties 0 to 4, ten boards each; isSolvable must be false on the fresh puzzle and
        // true once solve() has returned 0.
        for (int difficulty = 0; difficulty <= 4; difficulty++) {
            for (int n = 0; n < 10; n++) {
                SudokuBoard board = new SudokuBoard();
                board.generate(difficulty);
                assertEquals(difficulty, board.getDifficulty());
                assertFalse(board.isSolvable());
                assertEquals(0, board.solve());
                assertTrue("difficulty " + difficulty, board.isSolvable());
            }
        }
    }

    @Test
    public void theBoardCodeBringsBackTheSameBoard() {
        SudokuBoard board = new SudokuBoard();
        board.generate(2);
        String code = board.getBoardCode();
        // The code has 10 characters with the difficulty first, so difficulty 2 gives a code
        // starting with '2'.
        assertEquals(10, code.length());
        assertEquals('2', code.charAt(0));

        SudokuBoard again = new SudokuBoard();
        again.loadCode(code);
        assertEquals(givens(board), givens(again));
        assertEquals(2, again.getDifficulty());
    }

    @Test
    public void undoStillStepsBackWhenTheMoveHistoryIsFull() {
        SudokuBoard board = new SudokuBoard();
        board.generate(2);
        int givens = 0;
        int cell = -1;
        for (int i = 0; i < 81; i++) {
            if (board.getDigitByIndex(i) != 0) {
                givens++;
            } else if (cell < 0) {
                cell = i;
            }
        }
        // the givens take one history slot each; the last move needs one slot more than the 243
        int moves = 243 - givens + 1;
        // All writes go to the first empty cell, alternating 1 and 2; with 30 givens, moves is 214
        // and the last write (n = 213) puts 1 + 213 % 2 = 2.
        for (int n = 0; n < moves; n++) {
            board.setCell(cell, 1 + n % 2);
        }
        // Each undo restores the value written one move earlier: with moves = 214 the first undo
        // gives 1 + 212 % 2 = 1, the second 1 + 211 % 2 = 2.
        board.undo();
        assertEquals(1 + (moves - 2) % 2, board.getDigitByIndex(cell));
        board.undo();
        assertEquals(1 + (moves - 3) % 2, board.getDigitByIndex(cell));
    }
}
