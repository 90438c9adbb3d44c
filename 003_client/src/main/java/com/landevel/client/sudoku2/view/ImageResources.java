/*
 * Loads a fixed list of images into a table supplied by the caller, each under a string key. A
 * static two-column array pairs every key with a resource path. The single static method walks
 * that array in order: for each row it asks the given factory for an image object, has that object
 * load the row's path, and puts it into the table under the row's key. Nothing is cached in the
 * class. Its only state is the array, which the method reads and never changes, so the caller owns
 * the filled table and decides when, and how often, to call the method.
 */
package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.ResourceFactory;

import java.util.Hashtable;

/**
 * Holds no instance state and declares no constructor, so Java supplies a public no-argument one;
 * all use goes through the static array and static method below. Being final, it cannot be
 * subclassed, so adding an image means adding a row to the array. Each key placed there becomes a
 * lookup name in the table the caller passes to the loader. A lookup in that table finds an image
 * only with the exact key string, case included, because Hashtable matches String keys with equals
 * and hashCode.
 */
public final class ImageResources {

    /**
     * Each row is a pair: index 0 is the key stored in the target table and index 1 is the path
     * handed unchanged to ImageResource.load. The loop reads only those two indexes, so a row with
     * fewer than two strings would throw ArrayIndexOutOfBoundsException partway through loading.
     * Keys need not map to distinct files. SpinBoxArrowLeft and ScrollBarArrowLeft both name
     * ScrollBarArrowLeft.png, and the four Game_Info keys all name Empty.png, so each key gets its
     * own entry while the artwork is shared. If a key appears in more than one row, every such row
     * is still loaded, and the row nearest the end decides which object the table keeps.
     */
    private static String[][] imagePaths = {
        {"Button", "/Resources/Bitmaps/Shared/Shared/Button.png"},
        {"Button_Focused", "/Resources/Bitmaps/Shared/Shared/Button_Focused.png"},
        {"Button_Pressed", "/Resources/Bitmaps/Shared/Shared/Button_Pressed.png"},
        {"Button_Disabled", "/Resources/Bitmaps/Shared/Shared/Button_Disabled.png"},
        {"ButtonSmall", "/Resources/Bitmaps/Shared/Shared/ButtonSmall.png"},
        {"ButtonSmall_Focused", "/Resources/Bitmaps/Shared/Shared/ButtonSmall_Focused.png"},
        {"ButtonSmall_Pressed", "/Resources/Bitmaps/Shared/Shared/ButtonSmall_Pressed.png"},
        {"CheckBox", "/Resources/Bitmaps/Shared/Shared/CheckBox.png"},
        {"CheckBox_Checked", "/Resources/Bitmaps/Shared/Shared/CheckBox_Checked.png"},
        {"CheckBox_Disabled", "/Resources/Bitmaps/Shared/Shared/CheckBox_Disabled.png"},
        {"CheckBox_DisabledChecked", "/Resources/Bitmaps/Shared/Shared/CheckBox_DisabledChecked.png"},
        {"EditBox", "/Resources/Bitmaps/Shared/Shared/EditBox.png"},
        {"ScrollBarArrowLeft", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowLeft.png"},
        {"ScrollBarArrowRight", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowRight.png"},
        {"ScrollBarHorizontalSliderFocused", "/Resources/Bitmaps/Shared/Shared/ScrollBarHorizontalSliderFocused.png"},
        {"ScrollBarHorizontalSlider", "/Resources/Bitmaps/Shared/Shared/ScrollBarHorizontalSlider.png"},
        {"ScrollBarArrowUp", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowUp.png"},
        {"ScrollBarArrowDown", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowDown.png"},
        {"ScrollBarVerticalSliderFocused", "/Resources/Bitmaps/Shared/Shared/ScrollBarVerticalSliderFocused.png"},
        {"ScrollBarVerticalSlider", "/Resources/Bitmaps/Shared/Shared/ScrollBarVerticalSlider.png"},
        {"ScrollBarVerticalSlider_Disabled", "/Resources/Bitmaps/Shared/Shared/ScrollBarVerticalSlider_Disabled.png"},
        {"ScrollBarHorizontalSlider_Disabled", "/Resources/Bitmaps/Shared/Shared/ScrollBarHorizontalSlider_Disabled.png"},
        {"ScrollBarArrowLeft_Disabled", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowLeft_Disabled.png"},
        {"ScrollBarArrowRight_Disabled", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowRight_Disabled.png"},
        {"ScrollBarArrowUp_Disabled", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowUp_Disabled.png"},
        {"ScrollBarArrowDown_Disabled", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowDown_Disabled.png"},
        {"SpinBoxArrowLeft", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowLeft.png"},
        {"SpinBoxArrowLeftFocused", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowLeftFocused.png"},
        {"SpinBoxArrowRightFocused", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowRightFocused.png"},
        {"SpinBoxArrowRight", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowRight.png"},
        {"SpinBoxArrowUp", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowUp.png"},
        {"SpinBoxArrowDown", "/Resources/Bitmaps/Shared/Shared/ScrollBarArrowDown.png"},
        {"MessageBoxBG", "/Resources/Bitmaps/Shared/Shared/MessageBoxBG.png"},
        {"MessageBoxIconAlert", "/Resources/Bitmaps/Shared/Shared/MessageBoxIconAlert.png"},
        {"MessageBoxIconInfo", "/Resources/Bitmaps/Shared/Shared/MessageBoxIconInfo.png"},
        {"MessageBoxIconQuestion", "/Resources/Bitmaps/Shared/Shared/MessageBoxIconQuestion.png"},
        {"MenuCursor", "/Resources/Bitmaps/Shared/Shared/MenuCursor.png"},

        {"Avatar_MediumFirst1", "/Resources/Bitmaps/Shared/Avatars/Medium/Type01.png"},
        {"Avatar_Medium1", "/Resources/Bitmaps/Shared/Avatars/Medium/Type01.png"},
        {"Avatar_Medium2", "/Resources/Bitmaps/Shared/Avatars/Medium/Type02.png"},
        {"Avatar_Medium3", "/Resources/Bitmaps/Shared/Avatars/Medium/Type03.png"},
        {"Avatar_Medium4", "/Resources/Bitmaps/Shared/Avatars/Medium/Type04.png"},
        {"Avatar_Medium5", "/Resources/Bitmaps/Shared/Avatars/Medium/Type05.png"},
        {"Avatar_Medium6", "/Resources/Bitmaps/Shared/Avatars/Medium/Type06.png"},
        {"Avatar_Medium7", "/Resources/Bitmaps/Shared/Avatars/Medium/Type07.png"},
        {"Avatar_Medium8", "/Resources/Bitmaps/Shared/Avatars/Medium/Type08.png"},
        {"Avatar_Medium9", "/Resources/Bitmaps/Shared/Avatars/Medium/Type09.png"},
        {"Avatar_Medium10", "/Resources/Bitmaps/Shared/Avatars/Medium/Type10.png"},
        {"Avatar_Medium11", "/Resources/Bitmaps/Shared/Avatars/Medium/Type11.png"},
        {"Avatar_Medium12", "/Resources/Bitmaps/Shared/Avatars/Medium/Type12.png"},
        {"Avatar_Medium13", "/Resources/Bitmaps/Shared/Avatars/Medium/Type13.png"},
        {"Avatar_Medium14", "/Resources/Bitmaps/Shared/Avatars/Medium/Type14.png"},
        {"Avatar_Medium15", "/Resources/Bitmaps/Shared/Avatars/Medium/Type15.png"},
        {"Avatar_Medium16", "/Resources/Bitmaps/Shared/Avatars/Medium/Type16.png"},
        {"Avatar_Medium17", "/Resources/Bitmaps/Shared/Avatars/Medium/Type17.png"},
        {"Avatar_Medium18", "/Resources/Bitmaps/Shared/Avatars/Medium/Type18.png"},
        {"Avatar_Medium19", "/Resources/Bitmaps/Shared/Avatars/Medium/Type19.png"},
        {"Avatar_Medium20", "/Resources/Bitmaps/Shared/Avatars/Medium/Type20.png"},
        {"Avatar_Medium21", "/Resources/Bitmaps/Shared/Avatars/Medium/Type21.png"},
        {"Avatar_Medium22", "/Resources/Bitmaps/Shared/Avatars/Medium/Type22.png"},
        {"Avatar_Medium23", "/Resources/Bitmaps/Shared/Avatars/Medium/Type23.png"},
        {"Avatar_Medium24", "/Resources/Bitmaps/Shared/Avatars/Medium/Type24.png"},
        {"Avatar_Medium25", "/Resources/Bitmaps/Shared/Avatars/Medium/Type25.png"},
        {"Avatar_Medium26", "/Resources/Bitmaps/Shared/Avatars/Medium/Type26.png"},
        {"Avatar_Medium27", "/Resources/Bitmaps/Shared/Avatars/Medium/Type27.png"},
        {"Avatar_Medium28", "/Resources/Bitmaps/Shared/Avatars/Medium/Type28.png"},
        {"Avatar_Medium29", "/Resources/Bitmaps/Shared/Avatars/Medium/Type29.png"},
        {"Avatar_Medium30", "/Resources/Bitmaps/Shared/Avatars/Medium/Type30.png"},

        {"Avatar_Small1", "/Resources/Bitmaps/Shared/Avatars/Small/Type01.png"},
        {"Avatar_Small2", "/Resources/Bitmaps/Shared/Avatars/Small/Type02.png"},
        {"Avatar_Small3", "/Resources/Bitmaps/Shared/Avatars/Small/Type03.png"},
        {"Avatar_Small4", "/Resources/Bitmaps/Shared/Avatars/Small/Type04.png"},
        {"Avatar_Small5", "/Resources/Bitmaps/Shared/Avatars/Small/Type05.png"},
        {"Avatar_Small6", "/Resources/Bitmaps/Shared/Avatars/Small/Type06.png"},
        {"Avatar_Small7", "/Resources/Bitmaps/Shared/Avatars/Small/Type07.png"},
        {"Avatar_Small8", "/Resources/Bitmaps/Shared/Avatars/Small/Type08.png"},
        {"Avatar_Small9", "/Resources/Bitmaps/Shared/Avatars/Small/Type09.png"},
        {"Avatar_Small10", "/Resources/Bitmaps/Shared/Avatars/Small/Type10.png"},
        {"Avatar_Small11", "/Resources/Bitmaps/Shared/Avatars/Small/Type11.png"},
        {"Avatar_Small12", "/Resources/Bitmaps/Shared/Avatars/Small/Type12.png"},
        {"Avatar_Small13", "/Resources/Bitmaps/Shared/Avatars/Small/Type13.png"},
        {"Avatar_Small14", "/Resources/Bitmaps/Shared/Avatars/Small/Type14.png"},
        {"Avatar_Small15", "/Resources/Bitmaps/Shared/Avatars/Small/Type15.png"},
        {"Avatar_Small16", "/Resources/Bitmaps/Shared/Avatars/Small/Type16.png"},
        {"Avatar_Small17", "/Resources/Bitmaps/Shared/Avatars/Small/Type17.png"},
        {"Avatar_Small18", "/Resources/Bitmaps/Shared/Avatars/Small/Type18.png"},
        {"Avatar_Small19", "/Resources/Bitmaps/Shared/Avatars/Small/Type19.png"},
        {"Avatar_Small20", "/Resources/Bitmaps/Shared/Avatars/Small/Type20.png"},
        {"Avatar_Small21", "/Resources/Bitmaps/Shared/Avatars/Small/Type21.png"},
        {"Avatar_Small22", "/Resources/Bitmaps/Shared/Avatars/Small/Type22.png"},
        {"Avatar_Small23", "/Resources/Bitmaps/Shared/Avatars/Small/Type23.png"},
        {"Avatar_Small24", "/Resources/Bitmaps/Shared/Avatars/Small/Type24.png"},
        {"Avatar_Small25", "/Resources/Bitmaps/Shared/Avatars/Small/Type25.png"},
        {"Avatar_Small26", "/Resources/Bitmaps/Shared/Avatars/Small/Type26.png"},
        {"Avatar_Small27", "/Resources/Bitmaps/Shared/Avatars/Small/Type27.png"},
        {"Avatar_Small28", "/Resources/Bitmaps/Shared/Avatars/Small/Type28.png"},
        {"Avatar_Small29", "/Resources/Bitmaps/Shared/Avatars/Small/Type29.png"},
        {"Avatar_Small30", "/Resources/Bitmaps/Shared/Avatars/Small/Type30.png"},

        {"Argentina", "/Resources/Bitmaps/Shared/Flags/Argentina.png"},
        {"Australia", "/Resources/Bitmaps/Shared/Flags/Australia.png"},
        {"Austria", "/Resources/Bitmaps/Shared/Flags/Austria.png"},
        {"Brazil", "/Resources/Bitmaps/Shared/Flags/Brazil.png"},
        {"Canada", "/Resources/Bitmaps/Shared/Flags/Canada.png"},
        {"France", "/Resources/Bitmaps/Shared/Flags/France.png"},
        {"Germany", "/Resources/Bitmaps/Shared/Flags/Germany.png"},
        {"HongKong", "/Resources/Bitmaps/Shared/Flags/HongKong.png"},
        {"Israel", "/Resources/Bitmaps/Shared/Flags/Israel.png"},
        {"Italy", "/Resources/Bitmaps/Shared/Flags/Italy.png"},
        {"Japan", "/Resources/Bitmaps/Shared/Flags/Japan.png"},
        {"Mexico", "/Resources/Bitmaps/Shared/Flags/Mexico.png"},
        {"Netherlands", "/Resources/Bitmaps/Shared/Flags/Netherlands.png"},
        {"Russia", "/Resources/Bitmaps/Shared/Flags/Russia.png"},
        {"SouthAfrica", "/Resources/Bitmaps/Shared/Flags/SouthAfrica.png"},
        {"SouthKorea", "/Resources/Bitmaps/Shared/Flags/SouthKorea.png"},
        {"Spain", "/Resources/Bitmaps/Shared/Flags/Spain.png"},
        {"Sweden", "/Resources/Bitmaps/Shared/Flags/Sweden.png"},
        {"Turkey", "/Resources/Bitmaps/Shared/Flags/Turkey.png"},
        {"UK", "/Resources/Bitmaps/Shared/Flags/UK.png"},
        {"UN", "/Resources/Bitmaps/Shared/Flags/UN.png"},
        {"US", "/Resources/Bitmaps/Shared/Flags/US.png"},

        {"Buddies_Online", "/Resources/Bitmaps/Shared/Buddies/Online.png"},
        {"Buddies_Offline", "/Resources/Bitmaps/Shared/Buddies/Offline.png"},
        {"Buddies_IconSendMesage", "/Resources/Bitmaps/Shared/Buddies/IconSendMesage.png"},
        {"Buddies_IconSendMesage_On", "/Resources/Bitmaps/Shared/Buddies/IconSendMesage_On.png"},
        {"Buddies_IconDeleteFriend", "/Resources/Bitmaps/Shared/Buddies/IconDeleteFriend.png"},
        {"Buddies_IconDeleteFriend_On", "/Resources/Bitmaps/Shared/Buddies/IconDeleteFriend_On.png"},
        {"Buddies_IconInvite", "/Resources/Bitmaps/Shared/Buddies/IconInvite.png"},
        {"Buddies_IconInvite_On", "/Resources/Bitmaps/Shared/Buddies/IconInvite_On.png"},
        {"Buddies_NotesBG", "/Resources/Bitmaps/Shared/Buddies/MessageBg.png"},
        {"Buddies_Selector", "/Resources/Bitmaps/Shared/Buddies/Selector.png"},

        {"Mail_EnvelopeOpen", "/Resources/Bitmaps/Shared/Mail/EnvelopeOpen.png"},
        {"Mail_EnvelopeClosed", "/Resources/Bitmaps/Shared/Mail/EnvelopeClosed.png"},
        {"Mail_Selector", "/Resources/Bitmaps/Shared/Mail/Selector.png"},
        {"Mail_MessageBG", "/Resources/Bitmaps/Shared/Mail/MessageBg.png"},
        {"Separator", "/Resources/Bitmaps/Shared/Shared/Separator.png"},

        {"GoldMedal", "/Resources/Bitmaps/Shared/Shared/RankGoldMedal.png"},
        {"SilverBracelet", "/Resources/Bitmaps/Shared/Shared/RankSilverBracelet.png"},
        {"BronzeStar", "/Resources/Bitmaps/Shared/Shared/RankBronzeStar.png"},
        {"UserNameBG", "/Resources/Bitmaps/Shared/Shared/UserNameBG.png"},
        {"MoneyBG", "/Resources/Bitmaps/Shared/Shared/MoneyBG.png"},
        {"RankBG", "/Resources/Bitmaps/Shared/Shared/RankBG.png"},
        {"MoreGames_Chess", "/Resources/Bitmaps/Shared/MoreGames/Chess.png"},
        {"MoreGames_Mahjong", "/Resources/Bitmaps/Shared/MoreGames/Mahjong.png"},
        {"MoreGames_LandeVel", "/Resources/Bitmaps/Shared/MoreGames/LandeVel.png"},
        {"MoreGames_Backgammon", "/Resources/Bitmaps/Shared/MoreGames/Backgammon.png"},
        {"MoreGames_Poker", "/Resources/Bitmaps/Shared/MoreGames/Poker.png"},
        {"Game_NewChatMessage", "/Resources/Bitmaps/Shared/Game/NewChatMessage.png"},
        {"Profiles_ActiveProfile_ChkN", "/Resources/Bitmaps/Shared/Profiles/ActiveProfile_ChkN.png"},
        {"Profiles_ActiveProfile_ChkC", "/Resources/Bitmaps/Shared/Profiles/ActiveProfile_ChkC.png"},

        {"LevelInfo_TextBoxBG", "/Resources/Bitmaps/Shared/LevelInfo/TextBoxBG.png"},
        {"LevelInfo_LevelPreviewBG", "/Resources/Bitmaps/Shared/LevelInfo/LevelPreviewBG.png"},
        {"LevelInfo_MedalGold", "/Resources/Bitmaps/Shared/LevelInfo/MedalGold.png"},
        {"LevelInfo_MedalSilver", "/Resources/Bitmaps/Shared/LevelInfo/MedalSilver.png"},
        {"LevelInfo_MedalBronze", "/Resources/Bitmaps/Shared/LevelInfo/MedalBronze.png"},

        {"Lobby_Back_BtnN", "/Resources/Bitmaps/Shared/Shared/ButtonSmall.png"},
        {"Lobby_Back_BtnF", "/Resources/Bitmaps/Shared/Shared/ButtonSmall_Focused.png"},
        {"Lobby_Back_BtnP", "/Resources/Bitmaps/Shared/Shared/ButtonSmall_Focused.png"},

        {"Lobby_Refresh_BtnN", "/Resources/Bitmaps/Shared/Shared/ButtonSmall.png"},
        {"Lobby_Refresh_BtnF", "/Resources/Bitmaps/Shared/Shared/ButtonSmall_Focused.png"},
        {"Lobby_Refresh_BtnP", "/Resources/Bitmaps/Shared/Shared/ButtonSmall_Focused.png"},

        {"Lobby_Cancel_BtnN", "/Resources/Bitmaps/Shared/Lobby/Cancel_BtnN.png"},
        {"Lobby_Cancel_BtnF", "/Resources/Bitmaps/Shared/Lobby/Cancel_BtnF.png"},
        {"Lobby_Cancel_BtnP", "/Resources/Bitmaps/Shared/Lobby/Cancel_BtnP.png"},

        {"Lobby_Join_BtnN", "/Resources/Bitmaps/Shared/Lobby/Join_BtnN.png"},
        {"Lobby_Join_BtnF", "/Resources/Bitmaps/Shared/Lobby/Join_BtnF.png"},
        {"Lobby_Join_BtnP", "/Resources/Bitmaps/Shared/Lobby/Join_BtnP.png"},

        {"Lobby_View_BtnN", "/Resources/Bitmaps/Shared/Lobby/View_BtnN.png"},
        {"Lobby_View_BtnF", "/Resources/Bitmaps/Shared/Lobby/View_BtnF.png"},
        {"Lobby_View_BtnP", "/Resources/Bitmaps/Shared/Lobby/View_BtnP.png"},

        {"Lobby_Busy_BtnD", "/Resources/Bitmaps/Shared/Lobby/Busy_BtnD.png"},

        {"GameResult_DefaultImg", "/Resources/Bitmaps/Shared/GameResult/DefaultImg.png"},
        {"GameResult_TimeOut", "/Resources/Bitmaps/Shared/GameResult/Timeout.png"},
        {"GameResult_StoryImg1", "/Resources/Bitmaps/Shared/GameResult/StoryImg01.png"},
        {"GameResult_StoryImg2", "/Resources/Bitmaps/Shared/GameResult/StoryImg02.png"},
        {"GameResult_StoryImg3", "/Resources/Bitmaps/Shared/GameResult/StoryImg03.png"},
        {"GameResult_StoryImg4", "/Resources/Bitmaps/Shared/GameResult/StoryImg04.png"},
        {"GameResult_StoryImg5", "/Resources/Bitmaps/Shared/GameResult/StoryImg05.png"},
        {"GameResult_StoryImg6", "/Resources/Bitmaps/Shared/GameResult/StoryImg06.png"},
        {"GameResult_StoryImg7", "/Resources/Bitmaps/Shared/GameResult/StoryImg07.png"},
        {"GameResult_StoryImg8", "/Resources/Bitmaps/Shared/GameResult/StoryImg08.png"},
        {"GameResult_StoryImg9", "/Resources/Bitmaps/Shared/GameResult/StoryImg09.png"},
        {"GameResult_StoryImg10", "/Resources/Bitmaps/Shared/GameResult/StoryImg10.png"},
        {"GameResult_StoryImg11", "/Resources/Bitmaps/Shared/GameResult/StoryImg11.png"},
        {"GameResult_WinBG", "/Resources/Bitmaps/Empty.png"},

        {"LevelInfo_Before1", "/Resources/Bitmaps/Shared/LevelInfo/Before01.png"},
        {"LevelInfo_Before2", "/Resources/Bitmaps/Shared/LevelInfo/Before02.png"},
        {"LevelInfo_Before3", "/Resources/Bitmaps/Shared/LevelInfo/Before03.png"},
        {"LevelInfo_Before4", "/Resources/Bitmaps/Shared/LevelInfo/Before04.png"},
        {"LevelInfo_Before5", "/Resources/Bitmaps/Shared/LevelInfo/Before05.png"},
        {"LevelInfo_Before6", "/Resources/Bitmaps/Shared/LevelInfo/Before06.png"},
        {"LevelInfo_Before7", "/Resources/Bitmaps/Shared/LevelInfo/Before07.png"},
        {"LevelInfo_Before8", "/Resources/Bitmaps/Shared/LevelInfo/Before08.png"},
        {"LevelInfo_Before9", "/Resources/Bitmaps/Shared/LevelInfo/Before09.png"},
        {"LevelInfo_Before10", "/Resources/Bitmaps/Shared/LevelInfo/Before10.png"},
        {"LevelInfo_Before11", "/Resources/Bitmaps/Shared/LevelInfo/Before11.png"},
        {"LevelInfo_Before11", "/Resources/Bitmaps/Shared/LevelInfo/Before11.png"},

        // 480x480
        {"Splash_BG", "/Resources/Bitmaps/480x480/Splash/BG.png"},
        {"FormBG", "/Resources/Bitmaps/480x480/Shared/FormBG.png"},
        {"FormCaption", "/Resources/Bitmaps/480x480/Shared/FormCaption.png"},

        {"OnlinePreGame_Send_BtnN", "/Resources/Bitmaps/480x480/Table/Send_BtnN.png"},
        {"OnlinePreGame_Send_BtnF", "/Resources/Bitmaps/480x480/Table/Send_BtnF.png"},
        {"OnlinePreGame_Send_BtnP", "/Resources/Bitmaps/480x480/Table/Send_BtnP.png"},
        {"OnlinePreGame_Playersbg1", "/Resources/Bitmaps/480x480/Table/PlayerBg1.png"},
        {"OnlinePreGame_Playersbg2", "/Resources/Bitmaps/480x480/Table/PlayerBg2.png"},
        {"OnlinePreGame_Playersbg3", "/Resources/Bitmaps/480x480/Table/PlayerBg3.png"},
        {"OnlinePreGame_Playersbg4", "/Resources/Bitmaps/480x480/Table/PlayerBg4.png"},
        {"OnlinePreGame_ChatWindow", "/Resources/Bitmaps/480x480/Table/ChatWindow.png"},
        {"PreGameChatEditBox", "/Resources/Bitmaps/480x480/Table/PreGameChatEditBox.png"},

        {"Game_Menu_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnN.png"},
        {"Game_Menu_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnF.png"},
        {"Game_Menu_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnP.png"},
        {"Game_Menu_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnD.png"},
        {"Game_MRD_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnN.png"},
        {"Game_MRD_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnF.png"},
        {"Game_MRD_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnD.png"},
        
        {"Game_Info_BtnN", "/Resources/Bitmaps/Empty.png"},
        {"Game_Info_BtnF", "/Resources/Bitmaps/Empty.png"},
        {"Game_Info_BtnP", "/Resources/Bitmaps/Empty.png"},
        {"Game_Info_BtnD", "/Resources/Bitmaps/Empty.png"},
        
        {"Game_Chat_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnN.png"},
        {"Game_Chat_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnF.png"},
        {"Game_Chat_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnP.png"},
        {"Game_Chat_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnD.png"},

        {"Game_BoardBG", "/Resources/Bitmaps/480x480/Game/BoardBG.png"},
        {"PieceCursorN", "/Resources/Bitmaps/480x480/Game/TileCursorN.png"},
        {"PieceCursorD", "/Resources/Bitmaps/480x480/Game/TileCursorN.png"},
        {"Game_IconTime_Lbl", "/Resources/Bitmaps/480x480/Game/IconTime_Lbl.png"},

        {"Game_Done_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Done_BtnF.png"},
        {"Game_Done_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Done_BtnN.png"},
        {"Game_Done_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Done_BtnP.png"},
        {"Game_Done_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Done_BtnD.png"},
        {"Game_Undo_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Undo_BtnF.png"},
        {"Game_Undo_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Undo_BtnN.png"},
        {"Game_Undo_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Undo_BtnP.png"},
        {"Game_Undo_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Undo_BtnD.png"},
        {"Game_Pencil_ChkF", "/Resources/Bitmaps/480x480/Game/Buttons/Pencil_ChkF.png"},
        {"Game_Pencil_ChkN", "/Resources/Bitmaps/480x480/Game/Buttons/Pencil_ChkN.png"},
        {"Game_Pencil_ChkD", "/Resources/Bitmaps/480x480/Game/Buttons/Pencil_ChkD.png"},
        {"Game_Pencil_ChkC", "/Resources/Bitmaps/480x480/Game/Buttons/Pencil_ChkC.png"},
        {"Game_Pencil_ChkFC", "/Resources/Bitmaps/480x480/Game/Buttons/Pencil_ChkFC.png"},
        {"Game_Pencil_ChkDC", "/Resources/Bitmaps/480x480/Game/Buttons/Pencil_ChkDC.png"},
        {"Game_CrossHatch_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Crosshatch_BtnF.png"},
        {"Game_CrossHatch_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Crosshatch_BtnN.png"},
        {"Game_CrossHatch_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Crosshatch_BtnP.png"},
        {"Game_CrossHatch_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Crosshatch_BtnD.png"},
        {"Game_Pause_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Pause_BtnF.png"},
        {"Game_Pause_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Pause_BtnN.png"},
        {"Game_Pause_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Pause_BtnP.png"},
        {"Game_Pause_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Pause_BtnD.png"},
        {"Game_Play_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Play_BtnF.png"},
        {"Game_Play_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Play_BtnN.png"},
        {"Game_Play_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Play_BtnP.png"},
        {"Game_Play_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Play_BtnD.png"},

        {"Game_Hint_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Hint_BtnF.png"},
        {"Game_Hint_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Hint_BtnN.png"},
        {"Game_Hint_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Hint_BtnP.png"},
        {"Game_Hint_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Hint_BtnD.png"},

        {"Game_DigitSelectBG_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBG_BtnF.png"},
        {"Game_DigitSelectBG_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBG_BtnN.png"},
        {"Game_DigitSelectBG_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBG_BtnP.png"},
        {"Game_DigitSelectBG_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBG_BtnD.png"},

        {"Game_DigitSelectBIGBG_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBIGBG_BtnF.png"},
        {"Game_DigitSelectBIGBG_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBIGBG_BtnN.png"},
        {"Game_DigitSelectBIGBG_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBIGBG_BtnP.png"},
        {"Game_DigitSelectBIGBG_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/DigitSelectBIGBG_BtnD.png"},

        {"Game_TileF", "/Resources/Bitmaps/480x480/Tiles/TileF.png"},
        {"Game_TileN", "/Resources/Bitmaps/480x480/Tiles/TileN.png"},
        {"Game_TileP", "/Resources/Bitmaps/480x480/Tiles/TileP.png"},

        {"Game_TileB", "/Resources/Bitmaps/480x480/Tiles/TileB.png"},
        {"Game_TilePB", "/Resources/Bitmaps/480x480/Tiles/TilePB.png"},
        {"Game_TileG", "/Resources/Bitmaps/480x480/Tiles/TileG.png"},
        {"Game_TilePG", "/Resources/Bitmaps/480x480/Tiles/TilePG.png"},
        {"Game_TileBG", "/Resources/Bitmaps/480x480/Tiles/TileBG.png"},
        {"Game_TilePBG", "/Resources/Bitmaps/480x480/Tiles/TilePBG.png"},
        {"Game_TileO", "/Resources/Bitmaps/480x480/Tiles/TileO.png"},
        {"Game_TilePO", "/Resources/Bitmaps/480x480/Tiles/TilePO.png"},
        {"Game_TileBO", "/Resources/Bitmaps/480x480/Tiles/TileBO.png"},
        {"Game_TilePBO", "/Resources/Bitmaps/480x480/Tiles/TilePBO.png"},
        {"Game_TileGO", "/Resources/Bitmaps/480x480/Tiles/TileGO.png"},
        {"Game_TilePGO", "/Resources/Bitmaps/480x480/Tiles/TilePGO.png"},
        {"Game_TileBGO", "/Resources/Bitmaps/480x480/Tiles/TileBGO.png"},
        {"Game_TilePBGO", "/Resources/Bitmaps/480x480/Tiles/TilePBGO.png"},

        {"Game_PlayerbgP", "/Resources/Bitmaps/480x480/Game/PlayerBGP.png"},
        {"Game_PlayerbgB", "/Resources/Bitmaps/480x480/Game/PlayerBGB.png"},
        {"Game_PlayerbgG", "/Resources/Bitmaps/480x480/Game/PlayerBGG.png"},
        {"Game_PlayerbgO", "/Resources/Bitmaps/480x480/Game/PlayerBGO.png"},

        {"Help_BG", "/Resources/Bitmaps/480x480/help/BG.png"},
        {"MoreGamesBG", "/Resources/Bitmaps/480x480/Shared/MoreGamesBG.png"},

        {"Empty", "/Resources/Bitmaps/Empty.png"},
        
        {"Game_Quit_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_D.png"},
        {"Game_Quit_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_N.png"},
        {"Game_Quit_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_F.png"},
        {"Game_Quit_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_P.png"},
        
        {"Game_Clear_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Clear_D.png"},
        {"Game_Clear_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Clear_N.png"},
        {"Game_Clear_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Clear_F.png"},
        {"Game_Clear_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Clear_P.png"},
        {"Game_Clear_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Clear_D.png"},
    };

    /**
     * Fills target with one loaded image per row of the array, using source only to create the
     * image objects. The target is not cleared first: entries under other keys stay, and an entry
     * whose key matches a row is replaced. Every call repeats the whole load, so calling it twice
     * replaces each entry with whatever createImage returned on the second pass. A null source
     * fails with NullPointerException at the first createImage. A null target fails only at the
     * first put, after the first row's image has already been created and loaded. With the raw
     * Hashtable type, get returns Object, so readers must cast values back to ImageResource.
     */
    public static void loadImages(ResourceFactory source, Hashtable target) {
        // Walks the rows front to back by index. Because put overwrites, this order is what makes
        // a later row win when two rows share a key. The loop has no try block, so if createImage,
        // load or put throws, the exception leaves the method at once. Rows before the failing one
        // are already in target; the failing row and all later rows are not. For example, a
        // failure while loading the third row leaves only the first two keys added or replaced,
        // and the caller is left with a partly filled table.
        for (int i = 0; i < imagePaths.length; i++) {
            // Asks the factory for an object on every row, even when rows share a path, so the
            // loop makes one createImage and one load call per row. The Avatar_MediumFirst1 and
            // Avatar_Medium1 rows name the same Type01 file, so that file is requested twice and
            // two table entries result. Whether those calls return distinct objects is up to the
            // factory, not this method. The object has to exist before load can be called on it,
            // which is why creation comes first in each pass.
            ImageResource res = source.createImage();
            // Loads the image from the row's path before the object is stored, so every entry this
            // call adds has already had load called on it. If load throws, the object is never
            // stored. Any value load returns is ignored, and the object's state is not checked
            // afterwards. A load that signals trouble only through that state still leads to the
            // entry being stored, and a reader of the table would have to detect it.
            res.load(imagePaths[i][1]);
            // Stores the loaded object under the row's key. It replaces any value already held
            // under that key, whether from an earlier call, from an earlier row of this array, or
            // put there by the caller. Hashtable.put rejects a null key or value with
            // NullPointerException. The keys here are all string literals, so only a null from
            // createImage could trigger that, and such a null would already have failed on the
            // load call above. Hashtable methods are synchronized, so each put is atomic, but the
            // loop as a whole is not: another thread reading target during the loop can see some
            // rows stored and others not yet.
            target.put(imagePaths[i][0], res);
        }
    }

}
