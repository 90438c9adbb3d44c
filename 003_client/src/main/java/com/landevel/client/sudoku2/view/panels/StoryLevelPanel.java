/*
 * Profile details panel that adds a story level row after the base details.
 */
package com.landevel.client.sudoku2.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.mc4framework.model.KeyValue;
import com.landevel.client.framework.mc4framework.view.panels.ProfileDetailsPanel;

public final class StoryLevelPanel extends ProfileDetailsPanel
{
    public final void releaseResources()
    {
    }

    /**
     * Runs the base fill first. It then passes settings.getScore2() to the game list model to get
     * a range, looks up the entry at that range's min and shows the entry's key under the story
     * level label. The model must be a GameListModel, or the cast throws.
     */
    public final void fillDetails(GameSettings settings)
    {
        super.fillDetails(settings);
        IntRange link = ((GameListModel)Game.getGameModel()).getLink(settings.getScore2());
        KeyValue entry = ((GameListModel)Game.getGameModel()).getEntry(link.min);
        setDetailValue(getResourceString("ProfileDetails_StoryLevel_Lbl"), entry.key);
    }
}
