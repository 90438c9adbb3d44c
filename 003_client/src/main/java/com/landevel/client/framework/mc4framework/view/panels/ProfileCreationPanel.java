package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.EditBox;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Spinner;
import com.landevel.client.framework.view.controls.Sprite;

/**
 * Panel for creating a new profile
 */
public final class ProfileCreationPanel extends BaseInputControl
{
    private LabelControl nameLabel  = new LabelControl();
    private EditBox      nameEdit   = new EditBox();
    private LabelControl avatarLabel = new LabelControl();
    private Spinner      avatarSpinner = new Spinner();
    private Sprite       avatarImage = new Sprite();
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
        setCaption("ProfileCreation_Caption");
        
        nameLabel.setSkin( "ProfileCreation_UserName_Lbl" );
        nameLabel.setTextKey( "ProfileCreation_Name" );
        addChild( nameLabel );
        nameLabel.show();
        
        nameEdit.setSkin( "ProfileCreation_UserName_Edt" );
        // Profile names are limited to 16 characters.
        nameEdit.setMaxLength( 16 );
        addChild( nameEdit );
        nameEdit.show();
        
        avatarLabel.setSkin( "ProfileCreation_Avatar_Lbl" );
        avatarLabel.setTextKey( "ProfileCreation_Avatar" );
        addChild( avatarLabel );
        avatarLabel.show();
        
        avatarSpinner.setSkin( "ProfileCreation_Avatar_Spn" );
        avatarSpinner.setVertical( true );
        avatarSpinner.hitTest( 1 );
        avatarSpinner.setWrapAround( true );
        // Every spinner change posts 110; dispatchToChildren handles it by updating the avatar
        // image.
        avatarSpinner.setChangeEvent( new ViewEvent( 110 ) );
        addChild( avatarSpinner );
        avatarSpinner.show();
        // One empty entry per selectable avatar
        for ( int nAvatar = 0; nAvatar < 29; nAvatar++ )
            avatarSpinner.addItem( "" );
        
        avatarImage.setSkin( "ProfileCreation_Avatar_Img" );
        addChild( avatarImage );
        avatarImage.show();
        
        avatarSpinner.setSelectedIndex( 0 );
        // Matches the formula in case 110 for index 0: getAvatarNumber() returns 1, giving
        // "Avatar_Medium2".
        avatarImage.setName( "Avatar_Medium2" );
        
        setCommandLabels("OK", "Cancel");
        
        // 111 is the OK command handled in dispatchToChildren.
        setHandledCommands(111, 113);
    }
    
    /**
     * Tear down the profile creation panel
     */
    public void destroy()
    {
        super.destroy();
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
        return avatarSpinner.initDefaults() + 1;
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
    protected void dispatchToChildren( ViewEvent iEvent )
    {
        super.dispatchToChildren( iEvent );
        
        switch( iEvent.getId() )
        {
            // OK: validate the name before creating the profile
            case 111:
                String sProfileName = nameEdit.getText();
                // Trimmed so a name made only of spaces counts as empty and is rejected.
                sProfileName = sProfileName.trim();
                if ( 0 == sProfileName.length() )
                    Game.getViewManager().showMessageBox( "MSGBOX_PROFILE_ILLEGAL_NAME_CAPTION", "MSGBOX_PROFILE_ILLEGAL_NAME_TEXT", 1, 2 );
                else
                   postEvent( new ViewEvent( 112, profileSlot ) );
                break;
                
            // Avatar selection changed
            case 110:
                // Index 4 gives getAvatarNumber() 5, which shows "Avatar_Medium6".
                avatarImage.setName( "Avatar_Medium" + (1 + getAvatarNumber()) );
        }
    }
}
