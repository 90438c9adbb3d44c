package com.landevel.client.framework.mrdframework.platform;

import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.platform.MidletApplication;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Passes every argument straight to MidletApplication (the platform host both games share) and
 * adds no behaviour of its own.
 */
public final class MidletPlatform extends MidletApplication {
    public MidletPlatform(Display display, MIDlet midlet, Controller controller, int platformFeatures) {
        super(display, midlet, controller, platformFeatures);
    }
}
