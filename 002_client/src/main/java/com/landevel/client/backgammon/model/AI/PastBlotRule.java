/*
 * Move rule accepting a candidate from above the current target point that lands on a slot holding
 * one checker.
 */
package com.landevel.client.backgammon.model.AI;

final class PastBlotRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	PastBlotRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testPastBlot(owner, fromPoint, toPoint);
	}
}
