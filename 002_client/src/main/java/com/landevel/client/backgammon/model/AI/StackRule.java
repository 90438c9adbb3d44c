/*
 * Move rule moving a checker from a point of two or more onto an empty point, unless isSafeStack
 * or isBackAttacked objects.
 */
package com.landevel.client.backgammon.model.AI;

final class StackRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	StackRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testStack(owner, fromPoint, toPoint);
	}
}
