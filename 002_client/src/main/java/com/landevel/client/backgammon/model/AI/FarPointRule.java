/*
 * Move rule accepting any candidate that starts from a point above 19, the second choice in the
 * racing chain.
 */
package com.landevel.client.backgammon.model.AI;

final class FarPointRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	FarPointRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testFarPoint(owner, fromPoint, toPoint);
	}
}
