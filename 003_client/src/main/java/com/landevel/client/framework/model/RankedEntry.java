package com.landevel.client.framework.model;

import com.landevel.client.framework.tools.BaseObject;
import com.landevel.client.framework.tools.DataBuffer;

/**
 * An entry with a rank that can be copied and serialized.
 */
public abstract class RankedEntry extends BaseObject
{
    protected int rank;
    
    
    /**
     * create a copy of ourselves
     */
    public abstract RankedEntry copy();

    
    /**
     * set rank
     */
    public final void setRank(int value)
    {
        rank = value;
    }


    /**
     * get rank
     */
    public final int getRank()
    {
        return rank;
    }
    
    
    public void writeState(DataBuffer buffer)
    {
        // readState must read fields in the same order they are written here.
        buffer.writeInt2(rank);
    }
    

    public void readState(DataBuffer buffer)
    {
        rank = buffer.readInt2();
    }

}
