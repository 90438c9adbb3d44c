package com.landevel.client.backgammon.model;

/**
 * One computer opponent of the career lobby: the index of its name in the opponent notes, the
 * stake played against it and its rating.
 */
public final class PlayerInfo {

	public int nameIndex;

	public int bet;

	public int rank;

	public PlayerInfo(int nameIndex, int bet, int rank) {
		this.nameIndex = nameIndex;
		this.bet = bet;
		this.rank = rank;
	}
}
