/*
 * Runs a two-seat backgammon match on top of the invite-game controller. It reacts to view events,
 * incoming invite messages and ticks of the inherited inviteTimer, and moves the BackgammonGame
 * world through three stored states: game state, roll state and turn state. setGameState,
 * setRollState and setTurnState each store the new value, mark the settings ready, and then
 * usually start a timer or a panel animation. onReady later sees the timer fire and picks the next
 * step from the stored states, so most steps run as a state change followed by a tick. In
 * networked play (settings state 3), local moves, undos, turn ends and doubling replies go out as
 * comma-separated name=value messages, and handleInviteMessage replays the opponent's messages.
 * The seat 0 side picks the seed given to setSeed and shares it through a pregame message or the
 * hex state reply.
 */
package com.landevel.client.backgammon.controller;

import com.landevel.client.backgammon.model.AI.MoveHistory;
import com.landevel.client.backgammon.model.BackgammonGame;
import com.landevel.client.backgammon.model.BackgammonModel;
import com.landevel.client.framework.model.GameOptions;
import com.landevel.client.backgammon.model.Move;
import com.landevel.client.backgammon.model.Player2;
import com.landevel.client.backgammon.view.BitmapResources;
import com.landevel.client.backgammon.view.ColorTable;
import com.landevel.client.backgammon.view.DimensionTable;
import com.landevel.client.backgammon.view.FrameworkResourceCopier;
import com.landevel.client.backgammon.view.LayoutTable;
import com.landevel.client.backgammon.view.OffsetTable;
import com.landevel.client.backgammon.view.PanelFactory;
import com.landevel.client.backgammon.view.SoundLoader;
import com.landevel.client.backgammon.view.UiLayoutDefaults;
import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.backgammon.view.panels.GameOptionsPanel;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.controller.InviteGameController;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.backgammon.model.Score;
import com.landevel.client.framework.mc1framework.model.GameSettings;
import com.landevel.client.framework.mc1framework.view.panels.LobbyPanel2;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.tools.ValueUtil;
import com.landevel.client.framework.view.ControlFactory;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

public final class BackgammonController extends InviteGameController
{
    /**
     * A one-second timer started only in onDiceRolled when the settings are locked. It is separate
     * from the inherited inviteTimer that drives the state steps in onReady.
     */
    private Timer timer;
    /**
     * Either the current time, taken by whoever sets up the game, or a value read from a pregame
     * message or a state reply. It is passed to BackgammonGame.setSeed and written first in the
     * state reply, so both sides start from the same value.
     */
    private int seed;
    /**
     * Set when a game ends in networked play while the model still waits for the server.
     * onRoomClosed then pops the top control and returns to the lobby instead of leaving at once.
     */
    private boolean pendingTurnEnd;
    /**
     * Set only when a double_reject message arrives, and cleared after transition 44 runs and when
     * locked settings are saved. isDemoMode reports true while it is set.
     */
    private boolean doubleRejected;
    
    /**
     * Both flags start false. The seed stays 0 until saveGameSettings, setGameState(1) or an
     * incoming message sets it.
     */
    public BackgammonController() {
        super();
        this.timer = new Timer();
        this.pendingTurnEnd = false;
        this.doubleRejected = false;
    }
    
    /**
     * Fills the screen manager's registry tables. Bitmaps, layout defaults, offsets, rectangles
     * and sizes are loaded only when the version string is exactly "480x480", while colours,
     * sounds and string keys are loaded for every version.
     */
    public final void update() {
        final ResourceRegistry registry = Game.getScreenManager();
        if (Game.getInstance().getVersion().equals("480x480")) {
            BitmapResources.loadBitmaps(registry.owner, registry.bitmaps);
            UiLayoutDefaults.putLayoutDefaults(registry.constants);
            OffsetTable.fillOffsets(registry.points);
            LayoutTable.fillLayouts(registry.rects);
            DimensionTable.fillDimensions(registry.sizes);
        }
        ColorTable.fillColors(registry.colors);
        SoundLoader.loadSounds(registry.owner, registry.sounds);
        FrameworkResourceCopier.copyResourceKeys(registry.strings);
    }
    
    /**
     * Prepares the world for the current settings state and mode once the base has polled. Each
     * branch sets the seat colours and, where relevant, the active index and the cube offer, then
     * returns. Only an unmatched state or mode falls through to the assertion at the end.
     */
    protected final void pollEvents() {
        super.pollEvents();
        final BackgammonModel backgammonModel = (BackgammonModel)this.getSettings();
        final BackgammonGame backgammonGame = (BackgammonGame)this.getWorld();
        final Player2 player2Observe = (Player2)backgammonGame.getState(0);
        final Player2 player2Observe2 = (Player2)backgammonGame.getState(1);
        // The start-position point and the cube offer are reset on every call, so the cube stays
        // unoffered unless a branch below turns it back on from the doubling setting.
        backgammonGame.clearPoint(backgammonModel.getStartPosition());
        backgammonGame.setCubeOffered(false);
        boolean b = false;
        String s = null;

        switch (this.getSettings().getState()) {
            case 0: {
                switch (this.getSettings().getMode()) {
                    case 0:
                    case 1: {
                        final GameCreationPanel gameCreationPanel = (GameCreationPanel)this.getViewState().topControl();
                        // getPot serves as the local seat index, and 1 - getPot as the other seat.
                        // For example, with pot 1 and selected colour 0, seat 1 gets colour 0 and
                        // seat 0 gets colour 1.
                        final Player2 player2Observe3 = (Player2)backgammonGame.getState(backgammonModel.getPot());
                        final Player2 player2Observe4 = (Player2)backgammonGame.getState(1 - backgammonModel.getPot());
                        if (gameCreationPanel.getSelectedColor() == 0) {
                            player2Observe3.setColor(0);
                            player2Observe4.setColor(1);
                        }
                        else {
                            player2Observe3.setColor(1);
                            player2Observe4.setColor(0);
                        }
                        // The AI level chosen in the options becomes the world's active index, so
                        // a local game plays at the configured strength.
                        backgammonGame.setActiveIndex(backgammonModel.getOptions().getItemIndex());
                        backgammonGame.setCubeOffered(backgammonModel.isDoublingEnabled());
                        return;
                    }
                    // Mode 2 uses fixed colours, takes the opponent seat's name from the model's
                    // extra data, and derives the level from the bet amount through toLevel.
                    case 2: {
                        player2Observe.setColor(0);
                        player2Observe2.setColor(1);
                        backgammonGame.getState(1 - backgammonModel.getPot()).setName(backgammonModel.getExtraData());
                        backgammonGame.setActiveIndex(BackgammonModel.toLevel(backgammonModel.getBetAmount()));
                        return;
                    }
                    default: {
                        b = false;
                        s = "BackgammonController.InitGame bad game type";
                        break;
                    }
                }
                break;
            }
            // Settings states 1 and 2 only fix the colours, with state 1 also setting active index
            // 1. State 3 only restores the cube offer from the doubling setting.
            case 1: {
                player2Observe.setColor(0);
                player2Observe2.setColor(1);
                backgammonGame.setActiveIndex(1);
                return;
            }
            case 2: {
                player2Observe.setColor(0);
                player2Observe2.setColor(1);
                return;
            }
            case 3: {
                backgammonGame.setCubeOffered(backgammonModel.isDoublingEnabled());
                return;
            }
            default: {
                b = false;
                s = "BackgammonController.InitGame bad game mode";
                break;
            }
        }
        
        // This line is reached only through the default branches, where b is false, so the
        // assertion always reports the prepared message.
        Assert.assertTrue(b, s);
    }

    protected final int getPlayerCount() {
        return 0;
    }
    
    /**
     * Reports true only when a game exists and its game state is non-zero. The hasGame check comes
     * first, so the world is queried only when there is a game.
     */
    public final boolean isOnline() {
        if (!this.getSettings().hasGame()) {
            return false;
        }
        if (((BackgammonGame)this.getWorld()).getGameState() != 0) {
            return true;
        }
        return false;
    }
    
    protected final AppModel createSettings() {
        return new BackgammonModel();
    }
    
    protected final ControlFactory createViewFactory() {
        return new PanelFactory();
    }

    /**
     * Only mode 2 has a lobby type, "1shot". Any other mode raises the assertion and returns the
     * empty string.
     */
    public final String getGameType() {
        String s = "";
        switch (this.getSettings().getMode()) {
            case 2: {
                s = "1shot";
                break;
            }
            default: {
                Assert.assertTrue(false, "BackgammonController.GetLobbyPath, bad game type");
                break;
            }
        }
        return s;
    }
    
    protected final String getGameVersion() {
        return "1.0,2.0";
    }
    
    protected final String getProtocolVersion() {
        return "02.01";
    }
    
    /**
     * Dispatches on the event id. Cases that return handle the event fully. Cases that break also
     * hand it to the base at the end. Cases 101 and 106 call the base themselves before returning.
     */
    protected final void onViewEvent(final ViewEvent viewEvent) {
        switch (viewEvent.getId()) {
            case 41: {
                this.getPanel();
                // Point 25 is redrawn here.
                this.getPanel().updatePoint(25);
                // 41 is also the hub's "message to this buddy" (MrdController): it goes on there
                break;
            }
            case 144: {
                // Copies the options panel into the options object, which is cast both as
                // GameOptions and as Score. The board type and orientation indices are therefore
                // stored in the two score slots.
                final GameOptionsPanel gameOptionsPanel = (GameOptionsPanel)this.getViewState().topControl();
                ((GameOptions)this.getSettings().getOptions()).setItemIndex(gameOptionsPanel.getAILevel());
                ((GameOptions)this.getSettings().getOptions()).setPageIndex(gameOptionsPanel.getGameSpeed());
                ((Score)this.getSettings().getOptions()).setPlayer1Score(gameOptionsPanel.getBoardTypeIndex());
                ((Score)this.getSettings().getOptions()).setPlayer2Score(gameOptionsPanel.getOrientationIndex());
                // The new AI level is applied to the running world only in a local game (settings
                // state 0, mode 0 or 1). Otherwise it takes effect when the next game is prepared.
                if (this.getSettings().getState() == 0 && (this.getSettings().getMode() == 0 || this.getSettings().getMode() == 1)) {
                    this.getWorld().setActiveIndex(this.getSettings().getOptions().getItemIndex());
                }
                break;
            }
            case 101: {
                // When joining a locked room, the doubling rule is read from the selected room's
                // listing. The last comma field is a ;-separated key=value list, so a last field
                // of "doubling=1" enables doubling and any other value disables it.
                if (this.getSettings().isLocked()) {
                    final LobbyPanel2 lobbyPanel = (LobbyPanel2)this.getViewState().findControl(23);
                    final String roomInfo = this.getConnection().getTransport().getGame(lobbyPanel.getSelectedIndex());
                    final Vector<String> fields = StringUtil.split(roomInfo, ',');
                    final String s = fields.elementAt(fields.size() - 1);
                    final StringMap cipher;
                    (cipher = new StringMap()).parse(s, ';', '=');
                    ((BackgammonModel)this.getSettings()).setDoublingEnabled(cipher.get("doubling").equals("1"));
                }
                super.onViewEvent(viewEvent);
                return;
            }
            case 59: {
                // chat from the in-game menu: the menu closes, the game screen below opens its chat
                this.getViewState().popControl();
                break;
            }
            // Discards the panel's pending move selection and goes back to turn state 3, the state
            // onDiceRolled sets for a human seat once input is enabled.
            case 153: {
                this.getPanel().resetMoves();
                this.setTurnState(3);
                return;
            }
            case 154: {
                // Applies one move, animates it and enters turn state 8, which onReady leaves
                // alone until another event moves the turn on. In networked play the same move is
                // sent, and its second value travels as "dice_index".
                final Move move;
                ((BackgammonGame)this.getWorld()).doMove(move = new Move(viewEvent.getParam(), viewEvent.getParam2()));
                this.getPanel().animateMove(viewEvent.getParam(), viewEvent.getParam2());
                this.setTurnState(8);
                if (this.getSettings().getState() == 3) {
                    this.sendMove(move);
                }
                return;
            }
            case 155: {
                // Works like 154, but also closes the panel's move sequence and calls resumeTurn.
                // For a human seat, resumeTurn goes to turn state 9 once the turn is complete, or
                // back to 3 for more input.
                final Move move2;
                this.getWorld().doMove(move2 = new Move(viewEvent.getParam(), viewEvent.getParam2()));
                this.getPanel().animateMove(viewEvent.getParam(), viewEvent.getParam2());
                this.setTurnState(8);
                if (this.getSettings().getState() == 3) {
                    this.sendMove(move2);
                }
                this.getPanel().finishMoves();
                this.resumeTurn();
                return;
            }
            case 156: {
                // Closes the move sequence without playing a move, then continues the turn as 155
                // does.
                this.getPanel().finishMoves();
                this.resumeTurn();
                return;
            }
            case 157: {
                // The turn ends on request whatever the current turn state.
                this.endTurn();
                return;
            }
            case 158: {
                // A doubling offer. Networked play shows a waiting dialog and sends the offer, and
                // the answer comes back as a double_accept or double_reject message. A local game
                // (state 0) lets the AI decide at once and shows a dialog whose transition is 43
                // or 44, both handled in handleTransition. Any other state ignores the request.
                if (this.getSettings().getState() == 3) {
                    this.getViewState().showDialog("Doubling Offered", "Waiting for opponent response.", 0, 0, -1, -1);
                    this.sendDoubleOffer();
                    return;
                }
                if (this.getSettings().getState() == 0) {
                    if (((BackgammonGame)this.getWorld()).aiAcceptsDouble()) {
                        this.getViewState().showDialog("Doubling Accepted", "Opponent has accepted your doubling challange.", 1, 2, 43, -1);
                        return;
                    }
                    this.getViewState().showDialog("Doubling Rejected", "Opponent has rejected your doubling challange.", 1, 2, 44, -1);
                    return;
                }
                return;
            }
            case 152: {
                // Selecting a point with a legal move enters turn state 4 and shows targets.
                // Otherwise turn state 5 starts a 2-second timer, after which onReady re-enables
                // input and returns to turn state 3.
                if (((BackgammonGame)this.getWorld()).canMoveFrom(viewEvent.getParam())) {
                    this.setTurnState(4);
                    return;
                }
                this.setTurnState(5);
                return;
            }
            case 106: {
                ((BackgammonModel)this.getSettings()).setDoublingEnabled(((GameCreationPanel)this.getViewState().findControl(24)).isDoublingEnabled());
                super.onViewEvent(viewEvent);
                return;
            }
            case 119: {
                try {
                    // The last move is copied before undoMove removes it, because its from point
                    // is needed afterwards to redraw the board. Any exception thrown in this block
                    // ends the event silently.
                    final Move move = new Move((Move)this.getWorld().getMove(this.getWorld().getMoveCount() - 1));
                    ((BackgammonGame)this.getWorld()).undoMove();
                    this.getPanel().updatePoint(move.getFrom());
                    this.setTurnState(3);
                    if (this.getSettings().getState() == 3) {
                        // In networked play the opponent receives an "undo" message and removes
                        // the same move on its side.
                        this.sendUndo();
                    }
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            default: {
                break;
            }
        }
        
        super.onViewEvent(viewEvent);
    }
    
    /**
     * n is the transition id given to showDialog and n2 is the answer chosen in that dialog.
     */
    protected final void handleTransition(final int n, final int n2) {
        switch (n) {
            case 42: {
                // Answer 0 or -1 accepts the opponent's offer: the accept is sent, the bet amount
                // is paid through the session, and the cube is doubled.
                if (0 == n2 || -1 == n2) {
                    this.sendDoubleAccept();
                    this.getConnection().getSession().sendCash(((GameModel)this.getSettings()).getBetAmount());
                    ((BackgammonGame)this.getWorld()).doubleCube();
                    this.getSettings().setReady(true);
                    return;
                }
                // Answer 1 rejects the offer and forfeits. The loser is the local seat (pot) in
                // networked play and the current player otherwise. Any other answer does nothing.
                if (1 == n2) {
                    this.sendDoubleReject();
                    ((BackgammonGame)this.getWorld()).setLoser((this.getSettings().getState() == 3) ? ((GameModel)this.getSettings()).getPot() : ((BackgammonGame)this.getWorld()).getCurrentPlayer());
                    this.finishTurn();
                    return;
                }
                break;
            }
            // The opponent accepted our offer, so the same payment and cube doubling as an accept
            // run here.
            case 43: {
                this.getConnection().getSession().sendCash(((GameModel)this.getSettings()).getBetAmount());
                ((BackgammonGame)this.getWorld()).doubleCube();
                this.getSettings().setReady(true);
                return;
            }
            case 44: {
                // The opponent rejected our offer, so the opponent seat loses. With settings state
                // 3 or 0 that is 1 - pot. In state 2 it is the seat other than the current player:
                // for example, current player 0 makes seat 1 the loser.
                if (this.getSettings().getState() == 3 || this.getSettings().getState() == 0) {
                    ((BackgammonGame)this.getWorld()).setLoser(1 - ((GameModel)this.getSettings()).getPot());
                }
                else if (this.getSettings().getState() == 2) {
                    ((BackgammonGame)this.getWorld()).setLoser(1 - ((BackgammonGame)this.getWorld()).getCurrentPlayer());
                }
                this.finishTurn();
                this.doubleRejected = false;
                return;
            }
            default: {
                super.handleTransition(n, n2);
                break;
            }
        }
    }
    
    protected final void onPlayerChanged(final int n, final String s) {
        super.onPlayerChanged(n, s);
        // A change of player throws away the game in progress once the base has recorded the
        // change.
        this.resetGame();
    }
    
    protected final void onRoomClosed() {
        super.onRoomClosed();
        // The deferred return to the lobby from endTurn or finishTurn happens here, after the room
        // has closed.
        if (this.pendingTurnEnd) {
            this.pendingTurnEnd = false;
            this.getViewState().popControl();
            this.returnToLobby();
        }
    }
    
    protected final void setSeatReady(final int n) {
        super.setSeatReady(n);
        // Seat 0 always gets colour 0 and every other seat gets colour 1.
        if (0 == n) {
            ((Player2)this.getWorld().getState(n)).setColor(0);
            return;
        }
        ((Player2)this.getWorld().getState(n)).setColor(1);
    }
    
    /**
     * Only the seat 0 side (pot 0) answers with a state reply. It writes the seed first and then
     * the model state, so the order must match handleOpponentLeft's reads.
     */
    protected final void onWaitingForPlayers() {
        super.onWaitingForPlayers();
        if (((GameModel)this.getSettings()).getPot() != 0) {
            return;
        }
        final ByteBuffer byteBuffer;
        (byteBuffer = new ByteBuffer()).resetWithCapacity(false, 0);
        byteBuffer.writeInt2(this.seed);
        this.getSettings().writeState(byteBuffer);
        // the binary state goes out as hex digits, two per byte, so it stays one text line
        final StringBuffer hex = new StringBuffer();
        for (int i = 0; i < byteBuffer.getLength(); i++) {
            // OR-ing with 0x100 keeps a leading zero before the first digit is cut off. Byte 5
            // gives "105", which becomes "05", and byte -1 gives "1ff", which becomes "ff".
            hex.append(Integer.toHexString(0x100 | byteBuffer.getData()[i] & 0xFF).substring(1));
        }
        this.getConnection().sendGameStateReply(hex.toString());
    }
    
    /**
     * Runs only for a viewer (pot -1) and treats s as the hex state reply that onWaitingForPlayers
     * sends.
     */
    protected final void handleOpponentLeft(final String s) {
        if (((GameModel)this.getSettings()).getPot() != -1) {
            return;
        }
        // the base resets the game first, so the state read below is the one shown
        super.handleOpponentLeft(s);
        // Each pair of hex digits becomes one byte, so "0aff" gives 10 and -1. An odd trailing
        // digit is dropped because the length is halved.
        final byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        final ByteBuffer byteBuffer;
        (byteBuffer = new ByteBuffer()).resetWithCapacity(true, 1);
        if (byteBuffer.load(bytes, bytes.length)) {
            this.seed = byteBuffer.readInt2();
            this.getSettings().readState(byteBuffer);
            // the state carries the sender's seat; a viewer keeps none
            ((GameModel)this.getSettings()).setPot(-1);
            ((BackgammonGame)this.getWorld()).setSeed(this.seed);
            // Level 3 on both seats makes onDiceRolled and resumeTurn go straight to turn state 7.
            // A viewer therefore never gets input or AI moves for either seat.
            this.getWorld().getState(0).setLevel(3);
            this.getWorld().getState(1).setLevel(3);
        }
    }
    
    /**
     * With locked settings the flags are cleared and the game starts in state 1, where seat 0
     * picks and sends the seed. Otherwise the seed is taken from the clock locally and the opening
     * roll starts directly in state 2.
     */
    protected final void saveGameSettings() {
        super.saveGameSettings();
        if (this.getSettings().isLocked()) {
            this.pendingTurnEnd = false;
            this.doubleRejected = false;
            this.setGameState(1);
            return;
        }
        ((BackgammonGame)this.getWorld()).setSeed(this.seed = (int)TimeUtil.now());
        this.setGameState(2);
    }
    
    protected final void onPrepare() {
        // When a game is over, clearMoves' result of 1, 2 or 3 gives the same number of points and
        // any other result gives 0. A doubled cube doubles the points, so a result of 2 with a
        // doubled cube adds 4. The points go to the seat whose index getPlayerCount returns.
        if (this.getWorld().isOver()) {
            int n = 0;
            switch (((BackgammonGame)this.getWorld()).clearMoves()) {
                case 1: {
                    n = 1;
                    break;
                }
                case 2: {
                    n = 2;
                    break;
                }
                case 3: {
                    n = 3;
                    break;
                }
            }
            if (((BackgammonGame)this.getWorld()).isDoubled()) {
                n *= 2;
            }
            this.getWorld().getState(this.getWorld().getPlayerCount()).addScore(n);
        }
        super.onPrepare();
    }
    
    /**
     * After a resume, the step matching the restored state is restarted. Game states 2 and 3 are
     * re-entered so their timers run again. In state 4 the turn's end point decides: 3 re-enables
     * input, 8 and 10 continue the turn, and any other value re-enters that turn state. Any other
     * game state does nothing.
     */
    protected final void onResume() {
        super.onResume();
        switch (((BackgammonGame)this.getWorld()).getGameState()) {
            default: {
                return;
            }
            case 2:
            case 3: {
                this.setGameState(((BackgammonGame)this.getWorld()).getGameState());
                return;
            }
            case 4: {
                switch (((BackgammonGame)this.getWorld()).getEndPoint()) {
                    case 3: {
                        this.getPanel().enableInput();
                        return;
                    }
                    case 8:
                    case 10: {
                        this.resumeTurn();
                        return;
                    }
                    default: {
                        this.setTurnState(((BackgammonGame)this.getWorld()).getEndPoint());
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * The message is parsed as comma-separated name=value pairs, the same format the send methods
     * produce. Each known name is ignored unless v is "1", and any exception, including one from a
     * missing field, is logged and dropped.
     */
    protected final void handleInviteMessage(final String message) {
        super.handleInviteMessage(message);
        try {
            final StringMap cipher;
            (cipher = new StringMap()).parse(message, ',', '=');
            if (cipher.get("name").equals("pregame")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                // Only seat 0 sends pregame (from setGameState(1)), so the receiver is expected to
                // be waiting in game state 1 when it arrives.
                Assert.assertTrue(((BackgammonGame)this.getWorld()).getGameState() == 1, "BackgammonController online game check faild.");
                this.seed = ValueUtil.parseIntSafe(cipher.get("seed"));
                ((BackgammonGame)this.getWorld()).setSeed(this.seed);
                this.setGameState(2);
            }
            else if (cipher.get("name").equals("turn_finished")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                this.endTurn();
            }
            else if (cipher.get("name").equals("move")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                Assert.assertTrue(((BackgammonGame)this.getWorld()).getGameState() == 4, "BackgammonController game State check faild.1");
                // The opponent's move is replayed with the same values sendMove wrote, with
                // "dice_index" holding the move's second value.
                final int from = ValueUtil.parseIntSafe(cipher.get("from"));
                final int diceIndex = ValueUtil.parseIntSafe(cipher.get("dice_index"));
                final Move move;
                this.getWorld().doMove(move = new Move(from, diceIndex));
                this.getPanel().animateMove(from, diceIndex);
                this.setTurnState(8);
            }
            else if (cipher.get("name").equals("undo")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                Assert.assertTrue(((BackgammonGame)this.getWorld()).getGameState() == 4, "BackgammonController game State check faild.2");
                this.getWorld().undoMove();
                // Unlike the local undo in onViewEvent, no point is redrawn here; the settings are
                // only marked ready.
                this.getSettings().setReady(true);
            }
            else if (cipher.get("name").equals("double_offer")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                // Transition 42 routes the player's answer to handleTransition, where accepting
                // pays and doubles and rejecting forfeits.
                this.getViewState().showDialog("Doubling Offer", "Opponent offers to double the stakes, do you accept?  If you reject you will forfeit the game.", 3, 1, 42, -1);
            }
            else if (cipher.get("name").equals("double_accept")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                // The waiting dialog shown when the offer was sent is popped before the result
                // dialog opens.
                this.getViewState().popControl();
                this.getViewState().showDialog("Doubling Accepted", "Opponent has accepted your doubling challange.", 1, 2, 43, -1);
            }
            else if (cipher.get("name").equals("double_reject") && cipher.get("v").equals("1")) {
                this.getViewState().popControl();
                this.doubleRejected = true;
                this.getViewState().showDialog("Doubling Rejected", "Opponent has rejected your doubling challange.", 1, 2, 44, -1);
            }
        }
        catch (Exception ex2) {
            Log.error("Error on Controller Receive");
        }
    }
    
    /**
     * Applies the game result once the base has updated the score. In a local mode-2 game that is
     * over, the result is +1 when getPlayerCount equals the local seat and -1 otherwise. The
     * status changes by the bet times that result, and the rating is recalculated against the
     * opponent seat's stage.
     */
    protected final void updateScore() {
        super.updateScore();
        switch (this.getSettings().getState()) {
            case 0: {
                final GameSettings score = (GameSettings)this.getSettings().getActiveProfile();
                switch (this.getSettings().getMode()) {
                    case 2: {
                        if (this.getWorld().isOver()) {
                            final int n2 = (this.getWorld().getPlayerCount() == ((GameModel)this.getSettings()).getPot()) ? 1 : -1;
                            final int rating = score.getTimeLimit();
                            final int opponentRating = this.getWorld().getState(1 - ((GameModel)this.getSettings()).getPot()).getStage();
                            score.setStatus(score.getStatus() + ((GameModel)this.getSettings()).getBetAmount() * n2);
                            score.setTimeLimit(calculatePosition(rating, opponentRating, n2));
                        }
                        break;
                    }
                }
                return;
            }

            case 3: {
                // In networked mode-2 play, only the seat 0 side reports the result, so it is sent
                // once per game.
                if (this.getSettings().getMode() == 2 && ((GameModel)this.getSettings()).getPot() == 0 && this.getWorld().isOver()) {
                    int n = ((GameModel)this.getSettings()).getBetAmount();
                    if (((BackgammonGame)this.getWorld()).isDoubled()) {
                        n *= 2;
                    }
                    final Vector vector;
                    // Amounts are listed in seat order. With bet 10, a doubled cube and
                    // getPlayerCount 0, the list is [20, -20].
                    if (this.getWorld().getPlayerCount() == 0) {
                        (vector = new Vector()).addElement(new Integer(n));
                        vector.addElement(new Integer(-n));
                    }
                    else {
                        (vector = new Vector()).addElement(new Integer(-n));
                        vector.addElement(new Integer(n));
                    }
                    this.getConnection().sendGameResult(vector);
                    this.getWorld().getPlayerCount();
                    this.getWorld().getState(((GameModel)this.getSettings()).getPot());
                    this.getWorld().getState(1 - ((GameModel)this.getSettings()).getPot());
                }
                break;
            }

            default: {
                break;
            }
        }
    }
    
    /**
     * Stores the game state, marks the settings ready, and starts what that state needs.
     */
    private void setGameState(final int n) {
        ((BackgammonGame)this.getWorld()).setGameState(n);
        this.getSettings().setReady(true);
        switch (n) {
            case 0: {
                return;
            }
            case 1: {
                // Seat 0 takes the seed from the clock, sends it and moves straight to state 2.
                // Any other seat stays in state 1 until the pregame message arrives.
                if (((GameModel)this.getSettings()).getPot() == 0) {
                    this.seed = (int)TimeUtil.now();
                    this.sendPregame(this.seed);
                    ((BackgammonGame)this.getWorld()).setSeed(this.seed);
                    this.setGameState(2);
                    return;
                }
                break;
            }
            case 2: {
                // The opening roll starts through roll state 2.
                this.setRollState(2);
                return;
            }
            case 3: {
                // The opening dice are shown for 3 seconds, after which onReady moves to game
                // state 4.
                this.getPanel().showDiceResult();
                this.inviteTimer.startTimer(3000L, false);
                return;
            }
            case 4: {
                // On the local seat's turn, turn state 2 first waits 1.5 seconds before onReady
                // enters turn state 1 and rolls. On any other seat's turn the roll starts at once.
                if (((GameModel)this.getSettings()).getPot() == ((BackgammonGame)this.getWorld()).getCurrentPlayer()) {
                    this.setTurnState(2);
                    return;
                }
                this.setTurnState(1);
                return;
            }
            case 5: {
                this.finishGame(true);
                break;
            }
        }
    }
    
    /**
     * Stores the turn state, marks the settings ready, and starts the matching animation or timer.
     * Which timer is running decides what onReady does next.
     */
    private void setTurnState(final int n) {
        ((BackgammonGame)this.getWorld()).setTurnState(n);
        this.getSettings().setReady(true);
        switch (n) {
            case 1: {
                // Rolling clears the opening-roll flag, plays the dice sound and animates. After 2
                // seconds onReady sees end point 1, shows the dice and calls onDiceRolled.
                this.getGame().setOpeningRoll(false);
                ViewManager.playSound("DicesRoll");
                this.getPanel().startDiceAnimation();
                this.inviteTimer.start(2000L);
                return;
            }
            case 2: {
                this.inviteTimer.startTimer(1500L, false);
                return;
            }
            case 4: {
                // Turn state 4 only shows targets, and the next step comes from a view event.
                this.getPanel().showMoveTargets();
                return;
            }
            case 5: {
                // In turn state 5, onReady re-enables input after 2 seconds. In turn state 6 it
                // ends the turn after 2 seconds.
                this.inviteTimer.startTimer(2000L, false);
                return;
            }
            case 6: {
                this.inviteTimer.startTimer(2000L, false);
                return;
            }
            case 9: {
                // A seat at level 2 or 3 gets a 300 ms pause before onReady ends the turn.
                if (((BackgammonGame)this.getWorld()).getCurrentState().getLevel() == 2 || ((BackgammonGame)this.getWorld()).getCurrentState().getLevel() == 3) {
                    this.inviteTimer.startTimer(300L, false);
                    return;
                }
                break;
            }
            case 10: {
                ((BackgammonGame)this.getWorld()).setActiveIndex(((BackgammonGame)this.getWorld()).getActiveIndex());
                ((BackgammonGame)this.getWorld()).computeAiMoves();
                if (0 == ((BackgammonGame)this.getWorld()).getAiMoves().getCount()) {
                    this.setTurnState(6);
                    return;
                }
                ((BackgammonGame)this.getWorld()).getAiMoves().setIndex(0);
                this.playAiMove();
            }
        }
    }
    
    /**
     * Roll state 2 animates the opening dice. Roll state 3, used on doubles, shows them. Both wait
     * 2 seconds for onReady.
     */
    private void setRollState(final int n) {
        ((BackgammonGame)this.getWorld()).setRollState(n);
        this.getSettings().setReady(true);
        switch (n) {
            case 2: {
                this.getPanel().startDiceAnimation();
                this.inviteTimer.startTimer(2000L, false);
                return;
            }
            case 3: {
                this.inviteTimer.startTimer(2000L, false);
                this.getPanel().showDiceResult();
            }
        }
    }
    
    /**
     * Decides how a turn proceeds after the dice are shown. The order of checks matters: a watched
     * seat (level 3) goes to state 7 before the move check, and a roll with no legal moves ends
     * the turn through state 6 before any input is enabled.
     */
    private void onDiceRolled() {
        if (3 == ((BackgammonGame)this.getWorld()).getCurrentState().getLevel()) {
            this.setTurnState(7);
            return;
        }
        if (((BackgammonGame)this.getWorld()).hasNoMoves()) {
            this.setTurnState(6);
            return;
        }
        if (this.getSettings().isLocked()) {
            ((BackgammonGame)this.getWorld()).setDelaySeconds(30);
            this.timer.startTimer(1000L, false);
        }
        switch (((BackgammonGame)this.getWorld()).getCurrentState().getLevel()) {
            case 1: {
                this.getPanel().enableInput();
                this.setTurnState(3);
                return;
            }
            case 2: {
                this.setTurnState(10);
                return;
            }
        }
    }
    
    /**
     * Continues after each move: a human seat (level 1) ends once the turn is complete or else
     * takes more input, an AI seat (level 2) plays its next queued move, and a watched seat goes
     * to state 7.
     */
    private void resumeTurn() {
        switch (((BackgammonGame)this.getWorld()).getCurrentState().getLevel()) {
            case 1: {
                if (((BackgammonGame)this.getWorld()).isTurnComplete()) {
                    this.setTurnState(9);
                    return;
                }
                this.getPanel().continueInput();
                this.setTurnState(3);
                return;
            }
            case 2: {
                this.playAiMove();
                return;
            }
            case 3: {
                this.setTurnState(7);
                return;
            }
            default: {
            }
        }
    }
    
    private void endTurn() {
        boolean b = true;
        // turn_finished is sent only by the side whose seat is moving, so the opponent advances
        // exactly once.
        if (this.getSettings().isLocked() && ((GameModel)this.getSettings()).getPot() == ((BackgammonGame)this.getWorld()).getCurrentPlayer()) {
            this.sendTurnFinished();
        }
        ((BackgammonGame)this.getWorld()).nextTurn();
        // When the game is over, it returns to the lobby right away unless networked play is
        // waiting for the server. In that case the return waits for onRoomClosed.
        if (this.getWorld().isOver()) {
            this.finishGame(false);
            if (this.getSettings().getState() == 3 && ((GameModel)this.getSettings()).isWaitingForServer()) {
                b = false;
                this.pendingTurnEnd = true;
            }
            if (b) {
                this.returnToLobby();
            }
            return;
        }
        // In settings states 1 and 2 the local seat follows the turn, so pot flips from 0 to 1 or
        // from 1 to 0.
        if (this.getSettings().getState() == 2 || this.getSettings().getState() == 1) {
            ((GameModel)this.getSettings()).setPot(1 - ((GameModel)this.getSettings()).getPot());
        }
        this.setTurnState(2);
    }
    
    /**
     * Each send method builds name, v=1 and its own fields, and serializes them with "," and "=",
     * which handleInviteMessage parses back. The seed travels as decimal text.
     */
    private void sendPregame(final int i) {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "pregame");
        cipher.put("v", "1");
        cipher.put("seed", "" + i);
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    /**
     * The move's to value goes out under the key "dice_index", and the receiver passes it back as
     * the second Move argument.
     */
    private void sendMove(final Move move) {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "move");
        cipher.put("v", "1");
        cipher.put("from", "" + move.getFrom());
        cipher.put("dice_index", "" + move.getTo());
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendUndo() {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "undo");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendTurnFinished() {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "turn_finished");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendDoubleOffer() {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "double_offer");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendDoubleAccept() {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "double_accept");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendDoubleReject() {
        final StringMap cipher;
        (cipher = new StringMap()).put("name", "double_reject");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    /**
     * Plays the AI's queued moves one per call, advancing the index before the move so the next
     * call takes the following one. When the queue is exhausted, turn state 9 ends the turn after
     * a short pause.
     */
    private void playAiMove() {
        final MoveHistory m = ((BackgammonGame)this.getWorld()).getAiMoves();
        if (m.getIndex() < m.getCount()) {
            final Move move = m.get(m.getIndex());
            m.setIndex(1 + m.getIndex());
            this.getWorld().doMove(move);
            this.getPanel().animateMove(move.getFrom(), move.getTo());
            this.setTurnState(8);
            return;
        }
        this.setTurnState(9);
    }
    
    private BackgammonPanel getPanel() {
        return (BackgammonPanel)this.getWaitPanel();
    }
    
    private BackgammonGame getGame() {
        return (BackgammonGame)this.getSettings().getGame();
    }
    
    // New rating after a game: moves by at least 2 towards the result, never more than 41 from the old rating.
    private static int calculatePosition(final int n, int n2, final int n3) {
        int n4;
        // For example, old rating 1500 against opponent 1600 on a win gives 1500 + 21 + 100/25 =
        // 1525. Against 2500 it would be 1561, which is capped to 1541. A loss against 1000 gives
        // 1500 - 21 - 20 = 1459, which exactly meets the lower cap.
        int n5 = n4 = n + n3 * 21 + (n2 - n) / 25;
        if (1 == n3) {
            // Integer division truncates toward zero, so a rating gap of -30 contributes -1. The
            // minimum shift of 2 applies only when n3 is 1 or -1.
            n5 = ValueUtil.max(n4, n + 2);
        }
        else if (-1 == n3) {
            n5 = ValueUtil.min(n4, n - 2);
        }
        n2 = n5;
        if (n5 > n + 41) {
            n2 = n + 41;
        }
        else if (n2 < n - 41) {
            n2 = n - 41;
        }
        return n2;
    }
    
    /**
     * Ends the game without advancing the turn, as after a rejected double. The lobby return
     * follows the same wait-for-server rule as endTurn.
     */
    private void finishTurn() {
        boolean b = true;
        this.finishGame(false);
        if (this.getSettings().getState() == 3 && ((GameModel)this.getSettings()).isWaitingForServer()) {
            b = false;
            this.pendingTurnEnd = true;
        }
        if (b) {
            this.returnToLobby();
        }
    }
    
    public final String getGameName() {
        return "Backgammon";
    }

    // Licence key: the status records are kept under the "GameName" text, which the nag panel reads too.
    public final String getGameId() {
        return Application.getGameName();
    }
    
    protected final void onReady() {
        super.onReady();
        // Acts only when the inviteTimer reports a tick and a game exists. One step is taken from
        // the stored game state, and from the turn end point or the dice roll state.
        if (this.inviteTimer.tick() && this.getSettings().hasGame()) {
            long l = 0L;
            String s = null;

            switch (((BackgammonGame)this.getWorld()).getGameState()) {
                case 4: {
                    switch (((BackgammonGame)this.getWorld()).getEndPoint()) {
                        case 1: {
                            this.getPanel().showDiceResult();
                            this.onDiceRolled();
                            return;
                        }
                        case 2: {
                            this.setTurnState(1);
                            return;
                        }
                        // These end points wait for a view event, an animation or a remote
                        // message, so a tick changes nothing.
                        case 0:
                        case 3:
                        case 4:
                        case 7:
                        case 8: {
                            return;
                        }
                        case 5: {
                            this.getPanel().enableInput();
                            this.setTurnState(3);
                            return;
                        }
                        case 6:
                        // End points 6 and 9 both end the turn: 6 when there are no moves, 9 when
                        // the moves are done.
                        case 9: {
                            this.endTurn();
                            return;
                        }
                        default: {
                            l = 0L;
                            s = "BackgamonController2";
                            break;
                        }
                    }
                    break;
                }
                case 3: {
                    this.setGameState(4);
                    return;
                }
                case 5: {
                    return;
                }
                case 2: {
                    switch (((BackgammonGame)this.getWorld()).getDiceRoll()) {
                        case 2: {
                            ((BackgammonGame)this.getWorld()).setOpeningRoll(true);
                            // An opening roll with equal dice is shown and then rerolled through
                            // roll state 3.
                            if (((BackgammonGame)this.getWorld()).getDice().isDoubles()) {
                                this.setRollState(3);
                                return;
                            }
                            // The higher die decides who starts: dice 5 and 3 give seat 0, and 2
                            // and 6 give seat 1. In settings states 1 and 2 the local seat is set
                            // to the starter.
                            final boolean firstDieHigher = ((BackgammonGame)this.getWorld()).getDice().getDieValue(0) > ((BackgammonGame)this.getWorld()).getDice().getDieValue(1);
                            ((BackgammonGame)this.getWorld()).setCurrentPlayer(firstDieHigher ? 0 : 1);
                            if (this.getSettings().getState() == 2 || this.getSettings().getState() == 1) {
                                ((GameModel)this.getSettings()).setPot(((BackgammonGame)this.getWorld()).getCurrentPlayer());
                            }
                            this.setGameState(3);
                            return;
                        }
                        case 3: {
                            this.setRollState(2);
                            return;
                        }
                        default: {
                            l = 0L;
                            s = "BackgamonController";
                            break;
                        }
                    }
                    break;
                }
                default: {
                    l = 0L;
                    s = "BackgamonController3";
                    break;
                }
            }

            // Every branch that reaches this line leaves l at 0, so the assertion reports the
            // state-specific message.
            Assert.assertTrue(l != 0L, s);
        }
    }
    
    protected final boolean isDemoMode() {
        if (!this.getSettings().hasGame()) {
            return super.isDemoMode();
        }
        // Without a game only the base decides. With a game, turn end point 8 or a pending
        // rejected double also counts.
        return super.isDemoMode() || ((BackgammonGame)this.getSettings().getGame()).getEndPoint() == 8 || this.doubleRejected;
    }
    
    /**
     * The doubling rule travels in the invite as "1" or "0", and readInviteFields turns exactly
     * "1" back into true.
     */
    protected final void addInviteFields(final StringMap cipher) {
        super.addInviteFields(cipher);
        if (((BackgammonModel)this.getSettings()).isDoublingEnabled()) {
            cipher.put("doubling", "1");
            return;
        }
        cipher.put("doubling", "0");
    }
    
    protected final void readInviteFields(final StringMap cipher) {
        super.readInviteFields(cipher);
        ((BackgammonModel)this.getSettings()).setDoublingEnabled(cipher.get("doubling").equals("1"));
    }
    
    protected final void addBotFlag(final StringMap cipher) {
        super.addBotFlag(cipher);
        // The bot flag carries the same doubling field in the same format.
        cipher.put("doubling", ((BackgammonModel)this.getSettings()).isDoublingEnabled() ? "1" : "0");
    }
    
    protected final void processPlayerList(final String s) {
        final Vector<String> fields;
        // The second comma field is the player count, and the entries start at the third field as
        // triples of id, name and extra info.
        final int count = ValueUtil.parseIntSafe((fields = StringUtil.split(s, ',')).elementAt(1));

        // Each player entry is: id, name, extra info
        int n = 2;
        // The loop stops early when fewer than three fields remain. For example,
        // "x,2,7,ann,a,9,bob,b" yields two entries, for ids 7 and 9.
        for (int i = 0; i < count && n + 2 < fields.size(); ++i) {
            final int playerId = ValueUtil.parseIntSafe(fields.elementAt(n++));
            Game.getNetworkManager().enqueue(new Packet(6, playerId));
            final String name = fields.elementAt(n++);
            // The name is compared with the logged-in username ignoring case. On a match, that id
            // becomes the local seat and packet 5 is queued for it.
            if (Game.getNetworkManager().getUsername().toLowerCase().equals(name.toLowerCase())) {
                this.getConnection().getSession().setSeatIndex(playerId);
                Game.getNetworkManager().enqueue(new Packet(5, playerId));
            }
            Game.getNetworkManager().enqueue(new Packet(8, playerId, name));
            final String s2 = fields.elementAt(n++);
            Game.getNetworkManager().enqueue(new Packet(9, playerId, s2));
        }
    }
}
