/*
 * Drives the Sudoku client on top of Mc4GameController: it loads resources, turns view events into
 * model changes, and runs a stage machine kept in the Sudoku model's stage field and changed
 * through setGameState. Local play applies moves directly, while a networked game (settings state
 * 3 with mode other than 3) exchanges comma-separated chat messages (PreGame, Move, BadMove and
 * PauseGame) that onGameStatus parses in the same field order the send helpers write. At stage 15
 * player 0 builds and sends the board and moves itself to stage 17; the other players reach 17
 * when the PreGame message arrives. Stage 17 starts a delay timer that onReady polls before
 * entering stage 18. savePending links saveGame2 to onReset2, so a networked save finishes only
 * after the round resets.
 */
package com.landevel.client.sudoku2.controller;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.controller.Mc4GameController;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.view.panels.ProfileDetailsPanel;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.model.ServerConfig;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.tools.TextUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ControlFactory;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.MoveValue;
import com.landevel.client.sudoku2.model.NamedValue;
import com.landevel.client.sudoku2.model.Progress;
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
    /**
     * Set by saveGame2 once a networked save has sent its result; onReset2 consumes it to pop the
     * saving message and call advanceTurn, and refreshTurn clears it when a networked round
     * starts.
     */
    private boolean savePending;
    /**
     * Started with 3000 by setGameState on entering stage 17 and polled by onReady; a tick while
     * still at stage 17 moves the game to stage 18.
     */
    protected Timer delayTimer = new Timer();

    public Sudoku2Controller() {
        this.savePending = false;
    }

    /**
     * Fills the shared resource registry. The bitmap, constant, point, rect and size tables load
     * only when the game version is "480x480", while colours, sounds and setting strings load for
     * every version.
     */
    public final void update() {
        ResourceRegistry resourceTable = Game.getScreenManager();
        if (Game.getInstance().getVersion().equals("480x480")) {
            ImageResources.loadImages( resourceTable.owner, resourceTable.bitmaps);
            LayoutDefaults.loadInto( resourceTable.constants);
            SudokuPositionTable.loadPositions( resourceTable.points);
            SudokuLayoutTable.loadLayouts( resourceTable.rects);
            SudokuDimensionTable.loadDimensions( resourceTable.sizes);
        }
        SudokuColorTable.loadColors( resourceTable.colors);
        SudokuSoundTable.loadSounds( resourceTable.owner, resourceTable.sounds);
        SudokuSettingsLoader.loadSettings( resourceTable.strings);
    }

    /**
     * Prepares the world for a new game after the superclass runs. The settings state picks the
     * branch, and in state 0 the mode chooses between profile-driven progression and the options
     * selection. The hint count set here is what onReady later compares with elapsed seconds, with
     * -1 meaning no limit.
     */
    public final void processPendingEvents() {
        super.processPendingEvents();
        SudokuGameConfig sudokuGameModel =  (SudokuGameConfig) getSettings();
        SudokuGameModel activeDataModel = (SudokuGameModel) getWorld();
        switch (getSettings().getState())
        {
            case 0:
                // The column value is what event 151 reads as its pause allowance; -1 there allows
                // pausing without any count.
                activeDataModel.setCol((int) -1);
                activeDataModel.setRow((int) -1);
                if (getSettings().getMode() == (byte) 1)
                {
                    SudokuStatsModel settings = (SudokuStatsModel) sudokuGameModel.getActiveProfile();
                    // The profile's second score selects a range: its min indexes the entry whose
                    // value2 becomes the level, and its max is the base for the hint count.
                    IntRange range = sudokuGameModel.getLink((int) settings.getScore2());
                    activeDataModel.setLevel(((NamedValue) sudokuGameModel.getEntry((int) range.min)).value2);
                    int hintCount = range.max;
                    if (range.max != -1)
                    {
                        // The limit shrinks to four fifths once per completed count of the profile.
                        for (int step = 0; step < settings.getSeed(); step++)
                        {
                            // Integer division rounds down at each step, so a base of 600 with a
                            // seed of 2 becomes 480 and then 384; a max of -1 skips the loop and
                            // stays -1.
                            hintCount = hintCount * 4 / 5;
                        }
                    }
                    activeDataModel.setHintCount(hintCount);
                    // Returns early so the -1 written below for the other modes does not replace
                    // the computed count.
                    return;
                }
                GameSettings gameSettings = (GameSettings) getSettings().getOptions();
                Setting setting = gameSettings.getSelection();
                // Setting mode 0 takes a level number, mode 1 loads a board from the setting's
                // text, and mode 2 uses level 5; any other mode trips the assertion.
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
                // In state 3 the column starts at 3, so event 151 allows three pauses: 3 to 2, 2
                // to 1 and 1 to 0, after which neither of its branches pauses.
                activeDataModel.setCol((int) 3);
                activeDataModel.setRow((int) 0);
                activeDataModel.setHintCount((int) -1);
                break;
            default:
                break;
        }
    }

    public final boolean isOnline()
    {
        // False when no game exists; otherwise true at every stage except 14.
        return (!getSettings().hasGame()) ? false : getSudokuModel().stage != (int) 14;
    }

    public final AppModel createSettings() {
        return new SudokuGameConfig();
    }

    public final ControlFactory createViewFactory() {
        return new SudokuPanelFactory();
    }

    public final String getGameType() {
        return "default";
    }

    public final String getGameVersion() {
        return "1.0,2.0";
    }

    public final String getBuildVersion() {
        return "02.01";
    }

    /**
     * Cases that end in return skip the superclass handler; those that break (135, 152, 112 and
     * any unlisted id) pass the event on to super.onViewEvent afterwards.
     */
    public final  void onViewEvent(ViewEvent oEvent){
        switch (oEvent.getId())
        {
            case  115:
                // The details panel returns the profile index, which is handed to the stats panel
                // after view 29 is switched in and before it is resumed.
                int profileIndex = getMultiplayerPanel().initDefaults();
                getViewState().switchTo((int) 29, (boolean) false);
                ((ProfileStatsPanel) getViewState().topControl()).setDifficulty((int) profileIndex);
                getViewState().resumeTop();
                return;
            case 148:
                // Resets the world, zeroes the score of each player state, captures the settings
                // version and moves straight to stage 18.
                getWorld().reset();
                for (int unitIndex = (int)0; unitIndex < getWorld().getStateCount(); unitIndex++)
                {
                    ((Progress) getWorld().getState((int) unitIndex)).setScore((int) 0);
                }
                ((GameListModel) getSettings()).captureVersion();
                setGameState((int) 18);
                return;
            case 149:
                // A dialog above the board is dismissed first, so only the board panel is left on
                // top when the hint is shown.
                if (getViewState().topControl() != getBoardPanel()) getViewState().popControl();
                if (getSudokuModel().isBoardSolved())
                {
                    // Single-element arrays act as out-parameters: findHint writes its three
                    // values into them, and setBoardCell receives them in that order when the
                    // status is 0.
                    int[] results = new int[]{
                            (int) 0 };
                    int[] colValues = new int[]{
                            (int) 0 };
                    int[] nextnums = new int[]{
                            (int) 0 };
                    int moveStatus = getSudokuModel().findHint(results, colValues, nextnums);
                    if (moveStatus == (int) 0)
                    {
                        getBoardPanel().setBoardCell(results[0], colValues[0], nextnums[0]);
                        return;
                    }
                    // Statuses -1 and -2 each show their own message; any other non-zero status
                    // returns without feedback.
                    if (moveStatus == (int) -1)
                    {
                        getViewState().showMessage("Hint", "Controller_MBHintCantSolve", (int) 1, (int) 0);
                        return;
                    }
                    if (moveStatus != (int) -2)
                    {
                        return;
                    }
                    else
                    {
                        getViewState().showMessage("Hint", "Controller_MBHintTooComplex", (int) 1, (int) 0);
                        return;
                    }
                }
                else
                {
                    getViewState().showMessage("Hint", "Controller_MBHintIllegal", (int) 1, (int) 0);
                    return;
                }

            case 162:
                SudokuGameConfig playerData = (SudokuGameConfig) Game.getGameModel();
                // The event value is the viewed profile, -1 for the active one (as ProfileStatsPanel reads it).
                ((SudokuStatsModel) (oEvent.getParam() == -1 ? playerData.getActiveProfile() : playerData.getProfile(oEvent.getParam()))).resetStats();
                // saveLevelState runs right after the reset, then the stats panel redraws;
                // getNumberPanel asserts that panel is on the view stack.
                saveLevelState();
                getNumberPanel().onRefresh();
                return;
            case 135:
                // The top control must be the options panel. Outside state 3 the illegal-move
                // option is copied unless the stage is 16, and auto pencil marks are copied;
                // show-cursor is copied in every state.
                OptionsPanel optionSelect = (OptionsPanel) getViewState().topControl();
                if (getSettings().getState() != (int) 3)
                {
                    if (getSudokuModel().stage != (int) 16)
                    {
                        ((GameSettings) getSettings().getOptions()).setAllowIllegalMoves(optionSelect.isAllowIllegalMoves());
                    }
                    ((GameSettings) getSettings().getOptions()).setAutoPencilMarks(optionSelect.isAutoPencilMarks());
                }

                ((GameSettings) getSettings().getOptions()).setShowCursor(optionSelect.isShowCursor());
                break;
            case 123:
                // The confirming dialog is popped and the screen repainted before solve runs.
                // Status 0 marks settings ready and enters stage 19; -1 and -2 pick the
                // no-solution or too-complex text for one shared showMessage call, and other
                // values return silently.
                getViewState().popControl();
                getViewState().paintAll();
                if (getSudokuModel().isBoardSolved())
                {
                    int gameStatus = getSudokuModel().solve();
                    if (gameStatus == 0)
                    {
                        getSettings().setReady(true);
                        setGameState((int) 19);
                        return;
                    }
                    ViewManager view;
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
                    view = getViewState();
                    view.showMessage(result, solveResult, (int) 1, (int) 0);
                    return;
                }
                else
                {
                    getViewState().showMessage("Solve", "Controller_MBSolveIllegalText", (int) 1, (int) 0);
                    return;
                }
            case 147:
                // Removes a dialog above the board, if any, then undoes the last move and marks
                // settings ready.
                if (getViewState().topControl() != getBoardPanel()) getViewState().popControl();
                getSudokuModel().undoMove();
                getSettings().setReady(true);
                return;
            case 122:
                // Pops the confirming dialog, clears the board and the world timer, then refreshes
                // the panel's timers so they show the reset time.
                getViewState().popControl();
                getSudokuModel().resetBoard();
                getWorld().resetTimer();
                getSettings().setReady(true);
                getBoardPanel().refreshTimers();
                return;
            case 157:
                // Stage 21 is set before saving; saveGame2 then either advances the turn at once
                // or, for a networked game, leaves that to onReset2.
                setGameState((int) 21);
                saveGame2();
                return;
            case 169:
                // The creation panel's board type, difficulty and code become the current
                // selection before either branch below reads it.
                GameCreationPanel puzzlePanel = getPuzzlePanel();
                ((GameSettings) (getSettings().getOptions())).select(puzzlePanel.getBoardType(), puzzlePanel.getDifficulty(), puzzlePanel.getBoardCode());
                // Local games and mode 3 apply the selection through processPendingEvents. A
                // networked game instead creates a server game described as "1,<difficulty
                // text>,0", where difficulty 2 gives the text stored under DifficultyMedium;
                // getDifficulty must be 0 to 4 to index the five keys.
                if (getSettings().getState() != 3 || Game.getGameModel().getMode() == 3) {
                    processPendingEvents();
                    showWaitingScreen();
                } else {
                    String strtitle = Game.getScreenManager().getString(new String[]{"DifficultyBeginner", "DifficultyEasy", "DifficultyMedium", "DifficultyHard", "DifficultyVeryHard"}[puzzlePanel.getDifficulty()]);
                    if (createGame((int) 1, (int) 0, (boolean) isInitialized(), new StringBuffer().append("1,").append(strtitle).append(",").append("0").toString())) {
                        if (isInitialized()) {
                            // Seats are set to 4 only when initialized, and the screen shown is
                            // then 28 instead of 21.
                            getConnection().setSeats((int) 4);
                        }
                        getViewState().showScreen(isInitialized() ? (int) 28 : (int) 21);
                    }
                }
                return;
            case  152:
                // Digits are handled only when the board panel's initDefaults returns false. In
                // pencil mode the mark at the selected cell is flipped: set when absent, cleared
                // when present.
                if (!getBoardPanel().initDefaults())
                {
                    if (((SudokuGamePanel) getWaitPanel()).isPencilPlayer() )
                    {
                        Point selectedCell = ((SudokuGamePanel) getWaitPanel()).getSelectedCell();
                        int col = selectedCell.getX();
                        int row = selectedCell.getY();
                        int val = oEvent.getParam();
                        getSudokuModel().setPencilMark((int) col, (int) row, (int) val, (boolean) !this.getSudokuModel().board.hasPencilMarkAt(
                                (int) col, (int) row,  val));
                        getSettings().setReady((boolean) true);
                    }
                    else
                    {
                        // Outside pencil mode the digit goes through placeNumber, which applies
                        // the given-cell, legality and network rules.
                        placeNumber((int)oEvent.getParam());
                    }
                }
                break;
            case 160:
                // Mirrors event 115 in the other direction: the stats panel's difficulty becomes
                // the profile index of the details panel in view 24.
                int index = getStatusPanel().getDifficulty();
                getViewState().switchTo((int) 24, (boolean) false);
                ((ProfileDetailsPanel) getViewState().topControl()).setProfileIndex((int) index);
                getViewState().resumeTop();
                return;
            case 170:
                if (getSettings().isLocked())
                {
                    getViewState().showScreen((int)21);
                    return;
                }
                getViewState().showScreen((int)14);
                return;
            case 150:
                // A board is accepted for construction only when isBoardSolved returns true; its
                // cells are then all marked given, the timer restarts and play begins at stage 18.
                if (!getSudokuModel().isBoardSolved())
                {
                    getViewState().showMessage("Warning", "Controller_MBCantConstructIllegal", (int) 1, (int)0);
                    return;
                }
                getSudokuModel().markAllGiven();
                getSudokuModel().resetTimer();
                setGameState((int) 18);
                return;
            case 151:
                SudokuGameConfig gameModel = (SudokuGameConfig) getSettings();
                SudokuGameModel activeDataModel = (SudokuGameModel) getWorld();
                // Toggles pause. Resuming needs no allowance; pausing needs the column to be
                // positive, which spends one, or -1 for no limit. In a networked game outside mode
                // 3 each change is sent as PauseGame with 1 or 0, and the other side mirrors it in
                // onGameStatus.
                if (activeDataModel.isTimerPaused())
                {
                    activeDataModel.resumeTimer();
                    getBoardPanel().refreshTimers();
                    if (getSettings().getState() == 3 && Game.getGameModel().getMode() !=3) {
                        sendPauseGame((boolean) false);
                    }
                }
                else if (activeDataModel.getCol() > 0 || activeDataModel.getCol() == -1)
                {
                    if (activeDataModel.getCol() != -1)
                    {
                        activeDataModel.setCol(activeDataModel.getCol() - 1);
                    }
                    activeDataModel.pauseTimer();
                    getBoardPanel().showPaused();
                    if (gameModel.getState() == 3 && gameModel.getMode() !=3) {
                        sendPauseGame((boolean) true);
                    }
                }
                // Settings are marked ready in every branch, including a refused pause when the
                // column is 0.
                gameModel.setReady((boolean)true);
                return;
            case  112:
                // Clears the chosen profile's choice and selects index 0 before the superclass
                // handles the event.
                SudokuStatsModel accountProfile = (SudokuStatsModel) getSettings().getProfile(oEvent.getParam());
                accountProfile.clearChoice();
                accountProfile.selectChoice(0);
                break;
            default:
                break;
        }
        super.onViewEvent(oEvent);
    }

    public final void handleTransition(int command, int subId)
    {
        super.handleTransition((int) command, (int) subId);
    }

    public final void onPlayerNameChanged(int player, String name)
    {
        super.onPlayerNameChanged((int) player, (String) name);
        // After the superclass records the name, the waiting screen is shown again.
        showWaitingScreen();
    }

    public final void onReset2()
    {
        // Completes a networked save started in saveGame2: only when savePending is set does it
        // clear the flag, pop the saving message and advance the turn, so each such save advances
        // the turn once.
        super.onReset2();
        if (this.savePending)
        {
            this.savePending = false;
            getViewState().popControl();
            advanceTurn();
        }
    }

    public final void setPlayerJoined(int player)
    {
        super.setPlayerJoined((int) player);
    }

    /**
     * Parses a comma-separated user list. Without the "started" prefix the count sits at index 1,
     * with it at index 3; each user then takes four fields: id, name and two text fields. For
     * "x,1,7,bob,a,b" the count is 1, and user 7 named bob is read from indices 2 to 5.
     */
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
        // At the top of each pass i points at the last field read, so i + 4 < size ensures all
        // four fields of the next user exist; a short message stops early instead of reading past
        // the end.
        for (int j = 0; j < numusers && i + 4 < vector.size(); j++)
        {
            i++;
            int userId = TextUtil.parseIntSafe((String)vector.elementAt(i));
            Game.getNetworkManager().enqueue(new Packet(6, (int) userId));
            i++;
            String user = (String)vector.elementAt(i);
            // A case-insensitive name match identifies the local user, whose id becomes the
            // session's seat index and who gets the extra packet 5.
            if ((Game.getNetworkManager().getUsername().toLowerCase()).equals((String) user.toLowerCase()))
            {
                getConnection().getSession().setSeatIndex((int) userId);
                Game.getNetworkManager().enqueue(new Packet(5, (int) userId));
            }
            Game.getNetworkManager().enqueue(new Packet(8, (int) userId, (String) user));
            i++;
            String message = (String)vector.elementAt(i);
            Game.getNetworkManager().enqueue(new Packet(9, (int) userId, message));
            i++;
            message = (String)vector.elementAt(i);
            Game.getNetworkManager().enqueue(new Packet(10, (int) userId, message));
            i++;
        }
    }

    public final void onDisconnect()
    {
        super.onDisconnect();
        // Only the player with selected index 0 answers: it serializes the world state into a
        // fresh buffer and sends its data as a string in the game-state reply.
        if (((int)((GameListModel) getSettings()).getSelectedIndex()) != (int)0)
        {
            return;
        }
        ByteBuffer outputPacket = new ByteBuffer();
        outputPacket.resetWithCapacity((boolean)false, (int)0);
        ((SudokuGameModel) getWorld()).writeState((ByteBuffer) outputPacket);
        getConnection().sendGameStateReply(new String(outputPacket.getData()));
    }

    /**
     * Local games and mode 3 start at stage 16 when the board difficulty is 5 and at stage 18
     * otherwise. A networked game calls the board panel's showWaiting and enters stage 15, where
     * player 0 sends the board and the others wait for PreGame.
     */
    public final void refreshTurn() {
        super.refreshTurn();
        if (getSettings().getState() != 3 || Game.getGameModel().getMode() == 3) {
            setSuppressed((boolean)false);
            if (getSudokuModel().board.getDifficulty() == (int)5) {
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
    /**
     * Re-enters stages 17, 19 and 20 through setGameState so that their side effects run again
     * (the delay timer restarts, or the timer pauses and the panel updates); stage 18 only shows
     * the paused view if the timer is paused.
     */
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
                if (getWorld().isTimerPaused()) {
                    getBoardPanel().showPaused();
                    break;
                } else {
                    break;
                }
            }
        }
    }
    /**
     * Handles the messages written by the send helpers below, with the first field naming the
     * kind; each branch returns early when its fields are missing, so a short message is ignored.
     */
    public final void onGameStatus(String message)
    {
        super.onGameStatus((String) message);
        Vector vector = StringUtil.split(message, ",");

        if (((String)vector.elementAt(0)).equals("PreGame")) {
            // PreGame is expected only while waiting at stage 15; the board code is loaded, its
            // snapshot solved, and the game enters stage 17 as the sender did.
            Assert.assertTrue((getSudokuModel().stage == (int)15), (String)"Sudoku2Controller.OnReceive, bad game state on pregame message");
            if (vector.size() < 2) {
                return;
            }

            String grid = (String)vector.elementAt(1);

            getSudokuModel().loadBoard((String) grid);
            getSudokuModel().solveSnapshot();
            setGameState((int)17);
        } else {
            if (((String)vector.elementAt(0)).equals("PauseGame"))
            {
                if (vector.size() < 2) {
                    return;
                }
                if (TextUtil.parseIntSafe((String)vector.elementAt(1)) == (int)1)
                {
                    getWorld().pauseTimer();
                    getBoardPanel().showPaused();
                }
                else {
                    getWorld().resumeTimer();
                    getBoardPanel().refreshTimers();
                }
                getSettings().setReady((boolean)true);
            } else {
                if (((String)vector.elementAt(0)).equals("Move"))
                {
                    if (vector.size() < 4) {
                        return;
                    }
                    // A Move carries player, cell index and value in the order sendMove writes
                    // them; the mover gains 3 points, as the local player does in placeNumber, and
                    // stage 19 follows when isSolvable returns true.
                    MoveValue move = new MoveValue();
                    move.setPlayer(TextUtil.parseIntSafe((String)vector.elementAt(1)));
                    move.setIndex(TextUtil.parseIntSafe((String)vector.elementAt(2)));
                    move.setValue(TextUtil.parseIntSafe((String)vector.elementAt(3)));
                    getSudokuModel().doMove(move);
                    getSudokuModel().getState(move.getPlayer()).addScore((int)3);
                    getBoardPanel().showScoreDelta(move.getPlayer(), (int)3);
                    ViewManager.playSound("SelectCorrect");
                    if (getSudokuModel().isSolvable() )
                    {
                        setGameState((int)19);
                    }
                    getSettings().markReady();
                } else {
                    if (((String)vector.elementAt(0)).equals("BadMove"))
                    {
                        if (vector.size() < 2) {
                            return;
                        }
                        // A BadMove costs that player one penalty and shows -1, matching the miss
                        // branch of placeNumber.
                        int playerIndex = TextUtil.parseIntSafe((String)vector.elementAt(1));
                        ((Progress) getSudokuModel().getState(playerIndex)).addPenalty((int)1);
                        ViewManager.playSound("SelectIncorrect");
                        getBoardPanel().showScoreDelta(playerIndex, (int) -1);
                        getSettings().markReady();
                    }
                }
            }
        }
        return;
    }
    /**
     * Message formats are "PreGame,<board code>", "Move,<player>,<cell>,<value>",
     * "BadMove,<player>" and "PauseGame,<1 or 0>", all sent through sendChat.
     */
    private void sendPreGame(String s)
    {
        sendChat("PreGame,"+ s);
    }
    private void sendMove(MoveValue move)
    {
        // Uses getPlayerId rather than move.getPlayer; placeNumber builds the move from the same
        // selected index, so the two match.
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
    public final String getGameName()
    {
        return "Sudoku2";
    }

    // Licence key: the status records are kept under the "GameName" text, as the nag panel reads it.
    public final String getGameId() {
        return Application.getGameName();
    }

    /**
     * Runs after the superclass. While a game exists, a tick of the delay timer at stage 17
     * refreshes the board's turn and enters stage 18.
     */
    public final void onReady()
    {
        super.onReady();
        if (getSettings().hasGame())
        {
            if (delayTimer.tick())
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
            // At stage 18 in state 0 and mode 1, the hint count from processPendingEvents limits
            // elapsed seconds: with 384, second 385 calls setSuppressed(true) and enters stage 20,
            // which pauses the timer and calls the panel's onTimeout. A count of -1 disables the
            // check.
            if (getSudokuModel().stage == (int)18)
            {
                SudokuGameConfig gameModel = (SudokuGameConfig) Game.getGameModel();
                if (gameModel.getState() == (int)0 && gameModel.getMode() == (byte)1)
                {
                    int hintCount = getSudokuModel().getHintCount();
                    if (-1 != hintCount && getWorld().getElapsedSeconds() > hintCount)
                    {
                        setSuppressed((boolean)true);
                        setGameState((int)20);
                    }
                }
            }
        }
    }

    /**
     * Stores the stage and marks settings ready first, so each case below runs with the new stage
     * already set; an unknown stage trips the assertion.
     */
    private void setGameState(int newState) {
        getSudokuModel().stage = newState;
        getSettings().setReady((boolean) true);
        switch (newState)
        {
            case 14:
                break;
            case 15:
                // Player 0 builds the board and sends it to the other players.
                if (((int)((GameListModel) getSettings()).getSelectedIndex()) == 0) {
                    SudokuGameConfig gameConfig = (SudokuGameConfig) getSettings();
                    SudokuGameModel game = (SudokuGameModel) gameConfig.getGame();
                    GameSettings gameSettings = (GameSettings) gameConfig.getOptions();
                    game.setLevel((int) gameSettings.getSelection().level);
                    // solveSnapshot runs before the code is sent, and the receiving side runs it
                    // after loading the same code.
                    game.solveSnapshot();
                    sendPreGame(game.board.getBoardCode());
                    setGameState((int) 17);
                }
                break;
            case 16:
                getViewState().showMessage("Controller_MBCustomBoardStartCaption", "Controller_MBCustomBoardStartText", (int) 1, (int) 0);
                break;
            case 17:
                delayTimer.start((long) 3000);
                break;
            case 18:
                break;
            case 20:
                getWorld().pauseTimer();
                getBoardPanel().onTimeout();
                break;
            case 19:
                getWorld().pauseTimer();
                getBoardPanel().onMultiplayerWait();
                break;
            case 21:
                break;
            default:
                Assert.assertTrue((boolean) false, "Assert Error: Sudoku2Controller line 776");
                break;
        }
    }
    /**
     * In state 0, a finished world whose player count equals the selected index records
     * difficulty, elapsed seconds, undo count and check count in the active profile, but only in
     * mode 0 and when the game changed. The settings version is captured for every state-0 round.
     */
    public final void advanceRound()
    {
        super.advanceRound();
        if (getSettings().getState() == 0)
        {
            SudokuStatsModel stats = (SudokuStatsModel) getSettings().getActiveProfile();
            SudokuGameModel config = (SudokuGameModel) getSettings().getGame();
            if (getWorld().isOver() && getWorld().getPlayerCount() == ((GameListModel) getSettings()).getSelectedIndex())
            {
                switch (getSettings().getMode())
                {
                    case 0:
                        if (config.isChanged())
                        {
                            stats.recordStat(config.board.getDifficulty(), config.getElapsedSeconds(), config.getUndoCount(), config.getCheckCount());
                        }
                        break;
                    default:
                        break;
                }
            }
            ((GameListModel) getSettings()).captureVersion();
        }
    }

    /**
     * A state-0, mode-0 game with no changes skips the superclass handling: control 13 on the
     * stack clears the whole stack, and screen 22 is shown.
     */
    public final void checkPendingDialog()
    {
        SudokuGameConfig gameModel = (SudokuGameConfig) getSettings();
        SudokuGameModel config = (SudokuGameModel) gameModel.getGame();
        if (gameModel.getState() == 0 && gameModel.getMode() == 0 && !config.isChanged())
        {
            if (getViewState().findControl(13) != null)
            {
                getViewState().clearStack();
            }
            getViewState().showScreen(22);
        }
        else
        {
            super.checkPendingDialog();
        }
    }

    public final boolean isDemoMode()
    {
        return !getSettings().hasGame() ?
                super.isDemoMode() :
                super.isDemoMode();
    }

    /**
     * Three paths: mode 3 reports elapsed seconds under the game type and advances at once; a
     * networked game sends a zero result per player state, finishes the round and leaves
     * advanceTurn to onReset2 through savePending; anything else just advances.
     */
    private void saveGame2() {
        boolean withServerRequest = (boolean) true;
        prepareExit((boolean)false);
        if (Game.getGameModel().getMode() == 3) {
            getViewState().showMessage("MsgBox_Controller_SavingUserDataCaption", "MsgBox_Controller_SavingUserDataText", (int)0, (int)0);
            getViewState().paintAll();
            getConnection().getTransport().sendGameCommand(getGameType(), (int)3, (String)(((SudokuGameModel)this.getWorld()).getElapsedSeconds() + ""));
            getViewState().popControl();
        } else if (this.getSettings().getState() == 3) {
            getViewState().showMessage("MsgBox_Controller_SavingUserDataCaption", "MsgBox_Controller_SavingUserDataText", (int)0, (int)0);
            this.savePending = true;
            Vector vector = new Vector();
            for (int i = 0; i < this.getWorld().getStateCount(); ++i) {
                vector.addElement(new Integer((int)0));
            }
            getConnection().sendGameResult(vector);
            getConnection().finishRound();
            withServerRequest = (boolean)false;
        }
        if (withServerRequest) {
            advanceTurn();
        }
    }

    /**
     * The cell index is row times 9 plus column, so column 4 of row 2 gives 22. A given cell is
     * refused with the Game_CantChangeSolid text before any move is built.
     */
    private void placeNumber(int nextNumber)
    {
        SudokuGameModel gameModel = (SudokuGameModel) Game.getGameModel().getGame();
        if (gameModel.board.isGivenAt((int) (getBoardPanel().getSelectedCell().getX()), (int) (getBoardPanel().getSelectedCell().getY())))
        {
            getBoardPanel().showMessage((int) 1000, Game.getScreenManager().getString("Game_CantChangeSolid"));
            return;
        }

        SudokuGameConfig sudokuGameModel = (SudokuGameConfig) this.getSettings();
        Point selectedCell = getBoardPanel().getSelectedCell();
        int gindex = (int) ((selectedCell.getY()) * 9 + selectedCell.getX());
        if (getSettings().getState() == 3)
        {
            // Networked play checks the digit with hasValueAt: a hit applies the move, adds 3
            // points and sends Move; a miss adds one penalty, shows -1 and sends BadMove through
            // getDefaultSlot. The other side mirrors either outcome in onGameStatus.
            if (getSudokuModel().hasValueAt((int) gindex, (int) nextNumber))
            {
                MoveValue move = new MoveValue((int) (sudokuGameModel.getSelectedIndex()), (int) gindex, (int) nextNumber);
                getWorld().doMove((MoveValue) move);
                (getWorld().getState((int) (move.getPlayer()))).addScore((int) 3);
                getBoardPanel().showScoreDelta((int) (getPlayerId()), (int) 3);
                sendMove((MoveValue) move);
                ViewManager.playSound("SelectCorrect");
                if ((getSudokuModel()).isSolvable())
                {
                    setGameState((int) 19);
                }
            }
            else
            {
                ((Progress) getWorld().getState((int) getPlayerId())).addPenalty((int) 1);
                getBoardPanel().showScoreDelta((int) (getPlayerId()), (int) -1);
                ViewManager.playSound("SelectIncorrect");
                getDefaultSlot();
            }

        }
        else
        {
            // "Allow wrong digits" off: a digit its row, column or block holds is refused (as in the picker).
            if (nextNumber != 0 && !((GameSettings) getSettings().getOptions()).isAllowIllegalMoves() && !gameModel.board.isAllowed(selectedCell.getX(), selectedCell.getY(), nextNumber))
            {
                getBoardPanel().showMessage((int) 1000, Game.getScreenManager().getString("Game_IllegalMove"));
                return;
            }
            // Local moves skip hasValueAt, so any digit that passes the check above is placed; a
            // value of 0 plays "Remove" instead of "SelectCorrect".
            MoveValue move = new MoveValue((int) (sudokuGameModel.getSelectedIndex()), (int) gindex, (int) nextNumber);
            getSudokuModel().doMove((MoveValue) move);
            ViewManager.playSound((nextNumber == (int) 0) ? "Remove" : "SelectCorrect");
            if (getSudokuModel().isSolvable() )
            {
                setGameState((int) 19);
            }
        }
        // Reached by both networked outcomes and by accepted local moves; the early returns above
        // skip it.
        sudokuGameModel.setReady((boolean) true);
    }
    /**
     * Returns false in both branches: a first field of 1 trips the assertion, and any other value
     * shows the wrong-version message.
     */
    public final boolean isLevelAvailable(String s) {
        if (1 == TextUtil.parseIntSafe((String) getCsvField((String) s, (int) 0))) {
            Assert.assertTrue((boolean) false, "Assert Error: Sudoku2Controller line 944");
        } else {
            getViewState().showMessage("Controller_MBWrongLevelVersionCaption", "Controller_MBWrongLevelVersionText", (int) 1, (int) 2);
        }
        return (boolean) false;
    }
    /**
     * Reads from delimPos up to the next comma found after it, so "1,abc" with 0 gives "1". With
     * no later comma the rest of the string is returned, and a position at or past the end keeps
     * the initial empty field.
     */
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
        return ((int)((SudokuGameConfig) getSettings()).getSelectedIndex());
    }

    /**
     * The board panel is the controller's wait panel; this helper and the lookups below cast to
     * the panel types they expect.
     */
    private SudokuGamePanel getBoardPanel() {
        return (SudokuGamePanel) getWaitPanel();
    }

    private SudokuGameModel getSudokuModel() {
        return (SudokuGameModel) getSettings().getGame();
    }

    /**
     * Both this and getStatusPanel look up control 29 and assert that it is on the view stack.
     */
    private ProfileStatsPanel getNumberPanel() {
        ProfileStatsPanel ans = (ProfileStatsPanel) getViewState().findControl((int) 29);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1012");
        return (ProfileStatsPanel) ans;
    }

    private GameCreationPanel getPuzzlePanel() {
        GameCreationPanel ans = (GameCreationPanel) getViewState().findControl((int) 22);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1019");
        return (GameCreationPanel) ans;
    }

    private ProfileStatsPanel getStatusPanel() {
        ProfileStatsPanel ans = (ProfileStatsPanel) getViewState().findControl((int) 29);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1026");
        return ans;
    }

    private ProfileDetailsPanel getMultiplayerPanel() {
        ProfileDetailsPanel ans = (ProfileDetailsPanel) getViewState().findControl((int) 24);
        Assert.assertNotNull((Object) ans, "Assert Error: Sudoku2Controller line 1034");
        return ans;
    }

    /**
     * Flags are tested in order, so 4096 takes precedence over 8192. With neither, profile 0 is
     * filled as a registered profile named "You" with the base bet as mode and a count of 3, and
     * the active index is validated before choosing between the load-saved-game prompt and screen
     * 22.
     */
    @Override
    public void onReturn() {
        ServerConfig serverSettings = getSettings().getServerConfig();
        if (serverSettings.getOptions().hasFlag( 4096)) {
            if (getSettings().getActiveIndex() == -1) {
                getViewState().queueEvent(new ViewEvent((int) 78));
            } else {
                getViewState().queueEvent(new ViewEvent((int) 72));
            }
        } else if (serverSettings.getOptions().hasFlag( 8192)) {
            login(serverSettings.getAffiliate(), serverSettings.getAffiliateUrl());
        } else {
            SudokuStatsModel accountProfile = (SudokuStatsModel)getSettings().getProfile((int) 0);
            accountProfile.setRegistered((boolean) true);
            accountProfile.setMode((int) ((GameListModel) Game.getGameModel()).getBaseBet());
            accountProfile.setName("You");
            accountProfile.setCount((int) 3);
            getSettings().validateActiveIndex();
            if (isCurrentSlotReady()) {
                getViewState().showMessage("MsgBox_Controller_LoadSavedGameCaption", "MsgBox_Controller_LoadSavedGameText", (int) 3, (int) 1, (int) 3, (int) -1);
            } else {
                getViewState().showScreen((int) 22);
            }
        }
    }
}
