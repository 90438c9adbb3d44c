/*
 * Provides named x and y offsets as Point objects, which fillOffsets puts into a caller's
 * Hashtable, one per row.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.ValueUtil;

import java.util.Hashtable;

public final class OffsetTable {
    /**
     * Values may be negative: "PieceToCursorOffset" is -5, -5. The first row, "shared", has empty
     * strings for both coordinates.
     */
    private static String[][] offsetEntries =
        {{"shared", "", ""},
            {"DiceDoublesMultiplierRight2", "88", "100"}, {"DiceDoublesMultiplierRight1", "243", "100"},
            {"DiceDoublesMultiplierLeft2", "44", "90"}, {"DiceDoublesMultiplierLeft1", "33", "90"},
            {"PieceToCursorOffset", "-5", "-5"}};


    public static void fillOffsets(Hashtable offsets) {
        for (int i = 0; i < offsetEntries.length; i++) {
            Point offset =
                new Point(ValueUtil.parseIntSafe(offsetEntries[i][1]), ValueUtil.parseIntSafe(offsetEntries[i][2]));
            offsets.put(offsetEntries[i][0], offset);
        }
    }
}
