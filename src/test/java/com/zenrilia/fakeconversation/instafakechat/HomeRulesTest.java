/*
 * Robolectric tests of the rules under the home jobs, calling the chat list adapter, the Gallery
 * and the database helper directly instead of tapping through screens. They reuse HomeJobsTest's
 * fixtures and side constants.
 */
package com.zenrilia.fakeconversation.instafakechat;

import static com.zenrilia.fakeconversation.instafakechat.HomeJobsTest.LEFT;
import static com.zenrilia.fakeconversation.instafakechat.HomeJobsTest.RIGHT;
import static com.zenrilia.fakeconversation.instafakechat.HomeJobsTest.db;
import static com.zenrilia.fakeconversation.instafakechat.HomeJobsTest.message;
import static com.zenrilia.fakeconversation.instafakechat.HomeJobsTest.profile;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilia.fakeconversation.instafakechat.adapter.profillistadapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The rules the home jobs rest on: chat list previews, the gallery's albums, profile order and removal. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @Test
    public void chatListPreviewsTheLastMessageByTypeAndSide() {
        // Each pair is {message type, side} for the last message of one profile, giving ten
        // profiles whose previews are checked in order.
        int[][] cases = {{1, RIGHT}, {1, LEFT}, {2, RIGHT}, {2, LEFT}, {3, RIGHT}, {3, LEFT}, {4, RIGHT}, {4, LEFT}, {5, RIGHT}, {5, LEFT}};
        for (int[] type : cases) {
            profile("Eve", null, 1, 0, 1, "10:00:00");
            // Relies on profile ids counting up from 1 in insertion order, so the profile just
            // added has an id equal to the count.
            int id = db().All_Profil_duz_list().size();
            message(id, "header", 10, RIGHT, "08:00");
            message(id, "hey", type[0], type[1], "08:01");
        }
        // Profile 11 has only a header, profile 12 has no messages, and profile 13 has "later" at
        // 09:30 inserted before "earlier" at 09:00. The expected "Hi..jordan", "" and "later" show
        // that the preview is not simply the last inserted row.
        profile("Eve", null, 1, 0, 1, "10:00:00");
        message(cases.length + 1, "header", 10, RIGHT, "08:00");
        profile("Eve", null, 1, 0, 1, "10:00:00");
        profile("Eve", null, 1, 0, 1, "10:00:00");
        message(cases.length + 3, "later", 3, LEFT, "09:30");
        message(cases.length + 3, "header", 10, RIGHT, "08:00");
        message(cases.length + 3, "earlier", 3, LEFT, "09:00");

        Context context = RuntimeEnvironment.getApplication();
        profillistadapter adapter = new profillistadapter(context, db().All_Profil_duz_list());
        List<String> shown = new ArrayList<>();
        // One row view rebound to every profile, as a scrolled list recycles it.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Positions follow All_Profil_duz_list, which keeps insertion order.
            adapter.bindViewHolder((profillistadapter.ViewHolder) row, i);
            shown.add(HomeJobsTest.text(row.itemView, R.id.msgId));
        }
        assertEquals(List.of("You sent a photo.", "Eve sent a photo", "You sent a voice clip.", "Eve sent a voice clip.",
                "You: hey", "hey", "You sent a sticker.", "Eve sent a sticker", "You removed a message.", "Eve removed a message.",
                "Hi..jordan", "", "later"), shown);
    }

    @Test
    public void galleryGroupsRowsIntoAlbumsWithCountsAndTheLastPictureAsCover() throws Exception {
        AppDriver.MediaStoreImages.register();
        String a1 = AppDriver.MediaStoreImages.add("A", "a1", 0xFF0000FF);
        String b1 = AppDriver.MediaStoreImages.add("B", "b1", 0xFF0000FF);
        String a2 = AppDriver.MediaStoreImages.add("A", "a2", 0xFF0000FF);
        AppDriver.MediaStoreImages.add("C", "c1", 0xFF0000FF);
        String c2 = AppDriver.MediaStoreImages.add("C", "c2", 0xFF0000FF);
        // Each getAlbumPictures call rebuilds albumliste from the fake store's current rows.
        // Albums keep first-seen order, the cover is the album's last row, and the size is its row
        // count.
        Gallery gallery = (Gallery) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), Gallery.class));

        gallery.getAlbumPictures();
        assertEquals(List.of("A " + a2 + " 2", "B " + b1 + " 1", "C " + c2 + " 2"), albums(gallery));
        // Each row's index 2 is its album name; only album A's rows remain.
        AppDriver.MediaStoreImages.rows.removeIf(row -> !row[2].equals("A"));
        gallery.getAlbumPictures();
        assertEquals(List.of("A " + a2 + " 2"), albums(gallery));
        // Rows are now [a1, a2], so index 1 removes a2 and a1 becomes both cover and only picture.
        AppDriver.MediaStoreImages.rows.remove(1);
        gallery.getAlbumPictures();
        assertEquals(List.of("A " + a1 + " 1"), albums(gallery));
        AppDriver.MediaStoreImages.rows.clear();
        gallery.getAlbumPictures();
        assertEquals(List.of(), albums(gallery));

        String loose = AppDriver.image("", "loose", 0xFF0000FF);
        // A row with a null album name forms its own album, printed as "null" by albums;
        // callAlbmimgs(null) then lists just that picture.
        AppDriver.MediaStoreImages.rows.add(new String[]{"1", loose, null});
        String a3 = AppDriver.MediaStoreImages.add("A", "a3", 0xFF0000FF);
        gallery.getAlbumPictures();
        assertEquals(List.of("null " + loose + " 1", "A " + a3 + " 1"), albums(gallery));
        gallery.callAlbmimgs(null);
        assertEquals(List.of(loose), gallery.photoliste);
    }

    static List<String> albums(Gallery gallery) {
        List<String> albums = new ArrayList<>();
        for (Addalbums album : gallery.albumliste) {
            // Formats each album as "name cover size" so that a whole list compares as one value.
            albums.add(album.getAlbumName() + " " + album.getFirstPic() + " " + album.getAlbumSize());
        }
        return albums;
    }

    @Test
    public void profilesComeNewestFirstAndADeletedProfileTakesOnlyItsOwnMessages() {
        profile("Old", null, 1, 0, 1, "09:00:00");
        profile("New", null, 1, 0, 1, "10:00:00");
        // Inserted third but dated a year earlier, so it sorts last by date while staying third in
        // plain order.
        db().Add_ProfitemtDefault("Oldest", null, "Active Now", 1, 1, "2023-12-31 23:59:59", 2, 1, 0, "14:05", "x", "y", 1);
        message(1, "old 1", 3, RIGHT, "08:00");
        message(1, "old 2", 3, LEFT, "08:01");
        message(2, "new", 3, RIGHT, "08:00");

        assertEquals(List.of("New", "Old", "Oldest"), names(db().All_Profil_Tarih_Sıralı_list()));
        assertEquals(List.of("Old", "New", "Oldest"), names(db().All_Profil_duz_list()));

        db().deleteprofile(1);
        // Deleting an id that does not exist changes nothing and throws nothing.
        db().deleteprofile(99);
        assertEquals(List.of("New", "Oldest"), names(db().All_Profil_Tarih_Sıralı_list()));
        assertEquals(0, db().ALL_MEssageLİST(1).size());
        assertEquals("new", db().ALL_MEssageLİST(2).get(0).get("Message"));
    }

    static List<String> names(List<HashMap<String, String>> profiles) {
        List<String> names = new ArrayList<>();
        // Collects each profile's "Name" in list order.
        profiles.forEach(profile -> names.add(profile.get("Name")));
        return names;
    }
}
