/*
 * Move rule accepting a candidate that bears a checker off, meaning its destination is the own
 * borne-off slot 27.
 */
package com.landevel.client.backgammon.model.AI;

final class HomeRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	HomeRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testHome(owner, fromPoint, toPoint);
	}
}
