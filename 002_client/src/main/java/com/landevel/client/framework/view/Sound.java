/*
 * Abstract sound that a subclass loads from a name and then plays.
 */
package com.landevel.client.framework.view;

public abstract class Sound {
    public abstract boolean load(String lobbySounds);

    public abstract void play();
}
