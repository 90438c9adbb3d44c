/*
 * Turns a fixed table of named RGB entries, stored as decimal strings, into Color objects and puts
 * them into a Hashtable supplied by the caller, keyed by name. loadColors is the only entry point.
 * Each call reads the static array again and builds new Color instances, so repeated calls
 * overwrite the earlier entries in the same table.
 */
package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.TextUtil;

import java.util.Hashtable;

/**
 * Holds the colors of the Sudoku view.
 */
public final class SudokuColorTable {

	/**
	 * Colors as [Name, Red, Green, Blue]
	 */
	private static String[][] colors = {
		{"ControlFore", "0", "0", "0"},
		{"ControlFocusedFore", "255", "255", "0"},
		{"ControlDisabledFore", "180", "180", "180"},
		{"SelectionBack", "206", "49", "49"},
		{"SelectionText", "0", "255", "255"},
		{"Focus", "0", "0", "255"},

		{"ButtonNormalText", "255", "255", "255"},
		{"ButtonFocusedText", "166", "8", "8"},
		{"ButtonPressedText", "0", "0", "0"},

		{"CheckboxText", "0", "0", "0"},
		{"CheckboxFocusedText", "255", "0", "0"},
		{"CheckboxCheckedText", "0", "0", "0"},
		{"CheckboxFocusedCheckedText", "255", "0", "0"},

		{"EditboxText", "206", "49", "49"},

		{"Label", "0", "0", "0"},

		{"ProgressbarProgress", "57", "98", "24"},

		{"ScrollbarFore", "255", "255", "255"},
		{"ScrollBarBorder", "255", "255", "255"},

		{"SpinboxText", "0", "0", "0"},
		{"SpinboxTextFocused", "255", "0", "0"},

		{"ListboxBack", "255", "255", "255"},
		{"ListboxItemText", "0", "0", "0"},
		{"ListboxSeparator", "194", "192", "193"},

		{"MessageboxFore", "0", "0", "0"},

		{"MenuPanel_ItemN", "0", "0", "0"},
		{"MenuPanel_ItemF", "0", "0", "0"},
		{"MenuPanel_ItemP", "0", "0", "0"},
		{"MenuPanel_ItemCursor", "0", "0", "0"},

		{"Lobby_HeaderText", "0", "0", "0"},

		{"FormCaption", "242", "184", "121"},

		{"ProfileDetails_DetailsListTextColor", "0", "0", "0"},

		{"MainMenu_Version", "0", "0", "0"},
		{"About_VersionLbl", "0", "0", "0"},
		{"OnlinePreGame_Names", "0", "0", "0"},
		{"OnlinePreGame_Chat", "0", "0", "0"},

	};	

	/**
	 * Load the color table into a hashtable.
	 * @param compiledColors - Output: hashtable of colors
	 */
	public static void loadColors(Hashtable compiledColors) {
		// Walks every row in array order. If a name appeared twice, the later row would win,
		// because Hashtable.put replaces the value stored for an equal key.
		for (int i = 0; i < colors.length; ++i) {
			// Columns 1 to 3 are passed in red, green, blue order. For example, the Focus row "0",
			// "0", "255" becomes a Color built from 0, 0 and 255.
			Color color = new Color(
				TextUtil.parseIntSafe(colors[i][1]),
				TextUtil.parseIntSafe(colors[i][2]),
				TextUtil.parseIntSafe(colors[i][3]));
			// Keyed by the name string in column 0, which is case-sensitive. Any value the caller
			// had already stored under that name is replaced.
			compiledColors.put(colors[i][0], color);
		}
	}
}
