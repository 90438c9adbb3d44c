/*
 * Maps string lookup keys to image resource paths and loads every listed image into a Hashtable
 * supplied by the caller. The class holds no state of its own beyond the static key/path table;
 * the only entry point is loadBitmaps. For each row of the table, in declaration order,
 * loadBitmaps asks the supplied ResourceFactory for a new ImageResource, loads it from the row's
 * path, and stores it in the caller's map under the row's key. Later code then finds images by
 * those exact key strings, so a key renamed in the table must also be renamed wherever it is
 * looked up.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.ResourceFactory;
import java.util.Hashtable;

/**
 * Class which defines the resources which will hold bitmaps (images) used by the game.
 * Each resource is stored in a Hashtable and can be loaded by its key.
 */
public final class BitmapResources {
	// Pairs of lookup key and resource path.
	static private String[][] bitmapPaths = {
		{"Separator", "/Resources/Bitmaps/Shared/Separator.png"},
		{"Buddies_Selector", "/Resources/Bitmaps/Buddies/Selector.png"},
		{"Mail_Selector", "/Resources/Bitmaps/Mail/Selector.png"},
		{"Buddies_Online", "/Resources/Bitmaps/Buddies/Online.png"},
		{"Buddies_Offline", "/Resources/Bitmaps/Buddies/Offline.png"},
		{"Buddies_NotesBG", "/Resources/Bitmaps/Buddies/MessageBg.png"},
		{"Mail_EnvelopeOpen", "/Resources/Bitmaps/Mail/EnvelopeOpen.png"},
		{"Mail_EnvelopeClosed", "/Resources/Bitmaps/Mail/EnvelopeClosed.png"},
		{"Mail_MessageBG", "/Resources/Bitmaps/Mail/MessageBg.png"},
		{"GoldMedal", "/Resources/Bitmaps/Shared/RankGoldMedal.png"},
		{"SilverBracelet", "/Resources/Bitmaps/Shared/RankSilverBracelet.png"},
		{"BronzeStar", "/Resources/Bitmaps/Shared/RankBronzeStar.png"},
		{"Argentina", "/Resources/Bitmaps/Flags/Argentina.png"},
		{"Australia", "/Resources/Bitmaps/Flags/Australia.png"},
		{"Austria", "/Resources/Bitmaps/Flags/Austria.png"},
		{"Brazil", "/Resources/Bitmaps/Flags/Brazil.png"},
		{"Canada", "/Resources/Bitmaps/Flags/Canada.png"},
		{"France", "/Resources/Bitmaps/Flags/France.png"},
		{"Germany", "/Resources/Bitmaps/Flags/Germany.png"},
		{"HongKong", "/Resources/Bitmaps/Flags/HongKong.png"},
		{"Israel", "/Resources/Bitmaps/Flags/Israel.png"},
		{"Italy", "/Resources/Bitmaps/Flags/Italy.png"},
		{"Japan", "/Resources/Bitmaps/Flags/Japan.png"},
		{"Mexico", "/Resources/Bitmaps/Flags/Mexico.png"},
		{"Netherlands", "/Resources/Bitmaps/Flags/Netherlands.png"},
		{"Russia", "/Resources/Bitmaps/Flags/Russia.png"},
		{"SouthAfrica", "/Resources/Bitmaps/Flags/SouthAfrica.png"},
		{"SouthKorea", "/Resources/Bitmaps/Flags/SouthKorea.png"},
		{"Spain", "/Resources/Bitmaps/Flags/Spain.png"},
		{"Sweden", "/Resources/Bitmaps/Flags/Sweden.png"},
		{"Turkey", "/Resources/Bitmaps/Flags/Turkey.png"},
		{"UK", "/Resources/Bitmaps/Flags/UK.png"},
		{"UN", "/Resources/Bitmaps/Flags/UN.png"},
		{"US", "/Resources/Bitmaps/Flags/US.png"},
		{"Game_Double_BtnF", "/Resources/Bitmaps/Game/Double_BtnF.png"},
		{"Game_Double_BtnN", "/Resources/Bitmaps/Game/Double_BtnN.png"},
		{"Game_Double_BtnD", "/Resources/Bitmaps/Game/Double_BtnD.png"},
		{"Game_NewChatMessage", "/Resources/Bitmaps/Game/NewChatMessage.png"},
		{"MoreGames_Poker", "/Resources/Bitmaps/MoreGames/Poker.png"},
		{"MoreGames_Mahjong", "/Resources/Bitmaps/MoreGames/Mahjong.png"},
		{"MoreGames_Chess", "/Resources/Bitmaps/MoreGames/Chess.png"},
		{"MoreGames_Sudoku", "/Resources/Bitmaps/MoreGames/Sudoku.png"},
		{"MoreGames_LandeVel", "/Resources/Bitmaps/MoreGames/LandeVel.png"},
		{"Avatar_Medium1", "/Resources/Bitmaps/Avatars/Medium/Type01.png"},
		{"Avatar_Medium2", "/Resources/Bitmaps/Avatars/Medium/Type02.png"},
		{"Avatar_Medium3", "/Resources/Bitmaps/Avatars/Medium/Type03.png"},
		{"Avatar_Medium4", "/Resources/Bitmaps/Avatars/Medium/Type04.png"},
		{"Avatar_Medium5", "/Resources/Bitmaps/Avatars/Medium/Type05.png"},
		{"Avatar_Medium6", "/Resources/Bitmaps/Avatars/Medium/Type06.png"},
		{"Avatar_Medium7", "/Resources/Bitmaps/Avatars/Medium/Type07.png"},
		{"Avatar_Medium8", "/Resources/Bitmaps/Avatars/Medium/Type08.png"},
		{"Avatar_Medium9", "/Resources/Bitmaps/Avatars/Medium/Type09.png"},
		{"Avatar_Medium10", "/Resources/Bitmaps/Avatars/Medium/Type10.png"},
		{"Avatar_Medium11", "/Resources/Bitmaps/Avatars/Medium/Type11.png"},
		{"Avatar_Medium12", "/Resources/Bitmaps/Avatars/Medium/Type12.png"},
		{"Avatar_Medium13", "/Resources/Bitmaps/Avatars/Medium/Type13.png"},
		{"Avatar_Medium14", "/Resources/Bitmaps/Avatars/Medium/Type14.png"},
		{"Avatar_Medium15", "/Resources/Bitmaps/Avatars/Medium/Type15.png"},
		{"Avatar_Medium16", "/Resources/Bitmaps/Avatars/Medium/Type16.png"},
		{"Avatar_Medium17", "/Resources/Bitmaps/Avatars/Medium/Type17.png"},
		{"Avatar_Medium18", "/Resources/Bitmaps/Avatars/Medium/Type18.png"},
		{"Avatar_Medium19", "/Resources/Bitmaps/Avatars/Medium/Type19.png"},
		{"Avatar_Medium20", "/Resources/Bitmaps/Avatars/Medium/Type20.png"},
		{"Avatar_Medium21", "/Resources/Bitmaps/Avatars/Medium/Type21.png"},
		{"Avatar_Medium22", "/Resources/Bitmaps/Avatars/Medium/Type22.png"},
		{"Avatar_Medium23", "/Resources/Bitmaps/Avatars/Medium/Type23.png"},
		{"Avatar_Medium24", "/Resources/Bitmaps/Avatars/Medium/Type24.png"},
		{"Avatar_Medium25", "/Resources/Bitmaps/Avatars/Medium/Type25.png"},
		{"Avatar_Medium26", "/Resources/Bitmaps/Avatars/Medium/Type26.png"},
		{"Avatar_Medium27", "/Resources/Bitmaps/Avatars/Medium/Type27.png"},
		{"Avatar_Medium28", "/Resources/Bitmaps/Avatars/Medium/Type28.png"},
		{"Avatar_Medium29", "/Resources/Bitmaps/Avatars/Medium/Type29.png"},
		{"Avatar_Medium30", "/Resources/Bitmaps/Avatars/Medium/Type30.png"},
		{"Avatar_Small1", "/Resources/Bitmaps/Avatars/Small/Type01.png"},
		{"Avatar_Small2", "/Resources/Bitmaps/Avatars/Small/Type02.png"},
		{"Avatar_Small3", "/Resources/Bitmaps/Avatars/Small/Type03.png"},
		{"Avatar_Small4", "/Resources/Bitmaps/Avatars/Small/Type04.png"},
		{"Avatar_Small5", "/Resources/Bitmaps/Avatars/Small/Type05.png"},
		{"Avatar_Small6", "/Resources/Bitmaps/Avatars/Small/Type06.png"},
		{"Avatar_Small7", "/Resources/Bitmaps/Avatars/Small/Type07.png"},
		{"Avatar_Small8", "/Resources/Bitmaps/Avatars/Small/Type08.png"},
		{"Avatar_Small9", "/Resources/Bitmaps/Avatars/Small/Type09.png"},
		{"Avatar_Small10", "/Resources/Bitmaps/Avatars/Small/Type10.png"},
		{"Avatar_Small11", "/Resources/Bitmaps/Avatars/Small/Type11.png"},
		{"Avatar_Small12", "/Resources/Bitmaps/Avatars/Small/Type12.png"},
		{"Avatar_Small13", "/Resources/Bitmaps/Avatars/Small/Type13.png"},
		{"Avatar_Small14", "/Resources/Bitmaps/Avatars/Small/Type14.png"},
		{"Avatar_Small15", "/Resources/Bitmaps/Avatars/Small/Type15.png"},
		{"Avatar_Small16", "/Resources/Bitmaps/Avatars/Small/Type16.png"},
		{"Avatar_Small17", "/Resources/Bitmaps/Avatars/Small/Type17.png"},
		{"Avatar_Small18", "/Resources/Bitmaps/Avatars/Small/Type18.png"},
		{"Avatar_Small19", "/Resources/Bitmaps/Avatars/Small/Type19.png"},
		{"Avatar_Small20", "/Resources/Bitmaps/Avatars/Small/Type20.png"},
		{"Avatar_Small21", "/Resources/Bitmaps/Avatars/Small/Type21.png"},
		{"Avatar_Small22", "/Resources/Bitmaps/Avatars/Small/Type22.png"},
		{"Avatar_Small23", "/Resources/Bitmaps/Avatars/Small/Type23.png"},
		{"Avatar_Small24", "/Resources/Bitmaps/Avatars/Small/Type24.png"},
		{"Avatar_Small25", "/Resources/Bitmaps/Avatars/Small/Type25.png"},
		{"Avatar_Small26", "/Resources/Bitmaps/Avatars/Small/Type26.png"},
		{"Avatar_Small27", "/Resources/Bitmaps/Avatars/Small/Type27.png"},
		{"Avatar_Small28", "/Resources/Bitmaps/Avatars/Small/Type28.png"},
		{"Avatar_Small29", "/Resources/Bitmaps/Avatars/Small/Type29.png"},
		{"Avatar_Small30", "/Resources/Bitmaps/Avatars/Small/Type30.png"},
		{"WDice1", "/Resources/Bitmaps/Game/Dice/WDice1.png"},
		{"WDice2", "/Resources/Bitmaps/Game/Dice/WDice2.png"},
		{"WDice3", "/Resources/Bitmaps/Game/Dice/WDice3.png"},
		{"WDice4", "/Resources/Bitmaps/Game/Dice/WDice4.png"},
		{"WDice5", "/Resources/Bitmaps/Game/Dice/WDice5.png"},
		{"WDice6", "/Resources/Bitmaps/Game/Dice/WDice6.png"},
		{"WDiceUsed1", "/Resources/Bitmaps/Game/Dice/WDice1used.png"},
		{"WDiceUsed2", "/Resources/Bitmaps/Game/Dice/WDice2used.png"},
		{"WDiceUsed3", "/Resources/Bitmaps/Game/Dice/WDice3used.png"},
		{"WDiceUsed4", "/Resources/Bitmaps/Game/Dice/WDice4used.png"},
		{"WDiceUsed5", "/Resources/Bitmaps/Game/Dice/WDice5used.png"},
		{"WDiceUsed6", "/Resources/Bitmaps/Game/Dice/WDice6used.png"},
		{"RDiceAnim1", "/Resources/Bitmaps/Game/Dice/RDiceAnim01.PNG"},
		{"RDiceAnim2", "/Resources/Bitmaps/Game/Dice/RDiceAnim02.PNG"},
		{"RDiceAnim3", "/Resources/Bitmaps/Game/Dice/RDiceAnim03.PNG"},
		{"RDiceAnim4", "/Resources/Bitmaps/Game/Dice/RDiceAnim04.PNG"},
		{"RDiceAnim5", "/Resources/Bitmaps/Game/Dice/RDiceAnim05.PNG"},
		{"BDice1", "/Resources/Bitmaps/Game/Dice/BDice1.png"},
		{"BDice2", "/Resources/Bitmaps/Game/Dice/BDice2.png"},
		{"BDice3", "/Resources/Bitmaps/Game/Dice/BDice3.png"},
		{"BDice4", "/Resources/Bitmaps/Game/Dice/BDice4.png"},
		{"BDice5", "/Resources/Bitmaps/Game/Dice/BDice5.png"},
		{"BDice6", "/Resources/Bitmaps/Game/Dice/BDice6.png"},
		{"BDiceUsed1", "/Resources/Bitmaps/Game/Dice/BDice1used.png"},
		{"BDiceUsed2", "/Resources/Bitmaps/Game/Dice/BDice2used.png"},
		{"BDiceUsed3", "/Resources/Bitmaps/Game/Dice/BDice3used.png"},
		{"BDiceUsed4", "/Resources/Bitmaps/Game/Dice/BDice4used.png"},
		{"BDiceUsed5", "/Resources/Bitmaps/Game/Dice/BDice5used.png"},
		{"BDiceUsed6", "/Resources/Bitmaps/Game/Dice/BDice6used.png"},
		{"WDiceAnim1", "/Resources/Bitmaps/Game/Dice/WDiceAnim01.png"},
		{"WDiceAnim2", "/Resources/Bitmaps/Game/Dice/WDiceAnim02.png"},
		{"WDiceAnim3", "/Resources/Bitmaps/Game/Dice/WDiceAnim03.png"},
		{"WDiceAnim4", "/Resources/Bitmaps/Game/Dice/WDiceAnim04.png"},
		{"WDiceAnim5", "/Resources/Bitmaps/Game/Dice/WDiceAnim05.png"},
				
		{"PieceCursor", "/Resources/Bitmaps/Game/PieceCursor.png"},
		{"Piece2", "/Resources/Bitmaps/Game/piece2.png"},
		{"Piece1", "/Resources/Bitmaps/Game/piece1.png"},
		{"PieceTargetUpF", "/Resources/Bitmaps/Game/PieceTargetUpF.png"},
		{"PieceTargetDownF", "/Resources/Bitmaps/Game/PieceTargetDownF.png"},
		{"PieceTargetUpN", "/Resources/Bitmaps/Game/PieceTargetUpN.png"},
		{"PieceTargetDownN", "/Resources/Bitmaps/Game/PieceTargetDownN.png"},		
		{"GameResult_LoseBg", "/Resources/Bitmaps/GameResult/LoseBg.png"},
		{"GameResult_LoseAnim0", "/Resources/Bitmaps/GameResult/LoseAnim01.png"},
		{"GameResult_LoseAnim1", "/Resources/Bitmaps/GameResult/LoseAnim02.png"},
		{"GameResult_LoseAnim2", "/Resources/Bitmaps/GameResult/LoseAnim03.png"},
		{"GameResult_LoseAnim3", "/Resources/Bitmaps/GameResult/LoseAnim04.png"},
		{"GameResult_WinBg", "/Resources/Bitmaps/GameResult/WinBg.png"},
		{"GameResult_WinAnim0", "/Resources/Bitmaps/GameResult/WinAnim01.png"},
		{"GameResult_WinAnim1", "/Resources/Bitmaps/GameResult/WinAnim02.png"},
		{"GameResult_WinAnim2", "/Resources/Bitmaps/GameResult/WinAnim03.png"},
		{"GameResult_WinAnim3", "/Resources/Bitmaps/GameResult/WinAnim04.png"},
		{"GameResult_WinAnim4", "/Resources/Bitmaps/GameResult/WinAnim05.png"},
		
		/* Shared */
		{"Button", "/Resources/Bitmaps/Shared/Button.png"},
		{"Button_Focused", "/Resources/Bitmaps/Shared/Button_Focused.png"},
		{"Button_Pressed", "/Resources/Bitmaps/Shared/Button_Pressed.png"},
		{"MessageBoxBG", "/Resources/Bitmaps/Shared/MessageBoxBG.png"},
		{"MessageBoxIconAlert", "/Resources/Bitmaps/Shared/MessageBoxIconAlert.png"},
		{"MessageBoxIconInfo", "/Resources/Bitmaps/Shared/MessageBoxIconInfo.png"},
		{"MessageBoxIconQuestion", "/Resources/Bitmaps/Shared/MessageBoxIconQuestion.png"},
		{"ScrollBarArrowLeft", "/Resources/Bitmaps/Shared/ScrollBarArrowLeft.png"},
		{"ScrollBarArrowRight", "/Resources/Bitmaps/Shared/ScrollBarArrowRight.png"},
		{"ScrollBarHorizontalSlider", "/Resources/Bitmaps/Shared/ScrollBarHorizontalSlider.png"},
		{"ScrollBarArrowUp", "/Resources/Bitmaps/Shared/ScrollBarArrowUp.png"},
		{"ScrollBarArrowDown", "/Resources/Bitmaps/Shared/ScrollBarArrowDown.png"},
		{"ScrollBarVerticalSlider", "/Resources/Bitmaps/Shared/ScrollBarVerticalSlider.png"},
		{"ScrollBarVerticalSlider_Disabled", "/Resources/Bitmaps/Shared/ScrollBarVerticalSlider_Disabled.png"},
		{"ScrollBarHorizontalSlider_Disabled", "/Resources/Bitmaps/Shared/ScrollBarHorizontalSlider_Disabled.png"},
		{"EditBox", "/Resources/Bitmaps/Shared/EditBox.png"},
		{"MenuCursor", "/Resources/Bitmaps/Shared/MenuCursor.png"},
		
		/* MainMenu */
		{"MainMenu_Title", "/Resources/Bitmaps/MainMenu/Title.png"},
		
		/* GameCreation */
		{"GameCreation_Bet_Edt", "/Resources/Bitmaps/Shared/EditBox.png"},
		
		/* ScrollBars */
		{"ScrollBarArrowLeft_Disabled", "/Resources/Bitmaps/Shared/ScrollBarArrowLeft_Disabled.png"},
		{"ScrollBarArrowRight_Disabled", "/Resources/Bitmaps/Shared/ScrollBarArrowRight_Disabled.png"},
		{"ScrollBarArrowUp_Disabled", "/Resources/Bitmaps/Shared/ScrollBarArrowUp_Disabled.png"},
		{"ScrollBarArrowDown_Disabled", "/Resources/Bitmaps/Shared/ScrollBarArrowDown_Disabled.png"},

		/* Chat */
		{"Chat_Send_BtnN", "/Resources/Bitmaps/Chat/Send_BtnN.png"},
		{"Chat_Send_BtnF", "/Resources/Bitmaps/Chat/Send_BtnF.png"},
		{"Chat_Send_BtnP", "/Resources/Bitmaps/Chat/Send_BtnP.png"},

		/* Game */
		{"Game_TopBGStrip", "/Resources/Bitmaps/Shared/Empty.png"},
		{"Game_ALTTopBGStrip", "/Resources/Bitmaps/Shared/Empty.png"},
		{"Game_BottomBGStrip", "/Resources/Bitmaps/Shared/Empty.png"},
		{"Game_ALTBottomBGStrip", "/Resources/Bitmaps/Shared/Empty.png"},
		{"Game_ALTBottomBGStrip", "/Resources/Bitmaps/Shared/Empty.png"},

		/* Resources for 480x480 : */
		{"Splash_BG", "/Resources/Bitmaps/480x480/Splash/BG.png"},
		{"FormBG", "/Resources/Bitmaps/480x480/Shared/FormBG.png"},
		{"FormCaption", "/Resources/Bitmaps/480x480/Shared/FormCaption.png"},
		{"Chat_BG", "/Resources/Bitmaps/480x480/Chat/BG.png"},
		{"BoardBG", "/Resources/Bitmaps/480x480/Game/boardBg.png"},
		{"ALTBoardBG", "/Resources/Bitmaps/480x480/Game/AlternateBoard/boardBg.png"},
		{"BoardPlayArea1", "/Resources/Bitmaps/480x480/Game/boardPlayArea1.png"},
		{"ALTBoardPlayArea1", "/Resources/Bitmaps/480x480/Game/AlternateBoard/boardPlayArea1.png"},
		{"BoardPlayArea2", "/Resources/Bitmaps/480x480/Game/boardPlayArea2.png"},
		{"ALTBoardPlayArea2", "/Resources/Bitmaps/480x480/Game/AlternateBoard/boardPlayArea2.png"},
		{"BoardOffboardArea", "/Resources/Bitmaps/480x480/Game/boardOffboardArea.png"},
		{"ALTBoardOffboardArea", "/Resources/Bitmaps/480x480/Game/AlternateBoard/boardOffboardArea.png"},
		{"GameButtonsHUDBG", "/Resources/Bitmaps/480x480/Game/ButtonsHUDBG.png"},
		{"Game_Menu_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnN.png"},
		{"Game_Menu_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnF.png"},
		{"Game_Menu_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnP.png"},
		{"Game_Menu_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Menu_BtnD.png"},
		{"Game_Chat_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnN.png"},
		{"Game_Chat_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnF.png"},
		{"Game_Chat_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Chat_BtnP.png"},
		{"Game_Quit_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_BtnD.png"},
		{"Game_Quit_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_BtnN.png"},
		{"Game_Quit_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_BtnF.png"},
		{"Game_Quit_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_BtnP.png"},
		{"Game_Quit_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Quit_BtnD.png"},
		{"Game_Info_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Info_BtnN.png"},
		{"Game_Info_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Info_BtnF.png"},
		{"Game_Info_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Info_BtnP.png"},
		{"Game_Info_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Info_BtnD.png"},
		{"BoardBottom", "/Resources/Bitmaps/480x480/Game/boardBottom.png"},
		{"Game_Ok_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Ok_BtnN.png"},
		{"Game_Ok_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Ok_BtnF.png"},
		{"Game_Ok_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Ok_BtnP.png"},
		{"Game_Ok_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Ok_BtnD.png"},
		{"Game_Back_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/Back_BtnN.png"},
		{"Game_Back_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/Back_BtnF.png"},
		{"Game_Back_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/Back_BtnP.png"},
		{"Game_Back_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/Back_BtnD.png"},
		{"Game_MRD_BtnD", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnD.png"},
		{"Game_MRD_BtnF", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnF.png"},
		{"Game_MRD_BtnN", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnN.png"},
		{"Game_MRD_BtnP", "/Resources/Bitmaps/480x480/Game/Buttons/MRD_BtnP.png"},
		{"GameInfoHUDBG", "/Resources/Bitmaps/480x480/Game/InfoHUDBG.png"},
		{"Game_InfoCursor", "/Resources/Bitmaps/480x480/Game/InfoCursor.png"},
		{"Game_InfoScoreLabel", "/Resources/Bitmaps/480x480/Game/InfoScore_Lbl.png"},
		{"Game_InfoPipsLabel", "/Resources/Bitmaps/480x480/Game/InfoPoints_Lbl.png"},
		{"Game_MessageBg_Lbl", "/Resources/Bitmaps/480x480/Game/messageBg_Lbl.png"},
		
		/* SpinBox */
		{"SpinBoxArrowLeft", "/Resources/Bitmaps/Shared/ScrollBarArrowLeft.png"},
		{"SpinBoxArrowRight", "/Resources/Bitmaps/Shared/ScrollBarArrowRight.png"},
		{"SpinBoxArrowUp", "/Resources/Bitmaps/Shared/ScrollBarArrowUp.png"},
		{"SpinBoxArrowDown", "/Resources/Bitmaps/Shared/ScrollBarArrowDown.png"},
		
		/* CheckBox */
		{"CheckBox", "/Resources/Bitmaps/Shared/CheckBox.png"},
		{"CheckBox_Checked", "/Resources/Bitmaps/Shared/CheckBox_Checked.png"},
		{"CheckBox_Disabled", "/Resources/Bitmaps/Shared/CheckBox_Disabled.png"},
		
		/* Shared */
		{"UserNameBG", "/Resources/Bitmaps/Shared/UserNameBG.png"},
		{"MoneyBG", "/Resources/Bitmaps/Shared/MoneyBG.png"},
		{"RankBG", "/Resources/Bitmaps/Shared/RankBG.png"},
		
		/* Profiles */
		{"Profiles_ActiveProfile_ChkN", "/Resources/Bitmaps/Profiles/ActiveProfile_ChkN.png"},
		{"Profiles_ActiveProfile_ChkC", "/Resources/Bitmaps/Profiles/ActiveProfile_ChkC.png"},
		
		/* ButtonsSmall */
		{"ButtonSmall", "/Resources/Bitmaps/Shared/ButtonSmall.png"},
		{"ButtonSmall_Focused", "/Resources/Bitmaps/Shared/ButtonSmall_Focused.png"},

		/* Lobby */
		{"Lobby_Cancel_BtnN", "/Resources/Bitmaps/Lobby/Cancel_BtnN.png"},
		{"Lobby_Cancel_BtnF", "/Resources/Bitmaps/Lobby/Cancel_BtnF.png"},
		
		{"Lobby_View_BtnN", "/Resources/Bitmaps/Lobby/View_BtnN.png"},
		{"Lobby_View_BtnF", "/Resources/Bitmaps/Lobby/View_BtnF.png"},	
		
		{"Lobby_Join_BtnN", "/Resources/Bitmaps/Lobby/Join_BtnN.png"},
		{"Lobby_Join_BtnF", "/Resources/Bitmaps/Lobby/Join_BtnF.png"},	
		
		/* Board */
		{"Piece1Out", "/Resources/Bitmaps/Game/piece1out.png"},

		{"Piece2Out", "/Resources/Bitmaps/Game/piece2out.png"},
		{"MoreGamesBG", "/Resources/Bitmaps/480x480/Shared/MoreGamesBG.png"},
		
		/* SpinBox Focused */
		{"SpinBoxArrowLeftFocused", "/Resources/Bitmaps/Shared/ScrollBarArrowLeftFocused.png"},
		{"SpinBoxArrowRightFocused", "/Resources/Bitmaps/Shared/ScrollBarArrowRightFocused.png"},
		
		/* Scrollbar Focused */
		{"ScrollBarHorizontalSliderFocused", "/Resources/Bitmaps/Shared/ScrollBarHorizontalSliderFocused.png"},
		{"ScrollBarVerticalSliderFocused", "/Resources/Bitmaps/Shared/ScrollBarVerticalSliderFocused.png"},

	};
	
	/**
	 * Fills the caller's map with one loaded ImageResource per table row; nothing is returned, and
	 * the map argument is the only output. The map is not cleared first: entries whose keys are
	 * not in the table stay as they were, and entries with a matching key are replaced. Both
	 * arguments are dereferenced on the first pass of the loop, so a null factory or map ends in a
	 * NullPointerException before anything is stored. Each call builds and loads a complete new
	 * set of images, so a second call reloads every file and replaces every earlier image in the
	 * map.
	 */
	static public void loadBitmaps(ResourceFactory factory, Hashtable bitmaps)
	{
		// Walks the table rows in the order they are declared, reading column 0 as the lookup key
		// and column 1 as the resource path. For example, when i is 0 the key is "Separator" and
		// the path is "/Resources/Bitmaps/Shared/Separator.png". Because the rows are processed in
		// sequence, a key that appears in more than one row ends up holding the image from its
		// last row.
		for (int i = 0; i < bitmapPaths.length; i++)
		{
			// A new ImageResource is requested for every row, even when several rows name the same
			// file. For example, "EditBox" and "GameCreation_Bet_Edt" both point to
			// Shared/EditBox.png, and the SpinBox arrow keys reuse the ScrollBar arrow files. Each
			// of these keys still gets its own separate object, and each object loads the file on
			// its own.
			ImageResource image = factory.createImage();
			// The image is loaded before it is stored, so the map only receives an image after its
			// load call has returned. If createImage or load throws, the exception leaves this
			// method at that row. Rows handled before it stay in the map, while that row and every
			// row after it are never added.
			image.load(bitmapPaths[i][1]);
			// Hashtable.put replaces any earlier value stored under an equal key. The key
			// "Game_Quit_BtnD" appears twice in the table, and so does "Game_ALTBottomBGStrip".
			// The second row of each pair therefore replaces the image put by the first, and the
			// first loaded instance can no longer be reached through the map. Keys are matched
			// with String equality, which is case-sensitive, so lookups must use exactly the
			// spelling in column 0.
			bitmaps.put(bitmapPaths[i][0], image);
		}
	}
}
