/*
 * MIDlet application that passes its display, MIDlet, controller and options unchanged to the base
 * constructor and adds no behaviour of its own.
 */
package com.landevel.client.framework.mrdframework.platform;

import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.platform.MidletApplication;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MrdPlatform extends MidletApplication
{
	public MrdPlatform(Display display, MIDlet midlet, Controller controller, int options) 
	{
		super(display, midlet, controller, options);
	}
}
