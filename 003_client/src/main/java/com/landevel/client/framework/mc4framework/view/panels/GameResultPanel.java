package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.Sprite;

/**
 * End-of-game panel with result text, an optional image and a two-column info list.
 */
public class GameResultPanel extends BaseInputControl {
    private LabelControl resultTextLabel;
    private Sprite resultImage;
    private ListBox infoList;

    public GameResultPanel() {
        resultTextLabel = new LabelControl();
        resultImage = new Sprite();
        infoList = new ListBox();

        resultTextLabel.setSkin("GameResult_ResultText_Lbl");
        resultTextLabel.setTextAlignment(36);
        // The result image is not added as a child until initDefaults is called.
        addChild(resultTextLabel);

        resultImage.setSkin("GameResult_Image_Img");

        infoList.setSkin("GameResult_Info_Lst");
        infoList.setHeaderStyle("None");
        infoList.setSelectable(false);
        infoList.setModal(false);
        infoList.addColumn("None");
        infoList.addColumn("None");
        infoList.hideGrid();
        infoList.setItemStyle("InfoListItemHeight");
        infoList.setCaption("Text");
        infoList.setBackground(new Color(0));
        // Value column is wider here than on the level info panel.
        infoList.setColumnWidth(1, 20);
        addChild(infoList);
        infoList.show();
        setButtonCount(1);
        // Event 131 is the exit command; onShow posts the same event when log flag 16 is set.
        setExitCommand(131);
    }

    public void onInit() {
        super.onInit();
    }

    public final void initDefaults() {
        addChild(resultImage);
    }

    public final void setInfoRow(String caption, String value) {
        int row = infoList.addRow(caption);
        infoList.setCellText(row, 1, value);
    }

    public final void showTimePlayed() {
        // Whole seconds, as given by the game model's timer.
        int seconds = Game.getGameModel().getGame().getElapsedSeconds();
        String formatted = TimeUtil.format(seconds);
        // Each call appends another row.
        setInfoRow(lookupText("GameResult_TimePlayed"), formatted);
    }

    protected void onShow() {
        super.onShow();
        if (Game.getGameModel().getServerConfig().getLogBuffer().hasFlag(16)) {
            postEvent(new ViewEvent(131));
        }

    }

    public final void setImageResultText(String text) {
        // Switches to a different skin, so the label layout changes from this point on.
        resultTextLabel.setSkin("GameResult_ImageResultText_Lbl");
        resultTextLabel.setText(text);
        resultTextLabel.show();
    }

    protected final void setImageCaption(String imageName) {
        // Has visible effect only after initDefaults has added the image to the panel.
        resultImage.setName(imageName);
        resultImage.show();
    }
}
