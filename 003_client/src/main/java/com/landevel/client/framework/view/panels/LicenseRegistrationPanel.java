/*
 * Collects a registration code, and in one mode an editable user name, for licence registration.
 * The constructor picks the label texts and which user-id control is visible from the game model's
 * state count, and shows a Buy button instead of the website label when server flag 128 is set.
 * onShow fills in the account and website, and picks the cancel button's label from
 * registrationRequired and the status of the stored key. For that reason setKey has to run before
 * the panel is shown. On event 9 an empty code raises a warning; otherwise event 10 goes to the
 * parent, which reads the entries through getCode, getUserId and initDefaults.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;

/**
 * Panel for online registration
 */
public final class LicenseRegistrationPanel extends BaseInputControl {

  protected LabelControl messageLabel;
  private LabelControl codeLabel;
  private LabelControl userIdLabel;
  private EditBox codeField;
  private LabelControl websiteLabel;
  private Button okButton;
  private Button cancelButton;
  private Button buyButton;
  private LabelControl actualUserIdLabel;
  private EditBox userIdField;
  /**
   * Key whose model status decides the cancel button label in onShow; initDefaults returns it, and
   * it starts as "".
   */
  private String key;
  /**
   * When true, onShow labels the cancel button "Cancel" whatever the key's status is.
   */
  private boolean registrationRequired;

  /**
   * constructor, creates all children
   */
  public LicenseRegistrationPanel() {
    this.codeLabel = new LabelControl();
    this.userIdLabel = new LabelControl();
    this.actualUserIdLabel = new LabelControl();
    this.userIdField = new EditBox();
    this.messageLabel = new LabelControl();
    this.websiteLabel = new LabelControl();
    this.codeField = new EditBox();
    this.buyButton = new Button();
    this.okButton = new Button();
    this.cancelButton = new Button();
    this.key = "";
    this.registrationRequired = false;
    this.setTextKey("LicenseRegistration_Caption");

    //  Create labels
    this.userIdLabel.setSkin("LicenseRegistration_UserID_Lbl");
    this.userIdLabel.setFontName("TextSmall_Bold");
    this.addChild(this.userIdLabel);
    this.userIdLabel.show();

    // The read-only account label and the editable user-id field are added hidden. The switch
    // below shows exactly one of them.
    this.actualUserIdLabel.setSkin("LicenseRegistration_ActualUserID_Lbl");
    this.actualUserIdLabel.setFontName("TextSmall");
    this.addChild(this.actualUserIdLabel);
    this.userIdField.setSkin("LicenseRegistration_UserID_Edt");
    this.addChild(this.userIdField);

    this.messageLabel.setSkin("LicenseRegistration_Message_Lbl");
    this.messageLabel.setFontName("Text");
    this.addChild(this.messageLabel);
    this.messageLabel.show();

    this.websiteLabel.setSkin("LicenseRegistration_Website_Lbl");
    this.websiteLabel.setFontName("TextSmall_Bold");
    this.websiteLabel.setTextAlignment(36);
    this.addChild(this.websiteLabel);
    this.websiteLabel.show();

    this.codeLabel.setSkin("LicenseRegistration_Code_Lbl");
    this.addChild(this.codeLabel);
    this.codeLabel.show();

    // Determine label text based on state
    switch (Game.getGameModel().getStateCount()) {
      // State counts 0 and 2 show the read-only account label and state 1 shows the editable
      // field. Any other count leaves the three label texts unset and both user-id controls
      // hidden.
      case 0:
        this.messageLabel.setTextKey("LicenseRegistration_Body");
        this.codeLabel.setTextKey("LicenseRegistration_UnlockCodeLbl");
        this.userIdLabel.setTextKey("LicenseRegistration_UserIDLbl");
        this.actualUserIdLabel.show();
        break;
      case 1:
        this.messageLabel.setTextKey("LicenseRegistration_Body");
        this.codeLabel.setTextKey("LicenseRegistration_UnlockCodeLbl");
        this.userIdLabel.setTextKey("LicenseRegistration_UserNameLbl");
        this.userIdField.show();
        break;
      case 2:
        this.messageLabel.setTextKey("LicenseRegistration_BodySubscription");
        this.codeLabel.setTextKey("LicenseRegistration_SubscriptionKey_Lbl");
        this.userIdLabel.setTextKey("LicenseRegistration_Account_Lbl");
        this.actualUserIdLabel.show();
        break;
    }

    //  Create code field
    this.codeField.setSkin("LicenseRegistration_Code_Edt");
    this.codeField.setEditing(true);
    // The code entry is capped at 10 characters.
    this.codeField.setMaxLength(10);
    this.addChild(this.codeField);
    this.codeField.show();

    //  Create OK, Cancel buttons
    this.okButton.setSkin("LicenseRegistration_OK_Btn");
    this.okButton.setPaddingLeft(9);
    this.okButton.setHighlighted(true);
    this.okButton.setLabelKey("LicenseRegistration_Register");
    this.addChild(this.okButton);
    this.okButton.show();

    this.cancelButton.setSkin("LicenseRegistration_Cancel_Btn");
    this.addChild(this.cancelButton);
    this.cancelButton.show();

    //  Buy button
    this.buyButton.setSkin("LicenseRegistration_Buy_Btn");
    this.buyButton.setPaddingLeft(12);
    this.buyButton.setLabelKey("LicenseRegistration_Buy");
    this.addChild(this.buyButton);
    // With server flag 128, the Buy button replaces the website label. The message switches to the
    // "BodyAddit" text in every state, so this overrides the subscription body chosen for state 2.
    if (Game.getGameModel().getServerConfig().getFlags().contains(128)) {
      this.buyButton.show();
      this.websiteLabel.hide();
      this.messageLabel.setTextKey("LicenseRegistration_BodyAddit");
    }
  }

  //nothing to release
  public final void release() {
  }

  // Accessors

  public final void setKey(final String key) {
    this.key = key;
  }

  /**
   * Get key value
   *
   * @return key
   */
  public final String initDefaults() {
    return this.key;
  }

  /**
   * Get code value
   *
   * @return code
   */
  public final String getCode() {
    // Returns the edit box's value at the moment of the call, so the parent should read it after
    // event 10 arrives.
    return this.codeField.getValue();
  }

  public final String getUserId() {
    // This value is only meaningful in state 1, because the field is shown only there.
    return this.userIdField.getValue();
  }

  protected final void onShow() {
    // Account and website text are set on every show, not in the constructor. This way they follow
    // the current network account, user id and server config.
    super.onShow();

    // Update user ID and website information
    if (Game.getGameModel().getStateCount() == 2) {
      this.actualUserIdLabel.setText(Game.getNetworkManager().getAccountName());
      this.websiteLabel.setText("www.handango.com");
    } else {
      this.actualUserIdLabel.setText(Game.getInstance().getUserId());
      this.websiteLabel.setText(Game.getGameModel().getServerConfig().getWebsite());
    }

    // Show appropriate options
    if (this.registrationRequired) {
      this.cancelButton.setLabelKey("Cancel");
      this.cancelButton.setPaddingLeft(13);
    } else if (Game.getGameModel().getStatus(this.key) == 3) {
      this.cancelButton.setLabelKey("LicenseRegistration_Exit");
      this.cancelButton.setPaddingLeft(8);
    } else {
      this.cancelButton.setLabelKey("LicenseRegistration_Later");
      this.cancelButton.setPaddingLeft(7);
    }
  }

  protected final void dispatchToChildren(final ViewEvent event) {
    // Children get the event before the code check, so the edit box has already handled it.
    super.dispatchToChildren(event);

    switch (event.getType()) {
      case 9:
        //  Ensure that a code has been entered
        if (0 == this.codeField.getValue().length()) {
          Game.getViewManager()
              .showMessageBox(
                  "Warning",
                  "LicenseRegistration_MBBadCodeBody",
                  1,
                  2);
          return;
        }

        //  Pass event
        this.sendEvent(new ViewEvent(10));
        break;

      default:
        break;
    }
  }
}
