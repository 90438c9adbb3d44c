/*
 * Menu item that stores a GameModel besides the usual MenuItem arguments, which go straight to the
 * superclass, and whose update override has an empty body.
 */
import javax.microedition.lcdui.Font;

class OptionMenuItem extends MenuItem
{

	private final GameModel model;

	OptionMenuItem(GameModel model, String label, String text, int startX, int width, int startY, Font font, int layout, 
		GameCanvas menuCanvas, int id, boolean shouldWrap, int itemIndex, LayoutItem layoutitem)
	{
		super(label, text, startX, width, startY, font, layout, menuCanvas, id, shouldWrap, itemIndex, layoutitem);
		this.model = model;
	}

	public void update()
	{
	}
}
