package com.landevel.client.framework.platform;

import com.landevel.client.framework.view.Canvas;
import com.landevel.client.framework.view.ControlListener;
import com.landevel.client.framework.view.MediaResource;
import com.landevel.client.framework.view.ViewSource;

/**
 * Maps the view layer's factory hooks to platform classes: onFocus gives a new PlatformImage,
 * getTexture a new FontManager and onBlur a new SoundPlayer, one fresh object per call.
 */
public final class ViewFactory extends ViewSource {
   public final MediaResource onFocus() {
      return new PlatformImage();
   }

   public final Canvas getTexture() {
      return new FontManager();
   }

   public final ControlListener onBlur() {
      return new SoundPlayer();
   }
}
