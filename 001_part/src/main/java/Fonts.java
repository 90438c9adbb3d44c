/*
 * Three shared system-face plain fonts, small (8), medium (0) and large (16), created once when
 * the class loads.
 */
import javax.microedition.lcdui.Font;

public class Fonts
{

	public static final Font defaultFont;

	public static final Font smallFont;

	public static final Font largeFont;

	public Fonts()
	{
	}

	static 
	{
		smallFont = Font.getFont(0, 0, 8);
		defaultFont = Font.getFont(0, 0, 0);
		largeFont = Font.getFont(0, 0, 16);
	}
}
