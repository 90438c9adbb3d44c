/*
 * Game canvas that stores the latest key code from press and repeat events. A polling loop reads
 * and clears it with consumeKey.
 */
package com.landevel.client.framework.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class KeyCanvas extends GameCanvas {
    private int lastKey;

    public KeyCanvas() {
        super(false);
        // -999 means no key is waiting. consumeKey returns it when no key arrived since its last
        // call.
        lastKey = -999;  // magic value: "no key pressed"
    }

    public final Graphics getCanvasGraphics() {
        return this.getGraphics();
    }

    public final void flushFrame() {
        this.flushGraphics();
    }

    public final void presentFrame() {
        this.flushGraphics();
    }

    protected final void keyRepeated(int keyCode) {
        this.lastKey = keyCode;
    }

    protected final void keyPressed(int keyCode) {
        System.out.println(keyCode);
        this.lastKey = keyCode;
    }

    /** Returns the last key that was pressed or repeated, then clears it. */
    public final int consumeKey() {
        int k = lastKey;
        lastKey = -999;
        return k;
    }
}
