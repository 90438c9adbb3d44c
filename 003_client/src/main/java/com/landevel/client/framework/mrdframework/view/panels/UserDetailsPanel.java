/*
 * Form for the player's name, country, city and phone, each a label above an input control.
 * Countries come from GameModel with indices 73 and 220 left out of the spinner, and
 * getCountryIndex undoes that gap to give back a model index. The other getters return the raw
 * field text. validateName checks the trimmed name and can report an empty one with a dialog.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.GameModel;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.SpinnerControl;

public final class UserDetailsPanel extends BaseControl {
    private LabelControl nameLabel;
    private EditBox nameField;
    private LabelControl countryLabel;
    private SpinnerControl countrySpinner;
    private LabelControl cityLabel;
    private EditBox cityField;
    private LabelControl phoneLabel;
    private EditBox phoneField;

    public UserDetailsPanel() {
        nameLabel = new LabelControl();
        nameField = new EditBox();
        countryLabel = new LabelControl();
        countrySpinner = new SpinnerControl();
        cityLabel = new LabelControl();
        cityField = new EditBox();
        phoneLabel = new LabelControl();
        phoneField = new EditBox();

        setSkin("UserDetailsPanel");
        nameLabel.setSkin("UserDetails_Name_Lbl");
        nameLabel.setTextKey("UserDetails_Name");
        addChild(nameLabel);
        nameLabel.setVisible(true);
        nameField.setSkin("UserDetails_Name_Edt");
        addChild(nameField);
        nameField.setVisible(true);
        countryLabel.setSkin("UserDetails_Country_Lbl");
        countryLabel.setTextKey("UserDetails_Country");
        addChild(countryLabel);
        countryLabel.setVisible(true);
        countrySpinner.setSkin("UserDetails_Country_Spn");
        countrySpinner.setVertical(true);
        countrySpinner.hitTest(1);
        addChild(countrySpinner);
        countrySpinner.setVisible(true);
        cityLabel.setSkin("UserDetails_City_Lbl");
        cityLabel.setTextKey("UserDetails_City");
        addChild(cityLabel);
        cityLabel.setVisible(true);
        cityField.setSkin("UserDetails_City_Edt");
        // City input is capped at 32 characters; the name and phone fields get no limit here.
        cityField.setMaxLength(32);
        addChild(cityField);
        cityField.setVisible(true);
        phoneLabel.setSkin("UserDetails_Phone_Lbl");
        phoneLabel.setTextKey("UserDetails_Phone");
        addChild(phoneLabel);
        phoneLabel.setVisible(true);
        phoneField.setSkin("UserDetails_Phone_Edt");
        addChild(phoneField);
        phoneField.setVisible(true);

        int countryCount = GameModel.getCountryCount();
        for (int i = 0; i < countryCount; i++)
        {
            // Skipping these two indices makes spinner positions differ from model indices from 73
            // onward, which getCountryIndex corrects.
            if (73 != i && 220 != i) {
                countrySpinner.addItem(GameModel.getCountryLabel(i));
            }
        }
    }

    public final void onInit() {
        super.onInit();
    }

    public final String initDefaults() {
        // Returns the name exactly as typed, without trimming; validateName does its own trim.
        return nameField.getText();
    }

    public final int getCountryIndex() {
        int index = countrySpinner.initDefaults();

        // countries 73 and 220 are left out of the spinner, so later indices shift up
        if (index >= 73) {
            ++index;
        }
        // Checked after the first shift because that shift can cross 220. Spinner position 219
        // becomes 220 and then 221, while 218 becomes only 219, and 72 stays 72.
        if (index >= 220) {
            ++index;
        }

        return index;
    }

    public final String getCity() {
        return cityField.getText();
    }

    public final String getPhone() {
        return phoneField.getText();
    }

    public final boolean validateName(final boolean showDialog) {
        String name = nameField.getText();

        // Trimming means a name made only of spaces counts as empty.
        name = name.trim();

        if (name.length() == 0) {
            if (showDialog) {
                // The dialog is optional so callers can test the name silently. The result is
                // false either way.
                Game.getViewManager().showDialogFull("UserDetails_NoNameMB_Caption", "UserDetails_NoNameMB_Body", 1, 0, -1, -1);
            }

            return false;
        }

        return true;
    }

    protected final void onShow() {
        super.onShow();

        nameField.setFocused(true);
    }
}
