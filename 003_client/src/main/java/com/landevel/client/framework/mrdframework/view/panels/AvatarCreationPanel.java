/*
 * Lets the user pick an avatar with a wrapping vertical spinner and shows the matching medium
 * avatar image beside it. The spinner holds one empty item per selectable avatar. Its change event
 * 30 comes back through dispatchToChildren, which rebuilds the image name from the current choice.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.SpinnerControl;
import com.landevel.client.framework.view.controls.Sprite;

public final class AvatarCreationPanel extends BaseControl {
    private LabelControl avatarLabel;
    private SpinnerControl avatarSpinner;
    private Sprite avatarImage;

    public AvatarCreationPanel() {
        avatarLabel = new LabelControl();
        avatarSpinner = new SpinnerControl();
        avatarImage = new Sprite();

        setSkin("AvatarCreationPanel");
        avatarLabel.setSkin("AvatarCreation_Avatar_Lbl");
        avatarLabel.setTextKey("AvatarCreation_Avatar");
        addChild(avatarLabel);
        avatarLabel.setVisible(true);
        avatarSpinner.setSkin("AvatarCreation_Avatar_Spn");
        avatarSpinner.setVertical(true);
        avatarSpinner.hitTest(1);
        avatarSpinner.setWrapAround(true);
        avatarSpinner.setChangeEvent(new ViewEvent(30));
        addChild(avatarSpinner);
        avatarSpinner.setVisible(true);
        avatarImage.setSkin("AvatarCreation_Avatar_Img");
        addChild(avatarImage);
        avatarImage.setVisible(true);

        // The loop runs from first + 1 to last inclusive. With Avatar_MediumFirst 100 and
        // Avatar_MediumLast 108, the spinner gets 8 items, for images 101 to 108.
        for (int i = Game.getScreenManager().getInt("Avatar_MediumFirst") + 1; i <= Game.getScreenManager().getInt("Avatar_MediumLast"); ++i) {
            avatarSpinner.addItem("");
        }

        avatarSpinner.setSelectedIndex(0);
        // Matches selection 0, because first + 1 is the first image the spinner offers.
        avatarImage.setName("Avatar_Medium" + (Game.getScreenManager().getInt("Avatar_MediumFirst") + 1));
    }

    public final void onInit() {
        super.onInit();
    }

    public final int initDefaults() {
        // Adds one to the spinner's value so it lines up with the first + 1 naming used in the
        // constructor.
        return avatarSpinner.initDefaults() + 1;
    }

    protected final void dispatchToChildren(final ViewEvent event) {
        super.dispatchToChildren(event);

        switch (event.getId()) {
            case 30:
                int firstId = Game.getScreenManager().getInt("Avatar_MediumFirst");
                // Event 30 is the spinner's change event, and the key is rebuilt after the base
                // dispatch. For example, first 100 and a spinner value of 2 give
                // "Avatar_Medium103".
                avatarImage.setName("Avatar_Medium" + (firstId + initDefaults()));
                break;
            default:
                break;
        }
    }

    protected final void onShow() {
        super.onShow();

        avatarSpinner.setFocused(true);
    }
}
