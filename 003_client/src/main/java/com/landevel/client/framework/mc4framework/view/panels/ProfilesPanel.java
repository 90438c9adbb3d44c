package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.Button;
import com.landevel.client.framework.view.controls.CheckBoxControl;

/**
 * Creates the profiles panel
 *
 */
public final class ProfilesPanel extends BaseInputControl
{
    /**
     * Three profile slots; row i always shows getProfile(i).
     */
    private CheckBoxControl[]   profileChecks   = new CheckBoxControl[3];
    private Button[]            viewButtons     = new Button[3];
    private Button[]            newButtons      = new Button[3];
    private Button[]            deleteButtons   = new Button[3];

    private int pendingDeleteSlot;
    
    /**
     * Create the Profiles panel
     */
    public ProfilesPanel( )
    {
        super();
        setCaption("Profiles_Caption");
        
        for(int i = 0; i < 3; i++ )
        {
            profileChecks[i] = new CheckBoxControl();
            viewButtons[i] = new Button();
            newButtons[i]  = new Button();
            deleteButtons[i] = new Button();
        }
        
        for(int i = 0; i < 3; i++ )
        {
            // Checkbox
            profileChecks[i].setSkin( "Profiles_ActiveProfile" + i + "_Chk");
            profileChecks[i].setToggleStyle();
            profileChecks[i].setAlignment( 36 );
            
            profileChecks[i].setImages( "Profiles_ActiveProfile_ChkN",
                    "Profiles_ActiveProfile_ChkN",
                    "Profiles_ActiveProfile_ChkC",
                    "Profiles_ActiveProfile_ChkC",
                    "Profiles_ActiveProfile_ChkN");
            
            profileChecks[i].setColors( new Color( 1 ),
                    new Color( 5 ),
                    new Color( 1 ),
                    new Color( 5 ) );
            // 104 to 107 with top i follow the same pattern as the Delete button, whose 107 and
            // row i line up with the event id and getParam() slot read in dispatchToChildren.
            profileChecks[i].setPaddingLeft( 104 );
            profileChecks[i].setPaddingTop( i );
            addChild( profileChecks[i] );
            profileChecks[i].show();
            
            // View
            viewButtons[i].setSkin( "Profiles_Profile" + i + "View_Btn" );
            viewButtons[i].setImages("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed");
            viewButtons[i].setPaddingLeft( 105 );
            viewButtons[i].setPaddingTop( i );
            viewButtons[i].setTextKey( "Profiles_View" );
            addChild( viewButtons[i] );
            
            // New
            newButtons[i].setSkin( "Profiles_Profile" + i + "NewDelete_Btn" );
            newButtons[i].setImages("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed");
            newButtons[i].setPaddingLeft( 106 );
            newButtons[i].setPaddingTop( i );
            newButtons[i].setTextKey( "Profiles_New" );
            addChild( newButtons[i] );
            
            // Delete
            deleteButtons[i].setSkin( "Profiles_Profile" + i + "NewDelete_Btn" );
            deleteButtons[i].setImages("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed");
            deleteButtons[i].setPaddingLeft( 107 );
            deleteButtons[i].setPaddingTop( i );
            deleteButtons[i].setTextKey( "Profiles_Delete" );
            addChild( deleteButtons[i] );
        }
        
        // One command, the back command, which posts 109.
        setCommandCount(1);
        
        setBackCommand(109);
    }
    
    /**
     * Destroy the ProfilesPanel
     */
    public void destroy()
    {
        super.destroy();
    }
    
    /**
     * Called to update the values
     */
    private void initDefaults()
    {
        // Used slots show View and Delete; empty slots are disabled and show only New. The check
        // marks the active profile, so -1 leaves all three unchecked.
        GameSettings gsGameSetting = null;
        
        // Initialize all the settings
        for (int i = 0; i < 3; i++)
        {
            gsGameSetting = (GameSettings)(Game.getGameModel().getProfile( i ));
            
            // getProfile must return a profile for every index from 0 to 2, used or not.
            if ( gsGameSetting.isInUse() )
            {
                profileChecks[i].enable();
                profileChecks[i].setText( gsGameSetting.getName() );
                
                viewButtons[i].show();
                newButtons[i].hide();
                deleteButtons[i].show();
            }
            else
            {
                profileChecks[i].disable();
                profileChecks[i].setTextKey("Profiles_NoProfile");
                
                viewButtons[i].hide();
                newButtons[i].show();
                deleteButtons[i].hide();
            }
            
            profileChecks[i].setChecked( (Game.getGameModel().getActiveProfileIndex() == i ) );
        }
    }
    
    /**
     * Process any events sent to the children
     * 
     * @param iEvent Events to process
     */
    protected void dispatchToChildren( ViewEvent iEvent )
    {
        super.dispatchToChildren( iEvent );
        
        // Delete button: remember the slot and ask for confirmation
        if ( iEvent.getId() == 107)
        {
            // The slot is kept until the confirmation box closes, because the close handler has no
            // access to the event.
            pendingDeleteSlot = iEvent.getParam();
            // Id 12 ties this box to the case in onMessageBoxClosed.
            Game.getViewManager().showMessageBox( "MSGBOX_DELETE_PROFILE_CAPTION", "MSGBOX_DELETE_PROFILE_TEXT", 3, 2, 12 );
        }
    }

    
    /**
     * Called when its time to refresh
     */
    protected void onUpdate()
    {
        super.onUpdate();
        
        // Refreshed on update so creating or deleting a profile shows at once.
        initDefaults();
    }
    
    /**
     * Called when an messagebox has retuned
     * 
     * @param iMessageBoxID Messagebox that has returned
     * @param iCommand Command it returned
     */
    protected void onMessageBoxClosed(int iMessageBoxID, int iCommand)
    {
        super.onMessageBoxClosed(iMessageBoxID, iCommand);
        
        switch( iMessageBoxID ) 
        {
            // Delete confirmation
            case 12:
            {
                // Command 0 confirms; event 108 carries the slot remembered when Delete was
                // pressed.
                if ( 0 == iCommand )
                    postEvent( new ViewEvent(108, pendingDeleteSlot ) );
                
                break;
            }
        }
    }

    /**
     * Called when the Profile Panel is shown
     */
    protected void onShow()
    {
        super.onShow();
                
        initDefaults();
    }
}
