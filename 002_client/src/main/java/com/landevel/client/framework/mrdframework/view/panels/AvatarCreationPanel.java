/*
 * Builds an avatar picker: a text label, a wrapping horizontal spinner holding one blank item per
 * avatar, and an image label whose caption names the chosen avatar. The spinner position is the
 * selection. initContainer turns that position into a 1-based avatar number. layoutChildren
 * rebuilds the image caption from that number whenever event 30 arrives.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;

public final class AvatarCreationPanel
    extends ContainerControl
{
    private TextControl2 avatarLabel = new TextControl2();
    private SpinBox avatarSpinner = new SpinBox();
    private Label avatarImage = new Label();

    public AvatarCreationPanel()
    {
        setRegionName("AvatarCreationPanel");
        avatarLabel.setRegionName("AvatarCreation_Avatar_Lbl");
        avatarLabel.setTextKey("AvatarCreation_Avatar");
        addChild(avatarLabel);
        avatarLabel.setVisible(true);
        avatarSpinner.setRegionName("AvatarCreation_Avatar_Spn");
        avatarSpinner.setHorizontal(true);
        avatarSpinner.setMode(1);
        avatarSpinner.setWrap(true);
        // Event 30 given to the spinner here is the id that layoutChildren listens for to refresh
        // the image.
        avatarSpinner.setLayout(new ViewEvent(30));
        addChild(avatarSpinner);
        avatarSpinner.setVisible(true);
        avatarImage.setRegionName("AvatarCreation_Avatar_Img");
        addChild(avatarImage);
        avatarImage.setVisible(true);
        // The loop runs from First+1 through Last inclusive, so it adds Last minus First items;
        // with First 10 and Last 14 it adds items for 11 to 14, four in all.
        for(int i = Game.getScreenManager().getConstant("Avatar_MediumFirst") + 1; i <= Game.getScreenManager().getConstant("Avatar_MediumLast"); i++)
        {
            avatarSpinner.addItem("");
        }

        avatarSpinner.setIndex(0);
        // Shows the avatar that matches index 0, using the same First+1 rule as layoutChildren.
        avatarImage.setCaption((new StringBuffer()).append("Avatar_Medium").append(Game.getScreenManager().getConstant("Avatar_MediumFirst") + 1).toString());
    }

    public final void resetState()
    {
        super.resetState();
    }

    public final int initContainer()
    {
        // Returns the spinner index plus one, so index 0 maps to 1; with First 10, index 2 leads
        // layoutChildren to the caption Avatar_Medium13.
        return avatarSpinner.getIndex() + 1;
    }

    protected final void layoutChildren(ViewEvent viewevent)
    {
        super.layoutChildren(viewevent);
        switch(viewevent.getId())
        {
        case 30:
            int i = Game.getScreenManager().getConstant("Avatar_MediumFirst");
            avatarImage.setCaption((new StringBuffer()).append("Avatar_Medium").append(i + initContainer()).toString());
            break;

        default:
            break;
        }
    }

    protected final void onShow()
    {
        super.onShow();
        avatarSpinner.setFocused(true);
    }
}
