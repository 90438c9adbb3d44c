/*
 * Holds two two-element int arrays and an index that nothing here changes, so getIndex always
 * returns 0.
 */
package com.landevel.client.framework.model;

public final class DualSlotState {
    private final int[] primary;
    private final int[] secondary;
    private int index;

    public DualSlotState() {
        primary = new int[2];
        secondary = new int[2];
        index = 0;

        for (int i = 0; i < 2; ++i) {
            primary[i] = 0;
        }

        for (int i = 0; i < 2; ++i) {
            secondary[i] = 0;
        }

        secondary[1] = 29627;
    }

    /**
     * setPrimary writes only slot 1 of primary and setSecondary only slot 0 of secondary; the
     * other slots keep their constructor values.
     */
    public final void setPrimary(int value) {
        primary[1] = value;
    }

    public final void setSecondary(int value) {
        secondary[0] = value;
    }

    public final int getIndex() {
        return index;
    }

    public static boolean isEnabled() {
        return true;
    }
}
