/*
 * Static one-line text output: error prints to standard error, while log, debug, warn and write
 * all print to standard output.
 */
package com.landevel.client.framework.tools;

public final class Log {
    private Log() {
    }

    public static void log(String text) {
        System.out.println(text);
    }

    public static void debug(String text) {
        System.out.println(text);
    }

    public static void warn(String text) {
        System.out.println(text);
    }

    public static void error(String text) {
        System.err.println(text);
    }

    public static void write(String text) {
        System.out.println(text);
    }
}
