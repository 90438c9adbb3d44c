/*
 * Runs a three-page registration wizard inside one panel. Page 0 holds the user name, password,
 * confirmation and email fields, page 1 shows the details sub-panel, and page 2 shows the
 * agreement sub-panel. setState shows each page's controls and binds the dialog buttons to events:
 * 18/23 on page 0, 19/20 on page 1, and 22/21 on page 2. dispatchToChildren validates on 18 and 19
 * before moving forward. On 22 it calls the network register with every collected value and
 * reports the result. A success message carries action 13, which onAction turns into event 24 for
 * the parent. onShow always returns to page 0.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.view.panels.AvatarCreationPanel;
import com.landevel.client.framework.mrdframework.view.panels.UserDetailsPanel;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;

/**
 * Panel for game registration
 */
public final class RegistrationPanel extends BaseInputControl {

  private LabelControl userNameLabel;
  private EditBox userNameField;
  private LabelControl emailLabel;
  private EditBox emailField;
  private LabelControl passwordLabel;
  private EditBox passwordField;
  private LabelControl confirmPasswordLabel;
  private EditBox confirmPasswordField;
  /**
   * Sub-panel for page 1; its validateName gates the move to page 2, and several of its getters
   * feed register.
   */
  private UserDetailsPanel detailsPanel;
  /**
   * Sub-panel for page 2; its initDefaults value is the last argument passed to register.
   */
  private AvatarCreationPanel agreementPanel;

  /**
   * constructor, creates all children
   */
  public RegistrationPanel() {
    this.userNameLabel = new LabelControl();
    this.userNameField = new EditBox();
    this.emailLabel = new LabelControl();
    this.emailField = new EditBox();
    this.passwordLabel = new LabelControl();
    this.passwordField = new EditBox();
    this.confirmPasswordLabel = new LabelControl();
    this.confirmPasswordField = new EditBox();
    this.detailsPanel = new UserDetailsPanel();
    this.agreementPanel = new AvatarCreationPanel();
    this.setTextKey("Registration_Caption");
    this.userNameLabel.setSkin("Registration_UserName_Lbl");
    this.userNameLabel.setTextKey("Registration_Username");
    this.addChild(this.userNameLabel);
    this.userNameField.setSkin("Registration_UserName_Edt");
    this.userNameField.setMaxLength(8);
    this.addChild(this.userNameField);
    this.passwordLabel.setSkin("Registration_Password_Lbl");
    this.passwordLabel.setTextKey("Registration_Password");
    this.addChild(this.passwordLabel);
    this.passwordField.setSkin("Registration_Password_Edt");
    this.passwordField.setPassword(true);
    this.passwordField.setMaxLength(12);
    this.addChild(this.passwordField);
    this.confirmPasswordLabel.setSkin("Registration_Password2_Lbl");
    this.confirmPasswordLabel.setTextKey("Registration_PasswordConfirm");
    this.addChild(this.confirmPasswordLabel);
    this.confirmPasswordField.setSkin("Registration_Password2_Edt");
    this.confirmPasswordField.setPassword(true);
    this.confirmPasswordField.setMaxLength(12);
    this.addChild(this.confirmPasswordField);
    this.emailLabel.setSkin("Registration_EMail_Lbl");
    this.emailLabel.setTextKey("Registration_Email");
    this.addChild(this.emailLabel);
    this.emailField.setSkin("Registration_EMail_Edt");
    this.emailField.setMaxLength(32);
    this.addChild(this.emailField);
    this.addChild(this.detailsPanel);
    // Both sub-panels are added without being shown; setState decides their visibility.
    this.addChild(this.agreementPanel);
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
    // Returns the typed user name; validation and register both read it through this method.
    return this.userNameField.getValue();
  }

  /**
   * Get password value
   *
   * @return password
   */
  private String getPassword() {
    return this.passwordField.getValue();
  }

  /**
   * Get email value
   *
   * @return email
   */
  private String getEmail() {
    return this.emailField.getValue();
  }

  protected final void dispatchToChildren(final ViewEvent event) {
    super.dispatchToChildren(event);

    // Pages only move forward through the validated events 18 and 19. Back events 20 and 21 move
    // without any checks.
    switch (event.getType()) {
      case 18:
        //  General page
        //  Check user name (at least 5 characters)
        if (this.initDefaults().length() == 0) {
          //  User name is empty
          Game.getViewManager()
              .showMessage(
                  "Error",
                  "MBNoUserNameBody", 1,
                  2, -1, -1);
          return;
        }
        // Checks run in this order: empty, illegal character, then length. For example, "ab_cd"
        // fails at '_' with the illegal-name message, while "ab1" passes the character scan and
        // then fails the length test because 3 is less than 5.
        for (int i = 0; i < this.initDefaults().length(); i++) {
          final char c = this.initDefaults().charAt(i);
          if (!StringUtil.isAlphaNumeric(c)) {
            Game.getViewManager()
                .showMessage(
                    "Registration_MBIllegalUserNameCaption",
                    "Registration_MBIllegalUserNameBody",
                    1, 2, -1, -1);
            return;
          }
        }
        if (this.initDefaults().length() < 5) {
          //  User name is too short
          Game.getViewManager()
              .showMessage(
                  "Error",
                  "Registration_MBShortUserNameBody",
                  1,
                  2, -1, -1);
          return;
        }

        //  Check email
        if (this.getEmail().length() == 0) {
          //  Email is empty
          Game.getViewManager()
              .showMessage(
                  "Error",
                  "MBInvalidEmailBody", 1,
                  2, -1, -1);
          return;
        }
        if ((this.emailField.getValue().indexOf("@") == -1) ||
            (this.emailField.getValue().indexOf(".") == -1)) {
          // This is not a valid email, signal the user
          Game.getViewManager()
              .showMessage(
                  "Error",
                  "Registration_MBIllegalEmailBody",
                  1, 2, -1, -1);
          return;
        }

        //  Check password
        if (this.getPassword().length() == 0) {
          //  Password is empty
          Game.getViewManager()
              .showMessage(
                  "Error",
                  "Registration_MBNoPasswordBody",
                  1, 2, -1, -1);
          return;
        }
        // The comparison is exact and case-sensitive, so "Secret" and "secret" are rejected as a
        // mismatch.
        if (!this.passwordField.getValue().equals(this.confirmPasswordField.getValue())) {
          //  Passwords do not match
          Game.getViewManager()
              .showMessage(
                  "Error",
                  "Registration_MBNoMatchPasswordsBody",
                  1, 2, -1, -1);
          return;
        }

        // Page 1 is reached only when every check above has passed; any failure returns and stays
        // on page 0.
        this.setState(1);
        return;

      case 19:
        //  Details page
        if (this.detailsPanel.validateName(true)) {
          //  Fields are valid, move to agreement page
          this.setState(2);
          return;
        }
        // If the details are invalid, the panel stays on page 1.
        break;

      case 20:
        //  Move back to general page
        this.setState(0);
        return;

      case 21:
        //  Move back to details page
        this.setState(1);
        return;

      case 22:
        //  Agreement page
        //  Register
        Game.getViewManager()
            .showMessage(
                "Registration_MBRegisteringCaption",
                "Registration_MBRegisteringBody", 0,
                0, -1, -1);
        // The display is flushed so the "registering" message is drawn before the register call
        // runs in line.
        Game.getViewManager().flushDisplay();
        final int result = Game.getNetworkManager().register(
            this.initDefaults(), this.getPassword(), this.getEmail(),
            this.detailsPanel.initDefaults(),
            this.detailsPanel.getCountryIndex(), this.detailsPanel.getCity(),
            this.detailsPanel.getPhone(), this.agreementPanel.initDefaults());
        // The progress message is hidden before any outcome is shown, so the two never overlap.
        Game.getViewManager().hideMessage();
        // A result of 0 counts as success, and the success box carries action 13. Any other result
        // shows the server's error text, or falls back to the numeric error code when that text is
        // empty.
        if (0 == result) {
          // Registration succeeded
          Game.getViewManager()
              .showMessage(
                  "Registration_MBRegistrationOKCaption",
                  "Registration_MBRegistrationOKBody",
                  1, 0, 13, -1);
        } else {
          //  Registration failed
          if (Game.getNetworkManager().getLastResponse().getErrorText().length() == 0) {
            //  Use error code
            Game.getViewManager().showErrorCode(result);
          } else {
            //  Use specified error text
            Game.getViewManager()
                .showTextMessage(
                    "Error!",
                    Game.getNetworkManager().getLastResponse().getErrorText(),
                    1, 2, -1, -1);
          }
        }
        return;

      default:
        break;
    }
  }

  protected final void onAction(final int action, final int param) {
    super.onAction(action, param);

    //  Registration confirmed, inform parent panel
    if (13 == action) {
      // Action 13 comes from the success box, so the parent hears event 24 only after a successful
      // registration is acknowledged.
      this.sendEvent(new ViewEvent(24));
    }
  }

  /**
   * Each page both sets visibility and rebinds the button events, so the event numbers handled in
   * dispatchToChildren always match the visible page. A state outside 0–2 changes nothing.
   */
  private void setState(final int state) {
    //  Show the controls of the requested page
    switch (state) {
      case 0:
        //  General page
        this.setButtonLabels("Next", "Cancel", "None");
        this.setButtonEvents(18, 23, -1);
        this.userNameLabel.setVisible(true);
        this.userNameField.setVisible(true);
        this.passwordLabel.setVisible(true);
        this.passwordField.setVisible(true);
        this.confirmPasswordLabel.setVisible(true);
        this.confirmPasswordField.setVisible(true);
        this.emailLabel.setVisible(true);
        this.emailField.setVisible(true);
        this.detailsPanel.hide();
        this.agreementPanel.hide();

        //  Focus on user name field
        this.userNameField.setFocused(true);
        return;

      case 1:
        //  Details page
        this.setButtonLabels("Next", "Back", "None");
        this.setButtonEvents(19, 20, -1);
        this.userNameLabel.hide();
        this.userNameField.hide();
        this.passwordLabel.hide();
        this.passwordField.hide();
        this.confirmPasswordLabel.hide();
        this.confirmPasswordField.hide();
        this.emailLabel.hide();
        this.emailField.hide();
        this.detailsPanel.setVisible(true);
        this.agreementPanel.hide();
        return;

      case 2:
        //  Agreement page
        this.setButtonLabels("OK", "Back", "None");
        this.setButtonEvents(22, 21, -1);
        this.userNameLabel.hide();
        this.userNameField.hide();
        this.passwordLabel.hide();
        this.passwordField.hide();
        this.confirmPasswordLabel.hide();
        this.confirmPasswordField.hide();
        this.emailLabel.hide();
        this.emailField.hide();
        this.detailsPanel.hide();
        this.agreementPanel.setVisible(true);
        break;

      default:
        break;
    }
  }

  protected final void onShow() {
    super.onShow();

    // Every show restarts at page 0; fields already typed are not cleared.
    this.setState(0);
  }
}
