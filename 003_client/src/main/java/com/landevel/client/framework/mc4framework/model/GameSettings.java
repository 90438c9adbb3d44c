/*
 * Keeps one profile's per-game settings and serializes them after the counter data inherited from
 * CounterModel. The constructor calls reset, which puts every field back to its default and
 * empties the choices list. writeState and readState exchange these fields only when isRegistered
 * holds, and they use one fixed order, so a buffer written by one must be read by the other with
 * the same registration state. Choices are kept as a list of Boolean flags indexed by choice
 * number.
 */
package com.landevel.client.framework.mc4framework.model;

import com.landevel.client.framework.mrdframework.model.CounterModel;
import com.landevel.client.framework.tools.ByteBuffer;

import java.util.Vector;

/**
 * Holds game settings.
 */
public class GameSettings extends CounterModel {

    private int mode;
    private int seed;
    private int round;
    private int timeLimit;
    private int level;
    private int score2;
    private boolean enabled;
    private boolean locked;
    
    /**
     * Boolean flags, one per choice index; entries that exist only because selectChoice padded the
     * list are false.
     */
    private Vector choices = new Vector();

    public GameSettings() {
            reset();
    }
        
    /**
     * The fields below are written only when isRegistered() holds, after the base data. readState
     * must read them back in exactly this order.
     */
    public void writeState(ByteBuffer buffer) {
        super.writeState(buffer);
        
        if (isRegistered()) {
            buffer.writeInt2(mode);
            buffer.writeInt2(round);
            buffer.writeInt2(timeLimit);
            buffer.writeInt2(level);
            buffer.writeInt2(score2);
            buffer.writeBoolean2(enabled);
            buffer.writeBoolean2(locked);
            buffer.writeInt2(seed);
            
            // The count goes first so readState knows how many flags follow; an empty list writes
            // just a zero count.
            buffer.writeInt2(choices.size());
            int i;
            for (i = 0; i < choices.size(); i++) {
                buffer.writeBoolean2(((Boolean) choices.elementAt(i)).booleanValue());
            }
        }
    }

    public void readState(ByteBuffer buffer) {
        super.readState(buffer);
        
        if (isRegistered()) {
            mode = buffer.readInt2();
            round = buffer.readInt2();
            timeLimit = buffer.readInt2();
            level = buffer.readInt2();
            score2 = buffer.readInt2();
            enabled = buffer.readBoolean2();
            locked = buffer.readBoolean2();
            seed = buffer.readInt2();
            
            // Cleared first so that reading into an existing object replaces the flags instead of
            // appending to them.
            choices.removeAllElements();
            int i = 0;
            int count = buffer.readInt2();
            boolean value;
            for (i = 0; i < count; i++) {
                value = buffer.readBoolean2();
                choices.addElement(new Boolean(value));
            }
        }
    }
    
    public final void reset() {
        super.reset();
        
        mode = 0;
        seed = 0;
        round = 0;
        // Defaults to 1400, the only field that reset does not set to zero or false.
        timeLimit = 1400;
        level = 0;
        score2 = 0;
        enabled = false;
        locked = false;

        try {
            // Guarded so a reset with no list yet does not fail; any exception here is printed and
            // swallowed rather than thrown.
            if (choices != null) {
                choices.removeAllElements();
            }
        } catch (Exception ex) {
            System.out.println("civError : " + ex.toString());
        }

    }
    public final void setMode(final int value) {
        mode = value;
    }
    public final void setLevel(final int value) {
        level = value;
    }
    public final void setScore2(final int value) {
        score2 = value;
    }
    public final void setEnabled(final boolean value) {
        enabled = value;
    }
    public final void setLocked(final boolean value) {
        locked = value;
    }
    public final void selectChoice(final int index) {
        // Pads with false until the index exists, so selectChoice(2) on an empty list gives
        // [false, false, true]; a negative index throws ArrayIndexOutOfBoundsException from
        // setElementAt.
        while (choices.size() - 1 < index) {
            choices.addElement(new Boolean(false));
        }
        choices.setElementAt(new Boolean(true), index);
    }
    public final int getTimeLimit() {
        return timeLimit;
    }
    public final int getLevel() {
        return level;
    }
    public final int getScore2() {
        return score2;
    }
    public final boolean isEnabled() {
        return enabled;
    }
    public final boolean isLocked() {
        return locked;
    }
    /**
     * Drops every choice made so far, so the next selectChoice starts an empty list.
     */
    public final void clearChoice() {
        choices.removeAllElements();
    }
    public final int getSeed() {
        return seed;
    }
    public final void setSeed(final int value) {
        this.seed = value;
    }
}
