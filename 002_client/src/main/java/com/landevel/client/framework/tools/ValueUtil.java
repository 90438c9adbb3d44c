/*
 * Static int helpers (min, max and abs), string slicing helpers that clamp out-of-range arguments
 * instead of throwing, and an int parser that falls back to 0.
 */
package com.landevel.client.framework.tools;

public final class ValueUtil {
    public static int min(int i, int j) {
        if (i < j) {
            return i;
        } else {
            return j;
        }
    }

    public static int max(int i, int j) {
        if (i > j) {
            return i;
        } else {
            return j;
        }
    }

    public static int abs(int i) {
        if (i < 0) {
            // Integer.MIN_VALUE times -1 overflows back to itself, so abs returns it unchanged.
            return i * -1;
        } else {
            return i;
        }
    }

    public static String left(String src, int length) {
        String ret = "";
        // A negative length gives an empty string, and a length at or past the end returns src
        // itself.
        if (length < 0) {
            ret = "";
        }
        else if (length >= src.length()) {
            ret = src;
        }
        else {
            ret = src.substring(0, length);
        }

        return ret;
    }

    public static String right(String src, int length) {
        // The second argument becomes the start index of mid, so right("hello", 2) calls
        // mid("hello", 2, 3) and returns "llo".
        return ValueUtil.mid(src, length, src.length() - length);
    }

    private static String mid(String src, int begin, int length) {
        String ret = "";
        // A begin at or past the end yields an empty string. Otherwise a negative begin moves to
        // 0, a negative length becomes 0, and the length is cut to what remains after begin.
        if (begin >= src.length()) {
            ret = "";
        }
        else {
            if (begin < 0) {
                begin = 0;
            }
            if (length < 0) {
                length = 0;
            }
            if (begin + length > src.length()) {
                length = src.length() - begin;
            }
            if (begin > src.length()) {
                length = 0;
            }
            // A request covering the whole string returns src without calling substring.
            if (begin == 0 && length == src.length()) {
                ret = src;
            }
            else {
                ret = src.substring(begin, begin + length);
            }
        }

        return ret;
    }

    public static int parseIntSafe(String str) {
        try {
            return Integer.parseInt(str);
        }
        catch (Exception ex) {
            return 0;
        }
    }
}
