package com.landevel.client.framework.platform;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.ServerConfig;
import com.landevel.client.framework.network.ConnectionStream;
import com.landevel.client.framework.network.NetworkClient;

/**
 * Concrete NetworkClient for this platform: its table stream is a socket to the host of the
 * config's ServerIP at its ServerPort.
 */
public final class PlatformNetwork extends NetworkClient
{
	protected final ConnectionStream openStream()
	{
		ServerConfig config = Game.getGameModel().getServerConfig();
		String host = config.getServerIp();
		if (host.indexOf(':') != -1)
			host = host.substring(0, host.indexOf(':'));
		return new SocketStream("socket://" + host + ":" + config.getServerPort());
	}
}
