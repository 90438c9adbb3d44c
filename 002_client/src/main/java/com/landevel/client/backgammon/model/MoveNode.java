/*
 * Extends a backgammon move with a score and a bound and keeps a reference to the owning
 * MoveRules. copy builds a new MoveNode carrying all of these, so one node can be filled, copied
 * and then reused for another candidate.
 */
package com.landevel.client.backgammon.model;

final class MoveNode extends Move {

	private int score;
	private int bound;

	private final MoveRules owner;

	public MoveNode(MoveRules owner) {
		this.owner = owner;
	}

	/**
	 * Takes hit, from, to, score and bound through src's accessors; owner is the one passed in.
	 */
	private MoveNode(MoveRules owner, MoveNode src) {
		this.owner = owner;
		this.setHit(src.isHit());
		this.setFrom(src.getFrom());
		this.setTo(src.getTo());
		this.score = src.getScore();
		this.bound = src.getBound();
	}

	public final void setScore(int score) {
		this.score = score;
	}

	public final int getScore() {
		return this.score;
	}

	public final void setBound(int bound) {
		this.bound = bound;
	}

	public final int getBound() {
		return this.bound;
	}

	@Override
	public final com.landevel.client.framework.model.Move copy() {
		return new MoveNode(this.owner, this);
	}
}
