package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.sudoku2.model.GameSettings;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;

//==============================================================================
/**
 * The game options panel. This panel allows to modify the game options while
 * playing the game.
 */
public final class OptionsPanel extends
		com.landevel.client.framework.mc4framework.view.panels.OptionsPanel {
	//
	// Members
	//
	CheckBoxControl allowIllegalMovesCheck = new CheckBoxControl();
	CheckBoxControl autoPencilMarksCheck = new CheckBoxControl();
	CheckBoxControl showCursorCheck = new CheckBoxControl();

	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public OptionsPanel() {
		// "Allow illegal moves" checkbox
		allowIllegalMovesCheck.setRegionName("Options_AllowIllegalMoves_Chk");
		allowIllegalMovesCheck.setTextKey("Options_AllowIllegalMoves");
		addChild(allowIllegalMovesCheck);
		allowIllegalMovesCheck.show();

		// "Auto pencil marks" checkbox
		autoPencilMarksCheck.setRegionName("Options_AutoPencilMarks_Chk");
		autoPencilMarksCheck.setTextKey("Options_AutoPencilMarks");
		addChild(autoPencilMarksCheck);
		autoPencilMarksCheck.show();

		// "Show cursor" checkbox, only if the game config allows it
		if (((SudokuGameConfig)Game.getGameModel()).isEnabled()) {
			// The show-cursor checkbox is added as a child only when the config is enabled.
			// Otherwise it is never added, but isShowCursor still reads its checked state.
			showCursorCheck.setRegionName("Options_ShowCursor_Chk");
			showCursorCheck.setTextKey("Options_ShowCursor");
			addChild(showCursorCheck);
			showCursorCheck.setVisible(false);
		}
		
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
	// Methods from Control
	//
	public final void refresh() {
	}
	//
	// Methods
	//

	/**
	 * Return whether illegal moves should be allowed.
	 */
	public final boolean isAllowIllegalMoves() {
		return allowIllegalMovesCheck.isChecked();
	}

	/**
	 * Return whether marks should be added automatically by the game.
	 */
	public final boolean isAutoPencilMarks() {
		return autoPencilMarksCheck.isChecked();
	}

	public final boolean isShowCursor() {
		return showCursorCheck.isChecked();
	}

	public final void onShow() {
		// The order matters here: settings are applied first, then the online overrides, and then
		// the stage-16 rule. Because the stage-16 rule runs last, it wins over the online one for
		// illegal moves.
		super.onShow();
		// Prefill options
		GameSettings settings = (GameSettings)Game.getGameModel().getOptions();
		allowIllegalMovesCheck.setChecked(settings.isAllowIllegalMoves());
		autoPencilMarksCheck.setChecked(settings.isAutoPencilMarks());
		showCursorCheck.setChecked(settings.isShowCursor());

		// In online, disable options
		if (Game.getGameModel().getState() == 3) {
			// In an online session illegal moves are forced on and automatic marks forced off, and
			// both checkboxes are locked.
			autoPencilMarksCheck.setChecked(false);
			allowIllegalMovesCheck.setChecked(true);
			autoPencilMarksCheck.disable();
			allowIllegalMovesCheck.disable();
		}

		SudokuGameModel gameModel = ((SudokuGameModel)Game.getGameModel().getGame());
		if (gameModel.stage == 16) {
			// At stage 16 illegal moves are forced off and locked, even in an online session.
			allowIllegalMovesCheck.setChecked(false);
			allowIllegalMovesCheck.disable();
		}
	}
} //// OptionsPanel
