/*
 * Plays a WAV resource through the MIDP media API and releases the player when the clip ends. load
 * records a path and counts calls; play builds a new player from the resource stream on each call,
 * sets the volume to 70 and starts it. playerUpdate, registered as the player's listener, steps a
 * finished player down to closed.
 */
package com.landevel.client.framework.platform;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.view.Sound;

public final class SoundPlayer extends Sound implements PlayerListener {
    private String resourcePath;
    private Player player;
    private int playCount = 0;
    private InputStream stream;

    /**
     * The first call that counts fixes the path and later paths are ignored; an empty first path
     * returns false and leaves the next call free to set it.
     */
    public final boolean load(String path) {
        if (playCount == 0) {
            resourcePath = path;
        }
        if (resourcePath.length() > 0)
            playCount++;
        if (playCount > 0) {
            return true;
        }
        return false;
    }

    public final void play() {
        try {
            // Each call replaces player and stream, so a clip still playing is released only by
            // its own end-of-media event.
            player = null;
            stream = getClass().getResourceAsStream(resourcePath);
            player = Manager.createPlayer(stream, "audio/x-wav");
            player.addPlayerListener(this);
            player.prefetch();
            player.realize();

            VolumeControl volL = (VolumeControl) player.getControl("VolumeControl");
            // A player without a VolumeControl makes this throw, and the catch closes the player
            // and stream.
            volL.setLevel(70);

            player.start();
        } catch (Exception e) {
            if (player != null) {
                player.close();
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
            player = null;
            Log.debug("Unable to play sound.");
        }
    }

    public final void playerUpdate(Player p, String event, Object obj) {
        if (event == PlayerListener.END_OF_MEDIA) {
            try {
                if (p != null) {

                    // These are Player.STARTED, PREFETCHED, REALIZED and UNREALIZED; checking them
                    // in this order lets each step lower the state for the next, ending in close.
                    if (p.getState() == 400) {
                        p.stop();
                    }
                    if (p.getState() == 300) {
                        p.deallocate();
                    }
                    if (p.getState() == 200 || p.getState() == 100) {
                        p.close();
                        // The field holds only the latest stream, so it is closed only when p is
                        // still the current player.
                        if (p == player && stream != null) {
                            stream.close();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
