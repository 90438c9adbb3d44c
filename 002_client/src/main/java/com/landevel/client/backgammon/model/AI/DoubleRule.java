/*
 * Two-move rule that queues the second candidate as a pending hit when both land on the current
 * target point, then accepts the pair.
 */
package com.landevel.client.backgammon.model.AI;

final class DoubleRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	DoubleRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalSequence(int fromPoint1, int toPoint1, int fromPoint2, int toPoint2) {
		return BackgammonAi.testDouble(owner, fromPoint1, toPoint1, fromPoint2, toPoint2);
	}
    
}
