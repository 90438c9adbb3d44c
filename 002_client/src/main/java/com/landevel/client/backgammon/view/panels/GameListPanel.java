/*
 * Sets up and fills the lobby game-list table for backgammon. In mode 2, initContainer builds the
 * name, status, bet and rank columns, and inserts a doubling column before rank when the model
 * enables doubling. In other modes it builds only name and description. After the framework fills
 * the rows, refreshLabels adjusts them for the doubling column.
 */
package com.landevel.client.backgammon.view.panels;

import com.landevel.client.backgammon.model.BackgammonModel;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc1framework.view.panels.LobbyPanel;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.StringUtil;
import java.util.Vector;

public final class GameListPanel extends LobbyPanel
{	
	protected final void initContainer()
	{
		// With doubling on, 2x sits at column 3 and Rank at column 4; refreshLabels depends on
		// this order.
		if (Game.getGameModel().getMode() == 2)
		{
			lobbyTable.addColumn("LobbyPanel_Name", 0, "Lobby_GameListNameColumnWidth");
			lobbyTable.addColumn("LobbyPanel_Status", 1, "Lobby_GameListStatusColumnWidth");
			lobbyTable.addColumn("LobbyPanel_Bet", 0, "Lobby_GameListBetColumnWidth");
			if (((BackgammonModel)Game.getGameModel()).isDoublingEnabled())
				lobbyTable.addColumn("LobbyPanel_2x", 0, "Lobby_GameListDoublingColumnWidth");
			lobbyTable.addColumn("LobbyPanel_Rank", 0);
		} 
		else
		{
			lobbyTable.addColumn("LobbyPanel_Name", 0, "Lobby_GameListNameColumnWidth");
			lobbyTable.addColumn("Description", 0);
		}
	}
	
	protected final void refreshLabels()
	{
		super.refreshLabels();
		
		if (Game.getGameModel().getMode() == 2 && ((BackgammonModel)Game.getGameModel()).isDoublingEnabled())
		{
			int count = Game.getNetworkManager().getTransport().getGameCount();
			// Assumes table row i shows transport game i.
			for (int i = 0; i < count; i ++)
			{
				String tableDesc = Game.getNetworkManager().getTransport().getGame(i);
				// Game descriptions are comma-separated. Field 4, when present, holds
				// semicolon-separated key=value pairs, and "doubling=1" marks the game with an X.
				Vector vData = StringUtil.split(tableDesc, ',');
				// Shift column 3 to column 4 and use column 3 for the doubling flag
				lobbyTable.setCellText(i, 4, lobbyTable.getCellText(i, 3));
				// Rows whose description has no fifth field keep their previous column-3 text
				// after the shift.
				if (vData.size() > 4)
				{
					StringMap variantDetails = new StringMap();
					variantDetails.parse(((String)vData.elementAt(4)), ';', '=');
					if (variantDetails.get("doubling").equals("1"))
						lobbyTable.setCellText(i, 3, "X");
					else
						lobbyTable.setCellText(i, 3, "");
				}
			}
		}
	}
	
	public final void resetState()
	{
		return;
	}
}
