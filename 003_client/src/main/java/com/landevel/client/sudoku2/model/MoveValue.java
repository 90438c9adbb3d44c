package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.model.Move;
import com.landevel.client.framework.tools.ByteBuffer;

/** 游戏过程中的状态数据
 * 保存上一步操作需要的数据以供undo函数使用
*/
public final class MoveValue extends Move {

    public MoveValue() { }
    /**
     * Used by copy() to duplicate player, index and value into a new entry.
     */
    private MoveValue(MoveValue original) {
        player = original.player;
        index = original.index;
        value = original.value;
    }
    /**
     * The first argument becomes the player (seat), which SudokuGameModel.doMove uses as a bit position in
     * the cell mask.
     */
    public MoveValue(int level, int Index, int CValue) {
        player = level;
        index = Index;
        value = CValue;
    }

    // 单元格索引
    public final void setIndex(int i) { index = i; }
    public final int getIndex() { return index; }
    // 填写数字
    public final void setValue(int value) { this.value = value; }
    public final int getValue() { return value; }
    // The seat that made the move.
    public final int getPlayer() { return player; }

    // 复制（构造函数形态）
    public final Move copy() { return new MoveValue(this); }

    // 写入单元移动
    public final void writeState(ByteBuffer dataWriter) {
        // Base state is written first, then index and value. readState reads them in the same
        // order.
        super.writeState(dataWriter);
        dataWriter.writeInt2(index);
        dataWriter.writeInt2(value);
    }

    // 读取单元移动
    public final void readState(ByteBuffer dataReader) {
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
