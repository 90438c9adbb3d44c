package com.landevel.client.framework.mrdframework.platform;

import com.landevel.client.framework.controller.GameController;
import com.landevel.client.framework.platform.GameMidlet;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Passes every argument straight to GameMidlet and adds no behaviour of its own.
 */
public final class MidletPlatform extends GameMidlet {
    public MidletPlatform(Display display, MIDlet midlet, GameController controller, int platformFeatures) {
        super(display, midlet, controller, platformFeatures);
    }
}
