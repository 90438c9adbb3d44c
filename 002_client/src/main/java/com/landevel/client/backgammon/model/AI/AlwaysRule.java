/*
 * Move rule that accepts every candidate it is given, serving as the final fallback in
 * BackgammonAi's rule chains.
 */
package com.landevel.client.backgammon.model.AI;

final class AlwaysRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	AlwaysRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testAlways(owner, fromPoint, toPoint);
	}
}
