package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.TextControl2;
import com.landevel.client.framework.view.controls.MenuPanel;

/**
 * The Main Menu panel
 */
public final class MainMenuPanel extends FormDialog
{
    protected MenuPanel menu = new MenuPanel();
    
    private TextControl2 versionLabel = new TextControl2();
    /**
     * Restarted on every key event; once it expires, onTick posts event 77.
     */
    private Timer idleTimer = new Timer();
    
    /**
     * Create the Main Menu panel
     */
    public MainMenuPanel()
    {
        super();
        setCaptionKey("MainMenu_Caption");
        
        // Setup the version label
        versionLabel.setRegionName( "MainMenu_Version_Lbl" );		
        versionLabel.setIcon( new Color( 0x00, 0x00, 0x00 ) );
        versionLabel.setPriority( 20 );
        versionLabel.setCaption( "Text" );
        addChild( versionLabel );
        versionLabel.show();
        
        menu.setRegionName( "MainMenu_Menu" );
        
        // Feature 2048 selects image buttons instead of text items. Both branches must use the
        // same ids, 71 and 73 to 76.
        if ( Game.getGameModel().getServerConfig().getOptions().hasFlag(2048) )
        {
        	// Menu made of image buttons
        	menu.addItem("MainMenu_SinglePlayer_BtnN", "MainMenu_SinglePlayer_BtnF", "MainMenu_SinglePlayer_BtnP", 71);
        	menu.addItem("MainMenu_Multiplayer_BtnN", "MainMenu_Multiplayer_BtnF", "MainMenu_Multiplayer_BtnP", 73 );
        	menu.addItem("MainMenu_Help_BtnN", "MainMenu_Help_BtnF", "MainMenu_Help_BtnP", 74 );		
		    // Feature 256 drops the More Games entry in both menu variants.
		    if ( !Game.getGameModel().getServerConfig().getOptions().hasFlag(256) )
		    	menu.addItem("MainMenu_MoreGames_BtnN", "MainMenu_MoreGames_BtnF", "MainMenu_MoreGames_BtnP", 75 );
		    menu.addItem("MainMenu_Quit_BtnN", "MainMenu_Quit_BtnF", "MainMenu_Quit_BtnP", 76 );		
        }
        else
        {
	        menu.addTextItem(getResourceString( "MainMenu_SinglePlayerCaption"), 71);
	        menu.addTextItem(getResourceString("MainMenu_InternetGameCaption"), 73 );		
	        menu.addTextItem(getResourceString( "MainMenu_HelpCaption"), 74 );		
	        if ( !Game.getGameModel().getServerConfig().getOptions().hasFlag(256) )
	        	menu.addTextItem(getResourceString( "MainMenu_MoreGamesCaption"), 75 );
	        menu.addTextItem(getResourceString( "MainMenu_QuitCaption"), 76 );
        }
	    addChild( menu );
	    menu.show();
    }
    
    /**
     * Tear down the Main Menu panel
     */
    public void resetState()
    {
        super.resetState();
    }
    
    /**
     * Called when the specified event has been send to us.
     */
    protected void layoutChildren(ViewEvent iEvent)
    {
        super.layoutChildren(iEvent);
        
        switch ( iEvent.getId() )
        {
            // Single player: without an active profile a new one is created first
            case 71:
                // -1 means no active profile, so event 78 is posted instead of 72.
                if( Game.getGameModel().getActiveIndex() == -1 )
                    dispatchEvent( new ViewEvent(78) );
                else
                    dispatchEvent( new ViewEvent(72) );
                break;
                
                
            // Quit: ask for confirmation
            case 76:
                // Id 9 ties this box to the case in onMessageBoxClosed.
                Game.getViewManager().showMessage( "MSGBOX_QUIT_CONFIRM_CAPTION", "MSGBOX_QUIT_CONFIRM_TEXT", 3, 1, 9 );
                break;
        }
    }
    
    
    /**
     * Called when a message box has been closed
     */
    protected void onSizeChanged(int iMessageBoxID, int iCommand)
    {
        super.onSizeChanged(iMessageBoxID, iCommand);
        
        switch ( iMessageBoxID )
        {
            // Quit confirmation
            case 9:
                // Command 0 is the confirming answer; any other answer keeps the menu open.
                if ( 0 == iCommand )
                    Game.getInstance().continueGame();
                break;
        }
    }
    
    
    /**
     * Called when the main menu is being shown.
     */
    protected void onShow()
    {
        // Precondition: the network must already be disconnected by the time the main menu shows.
        Assert.assertTrue( !Game.getNetworkManager().isConnected(), "Assert Error: MC4MainMenuPanel line 121" );
        
        super.onShow();
        
        String sVersion = null;
        
        // Setup the version string
        sVersion = (new StringBuffer()).append("v").append(Game.getInstance().getAssetPath().toString()).toString();
        versionLabel.setDirectText( sVersion );
    }
    
    
    /**
     * Called when the main menu is being hidden.
     */
    protected void onHide()
    {
        super.onHide();
        
        // Stopped on hide so an expired timer is not left behind for the next time the menu is
        // active.
        idleTimer.stop();
    }
    
    /**
     * Called on every tick while the panel is active
     */
    protected void onUpdate()
    {
        super.onUpdate();
        
        // The timer is only ever started by a key event in this class.
        if ( idleTimer.tick() )
            dispatchEvent( new ViewEvent(77) );
    }
    
    /**
     * Called when a key event occurs.
     */
    protected void propagateKey( int iChar, boolean[] oIsKeyProcessed )
    {
        super.propagateKey( iChar, oIsKeyProcessed );
        
        // Restart the idle timeout
        idleTimer.start( 15000L );
    }
}
