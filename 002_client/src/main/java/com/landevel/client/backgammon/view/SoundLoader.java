/*
 * Loads each listed sound file through the supplied factory and registers the resulting Sound in
 * the caller's table under its lookup name.
 */
package com.landevel.client.backgammon.view;

import com.landevel.client.framework.view.ResourceFactory;
import com.landevel.client.framework.view.Sound;
import java.util.Hashtable;

public final class SoundLoader {
    /**
     * Rows are name and resource path pairs; when a name repeats, the later row's put replaces the
     * earlier entry in the table.
     */
    private static String[][] soundPaths = new String[][] {
        {"WrongMove","/Resources/Sounds/wrongMove.wav"},
        {"DicesRoll","/Resources/Sounds/dicesRoll.wav"},
        {"IncomingChat","/Resources/Sounds/IncomingChat.wav"},
        {"IncomingChat","/Resources/Sounds/IncomingChat.wav"}
    };

    public static void loadSounds(ResourceFactory resourceFactory, Hashtable table) {
        for (int i = 0; i < soundPaths.length; i++) {
            // The path is read from column 1 and the key from column 0 of the same row.
            Sound sound = resourceFactory.createSound();
            sound.load(soundPaths[i][1]);
            table.put(soundPaths[i][0], sound);
        }
    }
}
