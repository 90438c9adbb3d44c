package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.controller.Mc4GameController;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.mrdframework.model.GameModelBase;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.UiEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.Sprite;

/**
 * Implements a class for the game lobby.
 */
public abstract class LobbyPanelBase extends BaseInputControl {

    /** Holds a collection of the available games. */
    protected ListBox table;
    private Button backButton;
    private Sprite userNameBackground;
    private LabelControl userNameLabel;
    private Sprite moneyBackground;
    private LabelControl moneyLabel;
    private Button refreshButton;

    /**
     * Subclass hooks: initDefaults sets the title and columns after each reset, loadGames adds the
     * rows, and getGameName maps a row index to its name.
     */
    protected abstract void initDefaults();
    protected abstract void loadGames();
    protected abstract String getGameName(int index);
    
    public LobbyPanelBase() {
        super();
        table = new ListBox();
        table.setSkin("LobbyTableList");
        table.setItemBackground(new Color(0));
        new Color(100, 100, 100);
        table.activateHighlight();
        table.setEmptyText(lookupText("Lobby_NoGamesCaption"));
        addChild(table);
        table.show();
        
        backButton = new Button();
        backButton.setSkin("Lobby_Back_Btn");
        backButton.setImages("Lobby_Back_BtnN",
                "Lobby_Back_BtnF",
                "Lobby_Back_BtnP");
        backButton.setPaddingLeft(101);
        backButton.setCaption("Back");
        addChild(backButton);
        backButton.show();
        
        refreshButton = new Button();
        refreshButton.setSkin("Lobby_Refresh_Btn");
        refreshButton.setImages("Lobby_Refresh_BtnN",
                "Lobby_Refresh_BtnF",
                "Lobby_Refresh_BtnP");
        refreshButton.setPaddingLeft(94);
        refreshButton.setCaption("Lobby_Refresh_Btn");
        addChild(refreshButton);
        
        userNameBackground = new Sprite();
        userNameBackground.setSkin("LobbyUserNameBGLabel");
        userNameBackground.setName("UserNameBG");
        addChild(userNameBackground);
        userNameBackground.show();
        userNameLabel = new LabelControl();
        userNameLabel.setSkin("LobbyUserNameLabel");
        userNameLabel.setFontName("Text");
        userNameLabel.setTextAlignment(12);
        addChild(userNameLabel);
        userNameLabel.show();
        
        moneyBackground = new Sprite();
        moneyBackground.setSkin("LobbyUserMoneyBGLabel");
        moneyBackground.setName("MoneyBG");
        addChild(moneyBackground);
        moneyLabel = new LabelControl();
        moneyLabel.setSkin("LobbyUserMoneyLabel");
        moneyLabel.setFontName("Text");
        moneyLabel.setTextAlignment(12);
        addChild(moneyLabel);
    }
    
    public void update() {
        super.update();
    }

    /**
     * Shows the amount with a dollar prefix and no separators, for example 250 becomes "$250" and
     * -5 becomes "$-5".
     */
    public final void setMoneyText(final int money) {
        final String text = "$" + money;
        moneyLabel.setText(text);
    }
    
    /**
     * Blanks the user name and shows $0. The table is reinitialized before the subclass adds
     * columns again.
     */
    public final void resetView() {
        table.initDefaults();
        userNameLabel.setText("");
        setMoneyText(0);
    }
    
    public final int getSelectedRow() {
        return table.getSelectedRow();
    }

    public final String getSelectedGameName() {
        return getGameName(table.getSelectedRow());
    }
    
    /**
     * Order matters: the view is reset before initDefaults re-adds the columns. The game list is
     * requested before loadGames reads it, and layoutCells runs only after all rows exist.
     * Offline, the name comes from the local progress and loadGames still runs.
     */
    public final void refreshList() {
        String userName = null;

        resetView();

        refreshButton.setVisible(Game.getNetworkManager().isConnected());

        initDefaults();
        if (Game.getNetworkManager().isConnected()) {
            // The retrieving dialog stays up through the request and loading. resetTopScreen below
            // closes it.
            Game.getViewManager().showDialog("MSGBOX_RETRIEVING_GAMES_CAPTION", "MSGBOX_RETRIEVING_GAMES_TEXT", 0, 3);
            Game.getViewManager().destroyAll();
            Game.getNetworkManager().getGameList().requestList(((Mc4GameController)Game.getController()).getGameId());
            table.setFocused(true);
            userName = Game.getNetworkManager().getUserName();
        } else {
            userName = ((GameSettings)Game.getGameModel().getProgress()).getName();
        }
        userNameLabel.setText(userName);
        
        loadGames();
        table.layoutCells();
        
        if (Game.getNetworkManager().isConnected()) {
            Game.getViewManager().resetTopScreen();
            // News is fetched only when pending and when feature 32 is supported.
            if (((GameModelBase)Game.getGameModel()).isNewsPending() &&
                    Game.getGameModel().getDevice().getFeatures().isSupported(32)) {
                final StringBuffer buffer = new StringBuffer();
                Game.getViewManager().showDialog("Controller_MBCheckingNews_Caption", "Controller_MBCheckingNews_Body", 0, 3);

                Game.getNetworkManager().getNews(buffer);

                // Close the progress dialog and show the news, if any.
                Game.getViewManager().resetTopScreen();
                if (0 != buffer.length()) {
                    Game.getViewManager().showDialog("Controller_MBNews_Caption", buffer.toString(), 1, 0);
                }
            }
        }
        
    }

    /**
     * Every show rebuilds the list, so showing the panel sends a fresh list request whenever
     * connected.
     */
    protected void onShow() {
        super.onShow();
        refreshList();
    }

    /**
     * Event 99 with no selected row (-1) shows a prompt instead of joining, and only game type 3
     * goes on to joinSelectedGame. Event 101 asks for confirmation when connected and otherwise
     * posts 102 at once.
     */
    protected void dispatchToChildren(final UiEvent event) {
        super.dispatchToChildren(event);

        switch (event.getId()) {
            case 94:
                refreshList();
                break;

            case 99:
                if (table.getSelectedRow() == -1) {
                    Game.getViewManager().showDialog("MSGBOX_LOBBY_SELECT_ITEM_CAPTION", "MSGBOX_LOBBY_SELECT_ITEM_TEXT", 1, 2);
                    return;
                }
                if (Game.getGameModel().getGameType() == 3) {
                    joinSelectedGame();
                    return;
                }
                break;

            case 101:
                if (Game.getNetworkManager().isConnected()) {
                    // Ask before disconnecting from the server.
                    Game.getViewManager().showDialogWithOption("MSGBOX_DISCONNECT_CONFIRM_CAPTION",
                            "MSGBOX_DISCONNECT_CONFIRM_TEXT",
                            3,
                            1,
                            17);
                    return;
                }
                postEvent(new UiEvent(102));
                break;
        }
    }

    /**
     * Screen 17 is the disconnect confirmation from event 101. On yes, the game is left and user
     * data cleared before disconnecting, and then the same 102 as the offline path is posted.
     */
    protected void onDialogResult(final int screenID, final int action) {
        super.onDialogResult(screenID, action);
        switch (screenID) {
            case 19:
                if (0 == action) {
                    postEvent(new UiEvent(103));
                }
                break;

            case 17:
                if (0 == action) {
                    // The user chose [Yes].
                    Game.getNetworkManager().leaveGame();
                    Game.getGameModel().clearUserData();
                    
                    Game.getNetworkManager().disconnect();
                    postEvent(new UiEvent(102));
                }
                break;
        }
    }


    /**
     * The default join only posts event 100. GameLobbyPanel adds a funds check before reaching
     * this for online games.
     */
    protected void joinSelectedGame() {
        postEvent(new UiEvent(100));
    }
}
