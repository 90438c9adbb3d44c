package com.landevel.client.framework.tools;

public final class TimeUtil {
    /**
     * Get the absolute time of the system in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * The number of seconds since midnight Jan 1, 1970 - 01/01/1970 00:00:00.
     */
    public static int nowSeconds() {
        return toSeconds(System.currentTimeMillis());
    }

    /**
     * Convert milli-seconds into seconds.
     */
    private static int toSeconds(long milliSeconds) {
        int seconds = (int)(milliSeconds / 1000);
        if (seconds < 0)
            seconds = seconds * -1;
        return seconds;
    }

    /**
     * Formats a number of seconds as H:MM:SS.
     */
    public static String format(long totalSeconds) {
        int seconds = (int)totalSeconds;
        int minutes = 0;
        int hours = 0;
        hours = seconds / 3600;
        if (hours > 0)
            seconds = seconds % 3600;
        minutes = seconds / 60;
        seconds = seconds - (minutes * 60);

        String result = new String();
        result = new Integer(hours).toString() + ':';
        result += minutes < 10 ? '0' + new Integer(minutes).toString() + ':' : new Integer(minutes).toString() + ':';
        result += seconds < 10 ? '0' + new Integer(seconds).toString() : new Integer(seconds).toString();
        return result;
    }
}
