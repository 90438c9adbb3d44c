/*
 * Backgammon options panel that adds board-type (Classic, Oriental) and orientation (Normal,
 * Reverse) spinners to the framework's options panel. It also maps speed and AI-level indices to
 * localization keys. Each time the panel is shown, onShow loads both spinners from the model's
 * options object. Callers then read the chosen indices back through getBoardTypeIndex and
 * getOrientationIndex.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.backgammon.model.Score;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;

public final class GameOptionsPanel extends com.landevel.client.framework.mc1framework.view.panels.GameOptionsPanel
{
	private SpinBox boardTypeSpinner;
	private TextControl2 boardTypeLabel;
	private SpinBox orientationSpinner;
	private TextControl2 orientationLabel;
	
	public GameOptionsPanel()
	{
		super();
		
		boardTypeLabel = new TextControl2();
		boardTypeSpinner = new SpinBox();
		orientationLabel = new TextControl2();
		orientationSpinner = new SpinBox();
		
		boardTypeLabel.setRegionName("GameOptions_BoardType_Lbl");
		// These labels use fixed text set directly, not a localization key as in the creation
		// panel.
		boardTypeLabel.setDirectText("Board Type:");
		boardTypeLabel.setPriority(12);
		addChild(boardTypeLabel);
		boardTypeLabel.setVisible(true);
		
		boardTypeSpinner.setRegionName("GameOptions_BoardType_Spn");
		boardTypeSpinner.setHorizontal(true);
		boardTypeSpinner.setWrap(true);
		boardTypeSpinner.setMode(1);
		// Item order defines the indices: Classic is 0 and Oriental is 1.
		boardTypeSpinner.addItem("Classic");
		boardTypeSpinner.addItem("Oriental");
		addChild(boardTypeSpinner);
		boardTypeSpinner.setVisible(true);
		
		orientationLabel.setRegionName("GameOptions_BoardOrientation_Lbl");
		orientationLabel.setDirectText("Orientation:");
		orientationLabel.setPriority(12);
		addChild(orientationLabel);
		orientationLabel.setVisible(true);
		
		orientationSpinner.setRegionName("GameOptions_BoardOrientation_Spn");
		orientationSpinner.setHorizontal(true);
		orientationSpinner.setWrap(true);
		orientationSpinner.setMode(1);
		// Normal is 0 and Reverse is 1, matching the index stored in the options.
		orientationSpinner.addItem("Normal");
		orientationSpinner.addItem("Reverse");
		addChild(orientationSpinner);
		orientationSpinner.setVisible(true);
	}
	
	public final void resetState()
	{
		return;
	}
	
	public final int getBoardTypeIndex()
	{
		int selectedBoardType = boardTypeSpinner.getIndex();
		return selectedBoardType;
	}
	
	public final int getOrientationIndex()
	{
		int selectedOrientation = orientationSpinner.getIndex();
		return selectedOrientation;
	}
	
	/**
	 * Maps 0, 1 and 2 to the slow, normal and fast speed keys. Any other index, such as 3 or -1,
	 * returns the literal "None".
	 */
	public final String getSpeedOption(int index)
	{
		String sKey = "None";
		
		switch(index)
		{
			case 0:
				sKey = "GameOptions_GameSpeedSlow";
				break;
			case 1:
				sKey = "GameOptions_GameSpeedNormal";
				break;
			case 2:
				sKey = "GameOptions_GameSpeedFast";
				break;
		}
		
		return sKey;
	}

	/**
	 * Maps 0, 1 and 2 to the easy, normal and hard AI keys. Any other index returns "None".
	 */
	public final String getAILevelOption(int index)
	{
		String sKey = "None";
		
		switch(index)
		{
			case 0:
				sKey = "GameOptions_AILevelEasy";
				break;
			case 1:
				sKey = "GameOptions_AILevelNormal";
				break;
			case 2:
				sKey = "GameOptions_AILevelHard";
				break;
		}
		
		return sKey;
	}
	
	protected final void onShow() 
	{
		super.onShow();
		// The options object is cast to Score: its player-1 score holds the board-type index and
		// its player-2 score holds the orientation index. If the options are another type, the
		// cast throws ClassCastException.
		boardTypeSpinner.setIndex(((Score)Game.getGameModel().getOptions()).getPlayer1Score());
		orientationSpinner.setIndex(((Score)Game.getGameModel().getOptions()).getPlayer2Score());
	}
}
