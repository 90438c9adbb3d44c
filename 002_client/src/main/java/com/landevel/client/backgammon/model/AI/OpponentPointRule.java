/*
 * Move rule accepting a candidate that lands on an opponent-owned point, which the candidate
 * filter limits to a single checker.
 */
package com.landevel.client.backgammon.model.AI;

final class OpponentPointRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	OpponentPointRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testOpponent(owner, fromPoint, toPoint);
	}
}
