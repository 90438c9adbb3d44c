package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.tools.ByteBuffer;

// 带统计信息的用户档案
public final class SudokuStatsModel extends GameSettings {
    public SudokuStatsModel() { }
    /**
     * Arguments pass through by position, so gameMode becomes the level index and must fit the
     * statistics arrays.
     */
    public final void recordStat(int gameMode, int usingTime, int totalTime, int cheatTime) { stats.recordStat(gameMode, usingTime, totalTime, cheatTime); }
    public final PlayStatistics getStats() { return stats; }

    public final void resetStats() { stats.reset(); }

    // 记录游戏过程数据
    public final void writeState(ByteBuffer dataWriter) {
        super.writeState(dataWriter);
        // Statistics are written only when isRegistered() is true. readState must get the same
        // answer or later data is misread.
        if (isRegistered()) stats.save(dataWriter);
    }

    public final void readState(ByteBuffer dataReader) {
        super.readState(dataReader);
        if (isRegistered()) stats.load(dataReader);
    }

    /// 保存信息
    private PlayStatistics stats = new PlayStatistics();
}
