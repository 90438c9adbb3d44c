/*
 * The menu items are chosen once in the constructor from the game model's state and mode at that
 * moment, so later state changes do not alter an existing menu. Three items need confirmation:
 * layoutChildren opens boxes 23, 22 and 24 for events 129, 131 and 135. onSizeChanged then turns
 * button 0 on those boxes into events 130, 132 and 136. The other item events (128, 59, 124, 133,
 * 122) get only the superclass handling.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.MenuPanel;
import com.landevel.client.framework.view.controls.TextControl2;

/**
 * In-game menu offering back to game, chat (online), options, score, lobby (career money and
 * online), main menu and quit, plus a version label.
 */
public final class InGameMenuPanel extends FormDialog {

	private MenuPanel menu = new MenuPanel();
	private TextControl2 versionLabel = new TextControl2();

	public InGameMenuPanel() {
		this.setRegionName("Screen");
		this.findKeyHandler(0);
		this.menu.setRegionName("GameMenu_Menu");
		this.menu.addTextItem(this.getResourceString("GameMenu_BackToGame"), 128);
		// In state 3 two extra items follow BackToGame in this order: chat (59), then 124.
		if (Game.getGameModel().getState() == 3)
			this.menu.addTextItem(this.getResourceString("Chat_Caption"), 59);
		// the player hub (buddies, mail) needs the login of an online game
		if (Game.getGameModel().getState() == 3)
			this.menu.addTextItem(this.getResourceString("MRDIngameMenu_Caption"), 124);
		this.menu.addTextItem(this.getResourceString("GameMenu_Options"), 133);
		this.menu.addTextItem(this.getResourceString("GameMenu_Score"), 122);
		// the lobby (23) lists career opponents (mode 2) or online games (state 3); hot seat has none
		if (Game.getGameModel().getMode() == 2 && Game.getGameModel().getState() != 2)
			this.menu.addTextItem(this.getResourceString("GameMenu_BackToLobby"), 129);
		this.menu.addTextItem(this.getResourceString("GameMenu_MainMenu"), 131);
		this.menu.addTextItem(this.getResourceString("GameMenu_QuitGame"), 135);
		// The menu is added only after every item, so its item list is complete when it joins the
		// dialog.
		this.addChild(this.menu);
		this.menu.setVisible(true);
		this.versionLabel.setRegionName("About_Version_Lbl");
		this.versionLabel.setIcon(new Color( 1 ));
		this.versionLabel.setPriority(36);
		this.versionLabel.setDirectText("v01.01.08");
		this.addChild(this.versionLabel);
		this.versionLabel.setVisible(true);
	}

	public final void resetState() {
	}

	public final void propagateKey(final int key, final boolean[] used) {
		// No keys are handled here; every key goes to the superclass.
		super.propagateKey(key, used);
	}

	@Override
	protected final void layoutChildren(final ViewEvent settings) {
		super.layoutChildren(settings);
		final int code = settings.getId();
		switch(code){
			case 129:    Game.getViewManager().showMessage( "MSGBOX_BACK_TO_LOBBY_CONFIRM_CAPTION"
													        , "MSGBOX_BACK_TO_LOBBY_CONFIRM_TEXT"
													        , 3
													        , 1
													        , 23
													        , -1 );
													break;
			case 131: Game.getViewManager().showMessage( "MSGBOX_MAINMENU_CONFIRM_CAPTION"
													        , "MSGBOX_MAINMENU_CONFIRM_TEXT"
													        , 3
													        , 1
													        , 22
													        , -1 );
				break;
          // Quit uses the same box id 24 and answer event 136 as the quit path in
          // AbstractMessagePanel.
          case 135: Game.getViewManager().showMessage( "MSGBOX_QUIT_CONFIRM_CAPTION"
							          , "MSGBOX_QUIT_CONFIRM_TEXT"
							          , 3
							          , 1
							          , 24
							          , -1 );
			break;
		}
	}

	@Override
	protected final void onShow() {
		super.onShow();
	}
	protected final void onSizeChanged(final int id, final int button){
		super.onSizeChanged(id, button);
		// button 0 confirms the message box
		if (button == 0) {
			// Because button 0 is tested first, any other button closes all three boxes without
			// dispatching an event.
			if (22 == id) {
				this.dispatchEvent(new ViewEvent(132));
			}
			 else if (23 == id) {
				this.dispatchEvent(new ViewEvent(130));
			} else if (24 == id){
				this.dispatchEvent(new ViewEvent(136));
			}

		}
	}
}
