/*
 * Pages through a list of game entries in a dialog, showing each entry's title as the caption
 * along with its image and description text. onShow appends the built-in entry, resets the cursor
 * to -1 and steps once, so the first entry appears. Each event 53 steps again, and stepping past
 * the last entry dispatches event 54. resetState empties the list.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.ScrollableTextPanel;

import java.util.Vector;

public class MoreGamesPanel extends FormDialog
{
    private Label gameImage = new Label();
    private ScrollableTextPanel gameInfo = new ScrollableTextPanel();
    private Vector games = new Vector();

    public MoreGamesPanel()
    {
        setCaptionText("More Games");
        gameImage.setRegionName("MoreGames_GameImage_Img");
        addChild(gameImage);
        gameImage.setVisible(true);
        gameInfo.setRegionName("MoreGames_GameInfo_Inf");
        addChild(gameInfo);
        gameInfo.setVisible(true);
        findKeyHandler(3);
        // 53 is also the id that layoutChildren treats as the request for the next game.
        setFirstButtonPosition(53);
    }

    public final void resetState()
    {
        super.resetState();
        games.removeAllElements();
    }

    protected final void addGame(String caption, String image, String info)
    {
        GameEntry gameentry;
        (gameentry = new GameEntry((GameEntryToken)null)).title = caption;
        gameentry.image = image;
        gameentry.description = info;
        games.addElement(gameentry);
    }

    protected final void layoutChildren(ViewEvent viewevent)
    {
        super.layoutChildren(viewevent);
        switch(viewevent.getId())
        {
        case 53:
            initContainer();
            break;

        default:
            break;
        }
    }

    protected final void onShow()
    {
        super.onShow();
        // Starting at -1 lets the following initContainer land on entry 0.
        index = -1;
        addGame("MoreGames_LandeVelCaption_Lbl", "MoreGames_LandeVel", "MoreGames_LandeVelDesc");
        initContainer();
    }

    private void initContainer()
    {
        index++;
        // With one entry, onShow moves to 0 and shows it; the next event 53 moves to 1, which is
        // not below size 1, so event 54 is sent.
        if(index < games.size())
        {
            setCaptionKey(((GameEntry)games.elementAt(index)).title);
            gameImage.setCaption(((GameEntry)games.elementAt(index)).image);
            gameInfo.clear();
            gameInfo.showText(((GameEntry)games.elementAt(index)).description, 8);
        } else
        {
            dispatchEvent(new ViewEvent(54));
        }
    }

    private int index;
}
