/*
 * Dialog describing one level: its name, a description with the player's name filled in, and a
 * prize image chosen from the active profile's seed, plus a two-column info list and Back and Play
 * buttons. onShow reads getScore2 from the active profile as a link index, takes the lower bound
 * of that link's range as the level index, and passes it to showLevelInfo. Both methods assert
 * that the model state is not 3 and the mode is 1. Both cast the game model to GameListModel and
 * its active profile to GameSettings, so they need the model to be of those types.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.mc4framework.model.IntRange;
import com.landevel.client.framework.mc4framework.model.KeyValue;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.ScrollableTextPanel;

public class LevelInfoPanel extends FormDialog {
    private TextControl2 levelNameLabel;
    private ScrollableTextPanel levelDescLabel;
    private Label textBoxBackground;
    private Label prizeImage;
    private ListBox infoList;

    public LevelInfoPanel() {
        levelNameLabel = new TextControl2();
        levelDescLabel = new ScrollableTextPanel();
        textBoxBackground = new Label();
        prizeImage = new Label();
        infoList = new ListBox();

        setCaptionKey("LevelInfo_Caption_Lbl");
        textBoxBackground.setRegionName("LevelInfo_TextBoxBG_Img");
        textBoxBackground.setCaption("LevelInfo_TextBoxBG");
        addChild(textBoxBackground);
        textBoxBackground.show();

        levelNameLabel.setRegionName("LevelInfo_LevelName_Lbl");
        levelNameLabel.setCaption("Text_Bold");
        levelNameLabel.setPriority(12);
        levelNameLabel.setIcon(new Color(0));
        addChild(levelNameLabel);
        levelNameLabel.show();

        levelDescLabel.setRegionName("LevelInfo_LevelDesc_Inf");
        levelDescLabel.setFontName("TextSmall");
        levelDescLabel.setForeColor(new Color(244, 216, 100));
        levelDescLabel.setStickBottom(true);
        // Added but not shown here; showLevelInfo shows it after filling it.
        addChild(levelDescLabel);

        infoList.setRegionName("LevelInfo_Info_Lst");
        infoList.setHeaderHeightKey("None");
        infoList.setKeyboardNavigable(false);
        infoList.setModal(false);
        infoList.addColumn("None");
        infoList.addColumn("None");
        infoList.hideSeparators();
        infoList.setRowHeightKey("InfoListItemHeight");
        infoList.setFontName("Text");
        infoList.setRowColour(new Color(0));
        infoList.setColumnWidth(1, 12);
        addChild(infoList);
        infoList.show();

        // Shown with no caption; showLevelInfo picks the caption from the profile's seed.
        prizeImage.setRegionName("LevelInfo_Prize");
        prizeImage.show();
        addChild(prizeImage);

        setButtons("Back", "LevelInfo_Play");
        setPositionsPair(90, 91);
    }

    public void resetState() {
        super.resetState();
    }

    /**
     * The entry's key is displayed directly as the level name. Its value is a resource key for the
     * description, in which __NAME__ is replaced by the profile name, so the text "Hello __NAME__"
     * with the name "Player" shows "Hello Player".
     */
    public final void showLevelInfo(int levelIndex) {
        Assert.assertTrue(Game.getGameModel().getState() != 3, "MC4LevelInfoPanel.OnShow Wrong Game Mode");
        Assert.assertTrue(Game.getGameModel().getMode() == 1, "MC4LevelInfoPanel.OnShow Wrong Game Type");
        GameSettings settings = (GameSettings) Game.getGameModel().getActiveProfile();
        KeyValue entry = ((GameListModel) Game.getGameModel()).getEntry(levelIndex);
        levelNameLabel.setDirectText(entry.key);
        // Clearing first keeps repeated calls from stacking one description on another.
        levelDescLabel.clear();
        String description = getResourceString(entry.value);
        description = StringUtil.replaceAll(description, "__NAME__", settings.getName());
        levelDescLabel.addText(description, 8);
        levelDescLabel.show();
        // Seeds 0 to 3 each select one prize caption; any other seed fails the assertion and sets
        // no caption here.
        switch (settings.getSeed()) {
            case 0:
                prizeImage.setCaption("None");
                break;
            case 1:
                prizeImage.setCaption("BronzeStar");
                break;
            case 2:
                prizeImage.setCaption("SilverBracelet");
                break;
            case 3:
                prizeImage.setCaption("GoldMedal");
                break;
            default:
                Assert.assertTrue(false, "Assert Error: MC4LevelInfoPanel line 93");
        }

    }

    protected void onShow() {
        super.onShow();
        Assert.assertTrue(Game.getGameModel().getState() != 3, "MC4LevelInfoPanel.OnShow Wrong Game Mode");
        Assert.assertTrue(Game.getGameModel().getMode() == 1, "MC4LevelInfoPanel.OnShow Wrong Game Type");
        // The profile's getScore2 value serves as a link index, and the lower bound of that link's
        // range is the level index, so a link spanning 4 to 7 shows level 4.
        int linkIndex = ((GameSettings) ((GameListModel) Game.getGameModel()).getActiveProfile()).getScore2();
        IntRange link = ((GameListModel) Game.getGameModel()).getLink(linkIndex);
        int levelId = link.min;
        showLevelInfo(levelId);
    }

    /**
     * Appends a row and writes the value into column 1 of that row, which the constructor sets to
     * width 12 here.
     */
    public final void setInfoRow(String caption, String value) {
        int row = infoList.addRow(caption);
        infoList.setCellText(row, 1, value);
    }
}
