/*
 * Adds poker to the framework's more-games list by passing its caption, background and description
 * keys.
 */
package com.landevel.client.backgammon.view.panels;

public final class MoreGamesPanel extends com.landevel.client.framework.mrdframework.view.panels.MoreGamesPanel
{
	public MoreGamesPanel()
	{
		addGame("MoreGames_PokerCaption_Lbl", "MoreGamesBG", "MoreGames_PokerDesc");
	}
}
