package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.CheckBoxControl;

/**
 * Game panel displayed when the player sets various in-game options.
 */
public class OptionsPanel extends BaseInputControl {

    private CheckBoxControl musicCheck = new CheckBoxControl();
    private CheckBoxControl soundCheck = new CheckBoxControl();
    private CheckBoxControl landscapeCheck = new CheckBoxControl();
    
    public OptionsPanel() {
        super();

        musicCheck.setSkin("Options_Music_Chk");
        musicCheck.setCaption("Options_PlayMusic");
        musicCheck.show();
        soundCheck.setSkin("Options_Sound_Chk");
        soundCheck.setCaption("Options_PlaySound");
        addChild(soundCheck);
        soundCheck.show();
        // The landscape box is added only when feature 1 is supported. It exists either way, so
        // isLandscapeChecked always has a control to read.
        if (Game.getGameModel().getDevice().getFeatures().isSupported(1)) {
            landscapeCheck.setSkin("Options_Landscape_Chk");
            landscapeCheck.setCaption("Options_Landscape");
            addChild(landscapeCheck);
            landscapeCheck.show();
        }
        
        hitTest(4);
        setAcceptEvent(135);
        setCancelEvent(136);
    }
    
    public void update() {
        super.update();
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
    
    /**
     * The boxes are reloaded from the stored options on every show, so changes left from an
     * earlier showing are dropped. The music box is left disabled.
     */
    protected void onShow() {
        super.onShow();
        musicCheck.setChecked(Game.getGameModel().getOptions().isMusicOn());
        soundCheck.setChecked(Game.getGameModel().getOptions().isSoundOn());
        landscapeCheck.setChecked(Game.getGameModel().getOptions().isLandscape());
        musicCheck.disable();
    }
}
