/*
 * Builds the single-player menu from text items, each raising its own event id (79 to 83). Server
 * option flag 4096 switches the menu to another region and adds a help item.
 */
package com.landevel.client.framework.mc4framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.MenuPanel;

/**
 * The Main Menu for the user choices surrounding a Single Player Game
 */
public final class SinglePlayerMenuPanel extends FormDialog
{
    /// Single Player Menu
    public MenuPanel menu = new MenuPanel();
    
    /**
     * Create the SinglePlayer Menu Panel
     */
    public SinglePlayerMenuPanel()
    {
        super();
        
        setCaptionText( getResourceString("SPMenu_Caption") );
        
        // Flag 4096 places the menu in a different layout region.
        if ( Game.getGameModel().getServerConfig().getOptions().hasFlag(4096) )
        	menu.setRegionName( "SPMenu_MenuOfflineOnlyMode" );
        else
        	menu.setRegionName( "SPMenu_Menu" );
        	
        menu.addTextItem( getResourceString("SPMenu_Normal"), 79 );
        menu.addTextItem( getResourceString("SPMenu_Story"), 80 );
        menu.addTextItem( getResourceString("SPMenu_Profiles"), 81 );
        // The same flag adds a help item with id 82 between the profiles and back items.
        if ( Game.getGameModel().getServerConfig().getOptions().hasFlag(4096) )
            menu.addTextItem( getResourceString("SPMenu_Help"), 82 );
        // The back item, id 83, is always added last.
        menu.addTextItem(getResourceString( "BACK"), 83 );
        
        addChild( menu );
        menu.show();
    }
    
    /**
     * Destroy the Single Player Menu view
     */
    public void resetState()
    {
        super.resetState();
    }
}
