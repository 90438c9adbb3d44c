/**
 * Layout item with an extra spacing, spacing2, that getContentWidth adds to the left margin;
 * offset starts at 0.
 */
public class SpacedLayoutItem extends LayoutItem
{
	public int spacing2;

	public int offset;

	SpacedLayoutItem(String label, int extraSpacing)
	{
		super(label);
		offset = 0;
		spacing2 = 0;
		spacing2 = extraSpacing;
	}
}
