/*
 * Adds buddy lists, mail, game creation and entry, chat and a settings record shared with a
 * launcher to the base controller. init reads that record into server configuration flags, and
 * onExit writes the current mode and sound state back to it. View events are handled by id: most
 * of them show a busy message, call the connection, pop the message and then store the reply in
 * MrdModel and refresh the matching panel. Network packets update world states, chat or dialogs by
 * packet code. Game entry may start connectTimer, which onReady polls; if it expires,
 * handleConnectFailure runs, and cancelConnect stops it.
 */
package com.landevel.client.framework.mrdframework.controller;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.model.ServerConfig;
import com.landevel.client.framework.mrdframework.model.BuddyRecord;
import com.landevel.client.framework.mrdframework.model.LevelModel;
import com.landevel.client.framework.mrdframework.model.MessageEntry;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.mrdframework.view.panels.BuddiesPanel;
import com.landevel.client.framework.mrdframework.view.panels.GameScreen;
import com.landevel.client.framework.mrdframework.view.panels.MailPanel;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.ViewManager;

import java.util.Vector;

public abstract class MrdController extends Controller {
    /**
     * Set only by readLauncherOverrides, and only on a non-standalone build;
     * writeLauncherOverrides uses it to decide whether a non-standalone client writes the record
     * back.
     */
    private boolean launchedByLauncher;
    /**
     * Started by awaitGameEntry, polled on every onReady call, and stopped either by cancelConnect
     * or when it expires.
     */
    private Timer connectTimer = new Timer();
    /**
     * Set by enterGame and read by awaitGameEntry to choose between starting connectTimer and
     * popping the busy message at once.
     */
    boolean waitingForEntry;
    /**
     * Name of the settings record, passed both to putString and to openStore.
     */
    private static String protocolTag = "MRD2";

    // Reads the settings record (mode 0) and applies its overrides to the server configuration flags.
    protected final void readLauncherOverrides() {
        // onPause and the matching onResume at the end wrap all storage access, whether or not the
        // record can be read.
        Game.getInstance().onPause();
        RecordStore2 store;
        // If getStream returns null, nothing is read and no flags change.
        if ((store = super.getStorage().getStream()) != null) {
            // The record is parsed only when putString accepts the tag in mode 0; openStore below
            // is still called when it does not.
            if (store.putString(protocolTag, 0)) {
                ServerConfig config = super.getSettings().getServerConfig();
                StringBuffer buffer = new StringBuffer();
                store.readRecordString(buffer);
                buffer.toString();
                StringMap overrides;
                (overrides = new StringMap()).parse(buffer, '\n', '=');
                // updateFlag can also clear flag 512 when the value is not "1"; the flags below are
                // only ever added, so a "0" never removes them.
                config.getOptions().updateFlag(512, overrides.get("ShowSplashScreen").equals("1"));
                if (overrides.get("SkipNagIfTrialExpired").equals("1")) {
                    config.getOptions().setFlag(1024);
                }

                if (overrides.get("IsOfflineOnly").equals("1")) {
                    config.getOptions().setFlag(4096);
                }

                // The online-only credentials are kept as the affiliate and affiliate URL on the
                // config; showLoginScreen later passes them to login when flag 8192 is set.
                if (overrides.get("IsOnlineOnly").equals("1")) {
                    config.getOptions().setFlag(8192);
                    config.setAffiliate(overrides.get("OnlineOnlyUserName"));
                    config.setAffiliateUrl(overrides.get("OnlineOnlyPassword"));
                }

                if (overrides.get("SoundOnOverride").equals("1")) {
                    config.getOptions().setFlag(16384);
                }

                if (overrides.get("SoundOffOverride").equals("1")) {
                    config.getOptions().setFlag(32768);
                }

                if (overrides.get("MusicOnOverride").equals("1")) {
                    config.getOptions().setFlag(65536);
                }

                if (overrides.get("MusicOffOverride").equals("1")) {
                    config.getOptions().setFlag(131072);
                }

                // A standalone build ignores this key, so launchedByLauncher stays false there
                // even if the record holds "1".
                if (!isStandalone() && overrides.get("LaunchedByLauncher").equals("1")) {
                    this.launchedByLauncher = true;
                }

                store.isOpen();
            }

            // Runs after the parse attempt whether or not putString succeeded.
            store.openStore(protocolTag);
        }

        Game.getInstance().onResume();
    }

    // Writes the current mode and sound settings back to the settings record (mode 1).
    protected final void writeLauncherOverrides() {
        // Precedence reads as isStandalone() || (launchedByLauncher && !quitting). A standalone
        // build therefore always writes, even while quitting, while a non-standalone one writes
        // only if it was launched by the launcher and is not quitting.
        if (isStandalone() || this.launchedByLauncher && !Game.getInstance().quitting) {
            Game.getInstance().onPause();
            RecordStore2 store;
            // Mode 1 here pairs with mode 0 in readLauncherOverrides; nothing is written unless
            // putString accepts the tag.
            if ((store = super.getStorage().getStream()) != null && store.putString(protocolTag, 1)) {
                MrdModel model = (MrdModel)super.getSettings();
                StringMap overrides = new StringMap();
                // The branches are tried in order. A quitting standalone build and a session
                // without loaded config both clear both mode keys. An offline session sets only
                // IsOfflineOnly. Any other session is written as online-only with credentials.
                if (isStandalone() && Game.getInstance().quitting) {
                    overrides.put("IsOnlineOnly", "0");
                    overrides.put("IsOfflineOnly", "0");
                } else if (!super.isConfigLoaded()) {
                    overrides.put("IsOnlineOnly", "0");
                    overrides.put("IsOfflineOnly", "0");
                } else if (isStandalone() && model.isLocalGame() || !isStandalone() && super.getSettings().getServerConfig().getOptions().hasFlag(4096)) {
                    overrides.put("IsOnlineOnly", "0");
                    overrides.put("IsOfflineOnly", "1");
                } else {
                    overrides.put("IsOnlineOnly", "1");
                    overrides.put("IsOfflineOnly", "0");
                    // The subtitle holds the password stored by onLoginSuccess, so the login
                    // password ends up under OnlineOnlyPassword.
                    overrides.put("OnlineOnlyUserName", model.getOptions().getTitle());
                    overrides.put("OnlineOnlyPassword", model.getOptions().getSubtitle());
                }

                // All four sound and music keys come from one visibility flag, so each On/Off pair
                // is always opposite. For example, visible gives SoundOn=1, SoundOff=0, MusicOn=1
                // and MusicOff=0.
                overrides.put("SoundOnOverride", model.getOptions().isVisible() ? "1" : "0");
                overrides.put("SoundOffOverride", !model.getOptions().isVisible() ? "1" : "0");
                overrides.put("MusicOnOverride", model.getOptions().isVisible() ? "1" : "0");
                overrides.put("MusicOffOverride", !model.getOptions().isVisible() ? "1" : "0");
                overrides.put("ShowSplashScreen", !isStandalone() ? "0" : "1");
                overrides.put("SkipNagIfTrialExpired", "1");
                // "1" is written only by a standalone build that is not quitting; a non-standalone
                // build reading that value then sets launchedByLauncher.
                overrides.put("LaunchedByLauncher", isStandalone() && !Game.getInstance().quitting ? "1" : "0");
                // The newline and '=' separators match the parse(buffer, '\n', '=') call used when
                // reading.
                store.writeText(overrides.serialize("\n", "="));
                store.isOpen();
            }

            Game.getInstance().onResume();
        }
    }

    public abstract boolean isStandalone();

    /**
     * Rebuilds the model's buddy list from a server reply. An empty buffer means fetch first,
     * while a reply from addBuddy or deleteBuddy is parsed directly.
     */
    protected final void parseBuddyList(StringBuffer buffer) {
        ((MrdModel)super.getSettings()).clearBuddies();
        BuddiesPanel panel = (BuddiesPanel)super.getViewState().findControl(10);
        // Records whether a busy message is being pushed, so the popControl at the end removes
        // only that message.
        boolean fetched = buffer.length() == 0;
        if (buffer.length() == 0) {
            if (null != panel) {
                // Refilling before the fetch lets the panel show the cleared list while the
                // request runs.
                panel.fillBuddyList();
            }

            super.getViewState().showMessage("Controller_RetrievingBuddiesMB_Caption", "Controller_RetrievingBuddiesMB_Body", 0, 0);
            super.getViewState().paintAll();
            // getBuddies fills the same buffer that is split below.
            super.getConnection().getBuddies(buffer);
        }

        Vector lines = StringUtil.split(buffer.toString(), '\n');
        if (lines.size() > 0) {
            StringMap header;
            (header = new StringMap()).parse((String)lines.elementAt(0), '\n', '=');
            if (header.size() > 0) {
                Integer.parseInt(header.get("buddies_num"));
            }
        }

        // The first line is the header; each following line is one comma-separated buddy entry.
        for(int i = 1; i < lines.size(); ++i) {
            if (((String)lines.elementAt(i)).length() != 0) {
                Vector fields;
                // Lines with fewer than four fields are skipped. For example, "alice,online,1,3"
                // gives name alice, online true and avatar index 3.
                if ((fields = StringUtil.split((String)lines.elementAt(i), ',')).size() > 3) {
                    BuddyRecord buddy;
                    (buddy = new BuddyRecord()).name = (String)fields.elementAt(0);
                    // Any status other than exactly "online", including a different case, counts
                    // as offline.
                    buddy.online = ((String)fields.elementAt(1)).equals("online");
                    ((String)fields.elementAt(2)).equals("1");
                    // An avatar index that is not an integer throws NumberFormatException and ends parsing;
                    // buddies added so far stay in the model.
                    buddy.avatarIndex = Integer.parseInt((String)fields.elementAt(3));
                    ((MrdModel)super.getSettings()).addBuddy(buddy);
                }
            }
        }

        if (null != panel) {
            panel.fillBuddyList();
        }

        if (fetched) {
            super.getViewState().popControl();
        }
    }

    /**
     * Rebuilds the model's message list. The input is copied to listBuffer so that buffer itself
     * stays unchanged and its emptiness still tells, at the end, whether a busy message was shown.
     */
    protected final void parseMessageList(StringBuffer buffer) {
        StringBuffer listBuffer = new StringBuffer(buffer.toString());
        StringMap entry = new StringMap();
        MailPanel panel = (MailPanel)super.getViewState().findControl(9);
        ((MrdModel)super.getSettings()).clearMessages();
        if (buffer.length() == 0) {
            if (null != panel) {
                panel.initContainer();
            }

            super.getViewState().showMessage("Controller_RetrievingMessagesMB_Caption", "Controller_RetrievingMessagesMB_Body", 0, 0);
            super.getViewState().paintAll();
            // The fetched reply goes into listBuffer, not into buffer.
            super.getConnection().getMessages(listBuffer);
        }

        Vector lines = StringUtil.split(listBuffer.toString(), '\n');
        int count = lines.size();

        for(int i = 0; i < count; ++i) {
            String line;
            if ((line = (String)lines.elementAt(i)).length() != 0) {
                // Each line holds comma-separated key=value pairs. For example,
                // "msgid=7,from=bob,date=d,subj=Hi%20there,read=1,charcode=2" gives id 7, sender
                // bob, text "Hi there", opened true and avatar index 2.
                entry.parse(line, ',', '=');
                // A line needs more than three pairs and a non-empty msgid; other lines are
                // skipped.
                if (entry.size() > 3 && entry.get("msgid").length() != 0) {
                    MessageEntry message;
                    (message = new MessageEntry()).id = entry.get("msgid");
                    message.sender = entry.get("from");
                    message.sentDate = entry.get("date");
                    message.text = StringUtil.urlDecode(entry.get("subj"));
                    message.opened = entry.get("read").equals("1");
                    // A charcode that is not an integer throws NumberFormatException and ends
                    // parsing, leaving the messages added so far in the model.
                    message.senderAvatarIndex = Integer.parseInt(entry.get("charcode"));
                    ((MrdModel)super.getSettings()).addMessage(message);
                }
            }
        }

        if (null != panel) {
            panel.initContainer();
        }

        // Pops only the busy message shown when this call fetched the list itself.
        if (buffer.length() == 0) {
            super.getViewState().popControl();
        }
    }

    public abstract String getGameType();

    /**
     * Creates a user game of this controller's type and enters it. Any current connection and user
     * game are closed first, and the funds check may stop creation before the server is asked.
     */
    protected final boolean createGame(int gameMode, int requiredFunds, boolean privateGame, String password) {
        super.getViewState().showMessage("Controller_MBCreatingGameCaption", "Controller_MBCreatingGameBody", 0, 3);
        super.getViewState().paintAll();
        // Closing, ending the user game and destroying the model's game state come first, so
        // creation starts with no game open.
        super.getConnection().close();
        super.getConnection().endUserGame(this.getGameType());
        super.getSettings().destroyGame();
        // The balance is checked only when the game costs something; the one-element array
        // receives the balance from refreshMoney.
        if (requiredFunds > 0) {
            int[] balance = new int[]{0};
            super.getConnection().refreshMoney(balance);
            if (balance[0] < requiredFunds) {
                // The busy message is popped before the funds error is shown, so only the error
                // remains on the stack.
                super.getViewState().popControl();
                super.getViewState().showMessage("Controller_MBInsuffFundsToCreateGameCaption", "Controller_MBInsuffFundsToCreateGameBody", 1, 4);
                return false;
            }
        }

        // A result of 0 means the game was created; any other value shows the creation error.
        int result = super.getConnection().createUserGame(this.getGameType(), gameMode, password, privateGame);
        super.getViewState().popControl();
        if (0 == result) {
            // The player's own username is passed as the server argument. waitingForEntry is
            // false, so awaitGameEntry pops enterGame's busy message at once instead of starting
            // the timer.
            if (this.enterGame(super.getConnection().getUsername(), false)) {
                return true;
            } else {
                // If entry fails, the connection is closed and the new game ended, so the created
                // game is not left open.
                super.getConnection().close();
                super.getConnection().endUserGame(this.getGameType());
                return false;
            }
        } else {
            super.getViewState()
                    .showMessage("Error",
                            "Controller_MBUnableToCreateGameText", 1, 4);
            return false;
        }
    }

    /**
     * The base handling runs first. Transitions 35, 36, 38 and 39 are also the values onViewEvent
     * passes as the fifth showMessage argument after saving notes, deleting mail and sending mail.
     */
    protected void handleTransition(int transition, int result) {
        super.handleTransition(transition, result);
        switch(transition) {
            case 21:
            case 29:
                // Logs out before showLoginScreen, which may log straight back in with stored
                // credentials.
                super.getConnection().logout();
                this.showLoginScreen();
                break;
            case 35:
            case 36:
                ((BuddiesPanel)super.getViewState().topControl()).setMode(0);
                break;
            case 38:
                ((MailPanel)super.getViewState().topControl()).setMode(0);
                break;
            case 39:
                super.getViewState().popControl();
        }

    }

    /**
     * Handled ids return without reaching the base handler. Id 52 with a selected message breaks
     * out instead, so the base class also sees it, and any unhandled id goes to super.onViewEvent.
     */
    protected void onViewEvent(ViewEvent event) {
        switch(event.getId()) {
            case 34: {
                StringBuffer buffer = new StringBuffer();
                int index = ((BuddiesPanel)super.getViewState().topControl()).getSelectedBuddyIndex();
                super.getViewState().showMessage("Controller_DeletingBuddyMB_Caption", "Controller_DeletingBuddyMB_Body", 0, 0, -1, -1);
                super.getViewState().paintAll();
                // The buddy index comes from the panel's selection, not from the model's selected
                // index used by ids 40 and 41. deleteBuddy fills buffer with the list to parse.
                boolean deleted = super.getConnection().deleteBuddy(((MrdModel)super.getSettings()).getBuddy(index).name, buffer);
                super.getViewState().popControl();
                if (deleted) {
                    super.getViewState().showMessage("Buddies_DeleteOKMB_Caption", "Buddies_DeleteOKMB_Body", 1, 0, -1, -1);
                    // If the reply buffer is empty, parseBuddyList fetches the list again.
                    this.parseBuddyList(buffer);
                } else {
                    super.getViewState().showMessage("Buddies_DeleteFailMB_Caption", "Buddies_DeleteFailMB_Body", 1, 2, -1, -1);
                }

                return;
            }
            case 36: {
                StringBuffer buffer = new StringBuffer();
                Object current = super.getViewState().topControl();
                super.getViewState().showMessage("Controller_AddingBuddyMB_Caption", "Controller_AddingBuddyMB_Body", 0, 0, -1, -1);
                super.getViewState().paintAll();
                // The name is whatever was typed into the top BuddiesPanel.
                boolean added = super.getConnection().addBuddy(((BuddiesPanel)current).getBuddyName(), buffer);
                super.getViewState().popControl();
                if (added) {
                    super.getViewState().showMessage("Buddies_AddOKMB_Caption", "Buddies_AddOKMB_Body", 1, 0, 33, -1);
                    this.parseBuddyList(buffer);
                } else {
                    super.getViewState().showMessage("Buddies_CantAddMB_Caption", "Buddies_CantAddMB_Body", 1, 2, 32, -1);
                }

                return;
            }
            case 37:
                ((MrdModel)super.getSettings()).selectBuddy(event.getParam());
                return;
            case 40: {
                // Notes are saved for the buddy selected in the model, with the text taken from
                // the top panel.
                int buddyIndex = ((MrdModel)super.getSettings()).getSelectedBuddyIndex();
                BuddyRecord buddy = ((MrdModel)super.getSettings()).getBuddy(buddyIndex);
                String notes = ((BuddiesPanel)super.getViewState().topControl()).getNotesText();
                super.getViewState().showMessage("Controller_MBSavingNotes_Caption", "Controller_MBSavingNotes_Body", 0, 0, -1, -1);
                super.getViewState().paintAll();
                boolean saved = super.getConnection().editBuddyNote(buddy.name, notes);
                super.getViewState().popControl();
                if (saved) {
                    super.getViewState().showMessage("Controller_MBSavingNotes_Caption", "Controller_MBNotesSaveOK_Body", 1, 0, 35, -1);
                } else {
                    super.getViewState().showMessage("Error", "Controller_MBNotesSaveFail_Body", 1, 2, 36, -1);
                }

                return;
            }
            case 41: {
                // The mail control is pushed first so topControl returns it. It is then set to
                // mode 2 with the buddy as recipient before resumeTop.
                super.getViewState().pushControl(9, false);
                MailPanel mailPanel = (MailPanel)super.getViewState().topControl();
                int buddyIndex = ((MrdModel)super.getSettings()).getSelectedBuddyIndex();
                BuddyRecord buddy = ((MrdModel)super.getSettings()).getBuddy(buddyIndex);
                mailPanel.setRecipient(buddy.name);
                mailPanel.setMode(2);
                super.getViewState().resumeTop();
                return;
            }
            case 43:
                // An empty buffer makes parseMessageList fetch the list from the server.
                this.parseMessageList(new StringBuffer());
                return;
            case 44: {
                super.getViewState().pushControl(9, false);
                MailPanel mailPanel = (MailPanel)super.getViewState().topControl();
                int messageIndex = ((MrdModel)super.getSettings()).getSelectedMessageIndex();
                MessageEntry message = ((MrdModel)super.getSettings()).getMessage(messageIndex);
                // A reply is addressed to the sender of the message selected in the model.
                mailPanel.setRecipient(message.sender);
                mailPanel.setMode(2);
                super.getViewState().resumeTop();
                return;
            }
            case 46: {
                MailPanel mailPanel = (MailPanel)super.getViewState().topControl();
                String recipient = mailPanel.getRecipient();
                String text = mailPanel.getMessageText();
                super.getViewState().showMessage("Controller_SendingMessageMB_Caption", "Controller_SendingMessageMB_Body", 0, 0, -1, -1);
                super.getViewState().paintAll();
                boolean sent = super.getConnection().sendMessage(recipient, text);
                super.getViewState().popControl();
                if (sent) {
                    super.getViewState().showMessage("Mail_MessageSendOKMB_Caption", "Mail_MessageSendOKMB_Body", 1, 0, 39, -1);
                } else {
                    super.getViewState().showMessage("Mail_MessageSendFailMB_Caption", "Mail_MessageSendFailMB_Body", 1, 2, -1, -1);
                }

                return;
            }
            case 47:
                super.getViewState().popControl();
                return;
            case 49: {
                StringBuffer buffer = new StringBuffer();
                super.getViewState().topControl();
                int messageIndex = ((MrdModel)super.getSettings()).getSelectedMessageIndex();
                MessageEntry message = ((MrdModel)super.getSettings()).getMessage(messageIndex);
                super.getViewState().showMessage("Controller_DeletingMessageMB_Caption", "Controller_DeletingMessageMB_Body", 0, 0, -1, -1);
                super.getViewState().paintAll();
                // deleteMessage fills buffer with a list that is parsed on success; if it is
                // empty, parseMessageList fetches again.
                boolean deleted = super.getConnection().deleteMessage(message.id, buffer);
                super.getViewState().popControl();
                if (deleted) {
                    super.getViewState().showMessage("Mail_DeleteOKMB_Caption", "Mail_DeleteOKMB_Body", 1, 0, 38, -1);
                    this.parseMessageList(buffer);
                } else {
                    super.getViewState().showMessage("Mail_DeleteFailMB_Caption", "Mail_DeleteFailMB_Body", 1, 2, -1, -1);
                }

                return;
            }
            case 51:
                ((MrdModel)super.getSettings()).selectMessage(event.getParam());
                return;
            case 52:
                // -1 means no message is selected, and then the event is consumed without a
                // request.
                if (((MrdModel)super.getSettings()).getSelectedMessageIndex() != -1) {
                    super.getViewState().showMessage("Controller_RetrievingMessageMB_Caption", "Controller_RetrievingMessageMB_Body", 0, 0, -1, -1);
                    super.getViewState().paintAll();
                    StringBuffer buffer = new StringBuffer();
                    MessageEntry message = ((MrdModel)super.getSettings()).getMessage(((MrdModel)super.getSettings()).getSelectedMessageIndex());
                    super.getConnection().readMessage(message.id, buffer);
                    ((MrdModel)super.getSettings()).setMessageBody(buffer.toString());
                    // The message is marked opened only in the local model after the body has been
                    // stored.
                    message.opened = true;
                    super.getViewState().popControl();
                    break;
                }
                return;
            case 55:
                // The list is fetched before switching, so the mail screen opens already filled.
                this.parseMessageList(new StringBuffer());
                super.getViewState().switchTo(9, true);
                return;
            case 56:
                this.parseBuddyList(new StringBuffer());
                super.getViewState().switchTo(10, true);
                return;
            case 57:
                super.getViewState().popControl();
                return;
            case 62:
                // Chat is sent only while control 13 exists. getChatMessage is read twice, once to
                // send and once to echo it under the player's own name, so clearChatInput must
                // come last.
                if (super.getViewState().findControl(13) != null) {
                    GameScreen gameScreen;
                    super.getConnection().sendChat((gameScreen = (GameScreen)super.getViewState().findControl(13)).getChatMessage());
                    gameScreen.appendChatMessage(super.getConnection().getUsername(), gameScreen.getChatMessage());
                    gameScreen.clearChatInput();
                }
                return;
        }

        super.onViewEvent(event);
    }

    protected void onNetworkMessage(Packet packet) {
        switch(packet.getCode()) {
            case 9:
                // 46 is the code of '.'. Any fractional part is dropped before parsing: "12.50"
                // gives 12 and "7" gives 7, while any other non-digit text throws
                // NumberFormatException.
                int dotIndex = packet.getText().lastIndexOf(46);
                if (dotIndex == -1) {
                    this.setListItemValue(packet.getSubCode(), Integer.parseInt(packet.getText()));
                } else {
                    this.setListItemValue(packet.getSubCode(), Integer.parseInt(packet.getText().substring(0, dotIndex)));
                }

                return;
            case 10:
                this.setListItemFlag(packet.getSubCode(), Integer.parseInt(packet.getText()));
                return;
            case 18:
                int commaIndex;
                // The split is at the first comma only, so "alice,hi, all" shows sender alice and
                // text "hi, all". Text with no comma is dropped.
                if ((commaIndex = packet.getText().indexOf(",")) != -1) {
                    this.showChatMessage(packet.getText().substring(0, commaIndex), packet.getText().substring(commaIndex + 1));
                }

                return;
            case 19:
                this.showSeatError(packet.getSubCode());
                return;
            case 20:
                // The caption is looked up through the screen manager, but the body is the packet
                // text shown as is.
                super.getViewState().showDialog(Game.getScreenManager().getString("Controller_MBBroadcast_Caption"), packet.getText(), 1, 2, -1, -1);
                return;
            default:
                super.onNetworkMessage(packet);
        }
    }

    protected void showSeatError(int errorCode) {
        // Code 1 shows the seat-taken message and code 3 the illegal-money message; code 2 and any
        // other code show nothing.
        switch(errorCode) {
            case 1:
                super.getViewState().showMessage("Controller_MBSeatTaken_Caption", "Controller_MBSeatTaken_Body", 1, 2, -1, -1);
                return;
            case 2:
            default:
                return;
            case 3:
                super.getViewState().showMessage("Controller_MBIllegalMoney_Caption", "Controller_MBIllegalMoney_Body", 1, 0, -1, -1);
        }
    }

    protected final void onExit() {
        // Settings are written back after the base exit handling has run.
        super.onExit();
        this.writeLauncherOverrides();
    }

    protected void onLoginSuccess(String userName, String password) {
        super.onLoginSuccess(userName, password);
        // The password stored here is what writeLauncherOverrides later writes as
        // OnlineOnlyPassword.
        super.getSettings().getOptions().setSubtitle(password);
        switch(super.getConnection().getTransport().getSubscriptionStatus()) {
            // Kinds 0 (none) and 2 (cancelled) clear the stored subscription, 1 (subscribed) starts
            // one with the server's days left, and 3 (expired) starts one with none left.
            case 0:
            case 2:
                super.getSettings().clearSubscription();
                break;
            case 1:
                super.getSettings().startSubscription();
                super.getSettings().setSubscriptionDays(super.getConnection().getTransport().getSubscriptionDaysLeft());
                break;
            case 3:
                super.getSettings().startSubscription();
                super.getSettings().setSubscriptionDays(0);
                break;
            default:
                // An unknown status returns before saveProfile, so the profile is not saved.
                return;
        }

        // Saves the profile after the subscription fields have been updated.
        super.saveProfile();
    }

    protected void setListItemValue(int index, int value) {
        // Sets the bonus on the world state at index, then marks the settings ready.
        super.getWorld().getState(index).setBonus(value);
        super.getSettings().setReady(true);
    }

    protected final void setListItemFlag(int index, int flags) {
        ((LevelModel)super.getWorld().getState(index)).setLevel2(flags);
        super.getSettings().setReady(true);
    }

    /**
     * A non-standalone build must not be offline-only (flag 4096), which the assertion checks.
     * With flag 8192 it logs in with the credentials read from the launcher record; otherwise the
     * stack is cleared and screen 7 is shown.
     */
    final void showLoginScreen() {
        boolean showLogin = true;
        if (!isStandalone()) {
            Assert.assertTrue(!super.getSettings().getServerConfig().getOptions().hasFlag(4096), "MRDController-000");
            if (super.getSettings().getServerConfig().getOptions().hasFlag(8192)) {
                showLogin = false;
                super.login(super.getSettings().getServerConfig().getAffiliate(), super.getSettings().getServerConfig().getAffiliateUrl());
            }
        }

        if (showLogin) {
            super.getViewState().clearStack();
            super.getViewState().showScreen(7);
        }

    }

    /**
     * Shows a busy message, drops any current connection and game state, then joins. A joinGame
     * result of 1 counts as success, and awaitGameEntry then decides whether to wait. Any other
     * result pops the message and shows an error.
     */
    protected final boolean enterGame(String server, boolean waitingForEntry) {
        boolean joined = false;
        this.waitingForEntry = waitingForEntry;
        getViewState().showMessage("Controller_MBEnteringGameCaption",
                "Controller_MBEnteringGameBody", 0, 0, -1, -1);
        getViewState().paintAll();
        getConnection().close();
        getSettings().destroyGame();

        // getServerUrl returns an empty string unless a subclass overrides it.
        if (getConnection().joinGame(server, this.getServerUrl()) == 1) {
            awaitGameEntry();
            joined = true;
        } else {
            getViewState().popControl();
            getViewState().showMessage("Error",
                    "Controller_MBUnableToConnectToGameBody", 1, 2, -1, -1);
        }

        return joined;
    }

    protected String getServerUrl() {
        return "";
    }

    /**
     * While the timer runs the busy message stays up; cancelConnect or timer expiry in onReady
     * pops it.
     */
    protected void awaitGameEntry() {
        if (this.waitingForEntry) {
            this.connectTimer.startTimer(10000L, false);
        } else {
            super.getViewState().popControl();
        }

    }

    protected final void cancelConnect() {
        // Checking isRunning keeps this from popping an unrelated control when no entry is
        // pending.
        if (this.connectTimer.isRunning()) {
            this.connectTimer.stop();
            super.getViewState().popControl();
        }

    }

    /**
     * Closes the connection and game state, then replaces the busy message with the connection
     * error.
     */
    protected void handleConnectFailure() {
        super.getConnection().close();
        super.getSettings().destroyGame();
        super.getViewState().popControl();
        super.getViewState().showMessage("Error", "Controller_MBUnableToConnectToGameBody", 1, 2);
    }

    protected void onReady() {
        super.onReady();
        // The timer is polled on every onReady call; when tick reports true it is stopped before
        // the failure handling so it fires only once.
        if (this.connectTimer.tick()) {
            this.connectTimer.stop();
            this.handleConnectFailure();
        }

    }

    protected void showChatMessage(String sender, String text) {
        GameScreen gameScreen;
        if (null != (gameScreen = (GameScreen)super.getViewState().findControl(13))) {
            gameScreen.appendChatMessage(sender, text);
            // The sound plays only when the chat is neither open nor in its blink-ready state.
            if (!gameScreen.isBlinkReady() && !gameScreen.isChatOpen()) {
                ViewManager.playSound("IncomingChat");
            }
        }

    }

    protected final void init() {
        super.init();
        // The overrides are read only after the base initialisation has loaded the configuration.
        this.readLauncherOverrides();
    }

    public MrdController() {
        this.launchedByLauncher = false;
    }
}
