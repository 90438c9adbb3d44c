/*
 * Fills and drives the game lobby table. In locked mode refreshLabels parses the transport's
 * comma-separated game entries into rows with a cancel, view or join button, and it also rebuilds
 * the model's blocked-name list from bot games. Otherwise, in mode 2, it lists the model's saved
 * game and stored players. Button and message ids link the steps: 97 asks to cancel and reply 15
 * tears the game down, while a blocked name prompts an invite whose reply 20 locks invites and
 * dispatches the create id 96.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.controller.InviteGameController;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.TextButton;

import java.util.Vector;

public class LobbyPanel extends LobbyPanel2 {

    private TextButton createButton;
    private Timer refreshTimer;

    public LobbyPanel() {
        createButton = new TextButton();
        refreshTimer = new Timer();
        createButton.setRegionName("Lobby_Create_Btn");
        createButton.setTexts("ButtonSmall",
                              "ButtonSmall_Focused",
                              "None",
                              "None");
        // Event 96 is also what enterGame and the invite reply dispatch, so all three paths act
        // like pressing this button.
        createButton.setEventId(96);
        createButton.setCaption("Text");
        createButton.setTextKey("Lobby_Create_Btn");
        addChild(createButton);
    }

    public void resetState() {
    }

    protected void initContainer() {
        // Mode 2 gets name, status, bet and rank columns; updateRow puts a button in column 1 and
        // writes bet and rank text into columns 2 and 3.
        if(Game.getGameModel().getMode() == 2) {
            lobbyTable.addColumn("Name", 0, "Lobby_GameListNameColumnWidth");
            lobbyTable.addColumn("Status", 1, "Lobby_GameListStatusColumnWidth");
            lobbyTable.addColumn("Bet", 0, "Lobby_GameListBetColumnWidth");
            lobbyTable.addColumn("Rank", 0, "None");
        } else {
            lobbyTable.addColumn("Name", 0, "Lobby_GameListNameColumnWidth");
            lobbyTable.addColumn("Description", 0, "None");
        }
    }

    protected void refreshLabels() {
        boolean bGameExists = false;
        if(Game.getGameModel().isLocked()) {
            ((GameModel)Game.getGameModel()).clearBlockedNames();
            int nGameCount = Game.getNetworkManager().getTransport().getGameCount();
            for(int i = 0; i < nGameCount; i++) {
                String strGameEntry = Game.getNetworkManager().getTransport().getGame(i);
                Vector vecEntry = StringUtil.split(strGameEntry, ',');
                // An entry needs at least five comma-separated fields: the owner name at 0, two
                // counts at 1 and 3 that Integer.parseInt reads, and a semicolon key=value list at
                // 4. Shorter entries are skipped.
                if(vecEntry.size() > 4) {
                    int nGameType;
                    // Type 0 is the user's own game (cancel), type 2 is used when field 3 is below
                    // field 1 (join), and type 1 otherwise (view). For another user's entry
                    // "bob,2,x,1,bet=50;bot=0", 1 < 2 gives a join button.
                    if(Game.getNetworkManager().getUsername().toLowerCase().equals(((String)vecEntry.elementAt(0)).toLowerCase()))
                        nGameType = 0;
                    else
                    if(Integer.parseInt((String)vecEntry.elementAt(3)) < Integer.parseInt((String)vecEntry.elementAt(1)))
                        nGameType = 2;
                    else
                        nGameType = 1;
                    // Once an open game is found, no later entry is checked for blocking, and
                    // names gathered before it were cleared, so the blocked list ends empty
                    // whenever such a game exists.
                    if(!bGameExists) {
                        StringMap cipEntry = new StringMap();
                        cipEntry.parse((String)vecEntry.elementAt(4), ';', '=');
                        if(cipEntry.get("bot").equals("1")) {
                            // A bot game is checked only when field 3 is 2 and loadTopList returns
                            // 0; its owner is blocked if any top entry with index 1 is not a
                            // friend.
                            if(2 == Integer.parseInt((String)vecEntry.elementAt(3)) && 0 == Game.getNetworkManager().getTransport().loadTopList(((InviteGameController)Game.getController()).getGameType(), 0, (String)vecEntry.elementAt(0))) {
                                StringMap cipUser = new StringMap();
                                boolean bPlayerFoundWithUnknownIndex = false;
                                for(int j = 0; j < Game.getNetworkManager().getTransport().getTopEntityCount(); j++) {
                                    cipUser.parse(Game.getNetworkManager().getTransport().getTopEntity(j), ',', '=');
                                    if(cipUser.get("index").equals("1")) {
                                        if(!((GameModel)Game.getGameModel()).isFriend(cipUser.get("nickname")))
                                            bPlayerFoundWithUnknownIndex = true;
                                        continue;
                                    }
                                }

                                if(bPlayerFoundWithUnknownIndex)
                                    ((GameModel)Game.getGameModel()).addBlockedName((String)vecEntry.elementAt(0));
                            }
                        } else
                        if(1 == Integer.parseInt((String)vecEntry.elementAt(3)) && (!Game.getNetworkManager().getUsername().toLowerCase().equals(((String)vecEntry.elementAt(0)).toLowerCase()) || !((GameModel)Game.getGameModel()).isInviteLocked())) {
                            // A non-bot game with field 3 equal to 1 counts as open unless it is
                            // the user's own and invites are locked.
                            bGameExists = true;
                            ((GameModel)Game.getGameModel()).clearBlockedNames();
                        }
                    }
                    StringMap cipEntry = new StringMap();
                    cipEntry.parse((String)vecEntry.elementAt(4), ';', '=');
                    System.out.println((new StringBuffer()).append("MC1Lobby2Panel::FillItems()::bet=>").append(cipEntry.get("bet")).toString());
                    // Every parsed entry gets a row whatever the blocking result; a non-numeric
                    // bet or count makes Integer.parseInt throw NumberFormatException.
                    updateRow((String)vecEntry.elementAt(0), nGameType, Integer.parseInt(cipEntry.get("bet")), 1);
                }
            }

        } else {
gameTypeSwitch:
            switch(Game.getGameModel().getMode()) {
                case 2:
                    // A doubling active profile adds a "Saved" row with a join button, with bet -1
                    // shown as N/A and rank 0.
                    if(((GameSettings)Game.getGameModel().getActiveProfile()).isDoubling())
                        updateRow("Saved", 2, -1, 0);
                    int nPlayerCount = ((GameModel)Game.getGameModel()).getPlayerCount();
                    int i = 0;
                    // The labeled break leaves the whole switch once every player has a row; each
                    // name comes from the note store at that player's nameIndex.
                    do {
                        if(i >= nPlayerCount)
                            break gameTypeSwitch;
                        GameModel gmStore = (GameModel)Game.getGameModel();
                        int nNoteIndex = ((GameModel)Game.getGameModel()).getPlayerAt(i).nameIndex;
                        int nRank = ((GameModel)Game.getGameModel()).getPlayerAt(i).rank;
                        int nBet = ((GameModel)Game.getGameModel()).getPlayerAt(i).bet;
                        updateRow(gmStore.getNote(nNoteIndex), 2, nBet, nRank);
                        i++;
                    } while(true);

                default:
                    break;
            }
        }
    }

    protected final String getItemName(int nIndex) {
        String strItemName = null;
        // Returns null for any index outside the table's rows.
        if(nIndex >= 0 && nIndex < lobbyTable.getRowCount())
            strItemName = lobbyTable.getCellText(nIndex, 0);
        return strItemName;
    }

    protected final void layoutChildren(ViewEvent rect) {
        super.layoutChildren(rect);
        switch(rect.getId()) {
            case 97:
                // The fifth argument, 15, comes back to onSizeChanged as the id, where button 0
                // cancels the game.
                Game.getViewManager().showMessage("MSGBOX_CANCEL_GAME_CAPTION", "MSGBOX_CANCEL_GAME_TEXT", 3, 1, 15, -1);
                break;

            default:
                break;
        }
    }

    protected final void onSizeChanged(int nId, int nButtonIndex) {
        super.onSizeChanged(nId, nButtonIndex);
        switch(nId) {
            // Reply to the invite prompt from enterGame. Locking invites first keeps enterGame
            // from showing the prompt again, then the create event 96 is dispatched.
            case 20:
                if(0 == nButtonIndex) {
                    ((GameModel)Game.getGameModel()).setInviteLocked(true);
                    dispatchEvent(new ViewEvent(96));
                }
                break;

            case 15:
                if(0 == nButtonIndex) {
                    Game.getViewManager().showMessage("MSGBOX_CANCELING_GAME_CAPTION", "MSGBOX_CANCELING_GAME_TEXT", 0, 0, -1, -1);
                    // Painting first puts the canceling message on screen before the network is
                    // closed, the game is ended and destroyed, the panel is popped and the list is
                    // reloaded.
                    Game.getViewManager().paintAll();
                    Game.getNetworkManager().close();
                    Game.getNetworkManager().endUserGame(((InviteGameController)Game.getController()).getGameType());
                    Game.getGameModel().destroyGame();
                    Game.getViewManager().popControl();
                    populateGames();
                }
                break;
        }
    }

    protected final void onShow() {
        // The create button is shown only while connected, and this is decided before the parent's
        // onShow runs.
        createButton.setVisible(Game.getNetworkManager().isConnected());
        super.onShow();
        // With option flag 16 the refresh timer starts at 30000L, and onUpdate turns its ticks
        // into event 95.
        if(Game.getGameModel().getServerConfig().getOptions().hasFlag(16))
            refreshTimer.startTimer(30000L, true);
    }

    private void updateRow(String strNote, int nGameType, int nBet, int nRank) {
        StringBuffer sb = new StringBuffer();
        // findRow gives the row index for the name. A positive bet shows as "$50" for 50, zero or
        // a negative bet as "N/A", and the rank goes into column 3 as text.
        int nIndex = findRow(strNote);
        if(nBet > 0)
            sb.append("$").append(nBet);
        else
            sb.append("N/A");
        lobbyTable.setCellText(nIndex, 2, sb.toString());
        sb = new StringBuffer("");
        sb.append(nRank);
        lobbyTable.setCellText(nIndex, 3, sb.toString());
        TextButton btnAction = lobbyTable.getTextCell(nIndex, 1);
        // The column 1 button gets its event id from the type: 0 sets 97, 1 sets 98 and 2 sets
        // 100. Any other type leaves the button as it was.
        switch(nGameType) {
            case 0:
                btnAction.setEventId(97);
                btnAction.setTexts("Lobby_Cancel_BtnN", "Lobby_Cancel_BtnF", "None", "None");
                break;

            case 1:
                btnAction.setEventId(98);
                btnAction.setTexts("Lobby_View_BtnN", "Lobby_View_BtnF", "None", "None");
                break;

            case 2:
                btnAction.setEventId(100);
                btnAction.setTexts("Lobby_Join_BtnN", "Lobby_Join_BtnF", "None", "None");
                break;
        }
        // Updating row 0 also selects it.
        if(nIndex == 0)
            lobbyTable.setSelectedIndex(0);
    }

    protected final void enterGame() {
        boolean bGameExists = false;
        // With flag 16, the user's own row prevents creation: event 96 fires only when no row's
        // name matches the username case-insensitively. Without the flag, the invite prompt needs
        // at least one blocked name and invites not yet locked.
        if(Game.getGameModel().getServerConfig().getOptions().hasFlag(16)) {
            int nGameCount = lobbyTable.getRowCount();
            for(int i = 0; i < nGameCount && !bGameExists; i++) {
                String strNote = lobbyTable.getCellText(i, 0);
                if(Game.getNetworkManager().getUsername().toLowerCase().equals(strNote.toLowerCase()))
                    bGameExists = true;
            }

            if(!bGameExists)
                dispatchEvent(new ViewEvent(96));
        } else
        if(((GameModel)Game.getGameModel()).getBlockedNameCount() > 0 && !((GameModel)Game.getGameModel()).isInviteLocked())
            Game.getViewManager().showMessage("MsgBox_Lobby_InvitePlayerCaption", "MsgBox_Lobby_InvitePlayerText", 3, 1, 20);
    }

    protected final void onUpdate() {
        super.onUpdate();
        // Event 95 fires only when the timer ticks while this panel is the top control.
        if(refreshTimer.tick() && Game.getViewManager().topControl() == this)
            dispatchEvent(new ViewEvent(95));
    }

    protected final void joinGame() {
        // In locked mode the current connection and game are closed and destroyed before the funds
        // check, whether or not the join then goes ahead.
        if(Game.getGameModel().isLocked()) {
            Game.getNetworkManager().close();
            Game.getNetworkManager().endUserGame(((InviteGameController)Game.getController()).getGameType());
            Game.getGameModel().destroyGame();
            // The selected row index is used to look up the transport's game entry.
            String strGameEntry = Game.getNetworkManager().getTransport().getGame(getSelectedIndex());
            Vector vecEntry = StringUtil.split(strGameEntry, ',');
            int[] nMoney = {
                0
            };
            Game.getNetworkManager().refreshMoney(nMoney);
            StringMap cipEntry = new StringMap();
            cipEntry.parse((String)vecEntry.elementAt(4), ';', '=');
            int nBet = Integer.parseInt(cipEntry.get("bet"));
            // A doubling game needs twice the bet: a bet of 50 with doubling requires 100, so a
            // balance of 80 pops the panel and shows the insufficient-funds message.
            if(cipEntry.get("doubling").equals("1"))
                nBet *= 2;
            if(nMoney[0] >= nBet)
                super.joinGame();
            else {
                Game.getViewManager().popControl();
                Game.getViewManager().showMessage("MSGBOX_INSUFF_GAME_FUNDS_CAPTION", "MSGBOX_INSUFF_GAME_FUNDS_TEXT", 1, 2, -1, -1);
            }
        } else {
            super.joinGame();
        }
    }

}
