/*
 * Result dialog that shows a result text, an optional result image and a two-column list of
 * caption and value rows. showTimePlayed adds a row built from the game's elapsed seconds. When
 * server option flag 16 is set, onShow dispatches event 131, the same id passed to
 * setFirstButtonPosition.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.Label;

public class GameResultPanel extends FormDialog {
    private TextControl2 resultTextLabel;
    private Label resultImage;
    private ListBox infoList;

    public GameResultPanel() {
        resultTextLabel = new TextControl2();
        resultImage = new Label();
        infoList = new ListBox();

        resultTextLabel.setRegionName("GameResult_ResultText_Lbl");
        resultTextLabel.setPriority(36);
        addChild(resultTextLabel);

        resultImage.setRegionName("GameResult_Image_Img");

        infoList.setRegionName("GameResult_Info_Lst");
        infoList.setHeaderHeightKey("None");
        infoList.setKeyboardNavigable(false);
        infoList.setModal(false);
        infoList.addColumn("None");
        infoList.addColumn("None");
        infoList.hideSeparators();
        infoList.setRowHeightKey("InfoListItemHeight");
        infoList.setFontName("Text");
        infoList.setRowColour(new Color(0));
        infoList.setColumnWidth(1, 20);
        addChild(infoList);
        infoList.show();
        findKeyHandler(1);
        setFirstButtonPosition(131);
    }

    public void resetState() {
        super.resetState();
    }

    /**
     * resultImage is added as a child only here, so setImageCaption alone shows a control that is
     * not among the dialog's children until this is called.
     */
    public final void initDefaults() {
        addChild(resultImage);
    }

    /**
     * addRow returns the new row's index, and the value goes into column 1 of that row, whose
     * width the constructor sets to 20.
     */
    public final void setInfoRow(String caption, String value) {
        int row = infoList.addRow(caption);
        infoList.setCellText(row, 1, value);
    }

    /**
     * Each call appends another row rather than updating an earlier one.
     */
    public final void showTimePlayed() {
        int seconds = Game.getGameModel().getGame().getElapsedSeconds();
        String formatted = TimeUtil.format(seconds);
        setInfoRow(getResourceString("GameResult_TimePlayed"), formatted);
    }

    protected void onShow() {
        super.onShow();
        if (Game.getGameModel().getServerConfig().getOptions().hasFlag(16)) {
            dispatchEvent(new ViewEvent(131));
        }

    }

    /**
     * The region change persists, so later uses of resultTextLabel keep the image-result layout
     * area.
     */
    public final void setImageResultText(String text) {
        resultTextLabel.setRegionName("GameResult_ImageResultText_Lbl");
        resultTextLabel.setDirectText(text);
        resultTextLabel.show();
    }

    protected final void setImageCaption(String imageName) {
        resultImage.setCaption(imageName);
        resultImage.show();
    }
}
