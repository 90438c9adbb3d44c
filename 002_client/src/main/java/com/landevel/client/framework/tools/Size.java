/*
 * Mutable width and height pair that is zero by zero by default; setSize changes both values in
 * one call.
 */
package com.landevel.client.framework.tools;

public final class Size {
    private int width = 0;
    private int height = 0;

    public Size() {
    }

    /**
     * No range check is made, so negative sizes are stored as given.
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
