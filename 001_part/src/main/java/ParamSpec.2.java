// Holds a set of parameter descriptions: accessors that return lookup strings and builders
// that return arrays of layout items. The string table is declared elsewhere in the class.
public class ParamSpec implements LookupSource {

	/**
	 * Returns the table entry as stored, with no null check and no bounds check of its own. Every
	 * one-line accessor in this class follows the same rule, so a null entry comes back as null.
	 */
	public String text74() {
		return strings[74];
	}

	public String text309() {
		return strings[309];
	}

	/**
	 * Builds a new array on every call, so a caller may modify the result without affecting later
	 * calls. Entries appear in exactly the listed order, evaluated left to right, and each goes
	 * through its accessor.
	 */
	public String[] textGroup1() {
		return new String[] { text879(), text368(), text20(), text733(), text501() };
	}

	/**
	 * Creates fresh item objects on every call, so two results never share an item instance; this
	 * holds for every item group here.
	 */
	public LayoutItem[] itemGroup1() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[205]),
				new TextItem(strings[204]) };
	}

	public String text879() {
		return strings[879];
	}

	public LayoutItem[] itemGroup2() {
		return new LayoutItem[] { new StyledItem(strings[619]), new StyledItem(strings[621]), new StyledItem(strings[12]), new TextItem(strings[48]),
				new TextItem(strings[46]), new TextItem(strings[205]), new TextItem(strings[622]), new TextItem(strings[620]) };
	}

	public String text368() {
		return strings[368];
	}

	public LayoutItem[] itemGroup3() {
		return new LayoutItem[] { new StyledItem(strings[577]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]),
				new TextItem(strings[205]), new TextItem(strings[578]) };
	}

	public String text20() {
		return strings[20];
	}

	public LayoutItem[] itemGroup4() {
		// Each SpacedLayoutItem(..., 34) is preceded by NamedLayoutItem(strings[32], 13), the same
		// pairing used in itemGroup21. Moving one without its partner changes the pattern for that
		// slot.
		return new LayoutItem[] { new StyledItem(strings[529]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[280]),
				new TextItem(strings[525]), new TextItem(strings[526]), new TextItem(strings[530]), new NamedLayoutItem(strings[32], 13),
				new SpacedLayoutItem(strings[528], 34), new NamedLayoutItem(strings[32], 13), new SpacedLayoutItem(strings[527], 34) };
	}

	public String text733() {
		return strings[733];
	}

	public LayoutItem[] itemGroup5() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[458]),
				new TextItem(strings[457]), new TextItem(strings[459]) };
	}

	public String text501() {
		return strings[501];
	}

	public String text131() {
		return strings[131];
	}

	public String[] textGroup2() {
		return new String[] { text543(), text653() };
	}

	public LayoutItem[] itemGroup6() {
		return new LayoutItem[] { new StyledItem(strings[883]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[884]),
				new TextItem(strings[882]), new TextItem(strings[885]) };
	}

	public String text543() {
		return strings[543];
	}

	public LayoutItem[] itemGroup7() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[130]), new TextItem(strings[129]) };
	}

	public String text653() {
		return strings[653];
	}

	public String text50() {
		return strings[50];
	}

	public String[] textGroup3() {
		return new String[] { text609(), text588() };
	}

	public LayoutItem[] itemGroup8() {
		return new LayoutItem[] { new StyledItem(strings[466]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[463]),
				new TextItem(strings[464]), new TextItem(strings[467]), new TextItem(strings[465]) };
	}

	public String text609() {
		return strings[609];
	}

	public LayoutItem[] itemGroup9() {
		return new LayoutItem[] { new StyledItem(strings[11]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[4]),
				new TextItem(strings[10]), new TextItem(strings[5]), new TextItem(strings[9]), new TextItem(strings[6]), new TextItem(strings[8]) };
	}

	public String text588() {
		return strings[588];
	}

	public LayoutItem[] itemGroup10() {
		return new LayoutItem[] { new StyledItem(strings[47]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]),
				new TextItem(strings[49]), new TextItem(strings[45]) };
	}

	public String text483() {
		return strings[483];
	}

	/**
	 * The members text59(), text605() and text604() are declared far apart. Callers receive the
	 * array order, not the declaration order.
	 */
	public String[] textGroup4() {
		return new String[] { text59(), text605(), text604() };
	}

	public String text645() {
		return strings[645];
	}

	public String text59() {
		return strings[59];
	}

	public String[] textGroup5() {
		return new String[] { text422(), text41() };
	}

	public LayoutItem[] itemGroup11() {
		return new LayoutItem[] { new StyledItem(strings[755]), new StyledItem(strings[754]), new TextItem(strings[757]), new TextItem(strings[753]),
				new TextItem(strings[756]) };
	}

	public String text422() {
		return strings[422];
	}

	public LayoutItem[] itemGroup12() {
		return new LayoutItem[] { new StyledItem(strings[647]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[66]),
				new TextItem(strings[648]), new TextItem(strings[651]), new TextItem(strings[652]), new TextItem(strings[649]),
				new TextItem(strings[646]), new TextItem(strings[650]), new TextItem(strings[71]) };
	}

	public String text41() {
		return strings[41];
	}

	public String text605() {
		return strings[605];
	}

	public String[] textGroup6() {
		return new String[] { text484(), text21(), text203(), text654() };
	}

	/**
	 * This is the only item group that embeds text484(). Its last TextLayoutItem takes that
	 * accessor's value each time the group is built, so changing text484() or entry 484 also
	 * changes this group. The middle of the array repeats runs of StyledItem(strings[372]),
	 * NamedLayoutItem(strings[32], 13) and a StyledItem with 0, 34, true. Because positions count,
	 * inserting or removing one item shifts every later run.
	 */
	public LayoutItem[] itemGroup13() {
		return new LayoutItem[] { new StyledItem(strings[382]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]),
				new TextItem(strings[388]), new TextItem(strings[386]), new StyledItem(strings[391], 0, "", true),
				new NamedLayoutItem(strings[28], 4, 5, 0, false, true, false), new StyledItem(strings[381], 0, 25, true),
				new StyledItem(strings[372]), new TextItem(strings[392]), new NamedLayoutItem(strings[32], 13), new StyledItem(strings[89], 0, strings[27], true),
				new NamedLayoutItem(strings[28], -2, 5, -2, false, true, false), new StyledItem(strings[385], 0, 34, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 13), new StyledItem(strings[379], 0, 34, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 13), new StyledItem(strings[390], 0, 34, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 13), new StyledItem(strings[380], 0, 34, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 13), new StyledItem(strings[383], 0, 34, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 13), new StyledItem(strings[89], 0, strings[27], true),
				new NamedLayoutItem(strings[389], -2, 5, -2, false, true, false), new StyledItem(strings[387], 0, 34, true),
				new StyledItem(strings[372]), new StyledItem(strings[312]), new NamedLayoutItem(strings[32], 0, true),
				new TextLayoutItem(strings[384], 1406, text484()) };
	}

	public String text484() {
		return strings[484];
	}

	public LayoutItem[] itemGroup14() {
		return new LayoutItem[] { new StyledItem(strings[38]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]),
				new TextItem(strings[35]), new TextItem(strings[34]), new TextItem(strings[37]) };
	}

	public String text21() {
		return strings[21];
	}

	public LayoutItem[] itemGroup15() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]), new TextItem(strings[35]),
				new TextItem(strings[824]), new TextItem(strings[825]), new TextItem(strings[823]) };
	}

	public String text203() {
		return strings[203];
	}

	public LayoutItem[] itemGroup16() {
		return new LayoutItem[] { new StyledItem(strings[783]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]),
				new TextItem(strings[784]) };
	}

	public String text654() {
		return strings[654];
	}

	public String text604() {
		return strings[604];
	}

	public String[] textGroup7() {
		return new String[] { text906(), text589(), text378() };
	}

	public LayoutItem[] itemGroup17() {
		// Single-element group: callers get a one-item array, never an empty one. itemGroup42 is
		// built the same way.
		return new LayoutItem[] { new StyledItem(strings[704]) };
	}

	public String text906() {
		return strings[906];
	}

	public LayoutItem[] itemGroup18() {
		return new LayoutItem[] { new StyledItem(strings[559]), new StyledItem(strings[12]), new TextItem(strings[565]), new TextItem(strings[564]),
				new TextItem(strings[560]), new TextItem(strings[563]), new TextItem(strings[562]), new TextItem(strings[561]) };
	}

	public String text589() {
		return strings[589];
	}

	public LayoutItem[] itemGroup19() {
		// Starts with five TextItems and no StyledItem. Its StyledItem(strings[301], 0, "", true)
		// and NamedLayoutItem(strings[28], ...) pair uses 2 and -2 where itemGroup13 uses 4 and 0.
		return new LayoutItem[] { new TextItem(strings[300]), new TextItem(strings[299]), new TextItem(strings[298]), new TextItem(strings[297]),
				new TextItem(strings[303]), new StyledItem(strings[301], 0, "", true), new NamedLayoutItem(strings[28], 2, 5, -2, false, true, false),
				new StyledItem(strings[302], 0, 25, true) };
	}

	public String text378() {
		return strings[378];
	}

	public String[] textGroup8() {
		return new String[] { text399(), text106(), text150() };
	}

	public String text901() {
		return strings[901];
	}

	public String text399() {
		return strings[399];
	}

	public String[] textGroup9() {
		return new String[] { text147(), text146(), text304() };
	}

	public LayoutItem[] itemGroup20() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[36]), new TextItem(strings[426]), new TextItem(strings[425]),
				new TextItem(strings[428]), new TextItem(strings[427]) };
	}

	public String text147() {
		return strings[147];
	}

	public LayoutItem[] itemGroup21() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[726]), new TextItem(strings[763]),
				new NamedLayoutItem(strings[32], 13), new SpacedLayoutItem(strings[762], 34), new NamedLayoutItem(strings[32], 13),
				new SpacedLayoutItem(strings[760], 34), new TextItem(strings[761]), new TextItem(strings[764]) };
	}

	public String text146() {
		return strings[146];
	}

	public LayoutItem[] itemGroup22() {
		return new LayoutItem[] { new StyledItem(strings[729]), new StyledItem(strings[128]), new TextItem(strings[726]), new TextItem(strings[725]),
				new TextItem(strings[728]), new TextItem(strings[724]), new TextItem(strings[727]) };
	}

	public String text304() {
		return strings[304];
	}

	public String text106() {
		return strings[106];
	}

	public String[] textGroup10() {
		return new String[] { text94(), text739() };
	}

	public LayoutItem[] itemGroup23() {
		return new LayoutItem[] { new StyledItem(strings[214]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[215]),
				new TextItem(strings[216]), new TextItem(strings[217]) };
	}

	public String text94() {
		return strings[94];
	}

	public LayoutItem[] itemGroup24() {
		return new LayoutItem[] { new StyledItem(strings[321]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[215]),
				new TextItem(strings[216]), new TextItem(strings[320]) };
	}

	public String text739() {
		return strings[739];
	}

	public String text150() {
		return strings[150];
	}

	public String[] textGroup11() {
		return new String[] { text886(), text873(), text641(), text847(), text506() };
	}

	/**
	 * Ends with a TextLayoutItem built from text886(), as itemGroup26 and itemGroup29 also do. The
	 * three differ only in the name entry and the number passed (941, 1014, 1308), so a change to
	 * text886() reaches all three groups at once.
	 */
	public LayoutItem[] itemGroup25() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[81]),
				new TextItem(strings[189]), new TextItem(strings[190]), new TextItem(strings[143]), new TextItem(strings[188]),
				new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[52], 941, text886()) };
	}

	public String text886() {
		return strings[886];
	}

	public LayoutItem[] itemGroup26() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[81]),
				new TextItem(strings[142]), new TextItem(strings[141]), new TextItem(strings[143]), new StyledItem(strings[57]),
				new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[144], 1014, text886()) };
	}

	public String text873() {
		return strings[873];
	}

	public LayoutItem[] itemGroup27() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[81]),
				new TextItem(strings[79]), new TextItem(strings[18]), new TextItem(strings[15]) };
	}

	public String text641() {
		return strings[641];
	}

	public LayoutItem[] itemGroup28() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[776]),
				new TextItem(strings[774]), new TextItem(strings[775]) };
	}

	public String text847() {
		return strings[847];
	}

	public LayoutItem[] itemGroup29() {
		return new LayoutItem[] { new StyledItem(strings[70]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[66]),
				new TextItem(strings[65]), new TextItem(strings[68]), new TextItem(strings[72]), new TextItem(strings[64]),
				new TextItem(strings[67]), new TextItem(strings[69]), new TextItem(strings[71]), new StyledItem(strings[57]),
				new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[73], 1308, text886()) };
	}

	public String text506() {
		return strings[506];
	}

	public String[] textGroup12() {
		return new String[] { text749(), text412(), text82() };
	}

	public String text440() {
		return strings[440];
	}

	public LayoutItem[] itemGroup30() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[403]), new TextItem(strings[478]),
				new TextItem(strings[480]), new TextItem(strings[479]), new TextItem(strings[481]) };
	}

	public String text749() {
		return strings[749];
	}

	public LayoutItem[] itemGroup31() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[403]), new TextItem(strings[400]),
				new TextItem(strings[401]), new TextItem(strings[402]) };
	}

	public String text412() {
		return strings[412];
	}

	public LayoutItem[] itemGroup32() {
		return new LayoutItem[] { new StyledItem(strings[915]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[914]),
				new TextItem(strings[913]) };
	}

	public String text82() {
		return strings[82];
	}

	public String[] textGroup13() {
		// Reads index 82 directly instead of calling text82(). It gives the same value as text82()
		// only while that method is not overridden; every other text group goes through the
		// accessors and so follows overrides.
		return new String[] { strings[82] };
	}

	public String[] textGroup14() {
		return new String[] { text212(), text86(), text43() };
	}

	public String text521() {
		return strings[521];
	}

	public String text212() {
		return strings[212];
	}

	public String[] textGroup15() {
		return new String[] { text63(), text249(), text524(), text441(), text505(), text187(), text221() };
	}

	public LayoutItem[] itemGroup33() {
		return new LayoutItem[] { new StyledItem(strings[350]), new StyledItem(strings[349]) };
	}

	public String text63() {
		return strings[63];
	}

	public LayoutItem[] itemGroup34() {
		// Opens with StyledItem(x, 0, "", true) followed by NamedLayoutItem(y, 4, 3, 0, false,
		// true, false), the same shape that opens itemGroup35, itemGroup36 and itemGroup37.
		// Changing that argument shape here without the others makes the four groups diverge.
		return new LayoutItem[] { new StyledItem(strings[515], 0, "", true), new NamedLayoutItem(strings[513], 4, 3, 0, false, true, false),
				new StyledItem(strings[516]), new StyledItem(strings[514]) };
	}

	public String text249() {
		return strings[249];
	}

	/**
	 * Both TextLayoutItems take text63() and differ only in their name entry and number (916,
	 * 917), so each call evaluates text63() twice. A StyledItem(strings[372], -2) sits between the
	 * two NamedLayoutItem/TextLayoutItem pairs.
	 */
	public LayoutItem[] itemGroup35() {
		return new LayoutItem[] { new StyledItem(strings[376], 0, "", true), new NamedLayoutItem(strings[377], 4, 3, 0, false, true, false),
				new StyledItem(strings[371]), new StyledItem(strings[374]), new StyledItem(strings[373]), new StyledItem(strings[312]),
				new NamedLayoutItem(strings[32], 0, 3, 0, false), new TextLayoutItem(strings[370], 916, text63()), new StyledItem(strings[372], -2),
				new NamedLayoutItem(strings[32], 0, 3, 0, false), new TextLayoutItem(strings[375], 917, text63()) };
	}

	public String text524() {
		return strings[524];
	}

	public LayoutItem[] itemGroup36() {
		return new LayoutItem[] { new StyledItem(strings[193], 0, "", true), new NamedLayoutItem(strings[535], 4, 3, 0, false, true, false),
				new StyledItem(strings[534]), new StyledItem(strings[536]) };
	}

	public String text441() {
		return strings[441];
	}

	public LayoutItem[] itemGroup37() {
		return new LayoutItem[] { new StyledItem(strings[193], 0, "", true), new NamedLayoutItem(strings[194], 4, 3, 0, false, true, false),
				new StyledItem(strings[195], 0, "", true), new NamedLayoutItem(strings[28], 2, 5, 0, false, true, false), new StyledItem(strings[97]) };
	}

	public String text505() {
		return strings[505];
	}

	public LayoutItem[] itemGroup38() {
		// Unlike most groups, this one has no StyledItem(strings[12]). It alternates
		// NamedLayoutItem(strings[32], 0, true) with SpacedLayoutItem(..., 16), and the two
		// NamedLayoutItem(strings[92], ...) entries differ only in their second argument (-2 and
		// 19).
		return new LayoutItem[] { new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[888], 16),
				new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[889], 16), new NamedLayoutItem(strings[32], 0, true),
				new SpacedLayoutItem(strings[893], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[887], 16),
				new NamedLayoutItem(strings[32], 0, true), new StyledItem(strings[89], 0, strings[27], true),
				new NamedLayoutItem(strings[92], -2, 5, -1, false, true, false), new StyledItem(strings[892], 0, strings[26], true),
				new NamedLayoutItem(strings[92], 19, 5, -1, false, true, false), new StyledItem(strings[891], 0, 16, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[890], 16) };
	}

	public String text187() {
		return strings[187];
	}

	public LayoutItem[] itemGroup39() {
		return new LayoutItem[] { new StyledItem(strings[872]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[870]),
				new TextItem(strings[869]), new TextItem(strings[871]), new TextItem(strings[868]) };
	}

	public String text221() {
		return strings[221];
	}

	public String text86() {
		return strings[86];
	}

	public String[] textGroup16() {
		// Text groups range from one to nine entries, and this one has the most. Callers have to
		// use the array length rather than assume a fixed size.
		return new String[] { text694(), text486(), text88(), text903(), text758(), text149(), text429(), text705(), text673() };
	}

	public LayoutItem[] itemGroup40() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[234]), new TextItem(strings[230]), new TextItem(strings[237]),
				new TextItem(strings[236]), new TextItem(strings[235]) };
	}

	public String text694() {
		return strings[694];
	}

	public LayoutItem[] itemGroup41() {
		return new LayoutItem[] { new StyledItem(strings[849]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[848]),
				new TextItem(strings[477]), new TextItem(strings[435]) };
	}

	public String text486() {
		return strings[486];
	}

	public LayoutItem[] itemGroup42() {
		return new LayoutItem[] { new StyledItem(strings[894]) };
	}

	public String text88() {
		return strings[88];
	}

	public LayoutItem[] itemGroup43() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[628]), new TextItem(strings[627]),
				new TextItem(strings[630]), new TextItem(strings[626]), new TextItem(strings[629]) };
	}

	public String text903() {
		return strings[903];
	}

	public LayoutItem[] itemGroup44() {
		return new LayoutItem[] { new StyledItem(strings[116]), new StyledItem(strings[12]), new TextItem(strings[115]), new TextItem(strings[4]),
				new TextItem(strings[114]), new TextItem(strings[113]), new TextItem(strings[112]) };
	}

	public String text758() {
		return strings[758];
	}

	public LayoutItem[] itemGroup45() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[4]), new TextItem(strings[114]),
				new TextItem(strings[213]) };
	}

	public String text149() {
		return strings[149];
	}

	public LayoutItem[] itemGroup46() {
		return new LayoutItem[] { new StyledItem(strings[690]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[687]),
				new TextItem(strings[686]), new TextItem(strings[688]), new TextItem(strings[689]) };
	}

	public String text429() {
		return strings[429];
	}

	public LayoutItem[] itemGroup47() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[124]), new TextItem(strings[693]),
				new TextItem(strings[692]) };
	}

	public String text705() {
		return strings[705];
	}

	public LayoutItem[] itemGroup48() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[635]), new TextItem(strings[636]),
				new TextItem(strings[634]) };
	}

	public String text673() {
		return strings[673];
	}

	public String text43() {
		return strings[43];
	}

	public String[] textGroup17() {
		return new String[] { text52(), text173(), text496(), text751() };
	}

	public LayoutItem[] itemGroup49() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[115]), new TextItem(strings[230]), new TextItem(strings[228]),
				new TextItem(strings[232]), new TextItem(strings[231]), new TextItem(strings[229]) };
	}

	public String text52() {
		return strings[52];
	}

	public LayoutItem[] itemGroup50() {
		return new LayoutItem[] { new StyledItem(strings[859]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[4]),
				new TextItem(strings[507]), new TextItem(strings[860]), new TextItem(strings[861]) };
	}

	public String text173() {
		return strings[173];
	}

	public LayoutItem[] itemGroup51() {
		return new LayoutItem[] { new StyledItem(strings[123]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[124]),
				new TextItem(strings[126]), new TextItem(strings[127]), new TextItem(strings[125]) };
	}

	public String text496() {
		return strings[496];
	}

	public LayoutItem[] itemGroup52() {
		return new LayoutItem[] { new StyledItem(strings[508]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[4]),
				new TextItem(strings[507]), new TextItem(strings[509]) };
	}

	public String text751() {
		return strings[751];
	}

	public String[] textGroup18() {
		return new String[] { text87(), text681() };
	}

	public String text420() {
		return strings[420];
	}

	public String text87() {
		return strings[87];
	}

	public String[] textGroup19() {
		return new String[] { text419(), text107(), text132(), text144(), text850(), text912() };
	}

	public LayoutItem[] itemGroup53() {
		return new LayoutItem[] { new StyledItem(strings[438]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]),
				new TextItem(strings[436]), new TextItem(strings[437]) };
	}

	public String text419() {
		return strings[419];
	}

	public LayoutItem[] itemGroup54() {
		return new LayoutItem[] { new StyledItem(strings[180]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]),
				new TextItem(strings[178]), new TextItem(strings[176]), new TextItem(strings[179]), new TextItem(strings[181]) };
	}

	public String text107() {
		return strings[107];
	}

	public LayoutItem[] itemGroup55() {
		return new LayoutItem[] { new StyledItem(strings[242]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]),
				new TextItem(strings[178]), new TextItem(strings[176]), new TextItem(strings[241]), new TextItem(strings[240]),
				new TextItem(strings[238]), new TextItem(strings[239]) };
	}

	public String text132() {
		return strings[132];
	}

	public LayoutItem[] itemGroup56() {
		return new LayoutItem[] { new StyledItem(strings[475]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[476]),
				new TextItem(strings[477]), new TextItem(strings[435]) };
	}

	public String text144() {
		return strings[144];
	}

	public LayoutItem[] itemGroup57() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[115]), new TextItem(strings[454]), new TextItem(strings[225]),
				new TextItem(strings[456]), new TextItem(strings[455]), new TextItem(strings[167]) };
	}

	public String text850() {
		return strings[850];
	}

	public LayoutItem[] itemGroup58() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]), new TextItem(strings[225]),
				new TextItem(strings[223]), new TextItem(strings[224]), new TextItem(strings[226]) };
	}

	public String text912() {
		return strings[912];
	}

	public String text681() {
		return strings[681];
	}

}
