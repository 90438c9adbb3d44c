package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.controller.InviteGameController;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextControl2;

/**
 * Base of the lobby (panel 23): a game table with a refresh and a back button and the user name.
 * Subclasses add the columns (initContainer), the rows (refreshLabels) and map a row to its name
 * (getItemName); enterGame runs after each fill.
 */
public abstract class LobbyPanel2 extends FormDialog {

	/** The games, one row each; column 0 holds the row name. */
	protected ListBox lobbyTable = new ListBox();
	private TextButton backButton = new TextButton();
	private TextButton refreshButton = new TextButton();
	private Label userNameBackground = new Label();
	private TextControl2 userNameLabel = new TextControl2();

	protected abstract void initContainer();

	protected abstract void refreshLabels();

	protected abstract String getItemName(int index);

	public LobbyPanel2() {
		this.lobbyTable.setRegionName("LobbyTableList");
		this.lobbyTable.setItemColour(Game.getScreenManager().getColor("Lobby_HeaderText"));
		this.addChild(this.lobbyTable);
		this.lobbyTable.setVisible(true);

		this.backButton.setRegionName("Lobby_Back_Btn");
		this.backButton.setTexts("ButtonSmall", "ButtonSmall_Focused", "None", "None");
		this.backButton.setEventId(102);
		this.backButton.setCaption("Text");
		this.backButton.setTextKey("BACK");
		this.addChild(this.backButton);
		this.backButton.setVisible(true);

		this.refreshButton.setRegionName("Lobby_Refresh_Btn");
		this.refreshButton.setTexts("ButtonSmall", "ButtonSmall_Focused", "None", "None");
		this.refreshButton.setEventId(95);
		this.refreshButton.setCaption("Text");
		this.refreshButton.setTextKey("Lobby_Refresh_Btn");
		this.addChild(this.refreshButton);

		this.userNameBackground.setRegionName("LobbyUserNameBGLabel");
		this.userNameBackground.setCaption("UserNameBG");
		this.addChild(this.userNameBackground);
		this.userNameBackground.setVisible(true);
		this.userNameLabel.setRegionName("LobbyUserNameLabel");
		this.userNameLabel.setCaption("Text");
		this.userNameLabel.setPriority(12);
		this.addChild(this.userNameLabel);
		this.userNameLabel.setVisible(true);
	}

	/**
	 * -1 when no row is selected.
	 */
	public final int getSelectedIndex() {
		return this.lobbyTable.getSelectedIndex();
	}

	public final String getSelectedName() {
		return getItemName(getSelectedIndex());
	}

	/**
	 * Returns the row whose column 0 reads name, adding such a row first when there is none.
	 */
	protected final int findRow(String name) {
		for (int i = 0; i < this.lobbyTable.getRowCount(); i++) {
			if (this.lobbyTable.getCellText(i, 0).equals(name))
				return i;
		}
		return this.lobbyTable.addRow(name);
	}

	/**
	 * Rebuilds the table: the columns again, the game list requested from the server when
	 * connected (under a wait box), the rows, then the enterGame hook.
	 */
	public final void populateGames() {
		String userName;
		this.lobbyTable.initContainer();
		this.refreshButton.setVisible(Game.getNetworkManager().isConnected());
		initContainer();
		if (Game.getNetworkManager().isConnected()) {
			Game.getViewManager().showMessage("MSGBOX_RETRIEVING_GAMES_CAPTION", "MSGBOX_RETRIEVING_GAMES_TEXT", 0, 3);
			Game.getViewManager().paintAll();
			Game.getNetworkManager().getTransport().loadGameList(((InviteGameController)Game.getController()).getGameType());
			Game.getViewManager().popControl();
			userName = Game.getNetworkManager().getUsername();
			// the server news are fetched once, when the lobby opens right after a login
			if (((GameModel)Game.getGameModel()).isLoginPending()) {
				StringBuffer news = new StringBuffer();
				Game.getViewManager().showMessage("Controller_MBCheckingNews_Caption", "Controller_MBCheckingNews_Body", 0, 3);
				Game.getViewManager().paintAll();
				Game.getNetworkManager().getNews(news);
				Game.getViewManager().popControl();
				if (0 != news.length())
					Game.getViewManager().showDialog(getResourceString("Controller_MBNews_Caption"), news.toString(), 1, 0);
			}
		} else {
			userName = Game.getGameModel().getActiveProfile().getName();
		}
		this.userNameLabel.setDirectText(userName);
		refreshLabels();
		this.lobbyTable.layoutRows();
		enterGame();
	}

	/**
	 * Runs after every fill of the table.
	 */
	protected void enterGame() {
	}

	protected void joinGame() {
		dispatchEvent(new ViewEvent(101));
	}

	protected void onShow() {
		super.onShow();
		populateGames();
	}

	/**
	 * 95 refreshes, 98 (view) becomes 99 and 100 joins. 102 comes back from the controller only
	 * while connected: it asks before disconnecting (box 17).
	 */
	protected void layoutChildren(ViewEvent event) {
		super.layoutChildren(event);
		switch (event.getId()) {
			case 95:
				populateGames();
				break;
			case 98:
				dispatchEvent(new ViewEvent(99));
				break;
			case 100:
				joinGame();
				break;
			case 102:
				if (Game.getNetworkManager().isConnected())
					Game.getViewManager().showMessage("MSGBOX_DISCONNECT_CONFIRM_CAPTION", "MSGBOX_DISCONNECT_CONFIRM_TEXT", 3, 1, 17);
				break;
		}
	}

	/**
	 * Yes on box 19 raises 104; yes on box 17 leaves the game, logs out and raises 103.
	 */
	protected void onSizeChanged(int id, int button) {
		super.onSizeChanged(id, button);
		if (0 != button)
			return;
		switch (id) {
			case 19:
				dispatchEvent(new ViewEvent(104));
				break;
			case 17:
				Game.getNetworkManager().close();
				Game.getGameModel().destroyGame();
				Game.getNetworkManager().logout();
				dispatchEvent(new ViewEvent(103));
				break;
		}
	}
}
