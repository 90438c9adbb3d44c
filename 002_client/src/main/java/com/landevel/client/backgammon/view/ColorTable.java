/*
 * Holds the view's default named RGB colors and copies them, as Color objects keyed by name, into
 * a Hashtable the caller supplies.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.ValueUtil;

import java.util.Hashtable;

public final class ColorTable {
    /**
     * Each row is a name followed by red, green and blue as decimal strings; for example, "Focus"
     * is 0, 0, 255, and every component here lies in 0 to 255.
     */
    private static String[][] colorEntries =
        {{"MenuPanel_ItemN", "255", "255", "255"}, {"MenuPanel_ItemF", "255", "255", "255"},
            {"MenuPanel_ItemP", "221", "173", "55"}, {"MenuPanel_ItemCursor", "255", "255", "0"},
            {"ControlFore", "255", "255", "255"}, {"ControlFocusedFore", "255", "255", "0"},
            {"ControlDisabledFore", "180", "180", "180"}, {"SelectionBack", "206", "49", "49"},
            {"SelectionText", "255", "255", "255"}, {"Focus", "0", "0", "255"},
            {"ButtonNormalText", "255", "255", "255"}, {"ButtonFocusedText", "255", "255", "8"},
            {"ButtonPressedText", "0", "0", "0"}, {"CheckboxText", "255", "255", "255"},
            {"CheckboxFocusedText", "255", "255", "0"}, {"CheckboxCheckedText", "255", "255", "255"},
            {"CheckboxFocusedCheckedText", "255", "255", "0"}, {"EditboxText", "166", "8", "8"},
            {"Label", "255", "255", "255"}, {"ProgressbarProgress", "57", "98", "24"},
            {"ScrollbarFore", "255", "255", "255"}, {"ScrollBarBorder", "255", "255", "255"},
            {"SpinboxText", "255", "255", "255"}, {"SpinboxTextFocused", "255", "255", "0"},
            {"ListboxBack", "255", "255", "255"}, {"ListboxItemText", "0", "0", "0"},
            {"ListboxSeparator", "194", "192", "193"}, {"MessageboxFore", "255", "255", "255"},
            {"Lobby_HeaderText", "255", "255", "255"}, {"FormCaption", "242", "184", "121"},
            {"About_VersionLbl", "255", "255", "255"}};


    /**
     * Parses the three components of every row with ValueUtil.parseIntSafe and puts the Color
     * under that row's name. put replaces any value the map already held for the name, so calling
     * this on a filled map resets these colors and leaves keys not in the table alone.
     */
    public static void fillColors(Hashtable colors) {
        for (int i = 0; i < colorEntries.length; i++) {
            Color color =
                new Color(ValueUtil.parseIntSafe(colorEntries[i][1]), ValueUtil.parseIntSafe(colorEntries[i][2]),
                    ValueUtil.parseIntSafe(colorEntries[i][3]));
            colors.put(colorEntries[i][0], color);
        }
    }
}
