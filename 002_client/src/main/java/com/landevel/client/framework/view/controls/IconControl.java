/*
 * Non-modal widget that draws an image by name at a fixed origin of (0, 0), with priority 9.
 * Setting the name resizes the region to the image's width and height. The name "None" means no
 * image: it is the initial value, and the region is left unchanged for it, though drawContent
 * still passes the name to the renderer.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.TextRenderer;

public final class IconControl extends Widget {
    public IconControl() {
        this.offset = new Point(0, 0);
        this.iconName = "None";
        this.setModal(false);
    }
    public final void setIconName(final String newIconName) {
        this.iconName = newIconName;
        this.updateBounds();
    }
    @Override
    protected final void drawContent(final TextRenderer textRenderer) {
        super.drawContent(textRenderer);
        textRenderer.drawTextAt(this.offset, this.iconName, 9);
    }
    // Sizes the control to the loaded image.
    private void updateBounds() {
        // The guard keeps the placeholder name away from the bitmap lookup. Any other name is
        // fetched from the screen manager again on every call, and the region always keeps its
        // origin at the offset.
        if (!this.iconName.equals("None")) {
            final ImageResource load = Game.getScreenManager().getBitmap(this.iconName);
            // The width comes from the image's width and the height from its height.
            this.setRegion(new Rect(this.offset, new Size(load.getWidth(), load.getHeight())));
        }
    }
    private Point offset;
    private String iconName;
}
