package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.mrdframework.model.LevelModel;

/**
 * A seat of the sudoku game (one per player, four in all): active flag, name, avatar and the
 * online race score (+3 for a right digit, -1 for a wrong one).
 */
public final class Progress extends LevelModel {
    public final void setScore(int value) { addScore(value - getScore()); }

    // A wrong digit costs points; the score may go below zero.
    public final void addPenalty(int points) { addScore(-points); }
}
