package com.landevel.client.framework.mrdframework.view;

/**
 * Maps a country index (as in MrdModel.getCountry) to the name of its flag image.
 */
public final class CountryFlags {
    /**
     * Maps only the listed indices to a name. Any other index, negative ones included, gives "UN",
     * so the result is never null.
     */
    public static String getImageName(int index) {
        String name = null;

        switch (index) {
            case 0:
                name = "US";
                break;
            case 10:
                name = "Argentina";
                break;
            case 13:
                name = "Australia";
                break;
            case 14:
                name = "Austria";
                break;
            case 29:
                name = "Brazil";
                break;
            case 38:
                name = "Canada";
                break;
            case 69:
                name = "France";
                break;
            case 75:
                name = "Germany";
                break;
            case 89:
                name = "HongKong";
                break;
            case 97:
                name = "Israel";
                break;
            case 98:
                name = "Italy";
                break;
            case 101:
                name = "Japan";
                break;
            case 131:
                name = "Mexico";
                break;
            case 141:
                name = "Netherlands";
                break;
            case 166:
                name = "Russia";
                break;
            case 186:
                name = "SouthAfrica";
                break;
            case 187:
                name = "SouthKorea";
                break;
            case 188:
                name = "Spain";
                break;
            case 193:
                name = "Sweden";
                break;
            case 206:
                name = "Turkey";
                break;
            case 213:
                name = "UK";
                break;
            default:
                name = "UN";
                break;
		}

		return name;
	}
}
