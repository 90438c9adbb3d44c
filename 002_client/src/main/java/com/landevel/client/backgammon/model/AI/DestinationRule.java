/*
 * Move rule accepting a candidate onto under two checkers, not from a two-checker point, with no
 * opponent within six below.
 */
package com.landevel.client.backgammon.model.AI;

final class DestinationRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	DestinationRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testDestination(owner, fromPoint, toPoint);
	}
}
