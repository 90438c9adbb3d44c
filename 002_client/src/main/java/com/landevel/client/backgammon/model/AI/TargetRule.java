/*
 * Move rule accepting a candidate covering the own single checker on the current target point,
 * without breaking a two-checker source.
 */
package com.landevel.client.backgammon.model.AI;

final class TargetRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	TargetRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testTarget(owner, fromPoint, toPoint);
	}
}
