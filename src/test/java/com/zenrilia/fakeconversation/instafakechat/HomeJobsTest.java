/*
 * Robolectric tests that drive the home screen's jobs end to end from MainActivity. Each test
 * seeds profiles, messages, media-store pictures or preferences, launches the app through
 * AppDriver, and taps views and dialog buttons. It then follows whatever activity was started and
 * asserts on list rows, stored database fields, preferences, toasts and started intents. The
 * static helpers at the top are shared by every test here and are also imported by HomeRulesTest.
 * Pictures are identified by the solid colour at a view's centre, so every picture fixture is
 * painted in a single colour.
 */
package com.zenrilia.fakeconversation.instafakechat;

import static com.zenrilia.fakeconversation.instafakechat.AppDriver.centre;
import static com.zenrilia.fakeconversation.instafakechat.AppDriver.centreOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The home screen's jobs (JOBS.md rows 1-4 and 13-17), each driven from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /**
     * Opaque ARGB colours used to paint fixture pictures; a view whose centre pixel matches one is
     * showing that picture.
     */
    static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5, GREEN = 0xFF43A047;
    /**
     * Side values passed to message: the tests expect RIGHT messages to preview as the user's own
     * ("You: hello") and LEFT ones as the profile's ("Bob sent a photo").
     */
    static final int RIGHT = R.drawable.ico_right_received, LEFT = R.drawable.ico_left_send;

    /**
     * Each call builds a fresh helper over the application context; the tests rely on every
     * instance reading the rows that earlier instances wrote.
     */
    static Fakechatdatabase db() {
        return new Fakechatdatabase(RuntimeEnvironment.getApplication());
    }

    /** A saved profile as the app stores one; "when" orders the home lists, newest first. */
    static void profile(String name, String pic, int active, int story, int seen, String when) {
        // Only name, pic, active, story, seen and the time part vary; the date part is fixed, so
        // newest-first order rests on the time alone ("10:00:00" comes before "09:00:00"). "14:05"
        // is the value later read back as "sonmesazamani".
        db().Add_ProfitemtDefault(name, pic, "Active Now", 1, 1, "2024-03-05 " + when, 2, active, story, "14:05", "You're friends on Facebook", "Lives in Multan", seen);
    }

    static void message(int profile, String text, int type, int side, String time) {
        // Only type 1 gets a picture path; the tests use type 1 for photos, 3 for text and 10 for
        // the header row that precedes a profile's messages.
        db().Add_Messageitem(profile, type == 1 ? "p.png" : null, null, text, null, type, side, time, 1);
    }

    /** The row shown at {@code position} of the list {@code id} on {@code screen}. */
    static View row(Activity screen, int id, int position) {
        // The position must be laid out after idling, or the holder lookup yields null and this
        // throws.
        AppDriver.idle();
        return ((RecyclerView) screen.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter().getItemCount();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppDriver.idle();
    }

    /** Taps the dialog's own view {@code id}, or a button of the dialog the app last showed. */
    static void tapDialog(int id) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Negative ids are DialogInterface button constants (BUTTON_POSITIVE is -1,
        // BUTTON_NEGATIVE is -2), so they go through getButton; other ids are views in the
        // dialog's own layout.
        View button = id < 0 ? dialog.getButton(id) : dialog.findViewById(id);
        button.performClick();
        AppDriver.idle();
    }

    /** In the Gallery that {@code from} asked for, taps the first picture of tab 0. */
    static void pickFirstPicture(Activity from) throws Exception {
        // The callback receives the Gallery activity; row 0 of tab 0 is the newest picture, as the
        // gallery test below shows.
        AppDriver.pick(from, gallery -> row(gallery, R.id.RecyclerViewID, 0).performClick());
    }

    static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; the app keeps the user's own icon path under "photoiconpath" in
        // this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("valvestudio", 0);
    }

    /**
     * Ada is newer than Bob, so she is row 0 in both lists. Her last message is RIGHT text, so it
     * previews as "You: hello". Bob has no picture and falls back to ico_human, and his active
     * value of 0 hides the online dot.
     */
    @Test
    public void homeListsProfilesWithPreviewTimeOnlineDotSeenStatusAndOwnIcon() throws Exception {
        profile("Ada", AppDriver.image("pics", "ada", RED), 1, 1, 2, "10:00:00");
        profile("Bob", null, 0, 0, 1, "09:00:00");
        message(1, "header", 10, RIGHT, "08:00");
        message(1, "hello", 3, RIGHT, "08:01");
        message(2, "header", 10, RIGHT, "08:00");
        message(2, null, 1, LEFT, "08:02");
        preferences().edit().putString("photoiconpath", AppDriver.image("pics", "me", BLUE)).commit();

        Activity home = AppDriver.launch();

        View ada = row(home, R.id.RecyclerViewID, 0), bob = row(home, R.id.RecyclerViewID, 1);
        assertEquals("Ada", text(ada, R.id.story_name));
        assertEquals("You: hello", text(ada, R.id.msgId));
        assertEquals("08:01", text(ada, R.id.dateId));
        assertEquals(View.VISIBLE, ada.findViewById(R.id.story_online_status).getVisibility());
        assertEquals(RED, centre(ada.findViewById(R.id.story_picture)));
        assertEquals(centreOf(R.drawable.ico_notseen_circle), centre(ada.findViewById(R.id.story_add_switch)));
        assertEquals("Bob sent a photo", text(bob, R.id.msgId));
        assertEquals(View.INVISIBLE, bob.findViewById(R.id.story_online_status).getVisibility());
        assertEquals(centreOf(R.drawable.ico_human), centre(bob.findViewById(R.id.story_picture)));

        View adaStory = row(home, R.id.recViewStatus, 0), bobStory = row(home, R.id.recViewStatus, 1);
        assertEquals("Ada", text(adaStory, R.id.story_names));
        assertEquals(RED, centre(adaStory.findViewById(R.id.story_pic)));
        assertEquals("Bob", text(bobStory, R.id.story_names));
        assertEquals(View.INVISIBLE, bobStory.findViewById(R.id.story_onlinestatus).getVisibility());
        assertEquals(BLUE, centre(home.findViewById(R.id.profil_picture_chat)));
    }

    @Test
    public void addChatByHandStoresTheFormAndAnEmptyNameOnlyShowsAToast() throws Exception {
        // Register the fake media store before launch so the form's picture picker finds the
        // "Camera" picture.
        AppDriver.MediaStoreImages.register();
        String photo = AppDriver.MediaStoreImages.add("Camera", "face", RED);
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = AppDriver.launch();
        tap(home, R.id.arkadaslik_ico_id);
        // The add icon opens a dialog; button6 leads to the hand-filled form.
        tapDialog(R.id.button6);
        Activity form = AppDriver.follow(home);

        // With the name left empty, saving only shows the toast and stores no profile.
        tap(form, R.id.button9);
        assertEquals("Lütfen bir isim giriniz", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db().All_Profil_duz_list().size());

        ((EditText) form.findViewById(R.id.edittext1)).setText("Grace");
        tap(form, R.id.profprofilfotosu);
        pickFirstPicture(form);
        tap(form, R.id.switc2);
        tap(form, R.id.lin5);
        tap(form, R.id.button9);

        HashMap<String, String> saved = db().Get_profile_id(1);
        assertEquals("Grace", saved.get("Name"));
        assertEquals(photo, saved.get("Pic"));
        // The switch and colour taps are checked through the stored strings: switc2 turns
        // "aktifsutun" to "0" with "Active 2 hours ago" as the status, and lin5 stores chat colour
        // "5".
        assertEquals("Active 2 hours ago", saved.get("Online"));
        assertEquals("0", saved.get("aktifsutun"));
        assertEquals("5", saved.get("Chatcolor"));
        View grace = row(AppDriver.follow(form), R.id.RecyclerViewID, 0);
        assertEquals("Grace", text(grace, R.id.story_name));
        assertEquals(View.INVISIBLE, grace.findViewById(R.id.story_online_status).getVisibility());
        assertEquals(RED, centre(grace.findViewById(R.id.story_picture)));
    }

    /** The device's contacts, as the picker's result is read: DISPLAY_NAME by contact URI (writes as the media store's). */
    public static class Contacts extends AppDriver.MediaStoreImages {
        /**
         * Only contact id "7" has a name; any other id yields a row holding null.
         */
        static final Map<String, String> names = Map.of("7", "Linus");

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor.addRow throws when the value count differs from the column count, so
            // this works only when the app asks for a single column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{names.get(uri.getLastPathSegment())});
            return cursor;
        }
    }

    @Test
    public void addChatFromAContactStoresThePickedName() throws Exception {
        // Registering under the contacts authority routes the app's query on the picked contact
        // URI to the Contacts provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppDriver.grant(Manifest.permission.READ_CONTACTS);
        Activity home = AppDriver.launch();
        tap(home, R.id.arkadaslik_ico_id);
        tapDialog(R.id.button8);

        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, asked.intent.getData());
        assertEquals(1, asked.requestCode);
        // A cancelled pick must store nothing; only the RESULT_OK delivery that follows adds the
        // profile.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, db().All_Profil_duz_list().size());
        Uri picked = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7");
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals("Linus", db().Get_profile_id(1).get("Name"));
        assertEquals("Linus", text(row(home, R.id.RecyclerViewID, 0), R.id.story_name));
        assertEquals("Linus", text(row(home, R.id.recViewStatus, 0), R.id.story_names));
    }

    @Test
    public void shareAndRateDialogsSendTheStoreLinkOpenTheMarketOrOnlyClose() throws Exception {
        Activity home = AppDriver.launch();
        // Drop activities started during launch, so that getNextStartedActivity returns only what
        // the dialogs start.
        shadowOf(home).clearNextStartedActivities();
        String link = "\nhttps://play.google.com/store/apps/details?id=com.zenrilia.fakeconversation.instafakechat";

        tap(home, R.id.message_ico_id);
        // In the share dialog, button3 sends the text with the store link appended and closes the
        // dialog.
        tapDialog(R.id.button3);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Let me recommend this app\n\n Fake Chat" + link, share.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        tap(home, R.id.message_ico_id);
        tapDialog(R.id.back_button);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.zenrilia.fakeconversation.instafakechat"), market.getData());
        // With activity checking on, Robolectric resolves the market intent against registered
        // activities and finds none, so the app's fallback toast appears; it is switched back off
        // afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(home, R.id.message_ico_id);
        tapDialog(R.id.back_button);
        assertEquals("No store app found", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tap(home, R.id.direks_message_id);
        tapDialog(R.id.button4);
        assertEquals("Let me recommend this app\n\n Fake Chat" + link, shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        tap(home, R.id.direks_message_id);
        // In the second dialog, button5 only closes it: nothing is started.
        tapDialog(R.id.button5);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void editProfileFromALongPressSavesEveryFieldAndHomeShowsThem() throws Exception {
        AppDriver.MediaStoreImages.register();
        String photo = AppDriver.MediaStoreImages.add("Camera", "new", BLUE);
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        profile("Ada", AppDriver.image("pics", "ada", RED), 1, 0, 2, "10:00:00");
        Activity home = AppDriver.launch();
        row(home, R.id.RecyclerViewID, 0).performLongClick();
        // The positive button of the long-press dialog opens the editor for that profile.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        Activity editor = AppDriver.follow(home);

        ((EditText) editor.findViewById(R.id.edittext1)).setText("Ada L.");
        tap(editor, R.id.profprofilfotosu);
        pickFirstPicture(editor);
        // The expected stored values follow from each tap: lin9 gives colour "9", switc2 gives "0"
        // with "Active 2 hours ago", and checkBox4 gives "4", which home shows as
        // ico_notsend_circle.
        tap(editor, R.id.lin9);
        tap(editor, R.id.switc2);
        tap(editor, R.id.checkBox4);
        tap(editor, R.id.button9);

        HashMap<String, String> saved = db().Get_profile_id(1);
        assertEquals("Ada L.", saved.get("Name"));
        assertEquals(photo, saved.get("Pic"));
        assertEquals("9", saved.get("Chatcolor"));
        assertEquals("0", saved.get("aktifsutun"));
        assertEquals("Active 2 hours ago", saved.get("Online"));
        assertEquals("4", saved.get("profilgorulmestund"));
        View ada = row(AppDriver.follow(editor), R.id.RecyclerViewID, 0);
        assertEquals("Ada L.", text(ada, R.id.story_name));
        assertEquals(BLUE, centre(ada.findViewById(R.id.story_picture)));
        assertEquals(View.INVISIBLE, ada.findViewById(R.id.story_online_status).getVisibility());
        assertEquals(centreOf(R.drawable.ico_notsend_circle), centre(ada.findViewById(R.id.story_add_switch)));

        ada.performLongClick();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // The long-pressed row belongs to the home activity that was followed from the first
        // editor, so its context is the activity that started the second editor.
        editor = AppDriver.follow((Activity) ada.getContext());
        ((EditText) editor.findViewById(R.id.edittext1)).setText("Ada");
        tap(editor, R.id.button9);
        assertEquals("Ada", db().Get_profile_id(1).get("Name"));
        // Saving again with only the name changed keeps colour "9", so the editor is preloaded
        // from the stored profile.
        assertEquals("9", db().Get_profile_id(1).get("Chatcolor"));
    }

    @Test
    public void deleteProfileFromALongPressRemovesItAndItsMessagesEverywhere() throws Exception {
        profile("Ada", null, 1, 0, 1, "10:00:00");
        profile("Bob", null, 1, 0, 1, "09:00:00");
        message(1, "hi Ada", 3, RIGHT, "08:00");
        message(2, "hi Bob", 3, RIGHT, "08:00");
        Activity home = AppDriver.launch();

        row(home, R.id.RecyclerViewID, 0).performLongClick();
        // The negative button deletes profile 1 (Ada). Bob's row and his message must stay.
        tapDialog(DialogInterface.BUTTON_NEGATIVE);

        assertEquals(1, count(home, R.id.RecyclerViewID));
        assertEquals("Bob", text(row(home, R.id.RecyclerViewID, 0), R.id.story_name));
        assertEquals(1, count(home, R.id.recViewStatus));
        assertEquals("Bob", text(row(home, R.id.recViewStatus, 0), R.id.story_names));
        assertEquals(1, db().All_Profil_duz_list().size());
        assertEquals(0, db().ALL_MEssageLİST(1).size());
        assertEquals(1, db().ALL_MEssageLİST(2).size());
    }

    @Test
    public void storySwitchShowsTheRingAndHomeStripFollowsOnAndOff() throws Exception {
        profile("Ada", null, 1, 0, 1, "10:00:00");
        Activity home = AppDriver.launch();
        // Ada starts with story 0, so her strip row has no story picture.
        assertNull(row(home, R.id.recViewStatus, 0).findViewById(R.id.story_pic));

        // The first pass turns the story switch on and the second turns it off. Each pass opens
        // the story list, taps the switch, checks the ring and the stored "storystun", then
        // returns home and checks the strip.
        for (int story = 1; story >= 0; story--) {
            tap(home, R.id.story_item_bacground);
            Activity stories = AppDriver.follow(home);
            View ada = row(stories, R.id.RecyclerViewID, 0);
            ((CompoundButton) ada.findViewById(R.id.story_add_switch)).performClick();
            assertEquals(story == 1 ? View.VISIBLE : View.INVISIBLE, ada.findViewById(R.id.story_item_bacground).getVisibility());
            assertEquals(String.valueOf(story), db().Get_profile_id(1).get("storystun"));
            tap(stories, R.id.profil_picture_chat);
            home = AppDriver.follow(stories);
            assertEquals(story == 1, row(home, R.id.recViewStatus, 0).findViewById(R.id.story_pic) != null);
        }
    }

    /** Rows rebound while scrolling keep the switch the user set and write nothing. */
    @Test
    public void storyRowsKeepTheirSwitchWhenRebound() throws Exception {
        // Fourteen profiles overflow the screen. Ada (23:00) is newest with story off and Bob
        // (22:00) is next with it on; P0-P11 at 10:00-21:00 get story i % 2.
        profile("Ada", null, 1, 0, 1, "23:00:00");
        profile("Bob", null, 1, 1, 1, "22:00:00");
        for (int i = 0; i < 12; i++) {
            profile("P" + i, null, 1, i % 2, 1, (10 + i) + ":00:00");
        }
        Activity home = AppDriver.launch();
        tap(home, R.id.story_item_bacground);
        Activity stories = AppDriver.follow(home);

        ((CompoundButton) row(stories, R.id.RecyclerViewID, 0).findViewById(R.id.story_add_switch)).performClick();
        RecyclerView list = stories.findViewById(R.id.RecyclerViewID);
        // Scrolling to the end and back recycles row 0, so the switch state is rebound from the
        // adapter, not kept by the view.
        list.scrollToPosition(13);
        AppDriver.idle();
        list.scrollToPosition(0);
        assertTrue(((CompoundButton) row(stories, R.id.RecyclerViewID, 0).findViewById(R.id.story_add_switch)).isChecked());
        List<String> stored = new ArrayList<>();
        db().All_Profil_Tarih_Sıralı_list().forEach(saved -> stored.add(saved.get("storystun") + " " + saved.get("sonmesazamani")));
        assertEquals("1", db().Get_profile_id(1).get("storystun"));
        // The stored list is sorted newest first, so the sublist after Ada is Bob then P11 down to
        // P0. For P11, 11 % 2 = 1 gives "1", then the values alternate. The unchanged "14:05"
        // shows that rebinding wrote nothing.
        assertEquals(List.of("1 14:05", "1 14:05", "0 14:05", "1 14:05", "0 14:05", "1 14:05", "0 14:05",
                "1 14:05", "0 14:05", "1 14:05", "0 14:05", "1 14:05", "0 14:05"), stored.subList(1, stored.size()));
    }

    @Test
    public void ownIconPickedThroughGalleryIsStoredOnOkAndKeptOnCancel() throws Exception {
        AppDriver.MediaStoreImages.register();
        String first = AppDriver.MediaStoreImages.add("Camera", "first", RED);
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = AppDriver.launch();

        tap(home, R.id.profil_picture_chat);
        Activity editor = AppDriver.follow(home);
        tap(editor, R.id.idicon);
        pickFirstPicture(editor);
        tap(editor, R.id.okbutton);
        assertEquals(first, preferences().getString("photoiconpath", ""));
        home = AppDriver.follow(editor);
        assertEquals(RED, centre(home.findViewById(R.id.profil_picture_chat)));

        // The newer BLUE picture becomes tab 0's first row, so this pick shows BLUE in the editor
        // before cancel discards it.
        AppDriver.MediaStoreImages.add("Camera", "second", BLUE);
        tap(home, R.id.profil_picture_chat);
        editor = AppDriver.follow(home);
        tap(editor, R.id.idicon);
        pickFirstPicture(editor);
        assertEquals(BLUE, centre(editor.findViewById(R.id.idicon)));
        tap(editor, R.id.cancelbutton);
        assertEquals(first, preferences().getString("photoiconpath", ""));
        assertEquals(RED, centre(AppDriver.follow(editor).findViewById(R.id.profil_picture_chat)));
    }

    @Test
    public void galleryListsPicturesNewestFirstAlbumsWithCountsAndReturnsTheTappedPath() throws Exception {
        AppDriver.MediaStoreImages.register();
        String cat1 = AppDriver.MediaStoreImages.add("Cats", "c1", RED);
        AppDriver.MediaStoreImages.add("Dogs", "d1", BLUE);
        AppDriver.MediaStoreImages.add("Cats", "c2", GREEN);
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity home = AppDriver.launch();
        tap(home, R.id.profil_picture_chat);
        Activity editor = AppDriver.follow(home);
        tap(editor, R.id.idicon);

        // Pictures were added as c1 (RED), d1 (BLUE), c2 (GREEN), so tab 0 shows GREEN, BLUE, RED.
        // Tab 1 lists Cats with 2 pictures and Dogs with 1. Tapping row 1 inside Cats picks c1,
        // returns result code 3 with its path under "GalleryPic", and finishes the gallery.
        AppDriver.pick(editor, gallery -> {
            try {
                assertEquals(3, count(gallery, R.id.RecyclerViewID));
                assertEquals(GREEN, centre(row(gallery, R.id.RecyclerViewID, 0)));
                assertEquals(BLUE, centre(row(gallery, R.id.RecyclerViewID, 1)));
                assertEquals(RED, centre(row(gallery, R.id.RecyclerViewID, 2)));
                ((com.google.android.material.tabs.TabLayout) gallery.findViewById(R.id.tab_layout)).getTabAt(1).select();
                View cats = row(gallery, R.id.RecyclerViewID, 0), dogs = row(gallery, R.id.RecyclerViewID, 1);
                assertEquals("Cats", text(cats, R.id.textAlbum));
                assertEquals("2", text(cats, R.id.textSizee));
                assertEquals("Dogs", text(dogs, R.id.textAlbum));
                assertEquals("1", text(dogs, R.id.textSizee));
                cats.performClick();
                assertEquals(2, count(gallery, R.id.RecyclerViewID));
                assertEquals(GREEN, centre(row(gallery, R.id.RecyclerViewID, 0)));
                row(gallery, R.id.RecyclerViewID, 1).performClick();
                assertEquals(3, shadowOf(gallery).getResultCode());
                assertEquals(cat1, shadowOf(gallery).getResultIntent().getStringExtra("GalleryPic"));
                assertTrue(gallery.isFinishing());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(RED, centre(editor.findViewById(R.id.idicon)));
    }
}
