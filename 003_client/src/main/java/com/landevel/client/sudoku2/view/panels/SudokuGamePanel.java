/*
 * Builds and drives the Sudoku play screen: the board, up to four player avatar slots, the clock,
 * difficulty and board-code labels, the tool buttons and a ten-button digit picker. Two flags,
 * pencilMode and digitMode, switch the screen between the tool buttons and the picker. Events 155
 * and 156 in layoutChildren set them, and events 152 and 153, onTimeout and resetNotice clear
 * them, each time enabling or disabling the board and calling updateButtons. showMessage starts
 * clearTimer and hides the clock labels while text is shown, and onUpdate clears the message when
 * that timer fires. onUpdate also polls the one-second synch timer, the per-slot score-delta
 * timers and the results timer, which onShow, showScoreDelta and onMultiplayerWait start, while
 * game data is read from Game.getGameModel() on each refresh.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.view.panels.GameMenuPanel2;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.Widget;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.Progress;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;

public final class SudokuGamePanel
	extends GameMenuPanel2
{
	/**
	 * Set by event 156 once the selected cell passes its checks; while it or digitMode is true,
	 * updateButtons shows the digit picker in place of the tool buttons.
	 */
	boolean pencilMode;
	/**
	 * Set by event 155, which the cross-hatch button posts; only in this mode does a picked digit
	 * reach board.hitTest, and initDefaults returns it.
	 */
	boolean digitMode;

	private Label boardBg = new Label();

	public BoardPanel board = new BoardPanel();

	private Label[] avatarBgs = new Label[4];
	private Label[] avatars = new Label[4];
	private TextControl2[] avatarNames = new TextControl2[4];
	private TextControl2[] avatarScores = new TextControl2[4];
	/**
	 * Score-delta texts; each uses the same region as the matching avatar, so showScoreDelta hides
	 * the avatar while its text is on show.
	 */
	private TextControl2[] avatarIcons = new TextControl2[4];
	/**
	 * One timer per on-screen slot, not per seat; it runs while a score delta is shown, and
	 * onUpdate restores the avatar when it fires.
	 */
	private Timer[] turnTimers = new Timer[4];

	private TextButton undoBtn = new TextButton();
	private CheckBoxControl pencilBtn = new CheckBoxControl();
	private TextButton crossHatchBtn = new TextButton();
	private TextButton pauseBtn = new TextButton();
	private TextButton hintBtn = new TextButton();
	
	private TextButton doneBtn = new TextButton();

	/**
	 * Index 0 is the clear button, 1 to 9 the digits; all post event 152 with their index as the
	 * parameter.
	 */
	private TextButton[] digitBtns = new TextButton[10];
	private TextButton digitCancelBtn = new TextButton();

	private Label timeIcon = new Label();
	private TextControl2 timeLabel = new TextControl2();
	private TextControl2 difficultyLabel = new TextControl2();
	private TextControl2 boardCodeLabel = new TextControl2();

	private Label timerIcon = new Label();
	/**
	 * One-shot timer for the duration passed to showMessage; when it fires, onUpdate clears the
	 * message and brings the clock back.
	 */
	private Timer clearTimer = new Timer();
	/**
	 * Repeating one-second tick started in onShow that keeps the clock current until the game is
	 * over.
	 */
	private Timer synchTimer = new Timer();
	/**
	 * Started for five seconds by onMultiplayerWait in state 3; when it fires, onUpdate posts
	 * event 157.
	 */
	private Timer resultsTimer = new Timer();

	public SudokuGamePanel()
	{
		// Every array slot must hold a control before the layout loop below configures them.
		for( int i = 0; i < 4; i++ ) {
			this.avatarBgs[i] = new Label();
		}
		for( int i = 0; i < 4; i++ ) {
			this.avatars[i] = new Label();
		}
		for( int i = 0; i < 4; i++) {
			this.avatarNames[i] = new TextControl2();
		}
		for( int i = 0; i < 4; i++) {
			this.avatarScores[i] = new TextControl2();
		}
		for( int i = 0; i < 4; i++) {
			this.avatarIcons[i] = new TextControl2();
		}
		for( int i = 0; i < 4; i++) {
			this.turnTimers[i] = new Timer();
		}

		for( int i = 0; i < 10; i++ ) {
			this.digitBtns[i] = new TextButton();
		}

		this.pencilMode = false;
		this.digitMode = false;

		this.boardBg.setRegionName("Game_BG");
		this.boardBg.setCaption("Game_BoardBG");
		addChild(this.boardBg);
		this.boardBg.show();

		addChild(this.board);
		this.board.show();

		this.timeIcon.setRegionName("Game_Time_Img");
		this.timeIcon.show();
		this.timeIcon.setCaption("Game_IconTime_Lbl");
		addChild(this.timeIcon);

		this.timeLabel.setRegionName("Game_Time_Lbl");
		this.timeLabel.show();
		this.timeLabel.setIcon(new Color(1));
		this.timeLabel.setCaption("Label");
		this.timeLabel.setPriority(40);
		addChild(this.timeLabel);

		this.difficultyLabel.setRegionName("Game_Difficulty_Lbl");
		this.difficultyLabel.show();
		this.difficultyLabel.setCaption("Label");
		this.difficultyLabel.setIcon(new Color(1));
		this.difficultyLabel.setPriority(40);
		addChild(this.difficultyLabel);

		this.boardCodeLabel.setRegionName("Game_BoardCode_Lbl");
		this.boardCodeLabel.show();
		this.boardCodeLabel.setIcon(new Color(1));
		this.boardCodeLabel.setCaption("TextSmall");
		this.boardCodeLabel.setPriority(20);
		addChild(this.boardCodeLabel);

		// Slot i uses the regions numbered i + 1, e.g. slot 0 uses Game_AvatarBG1 and
		// Game_Avatar1; the avatar and its score-delta text share the Game_Avatar region.
		for( int i = 0; i < 4; i++ )
		{
			this.avatarBgs[i].setRegionName("Game_AvatarBG" + ( i + 1 ));
			this.avatars[i].setRegionName("Game_Avatar" + ( i + 1 ));

			this.avatarNames[i].setRegionName("Game_AvatarName" + ( i + 1));
			this.avatarNames[i].setPriority(36);
			this.avatarNames[i].setCaption("TextExtraSmall");
			this.avatarNames[i].setIcon(new Color(0));
			this.avatarNames[i].setEditable(false);

			this.avatarScores[i].setRegionName("Game_AvatarScore" + ( 1 + i));
			this.avatarScores[i].setPriority(36);
			this.avatarScores[i].setCaption("TextExtraSmall");
			this.avatarScores[i].setIcon(new Color(0));

			this.avatarIcons[i].setRegionName("Game_Avatar" + ( 1 + i));
			this.avatarIcons[i].setPriority(36);
			this.avatarIcons[i].setCaption("TextLarge");

			addChild(this.avatarBgs[i]);
			addChild(this.avatars[i]);
			addChild(this.avatarNames[i]);
			addChild(this.avatarScores[i]);
			addChild(this.avatarIcons[i]);

			// A stopped timer lets refreshAvatars show the avatar, since it hides avatars whose
			// timer is running.
			this.turnTimers[i].stop();
		}

		addChild(getMessageLabel());
		getMessageLabel().setCaption("Label");
		getMessageLabel().setPriority(36);

		this.undoBtn.setRegionName("Game_Undo_Btn");
		this.undoBtn.setTexts("Game_Undo_BtnN", "Game_Undo_BtnF", "Game_Undo_BtnP", "Game_Undo_BtnD");
		this.undoBtn.setEventId(147);
		this.undoBtn.setGroupId(54);
		this.undoBtn.show();
		addChild(this.undoBtn);

		this.pencilBtn.setRegionName("Game_Pencil_Chk");
		this.pencilBtn.setAllTexts("Game_Pencil_ChkN", "Game_Pencil_ChkF", "Game_Pencil_ChkC",
				"Game_Pencil_ChkFC", "Game_Pencil_ChkD", "Game_Pencil_ChkDC");
		this.pencilBtn.setEventId(154);
		this.pencilBtn.setGroupId(96);
		this.pencilBtn.show();
		addChild(this.pencilBtn);

		this.crossHatchBtn.setRegionName("Game_CrossHatch_Btn");
		this.crossHatchBtn.setTexts("Game_CrossHatch_BtnN", "Game_CrossHatch_BtnF",
				"Game_CrossHatch_BtnP", "Game_CrossHatch_BtnD");
		// Event 155 is handled in layoutChildren, which opens the picker in digit mode.
		this.crossHatchBtn.setEventId(155);
		this.crossHatchBtn.setGroupId(56);
		this.crossHatchBtn.show();

		// This button also shows text: updateButtons writes the board's selected value into it.
		this.crossHatchBtn.setCaption("TextExtraSmall");
		this.crossHatchBtn.setIconKey("Game_CrossHatchTextOffset");
		this.crossHatchBtn.setTextStyle(new Color(1));
		this.crossHatchBtn.setPriority(9);
		addChild(this.crossHatchBtn);

		this.pauseBtn.setRegionName("Game_Pause_Btn");
		this.pauseBtn.setTexts("Game_Pause_BtnN", "Game_Pause_BtnF", "Game_Pause_BtnP", "Game_Pause_BtnD");
		this.pauseBtn.setEventId(151);
		this.pauseBtn.setGroupId(57);
		this.pauseBtn.show();
		addChild(this.pauseBtn);

		this.doneBtn.setRegionName("Game_Done_Btn");
		this.doneBtn.setTexts("Game_Done_BtnN", "Game_Done_BtnF", "Game_Done_BtnP", "Game_Done_BtnD");
		this.doneBtn.setEventId(150);
		this.doneBtn.setGroupId(91);
		this.doneBtn.show();
		addChild(this.doneBtn);

		this.hintBtn.setRegionName("Game_Hint_Btn");
		this.hintBtn.setTexts("Game_Hint_BtnN", "Game_Hint_BtnF", "Game_Hint_BtnP", "Game_Hint_BtnD");
		this.hintBtn.setEventId(149);
		this.hintBtn.setGroupId(58);
		this.hintBtn.show();
		addChild(this.hintBtn);

		// Setup chat button priority
		this.getChatButton().setGroupId(58);
		this.getMenuButton().setGroupId(59);

		// Setup MRD button priority
		this.getMrdButton().setGroupId(60);
		addChild(getChatButton());
		addChild(getMrdButton());

		for( int i = 0; i < 10; i++ )
		{
			this.digitBtns[i].setRegionName("Game_DigitSelect" + i + "_Btn");
			this.digitBtns[i].setTexts("Game_DigitSelectBG_BtnN", "Game_DigitSelectBG_BtnF",
					"Game_DigitSelectBG_BtnP", "Game_DigitSelectBG_BtnD");
			this.digitBtns[i].setEventId(152);
			// The parameter carries the digit so one event id serves all ten buttons;
			// layoutChildren passes it to board.hitTest in digit mode.
			this.digitBtns[i].setEventParam(i);
			this.digitBtns[i].setGroupId(53 + i);
			// Button 0 reads "C"; the others show their index, e.g. index 7 reads "7".
			this.digitBtns[i].setText(0 == i ? "C" : ("" + i));
			this.digitBtns[i].setFocusedText("Game_DigitSelectBG_BtnN");
			addChild(this.digitBtns[i]);
		}
		this.digitCancelBtn.setRegionName("Game_DigitSelectCancel_Btn");
		this.digitCancelBtn.setTexts("Game_DigitSelectBIGBG_BtnN", "Game_DigitSelectBIGBG_BtnF", "Game_DigitSelectBIGBG_BtnP", "Game_DigitSelectBIGBG_BtnD");
		// Event 153 closes the picker in layoutChildren without placing anything.
		this.digitCancelBtn.setEventId(153);
		this.digitCancelBtn.setText("X");
		this.digitCancelBtn.setGroupId(96);
		this.digitCancelBtn.setFocusedText("Game_DigitSelectBIGBG_BtnN");
		addChild(this.digitCancelBtn);

		showDemoLabel();
		showNewMessageNotice();

		addChild(getMenuButton());
		getMenuButton().setModal(false);
		// The last setGroupId call wins, so the menu button ends with group 55 rather than the 59
		// set above.
		getMenuButton().setGroupId(55);

		addChild(getQuitButton());
		getQuitButton().setModal(false);
		getQuitButton().setGroupId(4097);
	}

	public final void resetState()
	{
	}

	/**
	 * Reports digitMode; nothing is initialised here.
	 */
	public final boolean initDefaults()
	{
		return this.digitMode;
	}

	/**
	 * The pencil checkbox decides whether entries are pencil marks; layoutChildren and
	 * updateButtons relax their cell checks for it.
	 */
	public final boolean isPencilPlayer()
	{
		return this.pencilBtn.isChecked();
	}

	/**
	 * Forwards to the board's flash animation for that cell and digit; no model state changes
	 * here.
	 */
	public final void setBoardCell(int row, int col, int num)
	{
		this.board.startFlash(row, col, num);
	}

	public final void showPaused()
	{
		// In an online game with others (state 3, not online solo) the play clock is stopped too.
		if( 3 == Game.getGameModel().getState() &&
			3 != Game.getGameModel().getMode() ) {
			getGameState().pauseTimer();
		}
		// A duration of 9999999 keeps the message up until refreshTimers, refreshTurn or another
		// showMessage replaces it.
		showMessage(9999999, getResourceString("Sudoku2_Paused"));
		updateButtons();
	}

	/**
	 * Clears any message at once instead of waiting for clearTimer; emptying the text matters
	 * because refreshClock hides the clock while text is present.
	 */
	public final void refreshTimers()
	{
		getMessageLabel().hide();
		getMessageLabel().setDirectText("");
		refreshClock();
	}

	public final void showWaiting()
	{
		showMessage(9999999, getResourceString("Sudoku2_Waiting"));
	}

	public final void refreshTurn()
	{
		getMessageLabel().hide();
		getMessageLabel().setDirectText("");

		refreshClock();
	}

	public final void showScoreDelta(int playerIndex, int scoreDelta)
	{
		// Positive deltas get a plus sign, others print as they are: 3 gives "+3", -5 gives "-5",
		// 0 gives "0".
		String text = (0 < scoreDelta) ? ("+" + scoreDelta) : ("" + scoreDelta);

		// Finds the on-screen slot of playerIndex by counting active seats from the current
		// player, the order refreshAvatars fills slots in. With current player 2 and seats 0, 2
		// and 3 active: seat 2 is slot 0, seat 3 slot 1, seat 0 slot 2.
		int k = 0;
		for( int i = 0; i < 4; i++ ) {
			if( ((Progress)getGameState().getState((getCurrentPlayer() + i) % 4)).getActive() ) {
				if( playerIndex == (i + getCurrentPlayer()) % 4 ) {
					break;
				}
				k++;
			}
		}

		// A delta of zero takes the else branch, so it is coloured as a loss and, for the local
		// player, brings the illegal-move message.
		if( scoreDelta > 0 ) {
			this.avatarIcons[k].setIcon(new Color(0, 100, 0));
		}
		else {
			this.avatarIcons[k].setIcon(new Color(2));
			if( getCurrentPlayer() == playerIndex ) {
				showMessage(1000, getResourceString("Game_IllegalMove"));
			}
		}

		this.avatarIcons[k].setDirectText(text);
		this.avatarIcons[k].show();
		// The avatar is hidden because the delta text covers its region; 500 ms later onUpdate
		// swaps them back.
		this.avatars[k].hide();
		this.turnTimers[k].start(500L);
	}

	public final Point getSelectedCell()
	{
		return this.board.getCursorPos();
	}

	/**
	 * refreshAvatars runs only from here, so the slot layout is fixed at initialisation.
	 */
	public final void onInit()
	{
		super.onInit();

		refreshAvatars();
		refreshClock();
		updateButtons();
	}

	/**
	 * processed[0] is an out flag telling the caller the key was consumed.
	 */
	public final void propagateKey(int event, boolean[] processed)
	{
		// Key 63 is used below only to give the board focus.
		boolean isCharacterPressed = 63 == event;

		ViewEvent viewEvent = new ViewEvent();
		// Keys 53 and 72 post digit 0, keys 54 to 62 post digits 1 to 9, but not while the chat is
		// open: the keys are then the chat's and go on to the base handler.
		switch( isChatOpen() ? -1 : event ) {
		case 53:
		case 72:
			viewEvent.setCode(152);
			viewEvent.setValue(0);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 54:
			viewEvent.setCode(152);
			viewEvent.setValue(1);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 55:
			viewEvent.setCode(152);
			viewEvent.setValue(2);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 56:
			viewEvent.setCode(152);
			viewEvent.setValue(3);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 57:
			viewEvent.setCode(152);
			viewEvent.setValue(4);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 58:
			viewEvent.setCode(152);
			viewEvent.setValue(5);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 59:
			viewEvent.setCode(152);
			viewEvent.setValue(6);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 60:
			viewEvent.setCode(152);
			viewEvent.setValue(7);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 61:
			viewEvent.setCode(152);
			viewEvent.setValue(8);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		case 62:
			viewEvent.setCode(152);
			viewEvent.setValue(9);
			dispatchEvent(viewEvent);
			processed[0] = true;
			return;
		}

		// The first such key while the board lacks focus just focuses it; the key still reaches
		// super.propagateKey with processed already set.
		if( isCharacterPressed && !this.board.isFocused() && !isChatOpen() ) {
			this.board.setFocused(true);
			processed[0] = true;
		}

		super.propagateKey(event, processed);
	}

	protected final void onShow()
	{
		super.onShow();

		// The second argument makes this tick repeat, unlike the one-shot clearTimer.
		this.synchTimer.startTimer(1000L, true);
	}

	/**
	 * Stops all timers and puts every avatar back, so a panel shown again starts with no stale
	 * score deltas.
	 */
	public final void onHide()
	{
		this.resultsTimer.stop();
		this.synchTimer.stop();
		for( int i = 0; i < 4; i++ ) {
			this.turnTimers[i].stop();
			this.avatars[i].show();
			this.avatarIcons[i].hide();
		}
	}

	public final void onUpdate()
	{
		super.onUpdate();

		if( this.clearTimer.tick() ) {
			getMessageLabel().hide();
			getMessageLabel().setDirectText("");
			refreshClock();
		}

		if( this.synchTimer.tick() ) {
			refreshClock();
			// Once the game is over the clock stops changing, so the repeating tick is stopped;
			// onShow starts it again.
			if( getGameState().isOver() ) {
				this.synchTimer.stop();
			}
		}

		// Ends each slot's score-delta display when its 500 ms timer fires.
		for( int i = 0; i < 4; i++ ) {
			if( this.turnTimers[i].tick() ) {
				this.avatars[i].show();
				this.avatarIcons[i].hide();
			}
		}

		if( this.resultsTimer.tick() ) {
			dispatchEvent(new ViewEvent(157));
		}
	}

	/**
	 * In state 3 the results are awaited for up to five seconds before event 157 goes out from
	 * onUpdate; otherwise the player is asked to continue.
	 */
	public final void onMultiplayerWait()
	{
		if( 3 == Game.getGameModel().getState() ) {
			this.resultsTimer.start(5000L);
			showMessage(9999999, getResourceString("Game_MPSynchingResults"));
		}
		else {
			showMessage(9999999, getResourceString("Game_PressToContinue"));
		}

		updateButtons();
	}

	/**
	 * When time runs out any open picker closes and input returns to the board before the message
	 * shows.
	 */
	public final void onTimeout()
	{
		this.pencilMode = false;
		this.digitMode = false;

		this.board.setModal(true);
		this.board.setEnabled(true);
		this.board.setFocused(true);

		showMessage(9999999, getResourceString("Game_TimeoutPressToContinue"));
		updateButtons();
	}

	/**
	 * Hides every game button first, then shows only the set for the current mode and stage, so
	 * each call starts from a known state; while the chat is open all of them stay hidden.
	 */
	public final void updateButtons()
	{
		super.refreshButtons();

		GameListModel model = (GameListModel)Game.getGameModel();

		SudokuGameModel sudokuModel = (SudokuGameModel)Game.getGameModel().getGame();

		if( isChatOpen() ) {
			this.undoBtn.hide();
			this.pencilBtn.hide();
			this.crossHatchBtn.hide();
			this.pauseBtn.hide();
			this.hintBtn.hide();
			this.doneBtn.hide();
			this.digitCancelBtn.hide();
			for( int i = 0; i < 10; i++ ) {
				this.digitBtns[i].hide();
			}
		}
		else {
			this.pauseBtn.hide();
			this.undoBtn.hide();
			this.hintBtn.hide();
			this.doneBtn.hide();

			this.pencilBtn.hide();
			this.crossHatchBtn.hide();
			getChatButton().hide();
			getMrdButton().hide();
			for( int i = 0; i < 10; i++ ) {
				this.digitBtns[i].hide();
			}
			this.digitCancelBtn.hide();

			// Picker open: the tool buttons stay hidden, and the picker itself is hidden while the
			// game timer is paused.
			if( this.pencilMode || this.digitMode ) {
				for( int i = 0; i < 10; i++ ) {
					this.digitBtns[i].setVisible(!sudokuModel.isTimerPaused());
				}
				this.digitCancelBtn.setVisible(!sudokuModel.isTimerPaused());

				if( this.digitMode ) {
					// Clearing is offered only when the board has a value selected.
					this.digitBtns[0].setEnabled(0 != this.board.getSelectedValue());
					for( int i = 1; i < 10; i++ ) {
						this.digitBtns[i].enable();
					}
				}
				else
				{
					GameSettings settings = (GameSettings)Game.getGameModel().getOptions();

					Point selectedCell = this.board.getCursorPos();
					// The cell already holds a digit, so only clearing is offered, and only to
					// non-pencil players outside state 3, where layoutChildren also refuses
					// removal.
					if( 0 != sudokuModel.board.getDigitAt(selectedCell.getX(), selectedCell.getY()) )
					{
						this.digitBtns[0].setEnabled(!isPencilPlayer() && 3 != model.getState());
						for( int i = 1; i < 10; i++ ) {
							this.digitBtns[i].disable();
						}
					}
					else
					{
						// Every digit is offered when illegal moves are allowed or in state 3
						// (outside stage 16), or to pencil players; otherwise only digits that
						// board.isAllowed accepts for the cell.
						boolean showHints = sudokuModel.stage != 16
											&& (settings.isAllowIllegalMoves() || 3 == model.getState());
						this.digitBtns[0].disable();
						for( int i = 1; i < 10; i++ ) {
							this.digitBtns[i].setEnabled(showHints || isPencilPlayer()
									|| sudokuModel.board.isAllowed(selectedCell.getX(), selectedCell.getY(), i));
						}
					}
				}
			}
			else {
				this.pauseBtn.show();
				this.undoBtn.show();
				this.pencilBtn.show();
				this.crossHatchBtn.show();

				this.hintBtn.setVisible(3 != model.getState());
				getChatButton().setVisible(3 == model.getState());
				getMenuButton().show();
				getMrdButton().show();

				// In these stages the pause button shows the play images; it can only be pressed
				// outside stage 15 and while the board is not solved.
				if( (sudokuModel.stage == 18 && sudokuModel.isTimerPaused()) ||
					sudokuModel.stage == 15 )
				{
					this.pauseBtn.setTexts("Game_Play_BtnN", "Game_Play_BtnF", "Game_Play_BtnP",
							"Game_Play_BtnD");
					this.pauseBtn.setEnabled(sudokuModel.stage != 15 &&
												!sudokuModel.isSolvable());

					this.undoBtn.disable();
					this.hintBtn.disable();

					this.pencilBtn.disable();
					this.crossHatchBtn.disable();
				}
				else if( sudokuModel.stage == 16 ) {
					this.pauseBtn.setTexts("Game_Pause_BtnN", "Game_Pause_BtnF",
							"Game_Pause_BtnP", "Game_Pause_BtnD");
					this.pauseBtn.disable();

					this.pencilBtn.disable();
					this.crossHatchBtn.disable();

					this.undoBtn.disable();
					this.hintBtn.disable();

					this.hintBtn.hide();
					getChatButton().hide();
					this.doneBtn.show();
				}
				else if( sudokuModel.stage == 18 ) {
					this.pauseBtn.setTexts("Game_Pause_BtnN", "Game_Pause_BtnF", "Game_Pause_BtnP",
							"Game_Pause_BtnD");
					// getCol gates pause and getRow gates hint below: enabled when positive or
					// exactly -1, so 0 or any other negative value disables them.
					this.pauseBtn.setEnabled(sudokuModel.getCol() > 0 || sudokuModel.getCol() == -1);

					this.pencilBtn.enable();
					this.crossHatchBtn.enable();

					// Undo needs board history and is barred in state 3 unless the mode is 3.
					this.undoBtn.setEnabled(sudokuModel.board.canUndo() && 
										(3 != model.getState() || 3 == model.getMode()));
					this.hintBtn.setEnabled(sudokuModel.getRow() > 0 || sudokuModel.getRow() == -1);

					GameSettings settings = (GameSettings)model.getOptions();
					// Auto pencil marks override the enable above: the pencil box is unchecked and
					// locked.
					if( settings.isAutoPencilMarks() ) {
						this.pencilBtn.setChecked(false);
						this.pencilBtn.disable();
					}
					else {
						this.pencilBtn.enable();
					}
				}
				else
				{
					this.pauseBtn.setTexts("Game_Pause_BtnN", "Game_Pause_BtnF", "Game_Pause_BtnP",
							"Game_Pause_BtnD");
					this.pauseBtn.disable();

					this.pencilBtn.disable();
					this.crossHatchBtn.disable();

					this.undoBtn.disable();
					this.hintBtn.disable();
				}
				// A selected value of 0 leaves the cross-hatch button without text, e.g. 5 shows
				// "5".
				this.crossHatchBtn.setText((0 == this.board.getSelectedValue()) ? "" : Integer
						.toString(this.board.getSelectedValue()));
			}
		}
	}

	private void refreshClock()
	{
		String str;

		// A message takes over the label area, so the clock, board code and difficulty all hide
		// and nothing else is updated.
		if( getMessageLabel().getText().length() > 0 ) {
			this.timeLabel.hide();
			this.timeIcon.hide();
			this.boardCodeLabel.hide();
			this.difficultyLabel.hide();
			return;
		}

		// While timerIcon is visible only the clock text and icon hide; board code and difficulty
		// still refresh.
		if( this.timerIcon.isVisible() ) {
			this.timeLabel.hide();
			this.timeIcon.hide();
		}
		else {
			if( getGameState().stage == 16 ) {
				str = "0:00:00";
			}
			else
			{
				int timeRemaining = 0;
				// A hint count of -1 means the clock counts elapsed time up; any other value is a
				// limit in seconds that counts down.
				if( -1 == getGameState().getHintCount() ) {
					int timeTaken = getGameState().getElapsedSeconds();
					// Wraps at 36000 seconds, ten hours: 36125 elapsed seconds show as 125.
					timeRemaining = timeTaken % 36000;

					str = TimeUtil.format(timeRemaining);
				}
				else
				{
					// With a limit of 600 and 120 seconds elapsed this gives 480; at 650 elapsed
					// it is -50, and Java's % keeps the sign, so the clock reads 0:00:00.
					timeRemaining = getGameState().getHintCount() - getGameState().getElapsedSeconds();
					timeRemaining %= 36000;

					if( timeRemaining <= 0 ) {
						str = "0:00:00";
					}
					else {
						str = TimeUtil.format(timeRemaining);
					}
				}
			}

			this.timeLabel.setDirectText(str);
			this.timeLabel.show();

			this.timeIcon.show();
		}

		// The board code shows only outside state 3 and outside stage 16.
		if (Game.getGameModel().getState() != 3 && 
			getGameState().stage != 16)
		{
			str = "#" + getGameState().board.getBoardCode();
			this.boardCodeLabel.setDirectText(str);
			this.boardCodeLabel.show();
		}
		else
		{
			this.boardCodeLabel.hide();
		}

		// Values 0 to 4 map to resource keys; any other value shows the literal "Custom".
		switch( getGameState().board.getDifficulty() )
		{
		case 0:
			this.difficultyLabel.setTextKey("DifficultyBeginner");
			break;
		case 1:
			this.difficultyLabel.setTextKey("DifficultyEasy");
			break;
		case 2:
			this.difficultyLabel.setTextKey("DifficultyMedium");
			break;
		case 3:
			this.difficultyLabel.setTextKey("DifficultyHard");
			break;
		case 4:
			this.difficultyLabel.setTextKey("DifficultyVeryHard");
			break;
		default:
			this.difficultyLabel.setDirectText("Custom");
			break;
		}

		this.difficultyLabel.show();
	}

	private void refreshAvatars()
	{
		int localSlotIndex = 0;
		for( int i = 0; i < 4; i++ ) {
			// The background is chosen by seat number, not slot, so a seat keeps the same
			// background whichever slot it lands in.
			int position = (i + getCurrentPlayer()) % 4;

			Progress playerState = (Progress)getGameState().getState((getCurrentPlayer() + i) % 4);
			if( playerState.getActive() ) {
				switch( position )
				{
					case 0:
						this.avatarBgs[localSlotIndex].setCaption("Game_PlayerbgP");
						break;
					case 1:
						this.avatarBgs[localSlotIndex].setCaption("Game_PlayerbgB");
						break;
					case 2:
						this.avatarBgs[localSlotIndex].setCaption("Game_PlayerbgG");
						break;
					case 3:
						this.avatarBgs[localSlotIndex].setCaption("Game_PlayerbgO");
						break;
					default:
						break;
				}
				this.avatarBgs[localSlotIndex].show();

				// A level of 0 gives caption Avatar_Medium1.
				this.avatars[localSlotIndex].setCaption("Avatar_Medium" + (playerState.getLevel2() + 1));
				// An avatar stays hidden while its slot's score delta is on show.
				this.avatars[localSlotIndex].setVisible(!this.turnTimers[localSlotIndex].isRunning());

				this.avatarNames[localSlotIndex].setDirectText(playerState.getName());
				this.avatarNames[localSlotIndex].show();

				this.avatarScores[localSlotIndex].setDirectText(Integer.toString(playerState.getScore()));
				// Scores show only in state 3.
				this.avatarScores[localSlotIndex].setVisible(Game.getGameModel().getState() == 3);

				localSlotIndex++;
			}
		}

		// Slots beyond the active player count are hidden completely.
		for( int i = localSlotIndex; i < 4; i++ ) {
			this.avatarBgs[i].hide();
			this.avatars[i].hide();
			this.avatarNames[i].hide();
			this.avatarScores[i].hide();

			this.avatarIcons[i].hide();
		}
	}

	protected final void layoutChildren(ViewEvent event)
	{
		super.layoutChildren(event);

		switch(event.getId())
		{
		// Focus is cleared and the board disabled and made non-modal so input goes to the picker,
		// starting on the cancel button.
		case 155:
			Game.getViewManager().setFocus((Widget) null);
			this.digitMode = true;
			updateButtons();
			this.board.setModal(false);
			this.board.setEnabled(false);
			this.digitCancelBtn.focus();
			break;
		case 156:
		{
			SudokuGameModel sudokuModel = (SudokuGameModel)Game.getGameModel().getGame();

			GameListModel model = (GameListModel)Game.getGameModel();

			Point selectedCell = this.board.getCursorPos();

			if( isPencilPlayer() )
			{
				if( 0 != sudokuModel.board.getDigitAt(selectedCell.getX(), selectedCell.getY()) ) {
					showMessage(1000, getResourceString("Game_CantPencilOnEntered"));
				}
				else {
					this.pencilMode = true;
					updateButtons();
					this.board.setModal(false);
					this.board.setEnabled(false);
					this.digitCancelBtn.focus();
				}
			}
			
			else if( sudokuModel.board.isGivenAt(selectedCell.getX(), selectedCell.getY()) ) {
				showMessage(1000, getResourceString("Game_CantChangeSolid"));
			}
			else if( 3 == model.getState() &&
					 0 != sudokuModel.board.getDigitAt(selectedCell.getX(), selectedCell.getY()) ) {
				showMessage(1000, getResourceString("Game_MPCantRemove"));
			}
			else {
				this.pencilMode = true;
				updateButtons();
				this.board.setModal(false);
				this.board.setEnabled(false);
				this.digitCancelBtn.focus();
			}
			break;
		}
		case 146:
			// Dialog id 32 is answered in onSizeChanged.
			Game.getViewManager().showMessage("MsgBox_Game_RestartConfirmCaption", "MsgBox_Game_RestartConfirmText", 3, 1, 32);
			break;
		case 153:
		case 152:
			// Only digit mode forwards the picked value here; in either mode the picker closes and
			// the board takes input again.
			if( this.digitMode && event.getId() == 152) {
				this.board.hitTest(event.getParam());
			}
			this.pencilMode = false;
			this.digitMode = false;
			updateButtons();
			this.board.setModal(true);
			this.board.setEnabled(true);
			this.board.setFocused(true);
			break;
		}
	}

	/**
	 * Answers the restart dialog (id 32): option 0 posts event 148, other options do nothing.
	 */
	public final void onSizeChanged(int messageBoxId, int selectedOption)
	{
		super.onSizeChanged(messageBoxId, selectedOption);
		switch( messageBoxId )
		{
		case 32:
			if( 0 == selectedOption ) {
				dispatchEvent(new ViewEvent(148));
			}
			break;
		}
	}

	/**
	 * While the notice is visible the board is hidden, and any open picker is closed.
	 */
	public final void resetNotice(boolean isVisible)
	{
		super.resetNotice(isVisible);

		this.board.setVisible(!isVisible);

		this.pencilMode = false;
		this.digitMode = false;

		this.board.setModal(true);
		this.board.setEnabled(true);
		this.board.setFocused(true);
		updateButtons();
	}

	private static SudokuGameModel getGameState()
	{
		return (SudokuGameModel)Game.getGameModel().getGame();
	}

	public final void showMessage(int displayDuration, String message)
	{
		// Restarting the one-shot timer gives each new message its full duration, even if an older
		// one was still showing.
		this.clearTimer.startTimer(displayDuration, false);
		getMessageLabel().setIcon(new Color(1));
		getMessageLabel().show();
		getMessageLabel().setDirectText(message);

		// With the text now set, refreshClock hides the clock labels.
		refreshClock();
	}

	/**
	 * The local seat is the model's selected index, used as the starting point when seats are
	 * mapped to slots.
	 */
	private static int getCurrentPlayer()
	{
		SudokuGameConfig config = (SudokuGameConfig)Game.getGameModel();
		return config.getSelectedIndex();
	}

	protected final void onChildAdded(Widget widget)
	{
		super.onChildAdded(widget);
	}
}
