/*
 * Move rule accepting any candidate whose source point lies from 10 to 18 inclusive, regardless of
 * its destination.
 */
package com.landevel.client.backgammon.model.AI;

final class OuterBoardRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	OuterBoardRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testOuter(owner, fromPoint, toPoint);
	}
}
