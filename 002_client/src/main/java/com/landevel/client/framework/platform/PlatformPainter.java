/*
 * Draws for the framework through the MIDP Graphics and GameCanvas passed to the constructor. Text
 * is drawn with the Font2 installed by applyState, which must be a FontLoader because every text
 * method casts to it. setColor records the color that drawStyled uses, and render presents the
 * frame through GameScreen.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.Font2;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.TextRenderer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class PlatformPainter extends TextRenderer
{
	public final int getSpaceWidth()
	{
		return measureWidth(" ");
	}

	public final void setColor(Color color)
	{
		super.setColor(color);
		textColor = color;
	}

	public final void render()
	{
		if(canvas != null && graphics != null)
		{
			((GameScreen)canvas).presentFrame();	

		}
	}

	public final void setPosition(int i, int j, ImageResource image)
	{
		((PlatformImage)image).setGraphics(graphics);
		((PlatformImage)image).drawAtXY(i, j);
	}

	/**
	 * Only the second color is used; fillRectColor restores the previous Graphics color
	 * afterwards, so later drawing keeps it.
	 */
	public final void fillRect(Rect rect, Color color1, Color color)
	{
		fillRectColor(rect, color);
	}
	
	public PlatformPainter(Graphics g, GameCanvas gamescreen, ResourceRegistry resourceregistry)
	{
		super(resourceregistry);
		textColor = new Color();
		graphics = g;
		canvas = gamescreen;
	}

	private void fillRectColor(Rect rect, Color color )
	{
		Rect rect1 = rect;
		int i = graphics.getColor();
		graphics.setColor(color.getRed(), color.getGreen(), color.getBlue());
		graphics.fillRect(rect1.getLeft(), rect1.getTop(), rect1.getWidth(), rect1.getHeight());
		graphics.setColor(i);
	}

	/**
	 * Anchor 20 is TOP|LEFT, so (i, j) is the text's top-left corner. The shadow is drawn first, 1
	 * pixel right and down, so the colored text lands on top of it.
	 */
	protected final void drawStyled(String text, int i, int j)
	{
		// larger fonts get a black drop shadow
		if (((FontLoader)fontView).fontHeight > 12)
		{
			graphics.setColor(0,0,0);
			graphics.setFont(((FontLoader)fontView).getFont());
			graphics.drawString(text, i + 1, j + 1, 20);
		}
		graphics.setColor(textColor.getRed(), textColor.getGreen(), textColor.getBlue());
		graphics.setFont(((FontLoader)fontView).getFont());
		graphics.drawString(text, i, j, 20);
	}

	/**
	 * Draws a single line from (i, j) to (k, l) in the given color, then restores the previous
	 * color.
	 */
	public final void fillBox(int i, int j, int k, int l, Color color)
	{
		int i1 = graphics.getColor();
		graphics.setColor(color.getRed(), color.getGreen(), color.getBlue());
		graphics.drawLine(i, j, k, l);
		graphics.setColor(i1);
	}


	public final void setBounds(Rect rect)
	{
	}

	public final int getLineHeight()
	{
		return ((FontLoader)fontView).fontHeight;
	}

	/**
	 * Adds 2 pixels to the FontLoader width: a string measuring 10 pixels reports 12, and
	 * getSpaceWidth is the width of one space plus 2.
	 */
	public final int measureWidth(String text)
	{
		int i = 0;
		i = ((FontLoader)fontView).getStringWidth(text) + 2;
		return i;
	}

	protected final void applyState(Font2 font)
	{
		fontView = font;
	}

	private Graphics graphics;
	private GameCanvas canvas;
	private Font2 fontView;
	private Color textColor;
}
