package com.landevel.client.framework.model;

/**
 * Fixed table of computer opponents: each note is an opponent name and a flag that picks the
 * opponent's avatar preset (LevelModel.applyPreset: true gives preset 4, false preset 18).
 */
public final class NoteStore {

  private static final String[] NAMES = {
    "Alex", "Maria", "Victor", "Helen", "Oscar", "Nina", "Boris", "Laura",
    "Felix", "Sofia", "Hugo", "Clara", "Ivan", "Elena", "Marco", "Diana"
  };

  private static final boolean[] FLAGS = {
    false, true, false, true, false, true, false, true,
    false, true, false, true, false, true, false, true
  };

  public final int count() {
    return NAMES.length;
  }

  public final String getNote(int index) {
    return NAMES[index];
  }

  public final boolean hasNote(int index) {
    return FLAGS[index];
  }
}
