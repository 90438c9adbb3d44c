/**
 * Serves a fixed tree of named topics and their laid-out content, all read from the static text
 * table at fixed slot numbers. The list methods (getTextsN) build a fresh String array on each
 * call by calling the single-name getters, and the entries of one list head further lists declared
 * among their own getters. For example, getTexts1 includes getText11, and getTexts3 lists
 * getText12, getText16 and getText19. The getItemsN methods each build a new LayoutItem array from
 * table text plus fixed numbers and flags, and five of them embed another topic's name by calling
 * its getter at build time. No shown method writes to the table, so calls may come in any order
 * and share only that table, and the names this class does not hold come back as null.
 */
public class RuleSet implements LookupSource {

	/**
	 * The text table: 906 entries, slots 0 to 905 (the highest slot read here is 905). Its content
	 * is hidden text that is not in the source, so the table is declared with its size only and
	 * every entry is null.
	 */
	private static final String[] encodedStrings = new String[906];


	/**
	 * Slot 888; getTitle returns this same value by delegating here.
	 */
	public String getText1() {
		return encodedStrings[888];
	}

	/**
	 * Slot 855; getRightText delegates here, so changing this slot changes both.
	 */
	public String getText2() {
		return encodedStrings[855];
	}

	/**
	 * getText3 to getText8 each return one fixed slot (760, 245, 890, 246, 895 and 745 in turn),
	 * and none of the list methods in this class includes them.
	 */
	public String getText3() {
		return encodedStrings[760];
	}

	public String getText4() {
		return encodedStrings[245];
	}

	public String getText5() {
		return encodedStrings[890];
	}

	public String getText6() {
		return encodedStrings[246];
	}

	public String getText7() {
		return encodedStrings[895];
	}

	public String getText8() {
		return encodedStrings[745];
	}

	/**
	 * Builds a new 15-entry array on each call. Indexes 0 to 4 come from slots 47, 628, 188, 532
	 * and 891 through their getters, and indexes 5 to 14 come from getters that return a literal
	 * null, so a caller walking this list must handle null at those ten positions. The getters run
	 * at each invocation, so the array shows the table as it stands at call time.
	 */
	public String[] getTexts1() {
		return new String[] { getText9(), getText11(), getText24(), getText59(), getText75(), getSection(), getSignature(), getStatus(),
				getCategory(), getFlag(), getLevel(), getPriority(), getScope(), getRegion(), getOwner() };
	}

	public String[] getTexts2() {
		// A one-entry list read directly from slot 47, the slot getText9 and getText10 also
		// return. Its single entry therefore equals getText9() as long as all three keep slot 47.
		return new String[] { encodedStrings[ 47 ] };
	}

	/**
	 * Slot 47 is shared with getText10 and getTexts2, so moving only this getter to another slot
	 * would make the heading and its list disagree.
	 */
	public String getText9() {
		return encodedStrings[ 47 ];
	}

	public LayoutItem[] getItems1() {
		// Three items in literal order: a SpacedLayoutItem from slot 184 with 0, then StyledItems
		// from slots 186 and 185. The array and every item are created anew on each call, so a
		// caller may change them without affecting later calls.
		LayoutItem[] items = { new SpacedLayoutItem( encodedStrings[ 184 ],0  ),
						new StyledItem( encodedStrings[ 186 ]  ),
						new StyledItem( encodedStrings[ 185 ]  ) };
		return items;
	}



	public String getText10() {
		// Returns the same slot 47 as getText9, so the two give equal results for any table
		// content.
		return encodedStrings[ 47 ];
	}

	public String[] getTexts3() {
		// Three headings from slots 894, 525 and 616. Each has its own list: getTexts4 for
		// getText12, getTexts5 for getText16 and getTexts6 for getText19.
		return new String[] { getText12(), getText16(), getText19() };
	}

	public String getText11() {
		return encodedStrings[ 628 ];
	}

	public String getText12() {
		return encodedStrings[ 894 ];
	}

	public String[] getTexts4() {
		// Slots 688, 629 and 59, in that order.
		return new String[] { getText13(), getText14(), getText15() };
	}

	public String getText13() {
		return encodedStrings[ 688 ];
	}


	public LayoutItem[] getItems2() {
		// Thirteen items. The slot-67 NamedLayoutItem with (0, 3, 0, true) occurs five times, and
		// four of those come right before a SpacedLayoutItem with 16 (slots 450, 453, 455 and
		// 454). The fourth one is followed instead by a run of three items: a StyledItem from 452
		// carrying slot 449 with 0, a seven-argument NamedLayoutItem from slot 14 with 15, 5 and
		// -5, and a StyledItem from 448 carrying slot 264 with 10. Output order is the order of
		// this literal.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 451 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,3,0,true  ),
						new SpacedLayoutItem( encodedStrings[ 450 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,3,0,true  ),
						new SpacedLayoutItem( encodedStrings[ 453 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,3,0,true  ),
						new SpacedLayoutItem( encodedStrings[ 455 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,3,0,true  ),
						new StyledItem( encodedStrings[ 452 ], 0, encodedStrings[ 449 ] , true  ),
						new NamedLayoutItem( encodedStrings[ 14 ],15  ,5,-5,false ,true,false ),
						new StyledItem( encodedStrings[ 448 ], 10, encodedStrings[ 264 ] , true  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,3,0,true  ),
						new SpacedLayoutItem( encodedStrings[ 454 ],16  ) };
		return items;
	}

	public String getText14() {
		return encodedStrings[ 629 ];
	}

	public LayoutItem[] getItems3() {
		// Ten items; the three-argument slot-67 NamedLayoutItem opens the array and occurs three
		// times. There are two runs shaped as StyledItem(text, 0, slot 264, true), then a
		// seven-argument NamedLayoutItem, then StyledItem(text, 10, …, true). The first run closes
		// with the int 16 and the second with slot 449, so the two runs call different StyledItem
		// constructors.
		LayoutItem[] items = { new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 686 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new StyledItem( encodedStrings[ 488 ], 0, encodedStrings[ 264 ] , true  ),
						new NamedLayoutItem( encodedStrings[ 14 ],0  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 687 ], 10, 16 , true  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new StyledItem( encodedStrings[ 647 ], 0, encodedStrings[ 264 ] , true  ),
						new NamedLayoutItem( encodedStrings[ 654 ],0  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 685 ], 10, encodedStrings[ 449 ] , true  ) };
		return items;
	}

	public String getText15() {
		return encodedStrings[ 59 ];
	}

	public LayoutItem[] getItems4() {
		// A single StyledItem from slot 709.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 709 ]  ) };
		return items;
	}



	public String getText16() {
		return encodedStrings[ 525 ];
	}

	public String[] getTexts5() {
		// Two children, at slots 408 and 470.
		return new String[] { getText17(), getText18() };
	}

	public String getText17() {
		return encodedStrings[ 408 ];
	}

	public LayoutItem[] getItems5() {
		// Matches getItems6 position by position except index 0 (339 here, 181 there) and index 4
		// (338 here, 182 there), so a change to one shared slot, such as 7 or 19, shows up in both
		// arrays.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 339 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 180 ]  ),
						new TextItem( encodedStrings[ 338 ]  ),
						new TextItem( encodedStrings[ 179 ]  ),
						new TextItem( encodedStrings[ 183 ]  ) };
		return items;
	}

	public String getText18() {
		return encodedStrings[ 470 ];
	}

	public LayoutItem[] getItems6() {
		// The counterpart of getItems5; only indexes 0 and 4 differ.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 181 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 180 ]  ),
						new TextItem( encodedStrings[ 182 ]  ),
						new TextItem( encodedStrings[ 179 ]  ),
						new TextItem( encodedStrings[ 183 ]  ) };
		return items;
	}

	public String getText19() {
		return encodedStrings[ 616 ];
	}

	public String[] getTexts6() {
		// Four children, from slots 386, 615, 195 and 395.
		return new String[] { getText20(), getText21(), getText22(), getText23() };
	}

	public String getText20() {
		return encodedStrings[ 386 ];
	}

	public LayoutItem[] getItems7() {
		// A single StyledItem from slot 645.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 645 ]  ) };
		return items;
	}



	public String getText21() {
		return encodedStrings[ 615 ];
	}

	public LayoutItem[] getItems8() {
		// Six items. They differ from getItems9 only at index 3 (slot 18 here, 189 there).
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 17 ]  ),
						new TextItem( encodedStrings[ 18 ]  ),
						new TextItem( encodedStrings[ 20 ]  ),
						new TextItem( encodedStrings[ 16 ]  ) };
		return items;
	}

	public String getText22() {
		return encodedStrings[ 195 ];
	}

	public LayoutItem[] getItems9() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 17 ]  ),
						new TextItem( encodedStrings[ 189 ]  ),
						new TextItem( encodedStrings[ 20 ]  ),
						new TextItem( encodedStrings[ 16 ]  ) };
		return items;
	}

	public String getText23() {
		return encodedStrings[ 395 ];
	}

	public LayoutItem[] getItems10() {
		// Two StyledItems, from slots 340 and 341.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 340 ]  ),
						new StyledItem( encodedStrings[ 341 ]  ) };
		return items;
	}



	public String[] getTexts7() {
		// Five headings (slots 758, 528, 813, 599 and 625). Their own lists are getTexts8,
		// getTexts9, getTexts10, getTexts11 and getTexts12, in the same order.
		return new String[] { getText25(), getText36(), getText44(), getText49(), getText53() };
	}

	public String getText24() {
		// Slot 188, index 2 of getTexts1 and the heading of the group listed by getTexts7.
		return encodedStrings[ 188 ];
	}

	public String getText25() {
		return encodedStrings[ 758 ];
	}

	public String[] getTexts8() {
		// The longest child list here, with ten entries: slots 405, 314, 479, 34, 689, 861, 443,
		// 757, 404 and 334.
		return new String[] { getText26(), getText27(), getText28(), getText29(), getText30(), getText31(), getText32(), getText33(), getText34(), getText35() };
	}

	public LayoutItem[] getItems11() {
		// Ends with a three-item run that recurs in getItems14, 19, 20, 23, 33 and 36:
		// StyledItem(text, 0, "", true), then NamedLayoutItem(slot 139, 5, 5, 0, false, true,
		// false), then StyledItem(slot 13). getItems18 repeats this run with slot 489 in the
		// middle item.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 811 ]  ),
						new TextItem( encodedStrings[ 810 ]  ),
						new StyledItem( encodedStrings[ 143 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}



	public String getText26() {
		// Slot 405. getItems17 also embeds this value in its TextLayoutItem, so moving the slot
		// changes that item too.
		return encodedStrings[ 405 ];
	}

	public LayoutItem[] getItems12() {
		// A variant of the recurring run: a StyledItem from 258 with (0, 25, true) is inserted
		// before the NamedLayoutItem, and the NamedLayoutItem's second argument is 25 instead of
		// 5. getItems25 and getItems35 follow the same shape.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new StyledItem( encodedStrings[ 257 ], 0, "" , true  ),
						new StyledItem( encodedStrings[ 258 ], 0, 25 , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],25  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}

	public String getText27() {
		return encodedStrings[ 314 ];
	}

	public LayoutItem[] getItems13() {
		// Opens with the slot-7 StyledItem that starts many arrays here, then three TextItems
		// (152, 323, 324).
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 152 ]  ),
						new TextItem( encodedStrings[ 323 ]  ),
						new TextItem( encodedStrings[ 324 ]  ) };
		return items;
	}

	public String getText28() {
		return encodedStrings[ 479 ];
	}

	public LayoutItem[] getItems14() {
		// Opens with the recurring three-item run and then adds a StyledItem (678) and four
		// TextItems, including slot 43.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 681 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ),
						new StyledItem( encodedStrings[ 678 ]  ),
						new TextItem( encodedStrings[ 682 ]  ),
						new TextItem( encodedStrings[ 43 ]  ),
						new TextItem( encodedStrings[ 680 ]  ),
						new TextItem( encodedStrings[ 679 ]  ) };
		return items;
	}

	public String getText29() {
		return encodedStrings[ 34 ];
	}

	public LayoutItem[] getItems15() {
		// A StyledItem from slot 512, which getItems25 also opens with, then two pairs of a
		// three-argument slot-67 NamedLayoutItem and a SpacedLayoutItem with 16.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 512 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 643 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 644 ],16  ) };
		return items;
	}

	public String getText30() {
		return encodedStrings[ 689 ];
	}

	public LayoutItem[] getItems16() {
		// Two StyledItems, from slots 897 and 898.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 897 ]  ),
						new StyledItem( encodedStrings[ 898 ]  ) };
		return items;
	}

	public String getText31() {
		return encodedStrings[ 861 ];
	}

	public LayoutItem[] getItems17() {
		// The final TextLayoutItem takes slot 95, the number 1406 and the current value of
		// getText26 (slot 405), read at call time. The lead-in of StyledItem 93 and a
		// three-argument slot-67 NamedLayoutItem is the same one getItems32, 33, 37 and 40 put
		// before their TextLayoutItem.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 94 ]  ),
						new StyledItem( encodedStrings[ 93 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new TextLayoutItem( encodedStrings[ 95 ],1406  , getText26() ) };
		return items;
	}

	public String getText32() {
		return encodedStrings[ 443 ];
	}

	public LayoutItem[] getItems18() {
		// The recurring run with slot 489 in place of 139 as the NamedLayoutItem text.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 488 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 489 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}

	public String getText33() {
		return encodedStrings[ 757 ];
	}

	public LayoutItem[] getItems19() {
		// Seven items, with the recurring run in the middle rather than at an end.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 144 ]  ),
						new StyledItem( encodedStrings[ 142 ]  ),
						new TextItem( encodedStrings[ 140 ]  ),
						new StyledItem( encodedStrings[ 143 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ),
						new StyledItem( encodedStrings[ 141 ]  ) };
		return items;
	}

	public String getText34() {
		return encodedStrings[ 404 ];
	}

	public LayoutItem[] getItems20() {
		// The two TextItems (568, 569) come before the recurring run, which closes the array.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 572 ]  ),
						new StyledItem( encodedStrings[ 570 ]  ),
						new TextItem( encodedStrings[ 568 ]  ),
						new TextItem( encodedStrings[ 569 ]  ),
						new StyledItem( encodedStrings[ 571 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}

	public String getText35() {
		return encodedStrings[ 334 ];
	}



	public String getText36() {
		return encodedStrings[ 528 ];
	}

	public String[] getTexts9() {
		// Seven children: slots 774, 284, 761, 132, 691, 203 and 297.
		return new String[] { getText37(), getText38(), getText39(), getText40(), getText41(), getText42(), getText43() };
	}

	public LayoutItem[] getItems21() {
		// Slots 7, 19 and 43 open this array in the same order as in getItems22 after its first
		// StyledItem.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 43 ]  ),
						new TextItem( encodedStrings[ 372 ]  ),
						new TextItem( encodedStrings[ 369 ]  ),
						new TextItem( encodedStrings[ 370 ]  ),
						new TextItem( encodedStrings[ 371 ]  ) };
		return items;
	}

	public String getText37() {
		return encodedStrings[ 774 ];
	}

	public LayoutItem[] getItems22() {
		// Nine items; a StyledItem from slot 565 comes before the shared 7, 19, 43 opening.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 565 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 43 ]  ),
						new TextItem( encodedStrings[ 566 ]  ),
						new TextItem( encodedStrings[ 563 ]  ),
						new TextItem( encodedStrings[ 564 ]  ),
						new TextItem( encodedStrings[ 567 ]  ),
						new TextItem( encodedStrings[ 562 ]  ) };
		return items;
	}

	public String getText38() {
		return encodedStrings[ 284 ];
	}

	public LayoutItem[] getItems23() {
		// Fifteen items. It contains the recurring run, then two pairs of a two-argument
		// NamedLayoutItem(67, 13) with a SpacedLayoutItem using 34, which is the pairing
		// getItems62 also uses. After that come two pairs using the three-argument form with 16.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 668 ]  ),
						new StyledItem( encodedStrings[ 671 ]  ),
						new StyledItem( encodedStrings[ 261 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ),
						new TextItem( encodedStrings[ 669 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],13  ),
						new SpacedLayoutItem( encodedStrings[ 673 ],34  ),
						new NamedLayoutItem( encodedStrings[ 67 ],13  ),
						new SpacedLayoutItem( encodedStrings[ 667 ],34  ),
						new StyledItem( encodedStrings[ 672 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 666 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 670 ],16  ) };
		return items;
	}

	public String getText39() {
		return encodedStrings[ 761 ];
	}

	public LayoutItem[] getItems24() {
		// Only two slot-67/16 pairs, which is the same shape as the tails of getItems15 and
		// getItems23.
		LayoutItem[] items = { new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 318 ],16  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new SpacedLayoutItem( encodedStrings[ 317 ],16  ) };
		return items;
	}

	public String getText40() {
		return encodedStrings[ 132 ];
	}

	public LayoutItem[] getItems25() {
		// Follows the 25 variant, but its closing slot-13 StyledItem uses the four-argument form
		// with 10, and a TextItem (510) follows it.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 512 ]  ),
						new TextItem( encodedStrings[ 511 ]  ),
						new StyledItem( encodedStrings[ 513 ], 0, "" , true  ),
						new StyledItem( encodedStrings[ 258 ], 0, 25 , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],25  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ], 10, "" , true  ),
						new TextItem( encodedStrings[ 510 ]  ) };
		return items;
	}

	public String getText41() {
		return encodedStrings[ 691 ];
	}

	public LayoutItem[] getItems26() {
		// Slots 3, 1 and 2, in that order.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 3 ]  ),
						new TextItem( encodedStrings[ 1 ]  ),
						new TextItem( encodedStrings[ 2 ]  ) };
		return items;
	}

	public String getText42() {
		return encodedStrings[ 203 ];
	}

	public LayoutItem[] getItems27() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 391 ]  ),
						new TextItem( encodedStrings[ 43 ]  ),
						new TextItem( encodedStrings[ 389 ]  ),
						new TextItem( encodedStrings[ 390 ]  ) };
		return items;
	}

	public String getText43() {
		return encodedStrings[ 297 ];
	}



	public String getText44() {
		return encodedStrings[ 813 ];
	}

	public String[] getTexts10() {
		// Four children: slots 482, 196, 665 and 437.
		return new String[] { getText45(), getText46(), getText47(), getText48() };
	}

	public LayoutItem[] getItems28() {
		// A single StyledItem from slot 806.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 806 ]  ) };
		return items;
	}



	public String getText45() {
		return encodedStrings[ 482 ];
	}

	public LayoutItem[] getItems29() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 423 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 421 ]  ),
						new TextItem( encodedStrings[ 422 ]  ),
						new TextItem( encodedStrings[ 425 ]  ),
						new TextItem( encodedStrings[ 424 ]  ) };
		return items;
	}

	public String getText46() {
		return encodedStrings[ 196 ];
	}

	public LayoutItem[] getItems30() {
		// Shares the opening 7, 19, 215 with getItems31 and adds a StyledItem (427) at index 0.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 427 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 215 ]  ),
						new TextItem( encodedStrings[ 426 ]  ),
						new TextItem( encodedStrings[ 428 ]  ) };
		return items;
	}

	public String getText47() {
		return encodedStrings[ 665 ];
	}

	public LayoutItem[] getItems31() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 215 ]  ),
						new TextItem( encodedStrings[ 214 ]  ) };
		return items;
	}

	public String getText48() {
		return encodedStrings[ 437 ];
	}



	public String getText49() {
		return encodedStrings[ 599 ];
	}

	public String[] getTexts11() {
		// Three children: slots 509, 732 and 792.
		return new String[] { getText50(), getText51(), getText52() };
	}

	public LayoutItem[] getItems32() {
		// Calls getText50, which is declared further down; Java resolves the method call
		// regardless of declaration order. Its TextLayoutItem uses slot 96 with 561.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 97 ]  ),
						new StyledItem( encodedStrings[ 98 ]  ),
						new StyledItem( encodedStrings[ 93 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new TextLayoutItem( encodedStrings[ 96 ],561  , getText50() ) };
		return items;
	}

	public String getText50() {
		// Slot 509. getItems32 and getItems33 both embed this value, so moving it changes three
		// results at once.
		return encodedStrings[ 509 ];
	}

	public LayoutItem[] getItems33() {
		// Nine items: the recurring run, then the 93 / slot-67 lead-in, then a TextLayoutItem from
		// slot 696 with 362 that also embeds getText50.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 327 ]  ),
						new TextItem( encodedStrings[ 698 ]  ),
						new TextItem( encodedStrings[ 697 ]  ),
						new StyledItem( encodedStrings[ 571 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ),
						new StyledItem( encodedStrings[ 93 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new TextLayoutItem( encodedStrings[ 696 ],362  , getText50() ) };
		return items;
	}

	public String getText51() {
		return encodedStrings[ 732 ];
	}

	public LayoutItem[] getItems34() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 43 ]  ),
						new TextItem( encodedStrings[ 771 ]  ),
						new TextItem( encodedStrings[ 772 ]  ) };
		return items;
	}

	public String getText52() {
		return encodedStrings[ 792 ];
	}



	public String getText53() {
		return encodedStrings[ 625 ];
	}

	public String[] getTexts12() {
		// Five children: slots 882, 508, 743, 805 and 577.
		return new String[] { getText54(), getText55(), getText56(), getText57(), getText58() };
	}

	public LayoutItem[] getItems35() {
		// The 25 variant of the recurring run, preceded by slots 775, 7, 416 and 692.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 775 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 416 ]  ),
						new TextItem( encodedStrings[ 692 ]  ),
						new StyledItem( encodedStrings[ 777 ], 0, "" , true  ),
						new StyledItem( encodedStrings[ 776 ], 0, 25 , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],25  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}

	public String getText54() {
		// Slot 882. getItems37 embeds this value in its TextLayoutItem (slot 829 with 922).
		return encodedStrings[ 882 ];
	}

	public LayoutItem[] getItems36() {
		// The recurring run with 5 comes last, after the TextItems 694 and 693.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 416 ]  ),
						new TextItem( encodedStrings[ 692 ]  ),
						new TextItem( encodedStrings[ 694 ]  ),
						new TextItem( encodedStrings[ 693 ]  ),
						new StyledItem( encodedStrings[ 695 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 139 ],5  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}

	public String getText55() {
		return encodedStrings[ 508 ];
	}

	public LayoutItem[] getItems37() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 830 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 416 ]  ),
						new TextItem( encodedStrings[ 833 ]  ),
						new TextItem( encodedStrings[ 831 ]  ),
						new TextItem( encodedStrings[ 832 ]  ),
						new TextItem( encodedStrings[ 834 ]  ),
						new StyledItem( encodedStrings[ 93 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new TextLayoutItem( encodedStrings[ 829 ],922  , getText54() ) };
		return items;
	}

	public String getText56() {
		return encodedStrings[ 743 ];
	}

	public LayoutItem[] getItems38() {
		// Opens with StyledItems 57 and 55 instead of slot 7; getItems43 also uses 55 at index 1.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 57 ]  ),
						new StyledItem( encodedStrings[ 55 ]  ),
						new TextItem( encodedStrings[ 53 ]  ),
						new TextItem( encodedStrings[ 58 ]  ),
						new TextItem( encodedStrings[ 56 ]  ),
						new TextItem( encodedStrings[ 54 ]  ) };
		return items;
	}

	public String getText57() {
		return encodedStrings[ 805 ];
	}

	public LayoutItem[] getItems39() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 411 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 416 ]  ),
						new TextItem( encodedStrings[ 413 ]  ),
						new TextItem( encodedStrings[ 415 ]  ),
						new TextItem( encodedStrings[ 412 ]  ),
						new TextItem( encodedStrings[ 414 ]  ) };
		return items;
	}

	public String getText58() {
		return encodedStrings[ 577 ];
	}



	public String getText59() {
		// Slot 532, index 3 of getTexts1; it heads getTexts13.
		return encodedStrings[ 532 ];
	}

	public String[] getTexts13() {
		// Three headings, at slots 708, 641 and 442. Their lists are getTexts14, getTexts15 and
		// getTexts16.
		return new String[] { getText60(), getText67(), getText71() };
	}

	public String getText60() {
		return encodedStrings[ 708 ];
	}

	public String[] getTexts14() {
		// Six children: slots 342, 710, 213, 228, 51 and 374.
		return new String[] { getText61(), getText62(), getText63(), getText64(), getText65(), getText66() };
	}

	public LayoutItem[] getItems40() {
		// Ten items ending with the TextLayoutItem from slot 239 with 1308, which embeds getText61
		// (slot 342).
		LayoutItem[] items = { new StyledItem( encodedStrings[ 750 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 747 ]  ),
						new TextItem( encodedStrings[ 751 ]  ),
						new TextItem( encodedStrings[ 749 ]  ),
						new TextItem( encodedStrings[ 748 ]  ),
						new StyledItem( encodedStrings[ 93 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],0  ,true  ),
						new TextLayoutItem( encodedStrings[ 239 ],1308  , getText61() ) };
		return items;
	}

	public String getText61() {
		// Slot 342, which getItems40 reads when it builds its last item.
		return encodedStrings[ 342 ];
	}

	public LayoutItem[] getItems41() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 22 ]  ),
						new TextItem( encodedStrings[ 113 ]  ),
						new TextItem( encodedStrings[ 487 ]  ),
						new TextItem( encodedStrings[ 486 ]  ),
						new TextItem( encodedStrings[ 485 ]  ) };
		return items;
	}

	public String getText62() {
		return encodedStrings[ 710 ];
	}

	public LayoutItem[] getItems42() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 206 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 204 ]  ),
						new TextItem( encodedStrings[ 205 ]  ),
						new TextItem( encodedStrings[ 207 ]  ) };
		return items;
	}

	public String getText63() {
		return encodedStrings[ 213 ];
	}

	public LayoutItem[] getItems43() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 175 ]  ),
						new StyledItem( encodedStrings[ 55 ]  ),
						new TextItem( encodedStrings[ 174 ]  ),
						new TextItem( encodedStrings[ 177 ]  ),
						new TextItem( encodedStrings[ 178 ]  ),
						new TextItem( encodedStrings[ 176 ]  ) };
		return items;
	}

	public String getText64() {
		return encodedStrings[ 228 ];
	}

	public LayoutItem[] getItems44() {
		// Ends with TextItem 346, the same closing slot as getItems46.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 816 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 815 ]  ),
						new TextItem( encodedStrings[ 814 ]  ),
						new TextItem( encodedStrings[ 346 ]  ) };
		return items;
	}

	public String getText65() {
		return encodedStrings[ 51 ];
	}

	public LayoutItem[] getItems45() {
		// Starts with StyledItem 42 rather than slot 7 and is the only array here that closes with
		// a StyledItem from slot 44.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 42 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 43 ]  ),
						new TextItem( encodedStrings[ 45 ]  ),
						new TextItem( encodedStrings[ 46 ]  ),
						new StyledItem( encodedStrings[ 44 ]  ) };
		return items;
	}

	public String getText66() {
		return encodedStrings[ 374 ];
	}



	public String getText67() {
		return encodedStrings[ 641 ];
	}

	public String[] getTexts15() {
		// Three children: slots 646, 598 and 251.
		return new String[] { getText68(), getText69(), getText70() };
	}

	public LayoutItem[] getItems46() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 345 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 344 ]  ),
						new TextItem( encodedStrings[ 343 ]  ),
						new TextItem( encodedStrings[ 346 ]  ) };
		return items;
	}

	public String getText68() {
		return encodedStrings[ 646 ];
	}

	public LayoutItem[] getItems47() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 268 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 269 ]  ),
						new TextItem( encodedStrings[ 267 ]  ) };
		return items;
	}

	public String getText69() {
		return encodedStrings[ 598 ];
	}

	public LayoutItem[] getItems48() {
		// Slot 828 appears twice, at indexes 1 and 4. Each occurrence is a separate TextItem
		// object, so the array holds two equal-text items.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 824 ]  ),
						new TextItem( encodedStrings[ 828 ]  ),
						new TextItem( encodedStrings[ 823 ]  ),
						new StyledItem( encodedStrings[ 826 ]  ),
						new TextItem( encodedStrings[ 828 ]  ),
						new TextItem( encodedStrings[ 827 ]  ),
						new TextItem( encodedStrings[ 825 ]  ),
						new TextItem( encodedStrings[ 822 ]  ) };
		return items;
	}

	public String getText70() {
		return encodedStrings[ 251 ];
	}



	public String getText71() {
		return encodedStrings[ 442 ];
	}

	public String[] getTexts16() {
		// Three children: slots 173, 271 and 236.
		return new String[] { getText72(), getText73(), getText74() };
	}

	public LayoutItem[] getItems49() {
		// Shares the opening 7, 37, 38, 40 with getItems51; getItems50 puts 899 at index 2 instead
		// of 38.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 38 ]  ),
						new TextItem( encodedStrings[ 40 ]  ),
						new TextItem( encodedStrings[ 39 ]  ),
						new TextItem( encodedStrings[ 36 ]  ),
						new TextItem( encodedStrings[ 35 ]  ) };
		return items;
	}

	public String getText72() {
		return encodedStrings[ 173 ];
	}

	public LayoutItem[] getItems50() {
		// Nine items; index 3 is still slot 40, like its siblings.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 899 ]  ),
						new TextItem( encodedStrings[ 40 ]  ),
						new TextItem( encodedStrings[ 903 ]  ),
						new TextItem( encodedStrings[ 900 ]  ),
						new TextItem( encodedStrings[ 473 ]  ),
						new TextItem( encodedStrings[ 902 ]  ),
						new TextItem( encodedStrings[ 901 ]  ) };
		return items;
	}

	public String getText73() {
		return encodedStrings[ 271 ];
	}

	public LayoutItem[] getItems51() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 37 ]  ),
						new TextItem( encodedStrings[ 38 ]  ),
						new TextItem( encodedStrings[ 40 ]  ),
						new TextItem( encodedStrings[ 252 ]  ),
						new TextItem( encodedStrings[ 117 ]  ),
						new TextItem( encodedStrings[ 121 ]  ) };
		return items;
	}

	public String getText74() {
		return encodedStrings[ 236 ];
	}



	public String[] getTexts17() {
		// Seven entries: slots 614, 376 and 147, then three nulls from getFooter, getNote and
		// getTag, then slot 254 through getZone. Of the last four positions, only index 6 reads
		// the table.
		return new String[] { getText76(), getText83(), getText86(), getFooter(), getNote(), getTag(), getZone() };
	}

	public String getText75() {
		// Slot 891, the last table-backed entry (index 4) of getTexts1.
		return encodedStrings[ 891 ];
	}

	public String[] getTexts18() {
		// Reads slot 254 directly rather than calling getZone. The two agree because they use the
		// same slot.
		return new String[] { encodedStrings[ 254 ] };
	}

	public String getText76() {
		return encodedStrings[ 614 ];
	}

	public String[] getTexts19() {
		// Six children: slots 384, 259, 741, 481, 490 and 336.
		return new String[] { getText77(), getText78(), getText79(), getText80(), getText81(), getText82() };
	}

	public LayoutItem[] getItems52() {
		// A single StyledItem from slot 621.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 621 ]  ) };
		return items;
	}



	public String getText77() {
		return encodedStrings[ 384 ];
	}

	public LayoutItem[] getItems53() {
		// A variant of the recurring run: the NamedLayoutItem uses slot 14 with 4 in place of slot
		// 139 with 5.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 327 ]  ),
						new TextItem( encodedStrings[ 326 ]  ),
						new StyledItem( encodedStrings[ 143 ], 0, "" , true  ),
						new NamedLayoutItem( encodedStrings[ 14 ],4  ,5,0,false ,true,false ),
						new StyledItem( encodedStrings[ 13 ]  ) };
		return items;
	}

	public String getText78() {
		return encodedStrings[ 259 ];
	}

	public LayoutItem[] getItems54() {
		// getItems54 to getItems57 all share the opening 7, 19, 243 (getItems56 after its
		// StyledItem 803); only their tails differ.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 243 ]  ),
						new TextItem( encodedStrings[ 439 ]  ) };
		return items;
	}

	public String getText79() {
		return encodedStrings[ 741 ];
	}

	public LayoutItem[] getItems55() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 243 ]  ),
						new TextItem( encodedStrings[ 398 ]  ),
						new TextItem( encodedStrings[ 399 ]  ),
						new TextItem( encodedStrings[ 397 ]  ),
						new TextItem( encodedStrings[ 396 ]  ) };
		return items;
	}

	public String getText80() {
		return encodedStrings[ 481 ];
	}

	public LayoutItem[] getItems56() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 803 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 243 ]  ),
						new TextItem( encodedStrings[ 804 ]  ),
						new TextItem( encodedStrings[ 802 ]  ) };
		return items;
	}

	public String getText81() {
		return encodedStrings[ 490 ];
	}

	public LayoutItem[] getItems57() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 243 ]  ),
						new TextItem( encodedStrings[ 242 ]  ) };
		return items;
	}

	public String getText82() {
		return encodedStrings[ 336 ];
	}



	public String getText83() {
		return encodedStrings[ 376 ];
	}

	public String[] getTexts20() {
		// Two children, at slots 896 and 905; 905 is the last slot the table holds.
		return new String[] { getText84(), getText85() };
	}

	public LayoutItem[] getItems58() {
		// Shares the opening 7, 19, 30 with getItems59, which adds four more TextItems.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 30 ]  ),
						new TextItem( encodedStrings[ 406 ]  ) };
		return items;
	}

	public String getText84() {
		return encodedStrings[ 896 ];
	}

	public LayoutItem[] getItems59() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 30 ]  ),
						new TextItem( encodedStrings[ 676 ]  ),
						new TextItem( encodedStrings[ 675 ]  ),
						new TextItem( encodedStrings[ 674 ]  ),
						new TextItem( encodedStrings[ 677 ]  ) };
		return items;
	}

	public String getText85() {
		return encodedStrings[ 905 ];
	}



	public String getText86() {
		return encodedStrings[ 147 ];
	}

	public String[] getTexts21() {
		// Three entries: slots 714 and 373, then getHeader, which returns null.
		return new String[] { getText87(), getText88(), getHeader() };
	}

	public LayoutItem[] getItems60() {
		// A single StyledItem from slot 209.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 209 ]  ) };
		return items;
	}



	public String getText87() {
		return encodedStrings[ 714 ];
	}

	public LayoutItem[] getItems61() {
		LayoutItem[] items = { new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 64 ]  ),
						new TextItem( encodedStrings[ 478 ]  ) };
		return items;
	}

	public String getText88() {
		return encodedStrings[ 373 ];
	}

	public LayoutItem[] getItems62() {
		// Eleven items with the same two NamedLayoutItem(67, 13)/SpacedLayoutItem(…, 34) pairs as
		// getItems23, placed between TextItems.
		LayoutItem[] items = { new StyledItem( encodedStrings[ 543 ]  ),
						new StyledItem( encodedStrings[ 7 ]  ),
						new TextItem( encodedStrings[ 19 ]  ),
						new TextItem( encodedStrings[ 64 ]  ),
						new TextItem( encodedStrings[ 544 ]  ),
						new TextItem( encodedStrings[ 545 ]  ),
						new NamedLayoutItem( encodedStrings[ 67 ],13  ),
						new SpacedLayoutItem( encodedStrings[ 546 ],34  ),
						new NamedLayoutItem( encodedStrings[ 67 ],13  ),
						new SpacedLayoutItem( encodedStrings[ 548 ],34  ),
						new TextItem( encodedStrings[ 547 ]  ) };
		return items;
	}

	/** Left soft-key text of the pop-up menu: the same interface text as ParamSpec.getTitle. */
	public String getTitle() {
		// Delegates instead of reading slot 888 itself, so a change to getText1 carries over.
		return getText1();
	}

	/** Right soft-key text of the pop-up menu: the same interface text as ParamSpec.getRightText. */
	public String getRightText() {
		// Delegates to getText2, slot 855.
		return getText2();
	}

	/**
	 * Names of top-level topics whose slot this class does not hold: it has neither the name nor
	 * the subtree of these topics (ParamSpec holds them). Each returns null, as a missing table
	 * entry does.
	 */
	public String getSection() {
		// A literal null, independent of the table. It fills index 5 of getTexts1, and the nine
		// getters below fill indexes 6 to 14 in order.
		return null;
	}

	public String getSignature() {
		return null;
	}

	public String getStatus() {
		return null;
	}

	public String getCategory() {
		return null;
	}

	public String getFlag() {
		return null;
	}

	public String getLevel() {
		return null;
	}

	public String getPriority() {
		return null;
	}

	public String getScope() {
		return null;
	}

	public String getRegion() {
		return null;
	}

	public String getOwner() {
		return null;
	}

	/** Names of the children of getText75's group that this class does not hold either. */
	public String getFooter() {
		// Index 3 of getTexts17; getNote and getTag fill indexes 4 and 5.
		return null;
	}

	public String getNote() {
		return null;
	}

	public String getTag() {
		return null;
	}

	/**
	 * The one child name this class does hold: getTexts18, the list that holds only this topic,
	 * reads it from slot 254.
	 */
	public String getZone() {
		// Because getTexts18 reads the same slot, getTexts17()[6] equals getTexts18()[0] for any
		// table content.
		return encodedStrings[254];
	}

	/** Last entry of getTexts21: a name this class does not hold. */
	public String getHeader() {
		// Index 2 of getTexts21, so that list always ends in null.
		return null;
	}
}
