/*
 * Extends the base game options with two integer scores. They are written after the base state,
 * player 1 first, and reset to 0. Both the minimum and the maximum player count are 3, and the
 * default page and item index are both 1.
 */
package com.landevel.client.backgammon.model;

import com.landevel.client.framework.model.GameOptions;
import com.landevel.client.framework.tools.ByteBuffer;

public final class Score extends GameOptions {

	private int player1Score= 0;

	private int player2Score = 0;

	public final void writeState(ByteBuffer d1) {
		super.writeState(d1);

		d1.writeInt2(player1Score);
		d1.writeInt2(player2Score);
	}

	/**
	 * Must read the two scores in the order writeState wrote them, after the base state.
	 */
	public final void readState(ByteBuffer d1) {
		super.readState(d1);

		player1Score = d1.readInt2();
		player2Score = d1.readInt2();
	}

	public final void reset() {
		super.reset();

		player1Score = 0;
		player2Score = 0;
	}

	public final void setPlayer1Score(int value) {
		player1Score = value;
	}

	public final void setPlayer2Score(int value) {
		player2Score = value;
	}

	public final int getPlayer1Score() {
		return player1Score;
	}

	public final int getPlayer2Score() {
		return player2Score;
	}

	public final int getMinPlayers() {
		return 3;
	}

	public final int getMaxPlayers() {
		return 3;
	}

	protected final int getDefaultPageIndex() {
		return 1;
	}

	protected final int getDefaultItemIndex() {
		return 1;
	}

}
