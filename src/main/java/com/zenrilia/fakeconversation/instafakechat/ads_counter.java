/*
 * Shared static counter; MainActivity sets it to 1 before each chat opens.
 */
package com.zenrilia.fakeconversation.instafakechat;

public class ads_counter {

    public static int value=1;
}
