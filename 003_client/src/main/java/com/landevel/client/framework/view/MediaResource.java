/*
 * Abstract media item exposing release, width and length; hasFeature answers false for every name
 * unless a subclass overrides it.
 */
package com.landevel.client.framework.view;

public abstract class MediaResource {
	public MediaResource() {
	}

	public abstract int release();

	public abstract int getWidth();

	public abstract int getLength();

	public boolean hasFeature(String theFeatureName) {
		return (false);
	}
}
