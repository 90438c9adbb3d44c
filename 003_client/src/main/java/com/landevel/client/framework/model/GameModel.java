/*
 * Abstract game state made of a list of units from the subclass's createUnit, a history of moves,
 * a list of undone moves, a stored index and a play timer. doMove records a copy of each move and
 * empties the undone list. undo moves the last move to the undone list after revertLastMove lets
 * the subclass roll back its own state. write and read handle units, index, timer, moves and
 * undone moves in that fixed order, and read rebuilds each object through the factory methods
 * before it reads its fields.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.Timer;

import java.util.Vector;

/*
 * Game Model
 */

public abstract class GameModel extends BaseObject {
    private Vector units;
    private Vector moves;
    private Vector undoneMoves;
    private int currentIndex;
    private Timer timer;

    public GameModel() {
        units = new Vector();
        moves = new Vector();
        undoneMoves = new Vector();
        // Starts at -1; only read changes it, and write saves it unchanged.
        currentIndex = -1;
        timer = new Timer();
    }

    /**
     * Restarts the timer and clears both move lists, but keeps the units and currentIndex.
     */
    public final void reset() {
        resetTimer();
        clearMoves();
        clearUndoneMoves();
    }

    public void doMove(RankedEntry move) {
        Assert.assertTrue(!isFinished(), "Game->DoMove()");
        // A new move empties the undone list, so undone moves do not survive the next doMove.
        clearUndoneMoves();
        moves.addElement(move.copy());
    }

    /**
     * With no moves, elementAt(-1) throws and the catch leaves both lists untouched. The last move
     * is fetched before revertLastMove and moved between the lists only after that call returns,
     * so a failing revert keeps the move in the history.
     */
    public final void undo() {
        try {
            RankedEntry move = (RankedEntry) moves.elementAt(moves.size() - 1);
            revertLastMove();
            undoneMoves.addElement(move);
            moves.removeElementAt(moves.size() - 1);
        } catch (Exception e) {
        }

    }

    public abstract boolean isFinished();

    protected abstract void revertLastMove();

    public final void fillUnits() {
        int count = getInitialUnitCount();

        for (int i = 0; i < count; ++i) {
            addUnit();
        }

    }

    public final int addUnit() {
        units.addElement(createUnit());
        return units.size() - 1;
    }

    public final void clearUnits() {
        units.removeAllElements();
    }

    public final ResourceStock getUnit(int index) {
        // An index of -1 maps to the first unit; any other out-of-range index makes elementAt
        // throw.
        return (ResourceStock) units.elementAt(index == -1 ? 0 : index);
    }

    public final int getUnitCount() {
        return units.size();
    }

    public final int countDone() {
        int count = 0;

        for (int i = 0; i < getUnitCount(); ++i) {
            if (getUnit(i).isDone()) {
                ++count;
            }
        }

        return count;
    }

    public abstract int getMaxMoves();

    public final void resetTimer() {
        timer.startHeld();
    }

    public final int getElapsedSeconds() {
        // The cast binds to getElapsed() before the integer division, so an elapsed value of 61500
        // gives 61 seconds.
        return (int) timer.getElapsed() / 1000;
    }

    public final void pauseTimer() {
        timer.pause();
    }

    public final void resumeTimer() {
        timer.resume();
    }

    public final boolean isTimerPaused() {
        return timer.isPaused();
    }

    /**
     * Each list is preceded by its size, which read uses as its loop count.
     */
    public void write(DataBuffer buffer) {
        buffer.writeInt2(units.size());

        for (int i = 0; i < units.size(); ++i) {
            ResourceStock unit = (ResourceStock) units.elementAt(i);
            unit.write(buffer);
        }

        buffer.writeInt2(currentIndex);
        timer.save(buffer);
        buffer.writeInt2(moves.size());

        for (int i = 0; i < moves.size(); ++i) {
            RankedEntry move = (RankedEntry) moves.elementAt(i);
            move.write(buffer);
        }

        buffer.writeInt2(undoneMoves.size());

        for (int i = 0; i < undoneMoves.size(); ++i) {
            RankedEntry move = (RankedEntry) undoneMoves.elementAt(i);
            move.write(buffer);
        }

    }

    public void read(DataBuffer buffer) {
        // Clearing first makes a load replace the current lists instead of appending to them.
        clearUnits();
        clearMoves();
        clearUndoneMoves();

        int unitCount = buffer.readInt2();

        for (int i = 0; i < unitCount; ++i) {
            ResourceStock unit = createUnit();
            units.addElement(unit);
            unit.read(buffer);
        }

        currentIndex = buffer.readInt2();
        timer.load(buffer);
        int moveCount = buffer.readInt2();

        for (int i = 0; i < moveCount; ++i) {
            RankedEntry move = createMove();
            moves.addElement(move);
            move.read(buffer);
        }

        int undoneCount = buffer.readInt2();

        for (int i = 0; i < undoneCount; ++i) {
            RankedEntry move = createMove();
            undoneMoves.addElement(move);
            move.read(buffer);
        }

    }

    public abstract int getInitialUnitCount();

    protected abstract ResourceStock createUnit();

    protected abstract RankedEntry createMove();

    public final ResourceStock getUnitAt(int index) {
        return getUnit(index);
    }

    private void clearMoves() {
        moves.removeAllElements();
    }

    private void clearUndoneMoves() {
        undoneMoves.removeAllElements();
    }
}
