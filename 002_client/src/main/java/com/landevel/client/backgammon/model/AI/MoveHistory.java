package com.landevel.client.backgammon.model.AI;

import com.landevel.client.backgammon.model.Move;

/**
 * Fixed capacity of four. A fifth add without a reset throws ArrayIndexOutOfBoundsException.
 */
public final class MoveHistory {

	Move[] moves;

	int count;

	int marker;

	public MoveHistory() {
		moves = new Move[4];
		for (int i = 0; i < 4; i++) {
			moves[i] = new Move();
		}

		count = 0;
	}

	/**
	 * Keeps the slot objects and the marker.
	 */
	public final void reset() {
		count = 0;
	}

	/**
	 * Copies the fields into a preallocated slot, so the caller may reuse pMove.
	 */
	public final void add(Move pMove) {
		moves[count].setFrom(pMove.getFrom());
		moves[count].setHit(pMove.isHit());
		moves[count].setTo(pMove.getTo());
		count++;
	}

	public final int getCount() {
		return count;
	}

	/**
	 * Returns the internal slot, which a later add after a reset overwrites.
	 */
	public final Move get(int index) {
		return moves[index];
	}

	public final int getIndex() {
		return marker;
	}

	public final void setIndex(int value) {
		marker = value;
	}

}
