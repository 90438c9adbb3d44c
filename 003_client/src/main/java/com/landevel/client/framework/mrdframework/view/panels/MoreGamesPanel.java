/*
 * Pages through a list of game entries, one per screen, showing each entry's caption, image and
 * description. onShow rewinds the cursor and adds the built-in entry. Each back command 53 then
 * advances to the next entry, and stepping past the last one posts event 54.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.Sprite;
import com.landevel.client.framework.view.controls.WrappedTextControl;

import java.util.Vector;

public class MoreGamesPanel extends BaseInputControl {
    private Sprite gameImage;
    private WrappedTextControl gameInfo;
    private Vector games;
    /**
     * Cursor into games, set to -1 before the first page is shown.
     */
    private int index;

    public MoreGamesPanel() {
        gameImage = new Sprite();
        gameInfo = new WrappedTextControl();
        games = new Vector();

        setTitle("More Games");
        gameImage.setSkin("MoreGames_GameImage_Img");
        addChild(gameImage);
        gameImage.setVisible(true);
        gameInfo.setSkin("MoreGames_GameInfo_Inf");
        addChild(gameInfo);
        gameInfo.setVisible(true);
        hitTest(3);
        setBackCommand(53);
    }

    public void onInit() {
        super.onInit();
        // Entries are cleared only here, while onShow appends its entry each time it runs.
        games.removeAllElements();
    }

    protected final void addGame(final String caption, final String imageName, final String text) {
        GameEntry newGame = new GameEntry();

        newGame.title = caption;
        newGame.imageName = imageName;
        newGame.description = text;
        games.addElement(newGame);
    }

    protected final void dispatchToChildren(final ViewEvent event) {
        super.dispatchToChildren(event);

        switch (event.getId()) {
            case 53:
                initDefaults();
                break;
        }
    }

    protected final void onShow() {
        super.onShow();

        index = -1;
        addGame("MoreGames_LandeVelCaption_Lbl", "MoreGames_LandeVel", "MoreGames_LandeVelDesc");
        // initDefaults increments first, so -1 becomes 0 and the first entry shows.
        initDefaults();
    }

    private void initDefaults() {
        GameEntry currGame = null;

        ++index;

        // With one entry, onShow shows index 0. The next 53 moves to index 1, which is not below
        // size 1, so 54 is posted instead.
        if (index < games.size()) {
            currGame = (GameEntry) games.elementAt(index);
            setCaption(currGame.title);
            gameImage.setName(currGame.imageName);
            gameInfo.reset();
            gameInfo.addKeyedText(currGame.description, 8);
        } else {
            postEvent(new ViewEvent(54));
        }
    }
}
