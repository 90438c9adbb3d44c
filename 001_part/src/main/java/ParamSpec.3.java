/**
 * Every getter here reads a fixed index of the shared strings table. Array getters build a new
 * array and new items on each call, so a caller that edits a returned array or item does not
 * affect later calls.
 */
public class ParamSpec implements LookupSource {

    /**
     * The order is primary first, then secondary, and callers may rely on it by position.
     */
    public String[] getPrimaryNamePair() {
        return new String[]{getPrimaryName(), getSecondaryName()};
    }

    /**
     * The items are kept in the order listed, so reordering them changes the resulting sequence.
     */
    public LayoutItem[] getPrimaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[337]), new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]), new TextItem(strings[334]), new TextItem(strings[336]), new TextItem(strings[333]), new TextItem(strings[335])};
    }

    public String getPrimaryName() {
        return strings[752];
    }

    public LayoutItem[] getSecondaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[122]), new TextItem(strings[177]), new TextItem(strings[334]), new TextItem(strings[366]), new TextItem(strings[365]), new TextItem(strings[364])};
    }

    public String getSecondaryName() {
        return strings[808];
    }

    /**
     * The entries follow this listed order, not the order of the getter names: octonary,
     * duodenary, quaternary, sexdenary.
     */
    public String[] getQuadNames() {
        return new String[]{getOctonaryName(), getDuodenaryName(), getQuaternaryName(), getSexdenaryName()};
    }

    /**
     * Index 469 is also returned by getCentenaryNameX, so editing that table entry changes both
     * names.
     */
    public String getTertiaryName() {
        return strings[469];
    }

    public String getQuaternaryName() {
        return strings[840];
    }

    public String[] getTripleNames() {
        return new String[]{getQuinaryName(), getSenaryName(), getSeptenaryName()};
    }

    public LayoutItem[] getTertiaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[160]), new TextItem(strings[248]), new TextItem(strings[243]), new StyledItem(strings[245]), new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[247]), new TextItem(strings[244]), new TextItem(strings[246])};
    }

    public String getQuinaryName() {
        return strings[616];
    }

    public LayoutItem[] getQuaternaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[878])};
    }

    public String getSenaryName() {
        return strings[324];
    }

    public LayoutItem[] getQuinaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[683]), new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[247]), new TextItem(strings[682])};
    }

    public String getSeptenaryName() {
        return strings[322];
    }

    public String getOctonaryName() {
        return strings[637];
    }

    public String[] getTripleNamesB() {
        return new String[]{getNovenaryName(), getDenaryName(), getUndenaryName()};
    }

    public LayoutItem[] getSenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[157]), new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[160]), new TextItem(strings[159]), new TextItem(strings[156])};
    }

    public String getNovenaryName() {
        return strings[347];
    }

    public LayoutItem[] getSeptenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[274]), new StyledItem(strings[275]), new TextItem(strings[276]), new TextItem(strings[277])};
    }

    public String getDenaryName() {
        return strings[558];
    }

    public LayoutItem[] getOctonaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[795]), new StyledItem(strings[275]), new TextItem(strings[798]), new TextItem(strings[797]), new TextItem(strings[796])};
    }

    public String getUndenaryName() {
        return strings[453];
    }

    public String getDuodenaryName() {
        return strings[531];
    }

    public String[] getTripleNamesC() {
        return new String[]{getTridenaryName(), getQuattuordenaryName(), getQuindenaryName()};
    }

    public LayoutItem[] getNovenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[330]), new StyledItem(strings[331]), new TextItem(strings[329]), new TextItem(strings[328]), new TextItem(strings[327])};
    }

    public String getTridenaryName() {
        return strings[404];
    }

    public LayoutItem[] getDecenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[158]), new TextItem(strings[633]), new TextItem(strings[632]), new TextItem(strings[631])};
    }

    public String getQuattuordenaryName() {
        return strings[780];
    }

    public LayoutItem[] getUndenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new StyledItem(strings[842]), new TextItem(strings[158]), new TextItem(strings[633]), new TextItem(strings[844]), new TextItem(strings[811]), new TextItem(strings[843]), new TextItem(strings[845]), new TextItem(strings[841])};
    }

    public String getQuindenaryName() {
        return strings[504];
    }

    public String getSexdenaryName() {
        return strings[319];
    }

    public String[] getSingleNameArrayA() {
        return new String[]{getSeptendenaryName()};
    }

    public LayoutItem[] getDuodenaryDescriptors() {
        // The last item takes its name from getSeptendenaryName(), so changing that getter also
        // changes this descriptor. Its label index 73 is the same one getTredecquadrigenaryName
        // returns.
        return new LayoutItem[]{new StyledItem(strings[803]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[66]), new TextItem(strings[804]), new TextItem(strings[802]), new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[73], 1308, getSeptendenaryName())};
    }

    public String getSeptendenaryName() {
        return strings[308];
    }

    public String[] getTripleNamesD() {
        return new String[]{getNovendenaryName(), getDuovigenaryName(), getQuinvigenaryName()};
    }

    public String getOctodenaryName() {
        return strings[185];
    }

    public String getNovendenaryName() {
        return strings[60];
    }

    public String[] getPairNamesA() {
        return new String[]{getVigenaryName(), getUnvigenaryName()};
    }

    public LayoutItem[] getTridenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[109]), new StyledItem(strings[110])};
    }

    public String getVigenaryName() {
        return strings[345];
    }

    public LayoutItem[] getQuattuordenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[354], 0, "", true), new NamedLayoutItem(strings[98], 4, 5, 0, false, true, false), new StyledItem(strings[97]), new TextItem(strings[818]), new TextItem(strings[817])};
    }

    public String getUnvigenaryName() {
        return strings[162];
    }

    public String getDuovigenaryName() {
        return strings[494];
    }

    public String[] getPairNamesB() {
        return new String[]{getTrivigenaryName(), getQuattuorvigenaryName()};
    }

    public LayoutItem[] getQuindenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[556])};
    }

    public String getTrivigenaryName() {
        return strings[846];
    }

    public LayoutItem[] getSexdenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[597]), new TextItem(strings[594]), new StyledItem(strings[595]), new StyledItem(strings[354], 0, "", true), new NamedLayoutItem(strings[98], 5, 5, 0, false, true, false), new StyledItem(strings[598], 0, 25, true), new StyledItem(strings[372]), new TextItem(strings[596])};
    }

    public String getQuattuorvigenaryName() {
        return strings[278];
    }

    public String getQuinvigenaryName() {
        return strings[695];
    }

    public String[] getPairNamesC() {
        return new String[]{getSexvigenaryName(), getSeptenvigenaryName()};
    }

    public LayoutItem[] getSeptendenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[120]), new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[56]), new TextItem(strings[51]), new TextItem(strings[119]), new TextItem(strings[118]), new TextItem(strings[117]), new TextItem(strings[121])};
    }

    public String getSexvigenaryName() {
        return strings[161];
    }

    public LayoutItem[] getOctodenaryDescriptors() {
        // The last item takes its name from getSexvigenaryName(), so that getter and this
        // descriptor must change together.
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[36]), new TextItem(strings[56]), new TextItem(strings[51]), new TextItem(strings[53]), new TextItem(strings[54]), new TextItem(strings[55]), new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[52], 941, getSexvigenaryName())};
    }

    public String getSeptenvigenaryName() {
        return strings[576];
    }

    /**
     * The third through seventh entries each also appear alone in getSingleNameArrayC, D, E and G.
     * A change to one of those getters reaches both arrays.
     */
    public String[] getSeptetNames() {
        return new String[]{getNovemvigenaryName(), getDuotrigenaryName(), getQuintrigenaryNameB(), getSexquadrigenaryName(), getDecquadrigenaryName(), getDuodecquadrigenaryName(), getTredecquadrigenaryName()};
    }

    public String getOctovigenaryName() {
        return strings[450];
    }

    public String getNovemvigenaryName() {
        return strings[2];
    }

    public String[] getTripleNamesE() {
        return new String[]{getTrigenaryName(), getUntrigenaryName(), getTriquadrigenaryName()};
    }

    public LayoutItem[] getNovendenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[547]), new StyledItem(strings[12]), new TextItem(strings[546]), new TextItem(strings[544]), new TextItem(strings[545]), new TextItem(strings[548]), new TextItem(strings[465])};
    }

    public String getTrigenaryName() {
        return strings[259];
    }

    public LayoutItem[] getVigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[835]), new StyledItem(strings[12]), new TextItem(strings[546]), new StyledItem(strings[834], 0, "", true), new StyledItem(strings[833], 0, 25, true), new NamedLayoutItem(strings[28], 28, 5, -5, false, true, false), new StyledItem(strings[584]), new TextItem(strings[836])};
    }

    public String getUntrigenaryName() {
        return strings[201];
    }

    public LayoutItem[] getDuovigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[546]), new TextItem(strings[4]), new TextItem(strings[852])};
    }

    public String getTriquadrigenaryName() {
        return strings[549];
    }

    public String getDuotrigenaryName() {
        return strings[423];
    }

    public String[] getPairNamesD() {
        return new String[]{getQuadrigenaryName(), getQuinquadrigenaryName()};
    }

    public LayoutItem[] getTriquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[777]), new StyledItem(strings[12]), new TextItem(strings[779]), new TextItem(strings[583]), new TextItem(strings[778]), new TextItem(strings[435])};
    }

    public String getQuadrigenaryName() {
        return strings[1];
    }

    public LayoutItem[] getQuintrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[583]), new TextItem(strings[582]), new StyledItem(strings[587], 0, "", true), new StyledItem(strings[198], 0, 25, true), new NamedLayoutItem(strings[28], 27, 5, -5, false, true, false), new StyledItem(strings[584]), new TextItem(strings[585]), new TextItem(strings[586])};
    }

    public String getQuinquadrigenaryName() {
        return strings[430];
    }

    public String getSexquadrigenaryName() {
        return strings[254];
    }

    public String[] getPairNamesE() {
        return new String[]{getOctoquadrigenaryName(), getNonquadrigenaryName()};
    }

    public LayoutItem[] getSeptquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[806]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[602]), new TextItem(strings[807]), new TextItem(strings[805]), new TextItem(strings[465])};
    }

    public String getOctoquadrigenaryName() {
        return strings[660];
    }

    public LayoutItem[] getNonquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[602]), new TextItem(strings[603])};
    }

    public String getNonquadrigenaryName() {
        return strings[40];
    }

    public LayoutItem[] getQuinquaquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[134]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[136]), new TextItem(strings[133]), new TextItem(strings[135])};
    }

    public String getQuintrigenaryNameB() {
        return strings[574];
    }

    /**
     * This holds the same value as the third entry of getSeptetNames.
     */
    public String[] getSingleNameArrayC() {
        return new String[]{getQuintrigenaryNameB()};
    }

    public LayoutItem[] getDecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[411]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[410]), new TextItem(strings[408]), new TextItem(strings[409])};
    }

    public String getDecquadrigenaryName() {
        return strings[815];
    }

    public String[] getSingleNameArrayD() {
        return new String[]{getDecquadrigenaryName()};
    }

    public LayoutItem[] getUndecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[449]), new TextItem(strings[446]), new TextItem(strings[445]), new TextItem(strings[448]), new TextItem(strings[447])};
    }

    public String getDuodecquadrigenaryName() {
        return strings[163];
    }

    public String[] getSingleNameArrayE() {
        return new String[]{getDuodecquadrigenaryName()};
    }

    public LayoutItem[] getTredecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[292]), new StyledItem(strings[291])};
    }

    public String getTredecquadrigenaryName() {
        return strings[73];
    }

    public String[] getSingleNameArrayG() {
        return new String[]{getTredecquadrigenaryName()};
    }

    /**
     * The first entry is also returned alone by getSingleNameArrayF. Index 182
     * (getQuindecquadrigenaryName) is also the label of the last item in getDescriptorsP.
     */
    public String[] getSextetNames() {
        return new String[]{getCentenaryNameK(), getCentenaryNameE(), getQuindecquadrigenaryName(), getSeptuagenaryName(), getCentenaryName(), getCentenaryNameH()};
    }

    public String getQuattuordecquadrigenaryName() {
        return strings[656];
    }

    public String getQuindecquadrigenaryName() {
        return strings[182];
    }

    public String[] getSeptupleNames() {
        return new String[]{getSeptdecquadrigenaryName(), getNovdecquadrigenaryName(), getVigecquadrigenaryName(), getTrigecquadrigenaryName(), getQuadragenaryName(), getQuinquagenaryName(), getSexagenaryName()};
    }

    public LayoutItem[] getSexdecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[615]), new StyledItem(strings[613]), new StyledItem(strings[614])};
    }

    public String getSeptdecquadrigenaryName() {
        return strings[856];
    }

    public LayoutItem[] getOctodecquadrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[832]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[829]), new TextItem(strings[828]), new TextItem(strings[831]), new TextItem(strings[830])};
    }

    public String getNovdecquadrigenaryName() {
        return strings[172];
    }

    public LayoutItem[] getDuodevigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[809]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[810]), new TextItem(strings[811]), new TextItem(strings[812])};
    }

    public String getVigecquadrigenaryName() {
        return strings[500];
    }

    public LayoutItem[] getUntrigenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[263]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[262]), new TextItem(strings[260]), new TextItem(strings[264]), new TextItem(strings[261])};
    }

    public String getTrigecquadrigenaryName() {
        return strings[492];
    }

    public LayoutItem[] getQuadragenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[255]), new TextItem(strings[258]), new TextItem(strings[256]), new TextItem(strings[257])};
    }

    public String getQuadragenaryName() {
        return strings[839];
    }

    public LayoutItem[] getQuinqueDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[612]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[610]), new TextItem(strings[611])};
    }

    public String getQuinquagenaryName() {
        return strings[618];
    }

    public LayoutItem[] getSexagenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[289]), new StyledItem(strings[287]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[285]), new TextItem(strings[288]), new TextItem(strings[286])};
    }

    public String getSexagenaryName() {
        return strings[19];
    }

    public String getSeptuagenaryName() {
        return strings[517];
    }

    public String[] getPairNamesF() {
        return new String[]{getOctogenaryName(), getNonogenaryName()};
    }

    public LayoutItem[] getOctogenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[541]), new StyledItem(strings[12]), new TextItem(strings[137]), new TextItem(strings[540]), new TextItem(strings[539]), new TextItem(strings[542]), new TextItem(strings[538])};
    }

    public String getOctogenaryName() {
        return strings[706];
    }

    public LayoutItem[] getNonogenaryDescriptors() {
        return new LayoutItem[]{new StyledItem(strings[591]), new TextItem(strings[592]), new TextItem(strings[590]), new TextItem(strings[593])};
    }

    public String getNonogenaryName() {
        return strings[424];
    }

    public String getCentenaryName() {
        return strings[439];
    }

    public String[] getTripleNamesG() {
        return new String[]{getCentenaryNameB(), getCentenaryNameC(), getCentenaryNameD()};
    }

    public LayoutItem[] getCentenaryDescriptors() {
        // Each SpacedLayoutItem with width 16 follows a NamedLayoutItem(strings[32], 0, true).
        // When adding or removing an entry, move the pair together to keep that pattern. The final
        // item takes its name from getCentenaryNameB().
        return new LayoutItem[]{new StyledItem(strings[317]), new StyledItem(strings[318]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[315], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[311], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[310], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[314], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[316], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[313], 16), new StyledItem(strings[312]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[309], 43, getCentenaryNameB())};
    }

    public String getCentenaryNameB() {
        return strings[470];
    }

    public LayoutItem[] getSingleDescriptorsA() {
        return new LayoutItem[]{new StyledItem(strings[737])};
    }

    public String getCentenaryNameC() {
        return strings[211];
    }

    public LayoutItem[] getDescriptorsB() {
        return new LayoutItem[]{new StyledItem(strings[909]), new StyledItem(strings[911]), new TextItem(strings[910]), new TextItem(strings[908]), new TextItem(strings[907])};
    }

    public String getCentenaryNameD() {
        return strings[679];
    }

    public String getCentenaryNameE() {
        return strings[698];
    }

    public String[] getPairNamesG() {
        return new String[]{getCentenaryNameF(), getCentenaryNameG()};
    }

    public LayoutItem[] getDescriptorsC() {
        // Index 19 here is the same index getSexagenaryName returns. The final item takes its name
        // from getCentenaryNameF().
        return new LayoutItem[]{new StyledItem(strings[765]), new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[46]), new TextItem(strings[768]), new TextItem(strings[767]), new TextItem(strings[766]), new StyledItem(strings[312]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[19], 1427, getCentenaryNameF())};
    }

    public String getCentenaryNameF() {
        return strings[138];
    }

    public LayoutItem[] getDescriptorsD() {
        return new LayoutItem[]{new StyledItem(strings[271]), new StyledItem(strings[267]), new StyledItem(strings[269]), new TextItem(strings[268]), new TextItem(strings[272]), new TextItem(strings[266]), new StyledItem(strings[270])};
    }

    public String getCentenaryNameG() {
        return strings[493];
    }

    public String getCentenaryNameH() {
        return strings[655];
    }

    public String[] getPairNamesH() {
        return new String[]{getCentenaryNameI(), getCentenaryNameJ()};
    }

    public LayoutItem[] getDescriptorsE() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[442])};
    }

    public String getCentenaryNameI() {
        return strings[533];
    }

    public LayoutItem[] getDescriptorsF() {
        return new LayoutItem[]{new StyledItem(strings[12]), new TextItem(strings[48]), new TextItem(strings[522]), new TextItem(strings[523])};
    }

    public String getCentenaryNameJ() {
        return strings[323];
    }

    public LayoutItem[] getDescriptorsG() {
        return new LayoutItem[]{new StyledItem(strings[826]), new StyledItem(strings[12]), new TextItem(strings[152]), new TextItem(strings[46]), new TextItem(strings[827])};
    }

    public String getCentenaryNameK() {
        return strings[42];
    }

    public String[] getSingleNameArrayF() {
        return new String[]{getCentenaryNameK()};
    }

    /**
     * The third entry (getCentenaryNameX) reads the same index as getTertiaryName. The last two
     * entries also appear alone in getSingleNameArrayH and getSingleNameArrayI.
     */
    public String[] getQuintupleNames() {
        return new String[]{getCentenaryNameM(), getCentenaryNameS(), getCentenaryNameX(), getCentenaryNameAB(), getCentenaryNameAC()};
    }

    public String getCentenaryNameL() {
        return strings[452];
    }

    public String getCentenaryNameM() {
        return strings[759];
    }

    public String[] getQuintupleNamesB() {
        return new String[]{getCentenaryNameN(), getCentenaryNameO(), getCentenaryNameP(), getCentenaryNameQ(), getCentenaryNameR()};
    }

    public LayoutItem[] getDescriptorsH() {
        return new LayoutItem[]{new StyledItem(strings[273])};
    }

    public String getCentenaryNameN() {
        return strings[155];
    }

    public LayoutItem[] getDescriptorsI() {
        // This uses the same pattern as getCentenaryDescriptors: a NamedLayoutItem(strings[32], 0,
        // true) before each SpacedLayoutItem of width 16.
        return new LayoutItem[]{new StyledItem(strings[676]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[675], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[677], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[678], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[674], 16)};
    }

    public String getCentenaryNameO() {
        return strings[369];
    }

    public LayoutItem[] getDescriptorsJ() {
        return new LayoutItem[]{new StyledItem(strings[625])};
    }

    public String getCentenaryNameP() {
        return strings[573];
    }

    public LayoutItem[] getDescriptorsK() {
        return new LayoutItem[]{new StyledItem(strings[800])};
    }

    public String getCentenaryNameQ() {
        return strings[857];
    }

    public LayoutItem[] getDescriptorsL() {
        return new LayoutItem[]{new StyledItem(strings[169]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[170], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[171], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[168], 16)};
    }

    public String getCentenaryNameR() {
        return strings[451];
    }

    public String getCentenaryNameS() {
        return strings[62];
    }

    public String[] getQuadNamesB() {
        return new String[]{getCentenaryNameT(), getCentenaryNameU(), getCentenaryNameV(), getCentenaryNameW()};
    }

    public LayoutItem[] getDescriptorsM() {
        return new LayoutItem[]{new StyledItem(strings[250]), new StyledItem(strings[251])};
    }

    public String getCentenaryNameT() {
        return strings[746];
    }

    public LayoutItem[] getDescriptorsN() {
        return new LayoutItem[]{new StyledItem(strings[444])};
    }

    public String getCentenaryNameU() {
        return strings[61];
    }

    public LayoutItem[] getDescriptorsO() {
        return new LayoutItem[]{new StyledItem(strings[169]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[820], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[722], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[819], 16)};
    }

    public String getCentenaryNameV() {
        return strings[220];
    }

    public LayoutItem[] getDescriptorsP() {
        // The last item takes its name from getCentenaryNameT(). Its label index 182 is the one
        // getQuindecquadrigenaryName returns.
        return new LayoutItem[]{new StyledItem(strings[183]), new StyledItem(strings[57]), new NamedLayoutItem(strings[32], 0, true), new TextLayoutItem(strings[182], 14, getCentenaryNameT())};
    }

    public String getCentenaryNameW() {
        return strings[363];
    }

    /**
     * This is the same index as getTertiaryName, so both always return the same value.
     */
    public String getCentenaryNameX() {
        return strings[469];
    }

    public String[] getTripleNamesI() {
        return new String[]{getCentenaryNameY(), getCentenaryNameZ(), getCentenaryNameAA()};
    }

    public LayoutItem[] getDescriptorsQ() {
        return new LayoutItem[]{new StyledItem(strings[169]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[723], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[722], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[721], 16)};
    }

    public String getCentenaryNameY() {
        return strings[537];
    }

    public LayoutItem[] getDescriptorsR() {
        return new LayoutItem[]{new StyledItem(strings[360])};
    }

    public String getCentenaryNameZ() {
        return strings[720];
    }

    public LayoutItem[] getDescriptorsS() {
        return new LayoutItem[]{new StyledItem(strings[904])};
    }

    public String getCentenaryNameAA() {
        return strings[33];
    }

    public LayoutItem[] getDescriptorsT() {
        return new LayoutItem[]{new StyledItem(strings[75]), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[76], 16), new NamedLayoutItem(strings[32], 0, true), new SpacedLayoutItem(strings[78], 16), new StyledItem(strings[77])};
    }

    public String getCentenaryNameAB() {
        return strings[638];
    }

    public String[] getSingleNameArrayH() {
        return new String[]{getCentenaryNameAB()};
    }

    public LayoutItem[] getDescriptorsU() {
        return new LayoutItem[]{new StyledItem(strings[502])};
    }

    public String getCentenaryNameAC() {
        return strings[202];
    }

    public String[] getSingleNameArrayI() {
        return new String[]{getCentenaryNameAC()};
    }

    // First step of decoding an obfuscated string constant; single-character strings get an extra XOR.
    private static char[] xorToChars(String str) {
        // toCharArray returns a new array, so the in-place XOR in xorDecode leaves str itself
        // unchanged.
        char[] chars = str.toCharArray();
        // Input must hold at least one character, because an empty string makes chars[0] throw
        // ArrayIndexOutOfBoundsException. Only one-character strings get this extra step; longer
        // ones pass through unchanged. Combined with the key 54 that xorDecode applies at index 0,
        // the net XOR on a single character is 110 ^ 54 = 88.
        if (chars.length < 2) {
            chars[0] = (char) (chars[0] ^ 110);
        }
        return chars;
    }

    // XORs each character with a repeating five-value key and builds the decoded string.
    private static String xorDecode(char[] cArr) {
        // Every switch branch, default included, assigns num, so it is definitely assigned before
        // the XOR below.
        int num;
        int length = cArr.length;
        // This condition is the same as i < length. An empty array skips the loop and yields an
        // empty string.
        for (int i = 0; length > i; i++) {
            char c = cArr[i];
            // The key repeats every five characters: position i uses the value for i % 5. For
            // example, index 7 gives 7 % 5 = 2, so the key is 37. Because i is never negative,
            // default handles only remainder 4.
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
            // XOR is its own inverse, so running the same key over the output restores the input.
            // Every key is below 128, so only the low seven bits of each char can flip and higher
            // bits pass through unchanged. The result overwrites the caller's array in place.
            cArr[i] = (char) (num ^ c);
        }
        // new String copies cArr, so later writes to the array do not alter the returned value.
        return new String(cArr);
    }
}
