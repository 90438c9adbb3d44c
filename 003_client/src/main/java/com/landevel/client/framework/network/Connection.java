/*
 * Abstract base whose subclasses supply a Parser; the protected constructor leaves creation to
 * subclasses.
 */
package com.landevel.client.framework.network;

public abstract class Connection {

    public abstract Parser getParser();	

    protected Connection() {
    }
}
