package com.landevel.client.framework.platform;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.view.MediaResource;

/**
 * Platform specific image resource.
 */
public final class PlatformImage extends MediaResource {
    protected int imageWidth;
    protected int imageHeight;
    private Image image;
    private Graphics graphics;
    private int refCount;
    private String path;

    public PlatformImage() {
        refCount = 0;
        image = null;
    }

    /**
     * Stores the image path on first use and counts a reference to it.
     */
    public final boolean hasFeature(String path) {
        if (refCount == 0)
            this.path = path;
        if (this.path.length() > 0)
            refCount++;

        if (refCount > 0)
            return true;
        else
            return false;
    }

    /**
     * Releases one reference and drops the image when none are left.
     * Returns the remaining count, or 1 if no image is loaded.
     */
    public final int release() {
        if (this.image == null)
            return 1;

        this.refCount--;
        if (this.refCount <= 0) {
            this.image = null;
            this.refCount = 0;
        }
        return this.refCount;
    }

    /**
     * Draw the image on the screen at the given point, anchored at its upper
     * left corner.
     */
    public final void drawAt(Point point) {
        if (image == null)
            loadImage();

        graphics.drawImage(this.image, point.getX(), point.getY(), Graphics.TOP | Graphics.LEFT);
    }

    public final void drawAt(int x, int y) {
        if (image == null)
            loadImage();
        graphics.drawImage(this.image, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** Returns the image width, loading the image if needed. */
    public final int getWidth() {
        if (this.image == null)
            loadImage();
        return this.imageWidth;
    }

    /** Returns the image height, loading the image if needed. */
    public final int getLength() {
        if (this.image == null)
            loadImage();
        return this.imageHeight;
    }

    public final void setGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    private void loadImage() {
        try {
            image = Image.createImage(this.path);
            imageWidth = image.getWidth();
            imageHeight = image.getHeight();
        }
        catch (Exception e) {
            Logger.log("Error creating platform image: " + this.path + " ->" + e);
        }
    }
}
