/*
 * Binds the platform to NetworkClient without adding or overriding any behaviour.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.network.NetworkClient;

public final class PlatformNetworkHandler extends NetworkClient {
}
