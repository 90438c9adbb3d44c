/*
 * Move rule accepting a candidate that hits a single opponent checker on points 18 through 24 of
 * the local board.
 */
package com.landevel.client.backgammon.model.AI;

final class FarRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	FarRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testFar(owner, fromPoint, toPoint);
	}
}
