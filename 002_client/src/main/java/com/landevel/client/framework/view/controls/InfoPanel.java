/*
 * Base dialog that switches between a menu and a scrollable text page. The constructor places both
 * under region names and shows the menu. The layout pass then swaps them on event 27 or 28, and
 * subclasses supply shouldShowInfo to decide, from the event parameter, whether event 27 opens the
 * page.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;

public abstract class InfoPanel extends FormDialog {
	protected MenuPanel infoMenu;
	protected ScrollableTextPanel infoPage;

	public InfoPanel() {
		this.infoMenu = new MenuPanel();
		this.infoPage = new ScrollableTextPanel();
		this.infoPage.setRegionName("Info_Page_Inf");
		this.infoPage.setFontName("Text");
		addChild(this.infoPage);
		this.infoMenu.setRegionName("Info_Menu");
		addChild(this.infoMenu);
		this.infoMenu.show();
	}

	public void resetState() {
	}

	/**
	 * After each call exactly one of page and menu is visible. The view manager then re-evaluates
	 * focus, because the widget just hidden may have held it.
	 */
	private void setInfoShown(boolean isShown) {
		this.infoPage.setVisible(isShown);
		this.infoMenu.setVisible(!isShown);
		if (isShown) {
			findKeyHandler(1);
			setFirstButtonPosition(28);
		} else {
			findKeyHandler(0);
		}
		Game.getViewManager().refreshFocus();
	}

	/**
	 * Children see the event first. Event 27 clears the page and lets the subclass decide from getParam()
	 * whether to show it. Event 28 returns to the menu.
	 */
	protected void layoutChildren(ViewEvent event) {
		super.layoutChildren(event);
		switch (event.getId()) {
		case 27:
			this.infoPage.clear();
			setInfoShown(shouldShowInfo(event.getParam()));
			return;
		case 28:
			setInfoShown(false);
			return;
		default:
			return;
		}
	}

	protected abstract boolean shouldShowInfo(int i);
}
