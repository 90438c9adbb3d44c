package com.landevel.client.backgammon.view;

import com.landevel.client.framework.GameHost;
import java.util.Hashtable;

public final class FrameworkResourceCopier {
    /**
     * Same-named keys already in the table are overwritten. Hashtable.put throws
     * NullPointerException if getValue returns null.
     */
    public static void copyResourceKeys(Hashtable table) {
        int keyCount = GameHost.Resources.getKeyCount();

        for (int i = 0; i < keyCount; i++) {
            String key = GameHost.Resources.getKey(i);
            table.put(key, GameHost.Resources.getValue(key));
        }
    }
}
