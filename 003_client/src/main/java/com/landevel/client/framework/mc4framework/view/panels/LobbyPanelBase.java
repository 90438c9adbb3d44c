/*
 * Provides the lobby screen shared by the game list panels: a games table, back and refresh
 * buttons, and labels for the user name and money. Subclasses supply the table columns
 * (initDefaults), the rows (loadGames) and the row names (getGameName), and refreshList calls
 * these after clearing the view. Button events go through layoutChildren, and answers to the
 * confirm boxes it opens come back through onSizeChanged by screen id.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.controller.Mc4GameController;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.Label;

/**
 * Implements a class for the game lobby.
 */
public abstract class LobbyPanelBase extends FormDialog {

    /** Holds a collection of the available games. */
    protected ListBox table;
    private TextButton backButton;
    private Label userNameBackground;
    private TextControl2 userNameLabel;
    private Label moneyBackground;
    private TextControl2 moneyLabel;
    private TextButton refreshButton;

    protected abstract void initDefaults();
    protected abstract void loadGames();
    protected abstract String getGameName(int index);
    
    public LobbyPanelBase() {
        super();
        table = new ListBox();
        table.setRegionName("LobbyTableList");
        table.setItemColour(new Color(0));
        new Color(100, 100, 100);
        table.activateHighlight();
        table.setEmptyText(getResourceString("Lobby_NoGamesCaption"));
        addChild(table);
        table.show();
        
        backButton = new TextButton();
        backButton.setRegionName("Lobby_Back_Btn");
        backButton.setTexts("Lobby_Back_BtnN",
                "Lobby_Back_BtnF",
                "Lobby_Back_BtnP");
        backButton.setEventId(101);
        backButton.setTextKey("Back");
        addChild(backButton);
        backButton.show();
        
        refreshButton = new TextButton();
        refreshButton.setRegionName("Lobby_Refresh_Btn");
        refreshButton.setTexts("Lobby_Refresh_BtnN",
                "Lobby_Refresh_BtnF",
                "Lobby_Refresh_BtnP");
        refreshButton.setEventId(94);
        refreshButton.setTextKey("Lobby_Refresh_Btn");
        // Not shown here; refreshList sets its visibility from the connection state on every
        // refresh.
        addChild(refreshButton);
        
        userNameBackground = new Label();
        userNameBackground.setRegionName("LobbyUserNameBGLabel");
        userNameBackground.setCaption("UserNameBG");
        addChild(userNameBackground);
        userNameBackground.show();
        userNameLabel = new TextControl2();
        userNameLabel.setRegionName("LobbyUserNameLabel");
        userNameLabel.setCaption("Text");
        userNameLabel.setPriority(12);
        addChild(userNameLabel);
        userNameLabel.show();
        
        moneyBackground = new Label();
        moneyBackground.setRegionName("LobbyUserMoneyBGLabel");
        moneyBackground.setCaption("MoneyBG");
        addChild(moneyBackground);
        moneyLabel = new TextControl2();
        moneyLabel.setRegionName("LobbyUserMoneyLabel");
        moneyLabel.setCaption("Text");
        moneyLabel.setPriority(12);
        addChild(moneyLabel);
    }
    
    protected void onUpdate() {
        super.onUpdate();
    }

    /**
     * Prefixes the amount with a dollar sign, so 250 shows as "$250" and the 0 from resetView as
     * "$0".
     */
    public final void setMoneyText(final int money) {
        final String text = "$" + money;
        moneyLabel.setDirectText(text);
    }
    
    public final void resetView() {
        table.initContainer();
        userNameLabel.setDirectText("");
        setMoneyText(0);
    }
    
    /**
     * Returns the table's selected index; the join handler below treats -1 as no selection.
     */
    public final int getSelectedRow() {
        return table.getSelectedIndex();
    }

    public final String getSelectedGameName() {
        return getGameName(table.getSelectedIndex());
    }
    
    public final void refreshList() {
        String userName = null;

        // The view is cleared and the columns are set again before any network call, so the table
        // holds only what this refresh loads.
        resetView();

        refreshButton.setVisible(Game.getNetworkManager().isConnected());

        initDefaults();
        // When connected, the retrieving box is painted before loadGameList blocks, the list is
        // fetched for the controller's game type and the table takes focus. Offline, no server
        // call is made and the name comes from the active profile.
        if (Game.getNetworkManager().isConnected()) {
            Game.getViewManager().showMessage("MSGBOX_RETRIEVING_GAMES_CAPTION", "MSGBOX_RETRIEVING_GAMES_TEXT", 0, 3);
            Game.getViewManager().paintAll();
            Game.getNetworkManager().getTransport().loadGameList(((Mc4GameController)Game.getController()).getGameType());
            table.setFocused(true);
            userName = Game.getNetworkManager().getUsername();
        } else {
            userName = ((GameSettings)Game.getGameModel().getActiveProfile()).getName();
        }
        userNameLabel.setDirectText(userName);
        
        // Rows are built only after the transport list is loaded, and layoutRows runs after all of
        // them are added.
        loadGames();
        table.layoutRows();
        
        if (Game.getNetworkManager().isConnected()) {
            // Closes the retrieving box opened above; it is popped only here because only the
            // connected branch opened it.
            Game.getViewManager().popControl();
            // The news check needs both a pending login in the model and server option flag 32.
            // The cast means the game model must be a GameListModel.
            if (((GameListModel)Game.getGameModel()).isLoginPending() &&
                    Game.getGameModel().getServerConfig().getOptions().hasFlag(32)) {
                final StringBuffer buffer = new StringBuffer();
                Game.getViewManager().showMessage("Controller_MBCheckingNews_Caption", "Controller_MBCheckingNews_Body", 0, 3);

                // getNews fills the buffer; if the buffer stays empty, no news dialog is shown.
                Game.getNetworkManager().getNews(buffer);

                // Close the progress dialog and show the news, if any.
                Game.getViewManager().popControl();
                if (0 != buffer.length()) {
                    Game.getViewManager().showDialog(getResourceString("Controller_MBNews_Caption"), buffer.toString(), 1, 0);
                }
            }
        }
        
    }

    protected void onShow() {
        super.onShow();
        // The list is reloaded every time the panel is shown.
        refreshList();
    }

    protected void layoutChildren(final ViewEvent event) {
        super.layoutChildren(event);

        switch (event.getId()) {
            case 94:
                refreshList();
                break;

            // Join (99) needs a selected row; with one, only mode 2 goes on to joinSelectedGame,
            // and other modes do nothing here.
            case 99:
                if (table.getSelectedIndex() == -1) {
                    Game.getViewManager().showMessage("MSGBOX_LOBBY_SELECT_ITEM_CAPTION", "MSGBOX_LOBBY_SELECT_ITEM_TEXT", 1, 2);
                    return;
                }
                if (Game.getGameModel().getMode() == 2) {
                    joinSelectedGame();
                    return;
                }
                break;

            case 101:
                // When connected, going back first asks to disconnect (screen 17); offline it
                // dispatches 102 at once.
                if (Game.getNetworkManager().isConnected()) {
                    // Ask before disconnecting from the server.
                    Game.getViewManager().showMessage("MSGBOX_DISCONNECT_CONFIRM_CAPTION",
                            "MSGBOX_DISCONNECT_CONFIRM_TEXT",
                            3,
                            1,
                            17);
                    return;
                }
                dispatchEvent(new ViewEvent(102));
                break;
        }
    }

    protected void onSizeChanged(final int screenID, final int action) {
        super.onSizeChanged(screenID, action);
        switch (screenID) {
            // Action 0 on screen 19 dispatches 103; any other answer does nothing.
            case 19:
                if (0 == action) {
                    dispatchEvent(new ViewEvent(103));
                }
                break;

            case 17:
                // The connection is closed and the game destroyed before logging out; 102 then
                // leads away, as the offline back button does.
                if (0 == action) {
                    // The user chose [Yes].
                    Game.getNetworkManager().close();
                    Game.getGameModel().destroyGame();
                    
                    Game.getNetworkManager().logout();
                    dispatchEvent(new ViewEvent(102));
                }
                break;
        }
    }


    /**
     * The base join only dispatches event 100; GameLobbyPanel overrides this to check funds first
     * and then calls back here.
     */
    protected void joinSelectedGame() {
        dispatchEvent(new ViewEvent(100));
    }
}
