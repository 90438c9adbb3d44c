/*
 * Maps numeric panel ids to new backgammon panel instances and passes every other id to the
 * framework's PanelFactory, which this class extends.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.backgammon.view.panels.BackgammonPanel;
import com.landevel.client.backgammon.view.panels.GameCreationPanel;
import com.landevel.client.backgammon.view.panels.GameListPanel;
import com.landevel.client.backgammon.view.panels.GameOptionsPanel;
import com.landevel.client.backgammon.view.panels.GameResultPanel;
import com.landevel.client.backgammon.view.panels.HelpPanel;
import com.landevel.client.backgammon.view.panels.MoreGamesPanel;
import com.landevel.client.backgammon.view.panels.RankScorePanel;
import com.landevel.client.framework.view.controls.ContainerControl;

/**
 * Creates the backgammon specific panels.
 */
public final class PanelFactory extends com.landevel.client.framework.mc1framework.view.PanelFactory {

    /**
     * Each call builds a fresh panel for ids 11, 13, 16, 19, 20, 21, 23 and 24. For example, 13
     * yields a new BackgammonPanel, while 12 falls through to super.createControl, whose result is
     * returned as is.
     */
    @Override
    public final ContainerControl createControl(int id) {
        switch (id) {
            case 11:
                return new MoreGamesPanel();
            case 13:
                return new BackgammonPanel();
            case 16:
                return new RankScorePanel();
            case 19:
                return new GameOptionsPanel();
            case 20:
                return new GameResultPanel();
            case 21:
                return new HelpPanel();
            case 23:
                return new GameListPanel();
            case 24:
                return new GameCreationPanel();
            default:
                return super.createControl(id);
        }
    }
}
