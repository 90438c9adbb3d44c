package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.LabelControl;
import com.landevel.client.framework.view.controls.Menu;

/**
 * The Main Menu panel
 */
public final class MainMenuPanel extends BaseInputControl
{
    protected Menu menu = new Menu();
    
    private LabelControl versionLabel = new LabelControl();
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
        setCaption("MainMenu_Caption");
        
        // Setup the version label
        versionLabel.setSkin( "MainMenu_Version_Lbl" );		
        versionLabel.setTextColor( new Color( 0x00, 0x00, 0x00 ) );
        versionLabel.setAlignment( 20 );
        versionLabel.setFontName( "Text" );
        addChild( versionLabel );
        versionLabel.show();
        
        menu.setSkin( "MainMenu_Menu" );
        
        // Feature 2048 selects image buttons instead of text items. Both branches must use the
        // same ids, 71 and 73 to 76.
        if ( Game.getGameModel().getConfig().getFeatures().isEnabled(2048) )
        {
        	// Menu made of image buttons
        	menu.addImageItem("MainMenu_SinglePlayer_BtnN", "MainMenu_SinglePlayer_BtnF", "MainMenu_SinglePlayer_BtnP", 71);
        	menu.addImageItem("MainMenu_Multiplayer_BtnN", "MainMenu_Multiplayer_BtnF", "MainMenu_Multiplayer_BtnP", 73 );
        	menu.addImageItem("MainMenu_Help_BtnN", "MainMenu_Help_BtnF", "MainMenu_Help_BtnP", 74 );		
		    // Feature 256 drops the More Games entry in both menu variants.
		    if ( !Game.getGameModel().getConfig().getFeatures().isEnabled(256) )
		    	menu.addImageItem("MainMenu_MoreGames_BtnN", "MainMenu_MoreGames_BtnF", "MainMenu_MoreGames_BtnP", 75 );
		    menu.addImageItem("MainMenu_Quit_BtnN", "MainMenu_Quit_BtnF", "MainMenu_Quit_BtnP", 76 );		
        }
        else
        {
	        menu.addItem(localize( "MainMenu_SinglePlayerCaption"), 71);
	        menu.addItem(localize("MainMenu_InternetGameCaption"), 73 );		
	        menu.addItem(localize( "MainMenu_HelpCaption"), 74 );		
	        if ( !Game.getGameModel().getConfig().getFeatures().isEnabled(256) )
	        	menu.addItem(localize( "MainMenu_MoreGamesCaption"), 75 );
	        menu.addItem(localize( "MainMenu_QuitCaption"), 76 );
        }
	    addChild( menu );
	    menu.show();
    }
    
    /**
     * Tear down the Main Menu panel
     */
    public void destroy()
    {
        super.destroy();
    }
    
    /**
     * Called when the specified event has been send to us.
     */
    protected void dispatchToChildren(ViewEvent iEvent)
    {
        super.dispatchToChildren(iEvent);
        
        switch ( iEvent.getId() )
        {
            // Single player: without an active profile a new one is created first
            case 71:
                // -1 means no active profile, so event 78 is posted instead of 72.
                if( Game.getGameModel().getActiveProfileIndex() == -1 )
                    postEvent( new ViewEvent(78) );
                else
                    postEvent( new ViewEvent(72) );
                break;
                
                
            // Quit: ask for confirmation
            case 76:
                // Id 9 ties this box to the case in onMessageBoxClosed.
                Game.getViewManager().showMessageBox( "MSGBOX_QUIT_CONFIRM_CAPTION", "MSGBOX_QUIT_CONFIRM_TEXT", 3, 1, 9 );
                break;
        }
    }
    
    
    /**
     * Called when a message box has been closed
     */
    protected void onMessageBoxClosed(int iMessageBoxID, int iCommand)
    {
        super.onMessageBoxClosed(iMessageBoxID, iCommand);
        
        switch ( iMessageBoxID )
        {
            // Quit confirmation
            case 9:
                // Command 0 is the confirming answer; any other answer keeps the menu open.
                if ( 0 == iCommand )
                    Game.getInstance().quit();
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
        sVersion = (new StringBuffer()).append("v").append(Game.getInstance().getVersion().toString()).toString();
        versionLabel.setText( sVersion );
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
    protected void onTick()
    {
        super.onTick();
        
        // The timer is only ever started by a key event in this class.
        if ( idleTimer.isExpired() )
            postEvent( new ViewEvent(77) );
    }
    
    /**
     * Called when a key event occurs.
     */
    protected void onEvent( int iChar, boolean[] oIsKeyProcessed )
    {
        super.onEvent( iChar, oIsKeyProcessed );
        
        // Restart the idle timeout
        idleTimer.start( 15000L );
    }
}
