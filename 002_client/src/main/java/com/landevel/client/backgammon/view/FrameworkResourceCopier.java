/*
 * Copies each indexed key and its text from the shared Game.texts collection into the given table,
 * overwriting any same-named entry.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.Game;
import java.util.Hashtable;

public final class FrameworkResourceCopier {
    public static void copyResourceKeys(Hashtable table) {
        int keyCount = Game.texts.size();

        for (int i = 0; i < keyCount; i++) {
            String key = Game.texts.getKey(i);
            table.put(key, Game.texts.get(key));
        }
    }
}
