package com.landevel.client.backgammon.view.panels;

import com.landevel.client.framework.GameHost;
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
		addInfoRow(GameHost.getSettings().getGame().getPlayer(0).getName(), 
				GameHost.getSettings().getGame().getPlayer(1).getName());
		// Rank shows unless game type 0 runs in lobby mode 0 or 1; those same cases are the only
		// ones that can show score.
		boolean showRank = true;
		if (GameHost.getSettings().getGameType() == 0)
		{
			switch (GameHost.getSettings().getLobbyMode())
			{
				case 0: case 1:
				{
					showRank = false;
					break;
				}
			}
		}
		if (showRank)
			addInfoRow("Rank: " + new Integer(GameHost.getSettings().getGame().getPlayer(0).getRank()).toString(), 
					"Rank: " + new Integer(GameHost.getSettings().getGame().getPlayer(1).getRank()).toString());
		boolean showScore = false;
		if (GameHost.getSettings().getGameType() == 0)
		{
			switch (GameHost.getSettings().getLobbyMode())
			{
				case 0: case 1:
				{
					showScore = true;
					break;
				}
			}
		}
		// Score also needs the controller's score switch. Player 0 always fills the left column
		// and player 1 the right.
		if (GameHost.getController().isScoreEnabled() && showScore)
		{
			addInfoRow("Score: " + new Integer(GameHost.getSettings().getGame().getPlayer(0).getScore()).toString(), 
					"Score: " + new Integer(GameHost.getSettings().getGame().getPlayer(1).getScore()).toString());	
		}
	}
}
