package com.landevel.client.backgammon.model;

import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.model.Game;
import com.landevel.client.framework.model.GameOptions;
import com.landevel.client.framework.model.UserProfile;

/**
 * Backgammon application model: three profile slots, the options (Score), the career opponents of
 * the money lobby and the doubling-cube flag of the game being set up.
 */
public final class BackgammonModel extends GameModel {

	/**
	 * Career opponents, one row each: name index in the opponent notes, stake, rating. The stake
	 * also sets the computer's strength (toLevel).
	 */
	private static final int[][] OPPONENTS = {
		{0, 10, 1200},
		{3, 25, 1300},
		{6, 50, 1400},
		{9, 100, 1500},
		{12, 150, 1600},
		{1, 250, 1700},
		{4, 400, 1800},
		{7, 500, 1900}
	};

	private boolean doublingEnabled = false;

	private int startPosition = Board.INITIALL_LAYOUT1;

	/**
	 * Three profile slots, as the profile selection panel shows.
	 */
	public final int getMaxProfiles() {
		return 3;
	}

	protected final int getInitialProfileCount() {
		return getMaxProfiles();
	}

	/**
	 * Initial buffer capacity in bytes for the saved profiles record.
	 */
	public final int getGameId() {
		return 256;
	}

	/**
	 * Initial buffer capacity in bytes for a saved game.
	 */
	public final int getGameVersion() {
		return 512;
	}

	/**
	 * A new model sets games up with the cube off and the standard layout.
	 */
	protected final void onInitialized() {
		doublingEnabled = false;
		startPosition = Board.INITIALL_LAYOUT1;
	}

	protected final Game newGame() {
		return new BackgammonGame();
	}

	protected final GameOptions createOptions() {
		return new Score();
	}

	protected final UserProfile createProfile() {
		return new GameSettings();
	}

	/**
	 * Money a new career profile starts with.
	 */
	public final int getBaseBet() {
		return 500;
	}

	/**
	 * Fills the career lobby with the computer opponents.
	 */
	public final void afterUpdate() {
		clearPlayers();
		for (int i = 0; i < OPPONENTS.length; i++) {
			addPlayer(new PlayerInfo(OPPONENTS[i][0], OPPONENTS[i][1], OPPONENTS[i][2]));
		}
	}

	/**
	 * Maps a career stake to the computer's level: below 50 easy (0), below 250 normal (1),
	 * otherwise hard (2).
	 */
	public static int toLevel(int stake) {
		if (stake < 50) {
			return 0;
		}
		if (stake < 250) {
			return 1;
		}
		return 2;
	}

	/**
	 * Board layout a new game starts from (Board.INITIALL_LAYOUT1 .. Board.ENDGAME_LAYOUT).
	 */
	public final int getStartPosition() {
		return startPosition;
	}

	public final void setDoublingEnabled(boolean enabled) {
		doublingEnabled = enabled;
	}

	public final boolean isDoublingEnabled() {
		return doublingEnabled;
	}
}
