/**
 * Every accessor here reads a fixed slot of strings, and each getLabelN in this class returns
 * strings[N]. The highest slot read is 905, so strings needs at least 906 entries, or the call
 * that reaches past its end throws ArrayIndexOutOfBoundsException. A null entry is returned as is.
 * Each list or column method builds a new array and new items on every call, so a caller that
 * edits a returned array does not affect later calls.
 */
public class ParamSpec implements LookupSource {

  public String getLabel362() {
    return strings[362];
  }

  public String getLabel858() {
    return strings[858];
  }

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
   * Entries keep the order they have in the initializer, and callers see them by position.
   * Inserting, removing or reordering an entry shifts every later index. The named getters are
   * mixed in with the getLabelN calls, so the positions are not in slot order.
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
   * Reads slot 175 directly instead of calling getLabel175(), which returns the same element. A
   * change to which slot this uses has to be made here and in both getLabel175 methods.
   */
  public String[] getNameList2() {
    return new String[] {
      strings[175]
    };
  }

  public String getLabel175() {
    return strings[175];
  }

  public LayoutItem[] getColumnSet1() {
    return new LayoutItem[] {
      new SpacedLayoutItem(strings[854], 0),
      new StyledItem(strings[853]),
      new StyledItem(strings[855])
    };
  }

  /**
   * Returns the same element as getLabel175(). The two are interchangeable, and changing the slot
   * in one without the other makes them disagree.
   */
  public String getLabel175Alt() {
    return strings[175];
  }

  public String[] getLabel460Items() {
    return new String[] {
      getLabel406(),
      getLabel174(),
      getLabel305()
    };
  }

  public String getLabel460() {
    return strings[460];
  }

  public String getLabel406() {
    return strings[406];
  }

  public String[] getLabel406Items() {
    return new String[] {
      getLabel899(),
      getLabel599(),
      getLabel346()
    };
  }

  public String getLabel899() {
    return strings[899];
  }

  /**
   * Four times, a NamedLayoutItem built from strings[32] with (0, true) comes directly before a
   * SpacedLayoutItem with 16. That pairing recurs in other column sets, so moving an item splits a
   * pair. The NamedLayoutItem on strings[28] passes -5 as its fourth argument, where every other
   * seven-argument NamedLayoutItem in this class passes 0.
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

  public String getLabel599() {
    return strings[599];
  }

  /**
   * Holds two StyledItem, NamedLayoutItem, StyledItem runs that both open with strings[89] and
   * strings[27]. They differ only in the middle name (28 vs 92), the closing slot (93 vs 90) and
   * its third argument (27 vs 26).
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

  public String getLabel346() {
    return strings[346];
  }

  public LayoutItem[] getColumnSet4() {
    return new LayoutItem[] {
      new StyledItem(strings[431])
    };
  }

  public String getLabel174() {
    return strings[174];
  }

  public String[] getNameList3() {
    return new String[] {
      getLabel822(),
      getLabel555()
    };
  }

  public String getLabel822() {
    return strings[822];
  }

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

  public String getLabel555() {
    return strings[555];
  }

  /**
   * Matches getColumnSet5 except at the first entry (579 instead of 210) and the fifth (580
   * instead of 208). An edit to a shared slot in one set usually belongs in the other too.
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

  public String getLabel305() {
    return strings[305];
  }

  public String[] getNameList4() {
    return new String[] {
      getLabel697(),
      getLabel741(),
      getLabel279(),
      getLabel881()
    };
  }

  public String getLabel697() {
    return strings[697];
  }

  public LayoutItem[] getColumnSet7() {
    return new LayoutItem[] {
      new StyledItem(strings[623])
    };
  }

  public String getLabel741() {
    return strings[741];
  }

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

  public String getLabel279() {
    return strings[279];
  }

  /**
   * Matches getColumnSet8 except at the fourth entry, which reads 499 instead of 575.
   */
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

  public String getLabel881() {
    return strings[881];
  }

  public LayoutItem[] getColumnSet10() {
    return new LayoutItem[] {
      new StyledItem(strings[519]),
      new StyledItem(strings[520])
    };
  }

  public String[] getNameList5() {
    return new String[] {
      getLabel468(),
      getLabel222(),
      getLabel905(),
      getLabel880(),
      getLabel900()
    };
  }

  public String getLabel617() {
    return strings[617];
  }

  public String getLabel468() {
    return strings[468];
  }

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
   * The sequence StyledItem(x, 0, "", true), NamedLayoutItem(strings[98], 5, 5, 0, false, true,
   * false), StyledItem(strings[97]) appears in many sets. Here x is 306, as in getColumnSet19.
   * Sets 20 and 33 use 550, 14 uses 716, 23 uses 354, and 36 uses 414. Changing the shared 98 or
   * 97 item in one place leaves the others as they were.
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

  public String getLabel736() {
    return strings[736];
  }

  /**
   * StyledItem(strings[95], 0, 25, true) has an int third argument, so Java binds it to a
   * different constructor than the calls that pass a String such as "". Changing that literal's
   * type changes which constructor runs. The next NamedLayoutItem passes 25 where the 306/98/97
   * sets pass 5.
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

  public String getLabel332() {
    return strings[332];
  }

  public LayoutItem[] getColumnSet13() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[122]),
      new TextItem(strings[219]),
      new TextItem(strings[218])
    };
  }

  public String getLabel443() {
    return strings[443];
  }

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

  public String getLabel532() {
    return strings[532];
  }

  public LayoutItem[] getColumnSet15() {
    return new LayoutItem[] {
      new StyledItem(strings[84]),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[83], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[85], 16)
    };
  }

  public String getLabel640() {
    return strings[640];
  }

  public LayoutItem[] getColumnSet16() {
    return new LayoutItem[] {
      new StyledItem(strings[461]),
      new StyledItem(strings[462])
    };
  }

  public String getLabel196() {
    return strings[196];
  }

  /**
   * The last argument calls getLabel736() rather than reading strings[736]. The two give the same
   * value, and the call keeps this item tied to whatever slot that getter reads.
   */
  public LayoutItem[] getColumnSet17() {
    return new LayoutItem[] {
      new StyledItem(strings[600]),
      new StyledItem(strings[57]),
      new NamedLayoutItem(strings[32], 0, true),
      new TextLayoutItem(strings[601], 1406, getLabel736())
    };
  }

  public String getLabel265() {
    return strings[265];
  }

  /**
   * Same shape as the 306/98/97 sequence, but the middle item is named from strings[389] instead
   * of strings[98].
   */
  public LayoutItem[] getColumnSet18() {
    return new LayoutItem[] {
      new StyledItem(strings[503], 0, "", true),
      new NamedLayoutItem(strings[389], 5, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  public String getLabel139() {
    return strings[139];
  }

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

  public String getLabel326() {
    return strings[326];
  }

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

  public String getLabel482() {
    return strings[482];
  }

  public String getLabel222() {
    return strings[222];
  }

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

  public String getLabel495() {
    return strings[495];
  }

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

  public String getLabel799() {
    return strings[799];
  }

  /**
   * Mixes the two-argument NamedLayoutItem(strings[32], 13) before a SpacedLayoutItem with 34 and
   * the (0, true) form before a SpacedLayoutItem with 16. Those are different constructor
   * overloads, so the two pairings cannot be swapped by editing only the numbers.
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

  public String getLabel367() {
    return strings[367];
  }

  public LayoutItem[] getColumnSet24() {
    return new LayoutItem[] {
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[283], 16),
      new NamedLayoutItem(strings[32], 0, true),
      new SpacedLayoutItem(strings[282], 16)
    };
  }

  public String getLabel148() {
    return strings[148];
  }

  public LayoutItem[] getColumnSet25() {
    // Ends its 98 item's sequence with StyledItem(strings[97], 10, "", true), where most sets use
    // the one-argument StyledItem(strings[97]). The same four-argument form appears in
    // getColumnSet35. The 98 item here passes 27.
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

  public String getLabel781() {
    return strings[781];
  }

  public LayoutItem[] getColumnSet26() {
    return new LayoutItem[] {
      new StyledItem(strings[294]),
      new TextItem(strings[293]),
      new TextItem(strings[295])
    };
  }

  public String getLabel151() {
    return strings[151];
  }

  public LayoutItem[] getColumnSet27() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[152]),
      new TextItem(strings[102]),
      new TextItem(strings[154]),
      new TextItem(strings[153])
    };
  }

  public String getLabel290() {
    return strings[290];
  }

  public String getLabel905() {
    return strings[905];
  }

  public String[] getNameList8() {
    return new String[] {
      getLabel707(),
      getLabel184(),
      getLabel407(),
      getLabel325()
    };
  }

  public LayoutItem[] getColumnSet28() {
    return new LayoutItem[] {
      new StyledItem(strings[606])
    };
  }

  public String getLabel707() {
    return strings[707];
  }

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

  public String getLabel184() {
    return strings[184];
  }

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

  public String getLabel325() {
    return strings[325];
  }

  public String getLabel880() {
    return strings[880];
  }

  public String[] getNameList9() {
    return new String[] {
      getLabel284(),
      getLabel111(),
      getLabel801()
    };
  }

  /**
   * Ends by linking strings[609] to getLabel284(). getColumnSet33 links strings[191] to the same
   * getter, so changing getLabel284 moves both links.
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

  public String getLabel284() {
    return strings[284];
  }

  /**
   * Opens the 306/98/97 shape with strings[550], as getColumnSet20 does. The trailing
   * TextLayoutItem is tied to getLabel284(), like the one in getColumnSet32.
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

  public String getLabel111() {
    return strings[111];
  }

  public LayoutItem[] getColumnSet34() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[102]),
      new TextItem(strings[748]),
      new TextItem(strings[747])
    };
  }

  public String getLabel801() {
    return strings[801];
  }

  public String getLabel900() {
    return strings[900];
  }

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
   * Uses the int-argument StyledItem(strings[95], 0, 25, true) seen in getColumnSet12, followed by
   * a 98 item with 28 and the four-argument closing StyledItem on strings[97].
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

  public String getLabel44() {
    return strings[44];
  }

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

  public String getLabel191() {
    return strings[191];
  }

  /**
   * The final TextLayoutItem takes its last argument from getLabel44(). Any change to that
   * getter's slot also changes this item.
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

  public String getLabel814() {
    return strings[814];
  }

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

  public String getLabel108() {
    return strings[108];
  }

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

  public String getLabel624() {
    return strings[624];
  }

  public String[] getNameList11() {
    return new String[] {
      getLabel642(),
      getLabel348(),
      getLabel691()
    };
  }

  public String getLabel738() {
    return strings[738];
  }

  public String getLabel642() {
    return strings[642];
  }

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
   * The final TextLayoutItem takes its last argument from getLabel0(), which reads slot 0 of
   * strings.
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

  public String getLabel0() {
    return strings[0];
  }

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

  public String getLabel821() {
    return strings[821];
  }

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

  public String getLabel186() {
    return strings[186];
  }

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

  public String getLabel838() {
    return strings[838];
  }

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

  public String getLabel813() {
    return strings[813];
  }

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

  public String getLabel58() {
    return strings[58];
  }

  public String getLabel348() {
    return strings[348];
  }

  public String[] getNameList13() {
    return new String[] {
      getLabel608(),
      getLabel398(),
      getLabel851()
    };
  }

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

  public String getLabel608() {
    return strings[608];
  }

  public LayoutItem[] getColumnSet47() {
    return new LayoutItem[] {
      new StyledItem(strings[340]),
      new StyledItem(strings[12]),
      new TextItem(strings[7]),
      new TextItem(strings[339]),
      new TextItem(strings[338])
    };
  }

  public String getLabel398() {
    return strings[398];
  }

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

  public String getLabel851() {
    return strings[851];
  }

  public String getLabel691() {
    return strings[691];
  }

  public String[] getNameList14() {
    return new String[] {
      getLabel714(),
      getLabel13(),
      getLabel233()
    };
  }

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

  public String getLabel714() {
    return strings[714];
  }

  /**
   * Shares its first four entries (12, 7, 166, 14) with getColumnSet51. getColumnSet49 differs
   * from them only in its third entry (17 instead of 166).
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

  public String getLabel13() {
    return strings[13];
  }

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

  public String getLabel233() {
    return strings[233];
  }

  /**
   * As in getNameList1, named getters follow the getLabelN calls, and callers see them by position
   * only.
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

  public String getLabel405() {
    return strings[405];
  }

  /**
   * Reads slot 483 directly rather than through a getter, so this line is where that slot is
   * chosen.
   */
  public String[] getNameList16() {
    return new String[] {
      strings[483]
    };
  }

  public String getLabel192() {
    return strings[192];
  }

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

  public LayoutItem[] getColumnSet52() {
    return new LayoutItem[] {
      new StyledItem(strings[607])
    };
  }

  public String getLabel816() {
    return strings[816];
  }

  public LayoutItem[] getColumnSet53() {
    return new LayoutItem[] {
      new StyledItem(strings[128]),
      new TextItem(strings[307]),
      new StyledItem(strings[306], 0, "", true),
      new NamedLayoutItem(strings[28], 4, 5, 0, false, true, false),
      new StyledItem(strings[97])
    };
  }

  public String getLabel581() {
    return strings[581];
  }

  /**
   * Sets 54 to 57 all carry TextItem(strings[342]) as an early entry. In 54, 55 and 57 it is the
   * third entry, and in 56 it is fourth, after a leading StyledItem(strings[344]). getColumnSet57
   * reads strings[152] where the others read strings[48].
   */
  public LayoutItem[] getColumnSet54() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[342]),
      new TextItem(strings[518])
    };
  }

  public String getLabel557() {
    return strings[557];
  }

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

  public String getLabel3() {
    return strings[3];
  }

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

  public String getLabel145() {
    return strings[145];
  }

  public LayoutItem[] getColumnSet57() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[152]),
      new TextItem(strings[342]),
      new TextItem(strings[361])
    };
  }

  public String getLabel696() {
    return strings[696];
  }

  public String getLabel485() {
    return strings[485];
  }

  public String[] getNameList18() {
    return new String[] {
      getLabel413(),
      getLabel837()
    };
  }

  public LayoutItem[] getColumnSet58() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[46]),
      new TextItem(strings[902])
    };
  }

  public String getLabel413() {
    return strings[413];
  }

  /**
   * Shares its first three entries (12, 48, 46) with getColumnSet58, then continues with slots
   * 670, 671, 672 and 669 instead of 902.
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

  public String getLabel837() {
    return strings[837];
  }

  public String getLabel566() {
    return strings[566];
  }

  public String[] getNameList19() {
    return new String[] {
      getLabel140(),
      getLabel227(),
      getHeaderName()
    };
  }

  public LayoutItem[] getColumnSet60() {
    return new LayoutItem[] {
      new StyledItem(strings[782])
    };
  }

  public String getLabel140() {
    return strings[140];
  }

  public LayoutItem[] getColumnSet61() {
    return new LayoutItem[] {
      new StyledItem(strings[12]),
      new TextItem(strings[48]),
      new TextItem(strings[280]),
      new TextItem(strings[281])
    };
  }

  public String getLabel227() {
    return strings[227];
  }

  /**
   * Pairs NamedLayoutItem(strings[32], 13) with SpacedLayoutItem(…, 34) twice, the same pairing
   * used in getColumnSet23. The NamedLayoutItem on strings[32] stays directly before each
   * SpacedLayoutItem it goes with.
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

}
