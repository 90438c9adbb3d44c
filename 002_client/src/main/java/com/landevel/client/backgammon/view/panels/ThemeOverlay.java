/*
 * Draws one optional bitmap into a rectangle set by addShape, but only while shown. setSkin loads
 * the bitmap by name from the screen manager, and the name "None" means no bitmap.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.TextRenderer;

public class ThemeOverlay {
	boolean visible;
	ImageResource overlay = null;
	String skinName;
	Rect shapes = new Rect();

	public final void show() {
		visible = true;
	}

	public final void hide() {
		visible = false;
	}

	public final boolean isVisible() {
		return visible;
	}

	public final void draw(TextRenderer textrenderer) {
		if (!visible || overlay == null) {
			return;
		}
		// Drawing happens only with both a shown overlay and a loaded bitmap, so a hidden overlay
		// or the "None" skin draws nothing.
		textrenderer.alignRect(shapes, overlay, 32);
	}

	public final void setSkin(String s) {
		// A repeated name skips the bitmap lookup. Because the constructor sets "None", calling
		// setSkin("None") first leaves overlay null. s must not be null, since equals is called on
		// it.
		if (s.equals(skinName)) {
			return;
		}
		skinName = s;
		overlay = skinName.equals("None") ? null : Game.getScreenManager().getBitmap(skinName);
	}

	public final void addShape(int i, int j, int k, int l) {
		// Replaces the single rectangle rather than adding another, despite the plural field name.
		shapes.setPositionAndSize(new Point(i, j), new Size(k, l));
	}

	public final Rect getShapes() {
		return shapes;
	}

	public ThemeOverlay() {
		skinName = "None";
		visible = false;
	}
}
