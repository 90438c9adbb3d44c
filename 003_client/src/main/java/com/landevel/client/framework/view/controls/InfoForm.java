/*
 * An abstract form that switches between a menu and a wrapped text page. Event type 27 resets the
 * page and shows it if the subclass's isInfoKey accepts the event code; otherwise it shows the
 * menu. Type 28 always returns to the menu. Showing the page sets the single OK button with a left
 * offset of 28, showing the menu clears the buttons, and both ask the view manager to refresh.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.view.ViewEvent;

public abstract class InfoForm extends BaseInputControl {
    protected MenuPanel infoMenu = new MenuPanel();
    protected WrappedTextControl infoPage = new WrappedTextControl();

    public InfoForm() {
        infoPage.setSkin("Info_Page_Inf");
        infoPage.setFontName("Text");
        addChild(infoPage);

        infoMenu.setSkin("Info_Menu");
        addChild(infoMenu);
        infoMenu.show();
    }

    public void onUpdate() {
    }

    protected final void setInfoMenuSkin(String skin) {
        infoMenu.setSkin(skin);
    }

    /**
     * Subclasses decide which event codes open the info page.
     */
    protected abstract boolean isInfoKey(int code);

    private void setInfoMode(boolean showInfo) {
        infoPage.setVisible(showInfo);
        infoMenu.setVisible(!showInfo);

        if (showInfo) {
            setButtonPreset(1);

            setButton1Left(28);
        } else {
            setButtonPreset(0);
        }

        Game.getViewManager().refresh();
    }

    protected void onViewEvent(ViewEvent event) {
        super.onViewEvent(event);

        boolean showInfo;

        switch (event.getType()) {
            case 27:
                // The page is reset on every type-27 event, even when the code is not an info key.
                infoPage.reset();

                showInfo = isInfoKey(event.getCode());
                break;

            case 28:
                showInfo = false;
                break;

            default:
                return;
        }

        setInfoMode(showInfo);
    }
}
