/*
 * Shows checkboxes for music, sound and, when server option flag 1 is set, landscape. Their state
 * is loaded from the game's options model each time the panel is shown, and callers read the
 * choices back through the three getters.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.CheckBoxControl;

/**
 * Game panel displayed when the player sets various in-game options.
 */
public class OptionsPanel extends FormDialog {

    private CheckBoxControl musicCheck = new CheckBoxControl();
    private CheckBoxControl soundCheck = new CheckBoxControl();
    private CheckBoxControl landscapeCheck = new CheckBoxControl();
    
    public OptionsPanel() {
        super();

        musicCheck.setRegionName("Options_Music_Chk");
        musicCheck.setTextKey("Options_PlayMusic");
        musicCheck.show();
        soundCheck.setRegionName("Options_Sound_Chk");
        soundCheck.setTextKey("Options_PlaySound");
        addChild(soundCheck);
        soundCheck.show();
        // Without flag 1 the landscape box is never added, but the control still exists and onShow
        // still sets it, so isLandscapeChecked returns a value either way.
        if (Game.getGameModel().getServerConfig().getOptions().hasFlag(1)) {
            landscapeCheck.setRegionName("Options_Landscape_Chk");
            landscapeCheck.setTextKey("Options_Landscape");
            addChild(landscapeCheck);
            landscapeCheck.show();
        }
        
        findKeyHandler(4);
        setFirstButtonPosition(135);
        setSecondButtonPosition(136);
    }
    
    protected void onUpdate() {
        super.onUpdate();
    }

    public final boolean isMusicChecked() {
        return musicCheck.isChecked();
    }

    public final boolean isSoundChecked() {
        return soundCheck.isChecked();
    }

    public final boolean isLandscapeChecked() {
        return landscapeCheck.isChecked();
    }
    
    protected void onShow() {
        super.onShow();
        // Each box is set from the options model on every show, so changes the caller has not
        // stored are undone the next time the panel opens.
        musicCheck.setChecked(Game.getGameModel().getOptions().isSelectable());
        soundCheck.setChecked(Game.getGameModel().getOptions().isVisible());
        landscapeCheck.setChecked(Game.getGameModel().getOptions().isMuted());
        // Disabled after its value is set, so its checked state comes only from the model.
        musicCheck.disable();
    }
}
