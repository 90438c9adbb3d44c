package com.landevel.client.framework.tools;

/**
 * The class consists of static functions that are generally helpful for
 * development.
 */
public final class Assert {
    private static void report(String sCondition) {
        System.err.println("assertion failed: " + sCondition);
        Throwable t = new Throwable();
        t.printStackTrace();
    }

    /**
     * If the condition is false, the message is written to the error output
     * together with a stack trace.
     */
    public static void assertTrue(boolean condition, String message) {
        if (!condition)
            report(message);
    }

    /**
     * If the object is null, the message is written to the error output
     * together with a stack trace.
     */
    public static void assertNotNull(Object object, String message) {
        if (object == null)
            report(message);
    }
}
