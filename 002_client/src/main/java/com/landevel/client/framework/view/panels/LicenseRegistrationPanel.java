/*
 * Dialog for entering an unlock or subscription code. The constructor chooses the labels, and
 * which user field appears, from getChecksumCount(): counts 0 and 2 show a read-only user label,
 * and count 1 shows an editable user-name field. onShow fills in the read-only texts and picks the
 * cancel button's label and event from the cancelling flag and the status of pendingCode. Pressing
 * register (event 9) checks that a code was typed and then dispatches event 10. The caller reads
 * the input through getCode and getUserId.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

public final class LicenseRegistrationPanel extends FormDialog {
    //============================================================================
    //  fields
    //============================================================================
    private TextControl2 codeLabel;
    private TextEditBox codeField;
    private TextControl2 userIdLabel;
    private TextControl2 actualUserIdLabel;
    private TextEditBox userIdField;
    protected TextControl2 messageLabel;
    private TextControl2 websiteLabel;
    private TextButton buyButton;
    private TextButton okButton;
    private TextButton cancelButton;
    /**
     * Name whose status onShow checks; setPendingCode sets it before showing, and initContainer
     * returns it.
     */
    private String pendingCode;
    /**
     * When true, the cancel button reads "Cancel" and raises event 13, which takes precedence over
     * the status check.
     */
    private boolean cancelling;

    //============================================================================
    //  constructors
    //============================================================================
    public LicenseRegistrationPanel() {
        pendingCode = "";
        cancelling = false;

        codeLabel = new TextControl2();
        codeField = new TextEditBox();
        userIdLabel = new TextControl2();
        actualUserIdLabel = new TextControl2();
        userIdField = new TextEditBox();
        messageLabel = new TextControl2();
        websiteLabel = new TextControl2();
        buyButton = new TextButton();
        okButton = new TextButton();
        cancelButton = new TextButton();

        setCaptionKey("LicenseRegistration_Caption");

        userIdLabel.setRegionName("LicenseRegistration_UserID_Lbl");
        userIdLabel.setCaption("TextSmall_Bold");
        addChild(userIdLabel);
        userIdLabel.show();
        actualUserIdLabel.setRegionName("LicenseRegistration_ActualUserID_Lbl");
        actualUserIdLabel.setCaption("TextSmall");
        addChild(actualUserIdLabel);
        userIdField.setRegionName("LicenseRegistration_UserID_Edt");
        addChild(userIdField);
        messageLabel.setRegionName("LicenseRegistration_Message_Lbl");
        messageLabel.setCaption("Text");
        addChild(messageLabel);
        messageLabel.show();
        websiteLabel.setRegionName("LicenseRegistration_Website_Lbl");
        websiteLabel.setCaption("TextSmall_Bold");
        websiteLabel.setPriority(36);
        addChild(websiteLabel);
        websiteLabel.show();
        codeLabel.setRegionName("LicenseRegistration_Code_Lbl");
        addChild(codeLabel);
        codeLabel.show();

        // Only counts 0, 1 and 2 set label keys. Any other value leaves messageLabel, codeLabel
        // and userIdLabel with key "None", so they draw empty text, and neither actualUserIdLabel
        // nor userIdField is shown.
        switch (Game.getGameModel().getChecksumCount()) {
            case 0:
                messageLabel.setTextKey("LicenseRegistration_Body");
                codeLabel.setTextKey("LicenseRegistration_UnlockCodeLbl");
                userIdLabel.setTextKey("LicenseRegistration_UserIDLbl");
                actualUserIdLabel.show();
                break;
            case 1:
                messageLabel.setTextKey("LicenseRegistration_Body");
                codeLabel.setTextKey("LicenseRegistration_UnlockCodeLbl");
                userIdLabel.setTextKey("LicenseRegistration_UserNameLbl");
                // Only count 1 shows the editable field. In the other cases userIdField stays
                // hidden, yet getUserId still returns its text.
                userIdField.show();
                break;
            case 2:
                messageLabel.setTextKey("LicenseRegistration_BodySubscription");
                codeLabel.setTextKey("LicenseRegistration_SubscriptionKey_Lbl");
                userIdLabel.setTextKey("LicenseRegistration_Account_Lbl");
                actualUserIdLabel.show();
                break;
        }

        codeField.setRegionName("LicenseRegistration_Code_Edt");
        // The numeric mode and the 10-character limit apply whatever the count.
        codeField.setNumericMode(true);
        codeField.setMaxLength(10);
        addChild(codeField);
        codeField.show();
        okButton.setRegionName("LicenseRegistration_OK_Btn");
        okButton.setEventId(9);
        okButton.setLocked(true);
        okButton.setTextKey("LicenseRegistration_Register");
        addChild(okButton);
        okButton.show();
        cancelButton.setRegionName("LicenseRegistration_Cancel_Btn");
        addChild(cancelButton);
        cancelButton.show();
        buyButton.setRegionName("LicenseRegistration_Buy_Btn");
        buyButton.setEventId(12);
        buyButton.setTextKey("LicenseRegistration_Buy");
        addChild(buyButton);
        // This runs after the switch, so with server option 128 the message key is replaced by
        // "LicenseRegistration_BodyAddit" whatever the count. The buy button is shown only here.
        if (Game.getGameModel().getServerConfig().getOptions().hasFlag(128)) {
            buyButton.show();
            websiteLabel.hide();
            messageLabel.setTextKey("LicenseRegistration_BodyAddit");
        }
    }

    //============================================================================
    //  methods
    //============================================================================
    public final void setPendingCode(String pendingCode) {
        this.pendingCode = pendingCode;
    }

    public final String initContainer() {
        return pendingCode;
    }

    public final String getCode() {
        return codeField.getText();
    }

    public final String getUserId() {
        return userIdField.getText();
    }

    protected final void onShow() {
        super.onShow();

        // Count 2 shows the network user name and a fixed website. Other counts show the server
        // URL and the carrier website from the server config.
        if (Game.getGameModel().getChecksumCount() == 2) {
            actualUserIdLabel.setDirectText(Game.getNetworkManager().getUsername());
            websiteLabel.setDirectText("www.handango.com");
        } else {
            actualUserIdLabel.setDirectText(Game.getInstance().getServerUrl());
            websiteLabel.setDirectText(Game.getGameModel().getServerConfig().getCarrierWebsite());
        }

        // Example: when not cancelling and getStatus(pendingCode) returns 3, the button becomes
        // "LicenseRegistration_Exit" with event 8. Any other status gives
        // "LicenseRegistration_Later" with event 7.
        if (cancelling) {
            cancelButton.setTextKey("Cancel");
            cancelButton.setEventId(13);
        } else if (Game.getGameModel().getStatus(pendingCode) == 3) {
            cancelButton.setTextKey("LicenseRegistration_Exit");
            cancelButton.setEventId(8);
        } else {
            cancelButton.setTextKey("LicenseRegistration_Later");
            cancelButton.setEventId(7);
        }
    }

    protected final void layoutChildren(ViewEvent event) {
        super.layoutChildren(event);
        switch (event.getId()) {
            case 9:
                // An empty code shows a warning and goes no further. Any non-empty code, limited
                // by the field's numeric mode and length, is passed on as event 10 without further
                // checks.
                if (0 == codeField.getText().length())
                    Game.getViewManager().showMessage("Warning", "LicenseRegistration_MBBadCodeBody",
                        1, 2);
                else
                    dispatchEvent(new ViewEvent(10));
                break;
            default:
                break;
        }
    }

    public final void resetState() {
    }
}
