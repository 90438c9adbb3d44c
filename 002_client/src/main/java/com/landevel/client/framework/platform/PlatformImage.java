/*
 * Holds an image path and decodes the MIDP Image lazily on the first draw or size query, drawing
 * with the Graphics given to setGraphics. load and release keep a use count: only a load made
 * while the count is 0 sets the path, and release drops the decoded image once the count reaches
 * 0.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.view.ImageResource;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlatformImage extends ImageResource {

	public PlatformImage() {
		loadBehavior = 0;
		image = null;
	}

	/**
	 * A first load with an empty path leaves the count at 0 and returns false, so a later load can
	 * still set a path.
	 */
	public final boolean load(String path) {
		if(loadBehavior == 0)
		{
			imageName = path;
		}
		if (imageName.length() > 0) {
			loadBehavior++;
		} if (loadBehavior > 0)
			return true;
		else
			return false;
	}

	/**
	 * Before any decode, returns 1 and leaves the count unchanged.
	 */
	public final int release() {
		if(image == null)
			return 1;
		loadBehavior--;
		if(loadBehavior <= 0)
		{
			image = null;
			loadBehavior = 0;
		}
		return loadBehavior;
	}

	public final void drawAtPoint(Point point) {
		if(image == null)
			decodeImage();
		graphics.drawImage(image, point.getX(), point.getY(), 20);
	}

	public final void drawAtXY(int i, int j) {
		if(image == null)
			decodeImage();
		graphics.drawImage(image, i, j, 20);
	}

	public final int getWidth() {
		if(image == null)
			decodeImage();
		return imageWidth;
	}

	public final int getHeight() {
		if(image == null)
			decodeImage();
		return imageHeight;
	}

	public final void setGraphics(Graphics g)
	{
		graphics = g;
	}

	/**
	 * On failure the image stays null, so the next draw or size call tries to decode again, and
	 * the sizes keep their last values.
	 */
	private void decodeImage()
	{
		try
		{
			image = Image.createImage(imageName);
			imageWidth = image.getWidth();
			imageHeight = image.getHeight();	
		}
		catch(Exception e)
		{
			Log.log("Error creating platform image: " + imageName + " ->" + e);
		}
	}

	private int loadBehavior;
	private Image image;
	private Graphics graphics;
	
    protected int imageWidth;
    protected int imageHeight;

	private String imageName;
}
