/*
 * Static time helpers: the current time in milliseconds or whole seconds, and an h:mm:ss formatter
 * for a count of seconds.
 */
package com.landevel.client.framework.tools;

public final class TimeUtil {
    public static long now() {
        return System.currentTimeMillis();
    }

    public static int nowSeconds() {
        long time = System.currentTimeMillis();
        return toSeconds(time);
    }

    public static String formatTime(long timeLong) {
        java.lang.StringBuffer time = new java.lang.StringBuffer();

        // timeLong is read as seconds, so 3725 gives hour 1, min 2 and sec 5, which formats as
        // 1:02:05.
        int hour = (int) (timeLong / 3600);
        int min = 0;
        if (hour > 0) {
            min = (int) ((timeLong % 3600) / 60);
        }
        else {
            min = (int) (timeLong / 60);
        }
        int sec = (int) (timeLong % 60);

        // (char) 58 is ':' and (char) 48 is '0', which pads minutes and seconds below 10 to two
        // digits.
        time.append(new Integer(hour).toString() + (char) 58);
        time.append((min < 10) ? (char) 48 + new Integer(min).toString() + (char) 58 : new Integer(min).toString() + (char) 58);
        time.append((sec < 10) ? (char) 48 + new Integer(sec).toString() : new Integer(sec).toString());

        return time.toString();
    }

    // Helpers

    private static int toSeconds(long time) {
        // The millisecond value is truncated to whole seconds, and a negative result is flipped to
        // its absolute value.
        int sec = (int) (time / 1000);
        if (sec < 0) sec *= -1;

        return sec;
    }
}
