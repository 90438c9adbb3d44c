package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextEditBox;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.SpinBox;
import com.landevel.client.framework.view.controls.Label;

/**
 * Panel for creating a new profile
 */
public final class ProfileCreationPanel extends FormDialog
{
    private TextControl2 nameLabel  = new TextControl2();
    private TextEditBox  nameEdit   = new TextEditBox();
    private TextControl2 avatarLabel = new TextControl2();
    private SpinBox      avatarSpinner = new SpinBox();
    private Label        avatarImage = new Label();
    /**
     * Set through setProfileSlot and passed on as the parameter of event 112.
     */
    private int profileSlot;
    
    /**
     * Create the profile creation panel
     */
    public ProfileCreationPanel()
    {
        super();
        setCaptionKey("ProfileCreation_Caption");
        
        nameLabel.setRegionName( "ProfileCreation_UserName_Lbl" );
        nameLabel.setTextKey( "ProfileCreation_Name" );
        addChild( nameLabel );
        nameLabel.show();
        
        nameEdit.setRegionName( "ProfileCreation_UserName_Edt" );
        // Profile names are limited to 16 characters.
        nameEdit.setMaxLength( 16 );
        addChild( nameEdit );
        nameEdit.show();
        
        avatarLabel.setRegionName( "ProfileCreation_Avatar_Lbl" );
        avatarLabel.setTextKey( "ProfileCreation_Avatar" );
        addChild( avatarLabel );
        avatarLabel.show();
        
        avatarSpinner.setRegionName( "ProfileCreation_Avatar_Spn" );
        avatarSpinner.setHorizontal( true );
        avatarSpinner.setMode( 1 );
        avatarSpinner.setWrap( true );
        // Every spinner change posts 110; dispatchToChildren handles it by updating the avatar
        // image.
        avatarSpinner.setLayout( new ViewEvent( 110 ) );
        addChild( avatarSpinner );
        avatarSpinner.show();
        // One empty entry per selectable avatar
        for ( int nAvatar = 0; nAvatar < 29; nAvatar++ )
            avatarSpinner.addItem( "" );
        
        avatarImage.setRegionName( "ProfileCreation_Avatar_Img" );
        addChild( avatarImage );
        avatarImage.show();
        
        avatarSpinner.setIndex( 0 );
        // Matches the formula in case 110 for index 0: getAvatarNumber() returns 1, giving
        // "Avatar_Medium2".
        avatarImage.setCaption( "Avatar_Medium2" );
        
        setLeftRightButtons("OK", "Cancel");
        
        // 111 is the OK command handled in dispatchToChildren.
        setPositionsPair(111, 113);
    }
    
    /**
     * Tear down the profile creation panel
     */
    public void resetState()
    {
        super.resetState();
    }
    
    /**
     * Gets the user name
     * 
     * @return User name they have chosen
     */
    public String initDefaults()
    {
        // Returns the raw text; only the OK handler trims it.
        return nameEdit.getText();
    }
    
    /**
     * Gets the avatar number
     * 
     * @return Avatar number they have chosen
     */
    public int getAvatarNumber()
    {
        // Adds 1 to the spinner value, so index 0 to 28 returns 1 to 29.
        return avatarSpinner.getIndex() + 1;
    }
    
    /**
     * Sets the profile slot
     * 
     * @param iProfileSlot New profile slot
     */
    public void setProfileSlot( int iProfileSlot )
    {
        profileSlot = iProfileSlot;
    }
    
    /**
     * Process anything sent to the children
     * 
     * @param iEvent Event to process
     */
    protected void layoutChildren( ViewEvent iEvent )
    {
        super.layoutChildren( iEvent );
        
        switch( iEvent.getId() )
        {
            // OK: validate the name before creating the profile
            case 111:
                String sProfileName = nameEdit.getText();
                // Trimmed so a name made only of spaces counts as empty and is rejected.
                sProfileName = sProfileName.trim();
                if ( 0 == sProfileName.length() )
                    Game.getViewManager().showMessage( "MSGBOX_PROFILE_ILLEGAL_NAME_CAPTION", "MSGBOX_PROFILE_ILLEGAL_NAME_TEXT", 1, 2 );
                else
                   dispatchEvent( new ViewEvent( 112, profileSlot ) );
                break;
                
            // Avatar selection changed
            case 110:
                // Index 4 gives getAvatarNumber() 5, which shows "Avatar_Medium6".
                avatarImage.setCaption( "Avatar_Medium" + (1 + getAvatarNumber()) );
        }
    }
}
