/*
 * Manages three profile slots, each with an active-profile checkbox plus view, new and delete
 * buttons. Every control carries its slot index as the event parameter, so one event id serves all
 * three slots. initDefaults re-reads each slot from the game model on both init and show, and
 * shows either the view and delete buttons or only the new button. A delete press saves its slot
 * and opens a confirmation box; onSizeChanged then dispatches event 108 for that slot only if the
 * box returns 0.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mc4framework.model.GameSettings;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextButton;
import com.landevel.client.framework.view.controls.CheckBoxControl;

/**
 * Creates the profiles panel
 *
 */
public final class ProfilesPanel extends FormDialog
{
    /**
     * Parallel arrays indexed by profile slot 0 to 2.
     */
    private CheckBoxControl[]   profileChecks   = new CheckBoxControl[3];
    private TextButton[]        viewButtons     = new TextButton[3];
    private TextButton[]        newButtons      = new TextButton[3];
    private TextButton[]        deleteButtons   = new TextButton[3];

    /**
     * Holds the slot between the delete press and the confirmation result, because the result
     * arrives in onSizeChanged without the slot.
     */
    private int pendingDeleteSlot;
    
    /**
     * Create the Profiles panel
     */
    public ProfilesPanel( )
    {
        super();
        setCaptionKey("Profiles_Caption");
        
        // All controls are created before any are configured.
        for(int i = 0; i < 3; i++ )
        {
            profileChecks[i] = new CheckBoxControl();
            viewButtons[i] = new TextButton();
            newButtons[i]  = new TextButton();
            deleteButtons[i] = new TextButton();
        }
        
        for(int i = 0; i < 3; i++ )
        {
            // Checkbox
            profileChecks[i].setRegionName( "Profiles_ActiveProfile" + i + "_Chk");
            profileChecks[i].hideButton();
            profileChecks[i].setPriority( 36 );
            
            profileChecks[i].setTexts( "Profiles_ActiveProfile_ChkN",
                    "Profiles_ActiveProfile_ChkN",
                    "Profiles_ActiveProfile_ChkC",
                    "Profiles_ActiveProfile_ChkC",
                    "Profiles_ActiveProfile_ChkN");
            
            profileChecks[i].setImages( new Color( 1 ),
                    new Color( 5 ),
                    new Color( 1 ),
                    new Color( 5 ) );
            profileChecks[i].setEventId( 104 );
            // The slot index goes in the event parameter, so layoutChildren reads it through
            // getParam, as it does for 107.
            profileChecks[i].setEventParam( i );
            addChild( profileChecks[i] );
            profileChecks[i].show();
            
            // View
            viewButtons[i].setRegionName( "Profiles_Profile" + i + "View_Btn" );
            viewButtons[i].setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
            viewButtons[i].setEventId( 105 );
            viewButtons[i].setEventParam( i );
            viewButtons[i].setTextKey( "Profiles_View" );
            // View, new and delete buttons are not shown here; initDefaults chooses per slot which
            // of them appear.
            addChild( viewButtons[i] );
            
            // New
            newButtons[i].setRegionName( "Profiles_Profile" + i + "NewDelete_Btn" );
            newButtons[i].setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
            newButtons[i].setEventId( 106 );
            newButtons[i].setEventParam( i );
            newButtons[i].setTextKey( "Profiles_New" );
            addChild( newButtons[i] );
            
            // Delete
            deleteButtons[i].setRegionName( "Profiles_Profile" + i + "NewDelete_Btn" );
            deleteButtons[i].setTexts("ButtonSmall", "ButtonSmall_Focused", "ButtonSmall_Pressed", "None");
            deleteButtons[i].setEventId( 107 );
            deleteButtons[i].setEventParam( i );
            deleteButtons[i].setTextKey( "Profiles_Delete" );
            addChild( deleteButtons[i] );
        }
        
        findKeyHandler(1);
        
        setFirstButtonPosition(109);
    }
    
    /**
     * Destroy the ProfilesPanel
     */
    public void resetState()
    {
        super.resetState();
    }
    
    /**
     * Called to update the values
     */
    private void initDefaults()
    {
        GameSettings gsGameSetting = null;
        
        // Initialize all the settings
        for (int i = 0; i < 3; i++)
        {
            // Each slot's profile is cast to GameSettings, and isRegistered decides which controls
            // are enabled and which buttons appear.
            gsGameSetting = (GameSettings)(Game.getGameModel().getProfile( i ));
            
            if ( gsGameSetting.isRegistered() )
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
                // An empty slot shows a "no profile" text and a disabled checkbox, and offers only
                // the new button.
                profileChecks[i].setTextKey("Profiles_NoProfile");
                
                viewButtons[i].hide();
                newButtons[i].show();
                deleteButtons[i].hide();
            }
            
            // Only the checkbox of the active slot is checked; an active index of -1 leaves all
            // three unchecked.
            profileChecks[i].setChecked( (Game.getGameModel().getActiveIndex() == i ) );
        }
    }
    
    /**
     * Process any events sent to the children
     * 
     * @param iEvent Events to process
     */
    protected void layoutChildren( ViewEvent iEvent )
    {
        super.layoutChildren( iEvent );
        
        // Delete button: remember the slot and ask for confirmation
        if ( iEvent.getId() == 107)
        {
            // Pressing delete a second time before the box is answered overwrites the saved slot.
            pendingDeleteSlot = iEvent.getParam();
            // The trailing 12 is the id that onSizeChanged matches for this box.
            Game.getViewManager().showMessage( "MSGBOX_DELETE_PROFILE_CAPTION", "MSGBOX_DELETE_PROFILE_TEXT", 3, 2, 12 );
        }
    }

    
    /**
     * Called when its time to refresh
     */
    protected void onInit()
    {
        super.onInit();
        
        initDefaults();
    }
    
    /**
     * Called when an messagebox has retuned
     * 
     * @param iMessageBoxID Messagebox that has returned
     * @param iCommand Command it returned
     */
    protected void onSizeChanged(int iMessageBoxID, int iCommand)
    {
        super.onSizeChanged(iMessageBoxID, iCommand);
        
        switch( iMessageBoxID ) 
        {
            // Delete confirmation
            case 12:
            {
                // A command of 0 dispatches 108 with the saved slot; any other command drops the
                // delete.
                if ( 0 == iCommand )
                    dispatchEvent( new ViewEvent(108, pendingDeleteSlot ) );
                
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
                
        // Re-reading on each show makes the slots reflect the model's current state.
        initDefaults();
    }
}
