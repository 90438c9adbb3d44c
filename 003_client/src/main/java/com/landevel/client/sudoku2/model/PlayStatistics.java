/*
 * Keeps running totals of completed games: overall count, time sum, best time and two further
 * totals, plus the same figures split by a level index. recordStat adds one game to both the
 * overall and the per-level figures, and reset zeroes everything. save and load stream the fields
 * in one fixed order, so a buffer written by save must be read back by load in the same sequence.
 * The public arrays and fields can also be read directly, besides the per-level getters.
 */
package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.tools.ByteBuffer;

/** 游戏统计信息的记录
 */
public final class PlayStatistics {
    public PlayStatistics() { reset(); }

    // 保存和读取统计记录
    public final void save(ByteBuffer buffer) {
        buffer.writeInt2(count);
        buffer.writeInt2(sum);
        buffer.writeInt2(min);
        buffer.writeInt2(firstTotal);
        buffer.writeInt2(secondTotal);
        // The per-level arrays are written from index 0 up to 4, after the five overall fields,
        // and load reads them back in the same order.
        for (int i = 0; i < 5; i++) buffer.writeInt2(counts[i]);
        for (int i = 0; i < 5; i++) buffer.writeInt2(sums[i]);
        for (int i = 0; i < 5; i++) buffer.writeInt2(mins[i]);
        for (int i = 0; i < 5; i++) buffer.writeInt2(firstTotals[i]);
        for (int i = 0; i < 5; i++) buffer.writeInt2(secondTotals[i]);
    }
    public final void load(ByteBuffer buffer) {
        count = buffer.readInt2();
        sum = buffer.readInt2();
        min = buffer.readInt2();
        firstTotal = buffer.readInt2();
        secondTotal = buffer.readInt2();
        for (int i = 0; i < 5; i++) counts[i] = buffer.readInt2();
        for (int i = 0; i < 5; i++) sums[i] = buffer.readInt2();
        for (int i = 0; i < 5; i++) mins[i] = buffer.readInt2();
        for (int i = 0; i < 5; i++) firstTotals[i] = buffer.readInt2();
        for (int i = 0; i < 5; i++) secondTotals[i] = buffer.readInt2();
    }

    // 保存记录
    public final void recordStat(int level, int seconds, int checks, int nodes) {
        // level indexes the per-level arrays directly, so it must lie within their bounds or an
        // ArrayIndexOutOfBoundsException is thrown.
        count++;
        counts[level]++;
        sum += seconds;
        // A min of 0 means no game is recorded yet, so the first result always replaces it. For
        // example, min 0 and seconds 120 gives 120, and a later 90 lowers it to 90.
        if ((min > seconds) || (0 == min)) min = seconds;
        sums[level] += seconds;
        if ((mins[level] > seconds) || (0 == mins[level])) mins[level] = seconds;

        firstTotal += checks;
        firstTotals[level] += checks;
        secondTotal += nodes;
        secondTotals[level] += nodes;
    }

    // 清空统计信息
    public final void reset() {
        // Called from the constructor too, so a new object starts from all zeros.
        count = 0;
        sum = 0;
        min = 0;
        firstTotal = 0;
        secondTotal = 0;
        for (int i = 0; i < 6; i++) counts[i] = 0;
        for (int i = 0; i < 6; i++) sums[i] = 0;
        for (int i = 0; i < 6; i++) mins[i] = 0;
        for (int i = 0; i < 6; i++) firstTotals[i] = 0;
        for (int i = 0; i < 6; i++) secondTotals[i] = 0;
    }

    // 查询函数
    public final int getCount(int level) { return counts[level]; }
    public final int getSum(int level) { return sums[level]; }
    public final int getMin(int level) { return mins[level]; }
    public final int getFirstTotal(int level) { return firstTotals[level]; }
    public final int getSecondTotal(int level) { return secondTotals[level]; }

    /// 保存统计信息的内部数据
    // 总通关次数、总时间、最短记录、总校验次数、总节点情况
    public int count, sum, min, firstTotal, secondTotal;
    // 各难度情况
    public int[] counts = new int[6], sums = new int[6], mins = new int[6],
        firstTotals = new int[6], secondTotals = new int[6];
}
