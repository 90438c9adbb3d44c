/**
 * Every accessor here reads a fixed slot of strings, and each getLabelN in this class returns
 * strings[N] (the names SelectionMenuItem calls, at the end, excepted). The highest slot read is
 * 915, so strings needs at least 916 entries, or the call that reaches past its end throws
 * ArrayIndexOutOfBoundsException. A null entry is returned as is.
 * Each list or column method builds a new array and new items on every call, so a caller that
 * edits a returned array does not affect later calls.
 */
public class ParamSpec implements LookupSource {

  /**
   * The text table: 916 entries, slots 0 to 915. Its content is hidden text that is not in the
   * source, so the table is declared with its size only and every entry is null.
   */
  private static final String[] strings = new String[916];

  /**
   * Within this class, getTitle is the only caller, so editing the slot this reads also changes
   * what getTitle returns.
   */
  public String getLabel362() {
    return strings[362];
  }

  /**
   * getRightText delegates here and is its only caller in the class, so the two always return the
   * same value.
   */
  public String getLabel858() {
    return strings[858];
  }

  /**
   * Slots 421, 740, 639, 750, 296 and 680, read by this accessor and the five after it, appear in
   * no list or item builder in the class. These accessors are the only members that expose them.
   */
  public String getLabel421() {
    return strings[421];
  }

  public String getLabel740() {
    return strings[740];
  }

  public String getLabel639() {
    return strings[639];
  }

  public String getLabel750() {
    return strings[750];
  }

  public String getLabel296() {
    return strings[296];
  }

  public String getLabel680() {
    return strings[680];
  }

  /**
   * Builds a 15-entry array in fixed order by calling accessors instead of indexing strings, so
   * each entry follows any change to the accessor it names. Entry 4 (getLabel405) is what
   * getLabel75 returns, and entry 13 (getQuattuordecquadrigenaryName) is what getName91 returns.
   * Slot 469, reached at entry 10 through getTertiaryName, is also entry 2 of getQuintupleNames
   * through getCentenaryNameX.
   */
  public String[] getNameList1() {
    return new String[] {
      getLabel175(),
      getLabel460(),
      getLabel617(),
      getLabel738(),
      getLabel405(),
      getSectionName(),
      getSignatureName(),
      getStatusName(),
      getCategoryName(),
      getFlagName(),
      getTertiaryName(),
      getOctodenaryName(),
      getOctovigenaryName(),
      getQuattuordecquadrigenaryName(),
      getCentenaryNameL()
    };
  }

  /**
   * Reads strings[175] directly rather than through getLabel175. Its one entry matches entry 0 of
   * getNameList1 only while getLabel175 keeps indexing slot 175, and a change to that accessor
   * does not reach this list.
   */
  public String[] getNameList2() {
    return new String[] {
      strings[175]
    };
  }

  /**
   * Entry 0 of getNameList1. getLabel175Alt and getNameList2 read the same slot on their own, so
   * they stay equal to this only while all three index 175.
   */
  public String getLabel175() {
    return strings[175];
  }

  /**
   * Three items in array order: a SpacedLayoutItem over slot 854 with 0 as its number, then
   * StyledItem texts from slots 853 and 855. The slots run 854, 853, 855, so callers get them in
   * that order and not in slot order.
   */
  public LayoutItem[] getColumnSet1() {
    return new LayoutItem[] {
      new SpacedLayoutItem(strings[854], 0),
      new StyledItem(strings[853]),
      new StyledItem(strings[855])
    };
  }

  /**
   * Returns the same slot as getLabel175 and as the single entry of getNameList2. The three differ
   * only if one of them is changed to read another index.
   */
  public String getLabel175Alt() {
    return strings[175];
  }

  /**
   * Gathers getLabel406, getLabel174 and getLabel305, in that order. Entry 0 has its own
   * three-entry list, getLabel406Items, built the same way through accessors.
   */
  public String[] getLabel460Items() {
    return new String[] {
      getLabel406(),
      getLabel174(),
      getLabel305()
    };
  }

  /**
   * Entry 1 of getNameList1.
   */
  public String getLabel460() {
    return strings[460];
  }

  /**
   * Entry 0 of getLabel460Items.
   */
  public String getLabel406() {
    return strings[406];
  }

  /**
   * Gathers getLabel899, getLabel599 and getLabel346 through their accessors, so a change to any
   * of them shows up here at the next call.
   */
  public String[] getLabel406Items() {
    return new String[] {
      getLabel899(),
      getLabel599(),
      getLabel346()
    };
  }

  /**
   * Entry 0 of getLabel406Items.
   */
  public String getLabel899() {
    return strings[899];
  }

  /**
   * Thirteen items. The pair NamedLayoutItem(strings[32], 0, true) then SpacedLayoutItem(x, 16)
   * appears for slots 24, 30 and 29, and closes the array with slot 22. Before that last pair, a
   * lone slot-32 NamedLayoutItem leads into a run on slots 23, 28 and 25, where 26 and 27 are the
   * String arguments of the two four-argument StyledItem calls. Slot 32 feeds many builders in
   * this class, so editing it touches all of them.
   */
  public LayoutItem[] getColumnSet2() {
    return new LayoutItem[] {
      new StyledItem(strings[31]),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[24], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[30], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[29], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new StyledItem(strings[23], 0, strings[26], true),
      new NamedLayoutItem(strings[28], 15, 5, -5, false, true, false),
      new StyledItem(strings[25], 10, strings[27], true),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[22], 16)
    };
  }

  /**
   * Entry 1 of getLabel406Items.
   */
  public String getLabel599() {
    return strings[599];
  }

  /**
   * Ten items. Unlike getColumnSet2, it opens with NamedLayoutItem(strings[32], 0, true) and has
   * no leading StyledItem. StyledItem(strings[89], 0, strings[27], true) appears twice, each time
   * followed by a seven-argument NamedLayoutItem with 0, 5, 0: first on slot 28, then on slot 92.
   */
  public LayoutItem[] getColumnSet3() {
    return new LayoutItem[] {
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[91], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new StyledItem(strings[89], 0, strings[27], true),
      new NamedLayoutItem(strings[28], 0, 5, 0, false, true, false),
      new StyledItem(strings[93], 10, strings[27], true),
      new NamedLayoutItem(strings[32], 0, true),
      new StyledItem(strings[89], 0, strings[27], true),
      new NamedLayoutItem(strings[92], 0, 5, 0, false, true, false),
      new StyledItem(strings[90], 10, strings[26], true)
    };
  }

  /**
   * Entry 2 of getLabel406Items.
   */
  public String getLabel346() {
    return strings[346];
  }

  /**
   * One StyledItem over slot 431, built with the one-argument constructor.
   */
  public LayoutItem[] getColumnSet4() {
    return new LayoutItem[] {
      new StyledItem(strings[431])
    };
  }

  /**
   * Entry 1 of getLabel460Items.
   */
  public String getLabel174() {
    return strings[174];
  }

  /**
   * Two entries, taken through getLabel822 and getLabel555.
   */
  public String[] getNameList3() {
    return new String[] {
      getLabel822(),
      getLabel555()
    };
  }

  /**
   * Entry 0 of getNameList3.
   */
  public String getLabel822() {
    return strings[822];
  }

  /**
   * Seven items: StyledItem heads on slots 210 and 12, then five TextItem rows. getColumnSet6 is
   * the same except at index 0 (579 in place of 210) and index 4 (580 in place of 208). A change
   * meant for both must be made in both methods.
   */
  public LayoutItem[] getColumnSet5() {
    return new LayoutItem[] {
      new StyledItem(strings[210]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[207]),
      new TextItem(strings[208]),
      new TextItem(strings[209]),
      new TextItem(strings[206])
    };
  }

  /**
   * Entry 1 of getNameList3.
   */
  public String getLabel555() {
    return strings[555];
  }

  /**
   * Shares slots 12, 48, 207, 209 and 206 with getColumnSet5, at the same indexes.
   */
  public LayoutItem[] getColumnSet6() {
    return new LayoutItem[] {
      new StyledItem(strings[579]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[207]),
      new TextItem(strings[580]),
      new TextItem(strings[209]),
      new TextItem(strings[206])
    };
  }

  /**
   * Entry 2 of getLabel460Items.
   */
  public String getLabel305() {
    return strings[305];
  }

  /**
   * Four entries through getLabel697, getLabel741, getLabel279 and getLabel881, kept in that
   * order.
   */
  public String[] getNameList4() {
    return new String[] {
      getLabel697(),
      getLabel741(),
      getLabel279(),
      getLabel881()
    };
  }

  /**
   * Entry 0 of getNameList4.
   */
  public String getLabel697() {
    return strings[697];
  }

  /**
   * One StyledItem over slot 623.
   */
  public LayoutItem[] getColumnSet7() {
    return new LayoutItem[] {
      new StyledItem(strings[623])
    };
  }

  /**
   * Entry 1 of getNameList4.
   */
  public String getLabel741() {
    return strings[741];
  }

  /**
   * Six items on slots 12, 48, 497, 575, 498 and 465. getColumnSet9 differs from it only at index
   * 3, where it uses 499 in place of 575.
   */
  public LayoutItem[] getColumnSet8() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[497]),
      new TextItem(strings[575]),
      new TextItem(strings[498]),
      new TextItem(strings[465])
    };
  }

  /**
   * Entry 2 of getNameList4.
   */
  public String getLabel279() {
    return strings[279];
  }

  public LayoutItem[] getColumnSet9() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[497]),
      new TextItem(strings[499]),
      new TextItem(strings[498]),
      new TextItem(strings[465])
    };
  }

  /**
   * Entry 3 of getNameList4, the last.
   */
  public String getLabel881() {
    return strings[881];
  }

  /**
   * Two StyledItem entries over slots 519 and 520, in that order.
   */
  public LayoutItem[] getColumnSet10() {
    return new LayoutItem[] {
      new StyledItem(strings[519]),
      new StyledItem(strings[520])
    };
  }

  /**
   * Five entries through accessors. Entry 4, getLabel900, is also the value getLabel53 passes on.
   */
  public String[] getNameList5() {
    return new String[] {
      getLabel468(),
      getLabel222(),
      getLabel905(),
      getLabel880(),
      getLabel900()
    };
  }

  /**
   * Entry 2 of getNameList1.
   */
  public String getLabel617() {
    return strings[617];
  }

  /**
   * Entry 0 of getNameList5.
   */
  public String getLabel468() {
    return strings[468];
  }

  /**
   * Ten entries through accessors. Entry 0, getLabel736, is also the third constructor argument of
   * the TextLayoutItem that ends getColumnSet17.
   */
  public String[] getNameList6() {
    return new String[] {
      getLabel736(),
      getLabel332(),
      getLabel443(),
      getLabel532(),
      getLabel640(),
      getLabel196(),
      getLabel265(),
      getLabel139(),
      getLabel326(),
      getLabel482()
    };
  }

  /**
   * Five items. The run StyledItem(x, 0, empty String, true), then NamedLayoutItem(strings[98], 5,
   * 5, 0, false, true, false), then StyledItem(strings[97]) recurs unchanged except for x (306
   * here) in getColumnSet14, 19, 20, 23, 33 and 36.
   */
  public LayoutItem[] getColumnSet11() {
    return new LayoutItem[] {
      new StyledItem(strings[685]),
      new TextItem(strings[684]),
      new StyledItem(strings[306], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  /**
   * Entry 0 of getNameList6. getColumnSet17 calls it each time it builds, so editing this accessor
   * also changes that TextLayoutItem's argument.
   */
  public String getLabel736() {
    return strings[736];
  }

  /**
   * Six items. StyledItem(strings[95], 0, 25, true) uses the overload whose third argument is an
   * int, not the String form used for slot 96 just before it. The slot-98 NamedLayoutItem that
   * follows takes 25 as its second argument where the recurring run uses 5.
   */
  public LayoutItem[] getColumnSet12() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new StyledItem(strings[96], 0, "", true),
      new StyledItem(strings[95], 0, 25, true),
      new NamedLayoutItem(strings[98], 25, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  /**
   * Entry 1 of getNameList6.
   */
  public String getLabel332() {
    return strings[332];
  }

  /**
   * Four items on slots 12, 122, 219 and 218. Index 1 holds slot 122, where many other builders
   * put 48, 36 or 7.
   */
  public LayoutItem[] getColumnSet13() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[122]),
      new TextItem(strings[219]),
      new TextItem(strings[218])
    };
  }

  /**
   * Entry 2 of getNameList6.
   */
  public String getLabel443() {
    return strings[443];
  }

  /**
   * Eight items. The slot-98 run, over slot 716, comes first; StyledItem 717 follows, and four
   * TextItem rows close the array.
   */
  public LayoutItem[] getColumnSet14() {
    return new LayoutItem[] {
      new StyledItem(strings[716], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97]),
      new StyledItem(strings[717]),
      new TextItem(strings[719]),
      new TextItem(strings[102]),
      new TextItem(strings[718]),
      new TextItem(strings[715])
    };
  }

  /**
   * Entry 3 of getNameList6.
   */
  public String getLabel532() {
    return strings[532];
  }

  /**
   * Five items: StyledItem 84, then two spacer pairs (slot-32 NamedLayoutItem with 0, true, and
   * SpacedLayoutItem with 16) for slots 83 and 85.
   */
  public LayoutItem[] getColumnSet15() {
    return new LayoutItem[] {
      new StyledItem(strings[84]),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[83], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[85], 16)
    };
  }

  /**
   * Entry 4 of getNameList6.
   */
  public String getLabel640() {
    return strings[640];
  }

  /**
   * Two StyledItems over slots 461 and 462.
   */
  public LayoutItem[] getColumnSet16() {
    return new LayoutItem[] {
      new StyledItem(strings[461]),
      new StyledItem(strings[462])
    };
  }

  /**
   * Entry 5 of getNameList6.
   */
  public String getLabel196() {
    return strings[196];
  }

  /**
   * Four items ending in a TextLayoutItem over slot 601, built with the number 1406 and
   * getLabel736(). That accessor is called on every build, so the item gets whatever it returns at
   * that moment. itemGroup13 also ends in a TextLayoutItem with 1406.
   */
  public LayoutItem[] getColumnSet17() {
    return new LayoutItem[] {
      new StyledItem(strings[600]),
      new StyledItem(strings[57]),
      new NamedLayoutItem(strings[32], 0, true),
      new TextLayoutItem(strings[601], 1406, getLabel736())
    };
  }

  /**
   * Entry 6 of getNameList6.
   */
  public String getLabel265() {
    return strings[265];
  }

  /**
   * Three items. It matches the slot-98 run of getColumnSet11 in shape, but its NamedLayoutItem is
   * on slot 389, with the same 5, 5, 0 arguments.
   */
  public LayoutItem[] getColumnSet18() {
    return new LayoutItem[] {
      new StyledItem(strings[503], 0, "", true),
      new NamedLayoutItem(strings[389], 5, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  /**
   * Entry 7 of getNameList6.
   */
  public String getLabel139() {
    return strings[139];
  }

  /**
   * Seven items. Indexes 3 to 5 repeat getColumnSet11's run exactly, again over slot 306, so slot
   * 306 feeds both arrays.
   */
  public LayoutItem[] getColumnSet19() {
    return new LayoutItem[] {
      new StyledItem(strings[874]),
      new StyledItem(strings[875]),
      new TextItem(strings[876]),
      new StyledItem(strings[306], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97]),
      new StyledItem(strings[877])
    };
  }

  /**
   * Entry 8 of getNameList6.
   */
  public String getLabel326() {
    return strings[326];
  }

  /**
   * Seven items closing with the slot-98 run over slot 550. getColumnSet33 opens the same run with
   * slot 550.
   */
  public LayoutItem[] getColumnSet20() {
    return new LayoutItem[] {
      new StyledItem(strings[553]),
      new StyledItem(strings[554]),
      new TextItem(strings[551]),
      new TextItem(strings[552]),
      new StyledItem(strings[550], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  /**
   * Entry 9, the last of getNameList6.
   */
  public String getLabel482() {
    return strings[482];
  }

  /**
   * Entry 1 of getNameList5.
   */
  public String getLabel222() {
    return strings[222];
  }

  /**
   * Seven entries, from getLabel495 through getLabel290, all taken through accessors.
   */
  public String[] getNameList7() {
    return new String[] {
      getLabel495(),
      getLabel799(),
      getLabel367(),
      getLabel148(),
      getLabel781(),
      getLabel151(),
      getLabel290()
    };
  }

  /**
   * Seven items: StyledItem 12, then TextItems 48 and 102, then 866, 864, 865 and 867. The array
   * keeps that order, not slot order.
   */
  public LayoutItem[] getColumnSet21() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[102]),
      new TextItem(strings[866]),
      new TextItem(strings[864]),
      new TextItem(strings[865]),
      new TextItem(strings[867])
    };
  }

  /**
   * Entry 0 of getNameList7.
   */
  public String getLabel495() {
    return strings[495];
  }

  /**
   * Nine items: StyledItems 100 and 12, then seven TextItem rows. After 48 and 102 the slots run
   * 105, 103, 104, 99, 101, and callers receive them in that array order.
   */
  public LayoutItem[] getColumnSet22() {
    return new LayoutItem[] {
      new StyledItem(strings[100]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[102]),
      new TextItem(strings[105]),
      new TextItem(strings[103]),
      new TextItem(strings[104]),
      new TextItem(strings[99]),
      new TextItem(strings[101])
    };
  }

  /**
   * Entry 1 of getNameList7.
   */
  public String getLabel799() {
    return strings[799];
  }

  /**
   * Fifteen items mixing both spacer forms. Two pairs of NamedLayoutItem(strings[32], 13) with
   * SpacedLayoutItem(x, 34) cover slots 359 and 356. After StyledItem 353, two pairs of the (32,
   * 0, true)/(x, 16) form cover slots 352 and 357. The slot-98 run over slot 354 sits at indexes 2
   * to 4.
   */
  public LayoutItem[] getColumnSet23() {
    return new LayoutItem[] {
      new StyledItem(strings[358]),
      new StyledItem(strings[355]),
      new StyledItem(strings[354], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97]),
      new TextItem(strings[351]),
      new NamedLayoutItem(strings[32], 13),
      new SpacedLayoutItem(strings[359], 34),
      new NamedLayoutItem(strings[32], 13),
      new SpacedLayoutItem(strings[356], 34),
      new StyledItem(strings[353]),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[352], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[357], 16)
    };
  }

  /**
   * Entry 2 of getNameList7.
   */
  public String getLabel367() {
    return strings[367];
  }

  /**
   * Two spacer pairs only, for slots 283 and 282, with no StyledItem head.
   */
  public LayoutItem[] getColumnSet24() {
    return new LayoutItem[] {
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[283], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[282], 16)
    };
  }

  /**
   * Entry 3 of getNameList7.
   */
  public String getLabel148() {
    return strings[148];
  }

  /**
   * Seven items. StyledItem(strings[198], 0, 25, true) uses the int overload, and
   * getQuintrigenaryDescriptors repeats that exact item. The slot-98 NamedLayoutItem here takes 27
   * as its second argument, and StyledItem 97 uses the four-argument form with 10 in place of the
   * one-argument form.
   */
  public LayoutItem[] getColumnSet25() {
    return new LayoutItem[] {
      new StyledItem(strings[84]),
      new TextItem(strings[197]),
      new StyledItem(strings[200], 0, "", true),
      new StyledItem(strings[198], 0, 25, true),
      new NamedLayoutItem(strings[98], 27, 5, 0, false, true, false),
      new StyledItem(strings[97], 10, "", true),
      new TextItem(strings[199])
    };
  }

  /**
   * Entry 4 of getNameList7.
   */
  public String getLabel781() {
    return strings[781];
  }

  /**
   * Three items: StyledItem 294, then TextItems 293 and 295.
   */
  public LayoutItem[] getColumnSet26() {
    return new LayoutItem[] {
      new StyledItem(strings[294]),
      new TextItem(strings[293]),
      new TextItem(strings[295])
    };
  }

  /**
   * Entry 5 of getNameList7.
   */
  public String getLabel151() {
    return strings[151];
  }

  /**
   * Five items with slot 152 at index 1. getColumnSet57 and getDescriptorsG also use TextItem 152.
   */
  public LayoutItem[] getColumnSet27() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[152]),
      new TextItem(strings[102]),
      new TextItem(strings[154]),
      new TextItem(strings[153])
    };
  }

  /**
   * Entry 6, the last of getNameList7.
   */
  public String getLabel290() {
    return strings[290];
  }

  /**
   * Entry 2 of getNameList5.
   */
  public String getLabel905() {
    return strings[905];
  }

  /**
   * Four entries through getLabel707, getLabel184, getLabel407 and getLabel325.
   */
  public String[] getNameList8() {
    return new String[] {
      getLabel707(),
      getLabel184(),
      getLabel407(),
      getLabel325()
    };
  }

  /**
   * One StyledItem over slot 606.
   */
  public LayoutItem[] getColumnSet28() {
    return new LayoutItem[] {
      new StyledItem(strings[606])
    };
  }

  /**
   * Entry 0 of getNameList8.
   */
  public String getLabel707() {
    return strings[707];
  }

  /**
   * Seven items: StyledItems 791 and 12, then TextItems 48, 790, 794, 792, 793 in that array
   * order.
   */
  public LayoutItem[] getColumnSet29() {
    return new LayoutItem[] {
      new StyledItem(strings[791]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[790]),
      new TextItem(strings[794]),
      new TextItem(strings[792]),
      new TextItem(strings[793])
    };
  }

  /**
   * Entry 1 of getNameList8.
   */
  public String getLabel184() {
    return strings[184];
  }

  /**
   * Six items. Indexes 1 to 3 (slots 12, 48, 252) reappear as indexes 0 to 2 of getColumnSet31.
   */
  public LayoutItem[] getColumnSet30() {
    return new LayoutItem[] {
      new StyledItem(strings[512]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[252]),
      new TextItem(strings[511]),
      new TextItem(strings[510])
    };
  }

  /**
   * Entry 2 of getNameList8.
   */
  public String getLabel407() {
    return strings[407];
  }

  public LayoutItem[] getColumnSet31() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[252]),
      new TextItem(strings[253])
    };
  }

  /**
   * Entry 3 of getNameList8.
   */
  public String getLabel325() {
    return strings[325];
  }

  /**
   * Entry 3 of getNameList5.
   */
  public String getLabel880() {
    return strings[880];
  }

  /**
   * Three entries. Entry 0, getLabel284, is also passed into the TextLayoutItems of getColumnSet32
   * and getColumnSet33.
   */
  public String[] getNameList9() {
    return new String[] {
      getLabel284(),
      getLabel111(),
      getLabel801()
    };
  }

  /**
   * Five items ending in a TextLayoutItem over slot 609, built with 561 and getLabel284(). Slot
   * 609 is the slot text609 returns, which getText12 passes on.
   */
  public LayoutItem[] getColumnSet32() {
    return new LayoutItem[] {
      new StyledItem(strings[643]),
      new StyledItem(strings[644]),
      new StyledItem(strings[57]),
      new NamedLayoutItem(strings[32], 0, true),
      new TextLayoutItem(strings[609], 561, getLabel284())
    };
  }

  /**
   * Entry 0 of getNameList9. Each build of getColumnSet32 and getColumnSet33 calls it afresh.
   */
  public String getLabel284() {
    return strings[284];
  }

  /**
   * Nine items: StyledItem 128, two TextItem rows, and the slot-98 run over slot 550. Then
   * StyledItem 57 and a slot-32 NamedLayoutItem lead into a TextLayoutItem over slot 191 built
   * with 362. Slot 191 is what getLabel191, and so getLabel55, returns.
   */
  public LayoutItem[] getColumnSet33() {
    return new LayoutItem[] {
      new StyledItem(strings[128]),
      new TextItem(strings[734]),
      new TextItem(strings[735]),
      new StyledItem(strings[550], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97]),
      new StyledItem(strings[57]),
      new NamedLayoutItem(strings[32], 0, true),
      new TextLayoutItem(strings[191], 362, getLabel284())
    };
  }

  /**
   * Entry 1 of getNameList9.
   */
  public String getLabel111() {
    return strings[111];
  }

  /**
   * Five items on slots 12, 48, 102, 748 and 747.
   */
  public LayoutItem[] getColumnSet34() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[102]),
      new TextItem(strings[748]),
      new TextItem(strings[747])
    };
  }

  /**
   * Entry 2 of getNameList9.
   */
  public String getLabel801() {
    return strings[801];
  }

  /**
   * Entry 4 of getNameList5. getLabel53 delegates here.
   */
  public String getLabel900() {
    return strings[900];
  }

  /**
   * Five entries through accessors. list12 returns this same build, and entry 1, getLabel191, is
   * also reached through getLabel55.
   */
  public String[] getNameList10() {
    return new String[] {
      getLabel44(),
      getLabel191(),
      getLabel814(),
      getLabel108(),
      getLabel624()
    };
  }

  /**
   * Eight items. TextItems 417 and 416 at indexes 2 and 3 reappear in getColumnSet36 at indexes 1
   * and 2. StyledItem(strings[95], 0, 25, true) also appears in getColumnSet12. The slot-98
   * NamedLayoutItem here takes 28 as its second argument.
   */
  public LayoutItem[] getColumnSet35() {
    return new LayoutItem[] {
      new StyledItem(strings[863]),
      new StyledItem(strings[12]),
      new TextItem(strings[417]),
      new TextItem(strings[416]),
      new StyledItem(strings[862], 0, "", true),
      new StyledItem(strings[95], 0, 25, true),
      new NamedLayoutItem(strings[98], 28, 5, 0, false, true, false),
      new StyledItem(strings[97], 10, "", true)
    };
  }

  /**
   * Entry 0 of getNameList10. getColumnSet37 passes its value into its closing TextLayoutItem.
   */
  public String getLabel44() {
    return strings[44];
  }

  /**
   * Eight items: TextItems 417, 416, 418 and 415, then the slot-98 run over slot 414.
   */
  public LayoutItem[] getColumnSet36() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[417]),
      new TextItem(strings[416]),
      new TextItem(strings[418]),
      new TextItem(strings[415]),
      new StyledItem(strings[414], 0, "", true),
      new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  /**
   * Entry 1 of getNameList10. Slot 191 is also the first argument of the TextLayoutItem in
   * getColumnSet33.
   */
  public String getLabel191() {
    return strings[191];
  }

  /**
   * Ten items. After StyledItems 491 and 12 and five TextItem rows come StyledItem 312, a slot-32
   * NamedLayoutItem, and a TextLayoutItem over slot 486 built with 922. Slot 486 is what text486
   * and getText57 return.
   */
  public LayoutItem[] getColumnSet37() {
    return new LayoutItem[] {
      new StyledItem(strings[491]),
      new StyledItem(strings[12]),
      new TextItem(strings[417]),
      new TextItem(strings[490]),
      new TextItem(strings[489]),
      new TextItem(strings[488]),
      new TextItem(strings[487]),
      new StyledItem(strings[312]),
      new NamedLayoutItem(strings[32], 0, true),
      new TextLayoutItem(strings[486], 922, getLabel44())
    };
  }

  /**
   * Entry 2 of getNameList10.
   */
  public String getLabel814() {
    return strings[814];
  }

  /**
   * Six items with StyledItem 571 at index 1, as in getColumnSet43. Neither array holds a slot-12
   * item.
   */
  public LayoutItem[] getColumnSet38() {
    return new LayoutItem[] {
      new StyledItem(strings[699]),
      new StyledItem(strings[571]),
      new TextItem(strings[700]),
      new TextItem(strings[702]),
      new TextItem(strings[701]),
      new TextItem(strings[703])
    };
  }

  /**
   * Entry 3 of getNameList10.
   */
  public String getLabel108() {
    return strings[108];
  }

  /**
   * Seven items: StyledItems 770 and 12, then TextItems 417, 771, 773, 769, 772.
   */
  public LayoutItem[] getColumnSet39() {
    return new LayoutItem[] {
      new StyledItem(strings[770]),
      new StyledItem(strings[12]),
      new TextItem(strings[417]),
      new TextItem(strings[771]),
      new TextItem(strings[773]),
      new TextItem(strings[769]),
      new TextItem(strings[772])
    };
  }

  /**
   * Entry 4, the last of getNameList10.
   */
  public String getLabel624() {
    return strings[624];
  }

  /**
   * Three entries through getLabel642, getLabel348 and getLabel691.
   */
  public String[] getNameList11() {
    return new String[] {
      getLabel642(),
      getLabel348(),
      getLabel691()
    };
  }

  /**
   * Entry 3 of getNameList1.
   */
  public String getLabel738() {
    return strings[738];
  }

  /**
   * Entry 0 of getNameList11.
   */
  public String getLabel642() {
    return strings[642];
  }

  /**
   * Six entries through accessors, starting with getLabel0, which reads the first slot of the
   * table.
   */
  public String[] getNameList12() {
    return new String[] {
      getLabel0(),
      getLabel821(),
      getLabel186(),
      getLabel838(),
      getLabel813(),
      getLabel58()
    };
  }

  /**
   * Ten items. It ends with StyledItem 312, a slot-32 NamedLayoutItem, and a TextLayoutItem over
   * slot 73 built with 1308 and getLabel0(). Slot 73 is what getTredecquadrigenaryName returns.
   * itemGroup29 and getDuodenaryDescriptors also build a slot-73 TextLayoutItem with 1308, each
   * with a different third argument.
   */
  public LayoutItem[] getColumnSet40() {
    return new LayoutItem[] {
      new StyledItem(strings[397]),
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[395]),
      new TextItem(strings[394]),
      new TextItem(strings[396]),
      new TextItem(strings[393]),
      new StyledItem(strings[312]),
      new NamedLayoutItem(strings[32], 0, true),
      new TextLayoutItem(strings[73], 1308, getLabel0())
    };
  }

  /**
   * Entry 0 of getNameList12, and also the third argument of getColumnSet40's TextLayoutItem.
   */
  public String getLabel0() {
    return strings[0];
  }

  /**
   * Six items opening StyledItem 12, TextItem 36, TextItem 80. itemGroup5, 25, 26, 27 and 28 open
   * the same way.
   */
  public LayoutItem[] getColumnSet41() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[36]),
      new TextItem(strings[80]),
      new TextItem(strings[658]),
      new TextItem(strings[659]),
      new TextItem(strings[657])
    };
  }

  /**
   * Entry 1 of getNameList12.
   */
  public String getLabel821() {
    return strings[821];
  }

  /**
   * Six items: StyledItems 471 and 12, then TextItems 7, 472, 473, 474.
   */
  public LayoutItem[] getColumnSet42() {
    return new LayoutItem[] {
      new StyledItem(strings[471]),
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[472]),
      new TextItem(strings[473]),
      new TextItem(strings[474])
    };
  }

  /**
   * Entry 2 of getNameList12.
   */
  public String getLabel186() {
    return strings[186];
  }

  /**
   * Six items: StyledItems 572 and 571, then TextItems 567, 570, 569, 568.
   */
  public LayoutItem[] getColumnSet43() {
    return new LayoutItem[] {
      new StyledItem(strings[572]),
      new StyledItem(strings[571]),
      new TextItem(strings[567]),
      new TextItem(strings[570]),
      new TextItem(strings[569]),
      new TextItem(strings[568])
    };
  }

  /**
   * Entry 3 of getNameList12.
   */
  public String getLabel838() {
    return strings[838];
  }

  /**
   * Six items ending in TextItem 435, as do getColumnSet46, itemGroup41, itemGroup56 and
   * getTriquadrigenaryDescriptors.
   */
  public LayoutItem[] getColumnSet44() {
    return new LayoutItem[] {
      new StyledItem(strings[732]),
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[731]),
      new TextItem(strings[730]),
      new TextItem(strings[435])
    };
  }

  /**
   * Entry 4 of getNameList12.
   */
  public String getLabel813() {
    return strings[813];
  }

  /**
   * Six items that open with StyledItem 896 and end with StyledItem 897, with four TextItem rows
   * between them.
   */
  public LayoutItem[] getColumnSet45() {
    return new LayoutItem[] {
      new StyledItem(strings[896]),
      new TextItem(strings[48]),
      new TextItem(strings[102]),
      new TextItem(strings[895]),
      new TextItem(strings[898]),
      new StyledItem(strings[897])
    };
  }

  /**
   * Entry 5, the last of getNameList12.
   */
  public String getLabel58() {
    return strings[58];
  }

  /**
   * Entry 1 of getNameList11.
   */
  public String getLabel348() {
    return strings[348];
  }

  /**
   * Three entries through getLabel608, getLabel398 and getLabel851.
   */
  public String[] getNameList13() {
    return new String[] {
      getLabel608(),
      getLabel398(),
      getLabel851()
    };
  }

  /**
   * Six items: StyledItems 434 and 12, then TextItems 7, 433, 432, 435.
   */
  public LayoutItem[] getColumnSet46() {
    return new LayoutItem[] {
      new StyledItem(strings[434]),
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[433]),
      new TextItem(strings[432]),
      new TextItem(strings[435])
    };
  }

  /**
   * Entry 0 of getNameList13.
   */
  public String getLabel608() {
    return strings[608];
  }

  /**
   * Five items: StyledItems 340 and 12, then TextItems 7, 339, 338.
   */
  public LayoutItem[] getColumnSet47() {
    return new LayoutItem[] {
      new StyledItem(strings[340]),
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[339]),
      new TextItem(strings[338])
    };
  }

  /**
   * Entry 1 of getNameList13.
   */
  public String getLabel398() {
    return strings[398];
  }

  /**
   * Eight items with two StyledItem heads, at index 0 (668) and index 3 (667), each followed by
   * TextItem rows. There is no slot-12 item.
   */
  public LayoutItem[] getColumnSet48() {
    return new LayoutItem[] {
      new StyledItem(strings[668]),
      new TextItem(strings[665]),
      new TextItem(strings[661]),
      new StyledItem(strings[667]),
      new TextItem(strings[663]),
      new TextItem(strings[662]),
      new TextItem(strings[666]),
      new TextItem(strings[664])
    };
  }

  /**
   * Entry 2 of getNameList13.
   */
  public String getLabel851() {
    return strings[851];
  }

  /**
   * Entry 2 of getNameList11.
   */
  public String getLabel691() {
    return strings[691];
  }

  /**
   * Three entries through getLabel714, getLabel13 and getLabel233.
   */
  public String[] getNameList14() {
    return new String[] {
      getLabel714(),
      getLabel13(),
      getLabel233()
    };
  }

  /**
   * Seven items. Its last two TextItems, 18 and 15, also close itemGroup27.
   */
  public LayoutItem[] getColumnSet49() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[17]),
      new TextItem(strings[14]),
      new TextItem(strings[16]),
      new TextItem(strings[18]),
      new TextItem(strings[15])
    };
  }

  /**
   * Entry 0 of getNameList14.
   */
  public String getLabel714() {
    return strings[714];
  }

  /**
   * Nine items. Indexes 0 to 3 (12, 7, 166, 14) match getColumnSet51, which then goes its own way.
   */
  public LayoutItem[] getColumnSet50() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[166]),
      new TextItem(strings[14]),
      new TextItem(strings[788]),
      new TextItem(strings[787]),
      new TextItem(strings[789]),
      new TextItem(strings[786]),
      new TextItem(strings[785])
    };
  }

  /**
   * Entry 1 of getNameList14.
   */
  public String getLabel13() {
    return strings[13];
  }

  /**
   * Seven items, ending in TextItem 167 as itemGroup57 does.
   */
  public LayoutItem[] getColumnSet51() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[166]),
      new TextItem(strings[14]),
      new TextItem(strings[165]),
      new TextItem(strings[164]),
      new TextItem(strings[167])
    };
  }

  /**
   * Entry 2 of getNameList14.
   */
  public String getLabel233() {
    return strings[233];
  }

  /**
   * Seven entries mixing getLabelN and named accessors. list17 returns this build. Entry 3,
   * getFourthGroupName, reads slot 309, the slot getCentenaryDescriptors uses for its
   * TextLayoutItem with 43.
   */
  public String[] getNameList15() {
    return new String[] {
      getLabel192(),
      getLabel485(),
      getLabel566(),
      getFourthGroupName(),
      getNoteName(),
      getTagName(),
      getZoneName()
    };
  }

  /**
   * Entry 4 of getNameList1. getLabel75 delegates here.
   */
  public String getLabel405() {
    return strings[405];
  }

  /**
   * Reads strings[483] directly. getZoneName returns the same slot and is entry 6 of
   * getNameList15, but only the index ties the two together.
   */
  public String[] getNameList16() {
    return new String[] {
      strings[483]
    };
  }

  /**
   * Entry 0 of getNameList15.
   */
  public String getLabel192() {
    return strings[192];
  }

  /**
   * Six entries through getLabel816, getLabel581, getLabel557, getLabel3, getLabel145 and
   * getLabel696.
   */
  public String[] getNameList17() {
    return new String[] {
      getLabel816(),
      getLabel581(),
      getLabel557(),
      getLabel3(),
      getLabel145(),
      getLabel696()
    };
  }

  /**
   * One StyledItem over slot 607.
   */
  public LayoutItem[] getColumnSet52() {
    return new LayoutItem[] {
      new StyledItem(strings[607])
    };
  }

  /**
   * Entry 0 of getNameList17.
   */
  public String getLabel816() {
    return strings[816];
  }

  /**
   * Five items. The run on slot 306 matches getColumnSet11 except that its NamedLayoutItem is on
   * slot 28 with 4 as the second argument, where getColumnSet11 uses slot 98 with 5.
   */
  public LayoutItem[] getColumnSet53() {
    return new LayoutItem[] {
      new StyledItem(strings[128]),
      new TextItem(strings[307]),
      new StyledItem(strings[306], 0, "", true),
      new NamedLayoutItem(strings[28], 4, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  /**
   * Entry 1 of getNameList17.
   */
  public String getLabel581() {
    return strings[581];
  }

  /**
   * Four items with TextItem 342 at index 2. getColumnSet55, 56 and 57 also include 342.
   */
  public LayoutItem[] getColumnSet54() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[342]),
      new TextItem(strings[518])
    };
  }

  /**
   * Entry 2 of getNameList17.
   */
  public String getLabel557() {
    return strings[557];
  }

  /**
   * Seven items: 12, 48 and 342, then TextItems 742, 745, 743, 744 in that array order.
   */
  public LayoutItem[] getColumnSet55() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[342]),
      new TextItem(strings[742]),
      new TextItem(strings[745]),
      new TextItem(strings[743]),
      new TextItem(strings[744])
    };
  }

  /**
   * Entry 3 of getNameList17.
   */
  public String getLabel3() {
    return strings[3];
  }

  /**
   * Six items: StyledItems 344 and 12, then TextItems 48, 342, 343, 341.
   */
  public LayoutItem[] getColumnSet56() {
    return new LayoutItem[] {
      new StyledItem(strings[344]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[342]),
      new TextItem(strings[343]),
      new TextItem(strings[341])
    };
  }

  /**
   * Entry 4 of getNameList17.
   */
  public String getLabel145() {
    return strings[145];
  }

  /**
   * Four items: 12, 152, 342 and 361.
   */
  public LayoutItem[] getColumnSet57() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[152]),
      new TextItem(strings[342]),
      new TextItem(strings[361])
    };
  }

  /**
   * Entry 5, the last of getNameList17.
   */
  public String getLabel696() {
    return strings[696];
  }

  /**
   * Entry 1 of getNameList15.
   */
  public String getLabel485() {
    return strings[485];
  }

  /**
   * Two entries through getLabel413 and getLabel837.
   */
  public String[] getNameList18() {
    return new String[] {
      getLabel413(),
      getLabel837()
    };
  }

  /**
   * Four items: 12, 48 and 46, then 902. getColumnSet59 starts with the same three slots.
   */
  public LayoutItem[] getColumnSet58() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[46]),
      new TextItem(strings[902])
    };
  }

  /**
   * Entry 0 of getNameList18.
   */
  public String getLabel413() {
    return strings[413];
  }

  /**
   * Seven items: 12, 48, 46, then TextItems 670, 671, 672, 669.
   */
  public LayoutItem[] getColumnSet59() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[46]),
      new TextItem(strings[670]),
      new TextItem(strings[671]),
      new TextItem(strings[672]),
      new TextItem(strings[669])
    };
  }

  /**
   * Entry 1 of getNameList18.
   */
  public String getLabel837() {
    return strings[837];
  }

  /**
   * Entry 2 of getNameList15.
   */
  public String getLabel566() {
    return strings[566];
  }

  /**
   * Three entries. The third, getHeaderName, reads slot 74.
   */
  public String[] getNameList19() {
    return new String[] {
      getLabel140(),
      getLabel227(),
      getHeaderName()
    };
  }

  /**
   * One StyledItem over slot 782.
   */
  public LayoutItem[] getColumnSet60() {
    return new LayoutItem[] {
      new StyledItem(strings[782])
    };
  }

  /**
   * Entry 0 of getNameList19.
   */
  public String getLabel140() {
    return strings[140];
  }

  /**
   * Four items on slots 12, 48, 280 and 281.
   */
  public LayoutItem[] getColumnSet61() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[280]),
      new TextItem(strings[281])
    };
  }

  /**
   * Entry 1 of getNameList19.
   */
  public String getLabel227() {
    return strings[227];
  }

  /**
   * Eleven items. Two (32, 13)/(x, 34) spacer pairs for slots 713 and 709 sit between TextItem 708
   * and TextItem 710. itemGroup4 has the same outline with slots 528 and 527, but ends on the
   * spacer pairs.
   */
  public LayoutItem[] getColumnSet62() {
    return new LayoutItem[] {
      new StyledItem(strings[712]),
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[280]),
      new TextItem(strings[711]),
      new TextItem(strings[708]),
      new NamedLayoutItem(strings[32], 13),
      new SpacedLayoutItem(strings[713], 34),
      new NamedLayoutItem(strings[32], 13),
      new SpacedLayoutItem(strings[709], 34),
      new TextItem(strings[710])
    };
  }


// Holds a set of parameter descriptions: accessors that return lookup strings and builders
// that return arrays of layout items. The string table is declared elsewhere in the class.

	public String getHeaderName() {
		// Entry 2 of getNameList19.
		return strings[74];
	}

	/**
	 * Entry 3 of getNameList15. Slot 309 is also the first argument of the TextLayoutItem that
	 * getCentenaryDescriptors builds.
	 */
	public String getFourthGroupName() {
		return strings[309];
	}

	/**
	 * Five entries through text879, text368, text20, text733 and text501.
	 */
	public String[] textGroup1() {
		return new String[] { text879(), text368(), text20(), text733(), text501() };
	}

	/**
	 * Five items on 12, 48, 46, 205 and 204. itemGroup2 and itemGroup3 carry 12, 48, 46 and 205 in
	 * the same order after their own heads.
	 */
	public LayoutItem[] itemGroup1() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[205]),
				new TextItem(strings[204]) };
	}

	/**
	 * Entry 0 of textGroup1.
	 */
	public String text879() {
		return strings[879];
	}

	/**
	 * Eight items, with three StyledItem heads (619, 621, 12) before the TextItem rows.
	 */
	public LayoutItem[] itemGroup2() {
		return new LayoutItem[] { new StyledItem(strings[619]), new StyledItem(strings[621]), new StyledItem(strings[12]), new TextItem(strings[48]),
				new TextItem(strings[46]), new TextItem(strings[205]), new TextItem(strings[622]), new TextItem(strings[620]) };
	}

	/**
	 * Entry 1 of textGroup1.
	 */
	public String text368() {
		return strings[368];
	}

	/**
	 * Six items: StyledItems 577 and 12, then 48, 46, 205 and 578.
	 */
	public LayoutItem[] itemGroup3() {
		return new LayoutItem[] { new StyledItem(strings[577]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]),
				new TextItem(strings[205]), new TextItem(strings[578]) };
	}

	/**
	 * Entry 2 of textGroup1.
	 */
	public String text20() {
		return strings[20];
	}

	/**
	 * Eleven items. After five TextItem rows come two spacer pairs, NamedLayoutItem(strings[32],
	 * 13) with SpacedLayoutItem(x, 34), for slots 528 and 527, and those pairs end the array.
	 */
	public LayoutItem[] itemGroup4() {
		return new LayoutItem[] { new StyledItem(strings[529]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[280]),
				new TextItem(strings[525]), new TextItem(strings[526]), new TextItem(strings[530]), new NamedLayoutItem(strings[32], 13),
				new SpacedLayoutItem(strings[528], 34), new NamedLayoutItem(strings[32], 13), new SpacedLayoutItem(strings[527], 34) };
	}

	/**
	 * Entry 3 of textGroup1.
	 */
	public String text733() {
		return strings[733];
	}

	/**
	 * Six items on 12, 36, 80, 458, 457 and 459.
	 */
	public LayoutItem[] itemGroup5() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[458]),
				new TextItem(strings[457]), new TextItem(strings[459]) };
	}

	/**
	 * Entry 4, the last of textGroup1.
	 */
	public String text501() {
		return strings[501];
	}

	/**
	 * Entry 4 of getNameList15, reading slot 131.
	 */
	public String getNoteName() {
		return strings[131];
	}

	/**
	 * Two entries through text543 and text653.
	 */
	public String[] textGroup2() {
		return new String[] { text543(), text653() };
	}

	/**
	 * Six items: StyledItems 883 and 12, then TextItems 48, 884, 882, 885.
	 */
	public LayoutItem[] itemGroup6() {
		return new LayoutItem[] { new StyledItem(strings[883]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[884]),
				new TextItem(strings[882]), new TextItem(strings[885]) };
	}

	/**
	 * Entry 0 of textGroup2.
	 */
	public String text543() {
		return strings[543];
	}

	/**
	 * Three items: StyledItem 128, then TextItems 130 and 129. StyledItem 128 also heads
	 * getColumnSet33, getColumnSet53, itemGroup20, itemGroup21 and itemGroup40.
	 */
	public LayoutItem[] itemGroup7() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[130]), new TextItem(strings[129]) };
	}

	/**
	 * Entry 1 of textGroup2.
	 */
	public String text653() {
		return strings[653];
	}

	/**
	 * Entry 5 of getNameList15, reading slot 50. getText11 delegates here.
	 */
	public String getTagName() {
		return strings[50];
	}

	/**
	 * Two entries through text609 and text588. getTextGroup3 returns this build.
	 */
	public String[] textGroup3() {
		return new String[] { text609(), text588() };
	}

	/**
	 * Seven items, ending in TextItem 465 as getColumnSet8, getColumnSet9 and
	 * getNovendenaryDescriptors also do.
	 */
	public LayoutItem[] itemGroup8() {
		return new LayoutItem[] { new StyledItem(strings[466]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[463]),
				new TextItem(strings[464]), new TextItem(strings[467]), new TextItem(strings[465]) };
	}

	/**
	 * Slot 609 is also the first argument of getColumnSet32's TextLayoutItem, built with 561.
	 */
	public String text609() {
		return strings[609];
	}

	/**
	 * Nine items: StyledItems 11 and 12, then TextItems on slots 7, 4, 10, 5, 9, 6 and 8, in that
	 * array order rather than numeric order.
	 */
	public LayoutItem[] itemGroup9() {
		return new LayoutItem[] { new StyledItem(strings[11]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[4]),
				new TextItem(strings[10]), new TextItem(strings[5]), new TextItem(strings[9]), new TextItem(strings[6]), new TextItem(strings[8]) };
	}

	/**
	 * Entry 1 of textGroup3.
	 */
	public String text588() {
		return strings[588];
	}

	/**
	 * Six items: StyledItems 47 and 12, then TextItems 48, 46, 49, 45.
	 */
	public LayoutItem[] itemGroup10() {
		return new LayoutItem[] { new StyledItem(strings[47]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]),
				new TextItem(strings[49]), new TextItem(strings[45]) };
	}

	/**
	 * Entry 6 of getNameList15. It reads slot 483, the same index that getNameList16 reads on its
	 * own.
	 */
	public String getZoneName() {
		return strings[483];
	}

	/**
	 * Three entries through text59, text605 and text604.
	 */
	public String[] textGroup4() {
		return new String[] { text59(), text605(), text604() };
	}

	/**
	 * Entry 5 of getNameList1, reading slot 645.
	 */
	public String getSectionName() {
		return strings[645];
	}

	/**
	 * Entry 0 of textGroup4.
	 */
	public String text59() {
		return strings[59];
	}

	/**
	 * Two entries through text422 and text41.
	 */
	public String[] textGroup5() {
		return new String[] { text422(), text41() };
	}

	/**
	 * Five items: StyledItems 755 and 754, then three TextItems. There is no slot-12 item.
	 */
	public LayoutItem[] itemGroup11() {
		return new LayoutItem[] { new StyledItem(strings[755]), new StyledItem(strings[754]), new TextItem(strings[757]), new TextItem(strings[753]),
				new TextItem(strings[756]) };
	}

	/**
	 * Entry 0 of textGroup5.
	 */
	public String text422() {
		return strings[422];
	}

	/**
	 * Eleven items. Indexes 1 to 3 (12, 48, 66) and a TextItem on slot 71 also occur in
	 * itemGroup29, which adds its own TextLayoutItem tail.
	 */
	public LayoutItem[] itemGroup12() {
		return new LayoutItem[] { new StyledItem(strings[647]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[66]),
				new TextItem(strings[648]), new TextItem(strings[651]), new TextItem(strings[652]), new TextItem(strings[649]),
				new TextItem(strings[646]), new TextItem(strings[650]), new TextItem(strings[71]) };
	}

	/**
	 * Entry 1 of textGroup5.
	 */
	public String text41() {
		return strings[41];
	}

	/**
	 * Entry 1 of textGroup4.
	 */
	public String text605() {
		return strings[605];
	}

	/**
	 * Four entries through text484, text21, text203 and text654.
	 */
	public String[] textGroup6() {
		return new String[] { text484(), text21(), text203(), text654() };
	}

	/**
	 * Thirty-six items, the longest array here. NamedLayoutItem(strings[32], 13) appears six
	 * times, five of them right after StyledItem 372. Each is followed either by a StyledItem with
	 * 0, 34, true (slots 379, 390, 380, 383), or by StyledItem(strings[89], 0, strings[27], true)
	 * and a NamedLayoutItem with -2, 5, -2 (slot 28 the first time, 389 the second). The array
	 * ends with StyledItem 312, a slot-32 NamedLayoutItem, and a TextLayoutItem over slot 384
	 * built with 1406 and text484().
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

	/**
	 * Entry 0 of textGroup6. It is also the third argument of itemGroup13's closing TextLayoutItem
	 * and is called on each build.
	 */
	public String text484() {
		return strings[484];
	}

	/**
	 * Seven items. Indexes 1 to 4 (12, 36, 39, 35) reappear as indexes 0 to 3 of itemGroup15.
	 */
	public LayoutItem[] itemGroup14() {
		return new LayoutItem[] { new StyledItem(strings[38]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]),
				new TextItem(strings[35]), new TextItem(strings[34]), new TextItem(strings[37]) };
	}

	/**
	 * Entry 1 of textGroup6.
	 */
	public String text21() {
		return strings[21];
	}

	/**
	 * Seven items: 12, 36, 39, 35, then 824, 825, 823.
	 */
	public LayoutItem[] itemGroup15() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]), new TextItem(strings[35]),
				new TextItem(strings[824]), new TextItem(strings[825]), new TextItem(strings[823]) };
	}

	/**
	 * Entry 2 of textGroup6.
	 */
	public String text203() {
		return strings[203];
	}

	/**
	 * Five items: StyledItems 783 and 12, then 36, 39 and 784.
	 */
	public LayoutItem[] itemGroup16() {
		return new LayoutItem[] { new StyledItem(strings[783]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[39]),
				new TextItem(strings[784]) };
	}

	/**
	 * Entry 3, the last of textGroup6.
	 */
	public String text654() {
		return strings[654];
	}

	/**
	 * Entry 2 of textGroup4.
	 */
	public String text604() {
		return strings[604];
	}

	/**
	 * Three entries through text906, text589 and text378.
	 */
	public String[] textGroup7() {
		return new String[] { text906(), text589(), text378() };
	}

	/**
	 * One StyledItem over slot 704.
	 */
	public LayoutItem[] itemGroup17() {
		return new LayoutItem[] { new StyledItem(strings[704]) };
	}

	/**
	 * Entry 0 of textGroup7.
	 */
	public String text906() {
		return strings[906];
	}

	/**
	 * Eight items. After StyledItems 559 and 12, the TextItems run 565, 564, 560, 563, 562, 561,
	 * and callers get that array order.
	 */
	public LayoutItem[] itemGroup18() {
		return new LayoutItem[] { new StyledItem(strings[559]), new StyledItem(strings[12]), new TextItem(strings[565]), new TextItem(strings[564]),
				new TextItem(strings[560]), new TextItem(strings[563]), new TextItem(strings[562]), new TextItem(strings[561]) };
	}

	/**
	 * Entry 1 of textGroup7.
	 */
	public String text589() {
		return strings[589];
	}

	/**
	 * Eight items that begin with five TextItem rows and no StyledItem head. Its seven-argument
	 * NamedLayoutItem on slot 28 takes 2, 5, -2 and sits between StyledItem 301 (empty String
	 * form) and StyledItem 302 (int form with 25).
	 */
	public LayoutItem[] itemGroup19() {
		return new LayoutItem[] { new TextItem(strings[300]), new TextItem(strings[299]), new TextItem(strings[298]), new TextItem(strings[297]),
				new TextItem(strings[303]), new StyledItem(strings[301], 0, "", true), new NamedLayoutItem(strings[28], 2, 5, -2, false, true, false),
				new StyledItem(strings[302], 0, 25, true) };
	}

	/**
	 * Entry 2 of textGroup7.
	 */
	public String text378() {
		return strings[378];
	}

	/**
	 * Three entries through text399, text106 and text150.
	 */
	public String[] textGroup8() {
		return new String[] { text399(), text106(), text150() };
	}

	/**
	 * Entry 6 of getNameList1, reading slot 901.
	 */
	public String getSignatureName() {
		return strings[901];
	}

	/**
	 * Entry 0 of textGroup8.
	 */
	public String text399() {
		return strings[399];
	}

	/**
	 * Three entries through text147, text146 and text304.
	 */
	public String[] textGroup9() {
		return new String[] { text147(), text146(), text304() };
	}

	/**
	 * Six items: StyledItem 128, then TextItems 36, 426, 425, 428, 427.
	 */
	public LayoutItem[] itemGroup20() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[36]), new TextItem(strings[426]), new TextItem(strings[425]),
				new TextItem(strings[428]), new TextItem(strings[427]) };
	}

	/**
	 * Entry 0 of textGroup9.
	 */
	public String text147() {
		return strings[147];
	}

	/**
	 * Nine items: StyledItem 128, TextItems 726 and 763, then two (32, 13)/(x, 34) spacer pairs
	 * for 762 and 760, and TextItems 761 and 764 last. itemGroup22 also uses slots 128 and 726.
	 */
	public LayoutItem[] itemGroup21() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[726]), new TextItem(strings[763]),
				new NamedLayoutItem(strings[32], 13), new SpacedLayoutItem(strings[762], 34), new NamedLayoutItem(strings[32], 13),
				new SpacedLayoutItem(strings[760], 34), new TextItem(strings[761]), new TextItem(strings[764]) };
	}

	/**
	 * Entry 1 of textGroup9.
	 */
	public String text146() {
		return strings[146];
	}

	/**
	 * Seven items: StyledItems 729 and 128, then TextItems 726, 725, 728, 724, 727.
	 */
	public LayoutItem[] itemGroup22() {
		return new LayoutItem[] { new StyledItem(strings[729]), new StyledItem(strings[128]), new TextItem(strings[726]), new TextItem(strings[725]),
				new TextItem(strings[728]), new TextItem(strings[724]), new TextItem(strings[727]) };
	}

	/**
	 * Entry 2 of textGroup9.
	 */
	public String text304() {
		return strings[304];
	}

	/**
	 * Entry 1 of textGroup8.
	 */
	public String text106() {
		return strings[106];
	}

	/**
	 * Two entries through text94 and text739.
	 */
	public String[] textGroup10() {
		return new String[] { text94(), text739() };
	}

	/**
	 * Six items. itemGroup24 differs only at index 0 (321 in place of 214) and index 5 (320 in
	 * place of 217).
	 */
	public LayoutItem[] itemGroup23() {
		return new LayoutItem[] { new StyledItem(strings[214]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[215]),
				new TextItem(strings[216]), new TextItem(strings[217]) };
	}

	/**
	 * Entry 0 of textGroup10.
	 */
	public String text94() {
		return strings[94];
	}

	public LayoutItem[] itemGroup24() {
		return new LayoutItem[] { new StyledItem(strings[321]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[215]),
				new TextItem(strings[216]), new TextItem(strings[320]) };
	}

	/**
	 * Entry 1 of textGroup10.
	 */
	public String text739() {
		return strings[739];
	}

	/**
	 * Entry 2 of textGroup8.
	 */
	public String text150() {
		return strings[150];
	}

	/**
	 * Five entries. Entry 0, text886, is passed into the TextLayoutItems of itemGroup25,
	 * itemGroup26 and itemGroup29.
	 */
	public String[] textGroup11() {
		return new String[] { text886(), text873(), text641(), text847(), text506() };
	}

	/**
	 * Eleven items ending in StyledItem 57, a slot-32 NamedLayoutItem, and a TextLayoutItem over
	 * slot 52 built with 941 and text886(). getOctodenaryDescriptors builds the same slot-52, 941
	 * item with getSexvigenaryName() as the third argument.
	 */
	public LayoutItem[] itemGroup25() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[81]),
				new TextItem(strings[189]), new TextItem(strings[190]), new TextItem(strings[143]), new TextItem(strings[188]),
				new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[52], 941, text886()) };
	}

	/**
	 * Entry 0 of textGroup11. It is fetched again on each build of itemGroup25, itemGroup26 and
	 * itemGroup29.
	 */
	public String text886() {
		return strings[886];
	}

	/**
	 * Ten items ending in a TextLayoutItem over slot 144, built with 1014 and text886(). Slot 144
	 * is what text144 and getText75 return.
	 */
	public LayoutItem[] itemGroup26() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[81]),
				new TextItem(strings[142]), new TextItem(strings[141]), new TextItem(strings[143]), new StyledItem(strings[57]),
				new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[144], 1014, text886()) };
	}

	/**
	 * Entry 1 of textGroup11.
	 */
	public String text873() {
		return strings[873];
	}

	/**
	 * Seven items: 12, 36, 80, 81, 79, then 18 and 15.
	 */
	public LayoutItem[] itemGroup27() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[81]),
				new TextItem(strings[79]), new TextItem(strings[18]), new TextItem(strings[15]) };
	}

	/**
	 * Entry 2 of textGroup11.
	 */
	public String text641() {
		return strings[641];
	}

	/**
	 * Six items: 12, 36, 80, then 776, 774, 775.
	 */
	public LayoutItem[] itemGroup28() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[80]), new TextItem(strings[776]),
				new TextItem(strings[774]), new TextItem(strings[775]) };
	}

	/**
	 * Entry 3 of textGroup11.
	 */
	public String text847() {
		return strings[847];
	}

	/**
	 * Fourteen items ending in a TextLayoutItem over slot 73 with 1308, the same pair
	 * getColumnSet40 and getDuodenaryDescriptors use, here with text886() as the third argument.
	 */
	public LayoutItem[] itemGroup29() {
		return new LayoutItem[] { new StyledItem(strings[70]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[66]),
				new TextItem(strings[65]), new TextItem(strings[68]), new TextItem(strings[72]), new TextItem(strings[64]),
				new TextItem(strings[67]), new TextItem(strings[69]), new TextItem(strings[71]), new StyledItem(strings[57]),
				new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[73], 1308, text886()) };
	}

	/**
	 * Entry 4, the last of textGroup11.
	 */
	public String text506() {
		return strings[506];
	}

	/**
	 * Three entries through text749, text412 and text82.
	 */
	public String[] textGroup12() {
		return new String[] { text749(), text412(), text82() };
	}

	/**
	 * Entry 7 of getNameList1, reading slot 440.
	 */
	public String getStatusName() {
		return strings[440];
	}

	/**
	 * Seven items with TextItem 403 at index 2, as in itemGroup31.
	 */
	public LayoutItem[] itemGroup30() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[403]), new TextItem(strings[478]),
				new TextItem(strings[480]), new TextItem(strings[479]), new TextItem(strings[481]) };
	}

	/**
	 * Entry 0 of textGroup12.
	 */
	public String text749() {
		return strings[749];
	}

	/**
	 * Six items: 12, 36, 403, then 400, 401, 402.
	 */
	public LayoutItem[] itemGroup31() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[403]), new TextItem(strings[400]),
				new TextItem(strings[401]), new TextItem(strings[402]) };
	}

	/**
	 * Entry 1 of textGroup12.
	 */
	public String text412() {
		return strings[412];
	}

	/**
	 * Five items reading slots 913 to 915, the last three of the table, so any shorter declaration
	 * of strings makes this builder throw first.
	 */
	public LayoutItem[] itemGroup32() {
		return new LayoutItem[] { new StyledItem(strings[915]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[914]),
				new TextItem(strings[913]) };
	}

	/**
	 * Entry 2 of textGroup12. textGroup13 reads the same slot without calling this accessor.
	 */
	public String text82() {
		return strings[82];
	}

	/**
	 * A one-entry array from strings[82] read directly. It matches text82 only while text82 keeps
	 * indexing slot 82.
	 */
	public String[] textGroup13() {
		return new String[] { strings[82] };
	}

	/**
	 * Three entries through text212, text86 and text43. getText47, getText55 and getText65 return
	 * them in that order and sit beside getTextGroup15, 16 and 17 respectively.
	 */
	public String[] textGroup14() {
		return new String[] { text212(), text86(), text43() };
	}

	/**
	 * Entry 8 of getNameList1, reading slot 521.
	 */
	public String getCategoryName() {
		return strings[521];
	}

	/**
	 * Entry 0 of textGroup14, and the value getText47 returns.
	 */
	public String text212() {
		return strings[212];
	}

	/**
	 * Seven entries. getTextGroup15 returns this build. Entry 0, text63, goes into both
	 * TextLayoutItems of itemGroup35, and entries 5 and 6 are reached through getText53 and
	 * getText54.
	 */
	public String[] textGroup15() {
		return new String[] { text63(), text249(), text524(), text441(), text505(), text187(), text221() };
	}

	/**
	 * Two StyledItems over slots 350 and 349.
	 */
	public LayoutItem[] itemGroup33() {
		return new LayoutItem[] { new StyledItem(strings[350]), new StyledItem(strings[349]) };
	}

	/**
	 * Entry 0 of textGroup15. itemGroup35 calls it twice on each build.
	 */
	public String text63() {
		return strings[63];
	}

	/**
	 * Four items. The NamedLayoutItem is on slot 513 with 4, 3, 0, a 3 where the slot-98 runs use
	 * 5.
	 */
	public LayoutItem[] itemGroup34() {
		return new LayoutItem[] { new StyledItem(strings[515], 0, "", true), new NamedLayoutItem(strings[513], 4, 3, 0, false, true, false),
				new StyledItem(strings[516]), new StyledItem(strings[514]) };
	}

	/**
	 * Entry 1 of textGroup15.
	 */
	public String text249() {
		return strings[249];
	}

	/**
	 * Eleven items with two TextLayoutItems: one over slot 370 with 916 and one over slot 375 with
	 * 917, both given text63(). The first is the only TextLayoutItem in the class that is not the
	 * last item of its array. This is also the only place that uses StyledItem(String, int), for
	 * slot 372 with -2, and the five-argument NamedLayoutItem(strings[32], 0, 3, 0, false) that
	 * comes before each TextLayoutItem.
	 */
	public LayoutItem[] itemGroup35() {
		return new LayoutItem[] { new StyledItem(strings[376], 0, "", true), new NamedLayoutItem(strings[377], 4, 3, 0, false, true, false),
				new StyledItem(strings[371]), new StyledItem(strings[374]), new StyledItem(strings[373]), new StyledItem(strings[312]),
				new NamedLayoutItem(strings[32], 0, 3, 0, false), new TextLayoutItem(strings[370], 916, text63()), new StyledItem(strings[372], -2),
				new NamedLayoutItem(strings[32], 0, 3, 0, false), new TextLayoutItem(strings[375], 917, text63()) };
	}

	/**
	 * Entry 2 of textGroup15.
	 */
	public String text524() {
		return strings[524];
	}

	/**
	 * Four items. StyledItem 193 in the empty String form also opens itemGroup37; here it is
	 * followed by a NamedLayoutItem on slot 535 with 4, 3, 0.
	 */
	public LayoutItem[] itemGroup36() {
		return new LayoutItem[] { new StyledItem(strings[193], 0, "", true), new NamedLayoutItem(strings[535], 4, 3, 0, false, true, false),
				new StyledItem(strings[534]), new StyledItem(strings[536]) };
	}

	/**
	 * Entry 3 of textGroup15.
	 */
	public String text441() {
		return strings[441];
	}

	/**
	 * Five items: two StyledItem(x, 0, empty String, true) items, each followed by a
	 * seven-argument NamedLayoutItem (slot 194 with 4, 3, 0, then slot 28 with 2, 5, 0), and
	 * StyledItem 97 last.
	 */
	public LayoutItem[] itemGroup37() {
		return new LayoutItem[] { new StyledItem(strings[193], 0, "", true), new NamedLayoutItem(strings[194], 4, 3, 0, false, true, false),
				new StyledItem(strings[195], 0, "", true), new NamedLayoutItem(strings[28], 2, 5, 0, false, true, false), new StyledItem(strings[97]) };
	}

	/**
	 * Entry 4 of textGroup15.
	 */
	public String text505() {
		return strings[505];
	}

	/**
	 * Seventeen items. Four (32, 0, true)/(x, 16) pairs for 888, 889, 893 and 887 come first. Then
	 * a lone slot-32 NamedLayoutItem, StyledItem 89 with strings[27], two slot-92 NamedLayoutItems
	 * with -2 and 19 as second arguments, StyledItem 891 with 0, 16, true and StyledItem 372. A
	 * final pair for slot 890 closes the array.
	 */
	public LayoutItem[] itemGroup38() {
		return new LayoutItem[] { new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[888], 16),
				new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[889], 16), new NamedLayoutItem(strings[32], 0, true),
				new SpacedLayoutItem(strings[893], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[887], 16),
				new NamedLayoutItem(strings[32], 0, true), new StyledItem(strings[89], 0, strings[27], true),
				new NamedLayoutItem(strings[92], -2, 5, -1, false, true, false), new StyledItem(strings[892], 0, strings[26], true),
				new NamedLayoutItem(strings[92], 19, 5, -1, false, true, false), new StyledItem(strings[891], 0, 16, true),
				new StyledItem(strings[372]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[890], 16) };
	}

	/**
	 * Read through getText53 as well as from textGroup15.
	 */
	public String text187() {
		return strings[187];
	}

	/**
	 * Seven items: StyledItems 872 and 12, then 122, 870, 869, 871, 868.
	 */
	public LayoutItem[] itemGroup39() {
		return new LayoutItem[] { new StyledItem(strings[872]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[870]),
				new TextItem(strings[869]), new TextItem(strings[871]), new TextItem(strings[868]) };
	}

	/**
	 * Last entry of textGroup15, also read through getText54.
	 */
	public String text221() {
		return strings[221];
	}

	/**
	 * Entry 1 of textGroup14, and the value getText55 returns.
	 */
	public String text86() {
		return strings[86];
	}

	/**
	 * Nine entries. Entry 1, text486, is what getText57 returns, and slot 486 is also the first
	 * argument of getColumnSet37's TextLayoutItem.
	 */
	public String[] textGroup16() {
		return new String[] { text694(), text486(), text88(), text903(), text758(), text149(), text429(), text705(), text673() };
	}

	/**
	 * Six items: StyledItem 128, then TextItems 234, 230, 237, 236, 235. Slot 230 also appears in
	 * itemGroup49.
	 */
	public LayoutItem[] itemGroup40() {
		return new LayoutItem[] { new StyledItem(strings[128]), new TextItem(strings[234]), new TextItem(strings[230]), new TextItem(strings[237]),
				new TextItem(strings[236]), new TextItem(strings[235]) };
	}

	/**
	 * Entry 0 of textGroup16.
	 */
	public String text694() {
		return strings[694];
	}

	/**
	 * Six items ending in TextItems 477 and 435, as itemGroup56 does.
	 */
	public LayoutItem[] itemGroup41() {
		return new LayoutItem[] { new StyledItem(strings[849]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[848]),
				new TextItem(strings[477]), new TextItem(strings[435]) };
	}

	/**
	 * Entry 1 of textGroup16.
	 */
	public String text486() {
		return strings[486];
	}

	/**
	 * One StyledItem over slot 894.
	 */
	public LayoutItem[] itemGroup42() {
		return new LayoutItem[] { new StyledItem(strings[894]) };
	}

	/**
	 * Entry 2 of textGroup16.
	 */
	public String text88() {
		return strings[88];
	}

	/**
	 * Seven items: 12, 122, then 628, 627, 630, 626, 629.
	 */
	public LayoutItem[] itemGroup43() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[628]), new TextItem(strings[627]),
				new TextItem(strings[630]), new TextItem(strings[626]), new TextItem(strings[629]) };
	}

	/**
	 * Entry 3 of textGroup16.
	 */
	public String text903() {
		return strings[903];
	}

	/**
	 * Seven items with TextItems 4 and 114 at indexes 3 and 4. itemGroup45 has those two at
	 * indexes 2 and 3.
	 */
	public LayoutItem[] itemGroup44() {
		return new LayoutItem[] { new StyledItem(strings[116]), new StyledItem(strings[12]), new TextItem(strings[115]), new TextItem(strings[4]),
				new TextItem(strings[114]), new TextItem(strings[113]), new TextItem(strings[112]) };
	}

	/**
	 * Entry 4 of textGroup16.
	 */
	public String text758() {
		return strings[758];
	}

	/**
	 * Five items: 12, 122, 4, 114 and 213.
	 */
	public LayoutItem[] itemGroup45() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[4]), new TextItem(strings[114]),
				new TextItem(strings[213]) };
	}

	/**
	 * Entry 5 of textGroup16.
	 */
	public String text149() {
		return strings[149];
	}

	/**
	 * Seven items: StyledItems 690 and 12, then 122, 687, 686, 688, 689.
	 */
	public LayoutItem[] itemGroup46() {
		return new LayoutItem[] { new StyledItem(strings[690]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[687]),
				new TextItem(strings[686]), new TextItem(strings[688]), new TextItem(strings[689]) };
	}

	/**
	 * Entry 6 of textGroup16.
	 */
	public String text429() {
		return strings[429];
	}

	/**
	 * Five items with 122 and 124 at indexes 1 and 2. itemGroup51 carries the same two after its
	 * two heads.
	 */
	public LayoutItem[] itemGroup47() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[124]), new TextItem(strings[693]),
				new TextItem(strings[692]) };
	}

	/**
	 * Entry 7 of textGroup16.
	 */
	public String text705() {
		return strings[705];
	}

	/**
	 * Five items: 12, 122, then 635, 636, 634.
	 */
	public LayoutItem[] itemGroup48() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[635]), new TextItem(strings[636]),
				new TextItem(strings[634]) };
	}

	/**
	 * Entry 8, the last of textGroup16.
	 */
	public String text673() {
		return strings[673];
	}

	/**
	 * Entry 2 of textGroup14, and the value getText65 returns.
	 */
	public String text43() {
		return strings[43];
	}

	/**
	 * Four entries through text52, text173, text496 and text751. getTextGroup17 returns this
	 * build.
	 */
	public String[] textGroup17() {
		return new String[] { text52(), text173(), text496(), text751() };
	}

	/**
	 * Seven items with TextItem 115 at index 1, as in itemGroup57.
	 */
	public LayoutItem[] itemGroup49() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[115]), new TextItem(strings[230]), new TextItem(strings[228]),
				new TextItem(strings[232]), new TextItem(strings[231]), new TextItem(strings[229]) };
	}

	/**
	 * Entry 0 of textGroup17. Slot 52 is also the first argument of the 941 TextLayoutItems in
	 * itemGroup25 and getOctodenaryDescriptors.
	 */
	public String text52() {
		return strings[52];
	}

	/**
	 * Seven items. Slots 122, 4 and 507 follow the two heads here and in itemGroup52.
	 */
	public LayoutItem[] itemGroup50() {
		return new LayoutItem[] { new StyledItem(strings[859]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[4]),
				new TextItem(strings[507]), new TextItem(strings[860]), new TextItem(strings[861]) };
	}

	/**
	 * Entry 1 of textGroup17.
	 */
	public String text173() {
		return strings[173];
	}

	/**
	 * Seven items: StyledItems 123 and 12, then 122, 124, 126, 127, 125.
	 */
	public LayoutItem[] itemGroup51() {
		return new LayoutItem[] { new StyledItem(strings[123]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[124]),
				new TextItem(strings[126]), new TextItem(strings[127]), new TextItem(strings[125]) };
	}

	/**
	 * Entry 2 of textGroup17.
	 */
	public String text496() {
		return strings[496];
	}

	/**
	 * Six items: StyledItems 508 and 12, then 122, 4, 507, 509.
	 */
	public LayoutItem[] itemGroup52() {
		return new LayoutItem[] { new StyledItem(strings[508]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[4]),
				new TextItem(strings[507]), new TextItem(strings[509]) };
	}

	/**
	 * Entry 3, the last of textGroup17.
	 */
	public String text751() {
		return strings[751];
	}

	/**
	 * Two entries through text87 and text681. getText71 returns entry 0.
	 */
	public String[] textGroup18() {
		return new String[] { text87(), text681() };
	}

	/**
	 * Entry 9 of getNameList1, reading slot 420.
	 */
	public String getFlagName() {
		return strings[420];
	}

	/**
	 * Entry 0 of textGroup18.
	 */
	public String text87() {
		return strings[87];
	}

	/**
	 * Six entries. getTextGroup19 returns this build, and entry 3, text144, is what getText75
	 * returns.
	 */
	public String[] textGroup19() {
		return new String[] { text419(), text107(), text132(), text144(), text850(), text912() };
	}

	/**
	 * Six items with TextItems 122 and 177 after the heads. itemGroup54, itemGroup55, itemGroup58,
	 * getPrimaryDescriptors and getSecondaryDescriptors also carry that pair in the same order.
	 */
	public LayoutItem[] itemGroup53() {
		return new LayoutItem[] { new StyledItem(strings[438]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]),
				new TextItem(strings[436]), new TextItem(strings[437]) };
	}

	/**
	 * Entry 0 of textGroup19.
	 */
	public String text419() {
		return strings[419];
	}

	/**
	 * Eight items. Indexes 1 to 5 (12, 122, 177, 178, 176) match itemGroup55, which goes on with
	 * four rows of its own.
	 */
	public LayoutItem[] itemGroup54() {
		return new LayoutItem[] { new StyledItem(strings[180]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]),
				new TextItem(strings[178]), new TextItem(strings[176]), new TextItem(strings[179]), new TextItem(strings[181]) };
	}

	/**
	 * Entry 1 of textGroup19.
	 */
	public String text107() {
		return strings[107];
	}

	/**
	 * Ten items: StyledItems 242 and 12, then eight TextItem rows.
	 */
	public LayoutItem[] itemGroup55() {
		return new LayoutItem[] { new StyledItem(strings[242]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]),
				new TextItem(strings[178]), new TextItem(strings[176]), new TextItem(strings[241]), new TextItem(strings[240]),
				new TextItem(strings[238]), new TextItem(strings[239]) };
	}

	/**
	 * Entry 2 of textGroup19.
	 */
	public String text132() {
		return strings[132];
	}

	/**
	 * Six items: StyledItems 475 and 12, then 7, 476, 477, 435.
	 */
	public LayoutItem[] itemGroup56() {
		return new LayoutItem[] { new StyledItem(strings[475]), new StyledItem(strings[12]), new TextItem(strings[7]), new TextItem(strings[476]),
				new TextItem(strings[477]), new TextItem(strings[435]) };
	}

	/**
	 * Entry 3 of textGroup19. Slot 144 is also the first argument of itemGroup26's TextLayoutItem,
	 * paired with 1014.
	 */
	public String text144() {
		return strings[144];
	}

	/**
	 * Seven items with TextItem 225 at index 3, as in itemGroup58, and TextItem 167 last.
	 */
	public LayoutItem[] itemGroup57() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[115]), new TextItem(strings[454]), new TextItem(strings[225]),
				new TextItem(strings[456]), new TextItem(strings[455]), new TextItem(strings[167]) };
	}

	/**
	 * Entry 4 of textGroup19.
	 */
	public String text850() {
		return strings[850];
	}

	/**
	 * Seven items: 12, 122, 177, 225, then 223, 224, 226.
	 */
	public LayoutItem[] itemGroup58() {
		return new LayoutItem[] { new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]), new TextItem(strings[225]),
				new TextItem(strings[223]), new TextItem(strings[224]), new TextItem(strings[226]) };
	}

	/**
	 * Entry 5, the last of textGroup19.
	 */
	public String text912() {
		return strings[912];
	}

	/**
	 * Entry 1 of textGroup18.
	 */
	public String text681() {
		return strings[681];
	}



    /**
     * Two entries: getPrimaryName (slot 752) then getSecondaryName (slot 808).
     */
    public String[] getPrimaryNamePair() {
        return new String[]{getPrimaryName(), getSecondaryName()};
    }

    /**
     * Eight items. TextItems 122, 177 and 334 follow StyledItems 337 and 12;
     * getSecondaryDescriptors repeats 12, 122, 177 and 334 without the 337 head.
     */
    public LayoutItem[] getPrimaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[337]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]), new TextItem(strings[334]), new TextItem(strings[336]), new TextItem(strings[333]), new TextItem(strings[335])};
    }

    /**
     * Entry 0 of getPrimaryNamePair.
     */
    public String getPrimaryName() {
        return strings[752];
    }

    /**
     * Seven items: 12, 122, 177, 334, then 366, 365, 364.
     */
    public LayoutItem[] getSecondaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]), new TextItem(strings[334]), new TextItem(strings[366]), new TextItem(strings[365]), new TextItem(strings[364])};
    }

    /**
     * Entry 1 of getPrimaryNamePair.
     */
    public String getSecondaryName() {
        return strings[808];
    }

    /**
     * Four entries, in the order getOctonaryName (637), getDuodenaryName (531), getQuaternaryName
     * (840), getSexdenaryName (319).
     */
    public String[] getQuadNames() {
        return new String[]{getOctonaryName(), getDuodenaryName(), getQuaternaryName(), getSexdenaryName()};
    }

    /**
     * Entry 10 of getNameList1. getCentenaryNameX reads the same slot 469 on its own.
     */
    public String getTertiaryName() {
        return strings[469];
    }

    /**
     * Entry 2 of getQuadNames.
     */
    public String getQuaternaryName() {
        return strings[840];
    }

    /**
     * Three entries: getQuinaryName (616), getSenaryName (324), getSeptenaryName (322).
     */
    public String[] getTripleNames() {
        return new String[]{getQuinaryName(), getSenaryName(), getSeptenaryName()};
    }

    /**
     * Eleven items in which StyledItem 12 and TextItem 158 occur twice, at indexes 0 to 1 and
     * again at 6 to 7, with StyledItem 245 between the two runs. Slot 158 also appears in the
     * Quaternary, Quinary, Senary, Decenary and Undenary descriptor builders.
     */
    public LayoutItem[] getTertiaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[160]), new TextItem(strings[248]), new TextItem(strings[243]), new StyledItem(strings[245]), new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[247]), new TextItem(strings[244]), new TextItem(strings[246])};
    }

    /**
     * Entry 0 of getTripleNames.
     */
    public String getQuinaryName() {
        return strings[616];
    }

    /**
     * Three items: 12, 158 and 878.
     */
    public LayoutItem[] getQuaternaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[878])};
    }

    /**
     * Entry 1 of getTripleNames.
     */
    public String getSenaryName() {
        return strings[324];
    }

    /**
     * Five items whose 158 and 247 match the second run of getTertiaryDescriptors.
     */
    public LayoutItem[] getQuinaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[683]), new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[247]), new TextItem(strings[682])};
    }

    /**
     * Entry 2 of getTripleNames.
     */
    public String getSeptenaryName() {
        return strings[322];
    }

    /**
     * Entry 0 of getQuadNames.
     */
    public String getOctonaryName() {
        return strings[637];
    }

    /**
     * Three entries: getNovenaryName (347), getDenaryName (558), getUndenaryName (453).
     */
    public String[] getTripleNamesB() {
        return new String[]{getNovenaryName(), getDenaryName(), getUndenaryName()};
    }

    /**
     * Six items with 158 and 160 after the heads, as at indexes 1 and 2 of getTertiaryDescriptors.
     */
    public LayoutItem[] getSenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[157]), new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[160]), new TextItem(strings[159]), new TextItem(strings[156])};
    }

    /**
     * Entry 0 of getTripleNamesB.
     */
    public String getNovenaryName() {
        return strings[347];
    }

    /**
     * Four items. StyledItem 275 at index 1 also appears at index 1 of getOctonaryDescriptors.
     */
    public LayoutItem[] getSeptenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[274]), new StyledItem(strings[275]), new TextItem(strings[276]), new TextItem(strings[277])};
    }

    /**
     * Entry 1 of getTripleNamesB.
     */
    public String getDenaryName() {
        return strings[558];
    }

    /**
     * Five items: StyledItems 795 and 275, then 798, 797, 796.
     */
    public LayoutItem[] getOctonaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[795]), new StyledItem(strings[275]), new TextItem(strings[798]), new TextItem(strings[797]), new TextItem(strings[796])};
    }

    /**
     * Entry 2 of getTripleNamesB.
     */
    public String getUndenaryName() {
        return strings[453];
    }

    /**
     * Entry 1 of getQuadNames.
     */
    public String getDuodenaryName() {
        return strings[531];
    }

    /**
     * Three entries: getTridenaryName (404), getQuattuordenaryName (780), getQuindenaryName (504).
     */
    public String[] getTripleNamesC() {
        return new String[]{getTridenaryName(), getQuattuordenaryName(), getQuindenaryName()};
    }

    /**
     * Five items on slots 330, 331, 329, 328 and 327.
     */
    public LayoutItem[] getNovenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[330]), new StyledItem(strings[331]), new TextItem(strings[329]), new TextItem(strings[328]), new TextItem(strings[327])};
    }

    /**
     * Entry 0 of getTripleNamesC.
     */
    public String getTridenaryName() {
        return strings[404];
    }

    /**
     * Five items: 12, 158, 633, then 632 and 631. getUndenaryDescriptors also uses 158 and 633.
     */
    public LayoutItem[] getDecenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[633]), new TextItem(strings[632]), new TextItem(strings[631])};
    }

    /**
     * Entry 1 of getTripleNamesC.
     */
    public String getQuattuordenaryName() {
        return strings[780];
    }

    /**
     * Nine items. StyledItem 12 comes before StyledItem 842, whereas builders such as
     * getSenaryDescriptors put their other StyledItem first. TextItem 811 also occurs in
     * getDuodevigenaryDescriptors.
     */
    public LayoutItem[] getUndenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new StyledItem(strings[842]), new TextItem(strings[158]), new TextItem(strings[633]), new TextItem(strings[844]), new TextItem(strings[811]), new TextItem(strings[843]), new TextItem(strings[845]), new TextItem(strings[841])};
    }

    /**
     * Entry 2 of getTripleNamesC.
     */
    public String getQuindenaryName() {
        return strings[504];
    }

    /**
     * Entry 3 of getQuadNames.
     */
    public String getSexdenaryName() {
        return strings[319];
    }

    /**
     * A one-entry array through getSeptendenaryName, the same accessor that
     * getDuodenaryDescriptors passes into its TextLayoutItem.
     */
    public String[] getSingleNameArrayA() {
        return new String[]{getSeptendenaryName()};
    }

    /**
     * Nine items ending in a TextLayoutItem over slot 73 with 1308, given getSeptendenaryName() as
     * the third argument.
     */
    public LayoutItem[] getDuodenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[803]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[66]), new TextItem(strings[804]), new TextItem(strings[802]), new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[73], 1308, getSeptendenaryName())};
    }

    /**
     * Slot 308. Its value is read by both getSingleNameArrayA and getDuodenaryDescriptors.
     */
    public String getSeptendenaryName() {
        return strings[308];
    }

    /**
     * Three entries: getNovendenaryName (60), getDuovigenaryName (494), getQuinvigenaryName (695).
     */
    public String[] getTripleNamesD() {
        return new String[]{getNovendenaryName(), getDuovigenaryName(), getQuinvigenaryName()};
    }

    /**
     * Entry 11 of getNameList1, reading slot 185.
     */
    public String getOctodenaryName() {
        return strings[185];
    }

    /**
     * Entry 0 of getTripleNamesD.
     */
    public String getNovendenaryName() {
        return strings[60];
    }

    /**
     * Two entries: getVigenaryName (345) and getUnvigenaryName (162).
     */
    public String[] getPairNamesA() {
        return new String[]{getVigenaryName(), getUnvigenaryName()};
    }

    /**
     * Two StyledItems over slots 109 and 110.
     */
    public LayoutItem[] getTridenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[109]), new StyledItem(strings[110])};
    }

    /**
     * Entry 0 of getPairNamesA.
     */
    public String getVigenaryName() {
        return strings[345];
    }

    /**
     * Five items. StyledItem 354 in the empty String form, then a slot-98 NamedLayoutItem with 4
     * as the second argument (getColumnSet11's run uses 5), then StyledItem 97 and TextItems 818
     * and 817.
     */
    public LayoutItem[] getQuattuordenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[354], 0, "", true), new NamedLayoutItem(strings[98], 4, 5, 0, false, true, false), new StyledItem(strings[97]), new TextItem(strings[818]), new TextItem(strings[817])};
    }

    /**
     * Entry 1 of getPairNamesA.
     */
    public String getUnvigenaryName() {
        return strings[162];
    }

    /**
     * Entry 1 of getTripleNamesD.
     */
    public String getDuovigenaryName() {
        return strings[494];
    }

    /**
     * Two entries: getTrivigenaryName (846) and getQuattuorvigenaryName (278).
     */
    public String[] getPairNamesB() {
        return new String[]{getTrivigenaryName(), getQuattuorvigenaryName()};
    }

    /**
     * One StyledItem over slot 556.
     */
    public LayoutItem[] getQuindenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[556])};
    }

    /**
     * Entry 0 of getPairNamesB.
     */
    public String getTrivigenaryName() {
        return strings[846];
    }

    /**
     * Eleven items. After 12, 48, 46, 597, 594 and StyledItem 595, StyledItem 354 and a slot-98
     * NamedLayoutItem with 5, 5, 0 are followed by StyledItem 598 with 0, 25, true instead of
     * StyledItem 97. StyledItem 372 and TextItem 596 close the array.
     */
    public LayoutItem[] getSexdenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[597]), new TextItem(strings[594]), new StyledItem(strings[595]), new StyledItem(strings[354], 0, "", true), new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false), new StyledItem(strings[598], 0, 25, true), new StyledItem(strings[372]), new TextItem(strings[596])};
    }

    /**
     * Entry 1 of getPairNamesB.
     */
    public String getQuattuorvigenaryName() {
        return strings[278];
    }

    /**
     * Entry 2 of getTripleNamesD.
     */
    public String getQuinvigenaryName() {
        return strings[695];
    }

    /**
     * Two entries: getSexvigenaryName (161) and getSeptenvigenaryName (576).
     */
    public String[] getPairNamesC() {
        return new String[]{getSexvigenaryName(), getSeptenvigenaryName()};
    }

    /**
     * Nine items with 36, 56 and 51 at indexes 2 to 4. getOctodenaryDescriptors has them at
     * indexes 1 to 3.
     */
    public LayoutItem[] getSeptendenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[120]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[56]), new TextItem(strings[51]), new TextItem(strings[119]), new TextItem(strings[118]), new TextItem(strings[117]), new TextItem(strings[121])};
    }

    /**
     * Entry 0 of getPairNamesC, and the third argument of getOctodenaryDescriptors'
     * TextLayoutItem.
     */
    public String getSexvigenaryName() {
        return strings[161];
    }

    /**
     * Ten items ending in a TextLayoutItem over slot 52 with 941, the same pair itemGroup25 uses,
     * here given getSexvigenaryName().
     */
    public LayoutItem[] getOctodenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[56]), new TextItem(strings[51]), new TextItem(strings[53]), new TextItem(strings[54]), new TextItem(strings[55]), new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[52], 941, getSexvigenaryName())};
    }

    /**
     * Entry 1 of getPairNamesC.
     */
    public String getSeptenvigenaryName() {
        return strings[576];
    }

    /**
     * Seven entries. Entries 2, 4, 5 and 6 are each wrapped alone by getSingleNameArrayC, D, E and
     * G, through the same accessors.
     */
    public String[] getSeptetNames() {
        return new String[]{getNovemvigenaryName(), getDuotrigenaryName(), getQuintrigenaryNameB(), getSexquadrigenaryName(), getDecquadrigenaryName(), getDuodecquadrigenaryName(), getTredecquadrigenaryName()};
    }

    /**
     * Entry 12 of getNameList1, reading slot 450.
     */
    public String getOctovigenaryName() {
        return strings[450];
    }

    /**
     * Entry 0 of getSeptetNames, reading slot 2.
     */
    public String getNovemvigenaryName() {
        return strings[2];
    }

    /**
     * Three entries: getTrigenaryName (259), getUntrigenaryName (201), getTriquadrigenaryName
     * (549).
     */
    public String[] getTripleNamesE() {
        return new String[]{getTrigenaryName(), getUntrigenaryName(), getTriquadrigenaryName()};
    }

    /**
     * Seven items with TextItem 546 at index 2 and 465 last. Slot 546 also appears in
     * getVigenaryDescriptors and getDuovigenaryDescriptors.
     */
    public LayoutItem[] getNovendenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[547]), new StyledItem(strings[12]), new TextItem(strings[546]), new TextItem(strings[544]), new TextItem(strings[545]), new TextItem(strings[548]), new TextItem(strings[465])};
    }

    /**
     * Entry 0 of getTripleNamesE.
     */
    public String getTrigenaryName() {
        return strings[259];
    }

    /**
     * Eight items. The sequence StyledItem (empty String form), StyledItem with 0, 25, true,
     * slot-28 NamedLayoutItem with 5, -5, then StyledItem 584 matches getQuintrigenaryDescriptors.
     * Here the slots are 834 and 833 and the NamedLayoutItem's second argument is 28; there they
     * are 587 and 198, with 27.
     */
    public LayoutItem[] getVigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[835]), new StyledItem(strings[12]), new TextItem(strings[546]), new StyledItem(strings[834], 0, "", true), new StyledItem(strings[833], 0, 25, true), new NamedLayoutItem(strings[28], 28, 5, -5, false, true, false), new StyledItem(strings[584]), new TextItem(strings[836])};
    }

    /**
     * Entry 1 of getTripleNamesE.
     */
    public String getUntrigenaryName() {
        return strings[201];
    }

    /**
     * Four items: 12, 546, 4 and 852.
     */
    public LayoutItem[] getDuovigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[546]), new TextItem(strings[4]), new TextItem(strings[852])};
    }

    /**
     * Entry 2 of getTripleNamesE.
     */
    public String getTriquadrigenaryName() {
        return strings[549];
    }

    /**
     * Entry 1 of getSeptetNames.
     */
    public String getDuotrigenaryName() {
        return strings[423];
    }

    /**
     * Two entries: getQuadrigenaryName (slot 1) and getQuinquadrigenaryName (430).
     */
    public String[] getPairNamesD() {
        return new String[]{getQuadrigenaryName(), getQuinquadrigenaryName()};
    }

    /**
     * Six items ending in TextItem 435. Slot 583 also appears in getQuintrigenaryDescriptors.
     */
    public LayoutItem[] getTriquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[777]), new StyledItem(strings[12]), new TextItem(strings[779]), new TextItem(strings[583]), new TextItem(strings[778]), new TextItem(strings[435])};
    }

    /**
     * Entry 0 of getPairNamesD.
     */
    public String getQuadrigenaryName() {
        return strings[1];
    }

    /**
     * Ten items. TextItems 137, 583 and 582 precede the run shared with getVigenaryDescriptors,
     * and TextItems 585 and 586 follow it.
     */
    public LayoutItem[] getQuintrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[583]), new TextItem(strings[582]), new StyledItem(strings[587], 0, "", true), new StyledItem(strings[198], 0, 25, true), new NamedLayoutItem(strings[28], 27, 5, -5, false, true, false), new StyledItem(strings[584]), new TextItem(strings[585]), new TextItem(strings[586])};
    }

    /**
     * Entry 1 of getPairNamesD.
     */
    public String getQuinquadrigenaryName() {
        return strings[430];
    }

    /**
     * Entry 3 of getSeptetNames.
     */
    public String getSexquadrigenaryName() {
        return strings[254];
    }

    /**
     * Two entries: getOctoquadrigenaryName (660) and getNonquadrigenaryName (40).
     */
    public String[] getPairNamesE() {
        return new String[]{getOctoquadrigenaryName(), getNonquadrigenaryName()};
    }

    /**
     * Seven items. Slots 137 and 602 also open getNonquadrigenaryDescriptors after its slot-12
     * head.
     */
    public LayoutItem[] getSeptquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[806]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[602]), new TextItem(strings[807]), new TextItem(strings[805]), new TextItem(strings[465])};
    }

    /**
     * Entry 0 of getPairNamesE.
     */
    public String getOctoquadrigenaryName() {
        return strings[660];
    }

    /**
     * Four items: 12, 137, 602 and 603.
     */
    public LayoutItem[] getNonquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[602]), new TextItem(strings[603])};
    }

    /**
     * Entry 1 of getPairNamesE.
     */
    public String getNonquadrigenaryName() {
        return strings[40];
    }

    /**
     * Six items with TextItem 137 at index 2. Slot 137 recurs in most descriptor builders from
     * getQuintrigenaryDescriptors on.
     */
    public LayoutItem[] getQuinquaquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[134]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[136]), new TextItem(strings[133]), new TextItem(strings[135])};
    }

    /**
     * Entry 2 of getSeptetNames and the sole entry of getSingleNameArrayC.
     */
    public String getQuintrigenaryNameB() {
        return strings[574];
    }

    /**
     * A fresh one-entry array on each call, taken through the accessor.
     */
    public String[] getSingleNameArrayC() {
        return new String[]{getQuintrigenaryNameB()};
    }

    /**
     * Six items: StyledItems 411 and 12, then 137, 410, 408, 409.
     */
    public LayoutItem[] getDecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[411]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[410]), new TextItem(strings[408]), new TextItem(strings[409])};
    }

    /**
     * Entry 4 of getSeptetNames and the sole entry of getSingleNameArrayD.
     */
    public String getDecquadrigenaryName() {
        return strings[815];
    }

    public String[] getSingleNameArrayD() {
        return new String[]{getDecquadrigenaryName()};
    }

    /**
     * Seven items: 12, 137, then 449, 446, 445, 448, 447.
     */
    public LayoutItem[] getUndecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[449]), new TextItem(strings[446]), new TextItem(strings[445]), new TextItem(strings[448]), new TextItem(strings[447])};
    }

    /**
     * Entry 5 of getSeptetNames and the sole entry of getSingleNameArrayE.
     */
    public String getDuodecquadrigenaryName() {
        return strings[163];
    }

    public String[] getSingleNameArrayE() {
        return new String[]{getDuodecquadrigenaryName()};
    }

    /**
     * Two StyledItems over slots 292 and 291.
     */
    public LayoutItem[] getTredecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[292]), new StyledItem(strings[291])};
    }

    /**
     * Entry 6 of getSeptetNames. Slot 73 is also the first argument of each TextLayoutItem built
     * with 1308.
     */
    public String getTredecquadrigenaryName() {
        return strings[73];
    }

    public String[] getSingleNameArrayG() {
        return new String[]{getTredecquadrigenaryName()};
    }

    /**
     * Six entries. getKeyList90 returns this build. Entry 0, getCentenaryNameK, is also wrapped
     * alone by getSingleNameArrayF, and entry 2 is what getName92 returns.
     */
    public String[] getSextetNames() {
        return new String[]{getCentenaryNameK(), getCentenaryNameE(), getQuindecquadrigenaryName(), getSeptuagenaryName(), getCentenaryName(), getCentenaryNameH()};
    }

    /**
     * Entry 13 of getNameList1, and the value getName91 passes on.
     */
    public String getQuattuordecquadrigenaryName() {
        return strings[656];
    }

    /**
     * Entry 2 of getSextetNames. Slot 182 is also the first argument of getDescriptorsP's
     * TextLayoutItem, built with 14.
     */
    public String getQuindecquadrigenaryName() {
        return strings[182];
    }

    /**
     * Seven entries. getKeyList93 returns this build, and entry 6, getSexagenaryName, is what
     * getName107 returns.
     */
    public String[] getSeptupleNames() {
        return new String[]{getSeptdecquadrigenaryName(), getNovdecquadrigenaryName(), getVigecquadrigenaryName(), getTrigecquadrigenaryName(), getQuadragenaryName(), getQuinquagenaryName(), getSexagenaryName()};
    }

    /**
     * Three StyledItems over slots 615, 613 and 614, in that order.
     */
    public LayoutItem[] getSexdecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[615]), new StyledItem(strings[613]), new StyledItem(strings[614])};
    }

    /**
     * Entry 0 of getSeptupleNames.
     */
    public String getSeptdecquadrigenaryName() {
        return strings[856];
    }

    /**
     * Eight items with 137 and 255 at indexes 2 and 3. getDuodevigenaryDescriptors and
     * getUntrigenaryDescriptors put them at the same indexes, and getQuadragenaryDescriptors at 1
     * and 2.
     */
    public LayoutItem[] getOctodecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[832]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[829]), new TextItem(strings[828]), new TextItem(strings[831]), new TextItem(strings[830])};
    }

    /**
     * Entry 1 of getSeptupleNames.
     */
    public String getNovdecquadrigenaryName() {
        return strings[172];
    }

    /**
     * Seven items: StyledItems 809 and 12, then 137, 255, 810, 811, 812.
     */
    public LayoutItem[] getDuodevigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[809]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[810]), new TextItem(strings[811]), new TextItem(strings[812])};
    }

    /**
     * Entry 2 of getSeptupleNames.
     */
    public String getVigecquadrigenaryName() {
        return strings[500];
    }

    /**
     * Eight items: StyledItems 263 and 12, then 137, 255, 262, 260, 264, 261.
     */
    public LayoutItem[] getUntrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[263]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[262]), new TextItem(strings[260]), new TextItem(strings[264]), new TextItem(strings[261])};
    }

    /**
     * Entry 3 of getSeptupleNames.
     */
    public String getTrigecquadrigenaryName() {
        return strings[492];
    }

    /**
     * Six items: 12, 137, 255, then 258, 256, 257.
     */
    public LayoutItem[] getQuadragenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[258]), new TextItem(strings[256]), new TextItem(strings[257])};
    }

    /**
     * Entry 4 of getSeptupleNames.
     */
    public String getQuadragenaryName() {
        return strings[839];
    }

    /**
     * Six items with 48 and 46 after the heads, as in getSexagenaryDescriptors.
     */
    public LayoutItem[] getQuinqueDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[612]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[610]), new TextItem(strings[611])};
    }

    /**
     * Entry 5 of getSeptupleNames.
     */
    public String getQuinquagenaryName() {
        return strings[618];
    }

    /**
     * Eight items with two StyledItem heads, 289 and 287, before StyledItem 12.
     */
    public LayoutItem[] getSexagenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[289]), new StyledItem(strings[287]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[285]), new TextItem(strings[288]), new TextItem(strings[286])};
    }

    /**
     * Slot 19, entry 6 of getSeptupleNames. The same slot is the first argument of
     * getDescriptorsC's TextLayoutItem, built with 1427.
     */
    public String getSexagenaryName() {
        return strings[19];
    }

    /**
     * Entry 3 of getSextetNames.
     */
    public String getSeptuagenaryName() {
        return strings[517];
    }

    /**
     * Two entries: getOctogenaryName (706) and getNonogenaryName (424).
     */
    public String[] getPairNamesF() {
        return new String[]{getOctogenaryName(), getNonogenaryName()};
    }

    /**
     * Seven items: StyledItems 541 and 12, then 137, 540, 539, 542, 538.
     */
    public LayoutItem[] getOctogenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[541]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[540]), new TextItem(strings[539]), new TextItem(strings[542]), new TextItem(strings[538])};
    }

    /**
     * Entry 0 of getPairNamesF.
     */
    public String getOctogenaryName() {
        return strings[706];
    }

    /**
     * Four items with no slot-12 item: StyledItem 591, then 592, 590, 593.
     */
    public LayoutItem[] getNonogenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[591]), new TextItem(strings[592]), new TextItem(strings[590]), new TextItem(strings[593])};
    }

    /**
     * Entry 1 of getPairNamesF.
     */
    public String getNonogenaryName() {
        return strings[424];
    }

    /**
     * Entry 4 of getSextetNames, reading slot 439.
     */
    public String getCentenaryName() {
        return strings[439];
    }

    /**
     * Three entries: getCentenaryNameB (470), getCentenaryNameC (211), getCentenaryNameD (679).
     */
    public String[] getTripleNamesG() {
        return new String[]{getCentenaryNameB(), getCentenaryNameC(), getCentenaryNameD()};
    }

    /**
     * Seventeen items. StyledItems 317 and 318 are followed by six (32, 0, true)/(x, 16) pairs for
     * 315, 311, 310, 314, 316 and 313. StyledItem 312 and a slot-32 NamedLayoutItem then lead into
     * a TextLayoutItem over slot 309 with 43 and getCentenaryNameB(). Slot 309 is what
     * getFourthGroupName returns, entry 3 of getNameList15.
     */
    public LayoutItem[] getCentenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[317]), new StyledItem(strings[318]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[315], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[311], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[310], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[314], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[316], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[313], 16), new StyledItem(strings[312]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[309], 43, getCentenaryNameB())};
    }

    /**
     * Entry 0 of getTripleNamesG, and the third argument of getCentenaryDescriptors'
     * TextLayoutItem.
     */
    public String getCentenaryNameB() {
        return strings[470];
    }

    /**
     * One StyledItem over slot 737.
     */
    public LayoutItem[] getSingleDescriptorsA() {
        return new LayoutItem[]{new StyledItem(strings[737])};
    }

    /**
     * Entry 1 of getTripleNamesG.
     */
    public String getCentenaryNameC() {
        return strings[211];
    }

    /**
     * Five items: StyledItems 909 and 911, then TextItems 910, 908, 907.
     */
    public LayoutItem[] getDescriptorsB() {
        return new LayoutItem[]{new StyledItem(strings[909]), new StyledItem(strings[911]), new TextItem(strings[910]), new TextItem(strings[908]), new TextItem(strings[907])};
    }

    /**
     * Entry 2 of getTripleNamesG.
     */
    public String getCentenaryNameD() {
        return strings[679];
    }

    /**
     * Entry 1 of getSextetNames.
     */
    public String getCentenaryNameE() {
        return strings[698];
    }

    /**
     * Two entries: getCentenaryNameF (138) and getCentenaryNameG (493).
     */
    public String[] getPairNamesG() {
        return new String[]{getCentenaryNameF(), getCentenaryNameG()};
    }

    /**
     * Ten items ending in a TextLayoutItem over slot 19 with 1427 and getCentenaryNameF(). Slot 19
     * is what getSexagenaryName, and so getName107, returns.
     */
    public LayoutItem[] getDescriptorsC() {
        return new LayoutItem[]{new StyledItem(strings[765]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[768]), new TextItem(strings[767]), new TextItem(strings[766]), new StyledItem(strings[312]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[19], 1427, getCentenaryNameF())};
    }

    /**
     * Entry 0 of getPairNamesG, and the third argument of getDescriptorsC's TextLayoutItem.
     */
    public String getCentenaryNameF() {
        return strings[138];
    }

    /**
     * Seven items, opening with three StyledItems (271, 267, 269) and ending with StyledItem 270.
     */
    public LayoutItem[] getDescriptorsD() {
        return new LayoutItem[]{new StyledItem(strings[271]), new StyledItem(strings[267]), new StyledItem(strings[269]), new TextItem(strings[268]), new TextItem(strings[272]), new TextItem(strings[266]), new StyledItem(strings[270])};
    }

    /**
     * Entry 1 of getPairNamesG.
     */
    public String getCentenaryNameG() {
        return strings[493];
    }

    /**
     * Entry 5, the last of getSextetNames.
     */
    public String getCentenaryNameH() {
        return strings[655];
    }

    /**
     * Two entries: getCentenaryNameI (533) and getCentenaryNameJ (323).
     */
    public String[] getPairNamesH() {
        return new String[]{getCentenaryNameI(), getCentenaryNameJ()};
    }

    /**
     * Three items: 12, 48 and 442.
     */
    public LayoutItem[] getDescriptorsE() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[442])};
    }

    /**
     * Entry 0 of getPairNamesH.
     */
    public String getCentenaryNameI() {
        return strings[533];
    }

    /**
     * Four items: 12, 48, 522 and 523.
     */
    public LayoutItem[] getDescriptorsF() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[522]), new TextItem(strings[523])};
    }

    /**
     * Entry 1 of getPairNamesH.
     */
    public String getCentenaryNameJ() {
        return strings[323];
    }

    /**
     * Five items: StyledItems 826 and 12, then 152, 46, 827.
     */
    public LayoutItem[] getDescriptorsG() {
        return new LayoutItem[]{new StyledItem(strings[826]), new StyledItem(strings[12]), new TextItem(strings[152]), new TextItem(strings[46]), new TextItem(strings[827])};
    }

    /**
     * Entry 0 of getSextetNames, reading slot 42.
     */
    public String getCentenaryNameK() {
        return strings[42];
    }

    /**
     * A one-entry array through getCentenaryNameK, which is also entry 0 of getSextetNames.
     */
    public String[] getSingleNameArrayF() {
        return new String[]{getCentenaryNameK()};
    }

    /**
     * Five entries. Entry 2, getCentenaryNameX, reads slot 469, as getTertiaryName does in
     * getNameList1. Entries 3 and 4 are also wrapped alone by getSingleNameArrayH and
     * getSingleNameArrayI.
     */
    public String[] getQuintupleNames() {
        return new String[]{getCentenaryNameM(), getCentenaryNameS(), getCentenaryNameX(), getCentenaryNameAB(), getCentenaryNameAC()};
    }

    /**
     * Entry 14, the last of getNameList1, reading slot 452.
     */
    public String getCentenaryNameL() {
        return strings[452];
    }

    /**
     * Entry 0 of getQuintupleNames.
     */
    public String getCentenaryNameM() {
        return strings[759];
    }

    /**
     * Five entries: getCentenaryNameN (155), O (369), P (573), Q (857) and R (451).
     */
    public String[] getQuintupleNamesB() {
        return new String[]{getCentenaryNameN(), getCentenaryNameO(), getCentenaryNameP(), getCentenaryNameQ(), getCentenaryNameR()};
    }

    /**
     * One StyledItem over slot 273.
     */
    public LayoutItem[] getDescriptorsH() {
        return new LayoutItem[]{new StyledItem(strings[273])};
    }

    /**
     * Entry 0 of getQuintupleNamesB.
     */
    public String getCentenaryNameN() {
        return strings[155];
    }

    /**
     * Nine items: StyledItem 676, then four (32, 0, true)/(x, 16) pairs for 675, 677, 678 and 674.
     */
    public LayoutItem[] getDescriptorsI() {
        return new LayoutItem[]{new StyledItem(strings[676]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[675], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[677], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[678], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[674], 16)};
    }

    /**
     * Entry 1 of getQuintupleNamesB.
     */
    public String getCentenaryNameO() {
        return strings[369];
    }

    /**
     * One StyledItem over slot 625.
     */
    public LayoutItem[] getDescriptorsJ() {
        return new LayoutItem[]{new StyledItem(strings[625])};
    }

    /**
     * Entry 2 of getQuintupleNamesB.
     */
    public String getCentenaryNameP() {
        return strings[573];
    }

    /**
     * One StyledItem over slot 800.
     */
    public LayoutItem[] getDescriptorsK() {
        return new LayoutItem[]{new StyledItem(strings[800])};
    }

    /**
     * Entry 3 of getQuintupleNamesB.
     */
    public String getCentenaryNameQ() {
        return strings[857];
    }

    /**
     * Seven items: StyledItem 169, then three spacer pairs for 170, 171 and 168. getDescriptorsO
     * and getDescriptorsQ share the 169 head and use slot 722 in their middle pair.
     */
    public LayoutItem[] getDescriptorsL() {
        return new LayoutItem[]{new StyledItem(strings[169]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[170], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[171], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[168], 16)};
    }

    /**
     * Entry 4, the last of getQuintupleNamesB.
     */
    public String getCentenaryNameR() {
        return strings[451];
    }

    /**
     * Entry 1 of getQuintupleNames, reading slot 62.
     */
    public String getCentenaryNameS() {
        return strings[62];
    }

    /**
     * Four entries: getCentenaryNameT (746), U (61), V (220) and W (363).
     */
    public String[] getQuadNamesB() {
        return new String[]{getCentenaryNameT(), getCentenaryNameU(), getCentenaryNameV(), getCentenaryNameW()};
    }

    /**
     * Two StyledItems over slots 250 and 251.
     */
    public LayoutItem[] getDescriptorsM() {
        return new LayoutItem[]{new StyledItem(strings[250]), new StyledItem(strings[251])};
    }

    /**
     * Entry 0 of getQuadNamesB, and the third argument of getDescriptorsP's TextLayoutItem.
     */
    public String getCentenaryNameT() {
        return strings[746];
    }

    /**
     * One StyledItem over slot 444.
     */
    public LayoutItem[] getDescriptorsN() {
        return new LayoutItem[]{new StyledItem(strings[444])};
    }

    /**
     * Entry 1 of getQuadNamesB.
     */
    public String getCentenaryNameU() {
        return strings[61];
    }

    /**
     * Seven items: StyledItem 169, then spacer pairs for 820, 722 and 819.
     */
    public LayoutItem[] getDescriptorsO() {
        return new LayoutItem[]{new StyledItem(strings[169]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[820], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[722], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[819], 16)};
    }

    /**
     * Entry 2 of getQuadNamesB.
     */
    public String getCentenaryNameV() {
        return strings[220];
    }

    /**
     * Four items: StyledItems 183 and 57, a slot-32 NamedLayoutItem, and a TextLayoutItem over
     * slot 182 with 14 and getCentenaryNameT(). Slot 182 is what getQuindecquadrigenaryName, and
     * so getName92, returns.
     */
    public LayoutItem[] getDescriptorsP() {
        return new LayoutItem[]{new StyledItem(strings[183]), new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[182], 14, getCentenaryNameT())};
    }

    /**
     * Entry 3 of getQuadNamesB.
     */
    public String getCentenaryNameW() {
        return strings[363];
    }

    /**
     * Reads slot 469, as getTertiaryName does. Entry 2 of getQuintupleNames and entry 10 of
     * getNameList1 therefore hold the same value.
     */
    public String getCentenaryNameX() {
        return strings[469];
    }

    /**
     * Three entries: getCentenaryNameY (537), Z (720) and AA (33).
     */
    public String[] getTripleNamesI() {
        return new String[]{getCentenaryNameY(), getCentenaryNameZ(), getCentenaryNameAA()};
    }

    /**
     * Seven items: StyledItem 169, then spacer pairs for 723, 722 and 721.
     */
    public LayoutItem[] getDescriptorsQ() {
        return new LayoutItem[]{new StyledItem(strings[169]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[723], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[722], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[721], 16)};
    }

    /**
     * Entry 0 of getTripleNamesI.
     */
    public String getCentenaryNameY() {
        return strings[537];
    }

    /**
     * One StyledItem over slot 360.
     */
    public LayoutItem[] getDescriptorsR() {
        return new LayoutItem[]{new StyledItem(strings[360])};
    }

    /**
     * Entry 1 of getTripleNamesI.
     */
    public String getCentenaryNameZ() {
        return strings[720];
    }

    /**
     * One StyledItem over slot 904.
     */
    public LayoutItem[] getDescriptorsS() {
        return new LayoutItem[]{new StyledItem(strings[904])};
    }

    /**
     * Entry 2 of getTripleNamesI, reading slot 33.
     */
    public String getCentenaryNameAA() {
        return strings[33];
    }

    /**
     * Six items: StyledItem 75, spacer pairs for 76 and 78, then StyledItem 77 last.
     */
    public LayoutItem[] getDescriptorsT() {
        return new LayoutItem[]{new StyledItem(strings[75]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[76], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[78], 16), new StyledItem(strings[77])};
    }

    /**
     * Entry 3 of getQuintupleNames and the sole entry of getSingleNameArrayH.
     */
    public String getCentenaryNameAB() {
        return strings[638];
    }

    public String[] getSingleNameArrayH() {
        return new String[]{getCentenaryNameAB()};
    }

    /**
     * One StyledItem over slot 502.
     */
    public LayoutItem[] getDescriptorsU() {
        return new LayoutItem[]{new StyledItem(strings[502])};
    }

    /**
     * Entry 4 of getQuintupleNames and the sole entry of getSingleNameArrayI.
     */
    public String getCentenaryNameAC() {
        return strings[202];
    }

    public String[] getSingleNameArrayI() {
        return new String[]{getCentenaryNameAC()};
    }

    // First step of decoding an obfuscated string constant; single-character strings get an extra XOR.
    private static char[] xorToChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 110);
        }
        return chars;
    }

    // XORs each character with a repeating five-value key and builds the decoded string.
    private static String xorDecode(char[] cArr) {
        int num;
        int length = cArr.length;
        for (int i = 0; length > i; i++) {
            char c = cArr[i];
            switch (i % 5) {
                case 0:
                    num = 54;
                    break;
                case 1:
                    num = 98;
                    break;
                case 2:
                    num = 37;
                    break;
                case 3:
                    num = 79;
                    break;
                default:
                    num = 110;
                    break;
            }
            cArr[i] = (char) (num ^ c);
        }
        return new String(cArr);
    }

    /**
     * Left soft-key text of the pop-up menu and of the reader's screens (the key that opens the
     * menu, and in the menu chooses the focused row). The eight one-line accessors at the head of
     * the class are the interface texts no list holds; which of them is which cannot be read here,
     * as the table is hidden: the first two are taken for the two soft keys.
     */
    public String getTitle() {
        // Delegates instead of reading slot 362 itself, so a change to getLabel362 reaches this
        // method as well.
        return getLabel362();
    }

    /** Right soft-key text: back on the reader's screens, leave in the pop-up menu. */
    public String getRightText() {
        // Delegates to getLabel858, so the two can only differ if this body is changed.
        return getLabel858();
    }

    // The names under which SelectionMenuItem reads the link targets. Each returns the member of
    // this class that holds the same entry: the list a link opens, the topic that holds that list
    // (the list's title) and the entry the link points at (the title of the page it opens).

    /** Link 362: the topic that holds getNameList10. */
    public String getLabel53() {
        // getLabel900 is entry 4 of getNameList5, so the same value is also found in that list.
        return getLabel900();
    }

    /** Link 362: the list it opens. */
    public String[] list12() {
        // Each call builds a new five-entry array through getNameList10.
        return getNameList10();
    }

    /** Link 362: its target, entry 1 of getNameList10. */
    public String getLabel55() {
        // Its slot, 191, is also the first argument of the TextLayoutItem that getColumnSet33
        // builds with 362.
        return getLabel191();
    }

    /** Links 43 and other ids under 110: the topic that holds getNameList15. */
    public String getLabel75() {
        // getLabel405 is entry 4 of getNameList1.
        return getLabel405();
    }

    /** Links 43 and other ids under 110: the list they open. */
    public String[] list17() {
        // Each call builds a new seven-entry array through getNameList15.
        return getNameList15();
    }

    /** Link 561: the topic that holds textGroup3. */
    public String getText11() {
        // getTagName is entry 5 of getNameList15 and reads slot 50.
        return getTagName();
    }

    /** Link 561: the list it opens. */
    public String[] getTextGroup3() {
        // Passes on the two-entry array that textGroup3 builds on this call.
        return textGroup3();
    }

    /** Link 561: its target, entry 0 of textGroup3. */
    public String getText12() {
        // Slot 609 is also the first argument of getColumnSet32's TextLayoutItem, built with 561.
        return text609();
    }

    /** Links 916 and 917: the topic that holds textGroup15. */
    public String getText47() {
        // text212 is entry 0 of textGroup14; getText55 and getText65 return entries 1 and 2 of
        // that same list.
        return text212();
    }

    /** Links 916 and 917: the list they open. */
    public String[] getTextGroup15() {
        // Seven entries, built anew through textGroup15 on each call.
        return textGroup15();
    }

    /** Link 916: its target, entry 5 of textGroup15. */
    public String getText53() {
        // Returns slot 187. The TextLayoutItem that itemGroup35 builds with 916 is over slot 370
        // instead, and gets text63() as its third argument.
        return text187();
    }

    /** Link 917: its target, entry 6 of textGroup15. */
    public String getText54() {
        // Returns slot 221. itemGroup35's TextLayoutItem with 917 is over slot 375 instead.
        return text221();
    }

    /** Link 922: the topic that holds textGroup16. */
    public String getText55() {
        // text86 is entry 1 of textGroup14.
        return text86();
    }

    /** Link 922: the list it opens. */
    public String[] getTextGroup16() {
        // Nine entries, built anew through textGroup16 on each call.
        return textGroup16();
    }

    /** Link 922: its target, entry 1 of textGroup16. */
    public String getText57() {
        // Slot 486 is also the first argument of getColumnSet37's TextLayoutItem, built with 922.
        return text486();
    }

    /** Link 941: the topic that holds textGroup17. */
    public String getText65() {
        // text43 is entry 2 of textGroup14.
        return text43();
    }

    /** Link 941: the list it opens. */
    public String[] getTextGroup17() {
        // Four entries, built anew through textGroup17 on each call.
        return textGroup17();
    }

    /** Link 941: its target, entry 0 of textGroup17. */
    public String getText66() {
        // Slot 52 is also the first argument of the TextLayoutItems built with 941 in itemGroup25
        // and getOctodenaryDescriptors.
        return text52();
    }

    /** Link 1014: the topic that holds textGroup19. */
    public String getText71() {
        // text87 is entry 0 of textGroup18.
        return text87();
    }

    /** Link 1014: the list it opens. */
    public String[] getTextGroup19() {
        // Six entries, built anew through textGroup19 on each call.
        return textGroup19();
    }

    /** Link 1014: its target, entry 3 of textGroup19. */
    public String getText75() {
        // Slot 144 is also the first argument of itemGroup26's TextLayoutItem, built with 1014.
        return text144();
    }

    /** Link 14: the list it opens. */
    public String[] getKeyList90() {
        // Six entries. Entry 2 reads slot 182, which getDescriptorsP's TextLayoutItem uses with
        // 14.
        return getSextetNames();
    }

    /** Link 14: the topic that holds getSextetNames. */
    public String getName91() {
        // getQuattuordecquadrigenaryName is entry 13 of getNameList1 and reads slot 656.
        return getQuattuordecquadrigenaryName();
    }

    /** Link 1427: the topic that holds getSeptupleNames. */
    public String getName92() {
        // getQuindecquadrigenaryName is entry 2 of getSextetNames, the list getKeyList90 returns.
        // It is not an entry of getSeptupleNames.
        return getQuindecquadrigenaryName();
    }

    /** Link 1427: the list it opens. */
    public String[] getKeyList93() {
        // Seven entries, built anew through getSeptupleNames on each call.
        return getSeptupleNames();
    }

    /** Link 1427: its target, entry 6 of getSeptupleNames. */
    public String getName107() {
        // Slot 19 is also the first argument of the TextLayoutItem that getDescriptorsC builds
        // with 1427.
        return getSexagenaryName();
    }
}
