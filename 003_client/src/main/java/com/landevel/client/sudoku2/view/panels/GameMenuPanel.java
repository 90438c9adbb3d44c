/*
 * Adds game-specific entries to the inherited menu once, while the panel is constructed, from the
 * current game config and model. Undo, hints and reset are added only when the config state is not
 * 3 and the model's stage is 18, and solve needs those conditions as well.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;

//==============================================================================
/**
 * The game menu panel.
 */
public final class GameMenuPanel extends
		com.landevel.client.framework.mc4framework.view.panels.GameMenuPanel {
	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public GameMenuPanel() {
		SudokuGameConfig gameConfig = (SudokuGameConfig) Game.getGameModel();
		SudokuGameModel gameModel = (SudokuGameModel) gameConfig.getGame();
		// Not online (3), and the board is in stage 18
		if (Game.getGameModel().getState() != 3 &&
			gameModel.stage == 18) {
			// Undo
			menu.addTextItem(
					Game.getScreenManager().getString("GameMenu_Undo"),
					147);
			// Hints
			menu.addTextItem(
				Game.getScreenManager().getString("GameMenu_Hints"),
				149);
			// Reset Board
			menu.addTextItem(Game.getScreenManager().getString(
				"GameMenu_ResetPuzzle"), 122);
			// Solve
			if ((Game.getGameModel().getState() != 0) || 
				(Game.getGameModel().getMode() != 1)) {
				// Solve is dropped only when state is 0 and mode is 1 together, so state 0 with
				// mode 2 still adds it.
				menu.addTextItem(Game.getScreenManager().getString(
					"GameMenu_SolvePuzzle"), 123);
			}
		}
	}

	//
	// Methods
	//
	public final void refresh() {
		// none
	}

} //// GameMenuPanel
