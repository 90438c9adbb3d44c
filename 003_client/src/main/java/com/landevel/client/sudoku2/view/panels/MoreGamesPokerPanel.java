/*
 * Panel with a single poker entry in the base more-games layout, given by caption, background and
 * description keys; releasing it frees nothing.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.mrdframework.view.panels.MoreGamesPanel;

public final class MoreGamesPokerPanel extends MoreGamesPanel
{
    public MoreGamesPokerPanel()
    {
        addGame("MoreGames_PokerCaption_Lbl", "MoreGamesBG", "MoreGames_PokerDesc");
    }

    public final void releaseResources()
    {
    }
}
