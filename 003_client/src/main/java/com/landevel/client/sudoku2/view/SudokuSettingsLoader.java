package com.landevel.client.sudoku2.view;

import com.landevel.client.framework.Game;

import java.util.Hashtable;

/**
 * Copies the framework settings into a hashtable.
 */
public final class SudokuSettingsLoader {

	/**
	 * load settings into a hashtable
	 * @param loadedSettings - Output: hashtable of settings
	 */
	public static void loadSettings(Hashtable loadedSettings)
	{
		// The count is read once, so settings added during the loop are not copied.
		int len = Game.texts.size();

		String key;
		for (int i = 0; i < len; i++)
		{
			key = Game.texts.getKey(i);
			// A repeated key keeps its last value. A null key or value makes Hashtable.put throw
			// NullPointerException.
			loadedSettings.put(key, Game.texts.get(key));
		}
	}
}
