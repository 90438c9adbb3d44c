/*
 * Defines the screen rectangles of the client's controls, panels, HUD pieces and board areas by
 * name, and converts them into Rect objects in a Hashtable the caller supplies. fillLayouts walks
 * the static layoutEntries array in order and turns each row's x, y, width and height into edge
 * coordinates. It puts the result under the row's name, so a later row with the same name replaces
 * an earlier one. Lookups by these names match spelling and case exactly, so names that differ
 * only in letter case are separate entries.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.ValueUtil;

import java.util.Hashtable;

/**
 * Has no instance state; its one static field and one static method are used directly through the
 * class to seed a layout map.
 */
public final class LayoutTable {
    /**
     * Each row is name, x, y, width, height as decimal strings, all in one coordinate space.
     * Full-screen entries such as "Form", "Board", "Screen", "Game_BG", "BoardBG1" and "BoardBG2"
     * span 0, 0, 480, 480. Several names share identical numbers: "Game_Chat_Btn" and
     * "Game_Quit_Btn" are both 309, 363, 91, 39, and "BoardPlayAreaR1" and "BoardPlayAreaR2" are
     * both 245, 81, 140, 288. Rows of all zeros, such as "Game_TopBgStrip" or "dummy", give an
     * empty rectangle at the origin. "Game_TopBgStrip" and "Game_TopBGStrip" differ only in case
     * and are stored as distinct keys.
     */
    private static String[][] layoutEntries =
        {{"Game_Menu_Btn", "79", "363", "91", "39"}, {"Buddies_BronzeIcon", "150", "75", "16", "17"},
            {"FormSmallButtonLeft", "54", "210", "67", "20"}, {"Game_MRD_Btn", "6", "196", "68", "38"},
            {"FormCaption", "136", "55", "208", "32"}, {"GameResultResultTextLabel", "55", "148", "220", "110"},
            {"Profiles_ProfileNewDelete_Btn0", "170", "62", "67", "20"},
            {"LicenseRegistration_Code_Lbl", "19", "125", "279", "23"},
            {"Profiles_ProfileNewDelete_Btn2", "170", "176", "67", "20"}, {"About_Version_Lbl", "0", "420", "480", "35"},
            {"Mail_Message_Edt", "0", "64", "319", "127"}, {"Game_Double_Btn2", "62", "217", "14", "14"},
            {"Chat_Send_Btn", "229", "172", "73", "17"}, {"ProfileDetails_Name_Lbl", "10", "44", "100", "28"},
            {"LicenseRegistration_Cancel_Btn", "163", "208", "90", "26"}, {"About_OK_Btn", "115", "208", "90", "26"},
            {"GameOptions_Sound_Chk", "85", "258", "350", "50"}, {"GameCreation_Color_Lbl", "85", "208", "140", "25"},
            {"ProfileCreation_Avatar_Spn", "93", "106", "90", "20"}, {"MPMenu_Menu", "43", "70", "240", "70"},
            {"LobbyUserMoneyBGLabel", "110", "35", "31", "27"}, {"GameButtonsHUD", "0", "0", "80", "240"},
            {"MPMenu_UserNameLabel", "31", "207", "140", "27"},
            {"GameOptions_BoardOrientation_Spn", "280", "352", "140", "25"},
            {"ProfileCreation_Avatar_Img", "121", "100", "33", "27"}, {"Game_TopBgStrip", "0", "0", "0", "0"},
            {"Buddies_EditBox1", "99", "150", "170", "29"}, {"ProfileCreation_UserName_Lbl", "10", "40", "140", "22"},
            {"Game_BottomBGStrip", "0", "0", "0", "0"}, {"Lobby_Back_Btn", "126", "210", "67", "20"},
            {"UserDetails_Phone_Lbl", "49", "156", "200", "20"}, {"GameCreation_BetAmount_Edt", "57", "65", "100", "25"},
            {"GameInfoHUDBG", "0", "0", "80", "240"}, {"GameOptions_BoardType_Lbl", "85", "318", "140", "25"},
            {"GameInfoHUDAvatar0", "24", "18", "40", "40"}, {"GameInfoHUDAvatar1", "24", "203", "40", "40"},
            {"GameInfoHUDParam20", "6", "91", "67", "20"}, {"GameInfoHUDParam21", "6", "167", "67", "20"},
            {"Buddies_BronzeIconLbl", "167", "75", "24", "20"}, {"AvatarCreation_Avatar_Spn", "106", "46", "83", "29"},
            {"Buddies_Avatar_Img", "9", "37", "43", "26"}, {"Profiles_ProfileNewDelete_Btn1", "170", "119", "67", "20"},
            {"FormButtonCenter", "183", "380", "113", "29"}, {"BoardPlayAreaR2", "245", "81", "140", "288"},
            {"Registration_Password2_Lbl", "86", "114", "200", "20"},
            {"FormSmallButtonCenter", "126", "210", "67", "20"}, {"GameInfoHUD", "0", "0", "80", "240"},
            {"MPMenu_UserNameBGLabel", "0", "207", "31", "27"}, {"Lobby_Join_Btn", "20", "210", "67", "20"},
            {"Game_MessageBg_Lbl", "0", "108", "80", "53"}, {"Game_Chat_Btn", "309", "363", "91", "39"},
            {"Game_Quit_Btn", "309", "363", "91", "39"}, {"GameCreation_WinningScore_Spn", "290", "148", "125", "25"},
            {"MainMenu_Menu", "43", "55", "240", "145"}, {"MPMenu_MoneyBGLabel", "89", "207", "31", "27"},
            {"LobbyUserMoneyLabel", "146", "37", "103", "20"}, {"LobbyUserNameBGLabel", "2", "35", "31", "27"},
            {"Registration_Password_Lbl", "86", "77", "200", "20"}, {"Buddies_GoldIconLbl", "81", "75", "24", "20"},
            {"Registration_Password_Edt", "86", "91", "148", "20"}, {"GameInfoHUDName1", "5", "187", "65", "20"},
            {"MainMenu_Title_Lbl", "43", "3", "230", "44"}, {"Info_Page_Inf", "85", "130", "300", "220"},
            {"ProfileDetails_Avatar", "200", "40", "33", "27"}, {"AvatarCreation_Avatar_Img", "131", "46", "43", "29"},
            {"MessageBox", "60", "89", "360", "300"}, {"GameCreation_WinningScore_Lbl", "85", "148", "220", "25"},
            {"Form", "0", "0", "480", "480"}, {"Mail_Envelope_Img", "15", "45", "17", "11"},
            {"UserDetails_Name_Lbl", "49", "34", "200", "20"}, {"GameOptions_GameSpeed_Spn", "280", "208", "140", "25"},
            {"GameCreation_BetAmount_Lbl", "14", "68", "140", "20"}, {"LobbyTableList", "4", "58", "310", "147"},
            {"GameResultImageResultTextLabel", "220", "160", "180", "50"},
            {"LicenseRegistration_Website_Lbl", "19", "92", "200", "20"}, {"GameButtonsHUDBG", "0", "0", "80", "240"},
            {"Lobby_Create_Btn", "20", "210", "67", "20"},
            {"GameOptions_BoardOrientation_Lbl", "85", "352", "140", "25"},
            {"UserDetails_Country_Lbl", "49", "73", "200", "20"}, {"Mail_Info_Lst", "0", "35", "319", "168"},
            {"GameResult_Info_Lst", "140", "300", "270", "80"}, {"Lobby_Refresh_Btn", "232", "210", "67", "20"},
            {"CareerMenu_MoneyBG_Lbl", "89", "207", "31", "27"}, {"CareerMenu_Menu", "43", "70", "240", "130"},
            {"Profiles_ProfileView_Btn2", "80", "176", "67", "20"},
            {"Profiles_ProfileView_Btn1", "80", "119", "67", "20"},
            {"Profiles_ProfileView_Btn0", "80", "62", "67", "20"}, {"Login_UserName_Edt", "86", "56", "148", "20"},
            {"LobbyUserNameLabel", "31", "35", "103", "20"}, {"GameOptions_AILevel_Spn", "280", "148", "140", "25"},
            {"MoreGames_GameInfo_Inf", "40", "95", "279", "100"}, {"MainMenu_Version_Lbl", "260", "220", "55", "20"},
            {"Game_Info_Btn", "6", "82", "68", "38"}, {"Chat_Message_Edt", "19", "182", "148", "20"},
            {"GameMenu_Menu", "117", "130", "240", "200"}, {"MoreGames_GameImage_Img", "42", "30", "236", "55"},
            {"Login_Password_Lbl", "86", "78", "200", "20"}, {"FormButtonRight", "249", "380", "113", "29"},
            {"LicenseRegistration_OK_Btn", "61", "208", "90", "26"},
            {"ProfileCreation_UserName_Edt", "10", "62", "175", "25"}, {"UserDetails_Country_Spn", "49", "89", "259", "23"},
            {"ProfileDetails_Details_Lst", "10", "80", "240", "110"}, {"Info_Menu", "117", "130", "240", "100"},
            {"BoardPlayAreaR1", "245", "81", "140", "288"}, {"MPMenu_MenuOnlineOnlyMode", "43", "60", "240", "145"},
            {"Registration_EMail_Edt", "86", "166", "148", "20"},
            {"Game_InfoHUD_AvatarCursorLeft", "0", "0", "80", "53"}, {"Game_Ok_Btn", "6", "6", "68", "38"},
            {"Mail_FromTo_Lbl", "41", "46", "150", "20"}, {"GameInfoHUDParam21LabelImage", "20", "161", "40", "10"},
            {"Board", "0", "0", "480", "480"}, {"GameOptions_BoardType_Spn", "280", "318", "140", "25"},
            {"Buddies_Notes_Lbl", "9", "95", "119", "20"}, {"UserDetails_Phone_Edt", "49", "170", "148", "20"},
            {"Screen", "0", "0", "480", "480"}, {"GameResult_Image_Img", "85", "148", "117", "129"},
            {"About_Frame", "0", "0", "319", "239"}, {"Registration_UserName_Edt", "86", "53", "148", "20"},
            {"LicenseRegistration_UserID_Lbl", "19", "36", "200", "20"},
            {"Registration_UserName_Lbl", "86", "39", "200", "20"}, {"Game_Message_Lbl", "100", "38", "280", "30"},
            {"Game_BG", "0", "0", "480", "480"}, {"LicenseRegistration_UserID_Edt", "19", "38", "148", "20"},
            {"UserDetailsPanel", "49", "31", "255", "164"}, {"Buddies_GoldIcon", "64", "75", "16", "17"},
            {"LicenseRegistration_Message_Lbl", "19", "58", "265", "40"},
            {"GameOptions_AILevel_Lbl", "85", "148", "140", "25"},
            {"GameCreation_Doubling_Chk", "14", "95", "175", "18"}, {"MPMenu_MoneyLabel", "120", "207", "140", "27"},
            {"AvatarCreationPanel", "20", "45", "200", "73"}, {"Buddies_NameStatus_Lbl", "59", "37", "199", "26"},
            {"LicenseRegistration_Code_Edt", "19", "146", "148", "20"},
            {"FormSmallButtonRight", "198", "210", "67", "20"}, {"Buddies_Notes_Edt", "10", "122", "220", "70"},
            {"Buddies_SilverIconLbl", "124", "75", "24", "20"}, {"Buddies_City_Lbl", "199", "55", "109", "23"},
            {"Game_Double_Btn1", "383", "217", "14", "14"}, {"GameCreation_Color_Spn", "290", "208", "125", "25"},
            {"Login_SavePassword_Chk", "86", "123", "225", "20"},
            {"GameInfoHUDParam10LabelImage", "20", "57", "40", "10"}, {"BoardOffboardArea1", "380", "81", "21", "288"},
            {"BoardOffboardArea2", "58", "81", "21", "288"}, {"Login_UserName_Lbl", "86", "38", "200", "20"},
            {"Registration_Promo_Lbl", "86", "114", "200", "20"}, {"UserDetails_City_Edt", "49", "131", "148", "20"},
            {"MPMenu_RankBGLabel", "175", "207", "31", "27"}, {"FormButtonLeft", "108", "380", "113", "29"},
            {"Buddies_Flag_Img", "279", "37", "33", "20"}, {"LobbyInfoControl", "5", "35", "230", "130"},
            {"LicenseRegistration_ActualUserID_Lbl", "170", "36", "200", "20"},
            {"CareerMenu_UserNameBG_Lbl", "0", "207", "31", "27"}, {"Registration_Promo_Edt", "86", "128", "148", "20"},
            {"GameInfo_Info_Lst", "20", "40", "200", "150"}, {"GameResultImageLabel", "85", "148", "117", "110"},
            {"Game_TopBGStrip", "0", "0", "0", "0"}, {"UserDetails_Name_Edt", "49", "48", "148", "20"},
            {"GameInfoHUDParam11LabelImage", "20", "134", "40", "10"},
            {"Profiles_ActiveProfile_Chk2", "80", "149", "157", "26"},
            {"Profiles_ActiveProfile_Chk0", "80", "35", "157", "26"},
            {"Profiles_ActiveProfile_Chk1", "80", "92", "157", "26"}, {"CareerMenu_Money_Lbl", "120", "207", "140", "27"},
            {"UserDetails_City_Lbl", "49", "115", "200", "20"}, {"Registration_EMail_Lbl", "86", "151", "200", "20"},
            {"Game_BottomBgStrip", "0", "228", "240", "29"}, {"Game_Demo_Lbl", "15", "4", "240", "20"},
            {"MRDIngameMenu_Menu", "0", "45", "319", "105"}, {"Registration_Password2_Edt", "86", "128", "148", "20"},
            {"Game_NewChatMessage", "5", "3", "20", "14"}, {"Mail_Avatar_Img", "253", "32", "43", "26"},
            {"Buddies_Message", "9", "39", "299", "165"}, {"Buddies_EditBox1Lbl", "9", "157", "79", "29"},
            {"BoardBG2", "0", "0", "480", "480"}, {"BoardBG1", "0", "0", "480", "480"},
            {"Login_Password_Edt", "86", "94", "148", "20"}, {"BoardPlayAreaL2", "82", "81", "140", "288"},
            {"BoardPlayAreaL1", "82", "81", "140", "288"}, {"GameInfoHUDName0", "5", "1", "65", "20"},
            {"Game_InfoHUD_AvatarCursorRight", "0", "187", "80", "53"}, {"GameInfoHUDParam11", "6", "141", "67", "20"},
            {"GameInfoHUDParam10", "6", "65", "67", "20"}, {"Buddies_Info_Lst", "0", "25", "319", "185"},
            {"Buddies_SilverIcon", "107", "75", "16", "17"}, {"Chat_Inf", "15", "42", "269", "142"},
            {"MPMenu_RankLabel", "206", "207", "140", "27"}, {"GameOptions_GameSpeed_Lbl", "85", "208", "140", "25"},
            {"GameCreation_BetPrefix_Lbl", "47", "68", "10", "20"}, {"SPMenu_Menu", "43", "60", "240", "157"},
            {"CareerMenu_UserName_Lbl", "31", "207", "140", "27"}, {"ProfileCreation_Avatar_Lbl", "10", "106", "140", "20"},
            {"SPMenu_MenuOfflineOnlyMode", "43", "60", "240", "145"}, {"Game_Back_Btn", "6", "44", "68", "38"},
            {"AvatarCreation_Avatar_Lbl", "49", "52", "200", "20"},
            {"GameInfoHUDParam20LabelImage", "20", "84", "40", "10"},
            {"GameInfoHUDParam20LabelImage", "20", "84", "40", "10"}, {"dummy", "0", "0", "0", "0"},
            {"MoreGamesBtn", "247", "6", "67", "20"}};


    /**
     * Adds one Rect for each distinct name to layouts. Keys not named in the table are left
     * untouched, and the values of names that are in it are replaced. The map is written in array
     * order, which matters only for names that appear twice. "GameInfoHUDParam20LabelImage" occurs
     * in two adjacent rows with the same values, so the second put stores an equal rectangle and
     * the count of stored keys is one less than the count of rows. The method keeps no state of
     * its own, so calling it again simply writes the same rectangles back over those names.
     */
    public static void fillLayouts(Hashtable layouts) {
        // Worked example: "Game_Menu_Btn" holds 79, 363, 91, 39, so its rectangle gets left 79,
        // top 363, right 79 + 91 = 170 and bottom 363 + 39 = 402. "Game_Double_Btn2" at 62, 217,
        // sized 14 by 14, becomes 62, 217, 76, 231. "Form" at 0, 0, sized 480 by 480, becomes 0,
        // 0, 480, 480, and an all-zero row becomes 0, 0, 0, 0. The x and y strings are parsed once
        // for the left and top edges and again for the sums, so every rectangle's right edge is
        // never left of its left edge while widths and heights stay non-negative, as they are in
        // this table.
        for (int i = 0; i < layoutEntries.length; i++) {
            // entries hold x, y, width, height; the rectangle takes left, top, right, bottom
            Rect layout =
                new Rect(ValueUtil.parseIntSafe(layoutEntries[i][1]), ValueUtil.parseIntSafe(layoutEntries[i][2]),
                    ValueUtil.parseIntSafe(layoutEntries[i][1]) + ValueUtil.parseIntSafe(layoutEntries[i][3]),
                    ValueUtil.parseIntSafe(layoutEntries[i][2]) + ValueUtil.parseIntSafe(layoutEntries[i][4]));
            // Every row builds its own Rect, so names with equal numbers, such as the chat and
            // quit buttons, never share one object in the map.
            layouts.put(layoutEntries[i][0], layout);
        }
    }
}
