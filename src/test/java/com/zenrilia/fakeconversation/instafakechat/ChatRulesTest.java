/*
 * Checks the rules that decide how chat rows look, by storing message rows for profile 1 before
 * the chat opens and then reading the laid-out holders. The view type follows from message type
 * and side. The bubble background follows from whether the neighbouring rows share a side. The
 * status image appears only beside the last right-side row.
 */
package com.zenrilia.fakeconversation.instafakechat;

import static com.zenrilia.fakeconversation.instafakechat.AppDriver.centre;
import static com.zenrilia.fakeconversation.instafakechat.AppDriver.centreOf;
import static com.zenrilia.fakeconversation.instafakechat.ChatJobsTest.LEFT;
import static com.zenrilia.fakeconversation.instafakechat.ChatJobsTest.RIGHT;
import static com.zenrilia.fakeconversation.instafakechat.ChatJobsTest.openChat;
import static com.zenrilia.fakeconversation.instafakechat.ChatJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Rules the chat rows rest on: view type by message type and side, bubble shape by run, status image. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /** Stores messages for profile 1: each pair is a type and a side, with the row's text "m" + index. */
    static Runnable store(int... typeAndSide) {
        // Deferred so openChat runs it after the profile exists and before launch.
        return () -> {
            Fakechatdatabase db = new Fakechatdatabase(RuntimeEnvironment.getApplication());
            for (int i = 0; i < typeAndSide.length; i += 2) {
                // The loop steps by two, so texts are m0, m2, m4 and so on; every row gets all
                // content columns and status 1.
                db.Add_Messageitem(1, null, "0:1" + i, "m" + i, String.valueOf(R.drawable.z2), typeAndSide[i], typeAndSide[i + 1], "09:00", 1);
            }
            db.close();
        };
    }

    @Test
    public void viewTypeFollowsMessageTypeAndSide() throws Exception {
        // Worked mapping: text (3) gives 1 on RIGHT and 2 on LEFT, voice (2) 3 and 4, photo (1) 5
        // and 6, sticker (4) 7 and 8, removed (5) 11 and 12, while the stored header stays 10.
        Activity chat = openChat(store(10, RIGHT, 3, RIGHT, 3, LEFT, 2, RIGHT, 2, LEFT, 1, RIGHT, 1, LEFT,
                4, RIGHT, 4, LEFT, 5, RIGHT, 5, LEFT));
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            types.add(row(chat, i).getItemViewType());
        }
        assertEquals(List.of(10, 1, 2, 3, 4, 5, 6, 7, 8, 11, 12), types);
    }

    @Test
    public void bubbleShapeFollowsNeighbours() throws Exception {
        // Three RIGHT rows take double_up, plain and double_down; a lone LEFT and a lone RIGHT
        // take the single shapes; three LEFT rows take the received forms of double_up, plain and
        // double_down.
        Activity chat = openChat(store(3, RIGHT, 3, RIGHT, 3, RIGHT, 3, LEFT, 3, RIGHT, 3, LEFT, 3, LEFT, 3, LEFT));
        int[] shapes = {R.drawable.ico_message_bcg_shape_double_up, R.drawable.ico_message_bcg_shape,
                R.drawable.ico_message_bcg_shape_double_down, R.drawable.ico_message_bcg_shape_single_received,
                R.drawable.ico_message_bcg_shape_single, R.drawable.ico_message_bcg_shape_double_up_received,
                R.drawable.ico_message_bcg_shape_received, R.drawable.ico_message_bcg_shape_double_down_received};
        for (int i = 0; i < shapes.length; i++) {
            RecyclerView.ViewHolder bubble = row(chat, i);
            // Entry names are compared so a failure names the drawables rather than raw ids.
            assertEquals("row " + i, chat.getResources().getResourceEntryName(shapes[i]), chat.getResources().getResourceEntryName(
                    shadowOf(bubble.itemView.findViewById(R.id.sendMsgs).getBackground()).getCreatedFromResId()));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lastRightRowShowsSeenStatus() throws Exception {
        Chatsayfasi chat = (Chatsayfasi) openChat(store(3, RIGHT, 3, RIGHT));
        // Index 0 is unused: status 1 shows the profile picture, red from openChat, instead of a
        // drawable.
        int[] images = {0, R.drawable.ico_notseen_circle, R.drawable.ico_notrecieved_circle, R.drawable.ico_notsend_circle};
        for (int status = 1; status <= 4; status++) {
            Fakechatdatabase db = new Fakechatdatabase(chat);
            // Row id 2 is the second stored row, text m2, kept on RIGHT with the new status;
            // chatbas makes the open chat show the change.
            db.message_Update_txt(2, "m2", RIGHT, status);
            db.close();
            chat.chatbas();
            // The earlier right-side row must show no status image for any status.
            assertNull(((ImageView) row(chat, 0).itemView.findViewById(R.id.PrPic)).getDrawable());
            int expected = status == 1 ? Color.RED : centreOf(images[status - 1]);
            assertEquals("status " + status, expected, centre(row(chat, 1).itemView.findViewById(R.id.PrPic)));
        }
    }
}
