/*
 * Holds an RGB colour as three ints. It can be built from a preset index, from explicit components
 * or as a copy of another Color, and it is read through getters only.
 */
package com.landevel.client.framework.tools;

public final class Color {
    /*
     * 
     * 
     * OBJECT MEMBERS
     */

    private int r;

    private int g;

    private int b;

    /*
     * 
     * 
     * CREATORS
     */

    public Color() {
        r = 0;
        g = 0;
        b = 0;
    }

    /**
     * Constructor defining the color using some predefined values:
     * 0 black, 1 white, 2 red, 3 green, 4 blue, 5 yellow.
     */
    public Color(int ePredefined) {
        // An index outside 0 to 5 matches no case, so all components keep their default of 0 and
        // the colour is black.
        switch (ePredefined) {
        case 0:
            this.r = 0;
            this.g = 0;
            this.b = 0;
            break;

        case 1:
            this.r = 255;
            this.g = 255;
            this.b = 255;
            break;

        case 2:
            this.r = 255;
            this.g = 0;
            this.b = 0;
            break;

        case 3:
            r = 0;
            g = 255;
            b = 0;
            break;

        case 4:
            r = 0;
            g = 0;
            b = 255;
            break;

        case 5:
            this.r = 255;
            this.g = 255;
            this.b = 0;
            break;
        }
    }

    /**
     * Components are kept exactly as passed, even outside 0 to 255.
     */
    public Color(int nRed, int nGreen, int nBlue) {
        this.r = nRed;
        this.g = nGreen;
        this.b = nBlue;
    }

    /** Copy constructor. */
    public Color(Color o) {
        // Reads the fields of o directly, so a null o throws NullPointerException.
        this.r = o.r;
        this.g = o.g;
        this.b = o.b;
    }

    public final int getRed() {
        return r;
    }

    public final int getGreen() {
        return g;
    }

    public final int getBlue() {
        return b;
    }
}
