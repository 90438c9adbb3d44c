/*
 * Fills the shared lobby table with public online games and gives each row an action button.
 * refreshList in the base panel calls initDefaults to set the columns, then loadGames, which
 * parses each game string from the network transport and picks a Cancel, Join or disabled Busy
 * button for the row. Cancelling runs through a confirm box on screen 15 whose answer arrives in
 * onSizeChanged. Joining checks the player's money against the selected game before it hands over
 * to the base class.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.controller.Mc4GameController;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.TextButton;

import java.util.Vector;

/**
 * Panel for the online game lobby.
 */
public final class GameLobbyPanel extends LobbyPanelBase {

    /**
     * Shown only while connected; see onShow.
     */
    private TextButton createButton = new TextButton();
    // Reset to -1 whenever the games are loaded.
    private int selectedRow;

    public GameLobbyPanel() {
        super();
        createButton.setRegionName("Lobby_Create_Btn");
        createButton.setTexts("ButtonSmall",
                "ButtonSmall_Focused",
                "ButtonSmall_Pressed");
        createButton.setEventId(95);
        createButton.setTextKey("Lobby_Create_Btn");
        addChild(createButton);
    }
    
    protected final void onUpdate() {
        super.onUpdate();
    }

    /**
     * Adds one row named gameName, puts activePlayers in column 2 and sets the column 1 button by
     * result: 0 Cancel (event 96), 1 View (98), 2 Join (99), 3 a disabled Busy button; any other
     * value leaves the button as the table created it.
     */
    private void updateRowButtons(final String gameName, final int result, final String activePlayers) {
        int row;
        TextButton button;
        row = table.addRow(gameName);
        table.setCellText(row, 2, activePlayers);
        button = table.getTextCell(row, 1);
        switch (result) {
            case 0: // Cancel
                button.setEventId(96);
                button.setTexts("Lobby_Cancel_BtnN",
                        "Lobby_Cancel_BtnF",
                        "Lobby_Cancel_BtnP");
                break;
            case 1:
                button.setEventId(98);
                button.setTexts("Lobby_View_BtnN",
                        "Lobby_View_BtnF",
                        "Lobby_View_BtnP");
                break;
            case 2:
                button.setEventId(99);
                button.setTexts("Lobby_Join_BtnN",
                        "Lobby_Join_BtnF",
                        "Lobby_Join_BtnP");
                break;
            case 3:
                button.setTexts("Lobby_Busy_BtnD",
                        "Lobby_Busy_BtnD",
                        "Lobby_Busy_BtnD",
                        "Lobby_Busy_BtnD");
                button.disable();
                break;
        }
        // Select the first row.
        if (row == 0) {
            table.setSelectedIndex(0);
        }
    }

    public final void initDefaults() {
        // Set the title and the table columns.
        setCaptionKey("Lobby2_PublicGames");
        table.addColumn("Lobby2_Name", 0, "Lobby_GameListNameColumnWidth");
        table.addColumn("Lobby2_Status", 1, "Lobby_GameListStatusColumnWidth");
        table.addColumn("Lobby2_Level", 0);
    }

    public final void loadGames() {
        // Populate the list only for online games.
        if (Game.getGameModel().getMode() == 2) {
            selectedRow = -1;
            int count = Game.getNetworkManager().getTransport().getGameCount();
            Vector choices = new Vector();
            String value = null;
            int result = 0;
            for (int i = 0; i < count; i++) {
                value = Game.getNetworkManager().getTransport().getGame(i);
                choices = StringUtil.split(value, ",");
                // Each game is a comma-separated string. Entries with fewer than five fields, or
                // with field 4 equal to 3, get no row. Otherwise the button defaults to Busy (3).
                // When field 4 is 1, it becomes Cancel if field 0 matches the user name ignoring
                // case, or Join if field 3 is less than field 1. With user alice, "bob,4,x,2,1"
                // gives Join because 2 < 4, while "bob,4,x,4,1" stays Busy. Non-numeric fields 1,
                // 3 or 4 throw NumberFormatException.
                if (choices.size() > 4 && Integer.valueOf((String) choices.elementAt(4)).intValue() != 3) {
                    result = 3;
                    if (Integer.valueOf((String) choices.elementAt(4)).intValue() == 1) {
                        if (Game.getNetworkManager().getUsername().equalsIgnoreCase((String) choices.elementAt(0))) {
                            // The entry matches the player's user name.
                            result = 0; // Cancel
                        } else {
                            if (Integer.valueOf((String) choices.elementAt(3)).intValue() < Integer.valueOf((String) choices.elementAt(1)).intValue()) {
                                result = 2;
                            }
                        }
                    }
                    // Field 0 names the row; field 6 fills column 2 when present, otherwise column
                    // 2 is left empty.
                    updateRowButtons((String) choices.elementAt(0), result, choices.size() > 6 ? (String) choices.elementAt(6) : "");
                }
            }
        }
    }

    /**
     * Returns the column 0 text for the row, or an empty string for -1 or any index outside the
     * table.
     */
    public final String getGameName(int index) {
        String result = "";
        if (index >= 0 && index < table.getRowCount()) {
            result = table.getCellText(index, 0);
        }
        return result;
    }

    protected final void layoutChildren(final ViewEvent event) {
        super.layoutChildren(event);

        switch (event.getId()) {
            // The Cancel button only asks for confirmation here; the answer comes back through
            // onSizeChanged with screen 15.
            case 96:
                Game.getViewManager().showMessage("MSGBOX_CANCEL_GAME_CAPTION", 
                        "MSGBOX_CANCEL_GAME_TEXT", 
                        3, 
                        1, 
                        15);
                break;
            default:
                break;
        }
    }
    
    protected final void onSizeChanged(final int screenID, final int action) {
        super.onSizeChanged(screenID, action);
        switch(screenID) {
            case 15:
                // Action 0 confirms. The progress box is painted before the blocking network
                // calls. The connection is closed and the game destroyed before the server is told
                // to end the user's game for the controller's game type. The box is then popped,
                // and refreshList reloads the table.
                if (0 == action) {
                    // The player wants to cancel their currently created game.
                    Game.getViewManager().showMessage("MSGBOX_CANCELING_GAME_CAPTION", "MSGBOX_CANCELING_GAME_TEXT", 0, 0);
                    
                    Game.getViewManager().paintAll();
                    Game.getNetworkManager().close();
                    Game.getGameModel().destroyGame();
                    Game.getNetworkManager().endUserGame(((Mc4GameController)Game.getController()).getGameType());
                    
                    Game.getViewManager().popControl();
                    refreshList();
                }
                break;
            case 14:
                Game.getNetworkManager().isConnected();
                break;
        }
    }

    protected final void onShow() {
        // Set before super.onShow, because the base onShow runs refreshList at once.
        createButton.setVisible(Game.getNetworkManager().isConnected());

        super.onShow();

        if (Game.getNetworkManager().isConnected()) {
            ViewManager screen = Game.getViewManager();
            screen.topControl();
        }
    }

    /**
     * Joins the selected game when the player has sufficient funds.
     */
    protected final void joinSelectedGame() {
        if (Game.getGameModel().getMode() == 2) {
            Vector vec = new Vector();
            vec.removeAllElements();
            // Verify that the player has sufficient funds.
            String row = Game.getNetworkManager().getTransport().getGame(getSelectedRow());
            vec = StringUtil.split(row, ",");
            int[] result = new int[1];
            Game.getNetworkManager().refreshMoney(result);
            if (result[0] >= Integer.valueOf((String) vec.elementAt(5)).intValue()) {
                // The player has adequate funds.  Proceed.
                super.joinSelectedGame();
            } else {
                // The player has insufficient funds.
                ViewManager screen = Game.getViewManager();
                screen.showMessage("MSGBOX_INSUFF_GAME_FUNDS_CAPTION", "MSGBOX_INSUFF_GAME_FUNDS_TEXT", 1, 2);
            }
        } else {
            // Outside mode 2 the base join runs without a money check.
            super.joinSelectedGame();
        }
    }
}
