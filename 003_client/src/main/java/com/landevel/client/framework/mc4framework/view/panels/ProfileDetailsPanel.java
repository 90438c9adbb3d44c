/*
 * Shows one profile's name, prize image, avatar and time played. Calling setProfileIndex picks the
 * profile, either a given slot or the active one for -1, and passes it to fillDetails. fillDetails
 * sets the images and writes a value row into a two-column list through setDetailValue, which is
 * keyed by the row title. initDefaults returns the index that was last set.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.ListBox;
import com.landevel.client.framework.view.controls.Label;

/**
 * Shows the details of a profile.
 */
public class ProfileDetailsPanel extends FormDialog
{
    private TextControl2 nameLabel              = new TextControl2();
    private Label        prizeImage             = new Label();
    private Label        avatarImage            = new Label();
    private ListBox      detailsList            = new ListBox();
    
    /**
     * -1 means the active profile, both before any call and after setProfileIndex(-1).
     */
    private int profileIndex = -1;
    
    /**
     * Constructor
     */
    public ProfileDetailsPanel()
    {
        super();
        new Label();
        setCaptionKey("ProfileDetails_Caption");
        
        nameLabel.setRegionName( "ProfileDetails_Name_Lbl" );
        addChild( nameLabel );
        nameLabel.show();
        
        prizeImage.setRegionName( "ProfileDetails_Prize_Img" );
        addChild( prizeImage );
        prizeImage.show();
        
        avatarImage.setRegionName( "ProfileDetails_Avatar" );
        addChild( avatarImage );
        avatarImage.show();
        
        detailsList.setRegionName( "ProfileDetails_Details_Lst" );
        detailsList.setKeyboardNavigable( false );
        detailsList.setModal( false );
        detailsList.setHeaderHeightKey( "None" );
        // Column 0 holds the row title that findRow matches on, and column 1 holds the value.
        detailsList.addColumn("None");
        detailsList.addColumn("None", 0, "ProfileDetails_DetailsListCol2" );
        detailsList.hideSeparators();
        detailsList.setRowHeightKey( "InfoListItemHeight" );
        detailsList.setFontName( "TextSmall" );
        detailsList.setRowColour( new Color ( 0 ) );
        detailsList.setColumnWidth( 1, 20 );
        addChild( detailsList );
        detailsList.show();

        setLeftRightButtons("Back", "Statistics");
        
        setPositionsPair(114, 115);
    }
    
    /**
     * Destroy the Profile details panel
     */
    public void resetState()
    {
        super.resetState();
    }

    /**
     * Set a value in the scrollable list
     * 
     * @param iTitle Title to key off
     * @param iValue Value to change
     */
     public final void setDetailValue( String iTitle, String iValue )
     {
         // Looking the row up by title first means a repeated call updates the existing row
         // instead of adding a duplicate.
         int nRowNum = detailsList.findRow( iTitle );
         if ( -1 == nRowNum )
             nRowNum = detailsList.addRow( iTitle );
            detailsList.setCellText( nRowNum, 1, iValue );
     }
    
    /**
     * Updates the profile details
     * 
     * @param iProfileIndex Profile to retrieve results from, -1 for the current profile
     */
    public final void setProfileIndex( int iProfileIndex )
    {
        // The raw index is stored, -1 included, so initDefaults reports -1 rather than the slot it
        // resolved to.
        profileIndex = iProfileIndex;
        GameSettings gsGameSettings = null;
             
        if ( -1 == profileIndex )
            gsGameSettings = (GameSettings)(Game.getGameModel().getActiveProfile());
        else
            gsGameSettings = (GameSettings)(Game.getGameModel().getProfile( profileIndex ));
        
        fillDetails( gsGameSettings );
    }
    
    /**
     * Gets the profile being previewed
     * @return Profile index being previewed
     */
    public final int initDefaults()
    {
        return profileIndex;
    }

    /**
    * Fill out the details information from the given profile settings
    * 
    * @param gsGameSettings Profile to use in filling out the details
    */
    public void fillDetails( GameSettings gsGameSettings )
    {
        nameLabel.setDirectText( gsGameSettings.getName() );
        
        // getSeed selects the prize image, from 0 (none) up to 3 (gold medal).
        switch( gsGameSettings.getSeed() )
        {
            // Any other value fails the assertion and leaves the previous prize caption in place.
            default:
                Assert.assertTrue(false, "MC4ProfileDetailsPanel.FillDetails, bad num times beat game" );
                break;
            case 0:
                prizeImage.setCaption( "None" );
                break;
            case 1:
                prizeImage.setCaption( "BronzeStar" );
                break;
            case 2:
                prizeImage.setCaption( "SilverBracelet" );
                break;
            case 3:
                prizeImage.setCaption( "GoldMedal" );
                break;
        }
        
        // The avatar caption is offset by one, so a count of 2 shows "Avatar_Medium3".
        avatarImage.setCaption( "Avatar_Medium" + ( 1 + gsGameSettings.getCount() ) );
        
        // The row is keyed by the localized title, so repeated fills overwrite this single
        // time-played row.
        setDetailValue( getResourceString( "ProfileDetails_TimePlayed" ), TimeUtil.format( gsGameSettings.getLevel() ) );
    }
}
