package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.model.RankedEntry;
import com.landevel.client.framework.tools.DataBuffer;

/** 游戏过程中的状态数据
 * 保存上一步操作需要的数据以供undo函数使用
*/
public final class MoveValue extends RankedEntry {

    public MoveValue() { }
    /**
     * Used by copy() to duplicate rank, index and value into a new entry.
     */
    private MoveValue(MoveValue original) {
        super.rank = original.rank;
        index = original.index;
        value = original.value;
    }
    /**
     * The first argument becomes the rank, which SudokuGameModel.doMove uses as a bit position in
     * the cell mask.
     */
    public MoveValue(int level, int Index, int CValue) {
        super.rank = level;
        index = Index;
        value = CValue;
    }

    // 单元格索引
    public final void setIndex(int i) { index = i; }
    public final int getIndex() { return index; }
    // 填写数字
    public final void setValue(int value) { this.value = value; }
    public final int getValue() { return value; }

    // 复制（构造函数形态）
    public final RankedEntry copy() { return new MoveValue(this); }

    // 写入单元移动
    public final void writeState(DataBuffer dataWriter) {
        // Base state is written first, then index and value. readState reads them in the same
        // order.
        super.writeState(dataWriter);
        dataWriter.writeInt2(index);
        dataWriter.writeInt2(value);
    }

    // 读取单元移动
    public final void readState(DataBuffer dataReader) {
        super.readState(dataReader);
        index = dataReader.readInt2();
        value = dataReader.readInt2();
    }

    /// 游戏操作中保存的数据
    // 单元格索引
    private int index;
    // 数据大小
    private int value;
}
