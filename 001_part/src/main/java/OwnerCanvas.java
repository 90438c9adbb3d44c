/*
 * Splash screen. paint draws one image from a resource path, centred on the canvas, then starts a
 * thread. That thread waits up to three seconds on a private lock and then calls onSplashDone on
 * the game canvas. A failed image load also calls onSplashDone at once, from paint.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class OwnerCanvas extends Canvas
	implements Runnable
{
	private GameCanvas gameCanvas;

	private final Object lock = new Object();

	private static String encoded = xorDecode(toXorChars(""));

	public OwnerCanvas(GameCanvas gameCanvas)
	{
		this.gameCanvas = gameCanvas;
	}

	protected void paint(Graphics g)
	{
		// Holding the lock while starting the thread means run cannot begin its wait until paint
		// leaves this block.
		synchronized (lock)
		{
			try
			{
				// Anchor 3 is HCENTER|VCENTER, so the image centre lands on the canvas centre.
				g.drawImage(Image.createImage(encoded), getWidth() / 2, getHeight() / 2, 3);
			}
			catch (IOException ioexception)
			{
				ioexception.printStackTrace();
				gameCanvas.onSplashDone();
			}
			(new Thread(this)).start();
		}
	}

	public void run()
	{
		synchronized (lock)
		{
			try
			{
				// wait releases the lock and returns after 3000 ms or on an earlier notify of the
				// same lock.
				lock.wait(3000L);
			}
			catch (InterruptedException interruptedexception)
			{
				interruptedexception.printStackTrace();
			}
			// Reached even after an interrupt, since the catch only prints the trace.
			gameCanvas.onSplashDone();
		}
	}
	
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		chars[0] = (char)(chars.length < 2 ? chars[0] ^ 122 : chars[0]);
		return chars;
	}
	

	private static String xorDecode(char chars[])
	{
		for (int i = 0; i < chars.length; i++)
 		{
			int xorkey = 0;
			switch (i % 5)
			{
				case 0 :
					xorkey = 47;
					break;
				case 1 :
					xorkey = 34;
					break;
				case 2 :
					xorkey = 64;
					break;
				case 3 :
					xorkey = 44;
					break;
				default :
					xorkey = 122;
					break;
			}
			chars[i] = (char)(chars[i - 0] ^ xorkey);
		}

		return new String(chars);
	}
	
}
