/*
 * Abstract image that reports its size and a release count. load returns false unless a subclass
 * overrides it.
 */
package com.landevel.client.framework.view;

public abstract class ImageResource {


    public abstract int getWidth();

    public abstract int release();

    public abstract int getHeight();

    public boolean load(String fileName) {
        return false;
    }
}
