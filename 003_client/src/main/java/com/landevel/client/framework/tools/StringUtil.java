package com.landevel.client.framework.tools;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public final class StringUtil {

	/**
	 * Replaces every non-overlapping match, left to right, and never rescans inserted text:
	 * replaceAll("aaa", "aa", "b") gives "ba". theOldString must be non-empty, because the loop
	 * only advances by its length.
	 */
	public static String replaceAll(String originalText, String theOldString, String theNewString) {
		StringBuffer result = new StringBuffer();

		int theOldCharPos;
		// Scan the string for the string we want to replace
		while ((theOldCharPos = originalText.indexOf(theOldString)) != -1) {

			// Add the substring before our old char position and the new replacement char to the result
			result.append(originalText.substring(0, theOldCharPos)).append(theNewString);

			// Now get the substring after old char position
			originalText = originalText.substring(theOldCharPos + theOldString.length());
		}

		// Add the remainder of the original text to the result
		result.append(originalText);

		return result.toString();
	}

	/**
	 * Only the first character of theDelimeterList is used. An empty list throws
	 * StringIndexOutOfBoundsException.
	 */
	public static Vector split(String theText, String theDelimeterList) {
		return split(theText, theDelimeterList.charAt(0));
	}

	/**
	 * Each piece is trimmed and the result always has at least one element. Empty text gives [""],
	 * and "a, ,b," with ',' gives ["a", "", "b", ""].
	 */
	public static Vector split(String theText, char theDelimeter) {
		StringBuffer tempStringBuffer = new StringBuffer();
		Vector result = new Vector();

		int theStartString = 0;
		int theEndString = 0;

		while ((theEndString = theText.indexOf(theDelimeter, theStartString)) != -1) {
			tempStringBuffer.delete(0, tempStringBuffer.length());
			tempStringBuffer.insert(0, theText.substring(theStartString, theEndString).trim());
			result.addElement(tempStringBuffer.toString());

			theStartString = theEndString + 1;
		}

		result.addElement(theText.substring(theStartString).trim());

		return result;
	}

	public static boolean isAlphaNumeric(char theCharacter) {
		boolean result = false;

		// Letters count only in ASCII, but Character.isDigit below also accepts non-ASCII digits.
		result = (theCharacter >= 'a' && theCharacter <= 'z') || (theCharacter >= 'A' && theCharacter <= 'Z');

		if (result == false) {
			result = Character.isDigit(theCharacter);
		}

		return (result);
	}

	/**
	 * Encodes the default-charset bytes. ASCII letters and digits stay as they are, space becomes
	 * '+', and every other byte becomes % plus two lowercase hex digits, so "a b/" gives "a+b%2f".
	 */
	public static String urlEncode(String theStringToEncode) {
		byte[] b = theStringToEncode.getBytes();
		StringBuffer out = new StringBuffer();
		byte ch = 0x00;

		try {
			for (int i = 0; i < b.length; i++) {
				ch = b[i];

				if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')) {
					out.append((char) ch);
				} else if (32 == ch) {
					out.append('+');
				} else {
					String str = "";

					out.append('%');
					// A Java byte is signed, so masking maps e.g. -61 to "c3" instead of a
					// negative value.
					str = Integer.toHexString(ch & 0xFF);

					// Pads values below 0x10, e.g. a newline becomes "%0a".
					if (str.length() == 1) {
						out.append('0');
					}

					out.append(str);
					str = null;
				}
			}
		} catch (Exception e) {
			Log.log("Unable to url encode string. -> " + e);
		}

		return (out.toString());
	}

	/**
	 * Each %XX becomes one byte, and the bytes are decoded with the default charset, as urlEncode
	 * encodes them. A malformed escape such as a trailing "%4" returns "".
	 */
	public static String urlDecode(String theStringToDecode) {
		byte[] b = theStringToDecode.getBytes();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte ch = 0x00;

		if (theStringToDecode.length() == 0) {
			return "";
		}

		try {
			// iterate through the characters in the input String
			for (int i = 0; i < b.length; i++) {
				ch = b[i];

				if ('%' == ch) // if the char is a percent...
				{
					i++;

					String str = new String(b, i, 2);
					int icode = Integer.parseInt(str, 16);
					out.write(icode);

					i++;
				} else if ('+' == ch) {
					out.write(' ');
				} else {
					out.write(ch);
				}
			}
		} catch (Exception e) {
			Log.log("Unable to url decode string. -> " + e);

			return "";
		}

		return (new String(out.toByteArray()));
	}
}
