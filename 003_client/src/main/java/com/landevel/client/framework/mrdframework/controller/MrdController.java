/*
 * Abstract game controller that keeps launch settings in a key=value record and drives the buddy
 * list, mail, game creation, joining and chat. Most network actions follow one pattern: show a
 * blocking dialog, call destroyAll, make the network call, reset the top screen, then show a
 * result dialog. setupGame loads the settings record and deletes it, and onExit writes a new one.
 * loadSettings sets launchedByLauncher, which saveSettings reads to decide whether to write.
 * enterGame sets enterGamePending, which onConnectAttempt reads to decide whether to start
 * connectTimer; onStart polls that timer and cancelConnectWait stops it.
 */
package com.landevel.client.framework.mrdframework.controller;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.controller.GameController;
import com.landevel.client.framework.model.ServerSettings;
import com.landevel.client.framework.mrdframework.model.Buddy;
import com.landevel.client.framework.mrdframework.model.Dice;
import com.landevel.client.framework.mrdframework.model.Mail;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.mrdframework.view.panels.BuddiesPanel;
import com.landevel.client.framework.mrdframework.view.panels.GameChatPanel;
import com.landevel.client.framework.mrdframework.view.panels.MailPanel;
import com.landevel.client.framework.network.NetEvent;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ScreenManager;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

public abstract class MrdController extends GameController {
   /**
    * Record key shared by loadSettings, saveSettings and the deleteRecord call, so all three work
    * on the same record.
    */
   private static String configSection = "MRD2";
   /**
    * Started for 10000 ms by onConnectAttempt while a join is pending, polled in onStart, and
    * stopped by onStart or cancelConnectWait.
    */
   private Timer connectTimer = new Timer();
   /**
    * Set by enterGame before it calls onConnectAttempt, which reads it to choose between waiting
    * on the timer and closing the dialog at once.
    */
   boolean enterGamePending;
   /**
    * Set only by loadSettings, and only in online mode; saveSettings writes the record when this
    * is true and the game is not standalone.
    */
   private boolean launchedByLauncher = false;

   public MrdController() {
   }

   /**
    * Settings are written after the base exit work, so the record reflects the login and sound
    * state as they stand at exit.
    */
   protected final void onExit() {
      super.onExit();
      this.saveSettings();
   }

   /**
    * Runs after a game is left (commands 21 and 29). In online mode flag 4096, which loadSettings
    * sets for IsOfflineOnly=1, must not be present. Flag 8192, set for IsOnlineOnly=1, ends the
    * program instead of returning to screen 7. Offline mode always clears the screens and shows
    * screen 7.
    */
   final void checkLaunchMode() {
      boolean onlineMode = true;
      if (!this.isOfflineMode()) {
         Assert.assertTrue(!this.getGameModel().getServerSettings().getLogBuffer().hasFlag(4096), "MRDController-000");
         // online-only sessions hand control back to the game instead of showing screen 7
         if (this.getGameModel().getServerSettings().getLogBuffer().hasFlag(8192)) {
            onlineMode = false;
            Game.getInstance().quit();
         }
      }

      if (onlineMode) {
         this.getViewManager().clearScreens();
         this.getViewManager().showScreen(7);
      }

   }

   /**
    * Called by enterGame once joinGame succeeds. A pending join keeps the entering dialog up and
    * starts the 10 second wait; otherwise the dialog is removed at once.
    */
   protected void onConnectAttempt() {
      if (this.enterGamePending) {
         this.connectTimer.start(10000L, false);
      } else {
         this.getViewManager().resetTopScreen();
      }

   }

   /**
    * Undoes a failed connect: the request and game state are reset before the entering dialog is
    * replaced by the error dialog.
    */
   protected final void showConnectError() {
      this.getNetworkManager().resetRequest();
      this.getGameModel().resetState();
      this.getViewManager().resetTopScreen();
      this.getViewManager().showDialog("Error", "Controller_MBUnableToConnectToGameBody", 1, 2);
   }

   protected void onStart() {
      super.onStart();
      // Stopping the timer before showing the error means a later cancelConnectWait, which checks
      // isRunning, does not reset the top screen a second time.
      if (this.connectTimer.poll()) {
         this.connectTimer.stop();
         this.showConnectError();
      }

   }

   /**
    * Settings are loaded right after base setup, so the flags are in place before checkLaunchMode
    * or saveSettings read them.
    */
   protected final void setupGame() {
      super.setupGame();
      this.loadSettings();
   }

   // Reads the one-shot settings record and removes it afterwards
   protected final void loadSettings() {
      String key = configSection;
      Game.getInstance().openConfig();
      RecordStore2 rs;
      if ((rs = this.getStorage().getRecordStore()) != null) {
         if (rs.openRecord(key, 0)) {
            ServerSettings settings = this.getGameModel().getServerSettings();
            StringBuffer buffer = new StringBuffer();
            rs.readString(buffer);
            buffer.toString();
            StringMap results = new StringMap();
            // The record holds one key=value pair per line, in the format saveSettings writes; for
            // example "IsOnlineOnly=1" adds flag 8192 and takes the user name and password from
            // their own lines.
            results.parse(buffer, '\n', '=');
            // setFlag both sets and clears flag 512 from the value. The other keys only add their
            // flag, so a value of 0 leaves any flag that is already set in place.
            settings.getLogBuffer().setFlag(512, results.get("ShowSplashScreen").equals("1"));
            if (results.get("SkipNagIfTrialExpired").equals("1")) {
               settings.getLogBuffer().addFlag(1024);
            }

            if (results.get("IsOfflineOnly").equals("1")) {
               settings.getLogBuffer().addFlag(4096);
            }

            if (results.get("IsOnlineOnly").equals("1")) {
               settings.getLogBuffer().addFlag(8192);
               settings.setUserName(results.get("OnlineOnlyUserName"));
               settings.setPassword(results.get("OnlineOnlyPassword"));
            }

            if (results.get("SoundOnOverride").equals("1")) {
               settings.getLogBuffer().addFlag(16384);
            }

            if (results.get("SoundOffOverride").equals("1")) {
               settings.getLogBuffer().addFlag(32768);
            }

            if (results.get("MusicOnOverride").equals("1")) {
               settings.getLogBuffer().addFlag(65536);
            }

            if (results.get("MusicOffOverride").equals("1")) {
               settings.getLogBuffer().addFlag(131072);
            }

            // Only online sessions remember that a launcher started them; offline sessions save
            // their settings regardless, through the other branch in saveSettings.
            if (!this.isOfflineMode() && results.get("LaunchedByLauncher").equals("1")) {
               this.launchedByLauncher = true;
            }

            rs.isOpen();
         }

         // Deletion runs whether or not the record opened, so the next start finds a record only
         // if saveSettings wrote one in between.
         rs.deleteRecord(configSection);
      }

      // Paired with openConfig above and reached even when no record store exists.
      Game.getInstance().closeConfig();
   }

   protected final void saveSettings() {
      // Writes only in offline mode, or online when a launcher started the game and it is not
      // standalone. Other online sessions end with no record, because loadSettings deleted it.
      if (this.isOfflineMode() || this.launchedByLauncher && !Game.getInstance().standalone) {
         String key = configSection;
         Game.getInstance().openConfig();
         RecordStore2 rs;
         if ((rs = this.getStorage().getRecordStore()) != null && rs.openRecord(key, 1)) {
            MrdModel model = (MrdModel)this.getGameModel();
            StringMap results = new StringMap();
            // The first matching case picks the launch mode. Offline standalone, or no config
            // found: neither mode. Offline demo, or online with flag 4096: offline only. Anything
            // else: online only, with the login credentials, so the next start adds flag 8192 and
            // checkLaunchMode quits after a game.
            if (this.isOfflineMode() && Game.getInstance().standalone) {
               results.put("IsOnlineOnly", "0");
               results.put("IsOfflineOnly", "0");
            } else if (!this.isConfigFound()) {
               results.put("IsOnlineOnly", "0");
               results.put("IsOfflineOnly", "0");
            } else if (this.isOfflineMode() && model.isDemoMode() || !this.isOfflineMode() && this.getGameModel().getServerSettings().getLogBuffer().hasFlag(4096)) {
               results.put("IsOnlineOnly", "0");
               results.put("IsOfflineOnly", "1");
            } else {
               results.put("IsOnlineOnly", "1");
               results.put("IsOfflineOnly", "0");
               results.put("OnlineOnlyUserName", model.getLoginInfo().getUserName());
               results.put("OnlineOnlyPassword", model.getLoginInfo().getPassword());
            }

            // All four overrides follow isSoundEnabled. With sound enabled the values are
            // SoundOnOverride=1, SoundOffOverride=0, MusicOnOverride=1 and MusicOffOverride=0, and
            // the reverse when it is disabled.
            results.put("SoundOnOverride", model.getLoginInfo().isSoundEnabled() ? "1" : "0");
            results.put("SoundOffOverride", model.getLoginInfo().isSoundEnabled() ? "0" : "1");
            results.put("MusicOnOverride", model.getLoginInfo().isSoundEnabled() ? "1" : "0");
            results.put("MusicOffOverride", model.getLoginInfo().isSoundEnabled() ? "0" : "1");
            // Offline sessions ask for the splash screen on the next start. LaunchedByLauncher is
            // written as 1 only when offline and not standalone.
            results.put("ShowSplashScreen", this.isOfflineMode() ? "1" : "0");
            results.put("SkipNagIfTrialExpired", "1");
            results.put("LaunchedByLauncher", this.isOfflineMode() && !Game.getInstance().standalone ? "1" : "0");
            // Joined with "\n" and "=" so that the parse call in loadSettings, with '\n' and '=',
            // reads it back.
            rs.writeString(results.join("\n", "="));
            rs.isOpen();
         }

         Game.getInstance().closeConfig();
      }
   }

   public abstract boolean isOfflineMode();

   // An empty buffer means the list still has to be fetched from the server
   protected final void applyBuddyList(StringBuffer buffer) {
      ((MrdModel)this.getGameModel()).clearBuddies();
      BuddiesPanel panel = (BuddiesPanel)this.getViewManager().findScreen(10);
      boolean fetching = buffer.length() == 0;
      String data;
      if (buffer.length() == 0) {
         if (null != panel) {
            panel.refreshBuddyList();
         }

         this.getViewManager().showDialog("Controller_RetrievingBuddiesMB_Caption", "Controller_RetrievingBuddiesMB_Body", 0, 0);
         this.getViewManager().destroyAll();
         // fetchBuddies fills the same buffer that was passed in empty; the fetching flag was
         // taken before, so the dialog is still closed afterwards.
         this.getNetworkManager().fetchBuddies(buffer);
         data = buffer.toString();
      } else {
         data = buffer.toString();
      }

      // The first line is a header of key=value pairs; buddy rows start at index 1.
      Vector lines = StringUtil.split(data, '\n');
      if (lines.size() > 0) {
         StringMap header = new StringMap();
         header.parse((String)lines.elementAt(0), '\n', '=');
         if (header.size() > 0) {
            Integer.parseInt(header.get("buddies_num"));
         }
      }

      // Each row is comma separated: name, status, a third field and the avatar index. Rows with
      // fewer than four fields are skipped. For example "u1,online,1,5" gives an online buddy with
      // avatarIndex 5; a non-numeric fourth field makes parseInt throw.
      for(int i = 1; i < lines.size(); ++i) {
         if (((String)lines.elementAt(i)).length() != 0) {
            Vector buddystuff = StringUtil.split((String)lines.elementAt(i), ',');
            if (buddystuff.size() > 3) {
               Buddy buddy = new Buddy();
               buddy.name = (String)buddystuff.elementAt(0);
               buddy.online = ((String)buddystuff.elementAt(1)).equals("online");
               ((String)buddystuff.elementAt(2)).equals("1");
               buddy.avatarIndex = Integer.parseInt((String)buddystuff.elementAt(3));
               ((MrdModel)this.getGameModel()).addBuddy(buddy);
            }
         }
      }

      if (null != panel) {
         panel.refreshBuddyList();
      }

      // The retrieving dialog is closed only when this method opened it; callers that pass data in
      // have already reset the top screen themselves.
      if (fetching) {
         this.getViewManager().resetTopScreen();
      }

   }

   // An empty buffer means the messages still have to be fetched from the server
   protected final void applyMessageList(StringBuffer buffer) {
      // The fetch writes into this copy, so buffer stays empty and the check at the end still
      // knows that a dialog was opened and has to be closed.
      StringBuffer tostring = new StringBuffer(buffer.toString());
      StringMap temp = new StringMap();
      MailPanel panel = (MailPanel)this.getViewManager().findScreen(9);
      ((MrdModel)this.getGameModel()).clearMessages();
      String data;
      if (buffer.length() == 0) {
         if (null != panel) {
            panel.initDefaults();
         }

         this.getViewManager().showDialog("Controller_RetrievingMessagesMB_Caption", "Controller_RetrievingMessagesMB_Body", 0, 0);
         this.getViewManager().destroyAll();
         this.getNetworkManager().fetchMessages(tostring);
         data = tostring.toString();
      } else {
         data = buffer.toString();
      }

      Vector lines = StringUtil.split(data, '\n');
      int size = lines.size();

      // Each line is comma-separated key=value pairs. A message is kept only with more than three
      // pairs and a non-empty msgid. The subj value is URL-decoded into body, so "Hi%20there"
      // becomes "Hi there", and read=1 marks it opened.
      for(int i = 0; i < size; ++i) {
         String datum = (String)lines.elementAt(i);
         if (datum.length() != 0) {
            temp.parse(datum, ',', '=');
            if (temp.size() > 3 && temp.get("msgid").length() != 0) {
               Mail mail = new Mail();
               mail.messageId = temp.get("msgid");
               mail.subject = temp.get("from");
               mail.sender = temp.get("date");
               mail.body = StringUtil.urlDecode(temp.get("subj"));
               mail.opened = temp.get("read").equals("1");
               mail.avatarIndex = Integer.parseInt(temp.get("charcode"));
               ((MrdModel)this.getGameModel()).addMail(mail);
            }
         }
      }

      if (null != panel) {
         panel.initDefaults();
      }

      if (buffer.length() == 0) {
         this.getViewManager().resetTopScreen();
      }

   }

   public abstract String getGameName();

   /**
    * Returns true only if the game was created and entered. The balance comes back through a
    * one-element array: a balance of 50 with buyin 100 shows the insufficient funds dialog and
    * stops before any create request. A buyin of 0 skips the check.
    */
   protected final boolean createGame(int style, int buyin, boolean autoisp, String tablename) {
      int result = 0;
      this.getViewManager().showDialog("Controller_MBCreatingGameCaption", "Controller_MBCreatingGameBody", 0, 3);
      this.getViewManager().destroyAll();
      this.getNetworkManager().resetRequest();
      this.getNetworkManager().setGameName(this.getGameName());
      this.getGameModel().resetState();
      if (buyin > 0) {
         int[] balance = new int[]{0};
         this.getNetworkManager().getBalance(balance);
         if (balance[0] < buyin) {
            this.getViewManager().resetTopScreen();
            this.getViewManager().showDialog("Controller_MBInsuffFundsToCreateGameCaption", "Controller_MBInsuffFundsToCreateGameBody", 1, 4);
            return false;
         }
      }

      result = this.getNetworkManager().requestCreateGame(this.getGameName(), style, tablename, autoisp);
      this.getViewManager().resetTopScreen();
      // A result of 0 means the game was created; it is entered with enterGame, with pending
      // false, so no connect timer is started.
      if (0 == result) {
         if (this.enterGame(this.getNetworkManager().getLastResponse(), false)) {
            return true;
         } else {
            // When entering fails, the request is reset and the game name set again so that a
            // later attempt starts from the same state.
            this.getNetworkManager().resetRequest();
            this.getNetworkManager().setGameName(this.getGameName());
            return false;
         }
      } else {
         this.getViewManager().showDialog("Error", "Controller_MBUnableToCreateGameText", 1, 4);
         return false;
      }
   }

   /**
    * The base class handles the command first. The casts in cases 35, 36 and 38 require that the
    * top screen is the matching panel.
    */
   protected void handleCommand(int id, int key) {
      super.handleCommand(id, key);
      switch (id) {
         case 21:
         case 29:
            this.getNetworkManager().leaveGame();
            this.checkLaunchMode();
            return;
         case 35:
         case 36:
            ((BuddiesPanel)this.getViewManager().getTopScreen()).setMode(0);
            break;
         case 38:
            ((MailPanel)this.getViewManager().getTopScreen()).setMode(0);
            return;
         case 39:
            this.getViewManager().resetTopScreen();
            return;
         default:
            break;
      }

   }

   /**
    * Handled cases return without calling the base handler; only case 52 and unmatched types reach
    * super.handleEvent at the end.
    */
   protected void handleEvent(ViewEvent e) {
      switch (e.getType()) {
         case 34: {
            StringBuffer buffer = new StringBuffer();
            BuddiesPanel panel = (BuddiesPanel)this.getViewManager().getTopScreen();
            int selBuddyIndex = panel.getSelectedIndex();
            this.getViewManager().showDialogFull("Controller_DeletingBuddyMB_Caption", "Controller_DeletingBuddyMB_Body", 0, 0, -1, -1);
            this.getViewManager().destroyAll();
            // Deletes the buddy at the panel's selected index. On success the server reply in
            // buffer goes to applyBuddyList, so the list is rebuilt without a second fetch; an
            // empty reply would make it fetch.
            boolean response = this.getNetworkManager().deleteBuddy(((MrdModel)this.getGameModel()).getBuddy(selBuddyIndex).name, buffer);
            this.getViewManager().resetTopScreen();
            if (response) {
               this.getViewManager().showDialogFull("Buddies_DeleteOKMB_Caption", "Buddies_DeleteOKMB_Body", 1, 0, -1, -1);
               this.applyBuddyList(buffer);
            } else {
               this.getViewManager().showDialogFull("Buddies_DeleteFailMB_Caption", "Buddies_DeleteFailMB_Body", 1, 2, -1, -1);
            }
            return;
         }
         case 36: {
            StringBuffer buffer = new StringBuffer();
            BuddiesPanel panel = (BuddiesPanel)this.getViewManager().getTopScreen();
            this.getViewManager().showDialogFull("Controller_AddingBuddyMB_Caption", "Controller_AddingBuddyMB_Body", 0, 0, -1, -1);
            this.getViewManager().destroyAll();
            // The value returned by the panel's initDefaults is used as the name of the buddy to
            // add; the new list in buffer is applied the same way as on delete.
            boolean response = this.getNetworkManager().addBuddy(panel.initDefaults(), buffer);
            this.getViewManager().resetTopScreen();
            if (response) {
               this.getViewManager().showDialogFull("Buddies_AddOKMB_Caption", "Buddies_AddOKMB_Body", 1, 0, 33, -1);
               this.applyBuddyList(buffer);
            } else {
               this.getViewManager().showDialogFull("Buddies_CantAddMB_Caption", "Buddies_CantAddMB_Body", 1, 2, 32, -1);
            }
            return;
         }
         case 37:
            ((MrdModel)this.getGameModel()).setFilter(e.getParam());
            return;
         case 40: {
            // Uses the model's selected buddy index, not the panel's, for the notes target.
            int selBuddyIndex = ((MrdModel)this.getGameModel()).getSelectedBuddyIndex();
            Buddy buddy = ((MrdModel)this.getGameModel()).getBuddy(selBuddyIndex);
            BuddiesPanel panel = (BuddiesPanel)this.getViewManager().getTopScreen();
            String notes = panel.getNotes();
            this.getViewManager().showDialogFull("Controller_MBSavingNotes_Caption", "Controller_MBSavingNotes_Body", 0, 0, -1, -1);
            this.getViewManager().destroyAll();
            boolean response = this.getNetworkManager().saveNotes(buddy.name, notes);
            this.getViewManager().resetTopScreen();
            if (response) {
               this.getViewManager().showDialogFull("Controller_MBSavingNotes_Caption", "Controller_MBNotesSaveOK_Body", 1, 0, 35, -1);
            } else {
               this.getViewManager().showDialogFull("Error", "Controller_MBNotesSaveFail_Body", 1, 2, 36, -1);
            }
            return;
         }
         case 41: {
            int selBuddyIndex = 0;
            // Opens the mail screen in mode 2, addressed to the selected buddy, then activates it.
            this.getViewManager().pushScreen(9, false);
            MailPanel panel = (MailPanel)this.getViewManager().getTopScreen();
            selBuddyIndex = ((MrdModel)this.getGameModel()).getSelectedBuddyIndex();
            Buddy buddy = ((MrdModel)this.getGameModel()).getBuddy(selBuddyIndex);
            panel.setRecipient(buddy.name);
            panel.setMode(2);
            this.getViewManager().activateTop();
            return;
         }
         case 43: {
            StringBuffer buffer = new StringBuffer();
            // An empty buffer makes applyMessageList fetch the messages from the server.
            this.applyMessageList(buffer);
            return;
         }
         case 44: {
            this.getViewManager().pushScreen(9, false);
            MailPanel panel = (MailPanel)this.getViewManager().getTopScreen();
            int selMailIndex = ((MrdModel)this.getGameModel()).getSelectedMailIndex();
            Mail mail = ((MrdModel)this.getGameModel()).getMail(selMailIndex);
            // A reply is addressed to mail.subject, which applyMessageList fills from the
            // message's "from" value.
            panel.setRecipient(mail.subject);
            panel.setMode(2);
            this.getViewManager().activateTop();
            return;
         }
         case 46: {
            MailPanel panel = (MailPanel)this.getViewManager().getTopScreen();
            String recipient = panel.getRecipient();
            String body = panel.getMessageText();
            this.getViewManager().showDialogFull("Controller_SendingMessageMB_Caption", "Controller_SendingMessageMB_Body", 0, 0, -1, -1);
            this.getViewManager().destroyAll();
            boolean response = this.getNetworkManager().sendMessage(recipient, body);
            this.getViewManager().resetTopScreen();
            if (response) {
               this.getViewManager().showDialogFull("Mail_MessageSendOKMB_Caption", "Mail_MessageSendOKMB_Body", 1, 0, 39, -1);
            } else {
               this.getViewManager().showDialogFull("Mail_MessageSendFailMB_Caption", "Mail_MessageSendFailMB_Body", 1, 2, -1, -1);
            }
            return;
         }
         case 47:
            this.getViewManager().resetTopScreen();
            return;
         case 49: {
            StringBuffer buffer = new StringBuffer();
            this.getViewManager().getTopScreen();
            int selMailIndex = ((MrdModel)this.getGameModel()).getSelectedMailIndex();
            Mail mail = ((MrdModel)this.getGameModel()).getMail(selMailIndex);
            this.getViewManager().showDialogFull("Controller_DeletingMessageMB_Caption", "Controller_DeletingMessageMB_Body", 0, 0, -1, -1);
            this.getViewManager().destroyAll();
            boolean response = this.getNetworkManager().deleteMessage(mail.messageId, buffer);
            this.getViewManager().resetTopScreen();
            if (response) {
               this.getViewManager().showDialogFull("Mail_DeleteOKMB_Caption", "Mail_DeleteOKMB_Body", 1, 0, 38, -1);
               this.applyMessageList(buffer);
            } else {
               this.getViewManager().showDialogFull("Mail_DeleteFailMB_Caption", "Mail_DeleteFailMB_Body", 1, 2, -1, -1);
            }
            return;
         }
         case 51:
            ((MrdModel)this.getGameModel()).setMailFilter(e.getParam());
            return;
         case 52: {
            int selIndex = ((MrdModel)this.getGameModel()).getSelectedMailIndex();
            // With no mail selected (-1) it returns before getMail is called.
            if (selIndex == -1) {
               return;
            }

            this.getViewManager().showDialogFull("Controller_RetrievingMessageMB_Caption", "Controller_RetrievingMessageMB_Body", 0, 0, -1, -1);
            this.getViewManager().destroyAll();
            StringBuffer buffer = new StringBuffer();
            Mail selectedMail = ((MrdModel)this.getGameModel()).getMail(selIndex);
            // The body is fetched into buffer and stored in the model; the mail is marked opened
            // only locally, and the event then goes on to the base handler.
            this.getNetworkManager().readMessage(selectedMail.messageId, buffer);
            ((MrdModel)this.getGameModel()).setMailBody(buffer.toString());
            selectedMail.opened = true;
            this.getViewManager().resetTopScreen();
            break;
         }
         case 55: {
            // Fetches the messages and then replaces the current screen with the mail screen; case
            // 56 does the same with the buddy list and screen 10.
            StringBuffer buffer = new StringBuffer();
            this.applyMessageList(buffer);
            this.getViewManager().replaceScreen(9, true);
            return;
         }
         case 56: {
            StringBuffer buffer = new StringBuffer();
            this.applyBuddyList(buffer);
            this.getViewManager().replaceScreen(10, true);
            return;
         }
         case 57:
            this.getViewManager().resetTopScreen();
            return;
         case 62:
            if (this.getViewManager().findScreen(13) != null) {
               GameChatPanel panel = (GameChatPanel)this.getViewManager().findScreen(13);
               // The message is read before clearChatInput. The network manager's last response is
               // passed as the name shown next to it.
               this.getNetworkManager().sendChatMessage(panel.getChatMessage());
               panel.appendChatMessage(this.getNetworkManager().getLastResponse(), panel.getChatMessage());
               panel.clearChatInput();
            }
            return;
         default:
            break;
      }

      super.handleEvent(e);
   }

   protected void handleEvent(NetEvent e) {
      int lastIndex;
      switch (e.getType()) {
         case 9:
            // 46 is the '.' character; only the text before the last dot is parsed, so "12.50"
            // gives a detail of 12.
            if ((lastIndex = e.getText().lastIndexOf(46)) == -1) {
               this.setItemDetail(e.getParam(), Integer.parseInt(e.getText()));
            } else {
               this.setItemDetail(e.getParam(), Integer.parseInt(e.getText().substring(0, lastIndex)));
            }
            break;
         case 10:
            this.setItemAmount(e.getParam(), Integer.parseInt(e.getText()));
            break;
         case 18:
            // Split at the first comma into name and message, so "u1,hi, all" gives "u1" and "hi,
            // all"; text with no comma is dropped.
            if ((lastIndex = e.getText().indexOf(",")) != -1) {
               this.onChatMessage(e.getText().substring(0, lastIndex), e.getText().substring(lastIndex + 1));
            }
            break;
         case 19:
            this.showJoinError(e.getParam());
            break;
         case 20:
            // Broadcast text is shown as it arrives, under a localized caption.
            this.getViewManager().showTextDialogFull(Game.getScreenManager().getString("Controller_MBBroadcast_Caption"), e.getText(), 1, 2, -1, -1);
            break;
         default:
            super.handleEvent(e);
      }

   }

   /**
    * Only codes 1 and 3 show a dialog; any other code is ignored here.
    */
   protected void showJoinError(int errorCode) {
      switch (errorCode) {
         case 1:
            this.getViewManager().showDialogFull("Controller_MBSeatTaken_Caption", "Controller_MBSeatTaken_Body", 1, 2, -1, -1);
            break;
         case 3:
            this.getViewManager().showDialogFull("Controller_MBIllegalMoney_Caption", "Controller_MBIllegalMoney_Body", 1, 0, -1, -1);
            break;
         default:
            break;
      }

   }

   /**
    * Stores the password, then picks the session state from the login result code. Codes 0 and 2
    * reset the session, 1 uses the result detail as status, and 3 uses status 0. Any other code
    * returns before saveGameState.
    */
   protected void onLoginSuccess(String name, String password) {
      super.onLoginSuccess(name, password);
      this.getGameModel().getLoginInfo().setPassword(password);
      switch (this.getNetworkManager().getLoginResult().getCode()) {
         case 0:
         case 2:
            this.getGameModel().resetSession();
            break;
         case 1:
            this.getGameModel().startSession();
            this.getGameModel().setStatus(this.getNetworkManager().getLoginResult().getDetail());
            break;
         case 3:
            this.getGameModel().startSession();
            this.getGameModel().setStatus(0);
            break;
         default:
            return;
      }

      this.saveGameState();
   }

   /**
    * Sets the item's bonus, then has the model refresh its items.
    */
   protected void setItemDetail(int index, int amount) {
      this.getPlayerData().getItem(index).setBonus(amount);
      this.getGameModel().refreshItems();
   }

   /**
    * Requires that the item at index is a Dice, or the cast throws; the model only marks its items
    * as changed.
    */
   protected final void setItemAmount(int index, int newVal) {
      ((Dice)this.getPlayerData().getItem(index)).setValue(newVal);
      this.getGameModel().setItemsChanged(true);
   }

   protected final boolean enterGame(String response, boolean pending) {
      boolean result = false;
      // Stored before the join, because onConnectAttempt reads it right after joinGame returns 1.
      this.enterGamePending = pending;
      this.getViewManager().showDialogFull("Controller_MBEnteringGameCaption", "Controller_MBEnteringGameBody", 0, 0, -1, -1);
      this.getViewManager().destroyAll();
      this.getNetworkManager().resetRequest();
      this.getGameModel().resetState();
      String args = this.getExtraArgs();
      // A joinGame result of 1 counts as success; any other value closes the dialog and shows the
      // connect error.
      if (this.getNetworkManager().joinGame(response, args) == 1) {
         this.onConnectAttempt();
         result = true;
      } else {
         this.getViewManager().resetTopScreen();
         this.getViewManager().showDialogFull("Error", "Controller_MBUnableToConnectToGameBody", 1, 2, -1, -1);
      }

      return result;
   }

   protected final void cancelConnectWait() {
      // Does nothing unless a connect wait is running, so an unrelated top screen is not reset.
      if (this.connectTimer.isRunning()) {
         this.connectTimer.stop();
         this.getViewManager().resetTopScreen();
      }

   }

   /**
    * Extra arguments passed to joinGame; empty by default and overridable.
    */
   protected String getExtraArgs() {
      return "";
   }

   protected void onChatMessage(String name, String message) {
      // Does nothing while the chat screen (13) is absent. The sound plays only when the panel
      // reports no blink due and the chat is hidden.
      GameChatPanel panel = (GameChatPanel)this.getViewManager().findScreen(13);
      if (null != panel) {
         panel.appendChatMessage(name, message);
         if (!panel.isBlinkDue() && !panel.isChatVisible()) {
            ScreenManager.playSound("IncomingChat");
         }
      }

   }
}
