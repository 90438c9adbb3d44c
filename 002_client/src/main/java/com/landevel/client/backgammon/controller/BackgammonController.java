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
import com.landevel.client.framework.GameHost;
import com.landevel.client.framework.mc1framework.controller.InviteGameController;
import com.landevel.client.framework.mc1framework.model.GameModel;
import com.landevel.client.backgammon.model.Score;
import com.landevel.client.framework.mc1framework.view.panels.InviteOptionsPanel;
import com.landevel.client.framework.mc1framework.view.panels.LobbyPanel2;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.Cipher;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.tools.ValueUtil;
import com.landevel.client.framework.view.ControlFactory;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.SoundPlayer;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

public final class BackgammonController extends InviteGameController
{
    private Timer timer;
    private int seed;
    private boolean pendingTurnEnd;
    private boolean doubleRejected;
    
    public BackgammonController() {
        super();
        this.timer = new Timer();
        this.pendingTurnEnd = false;
        this.doubleRejected = false;
    }
    
    public final void update() {
        final ResourceRegistry registry = GameHost.getDisplay();
        if (GameHost.getGame().getResolution().equals("480x480")) {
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
    
    protected final void pollEvents() {
        super.pollEvents();
        final BackgammonModel backgammonModel = (BackgammonModel)this.getSettings();
        final BackgammonGame backgammonGame = (BackgammonGame)this.getWorld();
        final Player2 player2Observe = (Player2)backgammonGame.getState(0);
        final Player2 player2Observe2 = (Player2)backgammonGame.getState(1);
        backgammonGame.clearPoint(backgammonModel.getStartPosition());
        backgammonGame.setCubeOffered(false);
        boolean b = false;
        String s = null;

        switch (this.getSettings().getState()) {
            case 0: {
                switch (this.getSettings().getMode()) {
                    case 0:
                    case 1: {
                        final GameCreationPanel gameCreationPanel = (GameCreationPanel)this.getViewState().getCurrentPanel();
                        final Player2 player2Observe3 = (Player2)backgammonGame.getState(backgammonModel.getLocalSeat());
                        final Player2 player2Observe4 = (Player2)backgammonGame.getState(1 - backgammonModel.getLocalSeat());
                        if (gameCreationPanel.getSelectedColor() == 0) {
                            player2Observe3.setColor(0);
                            player2Observe4.setColor(1);
                        }
                        else {
                            player2Observe3.setColor(1);
                            player2Observe4.setColor(0);
                        }
                        backgammonGame.setLevel(backgammonModel.getGameOptions().getLevel());
                        backgammonGame.setCubeOffered(backgammonModel.isDoublingEnabled());
                        return;
                    }
                    case 2: {
                        player2Observe.setColor(0);
                        player2Observe2.setColor(1);
                        backgammonGame.getState(1 - backgammonModel.getLocalSeat()).setProfile(backgammonModel.getOpponentProfile());
                        backgammonGame.setLevel(BackgammonModel.toLevel(backgammonModel.getStakeLevel()));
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
            case 1: {
                player2Observe.setColor(0);
                player2Observe2.setColor(1);
                backgammonGame.setLevel(1);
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
        
        Assert.check(b, s);
    }

    protected final int getPlayerCount() {
        return 0;
    }
    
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

    public final String getLobbyPath() {
        String s = "";
        switch (this.getSettings().getMode()) {
            case 2: {
                s = "1shot";
                break;
            }
            default: {
                Assert.check(false, "BackgammonController.GetLobbyPath, bad game type");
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
    
    protected final void onViewEvent(final ViewEvent viewEvent) {
        switch (viewEvent.getId()) {
            case 41: {
                this.getPanel();
                this.getPanel().updatePoint(25);
                return;
            }
            case 144: {
                final GameOptionsPanel gameOptionsPanel = (GameOptionsPanel)this.getViewState().getCurrentPanel();
                ((GameOptions)this.getSettings().getGameOptions()).setLevelIndex(gameOptionsPanel.getSelectedLevel());
                ((GameOptions)this.getSettings().getGameOptions()).setSpeed(gameOptionsPanel.getSelectedSpeed());
                if (this.getSettings().getState() == 0 && (this.getSettings().getMode() == 0 || this.getSettings().getMode() == 1)) {
                    this.getWorld().setLevel(this.getSettings().getGameOptions().getLevel());
                }
                break;
            }
            case 101: {
                if (this.getSettings().isNetworkGame()) {
                    final LobbyPanel2 lobbyPanel = (LobbyPanel2)this.getViewState().findPanel(23);
                    final String roomInfo = this.getConnection().getRoomList().getRoomInfo(lobbyPanel.getSelectedRoomId());
                    final Vector<String> fields = StringUtil.split(roomInfo, ',');
                    final String s = fields.elementAt(fields.size() - 1);
                    final Cipher cipher;
                    (cipher = new Cipher()).parse(s, ';', '=');
                    ((BackgammonModel)this.getSettings()).setDoublingEnabled(cipher.get("doubling").equals("1"));
                }
                super.onViewEvent(viewEvent);
                return;
            }
            case 153: {
                this.getPanel().resetMoves();
                this.setTurnState(3);
                return;
            }
            case 154: {
                final Move move;
                ((BackgammonGame)this.getWorld()).addMove(move = new Move(viewEvent.getPoint(), viewEvent.getDiceIndex()));
                this.getPanel().animateMove(viewEvent.getPoint(), viewEvent.getDiceIndex());
                this.setTurnState(8);
                if (this.getSettings().getState() == 3) {
                    this.sendMove(move);
                }
                return;
            }
            case 155: {
                final Move move2;
                this.getWorld().addMove(move2 = new Move(viewEvent.getPoint(), viewEvent.getDiceIndex()));
                this.getPanel().animateMove(viewEvent.getPoint(), viewEvent.getDiceIndex());
                this.setTurnState(8);
                if (this.getSettings().getState() == 3) {
                    this.sendMove(move2);
                }
                this.getPanel().finishMoves();
                this.resumeTurn();
                return;
            }
            case 156: {
                this.getPanel().finishMoves();
                this.resumeTurn();
                return;
            }
            case 157: {
                this.endTurn();
                return;
            }
            case 158: {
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
                if (((BackgammonGame)this.getWorld()).selectPoint(viewEvent.getPoint())) {
                    this.setTurnState(4);
                    return;
                }
                this.setTurnState(5);
                return;
            }
            case 106: {
                ((BackgammonModel)this.getSettings()).setDoublingEnabled(((InviteOptionsPanel)this.getViewState().findPanel(24)).isOptionChecked());
                super.onViewEvent(viewEvent);
                return;
            }
            case 119: {
                try {
                    final Move move = new Move((Move)this.getWorld().getMove(this.getWorld().getMoveCount() - 1));
                    ((BackgammonGame)this.getWorld()).undoMove();
                    this.getPanel().updatePoint(move.getFrom());
                    this.setTurnState(3);
                    if (this.getSettings().getState() == 3) {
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
    
    protected final void handleTransition(final int n, final int n2) {
        switch (n) {
            case 42: {
                if (0 == n2 || -1 == n2) {
                    this.sendDoubleAccept();
                    this.getConnection().getAccount().addToPot(((GameModel)this.getSettings()).getStake());
                    ((BackgammonGame)this.getWorld()).doubleCube();
                    this.getSettings().setDirty(true);
                    return;
                }
                if (1 == n2) {
                    this.sendDoubleReject();
                    ((BackgammonGame)this.getWorld()).setLoser((this.getSettings().getState() == 3) ? ((GameModel)this.getSettings()).getLocalSeat() : ((BackgammonGame)this.getWorld()).getCurrentPlayer());
                    this.finishTurn();
                    return;
                }
                break;
            }
            case 43: {
                this.getConnection().getAccount().addToPot(((GameModel)this.getSettings()).getStake());
                ((BackgammonGame)this.getWorld()).doubleCube();
                this.getSettings().setDirty(true);
                return;
            }
            case 44: {
                if (this.getSettings().getState() == 3 || this.getSettings().getState() == 0) {
                    ((BackgammonGame)this.getWorld()).setLoser(1 - ((GameModel)this.getSettings()).getLocalSeat());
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
        this.resetGame();
    }
    
    protected final void onRoomClosed() {
        super.onRoomClosed();
        if (this.pendingTurnEnd) {
            this.pendingTurnEnd = false;
            this.getViewState().closeDialog();
            this.finishGame();
        }
    }
    
    protected final void setSeatReady(final int n) {
        super.setSeatReady(n);
        if (0 == n) {
            ((Player2)this.getWorld().getState(n)).setColor(0);
            return;
        }
        ((Player2)this.getWorld().getState(n)).setColor(1);
    }
    
    protected final void onWaitingForPlayers() {
        super.onWaitingForPlayers();
        if (((GameModel)this.getSettings()).getLocalSeat() != 0) {
            return;
        }
        final ByteBuffer byteBuffer;
        (byteBuffer = new ByteBuffer()).init(false, 0);
        byteBuffer.writeInt(this.seed);
        this.getSettings().writeTo(byteBuffer);
        this.getConnection().sendGameData(new String(byteBuffer.toBytes()));
    }
    
    protected final void handleOpponentLeft(final String s) {
        if (((GameModel)this.getSettings()).getLocalSeat() != -1) {
            return;
        }
        final ByteBuffer byteBuffer;
        (byteBuffer = new ByteBuffer()).init(true, 1);
        if (byteBuffer.load(s.getBytes(), s.length() + 1)) {
            this.seed = byteBuffer.readInt();
            this.getSettings().readFrom(byteBuffer);
            ((BackgammonGame)this.getWorld()).setSeed(this.seed);
            this.getWorld().getState(0).setControllerType(3);
            this.getWorld().getState(1).setControllerType(3);
            super.handleOpponentLeft(s);
        }
    }
    
    protected final void saveGameSettings() {
        super.saveGameSettings();
        if (this.getSettings().isNetworkGame()) {
            this.pendingTurnEnd = false;
            this.doubleRejected = false;
            this.setGameState(1);
            return;
        }
        ((BackgammonGame)this.getWorld()).setSeed(this.seed = (int)TimeUtil.now());
        this.setGameState(2);
    }
    
    protected final void onPrepare() {
        if (this.getWorld().isGameOver()) {
            int n = 0;
            switch (((BackgammonGame)this.getWorld()).getWinType()) {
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
            this.getWorld().getState(this.getWorld().getWinner()).setPoints(n);
        }
        super.onPrepare();
    }
    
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
                switch (((BackgammonGame)this.getWorld()).getTurnState()) {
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
                        this.setTurnState(((BackgammonGame)this.getWorld()).getTurnState());
                        return;
                    }
                }
            }
        }
    }
    
    protected final void onNetworkMessage(final String message) {
        super.onNetworkMessage(message);
        try {
            final Cipher cipher;
            (cipher = new Cipher()).parse(message, ',', '=');
            if (cipher.get("name").equals("pregame")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                Assert.check(((BackgammonGame)this.getWorld()).getGameState() == 1, "BackgammonController online game check faild.");
                this.seed = ValueUtil.parseInt(cipher.get("seed"));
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
                Assert.check(((BackgammonGame)this.getWorld()).getGameState() == 4, "BackgammonController game State check faild.1");
                final int from = ValueUtil.parseInt(cipher.get("from"));
                final int diceIndex = ValueUtil.parseInt(cipher.get("dice_index"));
                final Move move;
                this.getWorld().addMove(move = new Move(from, diceIndex));
                this.getPanel().animateMove(from, diceIndex);
                this.setTurnState(8);
            }
            else if (cipher.get("name").equals("undo")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                Assert.check(((BackgammonGame)this.getWorld()).getGameState() == 4, "BackgammonController game State check faild.2");
                this.getWorld().undoMove();
                this.getSettings().setDirty(true);
            }
            else if (cipher.get("name").equals("double_offer")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                this.getViewState().showDialog("Doubling Offer", "Opponent offers to double the stakes, do you accept?  If you reject you will forfeit the game.", 3, 1, 42, -1);
            }
            else if (cipher.get("name").equals("double_accept")) {
                if (!cipher.get("v").equals("1")) {
                    return;
                }
                this.getViewState().closeDialog();
                this.getViewState().showDialog("Doubling Accepted", "Opponent has accepted your doubling challange.", 1, 2, 43, -1);
            }
            else if (cipher.get("name").equals("double_reject") && cipher.get("v").equals("1")) {
                this.getViewState().closeDialog();
                this.doubleRejected = true;
                this.getViewState().showDialog("Doubling Rejected", "Opponent has rejected your doubling challange.", 1, 2, 44, -1);
            }
        }
        catch (Exception ex2) {
            Log.error("Error on Controller Receive");
        }
    }
    
    protected final void updateScore() {
        super.updateScore();
        switch (this.getSettings().getState()) {
            case 0: {
                final Score score = (Score)this.getSettings().getScore();
                switch (this.getSettings().getMode()) {
                    case 2: {
                        if (this.getWorld().isGameOver()) {
                            final int n2 = (this.getWorld().getWinner() == ((GameModel)this.getSettings()).getLocalSeat()) ? 1 : -1;
                            final int rating = score.getRating();
                            final int opponentRating = this.getWorld().getState(1 - ((GameModel)this.getSettings()).getLocalSeat()).getRating();
                            score.setBalance(score.getBalance() + ((GameModel)this.getSettings()).getStake() * n2);
                            score.setRating(calculatePosition(rating, opponentRating, n2));
                        }
                        break;
                    }
                }
                return;
            }

            case 3: {
                if (this.getSettings().getMode() == 2 && ((GameModel)this.getSettings()).getLocalSeat() == 0 && this.getWorld().isGameOver()) {
                    int n = ((GameModel)this.getSettings()).getStake();
                    if (((BackgammonGame)this.getWorld()).isDoubled()) {
                        n *= 2;
                    }
                    final Vector vector;
                    if (this.getWorld().getWinner() == 0) {
                        (vector = new Vector()).addElement(new Integer(n));
                        vector.addElement(new Integer(-n));
                    }
                    else {
                        (vector = new Vector()).addElement(new Integer(-n));
                        vector.addElement(new Integer(n));
                    }
                    this.getConnection().sendScores(vector);
                    this.getWorld().getWinner();
                    this.getWorld().getState(((GameModel)this.getSettings()).getLocalSeat());
                    this.getWorld().getState(1 - ((GameModel)this.getSettings()).getLocalSeat());
                }
                break;
            }

            default: {
                break;
            }
        }
    }
    
    private void setGameState(final int n) {
        ((BackgammonGame)this.getWorld()).setGameState(n);
        this.getSettings().setDirty(true);
        switch (n) {
            case 0: {
                return;
            }
            case 1: {
                if (((GameModel)this.getSettings()).getLocalSeat() == 0) {
                    this.seed = (int)TimeUtil.now();
                    this.sendPregame(this.seed);
                    ((BackgammonGame)this.getWorld()).setSeed(this.seed);
                    this.setGameState(2);
                    return;
                }
                break;
            }
            case 2: {
                this.setRollState(2);
                return;
            }
            case 3: {
                this.getPanel().showDiceResult();
                this.inviteTimer.startTimer(3000L, false);
                return;
            }
            case 4: {
                if (((GameModel)this.getSettings()).getLocalSeat() == ((BackgammonGame)this.getWorld()).getCurrentPlayer()) {
                    this.setTurnState(2);
                    return;
                }
                this.setTurnState(1);
                return;
            }
            case 5: {
                this.endTurnCheck(true);
                break;
            }
        }
    }
    
    private void setTurnState(final int n) {
        ((BackgammonGame)this.getWorld()).setTurnState(n);
        this.getSettings().setDirty(true);
        switch (n) {
            case 1: {
                this.getGame().setOpeningRoll(false);
                SoundPlayer.play("DicesRoll");
                this.getPanel().startDiceAnimation();
                this.inviteTimer.start(2000L);
                return;
            }
            case 2: {
                this.inviteTimer.startTimer(1500L, false);
                return;
            }
            case 4: {
                this.getPanel().showMoveTargets();
                return;
            }
            case 5: {
                this.inviteTimer.startTimer(2000L, false);
                return;
            }
            case 6: {
                this.inviteTimer.startTimer(2000L, false);
                return;
            }
            case 9: {
                if (((BackgammonGame)this.getWorld()).getCurrentPlayerState().getControllerType() == 2 || ((BackgammonGame)this.getWorld()).getCurrentPlayerState().getControllerType() == 3) {
                    this.inviteTimer.startTimer(300L, false);
                    return;
                }
                break;
            }
            case 10: {
                ((BackgammonGame)this.getWorld()).setLevel(this.getSettings().getGameOptions().getLevel());
                ((BackgammonGame)this.getWorld()).computeAiMoves();
                if (0 == ((BackgammonGame)this.getWorld()).getAiMoves().size()) {
                    this.setTurnState(6);
                    return;
                }
                ((BackgammonGame)this.getWorld()).getAiMoves().setIndex(0);
                this.playAiMove();
            }
        }
    }
    
    private void setRollState(final int n) {
        ((BackgammonGame)this.getWorld()).setRollState(n);
        this.getSettings().setDirty(true);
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
    
    private void onDiceRolled() {
        if (3 == ((BackgammonGame)this.getWorld()).getCurrentPlayerState().getControllerType()) {
            this.setTurnState(7);
            return;
        }
        if (((BackgammonGame)this.getWorld()).hasNoMoves()) {
            this.setTurnState(6);
            return;
        }
        if (this.getSettings().isNetworkGame()) {
            ((BackgammonGame)this.getWorld()).setTimeLimit(30);
            this.timer.startTimer(1000L, false);
        }
        switch (((BackgammonGame)this.getWorld()).getCurrentPlayerState().getControllerType()) {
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
    
    private void resumeTurn() {
        switch (((BackgammonGame)this.getWorld()).getCurrentPlayerState().getControllerType()) {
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
        if (this.getSettings().isNetworkGame() && ((GameModel)this.getSettings()).getLocalSeat() == ((BackgammonGame)this.getWorld()).getCurrentPlayer()) {
            this.sendTurnFinished();
        }
        ((BackgammonGame)this.getWorld()).nextTurn();
        if (this.getWorld().isGameOver()) {
            this.endTurnCheck(false);
            if (this.getSettings().getState() == 3 && ((GameModel)this.getSettings()).isWaitingForServer()) {
                b = false;
                this.pendingTurnEnd = true;
            }
            if (b) {
                this.finishGame();
            }
            return;
        }
        if (this.getSettings().getState() == 2 || this.getSettings().getState() == 1) {
            ((GameModel)this.getSettings()).setActiveSeat(1 - ((GameModel)this.getSettings()).getLocalSeat());
        }
        this.setTurnState(2);
    }
    
    private void sendPregame(final int i) {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "pregame");
        cipher.put("v", "1");
        cipher.put("seed", "" + i);
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendMove(final Move move) {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "move");
        cipher.put("v", "1");
        cipher.put("from", "" + move.getFrom());
        cipher.put("dice_index", "" + move.getDiceIndex());
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendUndo() {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "undo");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendTurnFinished() {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "turn_finished");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendDoubleOffer() {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "double_offer");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendDoubleAccept() {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "double_accept");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void sendDoubleReject() {
        final Cipher cipher;
        (cipher = new Cipher()).put("name", "double_reject");
        cipher.put("v", "1");
        this.sendMessage(cipher.serialize(",", "="));
    }
    
    private void playAiMove() {
        final MoveHistory m = ((BackgammonGame)this.getWorld()).getAiMoves();
        if (m.getIndex() < m.size()) {
            final Move move = m.get(m.getIndex());
            m.setIndex(1 + m.getIndex());
            this.getWorld().addMove(move);
            this.getPanel().animateMove(move.getFrom(), move.getDiceIndex());
            this.setTurnState(8);
            return;
        }
        this.setTurnState(9);
    }
    
    private BackgammonPanel getPanel() {
        return (BackgammonPanel)this.getActivePanel();
    }
    
    private BackgammonGame getGame() {
        return (BackgammonGame)this.getSettings().getCurrentGame();
    }
    
    // New rating after a game: moves by at least 2 towards the result, never more than 41 from the old rating.
    private static int calculatePosition(final int n, int n2, final int n3) {
        int n4;
        int n5 = n4 = n + n3 * 21 + (n2 - n) / 25;
        if (1 == n3) {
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
    
    private void finishTurn() {
        boolean b = true;
        this.endTurnCheck(false);
        if (this.getSettings().getState() == 3 && ((GameModel)this.getSettings()).isWaitingForServer()) {
            b = false;
            this.pendingTurnEnd = true;
        }
        if (b) {
            this.finishGame();
        }
    }
    
    public final String getGameName() {
        return "Backgammon";
    }
    
    protected final void onReady() {
        super.onReady();
        if (this.inviteTimer.isExpired() && this.getSettings().hasGame()) {
            long l = 0L;
            String s = null;

            switch (((BackgammonGame)this.getWorld()).getGameState()) {
                case 4: {
                    switch (((BackgammonGame)this.getWorld()).getTurnState()) {
                        case 1: {
                            this.getPanel().showDiceResult();
                            this.onDiceRolled();
                            return;
                        }
                        case 2: {
                            this.setTurnState(1);
                            return;
                        }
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
                    switch (((BackgammonGame)this.getWorld()).getRollState()) {
                        case 2: {
                            ((BackgammonGame)this.getWorld()).setOpeningRoll(true);
                            if (((BackgammonGame)this.getWorld()).getDice().isDouble()) {
                                this.setRollState(3);
                                return;
                            }
                            final boolean firstDieHigher = ((BackgammonGame)this.getWorld()).getDice().getValue(0) > ((BackgammonGame)this.getWorld()).getDice().getValue(1);
                            ((BackgammonGame)this.getWorld()).setStartingPlayer(firstDieHigher ? 0 : 1);
                            if (this.getSettings().getState() == 2 || this.getSettings().getState() == 1) {
                                ((GameModel)this.getSettings()).setActiveSeat(((BackgammonGame)this.getWorld()).getCurrentPlayer());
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

            Assert.checkValue(l, s);
        }
    }
    
    protected final boolean isDemoMode() {
        if (!this.getSettings().hasGame()) {
            return super.isDemoMode();
        }
        return super.isDemoMode() || ((BackgammonGame)this.getSettings().getCurrentGame()).getTurnState() == 8 || this.doubleRejected;
    }
    
    protected final void addInviteFields(final Cipher cipher) {
        super.addInviteFields(cipher);
        if (((BackgammonModel)this.getSettings()).isDoublingEnabled()) {
            cipher.put("doubling", "1");
            return;
        }
        cipher.put("doubling", "0");
    }
    
    protected final void readInviteFields(final Cipher cipher) {
        super.readInviteFields(cipher);
        cipher.put("doubling", ((BackgammonModel)this.getSettings()).isDoublingEnabled() ? "1" : "0");
    }
    
    protected final void handleEvent(final Cipher cipher) {
        super.handleEvent(cipher);
        cipher.get("doubling").equals("1");
    }
    
    protected final void handleInviteMessage(final String s) {
        super.handleInviteMessage(s);
        final Vector<String> fields;
        final int count = ValueUtil.parseInt((fields = StringUtil.split(s, ',')).elementAt(1));

        // Each player entry is: id, name, extra info
        int n = 2;
        for (int i = 0; i < count && n + 2 < fields.size(); ++i) {
            final int playerId = ValueUtil.parseInt(fields.elementAt(n++));
            GameHost.getSession().dispatch(new Packet(6, playerId));
            final String name = fields.elementAt(n++);
            if (GameHost.getSession().getUserName().toLowerCase().equals(name.toLowerCase())) {
                this.getConnection().getAccount().setPlayerId(playerId);
                GameHost.getSession().dispatch(new Packet(5, playerId));
            }
            GameHost.getSession().dispatch(new Packet(8, playerId, name));
            final String s2 = fields.elementAt(n++);
            GameHost.getSession().dispatch(new Packet(9, playerId, s2));
        }
    }
}
