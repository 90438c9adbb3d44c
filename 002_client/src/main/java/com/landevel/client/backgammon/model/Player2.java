package com.landevel.client.backgammon.model;

import com.landevel.client.framework.mrdframework.model.LevelModel;
import com.landevel.client.framework.tools.ByteBuffer;

public final class Player2 extends LevelModel {
	private int step = 0;

	public final void setColor(final int step) {
		this.step = step;
	}

	public final int getKind() {
		return this.step;
	}

	/**
	 * step is written after the superclass state, and readState must read it in the same position.
	 */
	@Override
	public final void writeState(ByteBuffer bytes) {
		super.writeState(bytes);

		bytes.writeInt2(this.step);
	}
	@Override
	public final void readState(ByteBuffer bytes) {
		super.readState(bytes);

		this.step = bytes.readInt2();
	}
}
