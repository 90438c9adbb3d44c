/*
 * Builds the menu once, from the server options, when the panel is constructed. While the panel is
 * shown, an idle timer runs: onShow starts it, keys and any control on top of the menu restart it,
 * onHide stops it, and onUpdate raises the demo event when tick reports that it has run out. Quit
 * only opens a confirmation box, and the answer comes back through onSizeChanged.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.MenuPanel;
import com.landevel.client.framework.view.controls.TextControl2;

/**
 * Main menu (panel 28): single player 71, online 72, help 73, more games 74 (hidden with server
 * option 256), quit 75 (asks first, box 9). After 15 s without a key it raises 76 (demo).
 */
public final class MainMenuPanel extends FormDialog {

	private MenuPanel menu = new MenuPanel();
	private Label titleImage = new Label();
	private TextControl2 versionLabel = new TextControl2();
	private Timer idleTimer = new Timer();

	public MainMenuPanel() {
		this.titleImage.setRegionName("MainMenu_Title_Lbl");
		this.titleImage.setCaption("MainMenu_Title");
		this.addChild(this.titleImage);
		this.titleImage.setVisible(true);
		this.versionLabel.setRegionName("MainMenu_Version_Lbl");
		this.versionLabel.setIcon(new Color(0));
		this.versionLabel.setPriority(20);
		this.versionLabel.setCaption("Text");
		this.addChild(this.versionLabel);
		this.versionLabel.setVisible(true);
		// The options are read only here, so a later change to the server options does not rebuild
		// the menu. Both branches add the same event ids in the same order, so the controller gets
		// the same events whichever layout is used.
		this.menu.setRegionName("MainMenu_Menu");
		// server option 2048 selects the image buttons instead of text items
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(2048)) {
			this.menu.addItem("MainMenu_SinglePlayer_BtnN", "MainMenu_SinglePlayer_BtnF", "None", 71);
			this.menu.addItem("MainMenu_Multiplayer_BtnN", "MainMenu_Multiplayer_BtnF", "None", 72);
			this.menu.addItem("MainMenu_Help_BtnN", "MainMenu_Help_BtnF", "None", 73);
			if (!Game.getGameModel().getServerConfig().getOptions().hasFlag(256))
				this.menu.addItem("MainMenu_MoreGames_BtnN", "MainMenu_MoreGames_BtnF", "None", 74);
			this.menu.addItem("MainMenu_Quit_BtnN", "MainMenu_Quit_BtnF", "None", 75);
		} else {
			this.menu.addTextItem(this.getResourceString("MainMenu_SinglePlayerCaption"), 71);
			this.menu.addTextItem(this.getResourceString("MainMenu_InternetGameCaption"), 72);
			this.menu.addTextItem(this.getResourceString("MainMenu_HelpCaption"), 73);
			if (!Game.getGameModel().getServerConfig().getOptions().hasFlag(256))
				this.menu.addTextItem(this.getResourceString("MainMenu_MoreGamesCaption"), 74);
			this.menu.addTextItem(this.getResourceString("MainMenu_QuitCaption"), 75);
		}
		this.addChild(this.menu);
		this.menu.setVisible(true);
	}

	protected final void onShow() {
		super.onShow();
		// Refreshed on every show; the text is "v" followed by whatever getAssetPath returns.
		this.versionLabel.setDirectText("v" + Game.getInstance().getAssetPath());
		// Each show starts a new 15 000 ms idle window.
		this.idleTimer.start(15000L);
	}

	protected final void onHide() {
		super.onHide();
		// Stopped on hide so that the idle count does not run while the menu is gone; the next
		// onShow starts a new one.
		this.idleTimer.stop();
	}

	protected final void onUpdate() {
		super.onUpdate();
		// the idle time counts only while the menu itself is on top (help opens over it)
		if (Game.getViewManager().topControl() != this)
			this.idleTimer.start(15000L);
		// This check comes after the restart above, so while another control is on top the window
		// keeps starting over and 76 is not raised.
		if (this.idleTimer.tick())
			this.dispatchEvent(new ViewEvent(76));
	}

	protected final void propagateKey(final int key, final boolean[] used) {
		// The key goes to the children first and the timer restarts after, so any key counts as
		// activity, including one the menu consumed.
		super.propagateKey(key, used);
		// any key restarts the idle time
		this.idleTimer.start(15000L);
	}

	protected final void layoutChildren(final ViewEvent event) {
		super.layoutChildren(event);
		// Only the quit item is handled here; any other id is left to super.layoutChildren.
		if (event.getId() == 75)
			Game.getViewManager().showMessage("MSGBOX_QUIT_CONFIRM_CAPTION", "MSGBOX_QUIT_CONFIRM_TEXT", 3, 1, 9);
	}

	protected final void onSizeChanged(final int id, final int button) {
		// Only box 9 with button 0 is acted on. Any other button, or a box with another id, leaves
		// the application running.
		super.onSizeChanged(id, button);
		// yes on the quit box (9) ends the application
		if (9 == id && 0 == button)
			Game.getInstance().continueGame();
	}
}
