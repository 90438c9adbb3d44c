package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.Setting;
import com.landevel.client.sudoku2.model.SudokuGameConfig;

//==============================================================================
/**
 * The game creation panel. Lets the player pick a random, coded or custom
 * board.
 */
public final class GameCreationPanel extends FormDialog {
	//
	// Members
	//
	TextControl2 boardTypeLabel = new TextControl2();
	/**
	 * The three board-type checkboxes act as one radio group. setBoardType keeps exactly one of
	 * them checked for the values 0 to 2.
	 */
	CheckBoxControl randomBoardCheck = new CheckBoxControl();
	SpinBox difficultySpinner = new SpinBox();
	CheckBoxControl codeBoardCheck = new CheckBoxControl();
	TextEditBox codeEdit = new TextEditBox();
	CheckBoxControl customBoardCheck = new CheckBoxControl();

	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public GameCreationPanel() {
		// "Board type prompt"
		boardTypeLabel.setRegionName("GameCreation_BoardType_Lbl");
		boardTypeLabel.setTextKey("GameCreation_BoardType_Lbl");
		boardTypeLabel.setPriority(12);
		addChild(boardTypeLabel);
		boardTypeLabel.show();

		// "Random board" radio
		randomBoardCheck.setRegionName("GameCreation_BoardTypeRandom_Chk");
		randomBoardCheck.setTextKey("GameCreation_BoardTypeRandom_Chk");
		// This value matches event id 165, which dispatchToChildren handles by selecting a random
		// board. The other two checkboxes use 166 and 167 in the same way.
		randomBoardCheck.setEventId(165);
		addChild(randomBoardCheck);
		randomBoardCheck.show();

		// "Difficulty selector" spinner, used in random board generation
		difficultySpinner.setRegionName("GameCreation_BoardTypeRandom_Spn");
		difficultySpinner.setHorizontal(true);
		difficultySpinner.setMode(1);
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
		difficultySpinner.setIndex(2); // medium by default
		addChild(difficultySpinner);
		difficultySpinner.show();

		// "Board code" radio
		codeBoardCheck.setRegionName("GameCreation_BoardTypeCode_Chk");
		codeBoardCheck.setTextKey("GameCreation_BoardTypeCode_Chk");
		codeBoardCheck.setEventId(166);
		addChild(codeBoardCheck);
		codeBoardCheck.show();

		// The editor for board code
		codeEdit.setRegionName("GameCreation_BoardTypeCode_Edt");
		// Ten is also the exact length required when OK (168) is handled, so any shorter code is
		// rejected there.
		codeEdit.setMaxLength(10);
		codeEdit.setNumericMode(true);
		addChild(codeEdit);
		codeEdit.show();

		// "Custom board" radio
		customBoardCheck.setRegionName("GameCreation_BoardTypeCustom_Chk");
		customBoardCheck.setTextKey("GameCreation_BoardTypeCustom_Chk");
		customBoardCheck.setEventId(167);
		addChild(customBoardCheck);
		customBoardCheck.show();

		findKeyHandler(4);

		// OK and cancel actions
		setPositionsPair(168, 76);

		//
		// Re-add the buttons after the controls, first one focused
		//
		removeChild(firstButton);
		removeChild(secondButton);
		removeChild(thirdButton);
		addChild(firstButton);
		firstButton.setFocused(true);
		addChild(secondButton);
		addChild(thirdButton);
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
	protected final void onSizeChanged(int viewResultId, int result) {
		// Let base handle first to allow any final processing to happen
		super.onSizeChanged(viewResultId, result);
		
		// Process "yes"
		if (result == 0) {
			// Only result 0 (yes) is acted on. Dialog id 9 is the one opened by the quit
			// confirmation for event 76.
			switch (viewResultId) {
			case 9:
				// Quit confirmed
				Game.getInstance().continueGame();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Called by base with key codes.
	 */
	public final void propagateKey(int keyCode, boolean[] retVal) {
		super.propagateKey(keyCode, retVal);

		// Key 69 is turned into event 170, and setting retVal[0] reports the key as handled.
		switch (keyCode) {
		case 69:
			dispatchEvent(new ViewEvent(170));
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
		return difficultySpinner.getIndex();
	}

	/**
	 * Get the board code entered by the player.
	 */
	public final String getBoardCode() {
		return codeEdit.getText();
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
	protected final void layoutChildren(ViewEvent event) {
		// let base handle first
		super.layoutChildren(event);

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
					Game.getViewManager().showMessage("Error",
							"GameCreation_MBBadCodeLength",
							1, 2);
				else if ((getBoardCode().charAt(0) < '0')
						|| (getBoardCode().charAt(0) > '4'))
					Game.getViewManager().showMessage("Error",
							"GameCreation_MBIllegalCode", 1,
							2);
				else
					dispatchEvent(new ViewEvent(169));
			} else
				dispatchEvent(new ViewEvent(169));
		}
			break;

		// The dialog carries result id 9, so a yes answer reaches onDialogResult and quits the
		// application.
		case 76: {
			//
			// Confirm quit
			//
			Game.getViewManager().showMessage(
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
		GameSettings settings = (GameSettings) gameConfig.getOptions();
		Setting setting = settings.getSelection();
		// The selection is copied so that the defaults forced for online play do not change the
		// stored settings.
		Setting setting1 = new Setting();
		setting1.mode = setting.mode;
		setting1.level = setting.level;
		setting1.text = setting.text;
		// Online session: only random boards
		if (gameConfig.getState() == 3) {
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
		difficultySpinner.setIndex(setting1.level);
		codeEdit.setText(setting1.text);
	}
} //// GameCreationPanel
