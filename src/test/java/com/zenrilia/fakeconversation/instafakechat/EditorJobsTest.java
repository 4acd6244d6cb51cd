package com.zenrilia.fakeconversation.instafakechat;

import static com.zenrilia.fakeconversation.instafakechat.AppDriver.centre;
import static com.zenrilia.fakeconversation.instafakechat.ChatJobsTest.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Edit.AddEmozi;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Meassage;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Smile;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Sound;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_photo;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_removemessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;

/** Row 10 of JOBS.md: a tap on a bubble opens its editor; OK, Delete and Remove go back to the chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {

    /**
     * Sides as stored in toFrom; STATUS lists the status boxes, so status s is box s - 1.
     */
    static final int RIGHT = R.drawable.ico_right_received, LEFT = R.drawable.ico_left_send;
    static final int[] STATUS = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4};
    /**
     * Centre-pixel colours the tests expect: the status image for status 3 and the picture of
     * sticker z6.
     */
    static final int NOT_RECEIVED = Color.rgb(253, 216, 53), Z6 = Color.rgb(87, 124, 3);
    /** Stored rows, one per editor: type (text, photo, voice, sticker, removed), side, status. */
    static final int[][] STORED = {{3, LEFT, 2}, {1, RIGHT, 3}, {2, LEFT, 4}, {4, LEFT, 1}, {5, RIGHT, 4}};

    @Test
    public void editMessageSavesTextSideAndStatus() throws Exception {
        Activity chat = openChat();
        // One toggle before sending stores the text on LEFT, so ticking checkBox6 below moves it
        // to RIGHT.
        chat.findViewById(R.id.sohpet_yon_sec).performClick();
        sendText(chat, "Hello");
        Activity editor = tapBubble(chat, 1);
        assertEquals(Edit_Meassage.class, editor.getClass());
        assertEquals("Hello", ((EditText) editor.findViewById(R.id.editTextTextPersonName)).getText().toString());
        ((EditText) editor.findViewById(R.id.editTextTextPersonName)).setText("Hi there");
        editor.findViewById(R.id.checkBox6).performClick();
        // checkBox3 sets status 3, whose status image has the NOT_RECEIVED colour at its centre.
        editor.findViewById(R.id.checkBox3).performClick();
        chat = ok(editor);
        View row = bubble(chat, 1);
        assertEquals("Hi there", ((TextView) row.findViewById(R.id.sendMsgs)).getText().toString());
        assertEquals(NOT_RECEIVED, centre(row.findViewById(R.id.PrPic)));
        assertRow(1, "Message", "Hi there", RIGHT, 3);
    }

    @Test
    public void editPhotoTakesAnotherImageFromGallery() throws Exception {
        Activity chat = openChat();
        // Added after openChat because registering there clears the rows; picking position 1 later
        // yields the red image, the one added first.
        String red = AppDriver.MediaStoreImages.add("Camera", "red", Color.RED);
        AppDriver.MediaStoreImages.add("Camera", "blue", Color.BLUE);
        sendPhoto(chat, 0);
        Activity editor = tapBubble(chat, 1);
        assertEquals(Edit_photo.class, editor.getClass());
        editor.findViewById(R.id.imageview5).performClick();
        AppDriver.pick(editor, gallery -> tapGallery(gallery, 1));
        // The editor's preview changes before OK; the stored row keeps RIGHT and status 1 from the
        // send.
        assertEquals(Color.RED, centre(editor.findViewById(R.id.imageview5)));
        chat = ok(editor);
        assertEquals(Color.RED, centre(bubble(chat, 1).findViewById(R.id.story_picture)));
        assertRow(1, "Photo", red, RIGHT, 1);
    }

    @Test
    public void editSoundSavesNewLength() throws Exception {
        Activity chat = openChat();
        sendVoice(chat, "0:12");
        Activity editor = tapBubble(chat, 1);
        assertEquals(Edit_Sound.class, editor.getClass());
        // The sound editor holds the length in a field with the same id the text editor uses.
        EditText length = editor.findViewById(R.id.editTextTextPersonName);
        assertEquals("0:12", length.getText().toString());
        length.setText("1:05");
        chat = ok(editor);
        assertEquals("1:05", ((TextView) bubble(chat, 1).findViewById(R.id.voice_time_text)).getText().toString());
        assertRow(1, "Record", "1:05", RIGHT, 1);
    }

    @Test
    public void editSmileTakesAnotherStickerFromAddEmozi() throws Exception {
        Activity chat = sendSticker(openChat(), 0);
        Activity editor = tapBubble(chat, 1);
        assertEquals(Edit_Smile.class, editor.getClass());
        // Tapping the preview starts AddEmozi; choosing position 5 finishes it and starts
        // Edit_Smile again, now showing z6.
        editor.findViewById(R.id.imageview5).performClick();
        Activity picker = AppDriver.follow(editor);
        assertEquals(AddEmozi.class, picker.getClass());
        tapSticker(picker, 5);
        editor = AppDriver.follow(picker);
        assertEquals(Edit_Smile.class, editor.getClass());
        assertEquals(Z6, centre(editor.findViewById(R.id.imageview5)));
        chat = ok(editor);
        assertEquals(Z6, centre(bubble(chat, 1).findViewById(R.id.story_picture)));
        assertRow(1, "emozisutun", String.valueOf(R.drawable.z6), RIGHT, 1);
    }

    @Test
    public void editRemovedMessageSavesSideAndStatus() throws Exception {
        Activity chat = openChat();
        sendText(chat, "Gone");
        // Remove (buttonk) turns the text into a type 5 row; tapping that row again opens the
        // removed-message editor.
        chat = click(tapBubble(chat, 1), R.id.buttonk);
        Activity editor = tapBubble(chat, 1);
        assertEquals(Edit_removemessage.class, editor.getClass());
        editor.findViewById(R.id.checkBox8).performClick();
        editor.findViewById(R.id.checkBox4).performClick();
        chat = ok(editor);
        // A removed row on LEFT names the profile, Ada; on RIGHT it reads You removed a message.
        assertEquals("Ada removed a message", ((TextView) bubble(chat, 1).findViewById(R.id.sendMsgs)).getText().toString());
        assertRow(1, "Type", "5", LEFT, 4);
    }

    @Test
    public void deleteRemovesTheMessageFromChatAndDatabase() throws Exception {
        Activity chat = openChat();
        sendVoice(chat, "0:30");
        // Delete (button11) drops the row, leaving only the header: one adapter item and one
        // stored row of type 10.
        chat = click(tapBubble(chat, 1), R.id.button11);
        assertEquals(1, list(chat).getAdapter().getItemCount());
        assertEquals(1, messages().size());
        assertEquals("10", messages().get(0).get("Type"));
    }

    @Test
    public void removeKeepsTheRowAsRemovedMessage() throws Exception {
        Activity chat = openChat();
        String photo = AppDriver.MediaStoreImages.add("Camera", "red", Color.RED);
        sendPhoto(chat, 0);
        chat = click(tapBubble(chat, 1), R.id.buttonk);
        assertEquals("You removed a message", ((TextView) bubble(chat, 1).findViewById(R.id.sendMsgs)).getText().toString());
        // Remove changes only the type; side, status and the Photo path stay as stored.
        assertRow(1, "Type", "5", RIGHT, 1);
        assertEquals(photo, messages().get(1).get("Photo"));
    }

    /**
     * Each editor opens four times from the chat its last OK started: the stored status and side
     * are ticked, the next status and the other side are ticked in their place, and OK saves them.
     */
    @Test
    public void editorsTickTheStoredStatusAndSideAndEachGroupKeepsOneBoxTicked() throws Exception {
        Activity chat = openChatWithStoredRows();
        int[] sides = {R.id.checkBox6, R.id.checkBox8};
        for (int i = 0; i < STORED.length; i++) {
            int status = STORED[i][2], side = STORED[i][1];
            for (int round = 0; round < 4; round++) {
                Activity editor = tapBubble(chat, i);
                // Worked run for row 0 (text, LEFT, status 2): round one sees 2 and LEFT ticked,
                // then ticks 3 and RIGHT; round two ticks 4 and LEFT; round three 1 and RIGHT;
                // round four 2 and LEFT, back to the stored values.
                assertTicked(editor, STATUS, status - 1);
                assertTicked(editor, sides, side == RIGHT ? 0 : 1);
                status = status % 4 + 1;
                side = side == RIGHT ? LEFT : RIGHT;
                editor.findViewById(STATUS[status - 1]).performClick();
                editor.findViewById(sides[side == RIGHT ? 0 : 1]).performClick();
                // Ticking one box must untick the others in its group.
                assertTicked(editor, STATUS, status - 1);
                assertTicked(editor, sides, side == RIGHT ? 0 : 1);
                // OK starts a new chat, so the next round taps its bubble there.
                chat = ok(editor);
                // Stored row i sits at position i, both in the list and in messages, with no
                // header before these rows.
                assertRow(i, "Type", String.valueOf(STORED[i][0]), side, status);
            }
        }
    }

    // --- the user's steps ---

    static Activity openChat() throws Exception {
        Fakechatdatabase db = new Fakechatdatabase(RuntimeEnvironment.getApplication());
        // The profile gets a real green picture file; its name, Ada, appears in the
        // removed-message text.
        db.Add_ProfitemtDefault("Ada", AppDriver.image("Profiles", "ada", Color.GREEN), "Active now", 0, 0,
                "12:00", 1, 1, 0, "12:00", "Friends on the app", "Lives in Izmir", 1);
        db.close();
        AppDriver.grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppDriver.MediaStoreImages.register();
        Activity home = AppDriver.launch();
        RecyclerView chats = home.findViewById(R.id.RecyclerViewID);
        // Position 0 holds the only profile's row.
        chats.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity chat = AppDriver.follow(home);
        assertEquals(Chatsayfasi.class, chat.getClass());
        return chat;
    }

    /** Stores the rows of STORED for the profile before its chat first opens. */
    static Activity openChatWithStoredRows() throws Exception {
        String photo = AppDriver.image("Camera", "stored", Color.RED);
        Fakechatdatabase db = new Fakechatdatabase(RuntimeEnvironment.getApplication());
        for (int[] row : STORED) {
            // Each row fills only its type's content column: the photo file for 1, 0:07 for 2, Hey
            // for 3, z1 for 4, and none for type 5.
            db.Add_Messageitem(1, row[0] == 1 ? photo : null, row[0] == 2 ? "0:07" : null, row[0] == 3 ? "Hey" : null,
                    row[0] == 4 ? String.valueOf(R.drawable.z1) : null, row[0], row[1], "12:00", row[2]);
        }
        db.close();
        return openChat();
    }

    static void sendText(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.sohpet_edittext)).setText(text);
        chat.findViewById(R.id.sohpet_send_button).performClick();
        // Lets the posted list update run before the next step reads rows.
        AppDriver.idle();
    }

    static void sendPhoto(Activity chat, int position) throws Exception {
        chat.findViewById(R.id.sohpet_gallery).performClick();
        AppDriver.pick(chat, gallery -> tapGallery(gallery, position));
    }

    static void sendVoice(Activity chat, String length) {
        chat.findViewById(R.id.sohpet_ses).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edittex)).setText(length);
        dialog.findViewById(R.id.button10).performClick();
        AppDriver.idle();
    }

    static Activity sendSticker(Activity chat, int position) throws Exception {
        chat.findViewById(R.id.sohpet_emozi).performClick();
        Activity picker = AppDriver.follow(chat);
        tapSticker(picker, position);
        return AppDriver.follow(picker);
    }

    static void tapGallery(Activity gallery, int position) {
        RecyclerView photos = gallery.findViewById(R.id.RecyclerViewID);
        photos.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView).performClick();
    }

    static void tapSticker(Activity picker, int position) {
        GridView grid = picker.findViewById(R.id.gridview);
        // getChildAt counts from the first visible cell, so the position is shifted by
        // getFirstVisiblePosition to reach the right child.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
    }

    static RecyclerView list(Activity chat) {
        return chat.findViewById(R.id.FakeChatRecyclerView);
    }

    static View bubble(Activity chat, int position) {
        RecyclerView list = list(chat);
        // Scrolling first lays the row out, so its holder is not null.
        list.scrollToPosition(position);
        AppDriver.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the bubble of the row and follows the editor the chat starts. */
    static Activity tapBubble(Activity chat, int position) throws Exception {
        View row = bubble(chat, position);
        // Tries these ids in order and taps the first the row's layout holds; each makes the chat
        // start an editor.
        for (int id : new int[]{R.id.sendMsgs, R.id.voice_bacground_sound2, R.id.voice_bacground_sound, R.id.story_picture}) {
            if (row.findViewById(id) != null) {
                row.findViewById(id).performClick();
                return AppDriver.follow(chat);
            }
        }
        throw new AssertionError("no bubble at " + position);
    }

    static Activity ok(Activity editor) throws Exception {
        return click(editor, R.id.button12);
    }

    /** Taps a button of the editor and follows the chat it starts. */
    static Activity click(Activity editor, int button) throws Exception {
        editor.findViewById(button).performClick();
        // Every editor button used here must finish the editor and start a new Chatsayfasi.
        assertTrue(editor.isFinishing());
        Activity chat = AppDriver.follow(editor);
        assertEquals(Chatsayfasi.class, chat.getClass());
        return chat;
    }

    // --- what the user sees and what is stored ---

    static void assertTicked(Activity editor, int[] group, int ticked) {
        // Only the box at index ticked may be checked; every other box in the group must be clear.
        for (int i = 0; i < group.length; i++) {
            assertEquals("box " + i + " of " + editor.getClass().getSimpleName(), i == ticked,
                    ((CheckBox) editor.findViewById(group[i])).isChecked());
        }
    }

    static void assertRow(int position, String column, String value, int side, int status) {
        HashMap<String, String> row = messages().get(position);
        // Values come back as strings, so side and status are compared as text; gonderilmedurumu
        // holds the status.
        assertEquals(value, row.get(column));
        assertEquals(String.valueOf(side), row.get("toFrom"));
        assertEquals(String.valueOf(status), row.get("gonderilmedurumu"));
    }
}
