/*
 * Supplies RMS-backed storage: each getStream call returns a new RmsFile.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StreamSource;

public final class RmsStorageFactory extends StreamSource {
    public final RecordStore2 getStream() {
        return new RmsFile();
    }
}
