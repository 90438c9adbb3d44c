package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.view.panels.GameMenuPanel2;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Sprite;
import com.landevel.client.framework.view.controls.Widget;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.Progress;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;

public final class SudokuGamePanel
	extends GameMenuPanel2
{
	boolean pencilMode;
	boolean digitMode;

	private Sprite boardBg = new Sprite();

	public BoardPanel board = new BoardPanel();

	private Sprite[] avatarBgs = new Sprite[4];
	private Sprite[] avatars = new Sprite[4];
	private LabelControl[] avatarNames = new LabelControl[4];
	private LabelControl[] avatarScores = new LabelControl[4];
	private LabelControl[] avatarIcons = new LabelControl[4];
	private Timer[] turnTimers = new Timer[4];

	private Button undoBtn = new Button();
	private CheckBoxControl pencilBtn = new CheckBoxControl();
	private Button crossHatchBtn = new Button();
	private Button pauseBtn = new Button();
	private Button hintBtn = new Button();
	
	private Button doneBtn = new Button();

	private Button[] digitBtns = new Button[10];
	private Button digitCancelBtn = new Button();

	private Sprite timeIcon = new Sprite();
	private LabelControl timeLabel = new LabelControl();
	private LabelControl difficultyLabel = new LabelControl();
	private LabelControl boardCodeLabel = new LabelControl();

	private Sprite timerIcon = new Sprite();
	private Timer clearTimer = new Timer();
	private Timer synchTimer = new Timer();
	private Timer resultsTimer = new Timer();

	public SudokuGamePanel()
	{
		for( int i = 0; i < 4; i++ ) {
			this.avatarBgs[i] = new Sprite();
		}
		for( int i = 0; i < 4; i++ ) {
			this.avatars[i] = new Sprite();
		}
		for( int i = 0; i < 4; i++) {
			this.avatarNames[i] = new LabelControl();
		}
		for( int i = 0; i < 4; i++) {
			this.avatarScores[i] = new LabelControl();
		}
		for( int i = 0; i < 4; i++) {
			this.avatarIcons[i] = new LabelControl();
		}
		for( int i = 0; i < 4; i++) {
			this.turnTimers[i] = new Timer();
		}

		for( int i = 0; i < 10; i++ ) {
			this.digitBtns[i] = new Button();
		}

		this.pencilMode = false;
		this.digitMode = false;

		this.boardBg.setSkin("Game_BG");
		this.boardBg.setName("Game_BoardBG");
		addChild(this.boardBg);
		this.boardBg.show();

		addChild(this.board);
		this.board.show();

		this.timeIcon.setSkin("Game_Time_Img");
		this.timeIcon.show();
		this.timeIcon.setName("Game_IconTime_Lbl");
		addChild(this.timeIcon);

		this.timeLabel.setSkin("Game_Time_Lbl");
		this.timeLabel.show();
		this.timeLabel.setForeColor(new Color(1));
		this.timeLabel.setFontName("Label");
		this.timeLabel.setTextAlignment(40);
		addChild(this.timeLabel);

		this.difficultyLabel.setSkin("Game_Difficulty_Lbl");
		this.difficultyLabel.show();
		this.difficultyLabel.setFontName("Label");
		this.difficultyLabel.setForeColor(new Color(1));
		this.difficultyLabel.setTextAlignment(40);
		addChild(this.difficultyLabel);

		this.boardCodeLabel.setSkin("Game_BoardCode_Lbl");
		this.boardCodeLabel.show();
		this.boardCodeLabel.setForeColor(new Color(1));
		this.boardCodeLabel.setFontName("TextSmall");
		this.boardCodeLabel.setTextAlignment(20);

		for( int i = 0; i < 4; i++ )
		{
			this.avatarBgs[i].setSkin("Game_AvatarBG" + ( i + 1 ));
			this.avatars[i].setSkin("Game_Avatar" + ( i + 1 ));

			this.avatarNames[i].setSkin("Game_AvatarName" + ( i + 1));
			this.avatarNames[i].setTextAlignment(36);
			this.avatarNames[i].setFontName("TextExtraSmall");
			this.avatarNames[i].setForeColor(new Color(0));

			this.avatarScores[i].setSkin("Game_AvatarScore" + ( 1 + i));
			this.avatarScores[i].setTextAlignment(36);
			this.avatarScores[i].setFontName("TextExtraSmall");
			this.avatarScores[i].setForeColor(new Color(0));

			// Uses the avatar's skin so the delta text sits where the avatar is.
			this.avatarIcons[i].setSkin("Game_Avatar" + ( 1 + i));
			this.avatarIcons[i].setTextAlignment(36);
			this.avatarIcons[i].setFontName("TextLarge");

			this.turnTimers[i].stop();
		}

		addChild(getMessageLabel());
		getMessageLabel().setFontName("Label");
		getMessageLabel().setTextAlignment(36);

		this.undoBtn.setSkin("Game_Undo_Btn");
		this.undoBtn.setImages("Game_Undo_BtnN", "Game_Undo_BtnF", "Game_Undo_BtnP", "Game_Undo_BtnD");
		this.undoBtn.setPaddingLeft(147);
		this.undoBtn.setPriority(54);
		this.undoBtn.show();

		this.pencilBtn.setSkin("Game_Pencil_Chk");
		this.pencilBtn.setCheckTextsAll("Game_Pencil_ChkN", "Game_Pencil_ChkF", "Game_Pencil_ChkC",
				"Game_Pencil_ChkFC", "Game_Pencil_ChkD", "Game_Pencil_ChkDC");
		this.pencilBtn.setPaddingLeft(154);
		this.pencilBtn.setPriority(96);
		this.pencilBtn.show();
		addChild(this.pencilBtn);

		this.crossHatchBtn.setSkin("Game_CrossHatch_Btn");
		this.crossHatchBtn.setImages("Game_CrossHatch_BtnN", "Game_CrossHatch_BtnF",
				"Game_CrossHatch_BtnP", "Game_CrossHatch_BtnD");
		this.crossHatchBtn.setPaddingLeft(155);
		this.crossHatchBtn.setPriority(56);
		this.crossHatchBtn.show();

		this.crossHatchBtn.setFontName("TextExtraSmall");
		this.crossHatchBtn.setTextOffset("Game_CrossHatchTextOffset");
		this.crossHatchBtn.setForeColor(new Color(1));
		this.crossHatchBtn.setTextAlignment(9);

		this.pauseBtn.setSkin("Game_Pause_Btn");
		this.pauseBtn.setImages("Game_Pause_BtnN", "Game_Pause_BtnF", "Game_Pause_BtnP", "Game_Pause_BtnD");
		this.pauseBtn.setPaddingLeft(151);
		this.pauseBtn.setPriority(57);
		this.pauseBtn.show();

		this.doneBtn.setSkin("Game_Done_Btn");
		this.doneBtn.setImages("Game_Done_BtnN", "Game_Done_BtnF", "Game_Done_BtnP", "Game_Done_BtnD");
		this.doneBtn.setPaddingLeft(150);
		this.doneBtn.setPriority(91);
		this.doneBtn.show();
		addChild(this.doneBtn);

		this.hintBtn.setSkin("Game_Hint_Btn");
		this.hintBtn.setImages("Game_Hint_BtnN", "Game_Hint_BtnF", "Game_Hint_BtnP", "Game_Hint_BtnD");
		this.hintBtn.setPaddingLeft(149);
		this.hintBtn.setPriority(58);
		this.hintBtn.show();

		// Setup chat button priority
		this.getChatButton().setPriority(58);
		this.getMenuButton().setPriority(59);

		// Setup MRD button priority
		this.getMrdButton().setPriority(60);

		for( int i = 0; i < 10; i++ )
		{
			this.digitBtns[i].setSkin("Game_DigitSelect" + i + "_Btn");
			this.digitBtns[i].setImages("Game_DigitSelectBG_BtnN", "Game_DigitSelectBG_BtnF",
					"Game_DigitSelectBG_BtnP", "Game_DigitSelectBG_BtnD");
			this.digitBtns[i].setPaddingLeft(152);
			this.digitBtns[i].setPaddingTop(i);
			this.digitBtns[i].setPriority(53 + i);
			// Button 0 is labelled "C" and clears the cell.
			this.digitBtns[i].setText(0 == i ? "C" : ("" + i));
			this.digitBtns[i].setFocusedText("Game_DigitSelectBG_BtnN");
		}
		this.digitCancelBtn.setSkin("Game_DigitSelectCancel_Btn");
		this.digitCancelBtn.setImages("Game_DigitSelectBIGBG_BtnN", "Game_DigitSelectBIGBG_BtnF", "Game_DigitSelectBIGBG_BtnP", "Game_DigitSelectBIGBG_BtnD");
		this.digitCancelBtn.setPaddingLeft(153);
		this.digitCancelBtn.setText("X");
		this.digitCancelBtn.setPriority(96);
		this.digitCancelBtn.setFocusedText("Game_DigitSelectBIGBG_BtnN");

		showDemoLabel();

		addChild(getMenuButton());
		getMenuButton().setModal(false);
		// This replaces the priority 59 set above; the last call wins.
		getMenuButton().setPriority(55);

		addChild(getQuitButton());
		getQuitButton().setModal(false);
		getQuitButton().setPriority(4097);
	}

	public final void onInit()
	{
	}

	public final boolean initDefaults()
	{
		return this.digitMode;
	}

	public final boolean isPencilPlayer()
	{
		return this.pencilBtn.initDefaults3();
	}

	public final void setBoardCell(int row, int col, int num)
	{
		this.board.startFlash(row, col, num);
	}

	public final void showPaused()
	{
		// Paused is only set when mode 3 was just entered from another mode.
		if( 3 == Game.getModel().getCurrentMode() &&
			3 != Game.getModel().getPreviousMode() ) {
			setPaused(true);
		}
		// 9999999 ms keeps the message up until something hides it.
		showMessage(9999999, lookupText("Sudoku2_Paused"));
		updateButtons();
	}

	public final void refreshTimers()
	{
		getMessageLabel().hide();
		refreshClock();
	}

	public final void showWaiting()
	{
		showMessage(9999999, lookupText("Sudoku2_Waiting"));
	}

	public final void refreshTurn()
	{
		getMessageLabel().hide();

		refreshClock();
	}

	/**
	 * Finds the on-screen slot for playerIndex by counting active players met before it, walking
	 * seats from the current player just as refreshAvatars fills its slots. Example: current
	 * player 2, active seats 0, 2 and 3, playerIndex 0: seat 2 gives k=1, seat 3 gives k=2, then
	 * seat 0 matches, so k=2. playerIndex must be an active seat, or k ends as the number of
	 * active players.
	 */
	public final void showScoreDelta(int playerIndex, int scoreDelta)
	{
		String text = (0 < scoreDelta) ? ("+" + scoreDelta) : ("" + scoreDelta);

		int k = 0;
		for( int i = 0; i < 4; i++ ) {
			if( ((Progress)getGameState().getUnit((getCurrentPlayer() + i) % 4)).isActive() ) {
				if( playerIndex == (i + getCurrentPlayer()) % 4 ) {
					break;
				}
				k++;
			}
		}

		if( scoreDelta > 0 ) {
			this.avatarIcons[k].setForeColor(new Color(0, 100, 0));
		}
		else {
			this.avatarIcons[k].setForeColor(new Color(2));
			if( getCurrentPlayer() == playerIndex ) {
				showMessage(1000, lookupText("Game_IllegalMove"));
			}
		}

		// The delta text stands in for the avatar for 500 ms; onLayout swaps the avatar back when
		// the turn timer fires, and refreshAvatars keeps the avatar hidden while that timer runs.
		this.avatarIcons[k].setText(text);
		this.avatarIcons[k].show();
		this.avatars[k].hide();
		this.turnTimers[k].start(500L);
	}

	public final Point getSelectedCell()
	{
		return this.board.initDefaults();
	}

	public final void onUpdate()
	{
		super.onUpdate();

		refreshAvatars();
		refreshClock();
		updateButtons();
	}

	public final void onEvent(int event, boolean[] processed)
	{
		boolean isCharacterPressed = 63 == event;

		ViewEvent viewEvent = new ViewEvent();
		// Keys 53 and 72 post digit 0, keys 54 to 62 post digits 1 to 9
		switch( event ) {
		// Each digit key is consumed here and never reaches the base handler.
		case 53:
		case 72:
			viewEvent.setCode(152);
			viewEvent.setValue(0);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 54:
			viewEvent.setCode(152);
			viewEvent.setValue(1);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 55:
			viewEvent.setCode(152);
			viewEvent.setValue(2);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 56:
			viewEvent.setCode(152);
			viewEvent.setValue(3);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 57:
			viewEvent.setCode(152);
			viewEvent.setValue(4);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 58:
			viewEvent.setCode(152);
			viewEvent.setValue(5);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 59:
			viewEvent.setCode(152);
			viewEvent.setValue(6);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 60:
			viewEvent.setCode(152);
			viewEvent.setValue(7);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 61:
			viewEvent.setCode(152);
			viewEvent.setValue(8);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		case 62:
			viewEvent.setCode(152);
			viewEvent.setValue(9);
			postEvent(viewEvent);
			processed[0] = true;
			return;
		}

		// Event 63 first moves focus to the board when it is unfocused and chat is closed, and
		// still goes on to the base handler.
		if( isCharacterPressed && !this.board.isFocused() && !isChatVisible() ) {
			this.board.setFocused(true);
			processed[0] = true;
		}

		super.onEvent(event, processed);
	}

	protected final void onShow()
	{
		super.onShow();

		// Repeats every second to keep the clock current.
		this.synchTimer.start(1000L, true);
	}

	public final void onHide()
	{
		// Stops all timers and puts the avatars back so no score delta is left showing on the next
		// show.
		this.resultsTimer.stop();
		this.synchTimer.stop();
		for( int i = 0; i < 4; i++ ) {
			this.turnTimers[i].stop();
			this.avatars[i].show();
			this.avatarIcons[i].hide();
		}
	}

	public final void onLayout()
	{
		super.onLayout();

		// The text is emptied before refreshClock because refreshClock checks the text length, not
		// visibility, to decide whether to show the clock.
		if( this.clearTimer.poll() ) {
			getMessageLabel().hide();
			getMessageLabel().setText("");
			refreshClock();
		}

		// Repeats every second from onShow and stops itself once the game is finished.
		if( this.synchTimer.poll() ) {
			refreshClock();
			if( getGameState().isFinished() ) {
				this.synchTimer.stop();
			}
		}

		for( int i = 0; i < 4; i++ ) {
			if( this.turnTimers[i].poll() ) {
				this.avatars[i].show();
				this.avatarIcons[i].hide();
			}
		}

		// Fires once, 5 seconds after onMultiplayerWait in mode 3, to post event 157.
		if( this.resultsTimer.poll() ) {
			postEvent(new ViewEvent(157));
		}
	}

	public final void onMultiplayerWait()
	{
		if( 3 == Game.getModel().getCurrentMode() ) {
			this.resultsTimer.start(5000L);
			showMessage(9999999, lookupText("Game_MPSynchingResults"));
		}
		else {
			showMessage(9999999, lookupText("Game_PressToContinue"));
		}

		updateButtons();
	}

	/**
	 * A timeout closes any open picker before showing the message.
	 */
	public final void onTimeout()
	{
		this.pencilMode = false;
		this.digitMode = false;

		this.board.setModal(true);
		this.board.setEnabled(true);
		this.board.setFocused(true);

		showMessage(9999999, lookupText("Game_TimeoutPressToContinue"));
		updateButtons();
	}

	public final void updateButtons()
	{
		super.updateButtons();

		GameListModel model = (GameListModel)Game.getModel();

		SudokuGameModel sudokuModel = (SudokuGameModel)Game.getModel().getSudokuModel();

		// Every control is hidden first and only the ones the current state needs are shown again,
		// so each branch below lists only what it shows or enables.
		if( isChatVisible() ) {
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

			// While the digit picker is open only the picker is offered, and it stays hidden while
			// the model timer runs.
			if( this.pencilMode || this.digitMode ) {
				for( int i = 0; i < 10; i++ ) {
					this.digitBtns[i].setVisible(!sudokuModel.isTimerRunning());
				}
				this.digitCancelBtn.setVisible(!sudokuModel.isTimerRunning());

				if( this.digitMode ) {
					// Button 0 ("C") clears, so it is only useful when a value is selected.
					this.digitBtns[0].setEnabled(0 != this.board.getSelectedValue());
					for( int i = 1; i < 10; i++ ) {
						this.digitBtns[i].enable();
					}
				}
				else
				{
					GameSettings settings = (GameSettings)Game.getModel().getSettings();

					Point selectedCell = this.board.initDefaults();
					// On a filled cell the only choice is clearing, which pencil players and mode
					// 3 cannot do.
					if( 0 != sudokuModel.board.getCellValue(selectedCell.getX(), selectedCell.getY()) )
					{
						this.digitBtns[0].setEnabled(!isPencilPlayer() && 3 != model.getCurrentMode());
						for( int i = 1; i < 10; i++ ) {
							this.digitBtns[i].disable();
						}
					}
					else
					{
						boolean showHints = sudokuModel.stage != 16
											&& (settings.getSoundEnabled() || 3 == model.getCurrentMode());
						this.digitBtns[0].disable();
						for( int i = 1; i < 10; i++ ) {
							// Digits are limited to the allowed ones only when showHints is false
							// and the player is not a pencil player.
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

				this.hintBtn.setVisible(3 != model.getCurrentMode());
				getChatButton().setVisible(3 == model.getCurrentMode());
				getMenuButton().show();
				getMrdButton().show();

				// In these stages the pause button shows the play images; it can only be pressed
				// outside stage 15 and when nothing can be undone.
				if( (sudokuModel.stage == 18 && sudokuModel.isTimerRunning()) ||
					sudokuModel.stage == 15 )
				{
					this.pauseBtn.setImages("Game_Play_BtnN", "Game_Play_BtnF", "Game_Play_BtnP",
							"Game_Play_BtnD");
					this.pauseBtn.setEnabled(sudokuModel.stage != 15 &&
												!sudokuModel.canUndo());

					this.undoBtn.disable();
					this.hintBtn.disable();

					this.pencilBtn.disable();
					this.crossHatchBtn.disable();
				}
				else if( sudokuModel.stage == 16 ) {
					this.pauseBtn.setImages("Game_Pause_BtnN", "Game_Pause_BtnF",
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
					this.pauseBtn.setImages("Game_Pause_BtnN", "Game_Pause_BtnF", "Game_Pause_BtnP",
							"Game_Pause_BtnD");
					// Enabled when the count is positive or -1; zero or any other negative
					// disables it.
					this.pauseBtn.setEnabled(sudokuModel.getCol() > 0 || sudokuModel.getCol() == -1);

					this.pencilBtn.enable();
					this.crossHatchBtn.enable();

					// In mode 3 undo also needs the previous mode to have been 3.
					this.undoBtn.setEnabled(sudokuModel.board.isFull() && 
										(3 != model.getCurrentMode() || 3 == model.getPreviousMode()));
					this.hintBtn.setEnabled(sudokuModel.getRow() > 0 || sudokuModel.getRow() == -1);

					GameSettings settings = (GameSettings)model.getSettings();
					// A paused game clears and locks the pencil toggle.
					if( settings.getPaused() ) {
						this.pencilBtn.setChecked(false);
						this.pencilBtn.disable();
					}
					else {
						this.pencilBtn.enable();
					}
				}
				else
				{
					this.pauseBtn.setImages("Game_Pause_BtnN", "Game_Pause_BtnF", "Game_Pause_BtnP",
							"Game_Pause_BtnD");
					this.pauseBtn.disable();

					this.pencilBtn.disable();
					this.crossHatchBtn.disable();

					this.undoBtn.disable();
					this.hintBtn.disable();
				}
				// Shows the selected value, or nothing when none (0) is selected.
				this.crossHatchBtn.setText((0 == this.board.getSelectedValue()) ? "" : Integer
						.toString(this.board.getSelectedValue()));
			}
		}
	}

	private void refreshClock()
	{
		String str;

		// Any message text hides the clock, code and difficulty, so a message must be emptied, not
		// just hidden, for the clock to come back.
		if( getMessageLabel().getText().length() > 0 ) {
			this.timeLabel.hide();
			this.timeIcon.hide();
			this.boardCodeLabel.hide();
			this.difficultyLabel.hide();
			return;
		}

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
				// A hint count of -1 makes the clock count elapsed time up; any other value is a
				// limit and the clock counts down from it.
				if( -1 == getGameState().getHintCount() ) {
					int timeTaken = getGameState().getElapsedSeconds();
					// Wraps at 36000 seconds, so 37000 seconds elapsed shows as 1000.
					timeRemaining = timeTaken % 36000;

					str = TimeUtil.format(timeRemaining);
				}
				else
				{
					timeRemaining = getGameState().getHintCount() - getGameState().getElapsedSeconds();
					// Java's % keeps the sign, so an overrun stays zero or negative and shows as
					// 0:00:00. Example: limit 600, elapsed 650 gives -50.
					timeRemaining %= 36000;

					if( timeRemaining <= 0 ) {
						str = "0:00:00";
					}
					else {
						str = TimeUtil.format(timeRemaining);
					}
				}
			}

			this.timeLabel.setText(str);
			this.timeLabel.show();

			this.timeIcon.show();
		}

		if (Game.getModel().getCurrentMode() != 3 && 
			getGameState().stage != 16)
		{
			str = "#" + getGameState().board.getBoardCode();
			this.boardCodeLabel.setText(str);
			this.boardCodeLabel.show();
		}
		else
		{
			this.boardCodeLabel.hide();
		}

		switch( getGameState().board.getLevel() )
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
		// Levels outside 0 to 4 get fixed literal text, not a lookup key.
		default:
			this.difficultyLabel.setText("Custom");
			break;
		}

		this.difficultyLabel.show();
	}

	private void refreshAvatars()
	{
		// Active players fill slots from 0 in turn order starting at the current player; inactive
		// seats are skipped and the slots left over are hidden below.
		int localSlotIndex = 0;
		for( int i = 0; i < 4; i++ ) {
			int position = (i + getCurrentPlayer()) % 4;

			Progress playerState = (Progress)getGameState().getUnit((getCurrentPlayer() + i) % 4);
			if( playerState.isActive() ) {
				// The background colour follows the seat number, not the slot.
				switch( position )
				{
					case 0:
						this.avatarBgs[localSlotIndex].setName("Game_PlayerbgP");
						break;
					case 1:
						this.avatarBgs[localSlotIndex].setName("Game_PlayerbgB");
						break;
					case 2:
						this.avatarBgs[localSlotIndex].setName("Game_PlayerbgG");
						break;
					case 3:
						this.avatarBgs[localSlotIndex].setName("Game_PlayerbgO");
						break;
					default:
						break;
				}
				this.avatarBgs[localSlotIndex].show();

				this.avatars[localSlotIndex].setName("Avatar_Medium" + (playerState.getPlayerIndex() + 1));
				this.avatars[localSlotIndex].setVisible(!this.turnTimers[localSlotIndex].isRunning());

				this.avatarNames[localSlotIndex].setText(playerState.getName());
				this.avatarNames[localSlotIndex].show();

				this.avatarScores[localSlotIndex].setText(Integer.toString(playerState.getScore()));
				// Scores are shown only in mode 3.
				this.avatarScores[localSlotIndex].setVisible(Game.getModel().getCurrentMode() == 3);

				localSlotIndex++;
			}
		}

		for( int i = localSlotIndex; i < 4; i++ ) {
			this.avatarBgs[i].hide();
			this.avatars[i].hide();
			this.avatarNames[i].hide();
			this.avatarScores[i].hide();

			this.avatarIcons[i].hide();
		}
	}

	public final void dispatchToChildren(ViewEvent event)
	{
		super.dispatchToChildren(event);

		switch(event.getCode())
		{
		// Opens the digit picker: the board is disabled and focus goes to the cancel button so
		// keys act on the picker.
		case 155:
			Game.getViewManager().closeTop();
			this.digitMode = true;
			updateButtons();
			this.board.setModal(false);
			this.board.setEnabled(false);
			this.digitCancelBtn.focus();
			break;
		case 156:
		{
			SudokuGameModel sudokuModel = (SudokuGameModel)Game.getModel().getSudokuModel();

			GameListModel model = (GameListModel)Game.getModel();

			Point selectedCell = this.board.initDefaults();

			// Pencil players cannot add marks to a filled cell.
			if( isPencilPlayer() )
			{
				if( 0 != sudokuModel.board.getCellValue(selectedCell.getX(), selectedCell.getY()) ) {
					showMessage(1000, lookupText("Game_CantPencilOnEntered"));
				}
				else {
					this.pencilMode = true;
					updateButtons();
					this.board.setModal(false);
					this.board.setEnabled(false);
					this.digitCancelBtn.focus();
				}
			}
			
			// Solid cells never change, and in mode 3 a filled cell cannot be emptied.
			if( sudokuModel.board.isSolid(selectedCell.getX(), selectedCell.getY()) ) {
				showMessage(1000, lookupText("Game_CantChangeSolid"));
			}
			else if( 3 == model.getCurrentMode() &&
					 0 != sudokuModel.board.getCellValue(selectedCell.getX(), selectedCell.getY()) ) {
				showMessage(1000, lookupText("Game_MPCantRemove"));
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
			// Dialog id 32 is answered in onOptionSelected.
			Game.getViewManager().showDialog("MsgBox_Game_RestartConfirmCaption", "MsgBox_Game_RestartConfirmText", 3, 1, 32);
			break;
		case 153:
		case 152:
			// Only a digit event in digit mode writes to the board here; a cancel or a pencil-mode
			// digit only closes the picker.
			if( this.digitMode && event.getCode() == 152) {
				this.board.hitTest(event.getValue());
			}
			// Every way out of the picker restores the board as modal, enabled and focused.
			this.pencilMode = false;
			this.digitMode = false;
			updateButtons();
			this.board.setModal(true);
			this.board.setEnabled(true);
			this.board.setFocused(true);
			break;
		}
	}

	public final void onOptionSelected(int messageBoxId, int selectedOption)
	{
		super.onOptionSelected(messageBoxId, selectedOption);
		switch( messageBoxId )
		{
		case 32:
			// Option 0 confirms the restart.
			if( 0 == selectedOption ) {
				postEvent(new ViewEvent(148));
			}
			break;
		}
	}

	public final void onChatVisibilityChanged(boolean isVisible)
	{
		super.onChatVisibilityChanged(isVisible);

		this.board.setActive(!isVisible);

		// Opening or closing chat always closes the digit picker and returns control to the board.
		this.pencilMode = false;
		this.digitMode = false;

		this.board.setModal(true);
		this.board.setEnabled(true);
		this.board.setFocused(true);
		updateButtons();
	}

	private static SudokuGameModel getGameState()
	{
		return (SudokuGameModel)Game.getModel().getSudokuModel();
	}

	public final void showMessage(int displayDuration, String message)
	{
		// The message is cleared by onLayout when this timer fires.
		this.clearTimer.start(displayDuration, false);
		getMessageLabel().setForeColor(new Color(1));
		getMessageLabel().show();
		getMessageLabel().setText(message);

		// Runs after the text is set so the clock area hides behind the message.
		refreshClock();
	}

	private static int getCurrentPlayer()
	{
		SudokuGameConfig config = (SudokuGameConfig)Game.getModel();
		return config.getTurnIndex();
	}

	public final void applyPadding(Widget widget)
	{
		super.applyPadding(widget);
	}
}
