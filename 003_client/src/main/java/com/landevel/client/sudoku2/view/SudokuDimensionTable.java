package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.TextUtil;

import java.util.Hashtable;

/**
 * Holds the dimensions of the Sudoku view.
 */
public final class SudokuDimensionTable {

	/**
	 * Dimensions as [Name, Width, Height]
	 */
	private static String[][] dimensions = {
		{"EditBoxTextMargin", "5", "0"},
		{"EditBoxTextMargin", "5", "0"},

		{"Game_CrossHatchTextOffset", "25", "13"},
		
		{"Game_TileSize", "34", "34"},

		{"Game_MinorDividerDimensions", "1", "1"},
		{"Game_MajorDividerDimensions", "3", "3"},
		{"Game_PencilMarkTopLeftOffset", "4", "4"},
		{"Game_PencilMarkOffset", "10", "10"},
		{"Game_PencilMarkSize", "5", "5"},
	};


	/**
	 * load dimensions into a hashtable of points
	 * @param loadedDimensions - Output: hashtable of dimensions
	 */
	public static void loadDimensions(Hashtable loadedDimensions)
	{
		// Each row is [name, width, height], stored as a Point2 with x = width and y = height. For
		// example, Game_TileSize becomes (34, 34).
		for (int i = 0; i < dimensions.length; i++) {
			Size p = new Size(TextUtil.parseIntSafe(dimensions[i][1]),
					TextUtil.parseIntSafe(dimensions[i][2]));

			// EditBoxTextMargin is listed twice with equal values. The later put replaces the
			// earlier one, so if the two ever differ, only the last copy takes effect.
			loadedDimensions.put(dimensions[i][0], p);
		}
	}
}
