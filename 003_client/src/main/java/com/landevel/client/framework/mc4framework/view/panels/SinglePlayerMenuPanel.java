package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.BaseInputControl;
import com.landevel.client.framework.view.controls.Menu;

/**
 * The Main Menu for the user choices surrounding a Single Player Game
 */
public final class SinglePlayerMenuPanel extends BaseInputControl
{
    /// Single Player Menu
    public Menu menu = new Menu();
    
    /**
     * Create the SinglePlayer Menu Panel
     */
    public SinglePlayerMenuPanel()
    {
        super();
        
        setCaptionText( localize("SPMenu_Caption") );
        
        // Feature 4096 (offline-only mode) selects its own skin and adds the Help item, id 82.
        if ( Game.getGameModel().getConfig().getFeatures().isEnabled(4096) )
        	menu.setSkin( "SPMenu_MenuOfflineOnlyMode" );
        else
        	menu.setSkin( "SPMenu_Menu" );
        	
        // Items carry ids 79 to 83 in this order; 82 exists only in offline-only mode.
        menu.addItem( localize("SPMenu_Normal"), 79 );
        menu.addItem( localize("SPMenu_Story"), 80 );
        menu.addItem( localize("SPMenu_Profiles"), 81 );
        if ( Game.getGameModel().getConfig().getFeatures().isEnabled(4096) )
            menu.addItem( localize("SPMenu_Help"), 82 );
        menu.addItem(localize( "BACK"), 83 );
        
        addChild( menu );
        menu.show();
    }
    
    /**
     * Destroy the Single Player Menu view
     */
    public void destroy()
    {
        super.destroy();
    }
}
