/*
 * Shows eight statistic rows for one profile, either for a single difficulty or, at spinner index
 * 5, for all difficulties combined. The selectedDifficulty field chooses which profile is read,
 * while the spinner chooses which figures of that profile's PlayStatistics are shown. refreshStats
 * recomputes the value column whenever the panel is shown or refreshed, when setDifficulty is
 * called, or when the spinner changes. The Clear button asks for confirmation and, once confirmed,
 * dispatches a clear event carrying selectedDifficulty rather than the spinner index.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.InfoPanel;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.sudoku2.model.PlayStatistics;
import com.landevel.client.sudoku2.model.SudokuGameConfig;
import com.landevel.client.sudoku2.model.SudokuStatsModel;

//==============================================================================
/**
 * Shows the play statistics, per difficulty or for all difficulties.
 */
public final class ProfileStatsPanel extends InfoPanel {
	//
	// Members
	//
	SpinBox difficultySpinner = new SpinBox();
	ListBox statsList = new ListBox();

	//
	// Construction
	//

	/**
	 * Constructor
	 */
	public ProfileStatsPanel() {
		//
		// Internals
		//
		selectedDifficulty = -1;

		//
		// Keys, callbacks
		//
		setCaptionKey("ProfileDetails_Statistics");
		setButtons("Back", "Clear");
		// Event 161 is handled below as the clear request; 160 falls through to the base handler.
		setPositionsPair(160, 161);
		
		//
		// Difficulty spinner
		//
		difficultySpinner.setRegionName("Stat_DiffSpn");
		difficultySpinner.setMode(1);
		difficultySpinner.setWrap(true);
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
		// This sixth entry, index 5, is the combined view tested in refreshStats and selected by
		// onShow.
		difficultySpinner.addItem(Game.getScreenManager().getString(
				"DifficultyAll"));
		// Each spinner change raises event 163, which layoutChildren answers by refreshing the
		// stats.
		difficultySpinner
				.setEventId(163);
		addChild(difficultySpinner);
		difficultySpinner.show();

		//
		// Stats info list.
		//
		statsList.setRegionName("Stat_Info_Lst");
		statsList.setHeaderHeightKey("None");
		statsList.setKeyboardNavigable(false);
		statsList.setModal(false);
		statsList.addColumn("", 0, "Stat_ListCol0Width");
		statsList.addColumn("", 0, "Stat_ListCol1Width", 20, "None");
		statsList.hideSeparators();
		statsList.setRowHeightKey("InfoListItemHeightStats");
		statsList.setFontName("TextSmall");
		statsList.setRowColour(new Color(0));
		// Row order matters: refreshStats fills rows 0 to 7 by index in exactly this order.
		statsList.addRow(getResourceString("Stats_NumBoardSolved"));
		statsList.addRow(getResourceString("Stats_BestTime"));
		statsList.addRow(getResourceString("Stats_TimeElapsedTotal"));
		statsList.addRow(getResourceString("Stats_TimeElapsedAvg"));
		statsList.addRow(getResourceString("Stats_NumUndosTotal"));
		statsList.addRow(getResourceString("Stats_NumUndosAvg"));
		statsList.addRow(getResourceString("Stats_NumHintsTotal"));
		statsList.addRow(getResourceString("Stats_NumHintsAvg"));
		addChild(statsList);
		statsList.show();
	}

	public final void refresh() {
		// none
	}

	protected final boolean shouldShowInfo(int keyCode) {
		return false;
	}

	//
	// Methods from base
	//
	public final void onRefresh() {
		refreshStats();
	}

	//
	// Members
	//
	int selectedDifficulty = 0;

	//
	// Methods
	//
	public final void setDifficulty(int difficulty) {
		// The constructor sets -1 after the field's 0 initializer has run, so by default the
		// active profile is read; any other value goes through getProfile.
		selectedDifficulty = difficulty;
		refreshStats();
	}

	public final int getDifficulty() {
		return selectedDifficulty;
	}

	//
	// Methods from ContainerControl
	//
	public final void onShow() {
		// "All" difficulties
		difficultySpinner.setIndex(5);
		// Each show resets the spinner to the combined view before filling the cells.
		refreshStats();
	}

	protected final void layoutChildren(ViewEvent event) {
		switch (event.getId()) {
		// Handled ids return without reaching the base handler; only unmatched events are passed
		// on.
		case 161:
			//
			// Clear requested
			//
			Game.getViewManager().showMessage("Warning",
					"Stats_MBClearAreYouSure", 3, 2,
					162);
			break;

		case 163:
			// Difficulty changed
			refreshStats();
			break;
			
		default:
			super.layoutChildren(event);
		}
	}

	//
	// Methods from ContainerControl
	//
	protected final void onSizeChanged(int viewResultId, int optionCode) {
		switch (viewResultId) {
		// Option 0 is the confirming answer to the warning shown for event 161; any other answer
		// leaves the stats untouched.
		case 162:
			// Confirm clear
			if (0 == optionCode) {
				//
				// Emit an event to clear
				//
				this.dispatchEvent(new ViewEvent(162,
						selectedDifficulty));
			}
			break;

		default:
			super.onSizeChanged(viewResultId, optionCode);
		}
	}

	//
	// Methods
	//
	private void refreshStats() {
		StringBuffer countText = new StringBuffer();
		StringBuffer minText = new StringBuffer();
		StringBuffer sumText = new StringBuffer();
		StringBuffer avgSumText = new StringBuffer();
		StringBuffer firstTotalText = new StringBuffer();
		StringBuffer firstAvgText = new StringBuffer();
		StringBuffer secondTotalText = new StringBuffer();
		StringBuffer secondAvgText = new StringBuffer();
		
		//
		// Get statistics to iterate over
		//
		SudokuGameConfig gameConfig = (SudokuGameConfig) Game.getGameModel();
		SudokuStatsModel stats = (selectedDifficulty == -1) ? (SudokuStatsModel) gameConfig
				.getActiveProfile()
				: (SudokuStatsModel) gameConfig
						.getProfile(selectedDifficulty);

		//
		// Current spinner selection
		//
		int currentDifficulty = difficultySpinner.getIndex();

		//
		// Listed values
		//
		PlayStatistics playStats = stats.getStats();
		int sum, count, min, firstTotal, secondTotal;
		// Index 5 reads the overall fields directly; indexes 0 to 4 use the per-difficulty
		// getters.
		if (currentDifficulty == 5) {
			count = playStats.count;
			min = playStats.min;
			sum = playStats.sum;
			firstTotal = playStats.firstTotal;
			secondTotal = playStats.secondTotal;
		} else {
			count = playStats.getCount(currentDifficulty);
			min = playStats.getMin(currentDifficulty);
			sum = playStats.getSum(currentDifficulty);
			firstTotal = playStats.getFirstTotal(currentDifficulty);
			secondTotal = playStats.getSecondTotal(currentDifficulty);
		}
		
		//
		// Write out data
		//
		if (count == 0) {
			// With no solved boards, totals show 0 and the best time and averages show a dash,
			// which also keeps the divisions below from dividing by zero.
			countText.insert(0, "0");
			minText.insert(0, "-");
			sumText.insert(0, "0");
			avgSumText.insert(0, "-");
			firstTotalText.insert(0, "0");
			firstAvgText.insert(0, "-");
			secondTotalText.insert(0, "0");
			secondAvgText.insert(0, "-");
		} else {
			// Integer division truncates the average time: a sum of 125 over 2 boards gives 62.
			int avgSum = sum / count;

			countText.insert(0, ""+count);
			minText.insert(0, TimeUtil.format(min));
			sumText.insert(0, TimeUtil.format(sum));
			avgSumText.insert(0, TimeUtil.format(avgSum));
			// These totals are plain counts written to the undo and hint rows, not times.
			firstTotalText.insert(0, ""+firstTotal);
			// Float division keeps the fraction, so 3 undos over 2 boards shows 1.5.
			firstAvgText.insert(0, ""+(float)firstTotal/(float)count);
			secondTotalText.insert(0, ""+secondTotal);
			secondAvgText.insert(0, ""+(float)secondTotal/(float)count);
		}

		//
		// Copy text
		//
		statsList.setCellText(0, 1, countText.toString());
		// Column 1 holds the values beside the labels in column 0.
		statsList.setCellText(1, 1, minText.toString());
		statsList.setCellText(2, 1, sumText.toString());
		statsList.setCellText(3, 1, avgSumText.toString());
		statsList.setCellText(4, 1, firstTotalText.toString());
		statsList.setCellText(5,  1, firstAvgText.toString());
		statsList.setCellText(6, 1, secondTotalText.toString());
		statsList.setCellText(7,  1, secondAvgText.toString());
	}
} //// ProfileStatsPanel
