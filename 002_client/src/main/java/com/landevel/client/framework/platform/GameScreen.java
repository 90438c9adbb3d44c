/*
 * Wraps a GameCanvas whose off-screen buffer is drawn through obtainGraphics and shown by either
 * flush method, while key press and repeat events store the latest key code for pollKey.
 */
package com.landevel.client.framework.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen extends GameCanvas {
    private int lastKey = -999;


    public GameScreen() {
        super(false);
    }


    public final Graphics obtainGraphics() {
        return getGraphics();
    }

    public final void flushFrame() {
        flushGraphics();
    }


    public final void presentFrame() {
        flushGraphics();
    }

    protected final void keyRepeated(int i) {
        lastKey = i;
    }

    protected final void keyPressed(int i) {
        System.out.println(i);
        lastKey = i;
    }

    /**
     * Hands out the stored key once and resets it to -999, so -999 means no key since the last
     * poll; of several keys between polls only the last survives.
     */
    public final int pollKey() {
        int key = lastKey;
        lastKey = -999;
        return key;
    }


}
