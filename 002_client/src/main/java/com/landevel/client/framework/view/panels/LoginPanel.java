/*
 * Login dialog with user name, password and a save-password check box. Each onShow refills the
 * fields from the game model options, sets the three buttons and focuses the user name. The footer
 * flags decide whether the third button exits or goes back. Callers read the results through
 * initContainer, getPassword and isPasswordSaved.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.BitFlags2;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

public final class LoginPanel extends FormDialog {
    //============================================================================
    //  fields
    //============================================================================
    private TextControl2 userNameLabel;
    private TextEditBox userNameField;
    private TextControl2 passwordLabel;
    private TextEditBox passwordField;
    private CheckBoxControl savePasswordCheck;
    /**
     * Bit 1 selects "Exit" with position 17 for the third button; without it, "Back" with position
     * 16 is used.
     */
    protected BitFlags2 footer;

    //============================================================================
    //  constructors
    //============================================================================
    public LoginPanel() {
        userNameLabel = new TextControl2();
        userNameField = new TextEditBox();
        passwordLabel = new TextControl2();
        passwordField = new TextEditBox();
        savePasswordCheck = new CheckBoxControl();
        footer = new BitFlags2();
        buildLayout();
    }

    //============================================================================
    //  methods
    //============================================================================
    private void buildLayout() {
        setCaptionKey("Login_Caption");
        userNameLabel.setRegionName("Login_UserName_Lbl");
        userNameLabel.setTextKey("Login_Username");
        addChild(userNameLabel);
        userNameLabel.setVisible(true);
        userNameField.setRegionName("Login_UserName_Edt");
        // User names are limited to 8 characters and passwords to 12, the same limits as in
        // RegistrationPanel.
        userNameField.setMaxLength(8);
        addChild(userNameField);
        userNameField.setVisible(true);
        passwordLabel.setRegionName("Login_Password_Lbl");
        passwordLabel.setTextKey("Login_Password");
        addChild(passwordLabel);
        passwordLabel.setVisible(true);
        passwordField.setRegionName("Login_Password_Edt");
        passwordField.setPasswordMode(true);
        passwordField.setMaxLength(12);
        addChild(passwordField);
        passwordField.setVisible(true);
        savePasswordCheck.setRegionName("Login_SavePassword_Chk");
        savePasswordCheck.setTextKey("Login_PasswordSave");
        addChild(savePasswordCheck);
        savePasswordCheck.setVisible(true);
    }

    public final String initContainer() {
        return userNameField.getText();
    }

    public final String getPassword() {
        return passwordField.getText();
    }

    public final boolean isPasswordSaved() {
        return savePasswordCheck.isChecked();
    }

    protected final void onShow() {
        super.onShow();
        // The stored user name comes from getTitle(). The password from getSubtitle() is loaded
        // only when isShowSubtitle() is true, and that same value sets the check box.
        userNameField.setText(Game.getGameModel().getOptions().getTitle());
        savePasswordCheck.setChecked(Game.getGameModel().getOptions().isShowSubtitle());
        if (Game.getGameModel().getOptions().isShowSubtitle())
            passwordField.setText(Game.getGameModel().getOptions().getSubtitle());
        // Example: with bit 1 set, the buttons read OK, Login_Register and Exit and use positions
        // 14, 15 and 17.
        if (footer.contains(1)) {
            setButtonsLocalized("OK", "Login_Register", "Exit");
            setThirdButtonPosition(17);
        } else {
            setButtonsLocalized("OK", "Login_Register", "Back");
            setThirdButtonPosition(16);
        }
        setFirstButtonPosition(14);
        setSecondButtonPosition(15);

        // Focus is set last, after the fields are refilled, so typing starts in the user name
        // field.
        userNameField.setFocused(true);
    }

    public final void resetState() {
    }
}
