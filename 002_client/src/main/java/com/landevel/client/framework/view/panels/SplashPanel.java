/*
 * Full-screen splash that shows the background image and starts a timer each time it is shown. It
 * dispatches event 6 on any update where the timer reports that it has fired. resetState releases
 * the splash bitmap after the base reset.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.ContainerControl;
import com.landevel.client.framework.view.controls.IconControl;

public final class SplashPanel extends ContainerControl {
    //============================================================================
    //  fields
    //============================================================================
    private IconControl backgroundImage;
    private Timer timer;

    //============================================================================
    //  constructors
    //============================================================================

    public SplashPanel() {
        backgroundImage = new IconControl();
        timer = new Timer();

        setRegionName("Screen");
        backgroundImage.setIconName("Splash_BG");
        addChild(backgroundImage);
        backgroundImage.setVisible(true);
    }

    //============================================================================
    //  methods
    //============================================================================
    public final void resetState() {
        super.resetState();
        // The bitmap is released by name, after the base reset has run.
        Game.getScreenManager().releaseBitmap("Splash_BG");
    }

    protected final void onShow() {
        super.onShow();
        // The timer starts on each show, so the wait is counted from when the splash appears, not
        // from construction.
        timer.startTimer(0L, false);
    }

    protected final void onUpdate() {
        super.onUpdate();
        // onUpdate polls the timer; there is no callback, so nothing fires while updates are not
        // delivered.
        if (timer.tick())
            dispatchEvent(new ViewEvent(6));
    }
}
