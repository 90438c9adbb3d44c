/**
 * Base for layout descriptions that image and menu items read when placing themselves: a label,
 * left and right margins, a top value, spacing and a border colour. getContentWidth adds
 * type-specific spacing to the left margin, and the other width getters are derived from it.
 */
public abstract class LayoutItem
{
	private String label;

	protected int marginLeft = 5;

	protected int marginRight = 11;

	protected int marginBottom = 0;

	protected int spacing = 10;

	/** Colour (0xRRGGBB) of the line an underlined StyledItem draws under its text. */
	protected int borderColor = 0;
	
	public static int counter = 0;
	
	LayoutItem(String label)
	{
		this.label = label;
	}

	public String getLabel()
	{
		return label;
	}
	
	/**
	 * Returns marginBottom, which the item classes add to their y.
	 */
	public int getTop(){
		return marginBottom;
	}

	public int getLeft(){
		return marginLeft;
	}

	public int getContentWidth()
	{
		int contentWidth = marginLeft;
		if (this instanceof TextItem)
			contentWidth += ((TextItem) this).gap + ((TextItem) this).indent;
		else if (this instanceof SpacedLayoutItem)
			contentWidth += ((SpacedLayoutItem) this).spacing2;
		return contentWidth;
	}

	public int getSpacing()
	{
		return spacing;
	}

	public int getTotalWidth()
	{
		// Subtracting getLeft cancels the margin inside getContentWidth; e.g. a SpacedLayoutItem
		// with spacing2 4 gives 5 + 4 - 5 + 11 = 15.
		return getContentWidth() - getLeft() + marginRight;
	}

	public int getAvailableWidth()
	{
		// With default margins this is 6; the image item classes subtract it from their right
		// limit when testing for overflow.
		return marginRight - getLeft();
	}
}
