/*
 * Builds a preview of the current story level each time it is shown. The level index comes
 * straight from the active profile's getScore2 value and selects a link range. The range's min
 * picks the config entry whose value2 gives the difficulty. Its max is the base time limit, which
 * is shrunk once for each count returned by getSeed.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.sudoku2.model.NamedValue;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuStatsModel;

//==============================================================================
/**
 * Shows difficulty and time limit of the current story level.
 */
public final class LevelInfoPanel extends
		com.landevel.client.framework.mc4framework.view.panels.LevelInfoPanel {
	//
	// Members
	//
	Label levelBackground = new Label();
	Label levelImage = new Label();

	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public LevelInfoPanel() {
		// Background image
		levelBackground.setRegionName("LevelInfo_BGImg");
		levelBackground.setCaption("LevelInfo_LevelPreviewBG");
		levelBackground.show();
		addChild(levelBackground);

		//
		// Level image
		//
		levelImage.setRegionName("LevelInfo_Img");
		levelImage.show();
		addChild(levelImage);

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
	// Methods from Control
	//
	public final void onShow() {
		super.onShow();

		// Difficulty, time limit info
		SudokuGameConfig gameConfig = (SudokuGameConfig) Game.getGameModel();
		SudokuStatsModel statsModel = (SudokuStatsModel) gameConfig
				.getActiveProfile();
		int levelIndex = statsModel.getScore2();
		IntRange levelRange = gameConfig.getLink(levelIndex);
		NamedValue v = (NamedValue) gameConfig.getEntry(levelRange.min);

		// Images are numbered from 1, so index 0 shows LevelInfo_Before1.
		levelImage.setCaption("LevelInfo_Before" + (levelIndex + 1));

		final String diffStrings[] = { "DifficultyBeginner",
				"DifficultyEasy", "DifficultyMedium", "DifficultyHard",
				"DifficultyVeryHard" };

		// value2 must be between 0 and 4 to index the five difficulty keys.
		setInfoRow(Game.getScreenManager().getString("Difficulty") + ":",
				Game.getScreenManager().getString(diffStrings[v.value2]));

		int timeLimit = levelRange.max;
		// A max of -1 means no time limit and is shown as a dash.
		if (-1 == timeLimit)
			setInfoRow(Game.getScreenManager().getString("TimeLimit") + ":", "-");
		else {
			// Each penalty cuts the time limit by a fifth
			for (int i = 0; i < statsModel.getSeed(); i++)
				timeLimit = (timeLimit * 4 / 5);
			// Repeated truncation can reach zero, for example a 1 second limit after one penalty,
			// and this assertion rejects that result.
			Assert.assertTrue(timeLimit > 0,
					"Sudoku2LevelInfoPanel.OnShow, bad time elapsed");
			setInfoRow(Game.getScreenManager().getString("TimeLimit") + ":",
					TimeUtil.format(timeLimit));
		}
	}
} //// LevelInfoPanel
