/*
 * Supplies named width and height pairs as Size objects, which fillDimensions puts into a caller's
 * Hashtable, one per row.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.ValueUtil;

import java.util.Hashtable;

public final class DimensionTable {
    /**
     * Rows are name, width, height, and the "shared" row has empty value strings.
     * "EditBoxTextMargin" appears three times with equal values, so the map keeps the last one
     * put.
     */
    private static String[][] dimensionEntries =
        {{"shared", "", ""},
            {"OffboardPiece", "16", "6"}, {"PieceCursor", "29", "28"}, {"Dice", "28", "28"}, {"DiceAnim", "22", "22"},
            {"Piece", "24", "24"}, {"BoardSpace", "23", "97"}, {"Target", "24", "27"},
            {"OffboardTopInsertOffset", "2", "5"}, {"OffboardBottomInsertOffset", "2", "288"},
            {"DiceMultiplier", "383", "215"}, {"EditBoxTextMargin", "5", "0"}, {"EditBoxTextMargin", "5", "0"},
            {"EditBoxTextMargin", "5", "0"}};


    public static void fillDimensions(Hashtable dimensions) {
        for (int i = 0; i < dimensionEntries.length; i++) {
            Size dimension =
                new Size(ValueUtil.parseIntSafe(dimensionEntries[i][1]), ValueUtil.parseIntSafe(dimensionEntries[i][2]));
            dimensions.put(dimensionEntries[i][0], dimension);
        }
    }
}
