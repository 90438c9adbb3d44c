/*
 * Keeps one user's active flag and name and writes them to a DataBuffer as a save version, the
 * flag, and then the name, which is written only when the user is active. readProfile reads the
 * same fields back in that order.
 */
package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.DataBuffer;
import com.landevel.client.framework.tools.BaseObject;

/**
 * UserProfile is used to serialize simple user static data.
 */
public class UserProfile extends BaseObject
{
    private boolean active;

    private String name;

    // save version
    private static int saveVersion = 6;
    
    /**
     * Static, so it is shared by every profile and holds the version read by the most recent
     * readProfile.
     */
    protected static int loadedVersion;


    public UserProfile()
    {
        reset();
    }


    public void writeProfile(DataBuffer buffer)
    {
        buffer.writeInt2(saveVersion);
        buffer.writeBoolean2(active);
        if (isActive())
        {
            buffer.writeString(name);
        }
    }


    public void readProfile(DataBuffer buffer)
    {
        loadedVersion = buffer.readInt2();
        active = buffer.readBoolean2();
        if (isActive())
        {
            name = buffer.readString();
        }
    }


    public static int getLoadedVersion()
    {
        return loadedVersion;
    }
    
    
    
	public void reset()
	{
		active = false;
		name = "";
	}
	public final void setActive(boolean isActive)
	{
		active = isActive;
	}

	public final boolean isActive()
	{
		return active;
	}

	public final void setName(String aName)
	{
		name = aName;
	}

	public final String getName()
	{
		return name;
	}
}
