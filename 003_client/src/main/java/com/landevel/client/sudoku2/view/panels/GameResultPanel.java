/*
 * Fills the result screen each time it is shown, choosing one of three branches from the game
 * config. State 3 lists every player's name and score in state order. Mode 1 shows either a
 * time-out failure or the story text for the reached level. Anything else shows the single-game
 * summary. The story and single branches report board difficulty and undo count, and each branch
 * ends by playing either the win or the lose sound.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.model.PlayerState;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.ScrollableTextPanel;
import com.landevel.client.sudoku2.model.NamedValue;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuGameModel;
import com.landevel.client.sudoku2.model.SudokuStatsModel;

//==============================================================================
/**
 * The game result panel.
 */
public final class GameResultPanel extends
		com.landevel.client.framework.mc4framework.view.panels.GameResultPanel {
	//
	// Members
	//
	ScrollableTextPanel resultText = new ScrollableTextPanel();
	Label winBackground = new Label();

	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public GameResultPanel() {
		// Create the text
		resultText.setRegionName("GameResult_ImageResultText_Lbl");
		resultText.setFontName("TextSmall");
		addChild(resultText);

		// Set image properties
		winBackground.setRegionName("GameResult_WinBG");
		winBackground.setCaption("GameResult_WinBG");
		winBackground.show();
		addChild(winBackground);
		
		initDefaults();
	}

	//
	// Methods from base
	//
	public final void refresh() {
		// none
	}

	//
	// Methods from ContainerControl
	//
	public final void onShow() {
		// Indexed by board difficulty; the checks below only index it for difficulties up to 4 and
		// label higher values as custom.
		final String diffStrings[] = {
			"DifficultyBeginner", "DifficultyEasy", "DifficultyMedium",
			"DifficultyHard", "DifficultyVeryHard"
		};
		
		super.onShow();
		
		//
		// Fill in the game result based on game attributes
		//
		SudokuGameConfig gameConfig = (SudokuGameConfig) Game.getGameModel();
		SudokuGameModel gameModel = (SudokuGameModel) gameConfig.getGame();
		
		// Online session
		if (gameConfig.getState() == 3) {
			showTimePlayed();
			resultText.clear();
			setImageResultText(Game.getScreenManager().getString(
				"GameResult_OnlineResultText"));
			setImageCaption("GameResult_DefaultImg");
			for (int i = 0; i < gameModel.getStateCount(); ++i) {
				PlayerState r = gameModel.getState(i);
				// Rows are numbered from 1, so the state at index 0 appears as "#1: " followed by
				// its name, with its score as the value.
				setInfoRow("#"+(i+1)+": "+r.getName(), Integer.toString(r.getScore()));
			}
			ViewManager.playSound("Win");
		}
		// Story mode
		else if (gameConfig.getMode() == 1) {
			resultText.clear();
			// The hint count serves as a limit in seconds, with -1 meaning none; for example a
			// limit of 300 fails a board finished in 301 seconds but not one finished in 300.
			int penaltyLimit = gameModel.getHintCount();
			if ((-1 != penaltyLimit)
					&& (gameModel.getElapsedSeconds() > penaltyLimit)) {
				//
				// Fail text
				//
				setCaptionKey("GameResult_Caption");
				resultText.addText(Game.getScreenManager().getString(
						"GameResult_StoryFailText"), 8);
				resultText.show();
				// Unlike the other branches, the fail path sets no info rows and does not call
				// showTimePlayed.
				setImageCaption("GameResult_TimeOut");
				ViewManager.playSound("Lose");
			}
			else {
				//
				// Story text
				//
				SudokuStatsModel statsModel = (SudokuStatsModel) gameConfig
						.getActiveProfile();
				// A stored level of 0 is replaced by the link count; with 10 links, levelIndex
				// becomes 9 and the image key becomes GameResult_StoryImg10.
				int level = statsModel.getScore2();
				if (0 == level)
					level = gameConfig.getLinkCount();
				int levelIndex = level - 1;
				IntRange levelRange = gameConfig.getLink(levelIndex);
				// The range's min picks the config entry whose name is the resource key of the
				// story text.
				NamedValue v = (NamedValue) gameConfig.getEntry(
						levelRange.min);
				//
				// Level passed
				//
				showTimePlayed();
				setCaptionKey("GameResult_StorySucceedCaption");
				String story = getResourceString(v.name);
				// Every __NAME__ placeholder in the story is replaced by the active profile's
				// name.
				story = StringUtil.replaceAll(story, "__NAME__",
						statsModel.getName());
				resultText.addText(story, 8);
				resultText.show();
				setImageResultText("");
				setImageCaption("GameResult_StoryImg" + (levelIndex + 1));
				if (gameModel.board.getDifficulty() <= 4)	
					setInfoRow(getResourceString("GameResult_Difficulty_Lbl"),
							getResourceString(diffStrings[gameModel.board.getDifficulty()]));
				else
					setInfoRow(getResourceString("GameResult_Difficulty_Lbl"),
						"Custom");
				setInfoRow(getResourceString("GameResult_NumUndos_Lbl"),
					String.valueOf(gameModel.getUndoCount()));
				ViewManager.playSound("Win");
			}
		}
		else {
			//
			// Single mode
			//
			showTimePlayed();
			resultText.clear();
			setImageCaption("GameResult_DefaultImg");
			setImageResultText(Game.getScreenManager().getString(
				"GameResult_SingleNormalResultText"));
			if (gameModel.board.getDifficulty() <= 4)
				setInfoRow(getResourceString("GameResult_Difficulty_Lbl"),
						getResourceString(diffStrings[gameModel.board.getDifficulty()]));
			else
				setInfoRow(getResourceString("GameResult_Difficulty_Lbl"),
					"Custom");
			setInfoRow(getResourceString("GameResult_NumUndos_Lbl"),
				Integer.toString(gameModel.getUndoCount()));
			//
			// Play the win sound
			//
			ViewManager.playSound("Win");
		}
	}
} //// GameResultPanel
