/*
 * Holds built-in layout values as pairs of string key and string value, and copies them into a
 * Hashtable supplied by the caller.
 */
package com.landevel.client.sudoku2.view;

import java.util.Hashtable;

public final class LayoutDefaults
{
    /**
     * Values are stored as strings, so readers must parse numbers themselves. InfoControlSpacing
     * and SecurityPlatform each appear twice. loadInto puts the entries in array order, so the
     * later pair wins and InfoControlSpacing ends up as "3" rather than "1".
     */
    private static String[][] defaults = {{"None", "0"}, {"BuddiesListBox_PortraitWidth", "45"}, {"BuddiesListBox_NameWidth", "170"},
            {"BuddiesListBox_NormalHeight", "21"}, {"BuddiesListBox_SelectedHeight", "43"}, {"BuddiesListBox_Margin", "3"},
            {"MessagesListBox_EnvelopeWidth", "20"}, {"MessagesListBox_NameWidth", "160"}, {"MessagesListBox_NormalHeight", "21"},
            {"MessagesListBox_SelectedHeight", "56"}, {"MessagesListBox_Margin", "3"}, {"Avatar_MediumFirst", "1"},
            {"Avatar_MediumLast", "30"}, {"Avatar_SmallFirst", "1"}, {"Avatar_SmallLast", "30"}, {"TextBitmapBig_Width", "11"},
            {"TextBitmapSmall_Width", "8"}, {"TextBitmapSmaller_Width", "7"}, {"TextBitmapExtraSmall_Width", "5"},
            {"MessageBoxCaptionHeight", "31"}, {"MessageBoxIconWidth", "18"}, {"MessageBoxIconHeight", "18"},
            {"MessageBoxButtonWidth", "89"}, {"MessageBoxButtonHeight", "26"}, {"MessageBoxSpacing", "10"},
            {"InfoControlSpacing", "1"}, {"ProfilesSelectionCheckBoxTextXMargin", "35"},
            {"ProfilesSelectionCheckBoxTextYMargin", "5"}, {"ListBoxHeaderHeight", "20"}, {"ListBoxItemHeight", "18"},
            {"ListBoxSeparatorWidth", "1"}, {"InfoListItemHeight", "21"}, {"InfoControlSpacing", "3"},
            {"Game_TurnFeedbackHeight", "28"}, {"Game_TurnFeedbackWidthOffset", "11"}, {"InfoListItemHeightStats", "18"},
            {"Show_Game_Tips", "0"}, {"Stat_ListCol0Width", "160"}, {"Stat_ListCol1Width", "75"}, {"ProfileDetails_DetailsListCol2", "130"},
            {"SecurityPlatform", "1"}, {"SecurityPlatform", "1"}, {"IsQwertyType", "1"},
            {"Lobby_GameListNameColumnWidth", "110"}, {"Lobby_GameListStatusColumnWidth", "120"}, {"Profile_DetailCol", "160"},
            {"MenuCursor_Adj_Up", "2"}};

    /**
     * Replaces entries that already use one of these keys and leaves every other key in the table
     * alone. A null table throws NullPointerException at the first put.
     */
    public static void loadInto(Hashtable table)
    {
        for (int i = 0; i < defaults.length; ++i)
            table.put(defaults[i][0], defaults[i][1]);
    }
}
