/**
 * Growable list of non-null objects backed by an array. add appends at size and enlarges the array
 * by growthPercent when it is full. get checks the index against size rather than capacity.
 * toArray copies the first size elements into an array the caller supplies. Exception and toString
 * text come from static strings built once at class load.
 */
public class ObjectList
{
	private Object[] elements;

	private int growthPercent;

	private int size;

	private static String[] encoded = {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};
	
	public ObjectList()
	{
		// Default capacity 10 and growth 75%.
		this(10, 75);
	}

	public ObjectList(int initialCapacity, int growthPercent)
	{
		size = 0;
		elements = new Object[initialCapacity];
		this.growthPercent = growthPercent;
	}

	public int size()
	{
		return size;
	}

	public Object get(int index)
	{
		// Slots between size and capacity hold nothing, so they are rejected like negative
		// indexes.
		if (index >= size || index < 0)
			throw new IndexOutOfBoundsException((new StringBuffer()).append(encoded[1] ).append(index).append(encoded[2] ).append(size).append(encoded[3] ).toString());
		else
			return elements[index];
	}

	public void add(Object element)
	{
		// Refusing null keeps every slot below size non-null.
		if (element == null)
			throw new IllegalArgumentException(encoded[0] );
		// Growing before the write keeps elements[size] in range.
		if (size >= elements.length)
			grow();
		elements[size] = element;
		size++;
	}

	public String toString()
	{
		// Capacity is only a guess of 23 characters per element; StringBuffer expands as needed.
		StringBuffer buffer = new StringBuffer(size * 23);
		buffer.append(super.toString()).append(encoded[4] );
		for (int i = 0; i < size; i++)
		{
			buffer.append(elements[i]);
			buffer.append('\n');
		}

		buffer.append('}');
		return buffer.toString();
	}

	public Object[] toArray(Object[] target)
	{
		// target must hold at least size elements or arraycopy throws; slots past size keep their
		// old contents.
		System.arraycopy(elements, 0, target, 0, size);
		return target;
	}

	private void grow()
	{
		int oldLength = elements.length;
		// E.g. 10 slots at 75% grow to 10 + 750 / 100 = 17.
		int newLength = (oldLength + (oldLength * growthPercent) / 100);
		// Integer division can give no growth, e.g. 1 slot at 75% gives 1 + 0 = 1, and capacity 0
		// stays 0; the bump makes room for at least one more element.
		if (newLength == oldLength)
			newLength++;
		Object[] grown = new Object[newLength];
		System.arraycopy(elements, 0, grown, 0, size);
		elements = grown;
	}
	
	private static char[] toXorChars(String s) {
		char chars[] = s.toCharArray();
		chars[0] = (char)(chars.length < 2 ? chars[0] ^ 58 : chars[0]);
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
					xorkey = 59;
					break;
				case 1 :
					xorkey = 18;
					break;
				case 2 :
					xorkey = 90;
					break;
				case 3 :
					xorkey = 35;
					break;
				default :
					xorkey = 58;
					break;
			}
			chars[i] = (char)(chars[i - 0] ^ xorkey);
		}

		return new String(chars);
	}
}
