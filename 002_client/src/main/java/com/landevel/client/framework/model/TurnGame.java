/*
 * Adds turn order to Game: a current player index that nextPlayer moves to the next state marked
 * active, a round counter, and an optional delay timer started at each turn change. The delay is
 * off when delaySeconds is -1. The turn fields are serialized after the base game state.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.Timer;

public abstract class TurnGame extends Game {
  private int roundCount;
  private int currentPlayer;
  private int delaySeconds;
  private Timer delayTimer;

  public TurnGame() {
    delayTimer    = new Timer();
    roundCount    = 0;
    currentPlayer = -1;
    delaySeconds  = 0;
  }

  public void reset() {
    super.reset();

    roundCount    = 0;
    delaySeconds  = -1;
    currentPlayer = -1;

    delayTimer.stop();
  }

  /**
   * The player is stamped before the base class copies the move, so the stored copy carries it.
   */
  public void doMove(Move move) {
    move.setPlayer(currentPlayer);
    super.doMove(move);
  }

  /**
   * Searches forward with wrap-around. With 3 states, current player 0 and state 1 inactive, c
   * goes to 1 and is skipped, then to 2, which becomes current. Starting from -1, the first check
   * is state 0. If no state is active, the current player becomes -1. roundCount grows on every
   * call.
   */
  public final void nextPlayer() {
    roundCount++;

    int c, playerCount;

    c = currentPlayer;
    playerCount = getStateCount();

    for (int i = 0; i < playerCount; i++) {
      c++;
      if (isStateActive(c % playerCount)) {
        currentPlayer = c % playerCount;

        if (delaySeconds != -1) {
          delayTimer.start(1000*delaySeconds);
        }

        return;
      }
    }

    currentPlayer = -1;
  }

  public final boolean isStateActive(int index) {
    return getState(index).getActive();
  }

  public final void setCurrentPlayer(int index) {
    currentPlayer = index;
  }

  public final int getCurrentPlayer() {
    return currentPlayer;
  }

  public final PlayerState getCurrentState() {
    return getState(currentPlayer);
  }

  public final void setDelaySeconds(int seconds) {
    delaySeconds = seconds;
  }

  public void writeState(ByteBuffer bb) {
    super.writeState(bb);
    bb.writeInt2(roundCount);
    bb.writeInt2(currentPlayer);
    delayTimer.saveState(bb);
  }

  public void readState(ByteBuffer bb) {
    super.readState(bb);
    roundCount    = bb.readInt2();
    currentPlayer = bb.readInt2();
    delayTimer.loadState(bb);
  }

}
