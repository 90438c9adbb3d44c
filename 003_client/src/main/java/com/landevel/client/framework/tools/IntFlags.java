/*
 * Keeps a set of bit flags in one int. Each flag argument is a mask, so one call can set, clear or
 * test several bits.
 */
package com.landevel.client.framework.tools;

public final class IntFlags extends BaseObject {
    /*
     * 
     * 
     * OBJECT MEMBERS
     */

    private int flags;

    /*
     * 
     * 
     * CREATORS
     */

    public IntFlags() {
        this.clearAll();
    }

    /*
     * 
     * 
     * MANIPULATORS
     */

    private void clearAll() {
        flags = 0;
    }

    public final void set(int flag) {
        setFlag(flag, true);
    }

    public final void setFlag(int flag, boolean b) {
        if (b)
            this.flags |= flag;
        else
            clearFlag(flag);
    }

    public final void clearFlag(int flag) {
        this.flags &= ~flag;
    }

    public final boolean hasFlag(int flag) {

        // True only if every bit of the mask is set. A mask of 0 therefore always counts as
        // present.
        if ((this.flags & flag) == flag)
            return true;
        else
            return false;
    }
}
