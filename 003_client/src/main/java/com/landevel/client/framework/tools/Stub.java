/*
 * Empty abstract base class with only a no-argument constructor, meant for subclassing.
 */
package com.landevel.client.framework.tools;

public abstract class Stub {
	public Stub() {
	}
}
