/*
 * Keeps bit flags in a long and sets, clears and tests them by mask, like the int-based flag set.
 */
package com.landevel.client.framework.tools;

public final class LongFlags extends BaseObject {
    /*
     * 
     * 
     * OBJECT MEMBERS
     */

    private long flags;

    /*
     * 
     * 
     * CREATORS
     */

    public LongFlags() {
        this.clearAll();
    }

    /*
     * 
     * 
     * MANIPULATORS
     */

    private void clearAll() {
        flags = 0L;
    }

    public final void set(int flag) {
        setFlag(flag, true);
    }

    public final void setFlag(int flag, boolean b) {
        // The int mask is widened with sign extension. A mask with bit 31 set, such as 0x80000000,
        // therefore also sets bits 32 to 63.
        if (b)
            this.flags |= flag;
        else
            clearFlag(flag);
    }

    /**
     * clearFlag is private here, so callers clear bits through setFlag(flag, false).
     */
    private void clearFlag(int flag) {
        this.flags &= ~flag;
    }

    public final boolean hasFlag(int flag) {

        if ((this.flags & flag) == flag)
            return true;
        else
            return false;
    }
}
