/*
 * Adds rows to the framework's info panel each time it is shown: both player names, then ranks,
 * then scores. Ranks appear unless the model state is 0 and the mode is 0 or 1. Scores appear only
 * in that case and only when the controller is online, so a single showing never has both rows.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.GameInfoPanel;

public final class RankScorePanel extends GameInfoPanel
{
	public final void resetState() 
	{
		return;
	}
	
	protected final void onShow()
	{
		super.onShow();
		// Player 0 goes in the left column and player 1 in the right, here and in the rows below.
		addInfoRow(Game.getGameModel().getGame().getState(0).getName(), 
				Game.getGameModel().getGame().getState(1).getName());
		boolean showRank = true;
		if (Game.getGameModel().getState() == 0)
		{
			switch (Game.getGameModel().getMode())
			{
				case 0: case 1:
				{
					showRank = false;
					break;
				}
			}
		}
		if (showRank)
			addInfoRow("Rank: " + new Integer(Game.getGameModel().getGame().getState(0).getStage()).toString(), 
					"Rank: " + new Integer(Game.getGameModel().getGame().getState(1).getStage()).toString());
		boolean showScore = false;
		if (Game.getGameModel().getState() == 0)
		{
			switch (Game.getGameModel().getMode())
			{
				case 0: case 1:
				{
					showScore = true;
					break;
				}
			}
		}
		if (Game.getController().isOnline() && showScore)
		{
			addInfoRow("Score: " + new Integer(Game.getGameModel().getGame().getState(0).getScore()).toString(), 
					"Score: " + new Integer(Game.getGameModel().getGame().getState(1).getScore()).toString());	
		}
	}
}
