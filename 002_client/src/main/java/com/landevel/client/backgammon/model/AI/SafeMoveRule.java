/*
 * Move rule judged by isGoodBlock: a lone checker moving outside the home quarters, or a stacked
 * checker onto an own point under four.
 */
package com.landevel.client.backgammon.model.AI;

final class SafeMoveRule extends MoveValidator {

	// Members
	private final BackgammonAi owner;

	// Constructor
	SafeMoveRule(BackgammonAi owner) {
		this.owner = owner;
	}

	public final boolean isLegalMove(int fromPoint, int toPoint) {
		return BackgammonAi.testSafeMove(owner, fromPoint, toPoint);
	}
}
