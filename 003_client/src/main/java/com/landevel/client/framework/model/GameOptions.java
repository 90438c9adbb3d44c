/*
 * Keeps a stage index and variant, mouse and sound switches, unlocked and won flags, a name, a
 * note and a tutorial-seen flag, and saves and loads them through a DataBuffer. The constructor
 * and reset give the same defaults except for the stage fields, which start at -1 and become 0 on
 * reset.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.BaseObject;

/*
 * This class holds current options.
 */

public class GameOptions extends BaseObject {
    private int stageIndex;
    private int stageVariant;
    private boolean soundEnabled;
    private boolean mouseEnabled;
    private boolean unlocked;
    private boolean won;
    private String name;
    private String note;
    private boolean tutorialSeen;

    public GameOptions() {
        stageIndex = -1;
        stageVariant = -1;
        mouseEnabled = true;
        soundEnabled = true;
        unlocked = false;
        won = false;
        name = "";
        note = "";
        tutorialSeen = true;
    }

    /**
     * read takes the fields in exactly this order, with mouse before sound and name between
     * unlocked and won, so any change to one method must be mirrored in the other.
     */
    public void write(DataBuffer buffer) {
        buffer.writeInt2(stageIndex);
        buffer.writeInt2(stageVariant);
        buffer.writeBoolean2(mouseEnabled);
        buffer.writeBoolean2(soundEnabled);
        buffer.writeBoolean2(unlocked);
        buffer.writeString(name);
        buffer.writeBoolean2(won);
        buffer.writeString(note);
        buffer.writeBoolean2(tutorialSeen);
    }

    public void read(DataBuffer buffer) {
        stageIndex = buffer.readInt2();
        stageVariant = buffer.readInt2();
        mouseEnabled = buffer.readBoolean2();
        soundEnabled = buffer.readBoolean2();
        unlocked = buffer.readBoolean2();
        name = buffer.readString();
        won = buffer.readBoolean2();
        note = buffer.readString();
        tutorialSeen = buffer.readBoolean2();
    }

    public void reset() {
        stageIndex = defaultStageIndex();
        stageVariant = defaultStageVariant();
        mouseEnabled = true;
        soundEnabled = true;
        unlocked = false;
        won = false;
        name = "";
        note = "";
        tutorialSeen = true;
    }

    public final void setMouseEnabled(boolean enabled) {
        mouseEnabled = enabled;
    }

    public final void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    public final void setUnlocked(boolean value) {
        unlocked = value;
    }

    /**
     * Clearing won also empties the note, so a note survives only while won stays true; setting
     * won to true leaves the note as it is.
     */
    public final void setWon(boolean value) {
        won = value;
        if (!won) {
            note = "";
        }
    }

    public final boolean isMouseEnabled() {
        return mouseEnabled;
    }

    public final boolean isSoundEnabled() {
        return soundEnabled;
    }

    public final boolean isUnlocked() {
        return unlocked;
    }

    public final boolean isWon() {
        return won;
    }

    public final void setName(String value) {
        name = value;
    }

    /**
     * Nothing here checks won, so a note set while won is false stays until the next
     * setWon(false).
     */
    public final void setNote(String value) {
        note = value;
    }

    public final String getName() {
        return name;
    }

    public final String getNote() {
        return note;
    }

    /**
     * Both defaults are static, so reset always calls these versions; a subclass can hide them,
     * but reset will not use its versions.
     */
    protected static int defaultStageIndex() {
        return 0;
    }

    protected static int defaultStageVariant() {
        return 0;
    }
}
