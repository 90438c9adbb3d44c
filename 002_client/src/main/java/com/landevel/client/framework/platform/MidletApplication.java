/*
 * Starts and runs a MIDP application. The constructor builds the full-screen canvas, registers the
 * instance with Game and starts a splash thread. When a Graphics exists, the splash either exits
 * on too little memory or starts a loader thread that runs loadResources, then run2, then destroys
 * the MIDlet. loadResources wires the platform factory, painter, network and storage, and may copy
 * config.ini into storage. hasMoreFrames paces the main loop until markStopped or continueGame
 * sets quitting.
 */
package com.landevel.client.framework.platform;

import com.landevel.client.framework.ApplicationEvent;
import com.landevel.client.framework.Application;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.tools.Log;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.view.ResourceRegistry;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class MidletApplication extends Application {

	
	protected final int initialState()
	{
		return 0;
	}
	

	/**
	 * Runs on the loader thread that showSplash starts. Objects are built in dependency order: the
	 * registry takes the factory, the painter takes the canvas graphics and the registry, and the
	 * transport gets PlatformNetworkFactory as its provider. Always returns true, even when the
	 * config copy fails.
	 */
	public final boolean loadResources()
	{
		menu = new PlatformFactory();
		display = new ResourceRegistry(menu);
		Game.getController().update();
		screen = new PlatformPainter(graphics, canvas, display);
		connection = new PlatformNetwork();
		connection.getTransport().setConnectionProvider(new PlatformNetworkFactory());
		persistence = new RmsStorageFactory();

		boolean writesubsequent = true;
		boolean isSubsequent = false;
		boolean isWritten = false;
		RecordStore2 recordstorethree = null;
		recordstorethree = persistence.getStream();
		// The next line inverts the result, so the copy below runs only when putString("C4", 0)
		// returned false.
		writesubsequent = recordstorethree.putString("C4", 0);
		isSubsequent = writesubsequent; writesubsequent = !isSubsequent;
		// no stored config yet: copy the bundled config.ini into the store
		if (writesubsequent == true)
		{
			InputStream istream = null;
			InputStreamReader streamreader = null;
			try
			{
				Class class1 = this.getClass();
				istream = class1.getResourceAsStream("/Resources/XML/config.ini");
				streamreader = new InputStreamReader(istream);
				char ac[] = new char[1024];
				// A single read takes at most 1024 characters, so a longer config.ini is stored
				// cut at that length.
				streamreader.read(ac);
				// The text is written only after putString("C4", 1) succeeds; if it fails, the
				// write is skipped and no error is reported.
				isWritten = recordstorethree.putString("C4", 1);
				if(isWritten)
				{
					StringBuffer stringbuffer = new StringBuffer();
					stringbuffer.append(ac);
					recordstorethree.writeText(stringbuffer.toString());
					recordstorethree.isOpen();
				}
			}
			catch(Exception exception)
			{
				System.out.println((new StringBuffer()).append("PGameAplication:: => Error on config check => ").append(exception).toString());
			}
			finally
			{
				try
				{
					// Closing the reader also closes the stream it wraps, so the stream is closed
					// directly only when no reader was made.
					if (streamreader != null)
						streamreader.close();
					else if (istream != null)
						istream.close();
				}
				catch(Exception closeexception)
				{
				}
			}
		}
		return true;

	}

	/**
	 * Makes the canvas current, switches it to full screen and reports whether a Graphics was
	 * obtained. Without one, showSplash draws nothing and starts no loader.
	 */
	private boolean setupDisplay() {
		display3.setCurrent(canvas);
		canvas.setFullScreenMode(fullScreen);
		// Switching to full screen may give the canvas a new buffer: draw into that one.
		graphics = canvas.obtainGraphics();
		if(graphics != null)
			return true;
		else
			return false;
	}
	public final void markStopped()
	{
		quitting = true;
	}
	/**
	 * Like markStopped, this only sets quitting, which makes hasMoreFrames return false.
	 */
	public final void continueGame() 
	{
		
		markStopped();
	}
	
	/**
	 * onPause and onResume form a pair: the custom code "sh" is set while paused and cleared on
	 * resume.
	 */
	public final void onPause() 
	{
		RmsFile.setCustomCode("sh");

	}
	public final void onResume()
	{
        RmsFile.clearCustomCode();
	}
	
	/**
	 * showSplash compares memoryThreshold with total runtime memory; at or below it, the app shows
	 * an alert and exits.
	 */
	public MidletApplication(Display display2, MIDlet midlet2, Controller controller, int memoryThreshold)
	{
		super(controller);
		canvas = new GameScreen();
		graphics = canvas.obtainGraphics();
		screenSize.setSize(canvas.getWidth(), canvas.getHeight());
		display3 = display2;
		midlet = midlet2;
		this.memoryThreshold = memoryThreshold;
		// Must run before the splash thread, which reads the version through Game.getInstance().
		Game.setInstance(this);


	if(Runtime.getRuntime().freeMemory() < lowMemoryThreshold)
	{
		System.out.println("Low Memory Device");
	}


	this.setupDisplay();

	// The splash runs on its own thread, so the constructor returns without waiting for drawing or
	// loading.
	Thread thread = new Thread()
	{
		public final void run()
		{
			showSplash();
		}
	};
	thread.start();
}

		private MIDlet midlet;
		private boolean fullScreen = true;
		private Graphics graphics;
		private GameScreen canvas;
		/**
		 * Measured once in the constructor, before setupDisplay switches the canvas to full
		 * screen.
		 */
		private Size screenSize = new Size();
		private Display display3;
		private int memoryThreshold;
		/**
		 * The free-memory level, in bytes, below which the constructor only logs a low-memory
		 * notice and carries on.
		 */
		private int lowMemoryThreshold = 5000000;

protected final void showSplash()
{
   	PlatformImage splashimage = new PlatformImage();
   	if(graphics != null)
   	{
        Font f = Font.getFont(64, 0, 16);

		graphics.setColor(255, 255, 255);
        graphics.setFont(f);
        splashimage.setGraphics(graphics);
		String versionstring = Game.getInstance().getVersion();
		
		// With getVersion returning "480x480", the background is loaded from
		// /Resources/Bitmaps/480x480/Splash/BG.png.
		if(Runtime.getRuntime().totalMemory() > memoryThreshold)
		{
			splashimage.load("/Resources/Bitmaps/" + versionstring + "/Splash/BG.png");
			splashimage.drawAtPoint(new Point(0,0));
			
		}
		else
		{
			// Not enough memory: show the alert, wait 3 seconds, destroy the MIDlet and return
			// before any loader thread starts.
			graphics.setColor(0, 0, 0);
			splashimage.load("/Resources/Bitmaps/Shared/LaunchAlert.png");
			splashimage.drawAtPoint(new Point(5,20)); 
			graphics.drawString("Error starting game,", 50, 20, 20);
			graphics.drawString("Not enough memory...", 50, 40, 20);
			canvas.flushFrame();
			try
			{
			Thread.sleep(3000);
			midlet.notifyDestroyed();
			}catch(Exception ex){};
			return;
		}
		
        canvas.flushFrame();
		
		try
		{
			// The loader destroys the MIDlet once run2 returns. The splash thread waits 500 ms
			// after starting the loader before it draws the loading captions.
			Thread thr = new Thread() {
				public final void run()
				{
					loadResources();				
					run2();
					midlet.notifyDestroyed(); } };
				   thr.start();
				   Thread.sleep(500);
				   String ss = Game.texts.get("AppLoading1");
				   // Centers the caption horizontally: on a 240-pixel canvas, a caption 100 pixels
				   // wide starts at x = 120 - 50 = 70.
				   graphics.drawString(ss, canvas.getWidth() / 2 - f.stringWidth(ss) / 2, 310, 20);
				   ss = Game.texts.get("AppLoading2");
				   graphics.drawString(ss, canvas.getWidth() / 2 - f.stringWidth(ss) / 2, 330, 20);
				   canvas.flushFrame();

		}
		catch(Exception exception1)
		{	
			Log.log("Error starting application");
		}
   	}
}

	/**
	 * Polls one key per pass. Code -999 posts events 1 and 6 instead of a key. Looping continues
	 * until quitting is set.
	 */
	public final boolean hasMoreFrames()
	{

		try
		{
			// Gives about 12 passes per second, also while paused.
			Thread.sleep(84);
		} catch (InterruptedException interrupted) {
		}
		// While stopRequested is set, passes still sleep but poll no key.
		if(!stopRequested)
		{
			try
			{
				int k = canvas.pollKey();
				if (-999 == k)
				{
					postEvent(new ApplicationEvent(1));
					postEvent(new ApplicationEvent(6));
				}
				else
				{
						KeyInputHandler.dispatchKey(k, this);
				}
			} catch (Exception exception) {
				 Log.log((new StringBuffer()).append("Main loop failed -> ").append(exception).toString());
			}	
		}
        if(!quitting)
			return true;
		else
			return false;
	}

	public final String getTitle() {
		return "JME";
	}

	/**
	 * getStartState and getAssetPath read the registry that loadResources creates, so they depend
	 * on loadResources having run.
	 */
	public final int getStartState() {
		return display.getConstant("SecurityPlatform");
	}

	public final String getAssetPath() {
		return display.getString("BuildName");
	}

	public final String getServerUrl() {
		String s = "999";
		return s;
	}

	public final Size getScreenSize() {
		return screenSize;
	}

	public final String getVersion() {
		String s = ((new StringBuffer()).append(Integer.toString(480)).append("x").append(Integer.toString(480))).toString();
		return s;
	}

}
