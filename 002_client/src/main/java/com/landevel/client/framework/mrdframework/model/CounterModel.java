/*
 * Adds a count to the user profile that is serialized only for registered users; readState and
 * writeState test the same flag so a reader stays aligned with the writer.
 */
package com.landevel.client.framework.mrdframework.model;

import com.landevel.client.framework.model.UserProfile;
import com.landevel.client.framework.tools.ByteBuffer;

public class CounterModel extends UserProfile
{
	public void writeState(final ByteBuffer buffer)
	{
		super.writeState(buffer);
		
		// An unregistered profile writes no count, so readState must skip reading it under the
		// same condition.
		if (isRegistered())
		{
			buffer.writeInt2(count);
		}
	}
	
	public void readState(final ByteBuffer buffer)
	{
		super.readState(buffer);
		
		if (isRegistered())
		{
			count = buffer.readInt2();
		}
	}
	
	public void reset()
	{
		super.reset();
		count = 0;
	}
	
	// properties
	public final void setCount(int value) { count = value; }
	public final int getCount() { return count; }
	private int count;
}
