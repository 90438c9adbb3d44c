/*
 * Builds an options form with AI level and game speed spinners and a sound checkbox, and each time
 * it is shown it fills the spinners from the model's options and the subclass's option keys.
 * Subclasses supply resource keys through getSpeedOption and getAILevelOption, and onShow turns
 * them into display strings. A spinner whose count is zero is hidden together with its label. The
 * getters return the controls' current index or checked state for the caller to store.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;

public abstract class GameOptionsPanel extends FormDialog {

    private TextControl2 gameSpeedLabel;
    private SpinBox gameSpeedSpinner;
    private TextControl2 aiLevelLabel;
    private SpinBox aiLevelSpinner;
    private CheckBoxControl soundCheckbox;
    private CheckBoxControl hintsCheckbox;

    /**
     * Only the sound checkbox is made visible here; whether each spinner and its label are shown
     * is decided in onShow.
     */
    public GameOptionsPanel() {
        gameSpeedLabel = new TextControl2();
        gameSpeedSpinner = new SpinBox();
        aiLevelLabel = new TextControl2();
        aiLevelSpinner = new SpinBox();
        soundCheckbox = new CheckBoxControl();
        hintsCheckbox = new CheckBoxControl();
        aiLevelLabel.setRegionName("GameOptions_AILevel_Lbl");
        aiLevelLabel.setTextKey("Options_AILevel");
        aiLevelLabel.setPriority(12);
        addChild(aiLevelLabel);
        aiLevelSpinner.setRegionName("GameOptions_AILevel_Spn");
        aiLevelSpinner.setHorizontal(true);
        aiLevelSpinner.setMode(1);
        addChild(aiLevelSpinner);
        gameSpeedLabel.setRegionName("GameOptions_GameSpeed_Lbl");
        gameSpeedLabel.setTextKey("GameOptions_GameSpeed");
        gameSpeedLabel.setPriority(12);
        addChild(gameSpeedLabel);
        gameSpeedSpinner.setRegionName("GameOptions_GameSpeed_Spn");
        gameSpeedSpinner.setHorizontal(true);
        gameSpeedSpinner.setMode(1);
        addChild(gameSpeedSpinner);
        soundCheckbox.setRegionName("GameOptions_Sound_Chk");
        soundCheckbox.setTextKey("Options_PlaySound");
        addChild(soundCheckbox);
        soundCheckbox.setVisible(true);
        findKeyHandler(4);
        setFirstButtonPosition(144);
        setSecondButtonPosition(145);
    }

    public final int getGameSpeed() {
        return gameSpeedSpinner.getIndex();
    }

    public final int getAILevel() {
        return aiLevelSpinner.getIndex();
    }

    public final boolean isSoundEnabled() {
        return soundCheckbox.isChecked();
    }

    public final boolean isHintsEnabled() {
        return hintsCheckbox.isChecked();
    }

    protected void onShow() {
        super.onShow();
        int nGameSpeedCount;
        // getMinPlayers() gives the number of speed options, and keys equal to "None" are skipped.
        // With keys A, None and B the spinner holds A and B, so index 1 means B.
        if((nGameSpeedCount = Game.getGameModel().getOptions().getMinPlayers()) > 0) {
            for(int i = 0; i < nGameSpeedCount; i++) {
                if(!getSpeedOption(i).equals("None")) {
                    gameSpeedSpinner.addItem(getResourceString(getSpeedOption(i)));
                }
            }

            gameSpeedLabel.setVisible(true);
            gameSpeedSpinner.setVisible(true);
        } else {
            gameSpeedLabel.hide();
            gameSpeedSpinner.hide();
        }
        int nAILevelCount;
        // getMaxPlayers() gives the number of AI levels; unlike speed options, none of these are
        // skipped.
        if((nAILevelCount = Game.getGameModel().getOptions().getMaxPlayers()) > 0) {
            for(int i = 0; i < nAILevelCount; i++) {
                aiLevelSpinner.addItem(getResourceString(getAILevelOption(i)));
            }

            aiLevelLabel.setVisible(true);
            aiLevelSpinner.setVisible(true);
        } else {
            aiLevelLabel.hide();
            aiLevelSpinner.hide();
        }
        // Indices are set after the items are added. The sound box follows isVisible() and the
        // hints box follows isMuted().
        gameSpeedSpinner.setIndex(Game.getGameModel().getOptions().getPageIndex());
        aiLevelSpinner.setIndex(Game.getGameModel().getOptions().getItemIndex());
        soundCheckbox.setChecked(Game.getGameModel().getOptions().isVisible());
        hintsCheckbox.setChecked(Game.getGameModel().getOptions().isMuted());
    }

    public abstract String getSpeedOption(int i);

    public abstract String getAILevelOption(int i);

}
