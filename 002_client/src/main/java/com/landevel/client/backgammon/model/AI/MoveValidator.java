/*
 * Answers whether one die move, or a sequence over up to three dice, is legal from a given point.
 */
package com.landevel.client.backgammon.model.AI;

public class MoveValidator {

	public MoveValidator() {
	}

	public boolean isLegalMove(int from, int die) {
		return false;
	}

	public boolean isLegalSequence(int from, int die1, int die2, int die3) {
		return false;
	}

}
