/*
 * Holds the state of one Sudoku game: the live board, a solved snapshot, per-cell player bit
 * masks, the cursor, counters and a stage number. doMove applies a MoveValue to the board and to
 * the mask of its cell, and revertMove undoes the last board change and counts it. setLevel and
 * loadBoard replace the board and reset the counters, then solve or solveSnapshot fill the
 * snapshot that hasValueAt compares against. isBoardSolved and isOver depend on stage, which other
 * code sets. writeState and readState stream all of this in one fixed order.
 */
package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.model.Game;
import com.landevel.client.framework.model.Move;
import com.landevel.client.framework.model.PlayerState;
import com.landevel.client.framework.tools.ByteBuffer;

// 游戏游戏过程数据（棋盘位置、填写情况、校验次数、提示次数等）
public final class SudokuGameModel extends Game {
    // 构造函数
    public SudokuGameModel() {
        // 生成默认棋盘
        board = new SudokuBoard(); snapshot = new SudokuBoard();
        // Both cursor values are -1 until setRow and setCol are called.
        cursorRow = - 1; cursorCol = - 1;
        // A board is generated at once, so a new model is never empty before setLevel or loadBoard
        // runs.
        board.generate(2);
        for (int i = 0; i < 81; i++) cellMasks[i] = 0;
    }

    // 应用一步操作
    public final void doMove(Move move) {
        // The base class handles the move first, then the board and mask are updated.
        super.doMove(move);
        // Only MoveValue moves are accepted. Any other Move type fails this cast with a
        // ClassCastException.
        MoveValue issued = (MoveValue)move;
        // A value of 0 erases: the bit at position rank is cleared from the cell mask, otherwise
        // it is set. Player 3 affects bit value 8.
        if (issued.getValue() == 0) {
            // 擦除
            cellMasks[issued.getIndex()] &= (~(1 << issued.getPlayer()));
            // For example, player 2 erasing from a mask of 5 (binary 101) leaves 1. Other players'
            // bits stay set.
            board.clearCell(issued.getIndex());
        } else {
            // 填充
            cellMasks[issued.getIndex()] |= (1 << issued.getPlayer());
            // Only the player's own bit is added. If player 0 fills a cell whose mask is 4, the
            // mask becomes 5.
            board.setCell(issued.getIndex(), issued.getValue());
        }
    }

    // 生成新的棋盘
    public final void setLevel(int attempts) {
        // A new board leaves the snapshot out of date, so changed is set again until solve
        // succeeds. The undo and check counters restart at zero.
        board.generate(attempts);
        changed = true; moveCount = 0; checkCount = 0;
    }

    // 读取棋盘时的状态更新函数
    public final void loadBoard(String initcode) {
        // Same reset as setLevel, but the board comes from a code string instead of being
        // generated.
        board.loadCode(initcode);
        changed = true; moveCount = 0; checkCount = 0;
    }

    // 将当前棋盘复制到快照并求解
    public final void solveSnapshot() { snapshot.copyFrom(board); snapshot.solve(); }

    /// 棋盘填写的逻辑判别函数
    // 判别快照中指定位置的数字是否为给定值
    public final boolean hasValueAt(int cell, int digit) {
        // Compares against the snapshot, not the live board, so it is only meaningful after solve
        // or solveSnapshot has filled the snapshot.
        return (snapshot.getDigitByIndex(cell) == digit);
    }

    // 阶段16时先标记全部数字，再判别棋盘是否完成
    public final boolean isBoardSolved() {
        // A copy, so the live board's digits stay editable until the check passes (150 then marks them).
        SudokuBoard boardBackup = new SudokuBoard(); boardBackup.copyFrom(board);
        // Only when stage is 16 are the copy's digits marked as given before the check. At any
        // other stage the copy is checked as it is.
        if (stage == 16) boardBackup.markAllGiven();
        return boardBackup.isSolved();
    }

    // 重置棋盘
    public final void resetBoard() { board.reset(); }

    // 标记棋盘上的全部数字
    public final void markAllGiven() { board.markAllGiven(); }

    // 设置特定的位置一个数字
    public final void setPencilMark(int col, int row, int digit,boolean on) { board.setPencilMark(col, row, digit, on); }

    // 求解当前棋盘，结果为0时将其作为快照
    public final int solve() {
        // The board is solved in place, and a result of 0 is the only case that refreshes the
        // snapshot.
        int result = board.solve();
        // When solve returns 0, snapshot becomes a copy of the board and changed is cleared.
        if (0 == result) { snapshot.copyFrom(board); changed = false; }
        return result;
    }

    // 棋盘是否有变化
    public final boolean isChanged() { return changed; }

    // 返回特定位置的候选数
    public final int getCellMask(int cell) { return cellMasks[cell]; }

    // 游戏状态判别
    public final boolean isOver() {
        // Stage 21 is the only value that ends the game.
        return (stage == 21) ? true : false;
    }

    // 是否合法
    public final boolean isSolvable() { return board.isSolvable(); }

    public final int getInitialStateCount() { return 4; }

    public final int getPlayerCount() { return 0; }

    // 寻找提示并计数
    public final int findHint(int[] outCol, int[] outRow, int[] outDigit) {
        // The counter rises on every call, whatever findHint returns, so getCheckCount reports the
        // number of hint requests.
        checkCount++; return board.findHint(outCol, outRow, outDigit);
    }

    /// 光标位置管理、输入次数管理和状态记录函数
    public final void setRow(int row) { cursorRow = row; }
    public final int getRow() { return cursorRow; }
    public final void setCol(int col) { cursorCol = col; }
    public final void setHintCount(int hints) { hintCount = hints; }
    public final int getHintCount() { return hintCount; }
    public final int getCol() { return cursorCol; }
    public final PlayerState createState() { return new Progress(); }
    public final Move createMove() { return new MoveValue(); }
    /**
     * Each undo restores the board and raises moveCount, so getUndoCount reports undos, not moves
     * made. Cell masks are not rolled back here.
     */
    protected final void revertMove(Move move) { board.undo(); moveCount++; }
    public final int getUndoCount() { return moveCount; }
    public final int getCheckCount() { return checkCount; }

    /// 保存与读取游戏状态
    /// (保存的数据依次为父类部分、游戏阶段、当前游戏界面，具体见各函数)
    public final void writeState(ByteBuffer dataWriter) {
        // The fields are written in this order: the base class part, stage, the board, 81 masks,
        // the cursor row and column, then hints, undos and checks. readState must read them in
        // exactly this order.
        super.writeState(dataWriter);
        dataWriter.writeInt2(stage);
        board.writeTo(dataWriter);
        // All 81 masks are written, including zero masks, so the record always has the same
        // length.
        for (int i = 0; i < 81; i++) dataWriter.writeInt2(cellMasks[i]);
        dataWriter.writeInt2(cursorRow); dataWriter.writeInt2(cursorCol);
        dataWriter.writeInt2(hintCount);dataWriter.writeInt2(moveCount);
        dataWriter.writeInt2(checkCount);
    }

    public final void readState(ByteBuffer buffer) {
        super.readState(buffer);
        stage = buffer.readInt2(); board.readFrom(buffer);
        for (int i = 0; i < 81; i++) cellMasks[i] = buffer.readInt2();
        cursorRow = buffer.readInt2(); cursorCol = buffer.readInt2();
        hintCount = buffer.readInt2(); moveCount = buffer.readInt2();
        checkCount = buffer.readInt2();
    }

    /// 游戏过程数据
    public SudokuBoard board;
    /**
     * The snapshot is refreshed only by solve, when it returns 0, and by solveSnapshot.
     */
    SudokuBoard snapshot;
    int cursorRow, cursorCol, hintCount, moveCount, checkCount;
    /**
     * One mask per cell, indexed 0 to 80. Bit n is set while player n's value is in that cell.
     */
    int[] cellMasks = new int[81];
    /**
     * True whenever the board has been replaced since the last successful solve.
     */
    boolean changed = true;

    // 游戏阶段信息
    public int stage;
}
