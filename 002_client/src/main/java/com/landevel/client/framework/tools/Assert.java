/*
 * Reports a failed check by printing its description to standard error and a stack trace of the
 * caller, then returns without throwing, so execution continues.
 */
package com.landevel.client.framework.tools;

public final class Assert {


    private static void reportFailure(String description) {
        System.err.println("assertion failed: " + description);
        Throwable t = new Throwable();
        t.printStackTrace();
    }


    public static void check(boolean mustBeTrue, String description) {
        if (!mustBeTrue) reportFailure(description);
    }

    public static void checkNonZero(long must_be_nonzero, String description) {
        if (must_be_nonzero == 0) reportFailure(description);
    }

}
