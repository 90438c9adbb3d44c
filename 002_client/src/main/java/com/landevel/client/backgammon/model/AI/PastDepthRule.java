/*
 * Move rule accepting any candidate starting above the current target point; it is the middle step
 * of tryAttacks.
 */
package com.landevel.client.backgammon.model.AI;

final class PastDepthRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	PastDepthRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testPastDepth(owner, fromPoint, toPoint);
	}
}
