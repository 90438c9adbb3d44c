/*
 * Holds flags as bits of one long: setFlag and updateFlag OR in or clear a mask, and hasFlag is
 * true only when every bit of the mask is set, so a zero mask always tests true.
 */
package com.landevel.client.framework.tools;

public final class BitFlags extends BaseObject {
    private long bits;

    public BitFlags() {
        clearBits();
    }


    private void clearBits() {
        bits = 0;
    }

    public final void setFlag(int flag) {
        updateFlag(flag, true);
    }


    public final void updateFlag(int flag, boolean set) {
        if (set) {
            bits = bits | (long) flag;
        } else {
            clearFlag(flag);
        }
    }

    private void clearFlag(int flag) {
        bits = bits & (long) ~flag;
    }


    public final boolean hasFlag(int flag) {
        if ((bits & flag) == flag) {
            return true;
        } else {
            return false;
        }
    }
}
