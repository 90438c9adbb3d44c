/*
 * Pairs two public strings, key and value, with no behaviour of its own.
 */
package com.landevel.client.framework.mc4framework.model;

public class KeyValue {
    public String key, value;
}
