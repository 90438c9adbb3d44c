/*
 * Gives the network transport set up in loadResources a new HttpTask as its message handler on
 * each getHandler call.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.network.HandlerProvider;
import com.landevel.client.framework.network.MessageHandler;

public final class PlatformNetworkFactory extends HandlerProvider
{
	public final MessageHandler getHandler()
	{
		return new HttpTask();
	}
}
