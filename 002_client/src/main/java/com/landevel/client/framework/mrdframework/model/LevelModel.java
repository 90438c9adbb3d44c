/*
 * Player state with one extra integer, level2, which is written after the base state and read back
 * in the same order. It starts from a random value in the constructor and is changed by setLevel2
 * or applyPreset.
 */
package com.landevel.client.framework.mrdframework.model;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.PlayerState;
import com.landevel.client.framework.tools.ByteBuffer;

public class LevelModel extends PlayerState
{
	private int level2;

	//------------------------------------------------------------------------
	public LevelModel()
	{
		// If nextRandomInt() is non-negative this gives 1 to 11; for example, 25 gives 1 + 25
		// % 11 = 4.
		level2 = 1 + Game.nextRandomInt() % 11;
	}

	//------------------------------------------------------------------------
	public final void setLevel2(int value)
	{
		level2 = value;
	}

	//------------------------------------------------------------------------
	/** The seat avatar (packet 10) or the preset that applyPreset chose. */
	public final int getLevel2()
	{
		return level2;
	}

	//------------------------------------------------------------------------
	public final void applyPreset(boolean colors)
	{
		// The default preset is 18, and the colors flag replaces it with 4.
		level2 = 18;
		if (colors)
		{
			level2 = 4;
		}
	}

	//------------------------------------------------------------------------
	public void writeState(final ByteBuffer buffer)
	{
		super.writeState(buffer);
	
		// Written after the base fields, so readState must read it at the same position.
		buffer.writeInt2(level2);
	}

	//------------------------------------------------------------------------
	public void readState(final ByteBuffer buffer)
	{
		super.readState(buffer);
	
		level2 = buffer.readInt2();
	}
}
