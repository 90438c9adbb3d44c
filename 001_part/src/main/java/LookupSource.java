/**
 * A source of the two soft-key texts the pop-up menu (PagedListScreen) shows on its bar. The
 * text tables, ParamSpec and RuleSet, are such sources.
 */
public interface LookupSource {

	/** Text of the left soft key. */
	String getTitle();

	/** Text of the right soft key. */
	String getRightText();
}
