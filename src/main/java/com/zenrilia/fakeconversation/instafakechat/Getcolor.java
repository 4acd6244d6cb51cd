/*
 * Maps a small number to one of fifteen color resource IDs: 2 through 15 pick drav2 through
 * drav15, and every other value, 1, 0 and negatives included, falls back to drav1.
 */
package com.zenrilia.fakeconversation.instafakechat;

public class Getcolor {
    /**
     * The result is an R.color resource ID, not a color value, so callers must resolve it before
     * drawing.
     */
    public static int getcolorgel(int c) {
        switch (c) {

            case 2:
                return R.color.drav2;

            case 3:
                return R.color.drav3;

            case 4:
                return R.color.drav4;

            case 5:
                return R.color.drav5;

            case 6:
                return R.color.drav6;

            case 7:
                return R.color.drav7;


            case 8:
                return R.color.drav8;
            case 9:
                return R.color.drav9;

            case 10:
                return R.color.drav10;

            case 11:
                return R.color.drav11;

            case 12:
                return R.color.drav12;

            case 13:
                return R.color.drav13;

            case 14:
                return R.color.drav14;

            case 15:
                return R.color.drav15;
            default:
                return R.color.drav1;
        }
    }
}
