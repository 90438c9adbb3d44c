/*
 * Static text helpers that keep no state; each method works only on its arguments. The URL pair
 * converts between text and the form encoding, where a space becomes "+" and each other
 * non-alphanumeric byte becomes "%xx".
 */
package com.landevel.client.framework.tools;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

/**
 * Basic string utilities.
 */
public final class StringUtil {


    public static String replaceAll(String str, String pattern, String replace) {
        int s = 0;
        int e = 0;
        StringBuffer result = new StringBuffer();

        // Each pass cuts str past the match and s stays 0, so substring(0, e) is the text before
        // the match; replaceAll("a.b.c", ".", "-") gives "a-b-c".
        while ((e = str.indexOf(pattern)) != -1) {
            result.append(str.substring(s, e)).append(replace);
            str = str.substring(e + pattern.length());
        }
        result.append(str);
        return result.toString();
    }


    /**
     * Example: split("a, b,,c", ',') gives "a", "b", "", "c"; a trailing separator adds an empty
     * last element and an empty input gives one empty element.
     */
    public static Vector split(String original, char separator) {
        int start = 0, end = 0;
        StringBuffer stringbuff = new StringBuffer();
        Vector nodes = new Vector();

        while ((end = original.indexOf(separator, start)) != -1) {
            stringbuff.delete(0, stringbuff.length());
            stringbuff.insert(0, original.substring(start, end).trim());
            nodes.addElement(stringbuff.toString());
            start = end + 1;
        }
        nodes.addElement(original.substring(start).trim());
        return nodes;
    }

    public static boolean isAlphanumeric(char ch) {
        boolean isLetter = false;
        // Only ASCII letters count as letters, while Character.isDigit decides which characters
        // are digits.
        isLetter = (ch >= 'a' && ch <= 'z') ||
                (ch >= 'A' && ch <= 'Z');
        if (!isLetter && !Character.isDigit(ch))
            return false;
        return true;
    }

    public static String urlEncode(String aStr) {
        int i;
        byte[] bytes = aStr.getBytes();
        int ch;
        String hex;
        StringBuffer out = new StringBuffer();
        try {
            for (i = 0; i < bytes.length; i++) {
                ch = bytes[i];
                // These ranges are ASCII a-z, A-Z and 0-9; bytes are signed, so bytes above 0x7F
                // are negative here and take the % branch, e.g. "a b&" gives "a+b%26".
                if ((ch >= 97 && ch <= 122) || (ch >= 65 && ch <= 90) ||
                        (ch >= 48 && ch <= 57)) {
                    out.append((char) ch);
                } else if (' ' == ch) {
                    out.append('+');
                } else {
                    out.append('%');

                    // two hex digits per byte, also for bytes above 0x7F
                    hex = Integer.toHexString(ch & 0xFF);
                    // Pads a one-digit value, e.g. byte 0x0A becomes "%0a" in lowercase hex.
                    if (hex.length() == 1)
                        out.append('0');
                    out.append(hex);
                }
            }
        } catch (Exception e) {
            Log.debug("Unable to url encode string. -> " + e);
        }
        return out.toString();
    }

    public static String urlDecode(String aStr) {
        int i = 0;
        byte[] bytes = aStr.getBytes();
        byte ch = 0;
        String hexString;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (0 == aStr.length()) return "";
        try {
            for (i = 0; i < bytes.length; i++) {
                ch = bytes[i];
                // Each "%xx" yields one byte from its two hex digits, and "+" yields a space, so
                // "a%26b+c" decodes to "a&b c".
                if ('%' == (char) ch)
                {
                    i += 1;
                    // A '%' with fewer than two characters after it, or non-hex digits, throws,
                    // and the catch returns "" for the whole input.
                    hexString = new String(bytes, i, 2);
                    out.write(Integer.parseInt(hexString, 16));
                    i += 1;
                } else if ('+' == (char) ch) {
                    out.write(' ');
                } else {
                    out.write(ch);
                }

            }
        } catch (Exception e) {
            Log.debug("Unable to url decode string. -> " + e);
            return "";
        }

        // The decoded bytes are turned back into text with the platform default encoding.
        return new String(out.toByteArray());

    }
}
