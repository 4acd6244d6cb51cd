/*
 * Launches the app under Robolectric and checks that it opens on MainActivity with both the
 * stories list and the chats list holding no items.
 */
package com.zenrilia.fakeconversation.instafakechat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void freshStartShowsEmptyStoriesAndChats() throws Exception {
        Activity activity = AppDriver.launch();
        assertEquals(MainActivity.class, activity.getClass());
        RecyclerView stories = activity.findViewById(R.id.recViewStatus);
        RecyclerView chats = activity.findViewById(R.id.RecyclerViewID);
        // Each adapter is used without a null check, so both lists must already have one when
        // launch returns.
        assertEquals(0, stories.getAdapter().getItemCount());
        assertEquals(0, chats.getAdapter().getItemCount());
    }
}
