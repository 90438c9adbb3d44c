/*
 * A single-player menu sending events 77, 79, 81 and 82, plus 151 when license flag 4096 is set.
 * The same flag also moves the menu to a different region. A career needs an active profile: event
 * 79 with active index -1 opens box 10, whose button-0 answer dispatches 78. Otherwise 79 is
 * turned straight into event 80.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.FormDialog;
import com.landevel.client.framework.view.controls.MenuPanel;

public final class SinglePlayerMenuPanel extends FormDialog {

	private MenuPanel menu = new MenuPanel();

	public SinglePlayerMenuPanel() {

		this.setCaptionText(this.getResourceString("SPMenu_Caption"));
		// license flag 4096: offline-only mode
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(4096)){
			this.menu.setRegionName("SPMenu_MenuOfflineOnlyMode");
		} else {
			this.menu.setRegionName("SPMenu_Menu");
		}
		this.menu.addTextItem(this.getResourceString("SPMenu_QuickCaption"), 77);
		this.menu.addTextItem(this.getResourceString("SPMenu_CareerCaption"), 79);
		this.menu.addTextItem(this.getResourceString("SPMenu_HotseatCaption"), 81);
		// This is the same flag test as above; when it holds, the help item is placed just before
		// BACK.
		if (Game.getGameModel().getServerConfig().getOptions().hasFlag(4096)){
			this.menu.addTextItem(this.getResourceString("SPMenu_HelpCaption"), 151);
		}
		this.menu.addTextItem(this.getResourceString("BACK"), 82);
		this.addChild(this.menu);
		this.menu.setVisible(true);
	}

	protected final void layoutChildren(final ViewEvent settings) {
		super.layoutChildren(settings);
		if (settings.getId() == 79) {
			// a career needs an active profile
			if (Game.getGameModel().getActiveIndex() == -1){
				Game.getViewManager().showMessage( "MSGBOX_CREATE_NEW_PROFILE_CAPTION"
								, "MSGBOX_CREATE_NEW_PROFILE_TEXT"
								, 3
								, 1
								, 10
								, -1 );
				} else {
					this.dispatchEvent(new ViewEvent( 80 ));
			}
		}
	}

	protected final void onSizeChanged( final int id, final int button ) {
		super.onSizeChanged( id, button );
		if ( 10 == id )
			if( button == 0 ) this.dispatchEvent( new ViewEvent( 78 ) );
	}
}
