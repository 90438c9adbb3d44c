/*
 * Plays a WAV resource through MMAPI and releases the player once playback ends. handleCommand
 * records the resource and counts requests, update builds a player for that resource, registers
 * this object as its listener and starts it, and playerUpdate takes the player down on end of
 * media.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.tools.Logger;
import com.landevel.client.framework.view.ControlListener;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer extends ControlListener implements PlayerListener {
   private InputStream soundStream;
   private Player player;
   private int playCount = 0;
   private String soundResource;

   public final boolean handleCommand(String resource) {
      // The first resource sticks: while playCount is above 0, later calls only count. An empty
      // resource leaves the count at 0, so the next call can replace it.
      if (this.playCount == 0) {
         this.soundResource = resource;
      }

      if (this.soundResource.length() > 0) {
         ++this.playCount;
      }

      return this.playCount > 0;
   }

   public final void update() {
      try {
         this.player = null;
         this.soundStream = this.getClass().getResourceAsStream(this.soundResource);
         this.player = Manager.createPlayer(this.soundStream, "audio/x-wav");
         this.player.addPlayerListener(this);
         // prefetch already carries the player through realize; 70 is on VolumeControl's 0 to 100
         // scale. Any failure closes the partly built player and drops it.
         this.player.prefetch();
         this.player.realize();
         VolumeControl volume = (VolumeControl)this.player.getControl("VolumeControl");
         volume.setLevel(70);
         this.player.start();
      } catch (Exception e) {
         if (this.player != null) {
            this.player.close();
         }

         this.player = null;
         Logger.log("Unable to play sound.");
      }

   }

   /**
    * MMAPI states: 400 STARTED, 300 PREFETCHED, 200 REALIZED, 100 UNREALIZED; the state is read
    * again after each step, so one call goes all the way to close.
    */
   public final void playerUpdate(Player source, String event, Object eventData) {
      if (event == "endOfMedia") {
         try {
            if (source != null) {
               // Walk the player back down from STARTED to CLOSED
               if (source.getState() == 400) {
                  source.stop();
               }

               if (source.getState() == 300) {
                  source.deallocate();
               }

               if (source.getState() == 200 || source.getState() == 100) {
                  source.close();
               }
            }
         } catch (Exception e) {
         }
      }

   }
}
