/*
 * Per-player record of active flag, level, name, bonus, score and stage. TurnGame.nextPlayer skips
 * players whose active flag is false. Score only grows through addScore and is replaced only by
 * readState. writeState and readState share one field order.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.ByteBuffer;

public class PlayerState extends BaseObject {
  private boolean active = false;

  private int level = 0;
  private String name = "";
  private int bonus = 0;
  private int score = 0;
  private int stage = 0;

  public final boolean getActive() {
    return active;
  }
  public final void setActive(boolean active) {
    this.active = active;
  }

  public final int getLevel() {
    return level;
  }
  public final void setLevel(int level) {
    this.level = level;
  }

  public final String getName() {
    return name;
  }
  public final void setName(String name) {
    this.name = name;
  }

  public final void setBonus(int bonus) {
    this.bonus = bonus;
  }

  public final int getScore() {
    return score;
  }
  public final void addScore(int n) {
    score += n;
  }

  public final int getStage() {
    return stage;
  }
  public final void setStage(int stage) {
    this.stage = stage;
  }

  /**
   * Order: active, level, name, bonus, score, stage; readState reads the same sequence.
   */
  public void writeState(ByteBuffer bb) {
    bb.writeBoolean2  (active);
    bb.writeInt2      (level);
    bb.writeString    (name);
    bb.writeInt2      (bonus);
    bb.writeInt2      (score);
    bb.writeInt2      (stage);
  }

  public void readState(ByteBuffer bb) {
    active        = bb.readBoolean2();
    level         = bb.readInt2();
    name          = bb.readString();
    bonus         = bb.readInt2();
    score         = bb.readInt2();
    stage         = bb.readInt2();
  }

}
