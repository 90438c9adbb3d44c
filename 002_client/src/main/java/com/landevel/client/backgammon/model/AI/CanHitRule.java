/*
 * Move rule accepting a candidate when repeating its distance, as far as the moves left allow,
 * reaches a single checker; used with doubles.
 */
package com.landevel.client.backgammon.model.AI;

final class CanHitRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	CanHitRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testCanHit(owner, fromPoint, toPoint);
	}
}
