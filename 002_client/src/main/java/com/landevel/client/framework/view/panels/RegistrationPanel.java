/*
 * Three-step sign-up wizard inside one dialog. Step 0 shows the account fields, step 1 the
 * UserDetailsPanel and step 2 the AvatarCreationPanel. setStep swaps visibility and rebinds the
 * two buttons to the event ids that layoutChildren handles. Next on step 0 (event 18) validates
 * the account fields, and Next on step 1 (event 19) asks the details panel to validate itself. OK
 * on step 2 (event 22) sends everything to the network manager's register call and reports the
 * result. The back buttons raise 20 and 21, and each show restarts at step 0.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.view.panels.AvatarCreationPanel;
import com.landevel.client.framework.mrdframework.view.panels.UserDetailsPanel;
import com.landevel.client.framework.tools.StringUtil;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

public final class RegistrationPanel extends FormDialog {
    //============================================================================
    //  fields
    //============================================================================
    private TextControl2 usernameLabel;
    private TextEditBox usernameField;
    private TextControl2 emailLabel;
    private TextEditBox emailField;
    private TextControl2 passwordLabel;
    private TextEditBox passwordField;
    private TextControl2 confirmLabel;
    private TextEditBox confirmField;
    /**
     * Details step; its initContainer value, country index, city and phone all go into the
     * register call.
     */
    private UserDetailsPanel licensePanel;
    /**
     * Last step; its initContainer value is the final register argument.
     */
    private AvatarCreationPanel statusPanel;

    //============================================================================
    //  constructors
    //============================================================================
    public RegistrationPanel() {
        usernameLabel = new TextControl2();
        usernameField = new TextEditBox();
        emailLabel = new TextControl2();
        emailField = new TextEditBox();
        passwordLabel = new TextControl2();
        passwordField = new TextEditBox();
        confirmLabel = new TextControl2();
        confirmField = new TextEditBox();
        licensePanel = new UserDetailsPanel();
        statusPanel = new AvatarCreationPanel();

        setCaptionKey("Registration_Caption");

        usernameLabel.setRegionName("Registration_UserName_Lbl");
        usernameLabel.setTextKey("Registration_Username");
        addChild(usernameLabel);
        usernameField.setRegionName("Registration_UserName_Edt");
        usernameField.setMaxLength(8);
        addChild(usernameField);
        passwordLabel.setRegionName("Registration_Password_Lbl");
        passwordLabel.setTextKey("Registration_Password");
        addChild(passwordLabel);
        passwordField.setRegionName("Registration_Password_Edt");
        passwordField.setPasswordMode(true);
        passwordField.setMaxLength(12);
        addChild(passwordField);
        confirmLabel.setRegionName("Registration_Password2_Lbl");
        confirmLabel.setTextKey("Registration_PasswordConfirm");
        addChild(confirmLabel);
        confirmField.setRegionName("Registration_Password2_Edt");
        confirmField.setPasswordMode(true);
        confirmField.setMaxLength(12);
        addChild(confirmField);
        emailLabel.setRegionName("Registration_EMail_Lbl");
        emailLabel.setTextKey("Registration_Email");
        addChild(emailLabel);
        emailField.setRegionName("Registration_EMail_Edt");
        emailField.setMaxLength(32);
        addChild(emailField);
        // The two sub-panels are added without being shown here; setStep decides their visibility.
        addChild(licensePanel);
        addChild(statusPanel);
    }

    //============================================================================
    //  methods
    //============================================================================
    public final String getUserName() {
        return usernameField.getText();
    }

    private String getPassword() {
        return passwordField.getText();
    }

    private String getEmail() {
        return emailField.getText();
    }

    protected final void layoutChildren(ViewEvent event) {
        super.layoutChildren(event);
        switch (event.getId()) {
            case 18:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // message. Only when all pass does the wizard move to step 1.
                if (getUserName().length() == 0)
                    Game.getViewManager().showMessage("Error", "MBNoUserNameBody",
                        1, 2, -1, -1);
                else {
                    // Any non-alphanumeric character returns at once, so none of the later
                    // messages is shown.
                    for (int i = 0; i < getUserName().length(); ++i)
                        if (!StringUtil.isAlphaNumeric(getUserName().charAt(i))) {
                            Game.getViewManager().showMessage("Registration_MBIllegalUserNameCaption",
                                "Registration_MBIllegalUserNameBody", 1, 2, -1, -1);
                            return;
                        }
                    // Names must have 5 to 8 characters: the field's limit caps the upper end and
                    // this check the lower.
                    if (getUserName().length() < 5)
                        Game.getViewManager().showMessage("Error", "Registration_MBShortUserNameBody",
                            1, 2, -1, -1);
                    else if (getEmail().length() == 0)
                        Game.getViewManager().showMessage("Error", "MBInvalidEmailBody", 1, 2,
                            -1, -1);
                    else if (emailField.getText().indexOf("@") == -1 || emailField.getText().indexOf(".") == -1)
                        Game.getViewManager().showMessage("Error", "Registration_MBIllegalEmailBody",
                            1, 2, -1, -1);
                    else if (getPassword().length() == 0)
                        Game.getViewManager().showMessage("Error", "Registration_MBNoPasswordBody",
                            1, 2, -1, -1);
                    else if (!passwordField.getText().equals(confirmField.getText()))
                        Game.getViewManager().showMessage("Error", "Registration_MBNoMatchPasswordsBody",
                            1, 2, -1, -1);
                    else
                        setStep(1);
                }
                break;
            case 19:
                // The details panel validates itself; on failure the wizard stays at step 1.
                if (licensePanel.validateName(true))
                    setStep(2);
                break;
            case 20:
                setStep(0);
                break;
            case 21:
                setStep(1);
                break;
            case 22:
                // A message with no buttons is shown, and paintAll draws it before register runs,
                // because the result is handled only after that call returns. popControl then
                // removes the message.
                Game.getViewManager().showMessage("Registration_MBRegisteringCaption",
                    "Registration_MBRegisteringBody", 0, 0, -1, -1);
                Game.getViewManager().paintAll();

                // A result of 0 means success; any other code is treated as an error.
                final int resultCode = Game.getNetworkManager().register(getUserName(), getPassword(), getEmail(),
                    licensePanel.initContainer(), licensePanel.getCountryIndex(), licensePanel.getCity(),
                    licensePanel.getPhone(), statusPanel.initContainer());

                Game.getViewManager().popControl();
                if (0 == resultCode)
                    Game.getViewManager().showMessage("Registration_MBRegistrationOKCaption",
                        "Registration_MBRegistrationOKBody", 1, 0, 13, -1);
                else if (Game.getNetworkManager().getTransport().getErrorMessage().length() == 0)
                    Game.getViewManager().showLobbyError(resultCode);
                else
                    Game.getViewManager().showDialog("Error!",
                        Game.getNetworkManager().getTransport().getErrorMessage(), 1, 2, -1, -1);
                break;
        }
    }

    protected final void onSizeChanged(int height, int width) {
        super.onSizeChanged(height, width);
        // A first argument of 13 dispatches event 24; 13 is also the value passed with the success
        // message in layoutChildren.
        if (13 == height)
            dispatchEvent(new ViewEvent(24));
    }

    private void setStep(int step) {
        // Each step sets the button labels, the events the buttons raise, and which children are
        // visible. Example: step 1 labels the buttons Next and Back and binds them to 19 and 20,
        // which layoutChildren maps to validating the details and returning to step 0.
        switch (step) {
            case 0:
                setButtonsLocalized("Next", "Cancel", "None");
                // Step 0's second button raises 23, which this panel does not handle itself.
                setPositions(18, 23, -1);
                usernameLabel.setVisible(true);
                usernameField.setVisible(true);
                passwordLabel.setVisible(true);
                passwordField.setVisible(true);
                confirmLabel.setVisible(true);
                confirmField.setVisible(true);
                emailLabel.setVisible(true);
                emailField.setVisible(true);
                licensePanel.hide();
                statusPanel.hide();
                // Only step 0 moves focus, to the user name field.
                usernameField.setFocused(true);
                break;
            case 1:
                setButtonsLocalized("Next", "Back", "None");
                setPositions(19, 20, -1);
                usernameLabel.hide();
                usernameField.hide();
                passwordLabel.hide();
                passwordField.hide();
                confirmLabel.hide();
                confirmField.hide();
                emailLabel.hide();
                emailField.hide();
                licensePanel.setVisible(true);
                statusPanel.hide();
                break;
            case 2:
                setButtonsLocalized("OK", "Back", "None");
                setPositions(22, 21, -1);
                usernameLabel.hide();
                usernameField.hide();
                passwordLabel.hide();
                passwordField.hide();
                confirmLabel.hide();
                confirmField.hide();
                emailLabel.hide();
                emailField.hide();
                licensePanel.hide();
                statusPanel.setVisible(true);
                break;
        }
    }

    protected final void onShow() {
        super.onShow();
        // Every show starts over at step 0; nothing here clears earlier field contents.
        setStep(0);
    }

    public final void resetState() {
    }
}
