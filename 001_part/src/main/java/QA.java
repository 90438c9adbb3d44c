import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The topic reader MIDlet. It makes the text table (ParamSpec), the main screen (GameCanvas) and
 * the splash (OwnerCanvas), shows the splash first (the splash hands over to the main screen),
 * takes the rows chosen in the pop-up menu (PagedListScreen) and ends when the reader exits.
 */
public class QA extends MIDlet
{
	private ParamSpec texts;

	private GameCanvas canvas;

	/** The screen on display when the MIDlet was paused. */
	private Displayable paused;

	protected void startApp()
	{
		Display display = Display.getDisplay(this);
		if (canvas == null)
		{
			texts = new ParamSpec();
			canvas = new GameCanvas(this, texts);
			display.setCurrent(new OwnerCanvas(canvas));
		}
		else if (paused != null)
		{
			display.setCurrent(paused);
			paused = null;
		}
	}

	protected void pauseApp()
	{
		paused = Display.getDisplay(this).getCurrent();
		if (canvas != null)
			canvas.sound.stop();
	}

	protected void destroyApp(boolean unconditional)
	{
		if (canvas != null)
			canvas.sound.stop();
	}

	/** Opens the row chosen in the pop-up menu: label is its text. */
	public void openItem(String label)
	{
		canvas.openMenuItem(label);
	}

	/** Ends the MIDlet. */
	void exit()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
