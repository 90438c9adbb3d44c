/*
 * Collects a user's name, country, city and phone in a form of labelled edit boxes plus a country
 * spinner. The spinner is filled from MrdModel's country list minus indexes 73 and 220, so
 * getCountryIndex shifts spinner positions back to model indexes. initContainer returns the raw
 * name text. validateName checks the trimmed name and can show a message box when it is blank.
 */
package com.landevel.client.framework.mrdframework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.model.MrdModel;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.TextEditBox;

public final class UserDetailsPanel
    extends ContainerControl
{
    private TextControl2 nameLabel = new TextControl2();
    private TextEditBox nameField = new TextEditBox();
    private TextControl2 countryLabel = new TextControl2();
    private SpinBox countrySpinner = new SpinBox();
    private TextControl2 cityLabel = new TextControl2();
    private TextEditBox cityField = new TextEditBox();
    private TextControl2 phoneLabel = new TextControl2();
    private TextEditBox phoneField = new TextEditBox();

    public UserDetailsPanel()
    {
        setRegionName("UserDetailsPanel");
        nameLabel.setRegionName("UserDetails_Name_Lbl");
        nameLabel.setTextKey("UserDetails_Name");
        addChild(nameLabel);
        nameLabel.setVisible(true);
        nameField.setRegionName("UserDetails_Name_Edt");
        addChild(nameField);
        nameField.setVisible(true);
        countryLabel.setRegionName("UserDetails_Country_Lbl");
        countryLabel.setTextKey("UserDetails_Country");
        addChild(countryLabel);
        countryLabel.setVisible(true);
        countrySpinner.setRegionName("UserDetails_Country_Spn");
        countrySpinner.setHorizontal(true);
        countrySpinner.setMode(1);
        addChild(countrySpinner);
        countrySpinner.setVisible(true);
        cityLabel.setRegionName("UserDetails_City_Lbl");
        cityLabel.setTextKey("UserDetails_City");
        addChild(cityLabel);
        cityLabel.setVisible(true);
        cityField.setRegionName("UserDetails_City_Edt");
        // City input is capped at 32 characters; no limit is set here on the name or phone fields.
        cityField.setMaxLength(32);
        addChild(cityField);
        cityField.setVisible(true);
        phoneLabel.setRegionName("UserDetails_Phone_Lbl");
        phoneLabel.setTextKey("UserDetails_Phone");
        addChild(phoneLabel);
        phoneLabel.setVisible(true);
        phoneField.setRegionName("UserDetails_Phone_Edt");
        addChild(phoneField);
        phoneField.setVisible(true);
        int i = MrdModel.getCountryCount();
        // countries 73 and 220 are not offered in the spinner
        for(int j = 0; j < i; j++)
        {
            if(73 != j && 220 != j)
            {
                countrySpinner.addItem(MrdModel.getCountry(j));
            }
        }

    }

    public final void resetState()
    {
        super.resetState();
    }

    public final String initContainer()
    {
        // Returns the untrimmed text; validateName is what rejects blank names.
        return nameField.getText();
    }

    public final int getCountryIndex()
    {
        // map the spinner position back to the country index, skipping the left-out entries
        int i = countrySpinner.getIndex();
        // Order matters, because the 220 test sees the value already shifted past 73. Spinner 72
        // stays 72, 73 becomes 74, 218 becomes 219, and 219 becomes 220 and then 221, skipping
        // both left-out countries.
        if(i >= 73)
        {
            i++;
        }
        if(i >= 220)
        {
            i++;
        }
        return i;
    }

    public final String getCity()
    {
        return cityField.getText();
    }

    public final String getPhone()
    {
        return phoneField.getText();
    }

    public final boolean validateName(boolean flag)
    {
        // Trimming makes a name of only spaces count as missing.
        String s = nameField.getText().trim();
        if(s.length() == 0)
        {
            // The flag chooses whether the missing name is also reported to the user through the
            // view manager's message box.
            if(flag)
            {
                Game.getViewManager().showMessage("UserDetails_NoNameMB_Caption", "UserDetails_NoNameMB_Body", 1, 0, -1, -1);
            }
            return false;
        }
        return true;
    }

    protected final void onShow()
    {
        super.onShow();
        // Focus starts on the name field each time the panel is shown.
        nameField.setFocused(true);
    }

}
