package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.TextUtil;

import java.util.Hashtable;

/**
 * Holds named positions of the Sudoku view as [name, left, top]. For example, Game_BoardTopLeft
 * becomes a Point at 77, 95.
 */
public final class SudokuPositionTable {

	/**
	 * Positions as [Name, Left, Top]
	 */
	private static String[][] positions ={
		{"None", "0", "0"},
		{"Game_BoardTopLeft", "77", "95"},
	};


	/**
	 * load positions into a hashtable of positions
	 * @param loadedPositions - Output: hashtable of positions
	 */
	public static void loadPositions(Hashtable loadedPositions) {
		for (int i = 0; i < positions.length; i++) {
			Point p = new Point(TextUtil.parseIntSafe(positions[i][1]),
					TextUtil.parseIntSafe(positions[i][2]));

			// Existing keys in the caller's hashtable are replaced; other entries are kept.
			loadedPositions.put(positions[i][0], p);
		}

	}
}
