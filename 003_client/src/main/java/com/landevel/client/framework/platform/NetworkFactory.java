/*
 * Supplies the network layer with a new HttpRequest as its parser on every call.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.network.Connection;
import com.landevel.client.framework.network.Parser;

public final class NetworkFactory extends Connection {
   public final Parser getParser() {
      return new HttpRequest();
   }
}
