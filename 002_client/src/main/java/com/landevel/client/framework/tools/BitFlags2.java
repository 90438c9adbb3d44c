/*
 * Keeps a set of bit flags in one int that starts at zero. add and setFlag(…, true) OR bits in,
 * remove and setFlag(…, false) clear them, and contains tests them.
 */
package com.landevel.client.framework.tools;

public final class BitFlags2 extends BaseObject {

    private int flags;

    public BitFlags2() {
        this.reset();
    }

    private void reset() {
        this.flags = 0;
    }

    public final void add(int flag) {
        this.setFlag(flag, true);
    }

    public final void setFlag(int i, boolean flag) {
        if (flag) this.flags |= i;
        else this.remove(i);
    }

    public final void remove(int i) {
        this.flags = this.flags & (~i);
    }

    /**
     * True only when every bit of i is set, so contains(0) is always true and contains(5) needs
     * both bit 1 and bit 4.
     */
    public final boolean contains(int i) {
        if ((this.flags & i) == i) {
            return true;
        }
        else return false;
    }
}
