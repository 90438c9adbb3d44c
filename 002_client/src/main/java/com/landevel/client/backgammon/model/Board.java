/*
 * Holds a backgammon position as checker counts per row for two players and moves checkers on it.
 * Rows 0-23 are board points, row 24 collects borne-off checkers and row 25 (BAR) holds hit
 * checkers. Player 0 travels toward higher indexes and player 1 toward lower ones. clear or
 * loadLayout copies one of the preset tables into the position, and tryMoveChecker and applyMove
 * make and then undo a single die move. The counting methods read totals such as pips, and
 * writeState and readState serialize the 52 counts in the same fixed order.
 */
package com.landevel.client.backgammon.model;

import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;

public final class Board extends BaseObject {
	// there are 26 point positions in total, with one included for the bar
	private int[][] points = new int[26][2];

	// second index: [0] = player 0, [1] = player 1

	public final static int INITIALL_LAYOUT1 = 0;
	public final static int INITIALL_LAYOUT2 = 1;
	public final static int MIDGAME_LAYOUT = 2;
	public final static int SIDE_ENDGAME_LAYOUT = 3;
	public final static int ENDGAME_LAYOUT = 4;

	/**
	 * BAR is the last row of points and row 24 is home, so isValidPoint rejects both.
	 */
	public final static int BAR = 25;

	/**
	 * Selects the table loadLayout copies; only clear changes it.
	 */
	private int layoutIndex = INITIALL_LAYOUT1;

	/**
	 * Each row is {player 0 count, player 1 count}, and the trailing comments number points from
	 * 1, so row index 0 is point 1.
	 */
	public final int[][] standardLayout = {
		{2,0}, //1
		{0,0}, //2
		{0,0}, //3
		{0,0}, //4
		{0,0}, //5
		{0,5}, //6
		{0,0}, //7
		{0,3}, //8
		{0,0}, //9
		{0,0}, //10
		{0,0}, //11
		{5,0}, //12
		{0,5}, //13
		{0,0}, //14
		{0,0}, //15
		{0,0}, //16
		{3,0}, //17
		{0,0}, //18
		{5,0}, //19
		{0,0}, //20
		{0,0}, //21
		{0,0}, //22
		{0,0}, //23
		{0,2}, //24
		{0,0}, //home
		{0,0} //bar
	};

	/**
	 * Same as standardLayout except that player 0's two checkers from the first point start on the
	 * bar row.
	 */
	public final int[][] mirroredLayout = {
		{0,0}, //1
		{0,0}, //2
		{0,0}, //3
		{0,0}, //4
		{0,0}, //5
		{0,5}, //6
		{0,0}, //7
		{0,3}, //8
		{0,0}, //9
		{0,0}, //10
		{0,0}, //11
		{5,0}, //12
		{0,5}, //13
		{0,0}, //14
		{0,0}, //15
		{0,0}, //16
		{3,0}, //17
		{0,0}, //18
		{5,0}, //19
		{0,0}, //20
		{0,0}, //21
		{0,0}, //22
		{0,0}, //23
		{0,2}, //24
		{0,0}, //home
		{2,0} //bar
	};

	/**
	 * Player 0 has one checker on the bar and player 1 has 14 borne off; like every preset table
	 * it gives each player 15 checkers.
	 */
	public final int[][] endgameLayout = {
		{0,1}, //1
		{0,0}, //2
		{0,0}, //3
		{0,0}, //4
		{0,0}, //5
		{0,0}, //6
		{0,0}, //7
		{0,0}, //8
		{0,0}, //9
		{0,0}, //10
		{0,0}, //11
		{0,0}, //12
		{0,0}, //13
		{0,0}, //14
		{0,0}, //15
		{0,0}, //16
		{0,0}, //17
		{0,0}, //18
		{0,0}, //19
		{0,0}, //20
		{0,0}, //21
		{5,0}, //22
		{5,0}, //23
		{4,0}, //24
		{0,14}, //home
		{1,0} //bar
	};

	/**
	 * The position of endgameLayout with the players swapped and the point order reversed.
	 */
	public final int[][] sideLayout = {
		{0,5}, //1
		{0,5}, //2
		{0,4}, //3
		{0,0}, //4
		{0,0}, //5
		{0,0}, //6
		{0,0}, //7
		{0,0}, //8
		{0,0}, //9
		{0,0}, //10
		{0,0}, //11
		{0,0}, //12
		{0,0}, //13
		{0,0}, //14
		{0,0}, //15
		{0,0}, //16
		{0,0}, //17
		{0,0}, //18
		{0,0}, //19
		{0,0}, //20
		{0,0}, //21
		{0,0}, //22
		{0,0}, //23
		{1,0}, //24
		{14,0}, //home
		{0,1} //bar
	};

	public final int[][] midgameLayout = {
		{0,0}, //1
		{0,3}, //2
		{0,3}, //3
		{0,0}, //4
		{0,0}, //5
		{0,1}, //6
		{0,1}, //7
		{0,3}, //8
		{0,1}, //9
		{0,0}, //10
		{2,0}, //11
		{2,0}, //12
		{0,0}, //13
		{0,0}, //14
		{0,0}, //15
		{0,0}, //16
		{4,0}, //17
		{2,0}, //18
		{5,0}, //19
		{0,0}, //20
		{0,0}, //21
		{0,0}, //22
		{0,0}, //23
		{0,1}, //24
		{0,0}, //home
		{0,2} //bar
	};

	/**
	 * Accepts only board points 0-23, which is what stops the walk in listPoints at either edge.
	 */
	public static boolean isValidPoint(int point) {
		return (point >= 0) && (point <= 23);
	}

	/**
	 * The board stays empty until clear or loadLayout runs; the default layoutIndex alone does
	 * not fill it.
	 */
	public Board() {
		for (int i = 0; i < 26; i++)
			for (int j = 0; j < 2; j++) points[i][j] = 0;
	}

	/*
	 * 
	 * Board layout methods
	 * 
	 */

	public final void loadLayout() {
		// Each case copies all 26 rows element by element, so points never shares an array with a
		// preset table and later moves leave the tables unchanged.
		switch(layoutIndex) {
			case INITIALL_LAYOUT1:
				for (int i = 0; i < 26; i++)
					for (int j = 0; j < 2; j++) {
						points[i][j] = standardLayout[i][j];
					}
				break;
			case INITIALL_LAYOUT2:
				for (int i = 0; i < 26; i++)
					for (int j = 0; j < 2; j++) {
						points[i][j] = mirroredLayout[i][j];
					}
				break;
			case MIDGAME_LAYOUT:
				for (int i = 0; i < 26; i++)
					for (int j = 0; j < 2; j++) {
						points[i][j] = midgameLayout[i][j];
					}
				break;
			case SIDE_ENDGAME_LAYOUT:
				for (int i = 0; i < 26; i++)
					for (int j = 0; j < 2; j++) {
						points[i][j] = sideLayout[i][j];
					}
				break;
			case ENDGAME_LAYOUT:
				for (int i = 0; i < 26; i++)
					for (int j = 0; j < 2; j++) {
						points[i][j] = endgameLayout[i][j];
					}
				break;
			default:
				// An unknown layoutIndex fails the assertion and leaves points as it was.
				Assert.assertTrue(false, "BackgammonBoard");
				break;
		}
	}

	public final void clear(int layout) {
		// The index is stored first because loadLayout reads it.
		layoutIndex = layout;
		loadLayout();
	}

	/*
	 * 
	 * Board state methods
	 * 
	 */

	public final int getCheckerCount(int point, int player) {
		// Player 2 is the no-owner value from getPointOwner, so its count is 0 instead of an array
		// index out of range.
		if (player == 2) return 0;
		return points[point][player];
	}

	public final int pointCount(int point) {
		return getCheckerCount(point, 1) + getCheckerCount(point, 0);

	}

	public final int getPointOwner(int point) {
		// The player with more checkers owns the point; equal counts, including an empty point,
		// give 2.
		if (points[point][0] > points[point][1]) return 0;
		else if (points[point][1] > points[point][0]) return 1;
		else return 2;
	}

	private void removeChecker(int point, int player) {
		points[point][player]--;
	}

	private void addChecker(int point, int player) {
		points[point][player]++;
	}

	/**
	 * Fills points with the rows where player has checkers, bar first, then board points in the
	 * player's direction of travel, and puts the count in total[0]; the caller's array must hold
	 * them all. Example: player 1 with checkers on the bar and on rows 12 and 5 yields 25, 12, 5
	 * and total 3.
	 */
	public final void listPoints(int player, int[] total, int[] points) {
		final int startPoint = (player == 0 ? 0 : 23);
		final int step = (player == 0 ? 1 : -1);
		total[0] = 0;
		if (this.points[Board.BAR][player] > 0) {
			points[total[0]] = Board.BAR;
			total[0]++;
		}
		for (int i = startPoint; Board.isValidPoint(i); i += step) {
			if (this.points[i][player] > 0) {
				points[total[0]] = i;
				total[0]++;
			}
		}
	}

	/**
	 * Counts checkers still outside the player's home board, bar included: rows 0-17 for player 0,
	 * rows 6-23 for player 1. Zero means every remaining checker is home or borne off.
	 */
	public final int checkerCount(int player) {
		int number = 0;
		number += points[BAR][player];
		if (player == 0) {
			for (int i = 0; i < 18; i++) number += points[i][0];
		} else {
			for (int i = 23; i > 5; i--) number += points[i][1];
		}
		return number;
	}

	public final boolean tryMoveChecker(int player, int origin, int die) {
		boolean opponentBlocks = false;
		int targetPoint = targetPoint(player, origin, die);
		int opponent = (player == 0 ? 1 : 0);
		// Read before the move, so the target's original opponent count decides the hit.
		int opponentCheckers = getCheckerCount(targetPoint, opponent);

		removeChecker(origin, player);
		addChecker(targetPoint, player);

		// Row 24 is excluded, so bearing off never counts the opponent's borne-off checkers as a
		// hit.
		if (isValidPoint(targetPoint) && opponentCheckers > 0) {
			opponentBlocks = true;
			removeChecker(targetPoint, opponent);
			addChecker(Board.BAR, opponent);
		}

		return opponentBlocks;
	}

	/**
	 * Reverses tryMoveChecker for the same player, from and die: the checker returns to from and,
	 * when hit is true, one opponent checker goes from the bar back to the target. The hit flag
	 * must be the one tryMoveChecker returned or the board ends up wrong.
	 */
	public final void applyMove(int player, int from, int die, boolean hit) {
		int to = targetPoint(player, from, die);
		addChecker(from, player);
		removeChecker(to, player);
		if (hit) {
			addChecker(to, player == 0 ? 1 : 0);
			removeChecker(Board.BAR, player == 0 ? 1 : 0);
		}
	}

	/**
	 * Compares every row with standardLayout, so mirroredLayout or any other position gives false.
	 */
	public final boolean isOpeningPosition() {
		boolean result = true;
		for (int i = 0; i < 26; ++i) {
			for (int j = 0; j < 2; ++j) {
				if (standardLayout[i][j] != points[i][j]) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/*
	 * 
	 * Utility methods
	 * 
	 */

	public static int targetPoint(int player, int origin, int die) {
		int targetPoint = -1;
		if (origin == BAR) {
			if (player == 0) {
				// Player 0 enters at die - 1 and player 1 at 24 - die; a 3 lands on row 2 or row
				// 21.
				targetPoint = die - 1;
			} else {
				targetPoint = (23 - die) + 1;
			}
		} else {
			targetPoint = origin + (player == 0 ? 1 : -1) * die;
			// Player 0 from 22 with a 5 reaches 27, and player 1 from 2 with a 4 reaches -2; both
			// become 24.
			if (!isValidPoint(targetPoint)) targetPoint = 24; // this being the home point
		}

		return targetPoint;
	}

	public final int pipCount(int player, boolean noHome) {
		int pips = 0;
		// noHome leaves out the player's home board: points 0-17 for player 0, 6-23 for player 1.
		int endPoint = (noHome && player == 0 ? 18 : 24);
		for (int i = (noHome && player == 1 ? 6 : 0); i < endPoint; ++i) {
			// Player 0 at row i needs 24 - i pips and player 1 needs i + 1, with the bar at 25.
			// For standardLayout player 0 has 2*24 + 5*13 + 3*8 + 5*6 = 167.
			int distance = (player == 0 ? 24 - i : i + 1);
			int checkerCountAtPoint = points[i][player];
			pips += distance * checkerCountAtPoint;
		}
		pips += points[Board.BAR][player] * 25;
		return pips;
	}

	public final int countOnPoint(int player, boolean noHome) {
		int countOnBoard = 0;
		// noHome restricts the count to the player's home board (18-23 for player 0, 0-5 for player
		// 1); the bar is always included.
		int startPoint = (noHome && player == 0 ? 18 : 0);
		int endPoint = (noHome && player == 1 ? 6 : 24);
		for (int i = startPoint; i < endPoint; ++i) {
			countOnBoard += points[i][player];
		}
		countOnBoard += points[Board.BAR][player];
		return countOnBoard;
	}

	/*
	 * 
	 * IO methods
	 * 
	 */

	public final void writeState(ByteBuffer buffer) {
		// Writes 52 values, row by row with player 0 before player 1; readState must read in the
		// same order.
		for (int i = 0; i < 26; i++) {
			for (int j = 0; j < 2; j++) {
				buffer.writeInt2(points[i][j]);
			}
		}
	}

	public final void readState(ByteBuffer buffer) {
		for (int i = 0; i < 26; i++) {
			for (int j = 0; j < 2; j++) {
				// Overwrites every count but leaves layoutIndex as it was.
				points[i][j] = buffer.readInt2();
			}
		}
	}
}
