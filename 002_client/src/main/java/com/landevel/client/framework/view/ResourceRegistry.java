/*
 * Resolves UI resources by string ID from public Hashtables that callers fill directly. Most
 * getters return the stored entry, or log a warning and return null. getString returns an empty
 * string instead, and getConstant parses its stored text. Fonts are the only resource created on
 * demand, through the owning ResourceFactory, and cached by name.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.ValueUtil;

import java.util.Hashtable;

public final class ResourceRegistry {
    /**
     * Used here only by getFont; nothing in this class fills the other tables.
     */
    public ResourceFactory owner;

    /**
     * Tables are keyed by ID string with no type check, so a value of the wrong type makes the
     * matching getter throw ClassCastException on its cast.
     */
    public Hashtable points = new Hashtable();
    public Hashtable sizes = new Hashtable();
    public Hashtable rects = new Hashtable();
    public Hashtable constants = new Hashtable();
    public Hashtable strings = new Hashtable();
    public Hashtable bitmaps = new Hashtable();
    public Hashtable fonts = new Hashtable();
    public Hashtable sounds = new Hashtable();
    public Hashtable colors = new Hashtable();

    public ResourceRegistry(ResourceFactory owner) {
        this.owner = owner;

    }

    public final ImageResource getBitmap(String id) {
        ImageResource result = null;

        result = (ImageResource) bitmaps.get(id);
        if (result == null) {
            Log.warn("Warning entry null for Bitmap ID: " + id + " The ID was not found.");
        }

        return result;
    }

    /**
     * IDs that are not in the table are ignored without a warning.
     */
    public final void releaseBitmap(String id) {
        if (bitmaps.containsKey(id)) {
            ImageResource b = (ImageResource) bitmaps.get(id);
            // Only triggers a collection when release() returns 0. The entry itself always
            // stays in the table.
            if (b.release() == 0) {

                System.gc();
            }
        }
    }

    public final int getConstant(String id) {
        int result = 0;

        // A missing ID or non-numeric text parses to 0 silently. The warning fires only when the
        // stored text parses to exactly -9999.
        result = ValueUtil.parseIntSafe((String) constants.get(id));
        if (result == -9999) {
            Log.warn("Warning entry empty for Constant ID: " + id + " ID not found.");
        }

        return result;
    }

    public final Color getColor(String id) {
        Color result = null;
        result = (Color) colors.get(id);

        if (result == null) {

            Log.warn("Warning entry 0 for Color ID: " + id + " ID not found.");

        }


        return result;
    }

    public final Point getPoint(String id) {
        Point result = null;
        result = (Point) points.get(id);

        if (result == null) {
            Log.warn("Warning entry null for Point ID: " + id + " The ID was not found.");
        }

        return result;
    }

    public final Rect getRect(String id) {
        Rect result = null;


        result = (Rect) rects.get(id);
        if (result == null)
            Log.warn("Warning entry null for Rect ID: " + id + " ID not found.");


        return result;
    }

    public final Size getSize(String id) {
        Size result = null;


        result = (Size) sizes.get(id);
        if (result == null) {

            Log.warn("Warning entry null for Size ID: " + id + " The ID was not found.");

        }


        return result;
    }

    public final Font2 getFont(String fontName) {
        Font2 result = null;
        // On the first request for a name, a font is created, loaded and cached. If createFont
        // throws, null is returned and nothing is cached. If load throws, the new font is still
        // returned but not cached, so a later call builds another.
        if (!fonts.containsKey(fontName)) {
            try {
                result = this.owner.createFont();
                result.load(fontName);

                fonts.put(fontName, result);

            } catch (Exception e) {
                Log.warn("Warning entry null for Font ID: " + fontName);
            }
        } else {
            result = (Font2) fonts.get(fontName);
        }

        return result;
    }

    public final Sound getSound(String id) {
        Sound result = null;


        result = (Sound) sounds.get(id);
        if (result == null) {

            Log.warn("Warning entry null for Sound ID: " + id + " The ID was not found.");

        }


        return result;
    }

    public final String getString(String id) {
        String result = null;

        result = (String) strings.get(id);
        if (result == null) {

            Log.warn("Warning entry null for String ID: " + id + " The ID was not found.");
            // A missing string becomes an empty string, so callers can display or concatenate the
            // result without a null check.
            result = "";

        }

        return result;
    }
}
