package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.view.ResourceFactory;
import com.landevel.client.framework.view.Sound;

import java.util.Hashtable;

/**
 * Holds the sound files of the Sudoku view.
 */
public final class SudokuSoundTable {
	
	/**
	 * Sounds as [Name, Filename]
	 */
	private static String[][] soundFiles = {
		{"SelectCorrect", "/Resources/Sounds/select_correct.wav"},
		{"SelectIncorrect", "/Resources/Sounds/select_incorrect.wav"},
		{"Win", "/Resources/Sounds/win.wav"},
		{"Lose", "/Resources/Sounds/lose.wav"},
		{"Remove", "/Resources/Sounds/remove.wav"},
		{"IncomingChat", "/Resources/Sounds/IncomingChat.wav"},
	};

	/**
	 * load sound sources into a hashtable
	 * @param view - view-source providing the sound (factory)
	 * @param compiledSounds - Output: hashtable of sounds
	 */
	public static void loadSounds(ResourceFactory view, Hashtable compiledSounds) 
	{
		for (int i = 0; i < soundFiles.length; i++) 
		{
			// onBlur() is called once per row, and the listener it returns is handed the resource
			// path through handleCommand before it is stored.
			Sound sound = view.createSound();
			sound.load(soundFiles[i][1]);
			// Keys are the sound names, not the file paths, so a repeated name would keep only the
			// last listener.
			compiledSounds.put(soundFiles[i][0], sound);
		}
		
	}

}
