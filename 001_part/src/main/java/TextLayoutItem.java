/**
 * Layout item holding a text string and a weight, with spacing3 starting at 5 and offset at 0.
 */
public class TextLayoutItem extends LayoutItem
{
	public String text;

	public int weight;

	public int spacing3;

	public int offset;

	TextLayoutItem(String label, int weight, String text)
	{
		super(label);
		spacing3 = 5;
		offset = 0;
		this.weight = weight;
		this.text = text;
	}
}
