/*
 * Login form with a user name (up to 8 characters), a masked password (up to 12) and a
 * remember-password check box. The controls are built once by buildLayout. Each onShow reloads the
 * saved user name and the remember flag from the model settings, and the stored password only when
 * saving is on. onShow also rebinds the three dialog buttons: OK sends event 14 and Register sends
 * 15. The third button is Exit (17) when flag 1 is set in settings, or Back (16) otherwise. The
 * parent reads the entries through initDefaults, getPassword and isRememberPassword.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.IntFlags;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.CheckBoxControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;

/**
 * Panel for login information
 */
public final class LoginPanel extends BaseInputControl {

  private LabelControl userNameLabel;
  private EditBox userNameField;
  private LabelControl passwordLabel;
  private EditBox passwordField;
  private CheckBoxControl rememberPasswordCheckBox;
  /**
   * Option flags read only in onShow; flag 1 turns the third button into Exit with event 17.
   */
  protected IntFlags settings;

  /**
   * constructor, creates all children
   */
  public LoginPanel() {
    this.userNameLabel = new LabelControl();
    this.userNameField = new EditBox();
    this.passwordLabel = new LabelControl();
    this.passwordField = new EditBox();
    this.rememberPasswordCheckBox = new CheckBoxControl();
    this.settings = new IntFlags();
    this.buildLayout();
  }

  /**
   * build the panel
   */
  private void buildLayout() {
    this.setTextKey("Login_Caption");

    //  Create label and user name
    this.userNameLabel.setSkin("Login_UserName_Lbl");
    this.userNameLabel.setTextKey("Login_Username");
    this.addChild(this.userNameLabel);
    this.userNameLabel.setVisible(true);

    this.userNameField.setSkin("Login_UserName_Edt");
    this.userNameField.setMaxLength(8);
    this.addChild(this.userNameField);
    this.userNameField.setVisible(true);

    //  Create password fields
    this.passwordLabel.setSkin("Login_Password_Lbl");
    this.passwordLabel.setTextKey("Login_Password");
    this.addChild(this.passwordLabel);
    this.passwordLabel.setVisible(true);

    this.passwordField.setSkin("Login_Password_Edt");
    this.passwordField.setPassword(true);
    this.passwordField.setMaxLength(12);
    this.addChild(this.passwordField);
    this.passwordField.setVisible(true);

    //  Create password flag
    this.rememberPasswordCheckBox.setSkin("Login_SavePassword_Chk");
    this.rememberPasswordCheckBox.setLabelKey("Login_PasswordSave");
    this.addChild(this.rememberPasswordCheckBox);
    this.rememberPasswordCheckBox.setVisible(true);
  }

  //nothing to release
  public final void release() {
  }

  /**
   * Get user name
   *
   * @return user name
   */
  public final String initDefaults() {
    // Returns the user name as currently typed, which may differ from the saved name copied in
    // during onShow.
    return this.userNameField.getValue();
  }

  /**
   * Get password
   *
   * @return password
   */
  public final String getPassword() {
    return this.passwordField.getValue();
  }

  /**
   * Get remember password setting
   *
   * @return whether password should be remembered
   */
  public final boolean isRememberPassword() {
    // Returns the check box state as the user left it, seeded from the model's saved setting on
    // each show.
    return this.rememberPasswordCheckBox.isChecked();
  }

  /**
   * Panel shown
   */
  protected final void onShow() {
    super.onShow();

    //  Show latest user details from model
    this.userNameField.setValue(
        Game.getGameModel().getSettings().getUserName());
    this.rememberPasswordCheckBox.setChecked(
        Game.getGameModel().getSettings().isPasswordSaved());

    // When saving is off, the password field is not touched. Any text typed during an earlier
    // showing therefore stays in the field.
    if (Game.getGameModel().getSettings().isPasswordSaved()) {
      this.passwordField.setValue(
          Game.getGameModel().getSettings().getPassword());
    }

    if (this.settings.hasFlag(1)) {
      // show Exit button
      this.setButtonLabels("OK", "Login_Register", "Exit");
      this.setThirdButtonEvent(17);
    } else {
      // show Back button
      this.setButtonLabels("OK", "Login_Register", "Back");
      this.setThirdButtonEvent(16);
    }

    // setup control events
    this.setFirstButtonEvent(14);
    this.setSecondButtonEvent(15);

    // Focus goes to the user name so typing starts there on every show.
    this.userNameField.setFocused(true);
  }
}
