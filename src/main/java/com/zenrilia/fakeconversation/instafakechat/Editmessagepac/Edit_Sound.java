/*
 * Edits one stored chat message. It reads the message's data from static fields that must be
 * assigned before the activity starts, then preselects a delivery status and a direction from the
 * list entry at position. The user can change the text, status and direction. OK writes all three
 * through Fakechatdatabase, one button deletes the row and another updates its type, and each of
 * these then reopens Chatsayfasi with the same profile and list data and finishes this screen. The
 * status and direction choices live in gorulmedurumu and from, which both the listeners and the
 * preselect methods write.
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
import android.widget.EditText;

import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Edit_Sound extends Activity {

    Context context = this ;
    EditText  editText ;
    /**
     * These statics are read in onCreate and yenidenchatbas but never assigned in this class.
     * position must index all_message_list, and messageid must parse as an int, or
     * Integer.parseInt throws NumberFormatException.
     */
    public static int position ;
    public static  String messageid ;
    public static  ArrayList<HashMap<String,String>> all_message_list ;
    public static int prof_id ;
    public static HashMap<String,String> getirprofile ;
    CheckBox set_received_chechk , not_received_chechk ,not_send_chechk  ,set_seen_chechk;
    CheckBox send_check ,received_check ;
    Button remove_message ;
    Button deletemessage ;
    public static String commen_msg ;
    /**
     * Status code that is saved: 1 to 4 follow checkBox1 to checkBox4. It stays 0 if the stored
     * gonderilmedurumu matches none of them and the user picks no box.
     */
    int gorulmedurumu = 0 ;
    /**
     * Holds a drawable resource id, either ico_right_received or ico_left_send, which is saved as
     * the message's direction.
     */
    int from = 0 ;

    Button okbutton ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.edit_layout_sound);

        editText = findViewById(R.id.editTextTextPersonName) ;
        remove_message = findViewById(R.id.buttonk) ;
        set_seen_chechk = findViewById(R.id.checkBox1) ;
        set_received_chechk = findViewById(R.id.checkBox2) ;
        not_received_chechk = findViewById(R.id.checkBox3) ;
        not_send_chechk = findViewById(R.id.checkBox4) ;
        send_check = findViewById(R.id.checkBox6) ;
        received_check = findViewById(R.id.checkBox8) ;
        okbutton = findViewById(R.id.button12) ;
        deletemessage = findViewById(R.id.button11) ;
        // Both preselect calls run before any listener is attached, so their setChecked calls fire
        // no listener; that is why each of them also sets gorulmedurumu or from itself.
        kmgonderdiyerlestir();
        gorulmedurumuyerlestir();
        // The four status boxes act like radio buttons: checking one unchecks the other three,
        // whose listeners then see an unchecked box and do nothing. Unchecking the current box
        // leaves gorulmedurumu at its last value, and the save still uses that value.
        set_seen_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(set_seen_chechk.isChecked() == true){
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
                    gorulmedurumu = 1 ;
                }
            }
        });
        set_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(set_received_chechk.isChecked() == true){
                    set_seen_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
                    gorulmedurumu = 2 ;
                }
            }
        });
        not_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(not_received_chechk.isChecked() == true){
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
                    gorulmedurumu = 3 ;
                }
            }
        });
        not_send_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(not_send_chechk.isChecked() == true){
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    gorulmedurumu = 4 ;
                }
            }
        });

        // Same exclusive pattern for direction: checking checkBox6 picks ico_right_received and
        // checking checkBox8 picks ico_left_send.
        send_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(send_check.isChecked() == true){
                    received_check.setChecked(false);
                    from = R.drawable.ico_right_received ;
                }
            }
        });
        received_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(received_check.isChecked() == true){
                    send_check.setChecked(false);
                    from = R.drawable.ico_left_send ;
                }
            }
        });
        // Starts from the text handed in through commen_msg; OK saves whatever the field holds at
        // that moment.
        editText.setText(commen_msg );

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
                // Removes the row by id, then returns to the chat the same way a save does.
                fakechatdatabase.deletemessage(Integer.parseInt(messageid));
                fakechatdatabase.close();
                yenidenchatbas();
            }
        });

        remove_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                // Sets the message's type to 5 in place rather than deleting the row.
                fakechatdatabase.message_Update_type(Integer.parseInt(messageid) , 5 );
                fakechatdatabase.close();
                yenidenchatbas();
            }
        });
    }

    /**
     * toFrom holds a drawable id stored as a string. Only an exact match with ico_right_received
     * checks the sent box; every other value falls to ico_left_send.
     */
    private void gorulmedurumuyerlestir() {
        if( Integer.parseInt(all_message_list.get(position).get("toFrom")) == R.drawable.ico_right_received){
            from =R.drawable.ico_right_received ;
            send_check.setChecked(true);
        }
        else{
            from =R.drawable.ico_left_send ;
            received_check.setChecked(true);
        }
    }

    /**
     * Re-reads and parses gonderilmedurumu for each test. A stored 2, for example, fails the first
     * test, checks checkBox2 and sets gorulmedurumu to 2.
     */
    public void kmgonderdiyerlestir()   {
        if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 1){
            set_seen_chechk.setChecked(true);
            gorulmedurumu = 1 ;
        }
        else if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 2){
            set_received_chechk.setChecked(true);
            gorulmedurumu = 2 ;
        }
        else if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 3){
            not_received_chechk.setChecked(true);
            gorulmedurumu = 3 ;
        }
        else if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 4){
            not_send_chechk.setChecked(true);
            gorulmedurumu = 4 ;
        }
    }
    public  void mesazıguncelle (){
        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
        // Writes text, direction and status in one call, and closes the database before the chat
        // screen is started.
        fakechatdatabase.message_Update_sound(Integer.parseInt(messageid) ,editText.getText().toString() , from ,gorulmedurumu);
        fakechatdatabase.close();
        yenidenchatbas();
    }

    /**
     * Copies the profile id, profile map and message list into Chatsayfasi's statics before
     * startActivity, then finishes so the editor does not stay on the back stack. The list passed
     * on is the same reference this screen received.
     */
    public void yenidenchatbas (){
        Intent intent = new Intent(Edit_Sound.this ,Chatsayfasi.class);
        Chatsayfasi.prof_id = prof_id ;
        Chatsayfasi.getirprofile = getirprofile ;
        Chatsayfasi.All_Mesage_list_item = all_message_list ;
        startActivity(intent);
        finish();
    }
}
