/*
 * Holds a pair of public int bounds, min and max, with no checks between them.
 */
package com.landevel.client.framework.mc4framework.model;

public final class IntRange {
        public int min;
        public int max;
}
