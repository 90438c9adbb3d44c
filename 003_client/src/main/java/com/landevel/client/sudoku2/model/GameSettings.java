package com.landevel.client.sudoku2.model;

import com.landevel.client.framework.model.GameOptions;
import com.landevel.client.framework.tools.ByteBuffer;

/**
 * The sudoku options, kept with the shared options record: allow illegal moves
 * (isAllowIllegalMoves), automatic pencil marks (isAutoPencilMarks), show the cursor (isShowCursor), and
 * the last new-game choice (board type, difficulty, board code). The names are the callers'; the
 * sound flag itself stays GameOptions' own.
 */
public final class GameSettings extends GameOptions {

    public final boolean isAllowIllegalMoves() { return illegalMoves; }
    public final void setAllowIllegalMoves(boolean value) { illegalMoves = value; }
    public final boolean isAutoPencilMarks() { return autoPencilMarks; }
    public final void setAutoPencilMarks(boolean value) { autoPencilMarks = value; }
    public final boolean isShowCursor() { return showCursor; }
    public final void setShowCursor(boolean value) { showCursor = value; }

    public final Setting getSelection() { return selection; }

    // mode 0 random board at level, 1 board from code, 2 custom (empty) board.
    public final void select(int mode, int level, String code) {
        selection.mode = mode; selection.level = level; selection.text = code;
    }

    public final void writeState(ByteBuffer buffer) {
        super.writeState(buffer);
        // readState reads the same fields in the same order.
        buffer.writeBoolean2(illegalMoves);
        buffer.writeBoolean2(autoPencilMarks);
        buffer.writeBoolean2(showCursor);
        buffer.writeInt2(selection.mode);
        buffer.writeInt2(selection.level);
        buffer.writeString(selection.text);
    }

    public final void readState(ByteBuffer buffer) {
        super.readState(buffer);
        illegalMoves = buffer.readBoolean2();
        autoPencilMarks = buffer.readBoolean2();
        showCursor = buffer.readBoolean2();
        selection.mode = buffer.readInt2();
        selection.level = buffer.readInt2();
        selection.text = buffer.readString();
    }

    // Defaults match what online play forces (illegal moves on, automatic marks off); the cursor
    // is shown, as the keys move it.
    public final void reset() {
        super.reset();
        illegalMoves = true;
        autoPencilMarks = false;
        showCursor = true;
        selection = new Setting();
    }

    private boolean illegalMoves, autoPencilMarks, showCursor;
    private Setting selection = new Setting();
}
