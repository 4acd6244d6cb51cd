package com.zenrilia.fakeconversation.instafakechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names for the launcher intent, as a launcher would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void freshStartShowsEmptyStoriesAndChats() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity.class, activity.getClass());
        RecyclerView stories = activity.findViewById(R.id.recViewStatus);
        RecyclerView chats = activity.findViewById(R.id.RecyclerViewID);
        assertEquals(0, stories.getAdapter().getItemCount());
        assertEquals(0, chats.getAdapter().getItemCount());
    }
}
