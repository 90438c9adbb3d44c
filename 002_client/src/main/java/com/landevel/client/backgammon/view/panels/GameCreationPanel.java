/*
 * Backgammon game-creation panel that adds a colour spinner, with White at index 0 and Black at
 * index 1, to the framework's creation panel. Callers read the choice through getSelectedColor.
 * The spinner and its label are always constructed, but they are attached and shown only when the
 * game model is not locked.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;

public final class GameCreationPanel extends com.landevel.client.framework.mc1framework.view.panels.GameCreationPanel
{
	private SpinBox colorSpinner;
	private TextControl2 colorLabel;
	
	public GameCreationPanel()
	{
		super(true); 

		colorSpinner = new SpinBox();
		colorLabel = new TextControl2();
		
		// The color choice is added only for games on this device. The spinner is built either way,
		// so getSelectedColor never reads a null field.
		if (!Game.getGameModel().isLocked())
		{
			colorLabel.setRegionName("GameCreation_Color_Lbl");
			colorLabel.setTextKey("GameCreation_Color_Lbl");
			colorLabel.setPriority(12);
			addChild(colorLabel);
			colorLabel.setVisible(true);
			colorSpinner.setRegionName("GameCreation_Color_Spn");
			colorSpinner.setHorizontal(true);
			colorSpinner.setMode(1);
			// Item order fixes the index that getSelectedColor returns, and the item names are
			// looked up through the screen manager's strings.
			colorSpinner.addItem(Game.getScreenManager().getString("White"));
			colorSpinner.addItem(Game.getScreenManager().getString("Black"));
			
			addChild(colorSpinner);
			colorSpinner.setVisible(true);
		}
	}
	
	public final void resetState()
	{
		return;
	}
	
	public final int getSelectedColor() 
	{
		// When the model is locked, no items are added, so this returns whatever SpinBox reports
		// for an empty spinner.
		int selectedColor = colorSpinner.getIndex();
		return selectedColor;
	}
}
