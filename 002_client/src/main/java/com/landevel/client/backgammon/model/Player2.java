package com.landevel.client.backgammon.model;

import com.landevel.client.framework.mrdframework.model.LevelModel;
import com.landevel.client.framework.tools.ByteBuffer;

public final class Player2 extends LevelModel {
	private int color = 0;

	public final void setColor(final int color) {
		this.color = color;
	}

	public final int getColor() {
		return this.color;
	}

	/**
	 * color is written after the superclass state, and readState must read it in the same position.
	 */
	@Override
	public final void writeState(ByteBuffer bytes) {
		super.writeState(bytes);

		bytes.writeInt2(this.color);
	}
	@Override
	public final void readState(ByteBuffer bytes) {
		super.readState(bytes);

		this.color = bytes.readInt2();
	}
}
