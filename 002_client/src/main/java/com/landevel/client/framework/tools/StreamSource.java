/*
 * Abstract source whose subclasses hand out a RecordStore2 from getStream.
 */
package com.landevel.client.framework.tools;

public abstract class StreamSource {

    public abstract RecordStore2 getStream();
}
