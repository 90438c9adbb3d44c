package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StoreProvider;

/**
 * Hands out a new RecordStorage on every getStore call, so callers never share one open store.
 */
public final class StorageFactory extends StoreProvider {
   public final RecordStore2 getStore() {
      return new RecordStorage();
   }
}
