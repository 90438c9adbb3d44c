/*
 * Records one checker move as a from value, a to value and a hit flag on top of the framework move
 * type. writeState and readState put these three after the superclass state in the same order, and
 * copy returns a new Move with the same fields.
 */
package com.landevel.client.backgammon.model;

import com.landevel.client.framework.tools.ByteBuffer;

public class Move extends com.landevel.client.framework.model.Move {
	private int from;
	private int to;
	private boolean hit;

	/**
	 * Only hit is set; from and to keep Java's default 0.
	 */
	public Move() {
		this.hit = false;
	}

	public Move(int from, int to) {
		this.from = from;
		this.to = to;
		this.hit = false;
	}

	public Move(final Move src) {
		this.from = src.from;
		this.to = src.to;
		this.hit = src.hit;
	}

	public final void setFrom(int from) {
		this.from = from;
	}

	public final int getFrom() {
		return this.from;
	}

	public final void setTo(int to) {
		this.to = to;
	}

	public final int getTo() {
		return this.to;
	}

	public final void setHit(boolean hit) {
		this.hit = hit;
	}

	public final boolean isHit() {
		return this.hit;
	}

	@Override
	public final void writeState(ByteBuffer bytes) {
		super.writeState(bytes);
		bytes.writeInt2(this.from);
		bytes.writeInt2(this.to);
		bytes.writeBoolean2(this.hit);
	}

	@Override
	public final void readState(ByteBuffer bytes) {
		super.readState(bytes);
		this.from = bytes.readInt2();
		this.to = bytes.readInt2();
		this.hit = bytes.readBoolean2();
	}

	@Override
    public com.landevel.client.framework.model.Move copy() {
		// Returns a separate object, so later setters on one move leave the other unchanged.
		return new Move(this);
	}
}
