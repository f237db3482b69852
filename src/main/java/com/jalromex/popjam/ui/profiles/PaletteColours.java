/*
 * Looks up a fixed colour value by position in a twelve-entry table.
 */
package com.jalromex.popjam.ui.profiles;

public final class PaletteColours {
    private static int[] colours = new int[] {0xcccccc, 0xcccccc, 0xe71617, 0xff7903, 0xf8e41e,
                                    0x90d90d, 0x19b90c, 0x0bb9cd, 0x007bff,  0x8516fe, 0xd715ff, 0x000000
    };


    /**
     * Positions outside 0 to 11 throw ArrayIndexOutOfBoundsException.
     */
    public static int getColour(int position) {
        return colours[position];
    }
}
