/*
 * Supplies this platform's resource types: each call returns a new PlatformImage, FontLoader or
 * SoundPlayer, which are the types PlatformPainter casts its images and fonts to.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.view.ResourceFactory;
import com.landevel.client.framework.view.Font2;
import com.landevel.client.framework.view.ImageResource;
import com.landevel.client.framework.view.Sound;

public final class PlatformFactory extends ResourceFactory
{
	public final ImageResource createImage()
	{
		return new PlatformImage();
	}

	public final Font2 createFont()
	{
		return new FontLoader();
	}

	public final Sound createSound()
	{
		return new SoundPlayer();
	}
}
