/*
 * Checks Board's point arithmetic for a die from a point, from the bar and past the end, then a
 * hit from the opening layout and its undo through applyMove.
 */
package com.landevel.client.backgammon.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The board moves that the game and its undo rest on: where a die takes a checker, hits, undo. */
public class BoardTest {

    @Test
    public void dieTargetsFromPointsTheBarAndPastTheEnd() {
        // Seat 0 moves up (4 + 3 = 7), and seat 1 moves down (4 - 3 = 1).
        assertEquals(7, Board.targetPoint(0, 4, 3));
        assertEquals(1, Board.targetPoint(1, 4, 3));
        // From the bar, seat 0 enters at die - 1 (3 gives 2), and seat 1 enters at 24 - die (3
        // gives 21).
        assertEquals(2, Board.targetPoint(0, Board.BAR, 3));
        assertEquals(21, Board.targetPoint(1, Board.BAR, 3));
        // Beyond either end gives 24: 22 + 5 = 27 and 2 - 5 = -3 both map there.
        assertEquals(24, Board.targetPoint(0, 22, 5));
        assertEquals(24, Board.targetPoint(1, 2, 5));
    }

    @Test
    public void aHitSendsTheBlotToTheBarAndUndoBringsItBack() {
        Board board = new Board();
        board.clear(Board.INITIALL_LAYOUT1);
        assertTrue(board.isOpeningPosition());
        assertEquals(10, board.checkerCount(0));

        // The refused move leaves seat 1's single checker on point 2.
        assertFalse(board.tryMoveChecker(1, 5, 3));
        assertEquals(1, board.getCheckerCount(2, 1));

        // Seat 0 moves from 0 by 2 onto that single checker, which goes to the bar.
        assertTrue(board.tryMoveChecker(0, 0, 2));
        assertEquals(1, board.getCheckerCount(2, 0));
        assertEquals(0, board.getCheckerCount(2, 1));
        assertEquals(1, board.getCheckerCount(Board.BAR, 1));

        // applyMove with these arguments reverses the hit move: the checker returns to point 0 and
        // the hit checker leaves the bar.
        board.applyMove(0, 0, 2, true);
        assertEquals(1, board.getCheckerCount(2, 1));
        assertEquals(0, board.getCheckerCount(Board.BAR, 1));
        assertEquals(2, board.getCheckerCount(0, 0));
        board.applyMove(1, 5, 3, false);
        assertTrue(board.isOpeningPosition());
    }
}
