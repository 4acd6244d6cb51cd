/*
 * Runs each chat-screen job end to end under Robolectric. openChat saves one profile straight into
 * Fakechatdatabase, runs the given seeding step and launches home. It then taps the first chat,
 * and each test acts on the Chatsayfasi that opens. Tests check both the laid-out rows, read
 * through row, and the stored rows, read through messages. AppDriver starts each activity the app
 * asks for, passes picker results back and stands in for the media store, whose rows are static
 * and cleared by register. The ad tests swap a failing interstitial into a screen by reflection
 * before tapping.
 */
package com.zenrilia.fakeconversation.instafakechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Edit.Addchat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Chat-screen jobs: each starts at the home screen with one saved profile and taps it. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Side values as stored in a message's toFrom column: a first send is stored with RIGHT, and a
     * send after one tap of the side toggle with LEFT.
     */
    static final int RIGHT = R.drawable.ico_right_received;
    static final int LEFT = R.drawable.ico_left_send;

    /** Saves profile 1 (colour 3) through the database, seeds {@code messages}, and opens its chat from home. */
    static Activity openChat(Runnable messages) throws Exception {
        // A real PNG file, so Glide can decode it into the header picture; its red colour is what
        // ChatRulesTest reads back as the status image for status 1.
        String pic = AppDriver.image("people", "ayse", Color.RED);
        Fakechatdatabase db = new Fakechatdatabase(RuntimeEnvironment.getApplication());
        db.Add_ProfitemtDefault("Ayse", pic, "Active Now", 1, 3, "2024-01-01 10:00:00", 2, 1, 0, "10:00",
                "Friends on Facebook", "Lives in Izmir", 1);
        db.close();
        // Seeding runs after the profile exists and before launch, so the chat builds its list
        // from these rows when it first opens.
        messages.run();
        Activity home = AppDriver.launch();
        RecyclerView chats = home.findViewById(R.id.RecyclerViewID);
        // The saved profile is the first row; the tap finishes home and starts the chat, which
        // follow then builds and returns.
        chats.getChildAt(0).performClick();
        assertTrue(home.isFinishing());
        return AppDriver.follow(home);
    }

    static Activity openChat() throws Exception {
        return openChat(() -> { });
    }

    /** The chat row at {@code position}, after the list has laid out all rows. */
    static RecyclerView.ViewHolder row(Activity chat, int position) {
        // Runs queued main-thread work first, so the adapter holds the latest rows before layout.
        AppDriver.idle();
        RecyclerView list = chat.findViewById(R.id.FakeChatRecyclerView);
        // A fixed 480 by 4000 pixel layout gives every row of these short chats a view holder; a
        // row outside the laid-out area would come back null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static List<HashMap<String, String>> messages() {
        Fakechatdatabase db = new Fakechatdatabase(RuntimeEnvironment.getApplication());
        // Reads the messages of profile 1 in stored order, each as a map from column name, such as
        // Message, Type, toFrom or Photo, to a string value.
        List<HashMap<String, String>> list = db.ALL_MEssageLİST(1);
        db.close();
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void openChatShowsProfileTintedIconsAndSeededHeader() throws Exception {
        Activity chat = openChat();
        assertEquals(Chatsayfasi.class, chat.getClass());
        assertEquals("Ayse", text(chat.getWindow().getDecorView(), R.id.profil_name));
        assertEquals("Active Now", text(chat.getWindow().getDecorView(), R.id.profil_active_status));
        // loaded polls the main looper until Glide has set the decoded picture.
        assertNotNull(AppDriver.loaded(chat.findViewById(R.id.profil_picture_chat)).getDrawable());
        // The icons are expected to carry colour drav3 in SRC_IN mode, matching the colour 3 saved
        // with the profile; the assertion compares filters by colour and mode.
        PorterDuffColorFilter tint = new PorterDuffColorFilter(ContextCompat.getColor(chat, R.color.drav3), PorterDuff.Mode.SRC_IN);
        for (int id : new int[]{R.id.back_button, R.id.sohpet_camera, R.id.sohpet_emozi, R.id.sohpet_send_button}) {
            assertEquals(tint, ((ImageView) chat.findViewById(id)).getColorFilter());
        }
        // Position 0 is the header, view type 10, filled from the profile's name and two info
        // lines.
        RecyclerView.ViewHolder header = row(chat, 0);
        assertEquals(10, header.getItemViewType());
        assertEquals("Ayse", text(header.itemView, R.id.top_infoitem_name));
        assertEquals("Friends on Facebook", text(header.itemView, R.id.top_info_vhereface));
        assertEquals("Lives in Izmir", text(header.itemView, R.id.top_info_city));
        // Opening a chat with no messages leaves exactly one stored row, the header of type 10.
        assertEquals(1, messages().size());
        assertEquals("10", messages().get(0).get("Type"));
    }

    @Test
    public void sendTextOnTheChosenSide() throws Exception {
        Activity chat = openChat();
        EditText field = chat.findViewById(R.id.sohpet_edittext);
        View send = chat.findViewById(R.id.sohpet_send_button);
        View side = chat.findViewById(R.id.sohpet_yon_sec);
        field.setText("Hello");
        // Typing text makes both the send button and the side toggle visible.
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.VISIBLE, side.getVisibility());
        send.performClick();
        // A send clears the field.
        assertEquals("", field.getText().toString());
        RecyclerView.ViewHolder mine = row(chat, 1);
        // Worked case: the first text goes on the default side, stored as type 3 with RIGHT and
        // shown as view type 1; after one toggle the next text is stored with LEFT and shown as
        // view type 2.
        assertEquals(1, mine.getItemViewType());
        assertEquals("Hello", text(mine.itemView, R.id.sendMsgs));

        field.setText("Hi back");
        side.performClick();
        send.performClick();
        RecyclerView.ViewHolder theirs = row(chat, 2);
        assertEquals(2, theirs.getItemViewType());
        assertEquals("Hi back", text(theirs.itemView, R.id.sendMsgs));
        List<HashMap<String, String>> stored = messages();
        assertEquals(List.of("Hello", "3", String.valueOf(RIGHT)),
                List.of(stored.get(1).get("Message"), stored.get(1).get("Type"), stored.get(1).get("toFrom")));
        assertEquals(String.valueOf(LEFT), stored.get(2).get("toFrom"));
    }

    @Test
    public void sendPhotoFromGallery() throws Exception {
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.MediaStoreImages.register();
        String path = AppDriver.MediaStoreImages.add("Camera", "beach", Color.BLUE);
        Activity chat = openChat();
        chat.findViewById(R.id.sohpet_gallery).performClick();
        // pick starts the gallery the chat asked a result of, taps the first photo, then hands the
        // gallery's result code and intent back to the chat.
        AppDriver.pick(chat, gallery -> {
            RecyclerView photos = gallery.findViewById(R.id.RecyclerViewID);
            photos.getChildAt(0).findViewById(R.id.imageView).performClick();
        });
        RecyclerView.ViewHolder photo = row(chat, 1);
        // The picked photo is stored as type 1 with its file path in Photo and shown as view type
        // 5.
        assertEquals(5, photo.getItemViewType());
        assertNotNull(AppDriver.loaded(photo.itemView.findViewById(R.id.story_picture)).getDrawable());
        assertEquals(List.of("1", path), List.of(messages().get(1).get("Type"), messages().get(1).get("Photo")));
    }

    @Test
    public void sendVoiceClipWithTypedLength() throws Exception {
        Activity chat = openChat();
        chat.findViewById(R.id.sohpet_ses).performClick();
        // The voice button opens a dialog for the clip length; button10 closes it and stores the
        // typed text in Record with type 2, shown as view type 3.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittex)).setText("0:42");
        dialog.findViewById(R.id.button10).performClick();
        assertFalse(dialog.isShowing());
        RecyclerView.ViewHolder voice = row(chat, 1);
        assertEquals(3, voice.getItemViewType());
        assertEquals("0:42", text(voice.itemView, R.id.voice_time_text));
        assertEquals(List.of("2", "0:42"), List.of(messages().get(1).get("Type"), messages().get(1).get("Record")));
    }

    @Test
    public void sendStickerFromGrid() throws Exception {
        Activity chat = openChat();
        chat.findViewById(R.id.sohpet_emozi).performClick();
        Activity stickers = AppDriver.follow(chat);
        GridView grid = stickers.findViewById(R.id.gridview);
        // Tapping grid position 4 stores R.drawable.z5 here, as position 5 stores z6 in
        // EditorJobsTest.
        assertEquals(276, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertTrue(stickers.isFinishing());
        // The picker finishes and starts a new chat activity, so the chat is followed from the
        // picker rather than reused.
        Activity again = AppDriver.follow(stickers);
        RecyclerView.ViewHolder sticker = row(again, 1);
        assertEquals(7, sticker.getItemViewType());
        ImageView image = sticker.itemView.findViewById(R.id.story_picture);
        // getCreatedFromResId tells which drawable resource the bubble image came from; emozisutun
        // stores that same resource id as text with type 4.
        assertEquals(R.drawable.z5, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("4", String.valueOf(R.drawable.z5)),
                List.of(messages().get(1).get("Type"), messages().get(1).get("emozisutun")));
    }

    @Test
    public void editHeaderInfoLines() throws Exception {
        Activity chat = openChat();
        // Tapping the header row opens its info editor; button13 saves both lines and starts a new
        // chat whose header shows them.
        row(chat, 0).itemView.performClick();
        Activity editor = AppDriver.follow(chat);
        ((EditText) editor.findViewById(R.id.edit1)).setText("Met at school");
        ((EditText) editor.findViewById(R.id.edit2)).setText("Lives in Ankara");
        editor.findViewById(R.id.button13).performClick();
        Activity shown = AppDriver.follow(editor);
        View header = row(shown, 0).itemView;
        assertEquals("Met at school", text(header, R.id.top_info_vhereface));
        assertEquals("Lives in Ankara", text(header, R.id.top_info_city));
        Fakechatdatabase db = new Fakechatdatabase(RuntimeEnvironment.getApplication());
        // The second info line is stored in the profile's pyersutun column.
        assertEquals("Lives in Ankara", db.Get_profile_id(1).get("pyersutun"));
        db.close();
    }

    @Test
    public void blockThenUnblockFromTopBar() throws Exception {
        Activity chat = openChat();
        View bar = chat.findViewById(R.id.sohpet_engelleme_bolumu);
        assertEquals(View.GONE, bar.getVisibility());
        // The dialog's negative button reads Block Profile while unblocked and Unblock Profile
        // after a block; each tap flips the blocked bar between visible and gone, so two rounds
        // end where they began.
        for (String label : new String[]{"Block Profile", "Unblock Profile"}) {
            chat.findViewById(R.id.linearLayout5).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(label, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            AppDriver.idle();
            assertEquals(label.startsWith("Block") ? View.VISIBLE : View.GONE, bar.getVisibility());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotSavedShownAndShared() throws Exception {
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.MediaStoreImages.register();
        Activity chat = openChat();
        chat.findViewById(R.id.sohpet_camera).performClick();
        // One tap should leave exactly one file in the fakustafakechat folder.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "fakustafakechat").listFiles();
        assertEquals(1, shots.length);
        Bitmap shot = BitmapFactory.decodeStream(new FileInputStream(shots[0]));
        View screen = chat.getWindow().getDecorView();
        // The shot matches the decor view's size, and more than one distinct pixel colour shows
        // the screen was actually drawn rather than left blank.
        assertEquals(List.of(screen.getWidth(), screen.getHeight()), List.of(shot.getWidth(), shot.getHeight()));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        assertTrue(Arrays.stream(pixels).distinct().count() > 1);

        // The chat then starts the Ekrangoruntuus preview, which loads the saved file into ssimg.
        Activity preview = AppDriver.follow(chat);
        assertEquals(Ekrangoruntuus.class, preview.getClass());
        assertNotNull(AppDriver.loaded(preview.findViewById(R.id.ssimg)).getDrawable());
        preview.findViewById(R.id.shareSS).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        List<String[]> media = AppDriver.MediaStoreImages.rows;
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media.size()), stream);
        Bitmap stored = BitmapFactory.decodeStream(new FileInputStream(media.get(media.size() - 1)[1]));
        assertEquals(List.of(shot.getWidth(), shot.getHeight()), List.of(stored.getWidth(), stored.getHeight()));

        // The file is gone by the next tap, so the media store cannot take it: nothing is shared.
        shots[0].delete();
        // Clears anything still queued, so the null check below sees only what this second tap
        // starts.
        shadowOf(preview).clearNextStartedActivities();
        preview.findViewById(R.id.shareSS).performClick();
        // With the file deleted, sharing shows this toast and starts no activity.
        assertEquals("Screenshot could not be shared", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    /** A loaded interstitial that cannot be shown: show reports the failure to the callback set before it. */
    static class UnshowableAd extends InterstitialAd {
        /**
         * Set through setFullScreenContentCallback; while null, show does nothing.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /** Gives {@code screen} an {@link UnshowableAd}, runs {@code tap}, and lets the ad countdown run out. */
    static void tapWithUnshowableAd(Activity screen, Runnable tap) throws Exception {
        // The field is looked up on the screen's own class and made accessible so it can be
        // replaced; a screen without a field of this name makes getDeclaredField throw
        // NoSuchFieldException.
        Field ad = screen.getClass().getDeclaredField("mInterstitialAd");
        ad.setAccessible(true);
        ad.set(screen, new UnshowableAd());
        tap.run();
        // Advancing the main looper four seconds runs the tasks the tap posted with delays, so the
        // ad countdown has run out before the test checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void anAdThatFailsToShowStillOpensAddchatAndTheChatAndSends() throws Exception {
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeJobsTest.profile("Ayse", null, 1, 0, 1, "10:00:00");
        Activity home = AppDriver.launch();
        tapWithUnshowableAd(home, () -> {
            // The add icon opens a dialog whose button6 leads to Addchat once the countdown ends.
            HomeJobsTest.tap(home, R.id.arkadaslik_ico_id);
            HomeJobsTest.tapDialog(R.id.button6);
        });
        assertEquals(Addchat.class, AppDriver.follow(home).getClass());

        // The row tap must still finish home and start the chat despite the failed ad.
        tapWithUnshowableAd(home, () -> HomeJobsTest.row(home, R.id.RecyclerViewID, 0).performClick());
        Activity chat = AppDriver.follow(home);
        assertEquals(Chatsayfasi.class, chat.getClass());
        assertTrue(home.isFinishing());

        ((EditText) chat.findViewById(R.id.sohpet_edittext)).setText("Hello");
        // Sending with the failing ad in place must still store the typed message as row 1.
        tapWithUnshowableAd(chat, () -> chat.findViewById(R.id.sohpet_send_button).performClick());
        assertEquals("Hello", messages().get(1).get("Message"));
    }
}
