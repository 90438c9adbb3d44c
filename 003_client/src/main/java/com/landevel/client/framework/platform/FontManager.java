/*
 * Picks a MIDP font from a style name once, then serves it and its height for drawing and text
 * measurement. Call load first. Until then currentFont is null, so getFont returns null and
 * measureWidth returns 0. Later calls to load only raise the counter and keep the first font,
 * whatever style they name.
 */
package com.landevel.client.framework.platform;

import javax.microedition.lcdui.Font;

import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.view.Font2;

public final class FontManager extends Font2 {

    /**
     * Load counter; a font is only selected while it is zero.
     */
    private int loadCount;
    /**
     * Pixel height of the chosen font. It stays 0 until the first load picks a font.
     */
    public int fontHeight;
    private Font currentFont;

    public FontManager() {
        loadCount = 0;
        fontHeight = 0;
    }

    /**
     * Load the font style.
     */
    public final boolean load(String style) {
        // If this is the first instance of this font then
        // load the font type and style.
        if (loadCount == 0) {
            // Each branch calls Font.getFont(face, style, size) and stores the font's height.
            // Every branch passes 64 as the face, and they differ only in style and size.
            if (style.equals("Caption") || style.equals("TextLarge")) {
                currentFont = Font.getFont(64, 1, 16);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("Label") || style.equals("Button") || style.equals("Text")) {
                currentFont = Font.getFont(64, 0, 16);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("Text_Bold")) {
                currentFont = Font.getFont(64, 1, 0);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("TextMedium")) {
                currentFont = Font.getFont(64, 0, 0);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("TextSmall_Bold")) {
                currentFont = Font.getFont(64, 1, 8);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("Text_Italic")) {
                currentFont = Font.getFont(64, 2, 0);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("TextSmall_Italic")) {
                currentFont = Font.getFont(64, 2, 8);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("TextSmall") || style.equals("CaptionSmall")) {
                currentFont = Font.getFont(64, 0, 8);
                fontHeight = currentFont.getHeight();
            }
            else if (style.equals("TextExtraSmall")) {
                // TextSmall, CaptionSmall and TextExtraSmall all ask for the same face, style and
                // size.
                currentFont = Font.getFont(64, 0, 8);
                fontHeight = currentFont.getHeight();
            }
            else {
                // An unknown name falls back to the Text font. The recursive call does its own
                // increment, and this path returns before the increment below, so the count ends
                // at one, not two.
                Log.log("UNKNOWN FONT: " + style);
                return load("Text");
            }
        }
        loadCount++;

        if (loadCount > 0)
            return true;
        else
            return false;
    }

    public final Font getFont() {
        return this.currentFont;
    }

    /**
     * Width of the text in the current font, or 0 if it can't be measured.
     */
    public final int measureWidth(String text) {
        int w = 0;
        // Before the first load currentFont is null. That exception, or one from a null text, is
        // swallowed and 0 is returned.
        try {
            w = currentFont.stringWidth(text);
        }
        catch (Exception e) {

        }
        return w;
    }

}
