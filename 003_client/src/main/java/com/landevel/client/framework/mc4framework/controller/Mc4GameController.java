/*
 * Routes network packets and view events for a multi-player game client into screen changes,
 * settings and profile updates, and connection calls, and passes unhandled codes and ids to
 * MrdController. onNetworkMessage maps packet codes to per-slot player-state setters and to exit
 * handling. onViewEvent maps event ids to ViewManager screens, profile edits and lobby joins.
 * Leaving a game goes through prepareExit, which runs processTurnEnd and advanceRound and can then
 * run advanceTurn, which may close the connection and destroy the game. saveGame, loadGame,
 * isCurrentSlotReady and clearSlotReady share one record-naming scheme and per-profile flags
 * selected by settings mode 0 or 1.
 */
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
import com.landevel.client.framework.model.PlayerState;
import com.landevel.client.framework.mrdframework.controller.MrdController;
import com.landevel.client.framework.mrdframework.model.LevelModel;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.panels.RegistrationPanel;

import java.util.Vector;

/**
 * Subclasses supply isLevelAvailable, which event 86 uses to test the level named by the
 * transport's game file for the current game type.
 */
public abstract class Mc4GameController extends MrdController {
   /**
    * Set to true by every constructor call and never cleared in this class; isInitialized reads
    * it, and handlePlayerLeft and event 100 branch on it.
    */
   private static boolean initialized;
   /**
    * Read by advanceRound; while true, the mode-1 progression of choice, Score2 and seed is
    * skipped. Only setSuppressed changes it.
    */
   private static boolean suppressed;

   public final boolean isStandalone() {
      return false;
   }

   public abstract boolean isLevelAvailable(String levelName);

   /**
    * Returns 0; processPendingEvents uses it to pick the slot it fills and casts to LevelModel.
    */
   private static int getDefaultSlot() {
      return 0;
   }

   /**
    * Constructing any instance sets the shared static initialized flag, so isInitialized reports
    * true for all instances from then on.
    */
   public Mc4GameController() {
      new Timer();
      new Timer();
      initialized = true;
   }

   /**
    * Most handled codes pass the packet's sub-code as a slot number and its text as a name or
    * status. Codes 1, 9, 10, 12, 15, 18 and unlisted codes go to the superclass, codes 2 and 3 are
    * consumed with no action, and codes 13 and 14 both call onDisconnect.
    */
   protected final void onNetworkMessage(Packet event) {
      switch(event.getCode()) {
      case 0:
         // handleConnectionLost uses prepareExit(false), so the round is settled without
         // advanceTurn before the error box appears.
         this.handleConnectionLost();
         return;
      case 1:
      case 9:
      case 10:
      case 12:
      case 15:
      case 18:
      default:
         super.onNetworkMessage(event);
         return;
      case 2:
         return;
      case 3:
         return;
      case 4:
         this.onGameStatus(event.getText());
         return;
      case 5:
         this.setPlayerStatus(event.getSubCode());
         return;
      case 6:
         this.setPlayerJoined(event.getSubCode());
         return;
      case 7:
         this.handlePlayerLeft(event.getSubCode());
         return;
      case 8:
         this.setSlotName(event.getSubCode(), event.getText());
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
         this.onPlayerNameChanged(event.getSubCode(), event.getText());
         return;
      case 17:
         this.onReset2();
         return;
      }
   }

   /**
    * Each case ends with return, except event 100 and event 108, which break without a screen
    * change when their condition fails. Unlisted ids go to MrdController.onViewEvent.
    */
   public void onViewEvent(ViewEvent event) {
      new Vector();

      switch(event.getId()) {
      case 16:
         Game.getViewManager().showScreen(26);
         return;
      case 23:
         Game.getViewManager().showScreen(7);
         return;
      case 24: {
         // The top control must be a RegistrationPanel. Its user name becomes the game model's
         // options title, and the settings' subtitle flag is cleared before saveMenuState runs and
         // screen 7 is shown.
         ContainerControl control = Game.getViewManager().topControl();
         Game.getGameModel().getOptions().setTitle(((RegistrationPanel)control).getUserName());
         this.getSettings().getOptions().setShowSubtitle(false);
         this.saveMenuState();
         Game.getViewManager().showScreen(7);
         return;
      }
      case 25:
         // The superclass handles event 25 first, and only then is screen 4 pushed with
         // tryPushScreen.
         super.onViewEvent(event);
         Game.getViewManager().tryPushScreen(4);
         return;
      case 29:
         Game.getViewManager().popControl();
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
         // Settings state 0 is set here. isCurrentSlotReady, clearSlotReady, saveGame and
         // advanceRound only act in state 0.
         this.getSettings().setState(0);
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
         // Starts profile creation in slot 0. The creation panel is pushed, given its slot, and
         // only then resumed with resumeTop, so the slot is in place before the panel resumes.
         this.getSettings().setState(0);
         Game.getViewManager().showScreen(25);
         Game.getViewManager().pushControl(23, false);
         ContainerControl control = Game.getViewManager().topControl();
         ((ProfileCreationPanel)control).setProfileSlot(0);
         Game.getViewManager().resumeTop();
         return;
      }
      case 79:
         // Mode 0 must be set first because isCurrentSlotReady reads the mode to pick the enabled
         // flag. If that flag is set, the load-saved-game box is shown instead of screen 22.
         this.getSettings().setMode(0);
         if(this.isCurrentSlotReady()) {
            Game.getViewManager().showMessage("MsgBox_Controller_LoadSavedGameCaption", "MsgBox_Controller_LoadSavedGameText", 3, 1, 3);
            return;
         }

         Game.getViewManager().showScreen(22);
         return;
      case 80:
         // Same as event 79 but for mode 1, which checks the locked flag and falls back to screen
         // 27.
         this.getSettings().setMode(1);
         if(this.isCurrentSlotReady()) {
            Game.getViewManager().showMessage("MsgBox_Controller_LoadSavedGameCaption", "MsgBox_Controller_LoadSavedGameText", 3, 1, 3);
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
         // Server option flag 4096 skips the screen and continues the game directly.
         if(this.getSettings().getServerConfig().getOptions().hasFlag(4096)) {
            Game.getInstance().continueGame();
            return;
         }

         Game.getViewManager().showScreen(26);
         return;
      case 84:
         this.getSettings().setMode(2);
         Game.getViewManager().showScreen(21);
         return;
      case 85:
         Game.getViewManager().showMessage("MsgBox_Controller_PrivateGamesTeaserCaption", "MsgBox_Controller_PrivateGamesTeaserText", 1, 0);
         return;
      case 86:
         this.getSettings().setMode(3);
         // The download message is painted at once because the level check below runs inline
         // before this method returns. On success the whole stack, message included, is cleared;
         // otherwise one control is popped and an error box is shown.
         Game.getViewManager().showMessage("MsgBox_Controller_DownloadingLevelCaption", "MsgBox_Controller_DownloadingLevelText", 0, 0);
         Game.getViewManager().paintAll();
         if(this.isLevelAvailable(this.getConnection().getTransport().getGameFile(this.getGameType()))) {
            Game.getViewManager().clearStack();
            return;
         }

         Game.getViewManager().popControl();
         Game.getViewManager().showMessage("MsgBox_Controller_UnableToDownloadLevelCaption", "MsgBox_Controller_UnableToDownloadLevelText", 1, 2);
         return;
      case 87:
         Game.getViewManager().showScreen(19);
         return;
      case 89:
         if(this.getSettings().getServerConfig().getOptions().hasFlag(8192)) {
            Game.getInstance().continueGame();
            return;
         }

         Game.getViewManager().showScreen(26);
         return;
      case 90:
         // In state 3 the game model's mode picks the screen: mode 3 gives screen 20 and any other
         // mode gives 21. All other states go to screen 14.
         if(this.getSettings().getState() == 3) {
            if(Game.getGameModel().getMode() == 3) {
               Game.getViewManager().showScreen(20);
               return;
            }

            Game.getViewManager().showScreen(21);
            return;
         }

         Game.getViewManager().showScreen(14);
         return;
      case 91:
         // processPendingEvents creates the game and fills slot 0 before showWaitingScreen resets
         // the world and shows screen 13.
         this.processPendingEvents();
         this.showWaitingScreen();
         return;
      case 92:
         Game.getViewManager().popControl();
         return;
      case 95:
         Game.getViewManager().showScreen(22);
         return;
      case 98:
         // Enters the game whose name is selected in lobby control 21, resets the selected slot to
         // -1 and requests the game state from the connection.
         this.enterGame(((LobbyPanelBase)Game.getViewManager().findControl(21)).getSelectedGameName(), true);
         ((GameListModel)this.getSettings()).setSelectedIndex(-1);
         this.getConnection().requestGameState();
         return;
      case 100: {
         // The lobby's selected row indexes the transport's game list.
         ContainerControl control = Game.getViewManager().findControl(21);
         int row = ((LobbyPanelBase)control).getSelectedRow();
         String entry = this.getConnection().getTransport().getGame(row);
         // entry is a comma separated game description
         Vector fields = StringUtil.split(entry, ',');
         // Field 0 is stored as the model's extra data and is also the name passed to enterGame.
         // onPlayerNameChanged later compares this extra data with the connection's user name.
         Game.getGameModel().setExtraData((String)fields.elementAt(0));
         // The parsed value is discarded, but a non-numeric field 5 still throws
         // NumberFormatException before any join. The entry needs at least six fields, and field 4
         // must be numeric; "g,a,b,c,7,2" joins "g" and takes seat 7 with -1.
         Integer.parseInt((String)fields.elementAt(5));
         // The seat is taken only if enterGame returns true, and screen 28 is shown only when
         // isInitialized is also true. Otherwise the case breaks with no screen change.
         if(this.enterGame((String)fields.elementAt(0), false)) {
            Game.getNetworkManager().getSession().sit(Integer.parseInt((String)fields.elementAt(4)), -1);
            if(isInitialized()) {
               this.getViewState().showScreen(28);
               return;
            }
         }
         break;
      }
      case 101:
         // While connected, server flag 32 re-dispatches this event through the view manager.
         // Without that flag, the session connection is cleared, the user game is ended, the game
         // is destroyed and screen 20 is shown. When not connected, only screen 14 is shown.
         if(this.getConnection().isConnected()) {
            if(this.getSettings().getServerConfig().getOptions().hasFlag(32)) {
               Game.getViewManager().dispatchEvent(event);
               return;
            }

            Game.getNetworkManager().getSession().clearConnection();
            this.getConnection().endUserGame(this.getGameType());
            Game.getGameModel().destroyGame();
            Game.getViewManager().showScreen(20);
            return;
         }

         Game.getViewManager().showScreen(14);
         return;
      case 102:
         Game.getViewManager().showScreen(26);
         return;
      case 103:
         ((GameSettings)Game.getGameModel().getActiveProfile()).setMode(((GameListModel)Game.getGameModel()).getBaseBet());
         this.saveLevelState();
         Game.getViewManager().showScreen(21);
         return;
      case 104:
         // The event parameter is the chosen profile index. It is saved before the settings are
         // marked ready.
         this.getSettings().setActiveIndex(event.getParam());
         this.saveLevelState();
         this.getSettings().setReady(true);
         return;
      case 105: {
         // Switches to control 24 with false, sets the profile index from the event parameter on
         // the details panel, and only then resumes it.
         Game.getViewManager().switchTo(24, false);
         ContainerControl control = Game.getViewManager().topControl();
         ((ProfileDetailsPanel)control).setProfileIndex(event.getParam());
         Game.getViewManager().resumeTop();
         return;
      }
      case 106: {
         Game.getViewManager().pushControl(23, false);
         ContainerControl control = Game.getViewManager().topControl();
         ((ProfileCreationPanel)control).setProfileSlot(event.getParam());
         Game.getViewManager().resumeTop();
         return;
      }
      case 108:
         ((GameSettings)this.getSettings().getProfile(event.getParam())).setRegistered(false);
         this.getSettings().validateActiveIndex();
         this.saveLevelState();
         this.getSettings().setReady(true);
         if(this.getSettings().getActiveIndex() == -1) {
            Game.getViewManager().showScreen(26);
            return;
         }
         break;
      case 109:
         Game.getViewManager().showScreen(14);
         return;
      case 112: {
         ContainerControl control = Game.getViewManager().topControl();
         // Registers the profile at the event's index. The creation panel's values feed its name
         // and count, then the active index is validated and saved, and the creation panel is
         // popped.
         GameSettings profile = (GameSettings)this.getSettings().getProfile(event.getParam());
         profile.setRegistered(true);
         profile.setMode(((GameListModel)Game.getGameModel()).getBaseBet());
         // Name and avatar are set after the mode, so the panel's values win over anything
         // the defaults set.
         profile.setName(((ProfileCreationPanel)control).initDefaults());
         profile.setCount(((ProfileCreationPanel)control).getAvatarNumber());
         this.getSettings().validateActiveIndex();
         this.saveLevelState();
         this.getSettings().setReady(true);
         Game.getViewManager().popControl();
         return;
      }
      case 113:
         // An active index of -1 means no profile is active. Flag 4096 then continues the game;
         // otherwise the stack is cleared and screen 26 is pushed.
         if(this.getSettings().getActiveIndex() == -1) {
            if(this.getSettings().getServerConfig().getOptions().hasFlag(4096)) {
               Game.getInstance().continueGame();
               return;
            }

            Game.getViewManager().clearStack();
            Game.getViewManager().tryPushScreen(26);
            return;
         }

         Game.getViewManager().popControl();
         return;
      case 114:
         Game.getViewManager().showScreen(25);
         return;
      case 118:
         // prepareExit(true) settles the round and runs advanceTurn. In state 0 the current mode's
         // save flag is then cleared. State 3 pushes screen 27 for mode 3 and 21 otherwise, and
         // every other state pushes 26.
         this.prepareExit(true);
         if(this.getSettings().getState() == 0) {
            this.clearSlotReady();
         }

         if(this.getSettings().getState() == 3) {
            if(this.getSettings().getMode() == 3) {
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
         Game.getViewManager().popControl();
         return;
      case 124:
         this.prepareExit(true);
         // Mode 3 pushes screen 27. Any other mode pushes screen 21 and resumes it.
         if(this.getSettings().getMode() == 3) {
            Game.getViewManager().tryPushScreen(27);
            return;
         }

         Game.getViewManager().tryPushScreen(21);
         Game.getViewManager().resumeTop();
         return;
      case 126:
         // saveGame runs before prepareExit because advanceTurn, reached through
         // prepareExit(true), may destroy the game. Flag 4096 is tested before 8192; with neither
         // set, the connection logs out and screen 26 is pushed.
         if(this.getSettings().getState() == 0) {
            this.saveGame();
         }

         this.prepareExit(true);
         if(this.getSettings().getServerConfig().getOptions().hasFlag(4096)) {
            Game.getViewManager().showScreen(14);
            return;
         }

         if(this.getSettings().getServerConfig().getOptions().hasFlag(8192)) {
            Game.getViewManager().showScreen(20);
            return;
         }

         this.getConnection().logout();
         Game.getViewManager().tryPushScreen(26);
         return;
      case 127:
         Game.getViewManager().showScreen(17);
         return;
      case 128:
         Game.getViewManager().showScreen(1);
         return;
      case 130:
         // As in event 126, the state-0 save comes before prepareExit, and the game then continues
         // whatever the server flags are.
         if(this.getSettings().getState() == 0) {
            this.saveGame();
         }

         this.prepareExit(true);
         Game.getInstance().continueGame();
         return;
      case 131:
         // Leaving a finished race ends its stream and the host's table, as the Game Room's Back
         // does.
         if(this.getConnection().isOpen()) {
            this.getConnection().close();
            // The user game is ended only when a connection was open and the selected index is 0.
            if(((GameListModel)this.getSettings()).getSelectedIndex() == 0) {
               this.getConnection().endUserGame(this.getGameType());
            }
         }

         // Mode 1 returns to screen 27 and any other mode returns to 22.
         this.getViewState().showScreen(this.getSettings().getMode() == 1 ? 27 : 22);
         return;
      case 132:
         // Flag 8192 is checked before 4096 here, the reverse of event 126, so with both set this
         // shows screen 20 while event 126 shows 14.
         if(this.getSettings().getServerConfig().getOptions().hasFlag(8192)) {
            Game.getViewManager().showScreen(20);
            return;
         }

         if(this.getSettings().getServerConfig().getOptions().hasFlag(4096)) {
            Game.getViewManager().showScreen(14);
            return;
         }

         Game.getViewManager().showScreen(26);
         return;
      case 133:
         // Online, this pops one control; offline, it resets the world and shows the waiting
         // screen 13.
         if(this.isOnline()) {
            Game.getViewManager().popControl();
            return;
         }

         this.showWaitingScreen();
         return;
      case 134:
         this.getSettings().destroyGame();
         Game.getViewManager().showScreen(21);
         return;
      case 135: {
         ContainerControl control = Game.getViewManager().topControl();
         // The top control must be an OptionsPanel. Its three check states are copied into the
         // settings options, saveMenuState runs, and the panel is popped before the settings are
         // marked ready.
         this.getSettings().getOptions().setVisible(((OptionsPanel)control).isSoundChecked());
         this.getSettings().getOptions().setSelectable(((OptionsPanel)control).isMusicChecked());
         this.getSettings().getOptions().setMuted(((OptionsPanel)control).isLandscapeChecked());
         this.saveMenuState();
         Game.getViewManager().popControl();
         this.getSettings().setReady(true);
         return;
      }
      case 136:
         Game.getViewManager().popControl();
         return;
      case 140:
         // The wait message is painted first because closing the connection runs inline.
         // endUserGame is sent only for selected index 0 while still connected; then one control
         // is popped and screen 21 is shown.
         Game.getViewManager().showMessage("MsgBox_OnlinePreGame_BackWaitCaption", "MsgBox_OnlinePreGame_BackWaitText", 0, 2);
         Game.getViewManager().paintAll();
         if(this.getConnection().isOpen()) {
            this.getConnection().close();
         }

         if(((GameListModel)this.getSettings()).getSelectedIndex() == 0 && this.getConnection().isConnected()) {
            this.getConnection().endUserGame(this.getGameType());
         }

         Game.getViewManager().popControl();
         Game.getViewManager().showScreen(21);
         return;
      case 143: {
         ContainerControl control = Game.getViewManager().topControl();
         // The panel's message is read twice, once to send and once to echo locally under the
         // connection's user name, before initDefaults runs on the panel.
         this.getConnection().sendChat(((OnlinePreGamePanel)control).getMessage());
         ((OnlinePreGamePanel)control).appendMessage(this.getConnection().getUsername(), ((OnlinePreGamePanel)control).getMessage());
         ((OnlinePreGamePanel)control).initDefaults();
         return;
      }
      case 144:
         this.getConnection().startRound();
         return;
      default:
         super.onViewEvent(event);
         break;
      }
   }

   /**
    * If control 28 is found, the chat is appended there and a sound plays. When findControl
    * returns null, the superclass shows the message instead.
    */
   protected final void showChatMessage(String sender, String message) {
      ContainerControl chatScreen = this.getViewState().findControl(28);
      if(null != chatScreen) {
         ((OnlinePreGamePanel)chatScreen).appendMessage(sender, message);
         ViewManager.playSound("IncomingChat");
      } else {
         super.showChatMessage(sender, message);
      }
   }

   /**
    * Commands 0 and 2 leave through advanceTurn and show screen 21. For command 3, choice 0 loads
    * the save, and on success loadGame's onResume has already shown screen 13; on failure
    * prepareExit(true) runs and an error box is shown. Any other choice clears the current mode's
    * save flag and shows screen 22 for mode 0, 27 otherwise.
    */
   public void handleTransition(int command, int choice) {
      switch(command) {
      case 0:
      case 2:
         this.advanceTurn();
         Game.getViewManager().showScreen(21);
         return;
      case 1:
      default:
         super.handleTransition(command, choice);
         return;
      case 3:
         if(0 == choice) {
            if(!this.loadGame()) {
               this.prepareExit(true);
               Game.getViewManager().showMessage("MsgBox_Controller_UnableToLoadSavedGameCaption", "MsgBox_Controller_UnableToLoadSavedGameText", 1, 2);
               return;
            }
         } else {
            this.clearSlotReady();
            if(this.getSettings().getMode() == 0) {
               Game.getViewManager().showScreen(22);
               return;
            }

            Game.getViewManager().showScreen(27);
            return;
         }
      }
   }

   /**
    * Does nothing for code-4 packets; it is public and not final, so subclasses can override it.
    */
   public void onGameStatus(String status) {
   }

   /**
    * Reasons 0, 1 and 2 cancel connecting, close the connection, destroy the game and show screen
    * 21 before their message box. Reason 3 only cancels connecting and shows a message, so the
    * connection and game are kept. Other reasons go to the superclass.
    */
   public final void showSeatError(int reason) {
      switch(reason) {
      case 0:
      case 1:
         this.cancelConnect();
         this.getConnection().close();
         this.getSettings().destroyGame();
         Game.getViewManager().showScreen(21);
         Game.getViewManager().showMessage("MsgBox_Controller_GameIsFullCaption", "MsgBox_Controller_GameIsFullText", 1, 2);
         return;
      case 2:
         this.cancelConnect();
         this.getConnection().close();
         this.getSettings().destroyGame();
         Game.getViewManager().showScreen(21);
         Game.getViewManager().showMessage("MsgBox_Controller_GameIsAlreadyStartedCaption", "MsgBox_Controller_GameIsAlreadyStartedText", 1, 2);
         return;
      case 3:
         this.cancelConnect();
         Game.getViewManager().showMessage("MSGBOX_JOIN_GAME_ILLEGAL_MONEY_CAPTION", "MSGBOX_JOIN_GAME_ILLEGAL_MONEY_TEXT", 1, 0);
         return;
      default:
         super.showSeatError(reason);
      }
   }

   public final void handleConnectionLost() {
      this.prepareExit(false);
      Game.getViewManager().showMessage("Error", "MBGameServerErrorConnectionLostBody", 1, 2, 0);
   }

   /**
    * Records the slot as the selected index, sets that player's level to 2 when server flag 16 is
    * set and to 1 otherwise, then marks the settings ready.
    */
   public final void setPlayerStatus(int slot) {
      ((GameListModel)this.getSettings()).setSelectedIndex(slot);
      PlayerState player;
      int kind;
      if(this.getSettings().getServerConfig().getOptions().hasFlag(16)) {
         player = this.getWorld().getState(slot);
         kind = 2;
      } else {
         player = this.getWorld().getState(slot);
         kind = 1;
      }

      player.setLevel(kind);
      this.getSettings().setReady(true);
   }

   public final void awaitGameEntry() {
      super.awaitGameEntry();
      this.processPendingEvents();
   }

   public void onPlayerNameChanged(int slot, String name) {
      // Compares the connection's user name with the stored extra data, ignoring case. Any
      // difference cancels connecting.
      if(this.getConnection().getUsername().toLowerCase().compareTo(((GameListModel)Game.getGameModel()).getExtraData().toLowerCase()) != 0) {
         this.cancelConnect();
      }

   }

   public void onReset2() {
   }

   /**
    * Activates the slot's player and sets its level to 3 before marking the settings ready.
    */
   public void setPlayerJoined(int slot) {
      this.getWorld().getState(slot).setActive(true);
      this.getWorld().getState(slot).setLevel(3);
      this.getSettings().setReady(true);
   }

   public final void handlePlayerLeft(int slot) {
      int remaining = 0;
      // The player is marked inactive only when a game exists.
      if(this.getSettings().hasGame()) {
         this.getWorld().getState(slot).setActive(false);
      }

      if(isInitialized()) {
         this.getSettings().setReady(true);
      } else if(this.getConnection().isOpen() && !((GameListModel)this.getSettings()).isReadyToStart()) {
         int count = this.getWorld().getStateCount();

         for(int index = 0; index < count; ++index) {
            if(this.getWorld().getState(index).getActive()) {
               ++remaining;
            }
         }

         // Exactly one active player left ends the round through prepareExit(false). The message
         // depends on the selected index: any slot other than -1 gives the player-left text, and
         // -1 gives the game-cancelled text.
         if(1 == remaining) {
            this.prepareExit(false);
            ViewManager viewManager;
            String caption;
            String text;
            if(((GameListModel)this.getSettings()).getSelectedIndex() != -1) {
               viewManager = Game.getViewManager();
               caption = "MsgBox_Controller_PlayerLeftCaption";
               text = "MsgBox_Controller_PlayerLeftText";
            } else {
               viewManager = Game.getViewManager();
               caption = "MsgBox_Controller_GameCancelledCaption";
               text = "MsgBox_Controller_GameCancelledText";
            }

            viewManager.showMessage(caption, text, 1, 2, 2);
         }

      }
   }

   public final void setSlotName(int slot, String name) {
      this.getWorld().getState(slot).setName(name);
   }

   public final void setListItemValue(int slot, int bonus) {
      this.getWorld().getState(slot).setBonus(bonus);
   }

   public void onPlayerMessage(String message) {
   }

   public void onDisconnect() {
   }

   /**
    * Only in state 0 is the model's version captured. advanceRound subtracts this version from the
    * world's elapsed seconds to find the time gained.
    */
   public void refreshTurn() {
      if(this.getSettings().getState() == 0) {
         ((GameListModel)this.getSettings()).captureVersion();
      }

   }

   /**
    * Clears the stack when control 13 is open. Then state 1 pushes screen 26, and in any other
    * state a finished world pushes screen 18.
    */
   public void checkPendingDialog() {
      if(Game.getViewManager().findControl(13) != null) {
         Game.getViewManager().clearStack();
      }

      if(this.getSettings().getState() == 1) {
         Game.getViewManager().tryPushScreen(26);
      } else if(this.getWorld().isOver()) {
         this.getViewState().tryPushScreen(18);
      }

   }

   /**
    * Creates the game, then fills slot 0 by state. State 0 selects slot 0 and copies the active
    * profile's name, count and time limit into it. State 3 in mode 3 selects slot 0 and uses the
    * connection's user name. State 3 in other modes selects -1 and leaves the player unchanged,
    * and other states do nothing more.
    */
   public void processPendingEvents() {
      GameListModel model = (GameListModel)this.getSettings();
      int slot = getDefaultSlot();
      model.createGame();
      // The cast requires the player in the default slot, always 0, to be a LevelModel.
      LevelModel player = (LevelModel)this.getWorld().getState(slot);
      switch(model.getState()) {
      case 0:
         GameSettings current = (GameSettings)this.getSettings().getActiveProfile();
         model.setSelectedIndex(slot);
         player.setLevel(1);
         player.setActive(true);
         player.setName(current.getName());
         player.setLevel2(current.getCount());
         player.setStage(current.getTimeLimit());
         return;
      case 3:
         if(this.getSettings().getMode() == 3) {
            model.setSelectedIndex(slot);
            player.setLevel(1);
            player.setActive(true);
            player.setName(this.getConnection().getUsername());
            return;
         }

         model.setSelectedIndex(-1);
         break;
      default:
         break;
      }

   }

   /**
    * Resets the world before showing screen 13. refreshTurn then captures the version in state 0,
    * so the next advanceRound measures from this point.
    */
   public final void showWaitingScreen() {
      this.getWorld().reset();
      Game.getViewManager().showScreen(13);
      this.refreshTurn();
   }

   /**
    * Stops options and settles the round through processTurnEnd. A finished world has the current
    * mode's save flag cleared, and only leaveGame true goes on to advanceTurn.
    */
   public final void prepareExit(boolean leaveGame) {
      this.options.stop();
      this.processTurnEnd();
      if(this.getWorld().isOver()) {
         this.clearSlotReady();
      }

      if(leaveGame) {
         this.advanceTurn();
      }

   }

   /**
    * After checkPendingDialog, the game is destroyed unless the world is over and the model is not
    * ready to start. In state 3 the connection is closed before that.
    */
   public final void advanceTurn() {
      this.checkPendingDialog();
      if(!this.getWorld().isOver() || ((GameListModel)this.getSettings()).isReadyToStart()) {
         if(this.getSettings().getState() == 3) {
            this.getConnection().close();
         }

         this.getSettings().destroyGame();
      }
   }

   /**
    * Only states 0 and 3 advance the round, and only state 0 saves afterwards.
    */
   public final void processTurnEnd() {
      if(this.getSettings().getState() == 0 || this.getSettings().getState() == 3) {
         this.advanceRound();
         if(this.getSettings().getState() == 0) {
            this.saveLevelState();
         }
      }

   }

   /**
    * Adds the seconds gained since the captured version to the active profile's level; with 40
    * elapsed and version 25, the level grows by 15. In mode 1, when the world is over and its
    * player count equals the selected index, the current link's min is chosen and Score2 steps on.
    * With 4 links and Score2 at 3, 3 < 3 fails, so Score2 wraps to 0 and seed rises from 2 to 3; a
    * seed of 3 stays 3.
    */
   public void advanceRound() {
      if(this.getSettings().getState() == 0) {
         GameSettings current = (GameSettings)this.getSettings().getActiveProfile();
         int progress = this.getWorld().getElapsedSeconds();
         int version = ((GameListModel)this.getSettings()).getVersion();
         int gained = progress - version;
         current.setLevel(current.getLevel() + gained);
         if(this.getWorld().isOver() && this.getWorld().getPlayerCount() == ((GameListModel)this.getSettings()).getSelectedIndex()) {
            switch(this.getSettings().getMode()) {
            case 0:
            case 2:
            default:
               break;
            case 1:
               if(!isSuppressed()) {
                  current.selectChoice(((GameListModel)this.getSettings()).getLink(current.getScore2()).min);
                  if(current.getScore2() < ((GameListModel)this.getSettings()).getLinkCount() - 1) {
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

         ((GameListModel)this.getSettings()).captureVersion();
      }

   }

   /**
    * After the superclass resumes, screen 13 is shown, the settings are marked ready, and the
    * version is captured so advanceRound counts from here.
    */
   public void onResume() {
      super.onResume();
      this.getViewState().showScreen(13);
      this.getSettings().setReady(true);
      ((GameListModel)this.getSettings()).captureVersion();
   }

   /**
    * Login pending is true only while the post-login screen is chosen. Flag 32 sets mode 2 and
    * shows screen 21; without it screen 20 is shown.
    */
   public final void onLoginSuccess(String userName, String password) {
      super.onLoginSuccess(userName, password);
      ((GameListModel)this.getSettings()).setLoginPending(true);
      if(this.getSettings().getServerConfig().getOptions().hasFlag(32)) {
         this.getSettings().setMode(2);
         this.getViewState().showScreen(21);
      } else {
         Game.getViewManager().showScreen(20);
      }

      ((GameListModel)this.getSettings()).setLoginPending(false);
   }

   public void onReturn() {
   }

   public final void sendChat(String message) {
      this.getConnection().sendAll(message);
   }

   /**
    * The record name joins the base, the active index and a per-mode suffix; active index 2 in
    * mode 1 gives "MC4.12.2". Other modes use the base alone. The buffer is written and the mode's
    * save flag set only when putString with 1 returns true, and saveLevelState then runs.
    */
   public final void saveGame() {
      // the record name depends on the active profile and the play mode
      String recordName = "MC4.1";
      switch(this.getSettings().getMode()) {
      case 0:
         recordName = recordName + this.getSettings().getActiveIndex() + ".1";
         break;
      case 1:
         recordName = recordName + this.getSettings().getActiveIndex() + ".2";
         break;
      default:
         break;
      }

      RecordStore2 store = this.getStorage().getStream();
      ByteBuffer buffer;
      (buffer = new ByteBuffer()).resetWithCapacity(false, this.getSettings().getGameVersion());
      this.getSettings().writeState(buffer);
      if(store.putString(recordName, 1)) {
         store.writeRecordFrom(buffer);
         store.isOpen();
         switch(this.getSettings().getMode()) {
         case 0:
            ((GameSettings)this.getSettings().getActiveProfile()).setEnabled(true);
            break;
         case 1:
            ((GameSettings)this.getSettings().getActiveProfile()).setLocked(true);
            break;
         default:
            break;
         }

         this.saveLevelState();
      }

   }

   /**
    * Ready only in state 0: mode 0 reads the enabled flag and mode 1 the locked flag, which
    * saveGame sets and clearSlotReady clears. Other modes are never ready.
    */
   public final boolean isCurrentSlotReady() {
      boolean ready = false;
      if(this.getSettings().getState() == 0) {
         switch(this.getSettings().getMode()) {
         case 0:
            ready = ((GameSettings)this.getSettings().getActiveProfile()).isEnabled();
            break;
         case 1:
            ready = ((GameSettings)this.getSettings().getActiveProfile()).isLocked();
            break;
         default:
            break;
         }
      }

      return ready;
   }

   /**
    * Clears the same flag that isCurrentSlotReady reads and then saves. Outside state 0 it changes
    * nothing.
    */
   public final void clearSlotReady() {
      if(this.getSettings().getState() == 0) {
         switch(this.getSettings().getMode()) {
         case 0:
            ((GameSettings)this.getSettings().getActiveProfile()).setEnabled(false);
            break;
         case 1:
            ((GameSettings)this.getSettings().getActiveProfile()).setLocked(false);
            break;
         default:
            break;
         }

         this.saveLevelState();
      }

   }

   /**
    * Uses the same record name as saveGame. The game is created before readState fills it, and
    * onResume runs only after a successful read. Returns false when putString with 0 or the read
    * fails.
    */
   public final boolean loadGame() {
      boolean loaded = false;
      String recordName = "MC4.1";
      switch(this.getSettings().getMode()) {
      case 0:
         recordName = recordName + this.getSettings().getActiveIndex() + ".1";
         break;
      case 1:
         recordName = recordName + this.getSettings().getActiveIndex() + ".2";
         break;
      default:
         break;
      }

      RecordStore2 store = this.getStorage().getStream();
      ByteBuffer buffer;
      (buffer = new ByteBuffer()).resetWithCapacity(true, this.getSettings().getGameVersion());
      if(store.putString(recordName, 0)) {
         if(store.readRecordInto(buffer)) {
            this.getSettings().createGame();
            this.getSettings().readState(buffer);
            loaded = true;
            this.onResume();
         }

         store.isOpen();
      }

      return loaded;
   }

   /**
    * Casts control 13 to GameMenuPanel2, or returns null when findControl finds no such control.
    */
   public static GameMenuPanel2 getWaitPanel() {
      return (GameMenuPanel2)Game.getViewManager().findControl(13);
   }

   public static boolean isInitialized() {
      return initialized;
   }

   protected static boolean isSuppressed() {
      return suppressed;
   }

   /**
    * The flag is static, so this changes advanceRound's behaviour on every instance.
    */
   protected static void setSuppressed(boolean value) {
      suppressed = value;
   }
}
