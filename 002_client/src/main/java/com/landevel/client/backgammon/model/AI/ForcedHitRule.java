/*
 * Two-move rule accepting a pair where the second move continues the same checker onto a single
 * checker, queued as a pending hit.
 */
package com.landevel.client.backgammon.model.AI;

final class ForcedHitRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	ForcedHitRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalSequence(int fromPoint1, int toPoint1, int fromPoint2, int toPoint2) {
		return BackgammonAi.testForcedHit(owner, fromPoint1, toPoint1, fromPoint2, toPoint2);
	}
}
