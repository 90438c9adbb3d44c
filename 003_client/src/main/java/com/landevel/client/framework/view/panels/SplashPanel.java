/*
 * Shows a full-screen splash image and tells its parent when a timer expires. onShow starts the
 * timer, and each onLayout pass polls it, sending event 6 when the poll returns true. release runs
 * the base release, then frees the "Splash_BG" image by name.
 */
package com.landevel.client.framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.BaseControl;
import com.landevel.client.framework.view.controls.ImageView;

/**
 * Panel for splash screen information
 */
public final class SplashPanel extends BaseControl {
  private ImageView background;
  private Timer timer;

  /**
   * constructor, creates all children
   */
  public SplashPanel() {
    this.background = new ImageView();
    this.timer = new Timer();

    this.setSkin("Screen");

    this.background.setImageName("Splash_BG");
    this.addChild(this.background);
    this.background.setVisible(true);
  }

  public final void release() {
    super.release();
    //  Free background image
    Game.getScreenManager().releaseImage("Splash_BG");
  }

  protected final void onShow() {
    super.onShow();

    //  Start timer
    this.timer.start(0L, false);
  }

  protected final void onLayout() {
    super.onLayout();

    //  If timer finishes, inform parent panel
    if (this.timer.poll()) {
      // The parent learns of the expiry only through layout passes, so event 6 depends on onLayout
      // running after show.
      this.sendEvent(new ViewEvent(6));
    }
  }
}
