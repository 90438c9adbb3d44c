/*
 * Wraps one MIDP Font picked by a style name and reports its height and string widths for text
 * drawing. The first load picks the font; later loads only add to a count, and every load returns
 * true. An unknown name is logged and falls back to "Text". PlatformFactory creates these objects,
 * and PlatformPainter reads fontHeight and the font.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.view.Font2;

import javax.microedition.lcdui.Font;

public final class FontLoader extends Font2 {

	public FontLoader() {
		loadCount = 0;
		fontHeight = 0;
	}

	/**
	 * The Font.getFont arguments are the MIDP face, style and size. 64 is proportional, style
	 * 0/1/2 is plain/bold/italic, and size 0/8/16 is medium/small/large; for example "Caption"
	 * gets proportional bold large.
	 */
	public final boolean load(String localStub) {
		if(loadCount == 0) {
			if(localStub.equals("Caption")|| localStub.equals("TextLarge")) {
				font = Font.getFont(64, 1, 16);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("Label")|| localStub.equals("Button")|| localStub.equals("Text"))
			{
				font = Font.getFont(64, 0, 16);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("Text_Bold"))
			{
				font = Font.getFont(64, 1, 0);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("TextMedium"))
			{
				font = Font.getFont(64, 0, 0);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("TextSmall_Bold"))
			{
				font = Font.getFont(64, 1, 8);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("Text_Italic"))
			{
				font = Font.getFont(64, 2, 0);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("TextSmall_Italic"))
			{
				font = Font.getFont(64, 2, 8);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("TextSmall") || localStub.equals("CaptionSmall"))
			{
				font = Font.getFont(64, 0, 8);
				fontHeight = font.getHeight();
			} else
			if(localStub.equals("TextExtraSmall"))
			{
				font = Font.getFont(64, 0, 8);
				fontHeight = font.getHeight();
			} else
			{
				Log.log("UNKNOWN FONT: " + localStub);
				// The recursive call loads "Text" and does its own increment, so this path does
				// not count twice.
				return load("Text");
			}
			loadCount++;
		} else
		{
			loadCount++;
		}
		if(loadCount > 0)
			return true;
		else
			return false;
	}

	public final Font getFont()
	{
		return font;
	}

	/**
	 * Returns 0 instead of throwing when no font is loaded yet or stringWidth fails, for example
	 * on null text.
	 */
	public final int getStringWidth(String text)
	{
		int w = 0;
		try
		{
			w = font.stringWidth(text);
			
		} catch(Exception e) {}
		return w;
	}

	private int loadCount;

	public int fontHeight;

	private Font font;
}
