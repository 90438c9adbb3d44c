package com.landevel.client.framework.platform;

import com.landevel.client.framework.network.NetworkClient;

/**
 * Concrete NetworkClient for this platform, adding no behaviour of its own.
 */
public final class PlatformNetwork extends NetworkClient
{
}
