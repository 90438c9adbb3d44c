/*
 * Holds a fixed list of named layout sizes, positions and behaviour switches as string pairs, and
 * writes them into a caller's table. Values are stored as strings and are not parsed or checked
 * here. The table the caller passes in is the only state touched.
 */
package com.landevel.client.backgammon.view;

import java.util.Hashtable;

public final class UiLayoutDefaults {
	/**
	 * Rows are applied in array order, so a name listed twice ends with its later value.
	 * PieceToTargetXOffset goes 0 then 2, and InfoControlSpacing goes 1 then 3, so 2 and 3 are
	 * what the table holds. The trailing comma after the last row is legal in a Java array
	 * initializer and adds no empty row.
	 */
	private static String[][] layoutEntries = new String[][] {
		{"TextBitmapBig_Width","11"},
		{"TextBitmapSmall_Width","8"},
		{"TextBitmapSmaller_Width","7"},
		{"TextBitmapExtraSmall_Width","5"},
		{"Avatar_MediumFirst","1"},
		{"Avatar_MediumLast","30"},
		{"Avatar_SmallFirst","1"},
		{"Avatar_SmallLast","30"},
		{"PieceToTargetXOffset","0"},
		{"Show_Game_Tips","1"},
		{"SecurityPlatform","1"},
		{"SecurityPlatform","1"},
		{"IsQwertyType","1"},
		{"Dice1Y","199"},
		{"Dice2Y","229"},
		{"DiceLeftX1","89"},
		{"DiceLeftX2","89"},
		{"DiceRightX1","346"},
		{"DiceRightX2","346"},
		{"DiceCenterX1","217"},
		{"DiceCenterX2","217"},
		{"DiceMultiplierY","114"},
		{"DiceMultiplierLeftX1","111"},
		{"DiceMultiplierLeftX2","131"},
		{"DiceMultiplierRightX1","250"},
		{"DiceMultiplierRightX2","270"},
		{"PieceToTargetXOffset","2"},
		{"Lobby_GameListNameColumnWidth","70"},
		{"Lobby_GameListBetColumnWidth","66"},
		{"Lobby_GameListDoublingColumnWidth","25"},
		{"None","0"},
		{"MessageBoxCaptionHeight","31"},
		{"MessageBoxIconWidth","18"},
		{"MessageBoxIconHeight","18"},
		{"MessageBoxButtonWidth","89"},
		{"MessageBoxButtonHeight","26"},
		{"MessageBoxSpacing","10"},
		{"InfoControlSpacing","1"},
		{"ScrollBarSliderLength","24"},
		{"EditBoxTextOffsetX","4"},
		{"EditBoxTextOffsetY","2"},
		{"SpinBoxButtonWidth","21"},
		{"SpinBoxButtonHeight","21"},
		{"MaxChatMessageLength","20"},
		{"BoardBarW","19"},
		{"CheckBoxLabelPadding","15"},
		{"ProfilesSelectionCheckBoxTextXMargin","35"},
        {"ProfilesSelectionCheckBoxTextYMargin","5"},
        {"ListBoxHeaderHeight","20"},
        {"ListBoxItemHeight","18"},
        {"ListBoxSeparatorWidth","1"},
        {"InfoListItemHeight","21"},
        {"InfoControlSpacing","3"},
        {"BuddiesListBox_PortraitWidth","45"},
        {"BuddiesListBox_NameWidth","170"},
        {"BuddiesListBox_NormalHeight","21"},
        {"BuddiesListBox_SelectedHeight","43"},
        {"BuddiesListBox_Margin","3"},
        {"MessagesListBox_EnvelopeWidth","20"},
        {"MessagesListBox_NameWidth","160"},
        {"MessagesListBox_NormalHeight","21"},
        {"MessagesListBox_SelectedHeight","56"},
        {"MessagesListBox_Margin","3"},
        {"Lobby_GameListStatusColumnWidth","70"},
        {"MenuCursor_Adj_Up","0"},

    };

    /**
     * Each put overwrites an existing entry with the same name. Calling this after another loader
     * therefore replaces that loader's values for these keys, while calling it first lets a later
     * loader replace these defaults.
     */
    public static void putLayoutDefaults(Hashtable table) {
        for (int i = 0; i < layoutEntries.length; i++) {
            table.put(layoutEntries[i][0], layoutEntries[i][1]);
        }
    }
}
