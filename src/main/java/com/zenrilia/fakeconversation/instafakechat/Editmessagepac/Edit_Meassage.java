/*
 * An Android screen that edits one stored chat message and saves the changes through
 * Fakechatdatabase. It reads the row at the static `position` in the static `all_message_list`,
 * shows its text, and shows two groups of mutually exclusive checkboxes: a delivery status code
 * from 1 to 4, and a drawable id that marks the message's side. The caller must fill the static
 * fields before launching, because onCreate reads them directly. Saving, deleting or removing a
 * message each end in yenidenchatbas, which passes the same statics on to Chatsayfasi and closes
 * this screen. An adaptive banner ad is loaded into a container and is paused, resumed and
 * destroyed along with the activity.
 */
package com.zenrilia.fakeconversation.instafakechat.Editmessagepac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;

public class Edit_Meassage extends  Activity{
    Context context = this;
    /**
     * Filled by the caller before launch. Each entry is a message row keyed by column names such
     * as "toFrom" and "gonderilmedurumu". The same list is handed back to Chatsayfasi unchanged.
     */
    public static ArrayList<HashMap<String,String>> all_message_list;
    /**
     * Index of the edited message in all_message_list. It must be a valid index, or the get calls
     * in the prefill methods throw.
     */
    public static int position;
    public static int prof_id;
    public static HashMap<String,String> getirprofile;
    /**
     * messageid is the row id as a decimal string and is parsed with Integer.parseInt on every
     * write. commen_msg is the text preloaded into the editor.
     */
    public static String messageid,commen_msg;
    Button deletemessage;
    EditText editText;
    CheckBox send_check,received_check,set_seen_chechk,set_received_chechk,not_received_chechk,not_send_chechk;
    Button okbutton,remove_message;
    /**
     * Status code written on save: 1, 2, 3 or 4 for set_seen_chechk, set_received_chechk,
     * not_received_chechk and not_send_chechk. It stays 0 when the stored value is outside 1–4 and
     * no box is chosen.
     */
    int gorulmedurumu = 0;
    /**
     * Holds a drawable resource id, not a flag. It is stored as the row's "toFrom" value and
     * compared against R.drawable ids when the screen loads.
     */
    int from = 0;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.edit_layout_mesage);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adContainerView = findViewById(R.id.ad_view_container);


        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_edit_message));
        adContainerView.addView(adView);
        loadBanner();
        editText    = findViewById(R.id.editTextTextPersonName);
        remove_message = findViewById(R.id.buttonk);
        set_seen_chechk = findViewById(R.id.checkBox1);
        set_received_chechk = findViewById(R.id.checkBox2);
        not_received_chechk = findViewById(R.id.checkBox3);
        not_send_chechk = findViewById(R.id.checkBox4);
        send_check = findViewById(R.id.checkBox6);
        received_check = findViewById(R.id.checkBox8);

        okbutton    = findViewById(R.id.button12);
        deletemessage    = findViewById(R.id.button11);
        // The prefill runs before any listener is attached, so these setChecked calls trigger no
        // exclusion logic. That is why both methods also set the fields themselves.
        kmgonderdiyerlestir();
         gorulmedurumuyerlestir();

        // Each status listener acts only when its own box becomes checked: it clears the other
        // three boxes and records its code. Those setChecked(false) calls fire the other
        // listeners, which do nothing while unchecked. Unchecking a box leaves gorulmedurumu
        // unchanged, so clearing every box still saves the last code chosen.
        set_seen_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(set_seen_chechk.isChecked()){
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
                    gorulmedurumu = 1;
                }
            }
        });

        set_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(set_received_chechk.isChecked()){
                    set_seen_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
                    gorulmedurumu = 2;
                }
            }
        });
        not_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(not_received_chechk.isChecked()){
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
                    gorulmedurumu = 3;
                }
            }
        });

        not_send_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(not_send_chechk.isChecked()){
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    gorulmedurumu = 4;
                }
            }
        });
        // The side pair works the same way. send_check stores ico_right_received and
        // received_check stores ico_left_send, which mirrors how gorulmedurumuyerlestir maps the
        // stored value back to the boxes.
        send_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(send_check.isChecked()){
                    received_check.setChecked(false);
                    from = R.drawable.ico_right_received;
                }
            }
        });
        received_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(received_check.isChecked()){
                    send_check.setChecked(false);
                    from = R.drawable.ico_left_send;
                }
            }
        });


        editText.setText(commen_msg);

      okbutton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              mesazıguncelle();
          }
      });

        // Deletes the row by id, then rebuilds the chat screen. The in-memory all_message_list
        // still holds the old entry when it is passed on.
        deletemessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                fakechatdatabase.deletemessage(Integer.parseInt(messageid));
                fakechatdatabase.close();
                yenidenchatbas();

            }
        });
        // Keeps the row but sets its type to 5 through message_Update_type, leaving the text, side
        // and status as stored.
        remove_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                fakechatdatabase.message_Update_type(Integer.parseInt(messageid),5);
                fakechatdatabase.close();
                yenidenchatbas();
            }
        });
    }
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // Fills DisplayMetrics for the default display. Dividing pixels by density gives the width
        // in dp, which the adaptive banner API expects.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 2.75 gives 392.7, which is truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroys the ad view before the activity is torn down. The null checks cover a lifecycle
        // call that arrives before onCreate assigned adView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sets the side group from the "toFrom" column. Only an exact match with ico_right_received
     * checks send_check; any other number falls to received_check and ico_left_send. A missing or
     * non-numeric value makes parseInt throw.
     */
    private void gorulmedurumuyerlestir() {
       if(Integer.parseInt(all_message_list.get(position).get("toFrom")) == R.drawable.ico_right_received){
           from =  R.drawable.ico_right_received;
           send_check.setChecked(true);
       }else{
           from =  R.drawable.ico_left_send;
           received_check.setChecked(true);
       }
    }
    public void kmgonderdiyerlestir(){

        // The same column is parsed again in each branch. Values outside 1–4 check no box and
        // leave gorulmedurumu at its default of 0.
        if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 1){
            set_seen_chechk.setChecked(true);
            gorulmedurumu = 1;
        }else if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 2){
            set_received_chechk.setChecked(true);
            gorulmedurumu = 2;
        }else if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 3){
            not_received_chechk.setChecked(true);
            gorulmedurumu = 3;
        }else if(Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu")) == 4){
            not_send_chechk.setChecked(true);
            gorulmedurumu = 4;
        }

    }
    public void mesazıguncelle(){
        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
        // Text, side and status are written in one update, using whatever the checkbox listeners
        // last recorded in from and gorulmedurumu.
        fakechatdatabase.message_Update_txt(Integer.parseInt(messageid),editText.getText().toString(),from,gorulmedurumu);
        fakechatdatabase.close();

        yenidenchatbas();

    }
    public void yenidenchatbas(){
        Intent intent = new Intent(this,Chatsayfasi.class);
        // Chatsayfasi reads its data from static fields, so they are assigned before
        // startActivity. finish then removes this editor from the back stack, so Back does not
        // return to it.
        Chatsayfasi.prof_id    = prof_id;
        Chatsayfasi.getirprofile = getirprofile;
        Chatsayfasi.All_Mesage_list_item = all_message_list;
        startActivity(intent);
        finish();
    }
}
