/*
 * Move rule judging a candidate by its source point and destination through isSafeDie, tried in
 * BackgammonAi's racing chain.
 */
package com.landevel.client.backgammon.model.AI;

final class DieRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	DieRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testDie(owner, fromPoint, toPoint);
	}
}
