/*
 * Edits one chat profile: its name, picture, status line, chat colour and a four-way state choice.
 * Every value is seeded from the static getirprofile map and prof_id, which the caller must set
 * before the activity starts. onCreate writes each stored value into its widget before attaching
 * that widget's listeners, so the seeding does not trigger them. While the user edits, listeners
 * keep working copies in fields (giden_renk, giden_aktifstatus, giden_photopath2, gorulmedurumu),
 * and a gallery result replaces the photo path through onActivityResult. The done button writes
 * everything in one profil_Update call, opens MainActivity and finishes.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Gallery;
import com.zenrilia.fakeconversation.instafakechat.MainActivity;
import com.zenrilia.fakeconversation.instafakechat.Permission;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.HashMap;

public class Edit_Profile extends Activity implements View.OnClickListener {

    Switch aktif;
    Switch ikisaatonceaktif;
    Button tmam;
    EditText editText;
    EditText aktifmesaz;
    Context context = this;
    RelativeLayout lin0;
    RelativeLayout lin1;
    RelativeLayout lin2;
    RelativeLayout lin3;
    RelativeLayout lin4;
    RelativeLayout lin5;
    RelativeLayout lin6;
    RelativeLayout lin7;
    RelativeLayout lin8;
    RelativeLayout lin9;
    RelativeLayout lin10;
    RelativeLayout lin11;
    RelativeLayout lin12;
    RelativeLayout lin13;
    RelativeLayout lin14;
    RelativeLayout lin15;
    ImageView profresmi;
    /**
     * Filled by the caller before this activity starts. onCreate reads the keys Chatcolor, Name,
     * Pic, aktifsutun and profilgorulmestund, and applies Integer.parseInt to all but Name and
     * Pic, so those three must hold integer strings.
     */
    public static HashMap<String,String>getirprofile=new HashMap<>();
    /**
     * Row id passed to profil_Update on save; set by the caller in the same way as getirprofile.
     */
    public static int prof_id;
    /**
     * 1 while the active-now switch is on and 0 while the two-hours-ago switch is on; sent as the
     * status column on save.
     */
    int giden_aktifstatus=0;
    /**
     * Starts at the stored "Chatcolor" and changes on a swatch tap, so a save without a tap keeps
     * the stored colour.
     */
    int giden_renk;
    RelativeLayout secilenrenk;
    String giden_photopath2;
     CheckBox set_received_chechk;
     CheckBox set_seen_chechk;
    CheckBox not_received_chechk;
    CheckBox not_send_chechk;
    /**
     * Selected state from the checkbox group: 1 for checkBox1, 2 for checkBox2, 3 for checkBox3, 4
     * for checkBox4. It stays 0 when the stored value is none of these and no box gets ticked.
     */
    int gorulmedurumu=0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.edit_layout_profile);


        set_seen_chechk = findViewById(R.id.checkBox1);
        set_received_chechk = findViewById(R.id.checkBox2);
        not_received_chechk = findViewById(R.id.checkBox3);
        not_send_chechk = findViewById(R.id.checkBox4);

        // Called after the four checkboxes are found but before their listeners are attached, so
        // the seeding sets gorulmedurumu itself and no exclusion listener runs.
        kmgonderdiyerlestir();




        lin0=findViewById(R.id.lin0);
        lin1=findViewById(R.id.lin1);
        lin2=findViewById(R.id.lin2);
        lin3=findViewById(R.id.lin3);
        lin4=findViewById(R.id.lin4);
        lin5=findViewById(R.id.lin5);
        lin6=findViewById(R.id.lin6);
        lin7=findViewById(R.id.lin7);
        lin8=findViewById(R.id.lin8);
        lin9=findViewById(R.id.lin9);
        lin10=findViewById(R.id.lin10);
        lin11=findViewById(R.id.lin11);
        lin12=findViewById(R.id.lin12);
        lin13=findViewById(R.id.lin13);
        lin14=findViewById(R.id.lin14);
        lin15=findViewById(R.id.lin15);
        // Only lin1 to lin15 get this activity as their click listener; lin0 is the preview whose
        // background shows the chosen colour.
        lin1.setOnClickListener(Edit_Profile.this);
        lin2.setOnClickListener(Edit_Profile.this);
        lin3.setOnClickListener(Edit_Profile.this);
        lin4.setOnClickListener(Edit_Profile.this);
        lin5.setOnClickListener(Edit_Profile.this);
        lin6.setOnClickListener(Edit_Profile.this);
        lin7.setOnClickListener(Edit_Profile.this);
        lin8.setOnClickListener(Edit_Profile.this);
        lin9.setOnClickListener(Edit_Profile.this);
        lin10.setOnClickListener(Edit_Profile.this);
        lin11.setOnClickListener(Edit_Profile.this);
        lin12.setOnClickListener(Edit_Profile.this);
        lin13.setOnClickListener(Edit_Profile.this);
        lin14.setOnClickListener(Edit_Profile.this);
        lin15.setOnClickListener(Edit_Profile.this);

        editText=findViewById(R.id.edittext1);
        aktifmesaz=findViewById(R.id.edittext2);

        profresmi=findViewById(R.id.profprofilfotosu);
        aktif=findViewById(R.id.switc1);
        ikisaatonceaktif=findViewById(R.id.switc2);
        tmam=findViewById(R.id.button9);


        // Chatcolor must parse as an integer. secilrenk maps it to a drawable, e.g. 7 gives drav7,
        // while 0 and 1 both give drav1.
        giden_renk=Integer.parseInt(getirprofile.get("Chatcolor"));
        lin0.setBackgroundResource(secilrenk(giden_renk));

        editText.setText(getirprofile.get("Name"));
        // Kept as the outgoing path and replaced only by a gallery result, so saving without
        // picking a picture keeps the stored one.
        giden_photopath2=getirprofile.get("Pic");



        // The four boxes act as a single choice: ticking one unticks the other three, and their
        // listeners then see themselves unchecked and do nothing. Unticking the selected box
        // leaves all four clear but keeps gorulmedurumu at its last value, e.g. unticking
        // checkBox1 still saves 1.
        set_seen_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (set_seen_chechk.isChecked()==true){

                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu=1;
                }

            }
        });
        set_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (set_received_chechk.isChecked()==true){
                    set_seen_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu=2;
                }
            }
        });
        not_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (not_received_chechk.isChecked()==true){
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu=3;
                }
            }
        });
        not_send_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (not_send_chechk.isChecked()==true){
                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);

                    gorulmedurumu=4;
                }
            }
        });








        // A null Pic shows the bundled ico_human placeholder; either way Glide crops the image to
        // a circle.
        if(giden_photopath2==null){
            Glide.with(context)
                    .load(R.drawable.ico_human)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profresmi);
        }
        else {
            Glide.with(context)
                    .load(getirprofile.get("Pic"))
                    .apply(RequestOptions.circleCropTransform())
                    .into(profresmi);
        }


        // aktifsutun must parse as an integer. 1 selects Active Now and 0 selects the
        // two-hours-ago text. Any other value leaves the switches and text as laid out, and that
        // value is what gets saved unless a switch is toggled.
        giden_aktifstatus=Integer.parseInt(getirprofile.get("aktifsutun"));
        if (giden_aktifstatus==1){
            aktif.setChecked(true);
            ikisaatonceaktif.setChecked(false);
            aktifmesaz.setText("Active Now");

        }
        else  if(giden_aktifstatus==0) {
           aktif.setChecked(false);
           ikisaatonceaktif.setChecked(true);
            aktifmesaz.setText("Active 2 hours ago");

        }
        // The two switches are kept opposite. Turning aktif on calls
        // ikisaatonceaktif.setChecked(false), which runs that switch's else branch. Its setChecked
        // calls match states that are already set, so no further callbacks fire and both handlers
        // agree on status 1 and Active Now. Each toggle overwrites whatever was typed into
        // aktifmesaz.
        aktif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked==true){

                    aktif.setChecked(true);
                    ikisaatonceaktif.setChecked(false);
                    giden_aktifstatus=1;
                    aktifmesaz. setText("Active Now");
                }
                else{

                    aktif.setChecked(false);
                    ikisaatonceaktif.setChecked(true);
                    giden_aktifstatus=0;
                    aktifmesaz.setText("Active 2 hours ago");
                }

            }
        });
        ikisaatonceaktif.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked==true){

                    ikisaatonceaktif.setChecked(true);
                    aktif.setChecked(false);
                    giden_aktifstatus=0;
                    aktifmesaz.setText("Active 2 hours ago");

                }else{


                    aktif.setChecked(true);
                    ikisaatonceaktif.setChecked(false);
                    giden_aktifstatus=1;
                    aktifmesaz.setText("Active Now");
                }

            }
        });

        profresmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery opens only when Permission.checkPermission returns true; request
                // code 4 is the code onActivityResult matches.
                if (Permission.checkPermission(Edit_Profile.this)) {

                    Intent intent = new Intent(Edit_Profile.this, Gallery.class);
                    startActivityForResult(intent, 4);
                }
            }

        });


        tmam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Saves the name and status text as they stand at tap time, together with the
                // working fields. It then closes the database, starts a new MainActivity and
                // finishes this one.
                Fakechatdatabase fakechatdatabase=new Fakechatdatabase(context);
                fakechatdatabase.profil_Update(prof_id,editText.getText().toString(),giden_photopath2,giden_aktifstatus,giden_renk,aktifmesaz.getText().toString(),gorulmedurumu);
                fakechatdatabase.close();

                Intent intent=new Intent(Edit_Profile.this,MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

    }

    /**
     * Ticks the box matching profilgorulmestund (1 to 4) and sets gorulmedurumu directly, because
     * no listener is attached yet when onCreate calls it. Other values tick nothing. The key is
     * parsed again in each branch, so it must hold an integer string.
     */
    public void kmgonderdiyerlestir(){

        if(Integer.parseInt(getirprofile.get("profilgorulmestund"))==1){

            set_seen_chechk.setChecked(true);
            gorulmedurumu=1;
        }
        else  if(Integer.parseInt(getirprofile.get("profilgorulmestund"))==2){

            set_received_chechk.setChecked(true);
            gorulmedurumu=2;
        }
        else  if(Integer.parseInt(getirprofile.get("profilgorulmestund"))==3){

            not_received_chechk.setChecked(true);
            gorulmedurumu=3;

        }
        else  if(Integer.parseInt(getirprofile.get("profilgorulmestund"))==4){

            not_send_chechk.setChecked(true);
            gorulmedurumu=4;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request 4 with the custom result code 3 is handled. The GalleryPic extra is then
        // read, shown and kept for the next save.
        if (requestCode == 4 && resultCode == 3) {


            giden_photopath2=data.getStringExtra("GalleryPic");

            Glide.with(context)
                    .load(giden_photopath2)
                    .apply(RequestOptions.circleCropTransform())
                    .into(profresmi);

        }

    }



    @Override
    public void onClick(View v) {


        // Each swatch from lin1 to lin15 sets giden_renk to its own number and previews drawable
        // dravN on lin0. Any other view id resets giden_renk to 0, which secilrenk would draw as
        // drav1, and leaves the preview unchanged.
        switch (v.getId()) {
            case R.id.lin1:
                giden_renk = 1;
                lin0.setBackgroundResource(R.drawable.drav1);

                break;
            case R.id.lin2:

                giden_renk = 2;
                lin0.setBackgroundResource(R.drawable.drav2);
                break;
            case R.id.lin3:

                giden_renk = 3;
                lin0.setBackgroundResource(R.drawable.drav3);
                break;
            case R.id.lin4:

                giden_renk = 4;
                lin0.setBackgroundResource(R.drawable.drav4);
                break;
            case R.id.lin5:

                giden_renk = 5;
                lin0.setBackgroundResource(R.drawable.drav5);
                break;
            case R.id.lin6:

                giden_renk = 6;
                lin0.setBackgroundResource(R.drawable.drav6);
                break;
            case R.id.lin7:

                giden_renk = 7;
                lin0.setBackgroundResource(R.drawable.drav7);
                break;
            case R.id.lin8:

                giden_renk = 8;
                lin0.setBackgroundResource(R.drawable.drav8);
                break;
            case R.id.lin9:

                giden_renk = 9;
                lin0.setBackgroundResource(R.drawable.drav9);
                break;
            case R.id.lin10:

                giden_renk = 10;
                lin0.setBackgroundResource(R.drawable.drav10);
                break;
            case R.id.lin11:

                giden_renk = 11;
                lin0.setBackgroundResource(R.drawable.drav11);
                break;
            case R.id.lin12:

                giden_renk = 12;
                lin0.setBackgroundResource(R.drawable.drav12);
                break;
            case R.id.lin13:

                giden_renk = 13;
                lin0.setBackgroundResource(R.drawable.drav13);
                break;
            case R.id.lin14:

                giden_renk = 14;
                lin0.setBackgroundResource(R.drawable.drav14);
                break;
            case R.id.lin15:

                giden_renk = 15;
                lin0.setBackgroundResource(R.drawable.drav15);
                break;


            default:
                giden_renk = 0;
                break;

        }
    }







    /**
     * Maps a stored colour number to its drawable: 0 and 1 give drav1, and 2 to 15 give drav2 to
     * drav15. Any other number returns 0, and setBackgroundResource(0) clears lin0's background.
     */
    public int secilrenk(int renk) {

        int resim = 0;
        switch (renk) {
            case 0:
                resim = R.drawable.drav1;
                break;
            case 1:
                resim = R.drawable.drav1;
                break;
            case 2:
                resim = R.drawable.drav2;
                break;
            case 3:
                resim = R.drawable.drav3;
                break;
            case 4:
                resim = R.drawable.drav4;
                break;
            case 5:
                resim = R.drawable.drav5;
                break;
            case 6:
                resim = R.drawable.drav6;
                break;
            case 7:
                resim = R.drawable.drav7;
                break;
            case 8:
                resim = R.drawable.drav8;
                break;
            case 9:
                resim = R.drawable.drav9;
                break;
            case 10:
                resim = R.drawable.drav10;
                break;
            case 11:
                resim = R.drawable.drav11;
                break;
            case 12:
                resim = R.drawable.drav12;
                break;
            case 13:
                resim = R.drawable.drav13;
                break;
            case 14:
                resim = R.drawable.drav14;
                break;
            case 15:
                resim = R.drawable.drav15;
                break;


        }

        return resim;

    }

}
