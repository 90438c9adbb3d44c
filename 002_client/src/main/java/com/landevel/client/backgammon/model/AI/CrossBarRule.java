/*
 * Move rule accepting a candidate that starts above 6 and crosses the 18, 12 or 6 boundary, tried
 * when racing.
 */
package com.landevel.client.backgammon.model.AI;

final class CrossBarRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	CrossBarRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testCrossBar(owner, fromPoint, toPoint);
	}
}
