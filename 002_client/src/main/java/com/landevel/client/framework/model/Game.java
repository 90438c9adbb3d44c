/*
 * Base model of one game: a list of player states, a history of played moves with a separate list
 * of undone moves, a play timer and an active index. doMove appends a copy of each move. undoMove
 * hands the last move to the subclass's revertMove and then moves it onto the undone list.
 * writeState and readState serialize states, active index, timer, moves and undone moves in that
 * order, and readState rebuilds each element through the createState and createMove factories.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.Timer;

import java.util.Vector;

public abstract class Game extends BaseObject {
  private int activeIndex;
  private Vector states     = new Vector();
  private Vector moves      = new Vector();
  private Vector undoMoves  = new Vector();
  private Timer timer       = new Timer();

  public Game() {
    activeIndex = -1;
  }

  public abstract int getInitialStateCount();

  protected void onActiveIndexChanged() {
  }

  public void reset() {
    resetTimer();
    clearMoves();
    clearUndone();
  }

  public abstract boolean isOver();

  /**
   * Undone moves are discarded once a new move is played. A copy is stored, so the caller may
   * reuse or change its Move object afterwards.
   */
  public void doMove(Move move) {
    Assert.assertTrue(!isOver(), "Game->DoMove()");

    clearUndone();
    moves.addElement(move.copy());
  }

  public final void undoMove() {
    // revertMove runs before the lists change, so if it throws, the move stays in the history. On
    // an empty history elementAt(-1) throws, and the catch turns the call into a no-op.
    try {
      Move move = (Move)moves.elementAt(moves.size() - 1);
      revertMove(move);
      undoMoves.addElement(move);
      moves.removeElementAt(moves.size() - 1);
    }
    catch (Exception e) {
    }
  }

  public final int getMoveCount() {
    return moves.size();
  }

  public final Move getMove(int index) {
    Assert.assertTrue(index < moves.size(), "Game->GetMove()");
    return (Move)moves.elementAt(index);
  }

  public final void clearHistory() {
    clearMoves();
    clearUndone();
  }

  protected abstract void revertMove(Move move);

  /**
   * Called once by AppModel.createGame after construction; each call appends getInitialStateCount
   * more states.
   */
  public final void initStates() {
    int i, stateCount;

    stateCount = getInitialStateCount();

    for (i = 0; i < stateCount; i++) {
      addState();
    }
  }

  public final int addState() {
    states.addElement(createState());
    return states.size() - 1;
  }

  public final void clearStates() {
    states.removeAllElements();
  }

  public final PlayerState getState(int index) {
    // An index of -1 maps to state 0, so "no current player" still returns the first state.
    return (PlayerState)states.elementAt(index == -1 ? 0 : index);
  }

  public final int getStateCount() {
    return states.size();
  }

  public abstract int getPlayerCount();

  public final void resetTimer() {
    timer.restart();
  }

  public final int getElapsedSeconds() {
    // The cast applies before the division, so an elapsed value of 2500 gives 2 seconds.
    return (int)timer.getElapsed()/1000;
  }

  /** Stops the play clock (timer.pause); the elapsed time is kept. */
  public final void pauseTimer() {
    timer.pause();
  }

  /** Lets the play clock run on from where pauseTimer stopped it (timer.resume). */
  public final void resumeTimer() {
    timer.resume();
  }

  /** True while the play clock is stopped (timer.isPaused). */
  public final boolean isTimerPaused() {
    return timer.isPaused();
  }

  public void writeState(ByteBuffer bb) {
    PlayerState state;
    Move move;
    int i;

    bb.writeInt2(states.size());
    for (i = 0; i < states.size(); i++) {
      state = (PlayerState)states.elementAt(i);
      state.writeState(bb);
    }

    bb.writeInt2(activeIndex);
    timer.saveState(bb);

    bb.writeInt2(moves.size());
    for (i = 0; i < moves.size(); i++) {
      move = (Move)moves.elementAt(i);
      move.writeState(bb);
    }

    bb.writeInt2(undoMoves.size());
    for (i = 0; i < undoMoves.size(); i++) {
      move = (Move)undoMoves.elementAt(i);
      move.writeState(bb);
    }
  }

  /**
   * Everything is cleared first so that loading replaces the current game instead of appending to
   * it. Each element is added to its list before it reads its own fields.
   */
  public void readState(ByteBuffer bb) {
    int i, moveCount, stateCount;
    Move move;
    PlayerState state;

    clearStates();
    clearMoves();
    clearUndone();

    stateCount = bb.readInt2();
    for (i = 0; i < stateCount; i++) {
      state = createState();
      states.addElement(state);
      state.readState(bb);
    }

    activeIndex = bb.readInt2();
    timer.loadState(bb);

    moveCount = bb.readInt2();
    for (i = 0; i < moveCount; i++) {
      move = createMove();
      moves.addElement(move);
      move.readState(bb);
    }

    moveCount = bb.readInt2();
    for (i = 0; i < moveCount; i++) {
      move = createMove();
      undoMoves.addElement(move);
      move.readState(bb);
    }
  }

  protected abstract PlayerState createState();
  protected abstract Move createMove();

  /**
   * Subclasses react through onActiveIndexChanged, which runs after the new value is stored.
   */
  public final void setActiveIndex(int index) {
    activeIndex = index;
    onActiveIndexChanged();
  }

  public final int getActiveIndex() {
    return activeIndex;
  }

  private void clearMoves() {
    moves.removeAllElements();
  }

  private void clearUndone() {
    undoMoves.removeAllElements();
  }

}
