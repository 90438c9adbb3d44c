package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.mc4framework.model.StatisticsProfile;
import com.landevel.client.framework.tools.DataBuffer;

// 带统计信息的用户档案
public final class SudokuStatsModel extends StatisticsProfile {
    public SudokuStatsModel() { }
    /**
     * Arguments pass through by position, so gameMode becomes the level index and must fit the
     * statistics arrays.
     */
    public final void recordStat(int gameMode, int usingTime, int totalTime, int cheatTime) { stats.recordStat(gameMode, usingTime, totalTime, cheatTime); }
    public final PlayStatistics getStats() { return stats; }

    public final void resetStats() { stats.reset(); }

    // 记录游戏过程数据
    public final void writeProfile(DataBuffer dataWriter) {
        super.writeProfile(dataWriter);
        // Statistics are written only when hasStatistics() is true. readProfile must get the same
        // answer or later data is misread.
        if (hasStatistics()) stats.save(dataWriter);
    }

    public final void readProfile(DataBuffer dataReader) {
        super.readProfile(dataReader);
        if (hasStatistics()) stats.load(dataReader);
    }

    /// 保存信息
    private PlayStatistics stats = new PlayStatistics();
}
