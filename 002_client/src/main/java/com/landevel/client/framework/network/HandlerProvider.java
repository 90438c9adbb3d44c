/*
 * Supplies a MessageHandler; each subclass decides which one getHandler returns.
 */
package com.landevel.client.framework.network;

public abstract class HandlerProvider {

    public abstract MessageHandler getHandler();

    protected HandlerProvider() {
    }
}
