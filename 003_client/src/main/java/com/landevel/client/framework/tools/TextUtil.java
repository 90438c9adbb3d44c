/*
 * Small static helpers for ints and strings: min and max, prefix and suffix extraction that clamps
 * out-of-range widths instead of throwing, and int parsing that falls back to 0.
 */
package com.landevel.client.framework.tools;

public final class TextUtil {

	public static int min(int thePointA, int thePointB) {
		int result = thePointA;

		if (thePointA < thePointB) {
			result = thePointA;
		} else {
			result = thePointB;
		}

		return (result);
	}

	public static int max(int thePointA, int thePointB) {
		int result = thePointA;

		if (thePointA > thePointB) {
			result = thePointA;
		} else {
			result = thePointB;
		}

		return (result);
	}

	/**
	 * A negative width gives an empty string and a width at or past the end gives theText itself;
	 * for example, left("abc", 5) is "abc".
	 */
	public static String left(String theText, int theWidth) {
		// Validate length
		if (theWidth < 0) {
			return ("");
		}

		if (theWidth >= theText.length()) {
			return (theText);
		}

		return theText.substring(0, theWidth);
	}

	/**
	 * Drops the first theWidth characters: right("abcdef", 2) calls mid("abcdef", 2, 4) and
	 * returns "cdef".
	 */
	public static String right(String theText, int theWidth) {
		return (mid(theText, theWidth, theText.length() - theWidth));
	}

	private static String mid(String theText, int theStart, int theWidth) {
		int start = theStart;
		int width = theWidth;

		// No left start (get it..?!)
		if (start >= theText.length()) {
			return "";
		}

		// Validate Start
		if (start < 0) {
			start = 0;
		}

		// Validate length
		if (width < 0) {
			width = 0;
		}

		if (start + width > theText.length()) {
			width = theText.length() - start;
		}

		if (start > theText.length()) {
			width = 0;
		}

		if (start == 0 && width == theText.length()) {
			return (theText);
		}

		return theText.substring(start, start + width);
	}

	/**
	 * Any exception, including from null or non-numeric text, yields 0.
	 */
	public static int parseIntSafe(String theString) {
		try {
			return (Integer.parseInt(theString));
		} catch (Exception ex) {
			return (0);
		}
	}
}
