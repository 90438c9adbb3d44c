package com.landevel.client.framework.tools;

public final class Logger {
    private Logger() {
    }

    public static void log(String text) {
        System.out.println(text);
    }
}
