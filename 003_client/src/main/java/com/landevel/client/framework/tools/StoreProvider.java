/*
 * Abstract source of a RecordStore2; each subclass decides which store getStore returns.
 */
package com.landevel.client.framework.tools;

public abstract class StoreProvider {

    public abstract RecordStore2 getStore();
}
