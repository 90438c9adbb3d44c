/*
 * Holds named resources in one Hashtable per kind, keyed by ID string, and hands them out through
 * typed getters that cast the stored value. The tables are public and are filled from outside.
 * Most getters log a warning through Logger when an ID is absent and return null; getString
 * returns an empty string instead, and getConstant returns 0. Fonts alone are built on demand: the
 * first request asks loader for a Canvas, loads it by ID and caches it.
 */
package com.landevel.client.framework.view;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.TextUtil;

import java.util.Hashtable;

public final class ResourceTable {

	/**
	 * Supplies new Canvas objects for getFont; if it is null, the NullPointerException from
	 * onFocus is caught there and only logged.
	 */
	public ViewSource loader;

	/**
	 * Each table maps an ID string to a value of the type its getter casts to, for example Point
	 * in points and Point2 in sizes; a value of another type under an ID makes that getter throw
	 * ClassCastException.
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

	public ResourceTable(ViewSource theLoader) {
		loader = theLoader;
	}

	public final MediaResource getBitmap(String theIDKey) {
		MediaResource bitmapPtr = null;

		bitmapPtr = (MediaResource) bitmaps.get(theIDKey);

		if (bitmapPtr == null) {
			Logger.log("Warning entry null for Bitmap ID: " + theIDKey + " The ID was not found.");
		}

		return bitmapPtr;
	}

	/**
	 * Never removes the entry. It only requests garbage collection when release() returns
	 * 0.
	 */
	public final void releaseBitmap(String theIDKey) {
		MediaResource bitmapPtr = null;

		if (bitmaps.containsKey(theIDKey)) {
			bitmapPtr = (MediaResource) bitmaps.get(theIDKey);

			if (bitmapPtr.release() == 0) {
				System.gc();
			}
		}
	}

	public final int getConstant(String theIDKey) {
		int constantValue = 0;

		// A missing ID gives null, which Integer.parseInt rejects, so the result falls back to 0;
		// non-numeric text gives 0 as well.
		constantValue = TextUtil.parseIntSafe((String) constants.get(theIDKey));

		if (constantValue == -9999) {
			Logger.log("Warning entry empty for Constant ID: " + theIDKey + " ID not found.");
		}

		return (constantValue);
	}

	public final Color getColor(String theIDKey) {
		Color colorPtr = null;

		colorPtr = (Color) colors.get(theIDKey);

		if (colorPtr == null) {
			Logger.log("Warning entry 0 for Color ID: " + theIDKey + " ID not found.");
		}

		return colorPtr;
	}

	public final Point getPoint(String theIDKey) {
		Point pointPtr = null;

		pointPtr = (Point) points.get(theIDKey);

		if (pointPtr == null) {
			Logger.log("Warning entry null for Point ID: " + theIDKey + " The ID was not found.");
		}

		return pointPtr;
	}

	public final Rect getRect(String theIDKey) {
		Rect rectPtr = null;

		rectPtr = (Rect) rects.get(theIDKey);

		if (rectPtr == null) {
			Logger.log("Warning entry null for Rect ID: " + theIDKey + " ID not found.");
		}

		return rectPtr;
	}

	public final Point2 getSize(String theIDKey) {
		Point2 sizePtr = null;

		sizePtr = (Point2) sizes.get(theIDKey);

		if (sizePtr == null) {
			Logger.log("Warning entry null for Size ID: " + theIDKey + " The ID was not found.");
		}

		return sizePtr;
	}

	public final Canvas getFont(String theIDKey) {
		Canvas fontPtr = null;

		// fonts are created and cached on first request
		if (!fonts.containsKey(theIDKey)) {
			// Nothing is cached when onFocus or load throws, so the next request for the same ID
			// tries again.
			try {
				fontPtr = loader.onFocus();
				fontPtr.load(theIDKey);
				fonts.put(theIDKey, fontPtr);
			} catch (Exception ex) {
				Logger.log("Warning entry null for Font ID: " + theIDKey);
			}
		} else {
			fontPtr = (Canvas) fonts.get(theIDKey);
		}

		return fontPtr;
	}

	public final ControlListener getSound(String theIDKey) {
		ControlListener soundPtr = null;

		soundPtr = (ControlListener) sounds.get(theIDKey);

		if (soundPtr == null) {
			Logger.log("Warning entry null for Sound ID: " + theIDKey + " The ID was not found.");
		}

		return soundPtr;
	}

	/**
	 * Unlike the other getters, a missing ID yields "" rather than null, so callers can use the
	 * result without a null check.
	 */
	public final String getString(String theIDKey) {
		String stringPtr = null;

		stringPtr = (String) strings.get(theIDKey);

		if (stringPtr == null) {
			Logger.log("Warning entry null for String ID: " + theIDKey + " The ID was not found.");

			return "";
		}

		return stringPtr;
	}
}
