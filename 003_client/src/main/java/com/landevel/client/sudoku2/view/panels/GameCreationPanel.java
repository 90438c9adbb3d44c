package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.SpinnerControl;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.Setting;
import com.landevel.client.sudoku2.model.SudokuGameConfig;

//==============================================================================
/**
 * The game creation panel. Lets the player pick a random, coded or custom
 * board.
 */
public final class GameCreationPanel extends BaseInputControl {
	//
	// Members
	//
	LabelControl boardTypeLabel = new LabelControl();
	/**
	 * The three board-type checkboxes act as one radio group. setBoardType keeps exactly one of
	 * them checked for the values 0 to 2.
	 */
	CheckBoxControl randomBoardCheck = new CheckBoxControl();
	SpinnerControl difficultySpinner = new SpinnerControl();
	CheckBoxControl codeBoardCheck = new CheckBoxControl();
	EditBox codeEdit = new EditBox();
	CheckBoxControl customBoardCheck = new CheckBoxControl();

	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public GameCreationPanel() {
		// "Board type prompt"
		boardTypeLabel.setSkin("GameCreation_BoardType_Lbl");
		boardTypeLabel.setTextKey("GameCreation_BoardType_Lbl");
		boardTypeLabel.setTextAlignment(12);
		addChild(boardTypeLabel);
		boardTypeLabel.show();

		// "Random board" radio
		randomBoardCheck.setSkin("GameCreation_BoardTypeRandom_Chk");
		randomBoardCheck.setTextKey("GameCreation_BoardTypeRandom_Chk");
		// This value matches event id 165, which dispatchToChildren handles by selecting a random
		// board. The other two checkboxes use 166 and 167 in the same way.
		randomBoardCheck.setPaddingLeft(165);
		randomBoardCheck.show();

		// "Difficulty selector" spinner, used in random board generation
		difficultySpinner.setSkin("GameCreation_BoardTypeRandom_Spn");
		difficultySpinner.setVertical(true);
		difficultySpinner.hitTest(1);
		// The order in which items are added defines the index that getDifficulty returns, from 0
		// for beginner to 4 for very hard. onShow also uses a stored level as an index into this
		// list.
		difficultySpinner.addItem(Game.getScreenManager().getString(
				"DifficultyBeginner"));
		difficultySpinner.addItem(Game.getScreenManager().getString(
				"DifficultyEasy"));
		difficultySpinner.addItem(Game.getScreenManager().getString(
				"DifficultyMedium"));
		difficultySpinner.addItem(Game.getScreenManager().getString(
				"DifficultyHard"));
		difficultySpinner.addItem(Game.getScreenManager().getString(
				"DifficultyVeryHard"));
		difficultySpinner.setSelectedIndex(2); // medium by default
		addChild(difficultySpinner);
		difficultySpinner.show();

		// "Board code" radio
		codeBoardCheck.setSkin("GameCreation_BoardTypeCode_Chk");
		codeBoardCheck.setTextKey("GameCreation_BoardTypeCode_Chk");
		codeBoardCheck.setPaddingLeft(166);
		codeBoardCheck.show();

		// The editor for board code
		codeEdit.setSkin("GameCreation_BoardTypeCode_Edt");
		// Ten is also the exact length required when OK (168) is handled, so any shorter code is
		// rejected there.
		codeEdit.setMaxLength(10);
		codeEdit.initInput();
		codeEdit.show();

		// "Custom board" radio
		customBoardCheck.setSkin("GameCreation_BoardTypeCustom_Chk");
		customBoardCheck.setTextKey("GameCreation_BoardTypeCustom_Chk");
		customBoardCheck.setPaddingLeft(167);
		customBoardCheck.show();

		hitTest(4);

		// OK and cancel actions
		setButtonActions(168, 76);

		//
		// Re-add the buttons after the controls, first one focused
		//
		removeChild(button1);
		removeChild(button2);
		removeChild(button3);
		addChild(button1);
		button1.setFocused(true);
		addChild(button2);
		addChild(button3);
	}

	//
	// Methods from base
	//
	public final void refresh() {
		// none
	}

	//
	// Methods from BaseInput control
	//

	/**
	 * Called upon firing a dialog result. Handle dialog-box results here.
	 */
	protected final void onDialogResult(int viewResultId, int result) {
		// Let base handle first to allow any final processing to happen
		super.onDialogResult(viewResultId, result);
		
		// Process "yes"
		if (result == 0) {
			// Only result 0 (yes) is acted on. Dialog id 9 is the one opened by the quit
			// confirmation for event 76.
			switch (viewResultId) {
			case 9:
				// Quit confirmed
				Game.getApplication().quit();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Called by base with key codes.
	 */
	public final void onEvent(int keyCode, boolean[] retVal) {
		super.onEvent(keyCode, retVal);

		// Key 69 is turned into event 170, and setting retVal[0] reports the key as handled.
		switch (keyCode) {
		case 69:
			postEvent(new ViewEvent(170));
			retVal[0] = true;
			break;

		default:
			break;
		}
	}

	//
	// Methods
	//

	/**
	 * Get the board type: 0 random, 1 code, 2 custom.
	 */
	public final int getBoardType() {
		// Random takes precedence over code. When no checkbox is checked, the result is 2
		// (custom).
		if (randomBoardCheck.isChecked())
			return 0;
		else if (codeBoardCheck.isChecked())
			return 1;
		else
			return 2;
	}

	/**
	 * Get the difficulty selected by the user.
	 */
	public final int getDifficulty() {
		return difficultySpinner.getSelectedIndex();
	}

	/**
	 * Get the board code entered by the player.
	 */
	public final String getBoardCode() {
		return codeEdit.getBoardCode();
	}

	//
	// Methods
	//
	private void setBoardType(int boardType) {
		// Values outside 0 to 2 leave every checkbox and the enabled states unchanged.
		switch (boardType) {
		case 0:
			// random
			randomBoardCheck.setChecked(true);
			codeBoardCheck.setChecked(false);
			customBoardCheck.setChecked(false);
			difficultySpinner.setEnabled(true);
			codeEdit.setEnabled(false);
			break;

		case 1:
			// code
			randomBoardCheck.setChecked(false);
			codeBoardCheck.setChecked(true);
			customBoardCheck.setChecked(false);
			difficultySpinner.setEnabled(false);
			codeEdit.setEnabled(true);
			break;

		case 2:
			// custom
			randomBoardCheck.setChecked(false);
			codeBoardCheck.setChecked(false);
			customBoardCheck.setChecked(true);
			difficultySpinner.setEnabled(false);
			codeEdit.setEnabled(false);
			break;

		default:
			// Ignore
			break;
		}
	}

	//
	// Methods from Control
	//
	public final void dispatchToChildren(ViewEvent event) {
		// let base handle first
		super.dispatchToChildren(event);

		// process rest
		switch (event.getId()) {
		case 165: {
			//
			// "Random"
			//
			setBoardType(0);
		}
			break;

		case 166: {
			//
			// "Code"
			//
			setBoardType(1);
		}
			break;

		case 167: {
			//
			// "Custom"
			//
			setBoardType(2);
		}
			break;

		case 168: {
			//
			// Validate user-entered board code
			//
			if (getBoardType() == 1) {
				// A code is accepted only when it is exactly 10 characters long and its first
				// character is between '0' and '4'. For example, "2" followed by nine more
				// characters passes both checks. Only an accepted code, or a board type other than
				// code, posts 169.
				if (getBoardCode().length() != 10)
					Game.getViewManager().showDialog("Error",
							"GameCreation_MBBadCodeLength",
							1, 2);
				else if ((getBoardCode().charAt(0) < '0')
						|| (getBoardCode().charAt(0) > '4'))
					Game.getViewManager().showDialog("Error",
							"GameCreation_MBIllegalCode", 1,
							2);
				else
					postEvent(new ViewEvent(169));
			} else
				postEvent(new ViewEvent(169));
		}
			break;

		// The dialog carries result id 9, so a yes answer reaches onDialogResult and quits the
		// application.
		case 76: {
			//
			// Confirm quit
			//
			Game.getViewManager().showDialogFull(
					"MSGBOX_QUIT_CONFIRM_CAPTION",
					"MSGBOX_QUIT_CONFIRM_TEXT",
					3, 1,
					9, -1);
		}
			break;

		default:
			break;
		}
	}

	//
	// Methods from ContainerControl
	//
	public final void onShow() {
		super.onShow();
		SudokuGameConfig gameConfig = (SudokuGameConfig) Game.getGameModel();
		GameSettings settings = (GameSettings) gameConfig.getSettings();
		Setting setting = settings.getSelection();
		// The selection is copied so that the defaults forced for online play do not change the
		// stored settings.
		Setting setting1 = new Setting();
		setting1.mode = setting.mode;
		setting1.level = setting.level;
		setting1.text = setting.text;
		// Online session: only random boards
		if (gameConfig.getSessionType() == 3) {
			// Online play allows only random boards. Any other stored mode is replaced by random
			// mode at level 1 with an empty code, while a stored random selection keeps its level.
			if (setting1.mode != 0) {
				setting1.mode = 0;
				setting1.level = 1;
				setting1.text = "";
			}
			codeBoardCheck.disable();
			customBoardCheck.disable();
		} else {
			codeBoardCheck.enable();
			customBoardCheck.enable();
		}
		setBoardType(setting1.mode);
		// The stored level is used directly as the spinner index.
		difficultySpinner.setSelectedIndex(setting1.level);
		codeEdit.setText(setting1.text);
	}
} //// GameCreationPanel
