/*
 * Plain record of one listed game's title, image and description strings, filled field by field by
 * MoreGamesPanel.
 */
package com.landevel.client.framework.mrdframework.view.panels;

final class GameEntry
{
    public String title;
    public String image;
    public String description;

    private GameEntry()
    {
    }

    GameEntry(GameEntryToken gameentrytoken)
    {
        this();
    }
}
