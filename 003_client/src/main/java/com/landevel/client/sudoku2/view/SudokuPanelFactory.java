/*
 * Maps integer panel type codes to newly built Sudoku panels and hands any code it does not
 * recognise to the inherited PanelFactory.createControl. Each call builds a fresh panel, and the
 * factory keeps no state between calls.
 */
package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.mc4framework.view.PanelFactory;
import com.landevel.client.framework.mc4framework.view.panels.GameLobbyPanel;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.sudoku2.view.panels.GameCreationPanel;
import com.landevel.client.sudoku2.view.panels.GameMenuPanel;
import com.landevel.client.sudoku2.view.panels.GameResultPanel;
import com.landevel.client.sudoku2.view.panels.HelpPanel;
import com.landevel.client.sudoku2.view.panels.LevelInfoPanel;
import com.landevel.client.sudoku2.view.panels.MoreGamesPokerPanel;
import com.landevel.client.sudoku2.view.panels.OptionsPanel;
import com.landevel.client.sudoku2.view.panels.ProfileStatsPanel;
import com.landevel.client.sudoku2.view.panels.StoryLevelPanel;
import com.landevel.client.sudoku2.view.panels.SudokuGamePanel;

/**
 * Creates the Sudoku-specific panels; other types fall back to the framework factory.
 */
public final class SudokuPanelFactory extends PanelFactory {

	/**
	 * When creating new (found) objects, add cases for new types here (as they are created).
	 * @param type - family-specific type integer
	 * @return the new panel
	 */
	public final ContainerControl createControl(int type) {
		// Every branch of the switch below assigns this variable before it is returned.
		ContainerControl panel = null;


		switch (type)
		{
			// The codes are not in numeric order, and each appears only once. Code 21 builds the
			// framework's GameLobbyPanel instead of a Sudoku panel.
			case 13:
				panel = new SudokuGamePanel();
				break;
			case 22:
				panel = new GameCreationPanel();
				break;
			case 16:
				panel = new GameMenuPanel();
				break;
			case 18:
				panel = new GameResultPanel();
				break;
			case 21:
				panel = new GameLobbyPanel();
				break;
			case 27:
				panel = new LevelInfoPanel();
				break;
			case 29:
				panel = new ProfileStatsPanel();
				break;
			case 17:
				panel = new OptionsPanel();
				break;
			case 19:
				panel = new HelpPanel();
				break;
			case 11:
				panel = new MoreGamesPokerPanel();
				break;
			case 24:
				panel = new StoryLevelPanel();
				break;		

			// Any other code, such as 14, goes to the inherited factory. A new panel needs its own
			// case above this line to take precedence over the framework default.
			default:
				panel = super.createControl(type);
		}

		return panel;
	}
}
