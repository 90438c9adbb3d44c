/*
 * Abstract connection that ProtocolHandler checks for connection state and errors, and reads the
 * available count from.
 */
package com.landevel.client.framework.network;

public abstract class Transport {

	public Transport() {
	}

	public abstract boolean isConnected();

	public abstract boolean hasError();

	public abstract int available();
}
