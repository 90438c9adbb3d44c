/*
 * Move rule accepting a candidate whose destination is empty while more than one move is counted
 * as left; used with doubles.
 */
package com.landevel.client.backgammon.model.AI;

final class EmptyPointRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	EmptyPointRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testEmpty(owner, fromPoint, toPoint);
	}
}
