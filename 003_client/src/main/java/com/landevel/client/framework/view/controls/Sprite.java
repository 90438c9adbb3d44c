/*
 * A non-modal widget that paints its name into its bounds through the painter's aligned draw,
 * using its text alignment. The alignment starts at 9 and the name at "None". Forms use it as a
 * background and the menu as its cursor, whose name is also looked up as a texture for sizing.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.TextPainter;

public final class Sprite extends Widget {
    private String name;

    public Sprite() {
        initDefaults();
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    protected final void onPaint(TextPainter painter) {
        // The superclass paints first, and the name is drawn over that with the current alignment.
        super.onPaint(painter);

        Rect bounds = getBoundsRect();
        String imageName = getName();
        int alignment = getTextAlignment();

        painter.drawTextInRectAligned(bounds, imageName, alignment);
    }

    private void initDefaults() {
        int alignment = 9;
        this.setTextAlignment(alignment);

        boolean modal = false;
        this.setModal(modal);

        String name = "None";
        this.name = name;
    }
}
