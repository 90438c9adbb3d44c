package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameListModel;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.mc4framework.model.KeyValue;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.Sprite;
import com.landevel.client.framework.view.controls.WrappedTextControl;

/**
 * Panel describing one level: name, description text, a two-column info list and a prize image.
 */
public class LevelInfoPanel extends BaseInputControl {
    private LabelControl levelNameLabel;
    private WrappedTextControl levelDescLabel;
    private Sprite textBoxBackground;
    private Sprite prizeImage;
    private ListBox infoList;

    public LevelInfoPanel() {
        levelNameLabel = new LabelControl();
        levelDescLabel = new WrappedTextControl();
        textBoxBackground = new Sprite();
        prizeImage = new Sprite();
        infoList = new ListBox();

        setCaption("LevelInfo_Caption_Lbl");
        textBoxBackground.setSkin("LevelInfo_TextBoxBG_Img");
        textBoxBackground.setName("LevelInfo_TextBoxBG");
        // The background is added before the other children.
        addChild(textBoxBackground);
        textBoxBackground.show();

        levelNameLabel.setSkin("LevelInfo_LevelName_Lbl");
        levelNameLabel.setFontName("Text_Bold");
        levelNameLabel.setTextAlignment(12);
        levelNameLabel.setForeColor(new Color(0));
        addChild(levelNameLabel);
        levelNameLabel.show();

        levelDescLabel.setSkin("LevelInfo_LevelDesc_Inf");
        levelDescLabel.setFontName("TextSmall");
        levelDescLabel.setForeColor(new Color(244, 216, 100));
        // The description is added as a child but stays hidden until showLevelInfo fills it.
        levelDescLabel.enableScrollToEnd();
        addChild(levelDescLabel);

        infoList.setSkin("LevelInfo_Info_Lst");
        infoList.setHeaderStyle("None");
        infoList.setSelectable(false);
        infoList.setModal(false);
        infoList.addColumn("None");
        infoList.addColumn("None");
        infoList.hideGrid();
        infoList.setItemStyle("InfoListItemHeight");
        infoList.setCaption("Text");
        infoList.setBackground(new Color(0));
        // Column 0 holds the caption and column 1 the value, as written by setInfoRow.
        infoList.setColumnWidth(1, 12);
        addChild(infoList);
        infoList.show();

        prizeImage.setSkin("LevelInfo_Prize");
        prizeImage.show();
        addChild(prizeImage);

        // Back and play buttons; key codes are given in the same order as the labels.
        setButtonLabels("Back", "LevelInfo_Play");
        setKeyCodes(90, 91);
    }

    public void onInit() {
        super.onInit();
    }

    /**
     * Fills the panel for one entry of the game list model. Only valid outside account state 3 and
     * for game type 1; the game model must be a GameListModel.
     */
    public final void showLevelInfo(int levelIndex) {
        Assert.assertTrue(Game.getGameModel().getAccountState() != 3, "MC4LevelInfoPanel.OnShow Wrong Game Mode");
        Assert.assertTrue(Game.getGameModel().getGameType() == 1, "MC4LevelInfoPanel.OnShow Wrong Game Type");
        GameSettings settings = (GameSettings) Game.getGameModel().getActiveUserProfile();
        KeyValue entry = ((GameListModel) Game.getGameModel()).getEntry(levelIndex);
        levelNameLabel.setText(entry.key);
        // Reset first so repeated calls replace the description rather than append to it.
        levelDescLabel.reset();
        String description = lookupText(entry.value);
        // Every "__NAME__" in the looked-up text becomes the active player's name.
        description = StringUtil.replaceAll(description, "__NAME__", settings.getPlayerName());
        levelDescLabel.addPlainText(description, 8);
        levelDescLabel.show();
        // Seed 0 to 3 picks the prize image; any other value fails the assertion and leaves the
        // previous image.
        switch (settings.getSeed()) {
            case 0:
                prizeImage.setName("None");
                break;
            case 1:
                prizeImage.setName("BronzeStar");
                break;
            case 2:
                prizeImage.setName("SilverBracelet");
                break;
            case 3:
                prizeImage.setName("GoldMedal");
                break;
            default:
                Assert.assertTrue(false, "Assert Error: MC4LevelInfoPanel line 93");
        }

    }

    protected void onShow() {
        super.onShow();
        Assert.assertTrue(Game.getGameModel().getAccountState() != 3, "MC4LevelInfoPanel.OnShow Wrong Game Mode");
        Assert.assertTrue(Game.getGameModel().getGameType() == 1, "MC4LevelInfoPanel.OnShow Wrong Game Type");
        // The profile's score2 value is used as a link index, and the link supplies the level id
        // to show.
        int linkIndex = ((GameSettings) ((GameListModel) Game.getGameModel()).getActiveUserProfile()).getScore2();
        KeyValue link = ((GameListModel) Game.getGameModel()).getLink(linkIndex);
        int levelId = link.levelId;
        showLevelInfo(levelId);
    }

    /**
     * Rows accumulate; nothing in this class clears the list.
     */
    public final void setInfoRow(String caption, String value) {
        int row = infoList.addRow(caption);
        infoList.setCellText(row, 1, value);
    }
}
