package com.landevel.client.sudoku2.controller;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.controller.Mc4GameController;
import com.landevel.client.framework.mc4framework.model.AccountProfile;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileDetailsPanel;
import com.landevel.client.framework.model.GameSessionModel;
import com.landevel.client.framework.model.ServerSettings;
import com.landevel.client.framework.network.NetEvent;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.TextUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.PanelFactory;
import com.landevel.client.framework.view.ResourceTable;
import com.landevel.client.framework.view.ScreenManager;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.MoveValue;
import com.landevel.client.sudoku2.model.NamedValue;
import com.landevel.client.sudoku2.model.Setting;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.model.SudokuStatsModel;
import com.landevel.client.sudoku2.view.ImageResources;
import com.landevel.client.sudoku2.view.LayoutDefaults;
import com.landevel.client.sudoku2.view.SudokuColorTable;
import com.landevel.client.sudoku2.view.SudokuDimensionTable;
import com.landevel.client.sudoku2.view.SudokuLayoutTable;
import com.landevel.client.sudoku2.view.SudokuPanelFactory;
import com.landevel.client.sudoku2.view.SudokuPositionTable;
import com.landevel.client.sudoku2.view.SudokuSettingsLoader;
import com.landevel.client.sudoku2.view.SudokuSoundTable;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.OptionsPanel;
import com.landevel.client.sudoku2.view.panels.ProfileStatsPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

import java.util.Vector;

public final class Sudoku2Controller extends Mc4GameController {
    private boolean savePending;
    protected Timer delayTimer = new Timer();

    public Sudoku2Controller() {
        this.savePending = false;
    }

    public final void update() {
        ResourceTable resourceTable = Game.getScreenManager();
        if (Game.getInstance().getScreenSize().equals("480x480")) {
            ImageResources.loadImages( resourceTable.loader, resourceTable.bitmaps);
            LayoutDefaults.loadInto( resourceTable.constants);
            SudokuPositionTable.loadPositions( resourceTable.points);
            SudokuLayoutTable.loadLayouts( resourceTable.rects);
            SudokuDimensionTable.loadDimensions( resourceTable.sizes);
        }
        SudokuColorTable.loadColors( resourceTable.colors);
        SudokuSoundTable.loadSounds( resourceTable.loader, resourceTable.sounds);
        SudokuSettingsLoader.loadSettings( resourceTable.strings);
    }

    public final void processPendingEvents() {
        super.processPendingEvents();
        SudokuGameConfig sudokuGameModel =  (SudokuGameConfig) getGameModel();
        SudokuGameModel activeDataModel = (SudokuGameModel) getPlayerData();
        switch (getGameModel().getAccountState())
        {
            case 0:
                activeDataModel.setCol((int) -1);
                activeDataModel.setRow((int) -1);
                if (getGameModel().getGameType() == (byte) 1)
                {
                    AccountProfile settings = (AccountProfile) sudokuGameModel.getActiveUserProfile();
                    IntRange range = sudokuGameModel.getLink((int) settings.getScore2());
                    activeDataModel.setLevel(((NamedValue) sudokuGameModel.getEntry((int) range.min)).value2);
                    int hintCount = range.max;
                    if (range.max != -1)
                    {
                        // The limit shrinks to four fifths once per completed count of the profile.
                        for (int step = 0; step < settings.getCompletedCount(); step++)
                        {
                            hintCount = hintCount * 4 / 5;
                        }
                    }
                    activeDataModel.setHintCount(hintCount);
                    return;
                }
                GameSettings gameSettings = (GameSettings) ((SudokuGameConfig) getGameModel()).getSettings();
                Setting setting = gameSettings.getSelection();
                switch ((int) setting.mode)
                {
                    case 0:
                        activeDataModel.setLevel((int) setting.level);
                        break;
                    case 1:
                        activeDataModel.loadBoard(setting.text);
                        break;
                    case 2:
                        activeDataModel.setLevel((int) 5);
                        break;
                    default:
                        Assert.assertTrue((boolean) false, "Assert Error: Sudoku2Controller line 120");
                        break;
                }
                activeDataModel.setHintCount((int) -1);
                break;
            case 3:
                activeDataModel.setCol((int) 3);
                activeDataModel.setRow((int) 0);
                activeDataModel.setHintCount((int) -1);
                break;
            default:
                break;
        }
    }

    public final boolean isDemo()
    {
        return (!getGameModel().hasGame()) ? false : getSudokuModel().stage != (int) 14;
    }

    public final GameSessionModel createModel() {
        return new SudokuGameConfig();
    }

    public final PanelFactory createViewState() {
        return new SudokuPanelFactory();
    }

    public final String getGameName() {
        return "default";
    }

    public final String getVersion() {
        return "1.0,2.0";
    }

    public final String getBuildVersion() {
        return "02.01";
    }

    public final  void handleEvent(ViewEvent oEvent){
        switch (oEvent.getCode())
        {
            case  115:
                int profileIndex = getMultiplayerPanel().initDefaults();
                getViewManager().replaceScreen((int) 29, (boolean) false);
                ((ProfileStatsPanel) getViewManager().getTopScreen()).setDifficulty((int) profileIndex);
                getViewManager().activateTop();
                return;
            case 148:
                getPlayerData().reset();
                for (int unitIndex = (int)0; unitIndex < getPlayerData().getUnitCount(); unitIndex++)
                {
                    (getPlayerData().getUnit((int) unitIndex)).setScore((int) 0);
                }
                ((GameListModel) getGameModel()).captureVersion();
                setGameState((int) 18);
                return;
            case 149:
                getViewManager().resetTopScreen();
                if (getSudokuModel().clearUndoneMoves())
                {
                    int[] results = new int[]{
                            (int) 0 };
                    int[] colValues = new int[]{
                            (int) 0 };
                    int[] nextnums = new int[]{
                            (int) 0 };
                    int moveStatus = getSudokuModel().evaluate(results, colValues, nextnums);
                    if (moveStatus == (int) 0)
                    {
                        getBoardPanel().setBoardCell(results[0], colValues[0], nextnums[0]);
                        return;
                    }
                    if (moveStatus == (int) -1)
                    {
                        getViewManager().showDialog("Hint", "Controller_MBHintCantSolve", (int) 1, (int) 0);
                        return;
                    }
                    if (moveStatus != (int) -2)
                    {
                        return;
                    }
                    else
                    {
                        getViewManager().showDialog("Hint", "Controller_MBHintTooComplex", (int) 1, (int) 0);
                        return;
                    }
                }
                else
                {
                    getViewManager().showDialog("Hint", "Controller_MBHintIllegal", (int) 1, (int) 0);
                    return;
                }

            case 162:
                SudokuGameConfig playerData = (SudokuGameConfig) Game.getGameModel();
                ((SudokuStatsModel) playerData.getActiveUserProfile()).resetStats();
                saveOptions();
                getNumberPanel().initDefaults();
                return;
            case 135:
                OptionsPanel optionSelect = (OptionsPanel) getViewManager().getTopScreen();
                if (getGameModel().getAccountState() != (int) 3)
                {
                    if (getSudokuModel().stage != (int) 16)
                    {
                        ((GameSettings) getGameModel().getSettings()).setSoundEnabled2((boolean) optionSelect.initDefaults());
                    }
                    ((GameSettings) getGameModel().getSettings()).setPaused((boolean) optionSelect.isAutoPencilMarks());
                }

                ((GameSettings) getGameModel().getSettings()).setHintsEnabled((boolean) optionSelect.isShowCursor());
                break;
            case 123:
                getViewManager().resetTopScreen();
                getViewManager().destroyAll();
                if (getSudokuModel().clearUndoneMoves())
                {
                    int gameStatus = getSudokuModel().nextEntry();
                    if (gameStatus == 0)
                    {
                        getGameModel().setEnabled(true);
                        setGameState((int) 19);
                        return;
                    }
                    ScreenManager view;
                    String result;
                    String solveResult;
                    if (gameStatus == -1)
                    {
                        result = "Solve";
                        solveResult = "Controller_MBSolveNoSolutionText";
                    }
                    else
                    {
                        if (gameStatus != -2)
                        {
                            return;
                        }
                        else
                        {
                            result = "Solve";
                            solveResult = "Controller_MBSolveTooComplexText";
                        }
                    }
                    view = getViewManager();
                    view.showDialog(result, solveResult, (int) 1, (int) 0);
                    return;
                }
                else
                {
                    getViewManager().showDialog("Solve", "Controller_MBSolveIllegalText", (int) 1, (int) 0);
                    return;
                }
            case 147:
                getViewManager().resetTopScreen();
                getSudokuModel().undo();
                getGameModel().setEnabled(true);
                return;
            case 122:
                getViewManager().resetTopScreen();
                getSudokuModel().resetSelection();
                getPlayerData().resetTimer();
                getGameModel().setEnabled(true);
                getBoardPanel().refreshTimers();
                return;
            case 157:
                setGameState((int) 21);
                saveGame2();
                return;
            case 169:
                GameCreationPanel puzzlePanel = getPuzzlePanel();
                ((GameSettings) (((SudokuGameConfig) getGameModel()).getSettings())).select(puzzlePanel.initDefaults(), puzzlePanel.getDifficulty(), puzzlePanel.getBoardCode());
                if (getGameModel().getAccountState() != 3 || Game.getGameModel().getGameType() == 3) {
                    processPendingEvents();
                    showWaitingScreen();
                } else {
                    String strtitle = Game.getScreenManager().getString(new String[]{"DifficultyBeginner", "DifficultyEasy", "DifficultyMedium", "DifficultyHard", "DifficultyVeryHard"}[puzzlePanel.getDifficulty()]);
                    if (createNetworkGame((int) 1, (int) 0, (boolean) isInitialized(), new StringBuffer().append("1,").append(strtitle).append(",").append("0").toString())) {
                        if (isInitialized()) {
                            getNetworkManager().setState((int) 4);
                        }
                        getViewManager().showScreen(isInitialized() ? (int) 28 : (int) 21);
                    }
                }
                return;
            case  152:
                if (!getBoardPanel().initDefaults())
                {
                    if (((SudokuGamePanel) getWaitPanel()).isPencilPlayer() )
                    {
                        Point selectedCell = ((SudokuGamePanel) getWaitPanel()).getSelectedCell();
                        int col = selectedCell.getX();
                        int row = selectedCell.getY();
                        int val = oEvent.getArg();
                        getSudokuModel().setCell((int) col, (int) row, (int) val, (boolean) !this.getSudokuModel().board.hasPencilMark(
                                (int) col, (int) row,  val));
                        getGameModel().setEnabled((boolean) true);
                    }
                    else
                    {
                        placeNumber((int)oEvent.getArg());
                    }
                }
                break;
            case 160:
                int index = getStatusPanel().getDifficulty();
                getViewManager().replaceScreen((int) 24, (boolean) false);
                ((ProfileDetailsPanel) getViewManager().getTopScreen()).setProfileIndex((int) index);
                getViewManager().activateTop();
                return;
            case 170:
                if (getGameModel().isSubscribed())
                {
                    getViewManager().showScreen((int)21);
                    return;
                }
                getViewManager().showScreen((int)14);
                return;
            case 150:
                if (!getSudokuModel().clearUndoneMoves())
                {
                    getViewManager().showDialog("Warning", "Controller_MBCantfinalructIllegal", (int) 1, (int)0);
                    return;
                }
                getSudokuModel().redo();
                getSudokuModel().resetTimer();
                setGameState((int) 18);
                return;
            case 151:
                SudokuGameConfig gameModel = (SudokuGameConfig) getGameModel();
                SudokuGameModel activeDataModel = (SudokuGameModel) getPlayerData();
                if (activeDataModel.isTimerRunning())
                {
                    activeDataModel.pauseTimer();
                    getBoardPanel().refreshTimers();
                    if (getGameModel().getAccountState() == 3 && Game.getGameModel().getGameType() !=3) {
                        sendPauseGame((boolean) false);
                    }
                }
                else if (activeDataModel.getCol() > 0 || activeDataModel.getCol() == -1)
                {
                    if (activeDataModel.getCol() != -1)
                    {
                        activeDataModel.setCol(activeDataModel.getCol() - 1);
                    }
                    activeDataModel.startTimer();
                    getBoardPanel().showPaused();
                    if (gameModel.getAccountState() == 3 && gameModel.getGameType() !=3) {
                        sendPauseGame((boolean) true);
                    }
                }
                gameModel.setEnabled((boolean)true);
                return;
            case  112:
                AccountProfile accountProfile = (AccountProfile) getGameModel().getUserProfile(oEvent.getArg());
                accountProfile.clearChoice();
                accountProfile.selectChoice(0);
                break;
            default:
                break;
        }
        super.handleEvent(oEvent);
    }

    public final void handleCommand(int command, int subId)
    {
        super.handleCommand((int) command, (int) subId);
    }

    public final void onPlayerNameChanged(int player, String name)
    {
        super.onPlayerNameChanged((int) player, (String) name);
        showWaitingScreen();
    }

    public final void onReset2()
    {
        super.onReset2();
        if (this.savePending)
        {
            this.savePending = false;
            getViewManager().resetTopScreen();
            advanceTurn();
        }
    }

    public final void setPlayerJoined(int player)
    {
        super.setPlayerJoined((int) player);
    }

    public final void onPlayerMessage(String msg)
    {
        int i = 0;
        Vector vector = StringUtil.split(msg, ',');
        // A started game carries two extra fields before the user count.
        boolean started = (boolean)((String) vector.elementAt(0)).startsWith("started");
        if (started )
        {
            i++;
            i++;
        }
        i++;
        if (i >= vector.size())
        {
            return;
        }
        int numusers = TextUtil.parseIntSafe((String)vector.elementAt(i));
        for (int j = 0; j < numusers && i + 4 < vector.size(); j++)
        {
            i++;
            int userId = TextUtil.parseIntSafe((String)vector.elementAt(i));
            Game.getNetworkManager().postEvent(new NetEvent(6, (int) userId));
            i++;
            String user = (String)vector.elementAt(i);
            if ((Game.getNetworkManager().getLoginName().toLowerCase()).equals((String) user.toLowerCase()))
            {
                getNetworkManager().getLocalPlayer().setId((int) userId);
                Game.getNetworkManager().postEvent(new NetEvent(5, (int) userId));
            }
            Game.getNetworkManager().postEvent(new NetEvent(8, (int) userId, (String) user));
            i++;
            String message = (String)vector.elementAt(i);
            Game.getNetworkManager().postEvent(new NetEvent(9, (int) userId, message));
            i++;
            message = (String)vector.elementAt(i);
            Game.getNetworkManager().postEvent(new NetEvent(10, (int) userId, message));
            i++;
        }
    }

    public final void onDisconnect()
    {
        super.onDisconnect();
        if (((int)((GameListModel) getGameModel()).getPlayerId()) != (int)0)
        {
            return;
        }
        DataBuffer outputPacket = new DataBuffer();
        outputPacket.configure((boolean)false, (int)0);
        ((SudokuGameModel) getPlayerData()).write((DataBuffer) outputPacket);
        getNetworkManager().sendGameData(new String(outputPacket.getData()));
    }

    public final void refreshTurn() {
        super.refreshTurn();
        if (getGameModel().getAccountState() != 3 || Game.getGameModel().getGameType() == 3) {
            setSuppressed((boolean)false);
            if (getSudokuModel().board.getLevel() == (int)5) {
                setGameState((int) 16);
            } else {
                setGameState((int) 18);
            }
        } else {
            savePending = false;
            getBoardPanel().showWaiting();
            setGameState((int) 15);
        }
    }
    public final void onResume() {
        super.onResume();
        switch (getSudokuModel().stage) {
            case 17:
            case 19:
            case 20: {
                setGameState((int) getSudokuModel().stage);
                break;
            }
            case 18: {
                if (getPlayerData().isTimerRunning()) {
                    getBoardPanel().showPaused();
                    break;
                } else {
                    break;
                }
            }
        }
    }
    public final void onGameStatus(String message)
    {
        super.onGameStatus((String) message);
        Vector vector = StringUtil.split(message, ",");

        if (((String)vector.elementAt(0)).equals("PreGame")) {
            Assert.assertTrue((getSudokuModel().stage == (int)15), (String)"Sudoku2Controller.OnReceive, bad game state on pregame message");
            if (vector.size() < 2) {
                return;
            }

            String grid = (String)vector.elementAt(1);

            getSudokuModel().loadBoard((String) grid);
            getSudokuModel().clearMoves();
            setGameState((int)17);
        } else {
            if (((String)vector.elementAt(0)).equals("PauseGame"))
            {
                if (vector.size() < 2) {
                    return;
                }
                if (TextUtil.parseIntSafe((String)vector.elementAt(1)) == (int)1)
                {
                    getPlayerData().startTimer();
                    getBoardPanel().showPaused();
                }
                else {
                    getPlayerData().pauseTimer();
                    getBoardPanel().refreshTimers();
                }
                getGameModel().setEnabled((boolean)true);
            } else {
                if (((String)vector.elementAt(0)).equals("Move"))
                {
                    if (vector.size() < 4) {
                        return;
                    }
                    MoveValue move = new MoveValue();
                    move.setPlayerId(TextUtil.parseIntSafe((String)vector.elementAt(1)));
                    move.setIndex(TextUtil.parseIntSafe((String)vector.elementAt(2)));
                    move.setValue(TextUtil.parseIntSafe((String)vector.elementAt(3)));
                    getSudokuModel().applyMove(move);
                    getSudokuModel().getUnit(move.getUnitIndex()).addScore((int)3);
                    getBoardPanel().showScoreDelta(move.getUnitIndex(), (int)3);
                    ScreenManager.playSound("SelectCorrect");
                    if (getSudokuModel().canUndo() )
                    {
                        setGameState((int)19);
                    }
                    getGameModel().enable();
                } else {
                    if (((String)vector.elementAt(0)).equals("BadMove"))
                    {
                        if (vector.size() < 2) {
                            return;
                        }
                        int playerIndex = TextUtil.parseIntSafe((String)vector.elementAt(1));
                        getSudokuModel().getUnit(playerIndex).addPenalty((int)1);
                        ScreenManager.playSound("SelectIncorrect");
                        getBoardPanel().showScoreDelta(playerIndex, (int) -1);
                        getGameModel().enable();
                    }
                }
            }
        }
        return;
    }
    private void sendPreGame(String s)
    {
        sendChat("PreGame,"+ s);
    }
    private void sendMove(MoveValue move)
    {
        String sMove = "Move,"+ (int) getPlayerId() +","+ (int) move.getIndex() +","+ (int) move.getValue();
        sendChat((String) sMove);
    }
    private void getDefaultSlot()
    {
        sendChat("BadMove,"+ (int) getPlayerId());
    }
    private void sendPauseGame(boolean pause){
            sendChat("PauseGame," + (pause ? 1 : 0));
    }
    public final String getAppId()
    {
        return "Sudoku2";
    }

    public final void onStart()
    {
        super.onStart();
        if (getGameModel().hasGame())
        {
            if (delayTimer.poll())
            {
                switch (getSudokuModel().stage)
                {
                    case 17:
                        getBoardPanel().refreshTurn();
                        setGameState((int)18);
                        break;
                    default:
                        break;
                }
            }
            if (getSudokuModel().stage == (int)18)
            {
                SudokuGameConfig gameModel = (SudokuGameConfig) Game.getGameModel();
                if (gameModel.getAccountState() == (int)0 && gameModel.getGameType() == (byte)1)
                {
                    int hintCount = getSudokuModel().getHintCount();
                    if (-1 != hintCount && getPlayerData().getElapsedSeconds() > hintCount)
                    {
                        setSuppressed((boolean)true);
                        setGameState((int)20);
                    }
                }
            }
        }
    }

    private void setGameState(int newState) {
        getSudokuModel().stage = newState;
        getGameModel().setEnabled((boolean) true);
        switch (newState)
        {
            case 14:
                break;
            case 15:
                // Player 0 builds the board and sends it to the other players.
                if (((int)((GameListModel) getGameModel()).getPlayerId()) == 0) {
                    SudokuGameConfig gameConfig = (SudokuGameConfig) getGameModel();
                    SudokuGameModel game = (SudokuGameModel) gameConfig.getGame();
                    GameSettings gameSettings = (GameSettings) gameConfig.getSettings();
                    game.setLevel((int) gameSettings.getSelection().level);
                    game.clearMoves();
                    sendPreGame(game.board.toBoardString());
                    setGameState((int) 17);
                }
                break;
            case 16:
                getViewManager().showDialog("Controller_MBCustomBoardStartCaption", "Controller_MBCustomBoardStartText", (int) 1, (int) 0);
                break;
            case 17:
                delayTimer.start((long) 3000);
                break;
            case 18:
                break;
            case 20:
                getPlayerData().startTimer();
                getBoardPanel().onTimeout();
                break;
            case 19:
                getPlayerData().startTimer();
                getBoardPanel().onMultiplayerWait();
                break;
            case 21:
                break;
            default:
                Assert.assertTrue((boolean) false, "Assert Error: Sudoku2Controller line 776");
                break;
        }
    }
    public final void advanceRound()
    {
        super.advanceRound();
        if (getGameModel().getAccountState() == 0)
        {
            SudokuStatsModel stats = (SudokuStatsModel) getGameModel().getActiveUserProfile();
            SudokuGameModel config = (SudokuGameModel) getGameModel().getGame();
            if (getPlayerData().isFinished() && getPlayerData().getMaxMoves() == ((GameListModel) getGameModel()).getPlayerId())
            {
                switch (getGameModel().getGameType())
                {
                    case 0:
                        if (config.isChanged())
                        {
                            stats.recordStat(config.board.getLevel(), config.getElapsedSeconds(), config.getMoveCount(), config.getCheckCount());
                        }
                        break;
                    default:
                        break;
                }
            }
            ((GameListModel) getGameModel()).captureVersion();
        }
    }

    public final void checkPendingDialog()
    {
        SudokuGameConfig gameModel = (SudokuGameConfig) getGameModel();
        SudokuGameModel config = (SudokuGameModel) gameModel.getGame();
        if (gameModel.getAccountState() == 0 && gameModel.getGameType() == 0 && !config.isChanged())
        {
            if (getViewManager().findScreen(13) != null)
            {
                getViewManager().clearScreens();
            }
            getViewManager().showScreen(22);
        }
        else
        {
            super.checkPendingDialog();
        }
    }

    public final boolean needsNetwork()
    {
        return !getGameModel().hasGame() ?
                super.needsNetwork() :
                super.needsNetwork();
    }

    private void saveGame2() {
        boolean withServerRequest = (boolean) true;
        prepareExit((boolean)false);
        if (Game.getGameModel().getGameType() == 3) {
            getViewManager().showDialog("MsgBox_Controller_SavingUserDataCaption", "MsgBox_Controller_SavingUserDataText", (int)0, (int)0);
            getViewManager().destroyAll();
            getNetworkManager().getScoreService().submitScore(getGameName(), (int)3, (String)(((SudokuGameModel)this.getPlayerData()).getElapsedSeconds() + ""));
            getViewManager().resetTopScreen();
        } else if (this.getGameModel().getAccountState() == 3) {
            getViewManager().showDialog("MsgBox_Controller_SavingUserDataCaption", "MsgBox_Controller_SavingUserDataText", (int)0, (int)0);
            this.savePending = true;
            Vector vector = new Vector();
            for (int i = 0; i < this.getPlayerData().getPlayerCount(); ++i) {
                vector.addElement(new Integer((int)0));
            }
            getNetworkManager().sendScores(vector);
            getNetworkManager().finishGame();
            withServerRequest = (boolean)false;
        }
        if (withServerRequest) {
            advanceTurn();
        }
    }

    private void placeNumber(int nextNumber)
    {
        SudokuGameModel gameModel = (SudokuGameModel) Game.getGameModel().getGame();
        if (gameModel.board.isFixed((int) (getBoardPanel().getSelectedCell().getX()), (int) (getBoardPanel().getSelectedCell().getY())))
        {
            getBoardPanel().showMessage((int) 1000, Game.getScreenManager().getString("Game_CantChangeSolid"));
            return;
        }

        SudokuGameConfig sudokuGameModel = (SudokuGameConfig) this.getGameModel();
        Point selectedCell = getBoardPanel().getSelectedCell();
        int gindex = (int) ((selectedCell.getY()) * 9 + selectedCell.getX());
        if (getGameModel().getAccountState() == 3)
        {
            if (getSudokuModel().hasValueAt((int) gindex, (int) nextNumber))
            {
                MoveValue move = new MoveValue((int) (sudokuGameModel.getPlayerId()), (int) gindex, (int) nextNumber);
                getPlayerData().applyMove((MoveValue) move);
                (getPlayerData().getUnit((int) (move.getUnitIndex()))).addScore((int) 3);
                getBoardPanel().showScoreDelta((int) (getPlayerId()), (int) 3);
                sendMove((MoveValue) move);
                ScreenManager.playSound("SelectCorrect");
                if ((getSudokuModel()).canUndo())
                {
                    setGameState((int) 19);
                }
            }
            else
            {
                (getPlayerData().getUnit((int) getPlayerId())).addPenalty((int) 1);
                getBoardPanel().showScoreDelta((int) (getPlayerId()), (int) -1);
                ScreenManager.playSound("SelectIncorrect");
                getDefaultSlot();
            }

        }
        else
        {
            MoveValue move = new MoveValue((int) (sudokuGameModel.getPlayerId()), (int) gindex, (int) nextNumber);
            getSudokuModel().applyMove((MoveValue) move);
            ScreenManager.playSound((nextNumber == (int) 0) ? "Remove" : "SelectCorrect");
            if (getSudokuModel().canUndo() )
            {
                setGameState((int) 19);
            }
        }
        sudokuGameModel.setEnabled((boolean) true);
    }
    public final boolean isLevelAvailable(String s) {
        if (1 == TextUtil.parseIntSafe((String) getCsvField((String) s, (int) 0))) {
            Assert.assertTrue((boolean) false, "Assert Error: Sudoku2Controller line 944");
        } else {
            getViewManager().showDialog("Controller_MBWrongLevelVersionCaption", "Controller_MBWrongLevelVersionText", (int) 1, (int) 2);
        }
        return (boolean) false;
    }
    private static String getCsvField(String s, int delimPos) {
        String field = "";
        int commaPos = s.indexOf((char) ',', (int) (delimPos + 1));
        if (-1 != commaPos) {
            field = s.substring((int) delimPos, (int) commaPos);
        } else if (delimPos < s.length()) {
            field = s.substring((int) delimPos);
        }
        return (String) field;
    }

    private int getPlayerId()
    {
        return ((int)((SudokuGameConfig) getGameModel()).getPlayerId());
    }

    private SudokuGamePanel getBoardPanel() {
        return (SudokuGamePanel) getWaitPanel();
    }

    private SudokuGameModel getSudokuModel() {
        return (SudokuGameModel) getGameModel().getGame();
    }

    private ProfileStatsPanel getNumberPanel() {
        ProfileStatsPanel ans = (ProfileStatsPanel) getViewManager().findScreen((int) 29);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1012");
        return (ProfileStatsPanel) ans;
    }

    private GameCreationPanel getPuzzlePanel() {
        GameCreationPanel ans = (GameCreationPanel) getViewManager().findScreen((int) 22);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1019");
        return (GameCreationPanel) ans;
    }

    private ProfileStatsPanel getStatusPanel() {
        ProfileStatsPanel ans = (ProfileStatsPanel) getViewManager().findScreen((int) 29);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1026");
        return ans;
    }

    private ProfileDetailsPanel getMultiplayerPanel() {
        ProfileDetailsPanel ans = (ProfileDetailsPanel) getViewManager().findScreen((int) 24);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1034");
        return ans;
    }

    @Override
    public void onReset() {
        ServerSettings serverSettings = getGameModel().getServerConfig();
        if (serverSettings.getLogBuffer().hasFlag( 4096)) {
            if (getGameModel().getActiveUserIndex() == -1) {
                getViewManager().queueEvent(new ViewEvent((int) 78));
            } else {
                getViewManager().queueEvent(new ViewEvent((int) 72));
            }
        } else if (serverSettings.getLogBuffer().hasFlag( 8192)) {
            login(serverSettings.getUserName(), serverSettings.getPassword());
        } else {
            AccountProfile accountProfile = (AccountProfile)getGameModel().getUserProfile((int) 0);
            accountProfile.setActive((boolean) true);
            accountProfile.setMode((int) ((GameListModel) Game.getGameModel()).getMode());
            accountProfile.setName("You");
            accountProfile.setStatus((int) 3);
            getGameModel().updateActiveUser();
            if (isCurrentSlotReady()) {
                getViewManager().showDialogFull("MsgBox_Controller_LoadSavedGameCaption", "MsgBox_Controller_LoadSavedGameText", (int) 3, (int) 1, (int) 3, (int) -1);
            } else {
                getViewManager().showScreen((int) 22);
            }
        }
    }
}
