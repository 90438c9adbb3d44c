import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Breaks a text into the lines that fit a width in a given font.
 */
public class TextWrapper
{

	/**
	 * Splits text into lines no wider than firstLineWidth (the first line) or nextLinesWidth (the
	 * others). Lines break at spaces and at each '\n'; a word longer than a whole line is cut. A
	 * null text has no lines.
	 */
	public static String[] wrap(String text, Font font, int firstLineWidth, int nextLinesWidth)
	{
		Vector lines = new Vector();
		if (text != null)
		{
			int start = 0;
			while (true)
			{
				int end = text.indexOf('\n', start);
				String paragraph = (end < 0) ? text.substring(start) : text.substring(start, end);
				wrapParagraph(paragraph, font, firstLineWidth, nextLinesWidth, lines);
				if (end < 0)
					break;
				start = end + 1;
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	private static void wrapParagraph(String text, Font font, int firstLineWidth, int nextLinesWidth, Vector lines)
	{
		int length = text.length();
		if (length == 0)
		{
			lines.addElement("");
			return;
		}
		int start = 0;
		while (start < length)
		{
			int width = lines.isEmpty() ? firstLineWidth : nextLinesWidth;
			int end = start;
			int used = 0;
			int lastSpace = -1;
			while (end < length)
			{
				char c = text.charAt(end);
				int w = font.charWidth(c);
				if (used + w > width && end > start)
					break;
				if (c == ' ')
					lastSpace = end;
				used += w;
				end++;
			}
			if (end == length)
			{
				lines.addElement(text.substring(start));
				return;
			}
			if (lastSpace > start)
			{
				lines.addElement(text.substring(start, lastSpace));
				start = lastSpace + 1;
			}
			else
			{
				lines.addElement(text.substring(start, end));
				start = end;
			}
			while (start < length && text.charAt(start) == ' ')
				start++;
		}
	}
}
