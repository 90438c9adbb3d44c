/**
 * Layout item with a name, a count and grid settings (columns, rows, wrapped, hidden), set through
 * four constructors of growing arity. Each constructor first puts every field at its default, then
 * copies its arguments. The name falls back to a static string computed once when the class loads.
 * The count is added to the inherited left margin unless a resetMargin flag zeroes that margin
 * instead.
 */
public class NamedLayoutItem extends LayoutItem
{
	private String name;

	public int count;

	int columns;

	int rows;

	boolean wrapped;

	boolean hidden;

	/**
	 * Built once at class load and shared by every instance as the fallback name.
	 */
	private static String encoded = xorDecode(toXorChars(""));
	
	NamedLayoutItem(String itemName, int itemCount)
	{
		super((String) null);
		// encoded is static, so reading it through a null reference dereferences nothing and
		// throws no NullPointerException.
		name = ((NamedLayoutItem) null).encoded;
		count = 0;
		columns = 0;
		rows = 0;
		wrapped = false;
		hidden = false;
		if (itemName != null)
			name = itemName;
		count = itemCount;
		// E.g. count 3 raises the default left margin from 5 to 8, shifting every position derived
		// from getLeft.
		marginLeft += itemCount;
	}

	NamedLayoutItem(String itemName, int itemCount, boolean resetMargin)
	{
		super((String) null);
		name = ((NamedLayoutItem) null).encoded;
		count = 0;
		columns = 0;
		rows = 0;
		wrapped = false;
		hidden = false;
		if (itemName != null)
			name = itemName;
		count = itemCount;
		// Zeroing the margin makes getLeft return 0, so the count no longer shifts the item.
		if (resetMargin)
			marginLeft = 0;
		else
			marginLeft += itemCount;
	}

	NamedLayoutItem(String itemName, int itemCount, int columnCount, int rowCount, boolean resetMargin)
	{
		super((String) null);
		name = ((NamedLayoutItem) null).encoded;
		count = 0;
		columns = 0;
		rows = 0;
		wrapped = false;
		hidden = false;
		if (itemName != null)
			name = itemName;
		count = itemCount;
		columns = columnCount;
		rows = rowCount;
		if (resetMargin)
			marginLeft = 0;
		else
			marginLeft += itemCount;
	}

	NamedLayoutItem(String itemName, int itemCount, int columnCount, int rowCount, boolean resetMargin, boolean wrap, boolean hide)
	{
		super((String) null);
		name = ((NamedLayoutItem) null).encoded;
		count = 0;
		columns = 0;
		rows = 0;
		wrapped = false;
		hidden = false;
		if (itemName != null)
			name = itemName;
		count = itemCount;
		columns = columnCount;
		rows = rowCount;
		hidden = hide;
		wrapped = wrap;
		if (resetMargin)
			marginLeft = 0;
		else
			marginLeft += itemCount;
	}

	public String getName()
	{
		// Builds a new String on each call through a StringBuffer.
		return (new StringBuffer()).append("").append(name).toString();
	}

	public int getColumns()
	{
		return columns;
	}

	public int getRows()
	{
		return rows;
	}

	public boolean isWrapped()
	{
		return wrapped;
	}

	public boolean isHidden()
	{
		return hidden;
	}
	
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		// Only a one-character input has its first character XORed with a fixed value; longer
		// inputs pass through unchanged.
		chars[0] = (char)(chars.length < 2 ? chars[0] ^ 61 : chars[0]);
		return chars;
	}
	

	private static String xorDecode(char chars[])
	{
		for (int i = 0; i < chars.length; i++)
 		{
			int xorkey = 0;
			// The key cycles through five fixed values by position modulo 5.
			switch (i % 5)
			{
				case 0 :
					xorkey = 78;
					break;
				case 1 :
					xorkey = 69;
					break;
				case 2 :
					xorkey = 111;
					break;
				case 3 :
					xorkey = 25;
					break;
				default :
					xorkey = 61;
					break;
			}
			// The XOR overwrites the array in place before it is turned into a String.
			chars[i] = (char)(chars[i - 0] ^ xorkey);
		}

		return new String(chars);
	}
}
