/*
 * Builds a board and dice from raw serialised state and lets the level-1 AI play two turns into a
 * MoveHistory. Each recorded move is then replayed on the board to check that it was legal.
 */
package com.landevel.client.backgammon.model.AI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.landevel.client.backgammon.model.Board;
import com.landevel.client.backgammon.model.Dice;
import com.landevel.client.backgammon.model.Move;
import com.landevel.client.framework.tools.ByteBuffer;
import org.junit.Test;

/** The computer's turn after a turn it could not move: it plays both dice, each as rolled. */
public class BackgammonAiTest {

    /**
     * Copies the written bytes into a fresh buffer, so readState reads from the start.
     */
    private static ByteBuffer reader(ByteBuffer written) {
        ByteBuffer read = new ByteBuffer();
        read.load(written.getData(), written.getLength());
        return read;
    }

    /**
     * Writes 26 pairs in readState's order: seat 0's and seat 1's checker counts per point. Index
     * 24 is where targetPoint sends a checker past the end.
     */
    private static Board board(int[][] points) {
        ByteBuffer written = new ByteBuffer();
        for (int i = 0; i < 26; i++) {
            written.writeInt2(points[i][0]);
            written.writeInt2(points[i][1]);
        }
        Board board = new Board();
        board.readState(reader(written));
        return board;
    }

    /**
     * Dice state is a long 1 followed by four (value, used) pairs; the third and fourth dice are
     * 0.
     */
    private static Dice dice(int first, int second) {
        ByteBuffer written = new ByteBuffer();
        written.writeLong2(1);
        int[] values = {first, second, 0, 0};
        for (int i = 0; i < 4; i++) {
            written.writeInt2(values[i]);
            written.writeBoolean2(false);
        }
        Dice dice = new Dice();
        dice.readState(reader(written));
        return dice;
    }

    @Test
    public void afterABlockedTurnBothDiceArePlayedLegally() {
        BackgammonAi ai = new BackgammonAi();
        ai.setLevel(1);
        // on the bar against a closed board: no move
        int[][] blocked = new int[26][2];
        // Seat 0 enters from the bar at die - 1 (3 gives 2, 5 gives 4, as in BoardTest), and seat
        // 1 holds points 0 to 5 with two checkers each, so both dice are blocked.
        blocked[Board.BAR][0] = 1;
        blocked[13][0] = 14;
        for (int i = 0; i < 6; i++) {
            blocked[i][1] = 2;
        }
        blocked[18][1] = 3;
        MoveHistory moves = new MoveHistory();
        ai.beginTurn(0, board(blocked), dice(3, 5));
        ai.play(moves);
        // A blocked turn records no move.
        assertEquals(0, moves.getCount());

        // 1-5: 3 to 4 first leaves the 5 unplayable; 3 to 8, then 19 to 20, plays both
        int[][] points = new int[26][2];
        points[3][0] = 1; points[4][0] = 1; points[8][0] = 1; points[16][0] = 4;
        points[19][0] = 3; points[20][0] = 2; points[22][0] = 3;
        // Seat 1 has two checkers on 9, 10, 13 and 21, which closes those points to seat 0; on its
        // other points it has one.
        points[6][1] = 1; points[7][1] = 1; points[9][1] = 2; points[10][1] = 2; points[12][1] = 1;
        points[13][1] = 2; points[15][1] = 1; points[17][1] = 1; points[18][1] = 1; points[21][1] = 2;
        points[23][1] = 1;
        Board board = board(points);
        Dice dice = dice(1, 5);
        moves = new MoveHistory();
        ai.beginTurn(0, board, dice);
        ai.play(moves);

        // Exactly two moves means neither die was dropped.
        assertEquals(2, moves.getCount());
        // getTo holds the die index here, so different values mean each die was used once.
        assertTrue(moves.get(0).getTo() != moves.get(1).getTo());
        // replayed as the game plays them: from-point and die index
        for (int i = 0; i < 2; i++) {
            Move move = moves.get(i);
            // Each move is checked against the board as left by the previous one. The from-point
            // must hold a seat 0 checker, and the target must be on the board with fewer than two
            // seat 1 checkers; tryMoveChecker then applies the move.
            int die = dice.getDieValue(move.getTo());
            int to = Board.targetPoint(0, move.getFrom(), die);
            assertTrue(board.getCheckerCount(move.getFrom(), 0) > 0);
            assertTrue(to < 24 && board.getCheckerCount(to, 1) < 2);
            board.tryMoveChecker(0, move.getFrom(), die);
        }
    }
}
