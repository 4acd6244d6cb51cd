/*
 * Edits one stored emoji message in a chat: its image, the side it appears on and a four-way state
 * choice. The user can then save, delete or retype it, and Chatsayfasi is reopened. The caller
 * fills the static fields first: messageid names the database row, all_message_list and position
 * supply the stored values to show, and profid and getirprofile are handed back to Chatsayfasi.
 * onCreate only wires the widgets; onResume pushes the stored values into them after the listeners
 * exist, so the exclusion listeners run there too. Every action ends in yenidenchatbas, which
 * finishes this activity.
 */
package com.zenrilia.fakeconversation.instafakechat.Editmessagepac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Edit.AddEmozi;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Edit_Smile extends Activity {


    ImageView geleimage;
    public static HashMap<String, String> getirprofile;
    /**
     * Holds a drawable resource id as a string. onResume parses it for Glide, and mesazıguncelle
     * saves it as the message image.
     */
    public static String photopath2;
    public static ArrayList<HashMap<String, String>> all_message_list;
    public static String messageid;
    public static int position;
    public static int profid;
    Button deletemessage;
    CheckBox set_received_chechk;
    CheckBox set_seen_chechk;
    CheckBox not_received_chechk;
    CheckBox not_send_chechk;
    CheckBox send_check;
    CheckBox received_check;
    Button remove_message;
    Button okbutton;
    Context context = this;

    /**
     * Direction stored as a drawable id: ico_right_received when send_check is ticked,
     * ico_left_send when received_check is. It stays 0 only until onResume seeds it.
     */
    int from = 0;
    /**
     * Chosen state 1 to 4 from the checkbox group; it keeps its prior value when the selected box
     * is unticked.
     */
    int gorulmedurumu = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.edit_layout_emozi);

        remove_message = findViewById(R.id.buttonk);
        set_seen_chechk = findViewById(R.id.checkBox1);
        set_received_chechk = findViewById(R.id.checkBox2);
        not_received_chechk = findViewById(R.id.checkBox3);
        not_send_chechk = findViewById(R.id.checkBox4);
        send_check = findViewById(R.id.checkBox6);
        received_check = findViewById(R.id.checkBox8);

        okbutton = findViewById(R.id.button12);
        deletemessage = findViewById(R.id.button11);


        geleimage = findViewById(R.id.imageview5);

        geleimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Edit_Smile.this, AddEmozi.class);
                // AddEmozi.deger is set before startActivity so the new screen can read it. When
                // this activity resumes, onResume redraws the image from photopath2.
                AddEmozi.deger = 2;
                startActivity(intent);
            }
        });

        // The four state boxes act as one choice: ticking one clears the others, and their
        // listeners ignore being unticked.
        set_seen_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (set_seen_chechk.isChecked() == true) {

                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu = 1;
                }

            }
        });
        set_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (set_received_chechk.isChecked() == true) {
                    set_seen_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu = 2;
                }
            }
        });
        not_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (not_received_chechk.isChecked() == true) {
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu = 3;
                }
            }
        });
        not_send_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (not_send_chechk.isChecked() == true) {
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);

                    gorulmedurumu = 4;
                }
            }
        });

        // send_check and received_check are mutually exclusive and set from. Clearing the ticked
        // one leaves both clear and from unchanged.
        send_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (send_check.isChecked() == true) {
                    received_check.setChecked(false);
                    from = R.drawable.ico_right_received;
                }
            }
        });

        received_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (received_check.isChecked() == true) {
                    send_check.setChecked(false);
                    from = R.drawable.ico_left_send;

                }
            }

        });


        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mesazıguncelle();
            }
        });

        deletemessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                // messageid must parse as an integer; the row is deleted and the chat is reopened.
                fakechatdatabase.deletemessage(Integer.parseInt(messageid));
                fakechatdatabase.close();
                yenidenchatbas();

            }
        });

        remove_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                // Changes the row's type to 5 rather than deleting it, then reopens the chat.
                fakechatdatabase.message_Update_type(Integer.parseInt(messageid), 5);
                fakechatdatabase.close();
                yenidenchatbas();
            }
        });


    }

    private void gorulmedurumuyerlestir() {


        // Any stored toFrom other than ico_right_received is treated as ico_left_send, so from
        // always ends up as one of the two ids.
        if (Integer.parseInt(all_message_list.get(position).get("toFrom")) == R.drawable.ico_right_received) {

            from = R.drawable.ico_right_received;
            send_check.setChecked(true);
        } else {

            from = R.drawable.ico_left_send;
            received_check.setChecked(true);

        }
    }


    /**
     * Reads the message at position. A gonderilmedurumu outside 1 to 4 ticks nothing and leaves
     * gorulmedurumu as it was.
     */
    public void kmgonderdiyerlestir() {

        if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 1) {
            set_seen_chechk.setChecked(true);
            gorulmedurumu = 1;
        } else if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 2) {
            set_received_chechk.setChecked(true);
            gorulmedurumu = 2;
        } else if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 3) {
            not_received_chechk.setChecked(true);
            gorulmedurumu = 3;
        } else if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 4) {
            not_send_chechk.setChecked(true);
            gorulmedurumu = 4;
        }
    }

    public void mesazıguncelle() {


        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
        fakechatdatabase.message_Update_smile(Integer.parseInt(messageid), photopath2, from, gorulmedurumu);
        fakechatdatabase.close();

        yenidenchatbas();
    }

    /**
     * Sets Chatsayfasi's statics before starting it and passes back the same list this screen
     * received; this class does not refresh that list after a database change.
     */
    public void yenidenchatbas() {
        Intent intent = new Intent(Edit_Smile.this, Chatsayfasi.class);
        Chatsayfasi.prof_id = profid;
        Chatsayfasi.getirprofile = getirprofile;
        Chatsayfasi.All_Mesage_list_item = all_message_list;
        startActivity(intent);
        finish();

    }


    @Override
    protected void onResume() {
        super.onResume();


        // Runs on every resume, including the return from AddEmozi. Each time, the boxes are reset
        // to the stored message values, and unsaved choices are replaced.
        kmgonderdiyerlestir();
        gorulmedurumuyerlestir();


        // photopath2 must parse as an integer resource id for this load.
        Glide.with(context)
                .load(Integer.parseInt(photopath2))
                .apply(RequestOptions.circleCropTransform())
                .into(geleimage);

    }
}
