/*
 * Move rule accepting a candidate from point 8 or above that lands on an own single checker,
 * making a two-checker point.
 */
package com.landevel.client.backgammon.model.AI;

final class SingleBlotRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	SingleBlotRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testDeep(owner, fromPoint, toPoint);
	}
}
