package com.landevel.client.framework.mc4framework.controller;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.mc4framework.view.panels.GameMenuPanel2;
import com.landevel.client.framework.mc4framework.view.panels.LobbyPanelBase;
import com.landevel.client.framework.mc4framework.view.panels.OnlinePreGamePanel;
import com.landevel.client.framework.mc4framework.view.panels.OptionsPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileCreationPanel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileDetailsPanel;
import com.landevel.client.framework.model.ResourceStock;
import com.landevel.client.framework.mrdframework.controller.MrdController;
import com.landevel.client.framework.mrdframework.model.Dice;
import com.landevel.client.framework.mrdframework.model.MrdGameModel;
import com.landevel.client.framework.network.NetEvent;
import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ScreenManager;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.panels.RegistrationPanel;

import java.util.Vector;

public abstract class Mc4GameController extends MrdController {
   private static boolean initialized;
   private static boolean suppressed;

   public final boolean isOfflineMode() {
      return false;
   }

   public abstract boolean isLevelAvailable(String levelName);

   /**
    * Always slot 0. processPendingEvents places the local player there.
    */
   private static int getDefaultSlot() {
      return 0;
   }

   public Mc4GameController() {
      new Timer();
      new Timer();
      initialized = true;
   }

   protected final void handleEvent(NetEvent event) {
      switch(event.getType()) {
      case 0:
         this.handleConnectionLost();
         return;
      case 1:
      case 9:
      case 10:
      case 12:
      case 15:
      case 18:
      default:
         super.handleEvent(event);
         return;
      // Events 2 and 3 are consumed here and never reach the base controller.
      case 2:
         return;
      case 3:
         return;
      case 4:
         this.onGameStatus(event.getText());
         return;
      case 5:
         this.setPlayerStatus(event.getParam());
         return;
      case 6:
         this.setPlayerJoined(event.getParam());
         return;
      case 7:
         this.handlePlayerLeft(event.getParam());
         return;
      case 8:
         this.setSlotName(event.getParam(), event.getText());
         return;
      case 11:
         this.onPlayerMessage(event.getText());
         return;
      case 13:
         this.onDisconnect();
         return;
      case 14:
         this.onDisconnect();
         return;
      case 16:
         this.onPlayerNameChanged(event.getParam(), event.getText());
         return;
      case 17:
         this.onReset2();
         return;
      }
   }

   public void handleViewEvent(ViewEvent event) {
      new Vector();

      switch(event.getId()) {
      case 16:
         Game.getViewManager().showScreen(26);
         return;
      case 23:
         Game.getViewManager().showScreen(7);
         return;
      case 24: {
         // The top screen must be the RegistrationPanel, or the cast throws ClassCastException.
         // The same holds for the panel casts in the cases below.
         BaseControl control = Game.getViewManager().getTopScreen();
         Game.getGameModel().getProfile().setAccount(((RegistrationPanel)control).initDefaults());
         this.getGameModel().getProfile().setFirstStart(false);
         this.saveProfile();
         Game.getViewManager().showScreen(7);
         return;
      }
      case 25:
         super.handleViewEvent(event);
         Game.getViewManager().tryPushScreen(4);
         return;
      case 29:
         Game.getViewManager().closeTopScreen();
         return;
      case 31:
         Game.getViewManager().showScreen(12);
         return;
      case 42:
         Game.getViewManager().showScreen(12);
         return;
      case 54:
         Game.getViewManager().showScreen(26);
         return;
      case 58:
         Game.getViewManager().tryPushScreen(16);
         return;
      case 60:
         Game.getViewManager().tryPushScreen(12);
         return;
      case 72:
         this.getGameModel().setSelectedItem(0);
         Game.getViewManager().showScreen(14);
         return;
      case 73:
         Game.getViewManager().showScreen(7);
         return;
      case 74:
         Game.getViewManager().showScreen(19);
         return;
      case 75:
         Game.getViewManager().showScreen(11);
         return;
      case 78: {
         this.getGameModel().setSelectedItem(0);
         Game.getViewManager().showScreen(25);
         Game.getViewManager().switchScreen(23, false);
         BaseControl control = Game.getViewManager().getTopScreen();
         ((ProfileCreationPanel)control).setProfileIndex(0);
         Game.getViewManager().refreshTopScreen();
         return;
      }
      case 79:
         this.getGameModel().setGameMode(0);
         if(this.isCurrentSlotReady()) {
            Game.getViewManager().showDialogWithOption("MsgBox_Controller_LoadSavedGameCaption", "MsgBox_Controller_LoadSavedGameText", 3, 1, 3);
            return;
         }

         Game.getViewManager().showScreen(22);
         return;
      case 80:
         this.getGameModel().setGameMode(1);
         if(this.isCurrentSlotReady()) {
            Game.getViewManager().showDialogWithOption("MsgBox_Controller_LoadSavedGameCaption", "MsgBox_Controller_LoadSavedGameText", 3, 1, 3);
            return;
         }

         Game.getViewManager().showScreen(27);
         return;
      case 81:
         Game.getViewManager().showScreen(25);
         return;
      case 82:
         Game.getViewManager().showScreen(19);
         return;
      case 83:
         if(this.getGameModel().getConfig().getFlags().isSet(4096)) {
            Game.getApplication().exit();
            return;
         }

         Game.getViewManager().showScreen(26);
         return;
      case 84:
         this.getGameModel().setGameMode(2);
         Game.getViewManager().showScreen(21);
         return;
      case 85:
         Game.getViewManager().showDialog("MsgBox_Controller_PrivateGamesTeaserCaption", "MsgBox_Controller_PrivateGamesTeaserText", 1, 0);
         return;
      case 86:
         this.getGameModel().setGameMode(3);
         Game.getViewManager().showDialog("MsgBox_Controller_DownloadingLevelCaption", "MsgBox_Controller_DownloadingLevelText", 0, 0);
         // repaintNow draws the downloading dialog before isLevelAvailable runs in this same call.
         Game.getViewManager().repaintNow();
         if(this.isLevelAvailable(this.getOnlineClient().getGameList().getLevelName(this.getGameName()))) {
            // clearScreens also removes the downloading dialog. The failure path closes it
            // explicitly before showing the error.
            Game.getViewManager().clearScreens();
            return;
         }

         Game.getViewManager().closeTopScreen();
         Game.getViewManager().showDialog("MsgBox_Controller_UnableToDownloadLevelCaption", "MsgBox_Controller_UnableToDownloadLevelText", 1, 2);
         return;
      case 87:
         Game.getViewManager().showScreen(19);
         return;
      case 89:
         if(this.getGameModel().getConfig().getFlags().isSet(8192)) {
            Game.getApplication().exit();
            return;
         }

         Game.getViewManager().showScreen(26);
         return;
      case 90:
         if(this.getGameModel().getGameMode() == 3) {
            if(Game.getGameModel().getPlayMode() == 3) {
               Game.getViewManager().showScreen(20);
               return;
            }

            Game.getViewManager().showScreen(21);
            return;
         }

         Game.getViewManager().showScreen(14);
         return;
      case 91:
         this.processPendingEvents();
         this.showWaitingScreen();
         return;
      case 92:
         Game.getViewManager().closeTopScreen();
         return;
      case 95:
         Game.getViewManager().showScreen(22);
         return;
      case 98:
         // After this join the selected index is set to -1, meaning no local slot.
         // handlePlayerLeft then reports a cancelled game, and case 140 skips rejoining the lobby.
         this.joinGame(((LobbyPanelBase)Game.getViewManager().findScreen(21)).getSelectedGameName(), true);
         ((GameListModel)this.getGameModel()).setSelectedIndex(-1);
         this.getOnlineClient().requestJoin();
         return;
      case 100: {
         BaseControl control = Game.getViewManager().findScreen(21);
         int row = ((LobbyPanelBase)control).getSelectedRow();
         String entry = this.getOnlineClient().getGameList().getEntry(row);
         // entry is a comma separated game description
         Vector fields = StringUtil.split(entry, ',');
         Game.getGameModel().setGameName((String)fields.elementAt(0));
         // The parsed value is discarded, but a non-numeric field 5 still throws
         // NumberFormatException before any join. The entry needs at least six fields, and field 4
         // must be numeric; "g,a,b,c,7,2" joins "g" and sets option 7 to -1.
         Integer.parseInt((String)fields.elementAt(5));
         // If the join fails, or isInitialized() is false, the switch is left with no screen
         // change and no super call.
         if(this.joinGame((String)fields.elementAt(0), false)) {
            Game.getSession().getOptions().setValue(Integer.parseInt((String)fields.elementAt(4)), -1);
            if(isInitialized()) {
               this.getViewManager().showScreen(28);
               return;
            }
         }
         break;
      }
      case 101:
         if(this.getOnlineClient().isLoggedIn()) {
            // With flag 32 the event is handed back to the view manager instead of joining the
            // lobby here.
            if(this.getGameModel().getConfig().getFlags().isSet(32)) {
               Game.getViewManager().dispatchEvent(event);
               return;
            }

            Game.getSession().reset();
            this.getOnlineClient().joinLobby(this.getGameName());
            Game.getGameModel().resetState();
            Game.getViewManager().showScreen(20);
            return;
         }

         Game.getViewManager().showScreen(14);
         return;
      case 102:
         Game.getViewManager().showScreen(26);
         return;
      case 103:
         ((GameSettings)((GameListModel)Game.getGameModel()).getCurrentSettings()).applyDefaults(((GameListModel)Game.getGameModel()).getDefaultSettings());
         this.saveOptions();
         Game.getViewManager().showScreen(21);
         return;
      case 104:
         this.getGameModel().setActiveProfile(event.getParam());
         this.saveOptions();
         this.getGameModel().notifyChanged();
         return;
      case 105: {
         Game.getViewManager().openScreen(24, false);
         BaseControl control = Game.getViewManager().getTopScreen();
         ((ProfileDetailsPanel)control).setProfileIndex(event.getParam());
         Game.getViewManager().refreshTopScreen();
         return;
      }
      case 106: {
         Game.getViewManager().switchScreen(23, false);
         BaseControl control = Game.getViewManager().getTopScreen();
         ((ProfileCreationPanel)control).setProfileIndex(event.getParam());
         Game.getViewManager().refreshTopScreen();
         return;
      }
      case 108:
         ((GameSettings)this.getGameModel().getProfileSettings(event.getParam())).setInUse(false);
         this.getGameModel().refreshProfiles();
         this.saveOptions();
         this.getGameModel().notifyChanged();
         // When no profile remains active after the refresh, the profile screen 26 is shown.
         // Otherwise the event ends with no screen change and no super call.
         if(this.getGameModel().getActiveProfile() == -1) {
            Game.getViewManager().showScreen(26);
            return;
         }
         break;
      case 109:
         Game.getViewManager().showScreen(14);
         return;
      case 112: {
         BaseControl control = Game.getViewManager().getTopScreen();
         GameSettings profile = (GameSettings)this.getGameModel().getProfileSettings(event.getParam());
         profile.setInUse(true);
         profile.applyDefaults(((GameListModel)Game.getGameModel()).getDefaultSettings());
         // Name and avatar are set after applyDefaults, so the panel's values win over anything
         // the defaults set.
         profile.setName(((ProfileCreationPanel)control).getProfileName());
         profile.setAvatar(((ProfileCreationPanel)control).getAvatarIndex());
         this.getGameModel().refreshProfiles();
         this.saveOptions();
         this.getGameModel().notifyChanged();
         Game.getViewManager().closeTopScreen();
         return;
      }
      case 113:
         // Closing without an active profile either exits under flag 4096 or rebuilds the stack on
         // screen 26.
         if(this.getGameModel().getActiveProfile() == -1) {
            if(this.getGameModel().getConfig().getFlags().isSet(4096)) {
               Game.getApplication().exit();
               return;
            }

            Game.getViewManager().clearScreens();
            Game.getViewManager().tryPushScreen(26);
            return;
         }

         Game.getViewManager().closeTopScreen();
         return;
      case 114:
         Game.getViewManager().showScreen(25);
         return;
      case 118:
         this.prepareExit(true);
         // In game mode 0 the ready flag is cleared, so the next start does not offer to load this
         // game.
         if(this.getGameModel().getGameMode() == 0) {
            this.clearSlotReady();
         }

         if(this.getGameModel().getGameMode() == 3) {
            if(this.getGameModel().getPlayMode() == 3) {
               Game.getViewManager().tryPushScreen(27);
               return;
            }

            Game.getViewManager().tryPushScreen(21);
            return;
         }

         Game.getViewManager().tryPushScreen(26);
         return;
      case 119:
         this.prepareExit(true);
         return;
      case 120:
         Game.getViewManager().closeTopScreen();
         return;
      case 124:
         this.prepareExit(true);
         if(this.getGameModel().getPlayMode() == 3) {
            Game.getViewManager().tryPushScreen(27);
            return;
         }

         Game.getViewManager().tryPushScreen(21);
         Game.getViewManager().refreshTopScreen();
         return;
      case 126:
         // Saving comes before prepareExit, because prepareExit can reach resetState through
         // advanceTurn.
         if(this.getGameModel().getGameMode() == 0) {
            this.saveGame();
         }

         this.prepareExit(true);
         if(this.getGameModel().getConfig().getFlags().isSet(4096)) {
            Game.getViewManager().showScreen(14);
            return;
         }

         if(this.getGameModel().getConfig().getFlags().isSet(8192)) {
            Game.getViewManager().showScreen(20);
            return;
         }

         this.getOnlineClient().refreshGameList();
         Game.getViewManager().tryPushScreen(26);
         return;
      case 127:
         Game.getViewManager().showScreen(17);
         return;
      case 128:
         Game.getViewManager().showScreen(1);
         return;
      case 130:
         // Saving comes before prepareExit for the same reason as in case 126.
         if(this.getGameModel().getGameMode() == 0) {
            this.saveGame();
         }

         this.prepareExit(true);
         Game.getApplication().exit();
         return;
      case 131:
         this.getViewManager().showScreen(22);
         return;
      case 132:
         if(this.getGameModel().getConfig().getFlags().isSet(8192)) {
            Game.getViewManager().showScreen(20);
            return;
         }

         if(this.getGameModel().getConfig().getFlags().isSet(4096)) {
            Game.getViewManager().showScreen(14);
            return;
         }

         Game.getViewManager().showScreen(26);
         return;
      case 133:
         if(this.isSessionActive()) {
            Game.getViewManager().closeTopScreen();
            return;
         }

         this.showWaitingScreen();
         return;
      case 134:
         this.getGameModel().resetState();
         Game.getViewManager().showScreen(21);
         return;
      case 135: {
         BaseControl control = Game.getViewManager().getTopScreen();
         this.getGameModel().getProfile().setSoundSetting(((OptionsPanel)control).getSoundSetting());
         this.getGameModel().getProfile().setMusicSetting(((OptionsPanel)control).getMusicSetting());
         this.getGameModel().getProfile().setVibrationSetting(((OptionsPanel)control).getVibrationSetting());
         this.saveProfile();
         Game.getViewManager().closeTopScreen();
         this.getGameModel().setChanged(true);
         return;
      }
      case 136:
         Game.getViewManager().closeTopScreen();
         return;
      case 140:
         Game.getViewManager().showDialog("MsgBox_OnlinePreGame_BackWaitCaption", "MsgBox_OnlinePreGame_BackWaitText", 0, 2);
         // The wait dialog is drawn before leaving the game and rejoining the lobby, which happen
         // in this same call.
         Game.getViewManager().repaintNow();
         if(this.getOnlineClient().isInGame()) {
            this.getOnlineClient().leaveGame();
         }

         if(((GameListModel)this.getGameModel()).getSelectedIndex() == 0 && this.getOnlineClient().isLoggedIn()) {
            this.getOnlineClient().joinLobby(this.getGameName());
         }

         Game.getViewManager().closeTopScreen();
         Game.getViewManager().showScreen(21);
         return;
      case 143: {
         BaseControl control = Game.getViewManager().getTopScreen();
         // The input text is read for both the post and the local echo before clearInput.
         // clearInput must stay last, or the echo would read the cleared field.
         this.getOnlineClient().postMessage(((OnlinePreGamePanel)control).getInputText());
         ((OnlinePreGamePanel)control).appendMessage(this.getOnlineClient().getUserName(), ((OnlinePreGamePanel)control).getInputText());
         ((OnlinePreGamePanel)control).clearInput();
         return;
      }
      case 144:
         this.getOnlineClient().requestRefresh();
         return;
      default:
         super.handleViewEvent(event);
         break;
      }
   }

   protected final void onChatMessage(String sender, String message) {
      BaseControl chatScreen = this.getViewManager().findScreen(28);
      // Chat goes to the pre-game panel only while screen 28 is open. Otherwise the base
      // controller handles it.
      if(null != chatScreen) {
         ((OnlinePreGamePanel)chatScreen).appendMessage(sender, message);
         ScreenManager.playSound("IncomingChat");
      } else {
         super.onChatMessage(sender, message);
      }
   }

   public void handleCommand(int command, int choice) {
      switch(command) {
      case 0:
      case 2:
         this.advanceTurn();
         Game.getViewManager().tryPushScreen(21);
         return;
      case 1:
      default:
         super.handleCommand(command, choice);
         return;
      case 3:
         if(0 == choice) {
            // A successful load ends here with no further screen change, because onResume inside
            // loadGame has already shown the waiting screen.
            if(!this.loadGame()) {
               this.prepareExit(true);
               Game.getViewManager().showDialog("MsgBox_Controller_UnableToLoadSavedGameCaption", "MsgBox_Controller_UnableToLoadSavedGameText", 1, 2);
               return;
            }
         } else {
            // Declining clears the ready flag, so isCurrentSlotReady no longer offers this save.
            this.clearSlotReady();
            if(this.getGameModel().getPlayMode() == 0) {
               Game.getViewManager().showScreen(22);
               return;
            }

            Game.getViewManager().showScreen(27);
            return;
         }
      }
   }

   public void onGameStatus(String status) {
   }

   public final void showJoinError(int reason) {
      switch(reason) {
      case 0:
      case 1:
         this.cancelConnectWait();
         this.getOnlineClient().leaveGame();
         this.getGameModel().resetState();
         Game.getViewManager().showScreen(21);
         Game.getViewManager().showDialog("MsgBox_Controller_GameIsFullCaption", "MsgBox_Controller_GameIsFullText", 1, 2);
         return;
      case 2:
         this.cancelConnectWait();
         this.getOnlineClient().leaveGame();
         this.getGameModel().resetState();
         Game.getViewManager().showScreen(21);
         Game.getViewManager().showDialog("MsgBox_Controller_GameIsAlreadyStartedCaption", "MsgBox_Controller_GameIsAlreadyStartedText", 1, 2);
         return;
      case 3:
         // Unlike the other reasons, reason 3 stays in the game and keeps the current screen. Only
         // the connect wait is cancelled.
         this.cancelConnectWait();
         Game.getViewManager().showDialog("MSGBOX_JOIN_GAME_ILLEGAL_MONEY_CAPTION", "MSGBOX_JOIN_GAME_ILLEGAL_MONEY_TEXT", 1, 0);
         return;
      default:
         super.showJoinError(reason);
      }
   }

   public final void handleConnectionLost() {
      // false skips advanceTurn, so the model is not reset here.
      this.prepareExit(false);
      Game.getViewManager().showDialogWithOption("Error", "MBGameServerErrorConnectionLostBody", 1, 2, 0);
   }

   public final void setPlayerStatus(int slot) {
      ((GameListModel)this.getGameModel()).setSelectedIndex(slot);
      ResourceStock player;
      int kind;
      // Both branches fetch the same player. Flag 16 only decides whether kind 2 or kind 1 is set.
      if(this.getGameModel().getConfig().getFlags().isSet(16)) {
         player = this.getPlayerData().getPlayer(slot);
         kind = 2;
      } else {
         player = this.getPlayerData().getPlayer(slot);
         kind = 1;
      }

      player.setKind(kind);
      this.getGameModel().notifyChanged();
   }

   public final void onConnectAttempt() {
      super.onConnectAttempt();
      this.processPendingEvents();
   }

   public void onPlayerNameChanged(int slot, String name) {
      // The names compare case-insensitively. The connect wait is cancelled only when this user is
      // not the host.
      if(this.getOnlineClient().getUserName().toLowerCase().compareTo(((GameListModel)Game.getGameModel()).getHostName().toLowerCase()) != 0) {
         this.cancelConnectWait();
      }

   }

   public void onReset2() {
   }

   public void setPlayerJoined(int slot) {
      this.getPlayerData().getPlayer(slot).setDone(true);
      this.getPlayerData().getPlayer(slot).setKind(3);
      this.getGameModel().notifyChanged();
   }

   public final void handlePlayerLeft(int slot) {
      int remaining = 0;
      // The done flag is cleared only once the game has started.
      if(this.getGameModel().isGameStarted()) {
         this.getPlayerData().getPlayer(slot).setDone(false);
      }

      // isInitialized() is true once any controller has been constructed, and nothing in this
      // class clears it.
      if(isInitialized()) {
         this.getGameModel().notifyChanged();
      } else if(this.getOnlineClient().isInGame() && !((GameListModel)this.getGameModel()).isReadyToStart()) {
         int count = this.getPlayerData().getPlayerCount();

         for(int index = 0; index < count; ++index) {
            if(this.getPlayerData().getPlayer(index).isDone()) {
               ++remaining;
            }
         }

         // Exactly one player still marked done ends the game. With zero or several, nothing is
         // shown.
         if(1 == remaining) {
            this.prepareExit(false);
            ScreenManager viewManager;
            String caption;
            String text;
            // A selected index of -1 means no local slot, so the game is reported as cancelled
            // rather than as a player having left.
            if(((GameListModel)this.getGameModel()).getSelectedIndex() != -1) {
               viewManager = Game.getViewManager();
               caption = "MsgBox_Controller_PlayerLeftCaption";
               text = "MsgBox_Controller_PlayerLeftText";
            } else {
               viewManager = Game.getViewManager();
               caption = "MsgBox_Controller_GameCancelledCaption";
               text = "MsgBox_Controller_GameCancelledText";
            }

            viewManager.showDialogWithOption(caption, text, 1, 2, 2);
         }

      }
   }

   public final void setSlotName(int slot, String name) {
      this.getPlayerData().getPlayer(slot).setLabel(name);
   }

   public final void setItemDetail(int slot, int bonus) {
      this.getPlayerData().getPlayer(slot).setBonus(bonus);
   }

   public void onPlayerMessage(String message) {
   }

   public void onDisconnect() {
   }

   public void refreshTurn() {
      if(this.getGameModel().getGameMode() == 0) {
         ((GameListModel)this.getGameModel()).captureVersion();
      }

   }

   public void checkPendingDialog() {
      // An open waiting screen (13) clears the whole stack before the next screen is pushed.
      if(Game.getViewManager().findScreen(13) != null) {
         Game.getViewManager().clearScreens();
      }

      if(this.getGameModel().getGameMode() == 1) {
         Game.getViewManager().tryPushScreen(26);
      } else if(this.getPlayerData().isGameActive()) {
         this.getViewManager().tryPushScreen(18);
      }

   }

   public void processPendingEvents() {
      GameListModel model = (GameListModel)this.getGameModel();
      int slot = getDefaultSlot();
      model.resetPlayers();
      // The cast requires the player in the default slot, always 0, to be a Dice.
      Dice player = (Dice)this.getPlayerData().getPlayer(slot);
      switch(model.getGameMode()) {
      case 0:
         GameSettings current = (GameSettings)this.getGameModel().getCurrentSettings();
         model.setSelectedIndex(slot);
         player.setKind(1);
         player.setDone(true);
         player.setLabel(current.getName());
         player.setAvatar(current.getAvatar());
         player.setColor(current.getColor());
         return;
      case 3:
         if(this.getGameModel().getPlayMode() == 3) {
            model.setSelectedIndex(slot);
            player.setKind(1);
            player.setDone(true);
            player.setLabel(this.getOnlineClient().getUserName());
            return;
         }

         // In game mode 3 outside play mode 3, no local slot is assigned.
         model.setSelectedIndex(-1);
         break;
      default:
         break;
      }

   }

   public final void showWaitingScreen() {
      this.getPlayerData().initPlayers();
      Game.getViewManager().showScreen(13);
      // refreshTurn captures the version in game mode 0, so progress before this point is not
      // credited by advanceRound.
      this.refreshTurn();
   }

   public final void prepareExit(boolean leaveGame) {
      // processTurnEnd credits the round and saves options before advanceTurn can reset the model.
      // Keep this order.
      this.settings.stop();
      this.processTurnEnd();
      if(this.getPlayerData().isGameActive()) {
         this.clearSlotReady();
      }

      if(leaveGame) {
         this.advanceTurn();
      }

   }

   public final void advanceTurn() {
      this.checkPendingDialog();
      // The model is reset only when no game is active or the game is ready to start. In game mode
      // 3 the online game is left first.
      if(!this.getPlayerData().isGameActive() || ((GameListModel)this.getGameModel()).isReadyToStart()) {
         if(this.getGameModel().getGameMode() == 3) {
            this.getOnlineClient().leaveGame();
         }

         this.getGameModel().resetState();
      }
   }

   public final void processTurnEnd() {
      // Game mode 3 also calls advanceRound, but that method acts only in game mode 0. Options are
      // saved for game mode 0 only.
      if(this.getGameModel().getGameMode() == 0 || this.getGameModel().getGameMode() == 3) {
         this.advanceRound();
         if(this.getGameModel().getGameMode() == 0) {
            this.saveOptions();
         }
      }

   }

   public void advanceRound() {
      if(this.getGameModel().getGameMode() == 0) {
         GameSettings current = (GameSettings)this.getGameModel().getCurrentSettings();
         int progress = this.getPlayerData().getProgress();
         int version = ((GameListModel)this.getGameModel()).getVersion();
         // The level grows by the progress made since the last captureVersion: with progress 12
         // and a captured version 9 it rises by 3, and a progress below the version lowers it. The
         // version is captured again at the end of this branch, so a second call without new
         // progress adds nothing.
         int gained = progress - version;
         current.setLevel(current.getLevel() + gained);
         // Links advance only in play mode 1, in an active game, on the turn of the locally
         // selected player.
         if(this.getPlayerData().isGameActive() && this.getPlayerData().getCurrentPlayer() == ((GameListModel)this.getGameModel()).getSelectedIndex()) {
            switch(this.getGameModel().getPlayMode()) {
            case 0:
            case 2:
            default:
               break;
            case 1:
               // While suppressed is set, the link choice, score2 and seed stay as they are, but
               // the level is still credited above.
               if(!isSuppressed()) {
                  current.selectChoice(((GameListModel)this.getGameModel()).getLink(current.getScore2()).choice);
                  // score2 walks the links in order and wraps. With 4 links it goes 0, 1, 2, 3 and
                  // then back to 0, and each wrap raises the seed by one, never past 3.
                  if(current.getScore2() < ((GameListModel)this.getGameModel()).getLinkCount() - 1) {
                     current.setScore2(current.getScore2() + 1);
                  } else {
                     if(current.getSeed() < 3) {
                        current.setSeed(current.getSeed() + 1);
                     }

                     current.setScore2(0);
                  }
               }
            }
         }

         ((GameListModel)this.getGameModel()).captureVersion();
      }

   }

   /**
    * Runs after a successful load. The version is captured last so that the loaded progress is not
    * credited again as a gain by advanceRound.
    */
   public void onResume() {
      super.onResume();
      this.getViewManager().showScreen(13);
      this.getGameModel().setChanged(true);
      ((GameListModel)this.getGameModel()).captureVersion();
   }

   /**
    * The model is marked busy while the screen is switched. If showScreen throws, busy stays true.
    */
   public final void onLoginSuccess(String userName, String password) {
      super.onLoginSuccess(userName, password);
      ((MrdGameModel)this.getGameModel()).setBusy(true);
      if(this.getGameModel().getConfig().getFlags().isSet(32)) {
         this.getGameModel().setGameMode(2);
         this.getViewManager().showScreen(21);
      } else {
         Game.getViewManager().showScreen(20);
      }

      ((MrdGameModel)this.getGameModel()).setBusy(false);
   }

   public void onReset() {
   }

   public final void sendChat(String message) {
      this.getOnlineClient().sendChatMessage(message);
   }

   public final void saveGame() {
      // the record name depends on the active profile and the play mode
      String recordName = "MC4.1";
      // With active profile 2, the record is "MC4.12.1" in play mode 0 and "MC4.12.2" in play mode
      // 1. Every other play mode shares the bare "MC4.1".
      switch(this.getGameModel().getPlayMode()) {
      case 0:
         recordName = recordName + this.getGameModel().getActiveProfile() + ".1";
         break;
      case 1:
         recordName = recordName + this.getGameModel().getActiveProfile() + ".2";
         break;
      default:
         break;
      }

      RecordStore2 store = this.getStorage().getRecordStore();
      DataBuffer buffer;
      (buffer = new DataBuffer()).configure(false, this.getGameModel().getSaveFormat());
      this.getGameModel().save(buffer);
      // The slot is marked as holding a save, and options are stored, only when the record opens.
      // Otherwise nothing is written or marked and no error is shown.
      if(store.openRecord(recordName, 1)) {
         store.writeRecord(buffer);
         store.isOpen();
         switch(this.getGameModel().getPlayMode()) {
         case 0:
            ((GameSettings)this.getGameModel().getCurrentSettings()).setEnabled(true);
            break;
         case 1:
            ((GameSettings)this.getGameModel().getCurrentSettings()).setLocked(true);
            break;
         default:
            break;
         }

         this.saveOptions();
      }

   }

   /**
    * Only game mode 0 can report a ready slot. Play mode 0 reads the enabled flag and play mode 1
    * the locked flag, matching what saveGame sets.
    */
   public final boolean isCurrentSlotReady() {
      boolean ready = false;
      if(this.getGameModel().getGameMode() == 0) {
         switch(this.getGameModel().getPlayMode()) {
         case 0:
            ready = ((GameSettings)this.getGameModel().getCurrentSettings()).isEnabled();
            break;
         case 1:
            ready = ((GameSettings)this.getGameModel().getCurrentSettings()).isLocked();
            break;
         default:
            break;
         }
      }

      return ready;
   }

   /**
    * Mirrors isCurrentSlotReady and saves options only in game mode 0.
    */
   public final void clearSlotReady() {
      if(this.getGameModel().getGameMode() == 0) {
         switch(this.getGameModel().getPlayMode()) {
         case 0:
            ((GameSettings)this.getGameModel().getCurrentSettings()).setEnabled(false);
            break;
         case 1:
            ((GameSettings)this.getGameModel().getCurrentSettings()).setLocked(false);
            break;
         default:
            break;
         }

         this.saveOptions();
      }

   }

   /**
    * Returns false when the record cannot be opened or read. Players are reset, and onResume runs,
    * only after a successful read.
    */
   public final boolean loadGame() {
      boolean loaded = false;
      String recordName = "MC4.1";
      // This must build the same record name as saveGame, or saved games are no longer found.
      switch(this.getGameModel().getPlayMode()) {
      case 0:
         recordName = recordName + this.getGameModel().getActiveProfile() + ".1";
         break;
      case 1:
         recordName = recordName + this.getGameModel().getActiveProfile() + ".2";
         break;
      default:
         break;
      }

      RecordStore2 store = this.getStorage().getRecordStore();
      DataBuffer buffer;
      (buffer = new DataBuffer()).configure(true, this.getGameModel().getSaveFormat());
      if(store.openRecord(recordName, 0)) {
         if(store.readInto(buffer)) {
            this.getGameModel().resetPlayers();
            this.getGameModel().load(buffer);
            loaded = true;
            this.onResume();
         }

         store.isOpen();
      }

      return loaded;
   }

   /**
    * Returns null when the waiting screen 13 is not on the stack.
    */
   public static GameMenuPanel2 getWaitPanel() {
      return (GameMenuPanel2)Game.getViewManager().findScreen(13);
   }

   public static boolean isInitialized() {
      return initialized;
   }

   protected static boolean isSuppressed() {
      return suppressed;
   }

   /**
    * While true, advanceRound leaves the link choice, score2 and seed unchanged.
    */
   protected static void setSuppressed(boolean value) {
      suppressed = value;
   }
}
