/*
 * Base of a single move: it records the player who made it and serializes that index, and
 * subclasses add their own fields and a copy that Game.doMove stores.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;

public abstract class Move extends BaseObject {
  protected int player;

  public Move() {
  }
  public abstract Move copy();

  public final void setPlayer(int p) {
    player = p;
  }

  public void writeState(ByteBuffer bb) {
    bb.writeInt2(player);
  }

  public void readState(ByteBuffer bb) {
    player = bb.readInt2();
  }

}
