/*
 * Shows one fake chat conversation and lets the user add text, voice and gallery-image messages to
 * it, for the profile whose id and fields sit in the static prof_id and getirprofile. Each add
 * writes a row through Fakechatdatabase, then chatbas reloads every message for prof_id into the
 * static All_Mesage_list_item and rebuilds the RecyclerView adapter. The list stays pinned to its
 * last item unless the user is scrolling. getirprofile must hold "Name", "Online", "Pic" and a
 * numeric "Chatcolor" before onCreate runs, because the header and icondegis read them there. A
 * shared-preferences int under "kimgonderdi" stores the drawable id that marks which side new
 * messages are saved on, and interstitial ads from two SDKs gate the send and back buttons.
 */
package com.zenrilia.fakeconversation.instafakechat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Edit.AddEmozi;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Profile;
import com.zenrilia.fakeconversation.instafakechat.adapter.ListelechatrecycleAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class Chatsayfasi extends Activity {

    Context context=this;
    /**
     * Messages for prof_id as last loaded by chatbas; static so other classes can reach them, and
     * cleared in onBackPressed.
     */
    public static ArrayList<HashMap<String,String>>All_Mesage_list_item;
    /**
     * Id of the open profile, set from outside before this activity starts; every database read
     * and write in this class is keyed by it.
     */
    public static int prof_id;
    /**
     * Profile fields read by key ("Name", "Online", "Pic", "Chatcolor"); the same map is handed to
     * Edit_Profile and to the list adapter, and cleared on back.
     */
    public static HashMap<String,String> getirprofile=new HashMap<String,String>();

     RecyclerView recyclerView;
     /**
      * chatduzenle opens the edit/block dialog; engelle is the block banner that the dialog shows
      * or hides.
      */
     LinearLayout chatduzenle,engelle;
     ImageView backbutton,resim_gonder,sendlike,plusbutton,sendbutton,imagehangisi,profresmi,sesgonder,emozigonder,videocall,blockbutton,voiccall,camerabuti;
     TextView profilname,aktiflikdurum;
    LinearLayout hidelinearlayout;
    EditText editText;
    /**
     * Label of the dialog's negative button; it always changes together with engellemedurm so the
     * label names the next action.
     */
    String engellemeyazisi="Block Profile";
    /**
     * Block toggle state: 1 means the banner is hidden and the button offers blocking, 2 means it
     * is shown and the button offers unblocking.
     */
    int engellemedurm=1;
    String image_path;
    /**
     * True while the list is being dragged or is settling, so layout changes do not yank it back
     * to the bottom mid-scroll.
     */
    boolean kaymaduurm;
    /**
     * The list's listeners from the last chatbas call, removed before new ones are added.
     */
    View.OnLayoutChangeListener layoutListener;
    RecyclerView.OnScrollListener scrollListener;
    /**
     * Holds the loaded AdMob interstitial, or null before it loads, after a failed load, or once
     * it has been shown.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept so onDestroy can remove the exact listener instance that was registered.
     */
    private IUnityAdsListener unityAdsListener;
    public SharedPreferences sharedpreferences;

    String unityGameID = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    /**
     * Unity placement id passed to both UnityAds.isReady and UnityAds.show.
     */
    String gecis="Interstitial_Android";


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.conversation_page);

        // Unity must be initialised before isReady can report the placement in gecis as available
        // to the back button.
        UnityAds.initialize (context,unityGameID,testMode);

        // Registers a listener whose callbacks are all empty; the reference is stored for removal
        // in onDestroy.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });


        // Loads asynchronously; the send button only takes the ad path once the callback has
        // stored a non-null ad.
        loadinterstitial();

        // Every "kimgonderdi" read and write in this class goes through this one preferences file.
        sharedpreferences = getApplicationContext().getSharedPreferences("valvestudio",Context.MODE_PRIVATE);

        backbutton=findViewById(R.id.back_button);
        profilname=findViewById(R.id.profil_name);
        aktiflikdurum=findViewById(R.id.profil_active_status);
        resim_gonder=findViewById(R.id.sohpet_gallery);
        hidelinearlayout=findViewById(R.id.sohpet_item);
        editText=findViewById(R.id.sohpet_edittext);
        plusbutton=findViewById(R.id.dahafazla_button);
        sendlike=findViewById(R.id.sohet_send_like);
        sendbutton=findViewById(R.id.sohpet_send_button);
        imagehangisi=findViewById(R.id.sohpet_yon_sec);
        sesgonder=findViewById(R.id.sohpet_ses);
        emozigonder=findViewById(R.id.sohpet_emozi);
        voiccall=findViewById(R.id.profil_voice_call);
        videocall=findViewById(R.id.profil_video_call);
        blockbutton=findViewById(R.id.profil_block_button);
        camerabuti=findViewById(R.id.sohpet_camera);
        profresmi=findViewById(R.id.profil_picture_chat);
        recyclerView=findViewById(R.id.FakeChatRecyclerView);
        chatduzenle=findViewById(R.id.linearLayout5);
        engelle=findViewById(R.id.sohpet_engelleme_bolumu);

        //icon degistirme
        icondegis(backbutton);
        // Runs after every findViewById above, since it tints the found views; Integer.parseInt
        // inside it throws if "Chatcolor" is missing or not numeric.
        icondegis(voiccall);
        icondegis(videocall);
        icondegis(blockbutton);
        icondegis(plusbutton);
        icondegis(camerabuti);
        icondegis(resim_gonder);
        icondegis(sesgonder);
        icondegis(emozigonder);
        icondegis(sendbutton);
        icondegis(sendlike);
        //icon bitti

        chatduzenle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // The dialog is rebuilt on every tap, so the negative button's label and action
                // always match the current block state.
                AlertDialog.Builder bilgilendirme=new AlertDialog.Builder(context);
                bilgilendirme.setTitle("INFO");
                bilgilendirme.setMessage("Edit Profile");
                bilgilendirme.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent=new Intent(Chatsayfasi.this, Edit_Profile.class);

                        // The profile state is copied into Edit_Profile's static fields before the
                        // activity starts, because it reads them instead of intent extras.
                        Edit_Profile.getirprofile=Chatsayfasi.getirprofile;
                        Edit_Profile.prof_id=Chatsayfasi.prof_id;

                        startActivity(intent);
                        // Finishing here removes this chat page from the back stack, so leaving
                        // the editor does not return to it.
                        finish();
                        dialog.cancel();
                    }
                });

                // Only states 1 and 2 exist; each handler flips to the other state and its label,
                // so repeated taps alternate block and unblock.
                if (engellemedurm==1){

                    bilgilendirme.setNegativeButton(engellemeyazisi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            engelle.setVisibility(engelle.VISIBLE);
                            engellemedurm=2;
                            engellemeyazisi="Unblock Profile";

                        }
                    });

                }
                else if (engellemedurm==2){

                    bilgilendirme.setNegativeButton(engellemeyazisi, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            engelle.setVisibility(View.GONE);
                            engellemedurm=1;
                            engellemeyazisi="Block Profile";

                        }
                    });

                }

                bilgilendirme.show();

            }
        });

        // Setting a listener makes the banner clickable, so taps on it are consumed there instead
        // of reaching the views behind it.
        engelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        camerabuti.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The screenshot is only taken when the system does not report low memory;
                // otherwise the activity runs its full memory trim instead.
                ActivityManager.MemoryInfo memoryInfo = getAvailableMemory();

                if(!memoryInfo.lowMemory) {

                    getScreenShot(getWindow().getDecorView());

                } else {

                    onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);

                }
            }
        });

        emozigonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(Chatsayfasi.this, AddEmozi.class);
                // AddEmozi reads these static values rather than intent extras, so they must be
                // set before startActivity.
                AddEmozi.deger=1;
                AddEmozi.profid=prof_id;
                startActivity(intent);


            }
        });


        profilname.setText(getirprofile.get("Name"));
        aktiflikdurum.setText(getirprofile.get("Online"));
        // Restores the last chosen side icon, defaulting to the received one, but keeps it hidden
        // until the user types.
        imagehangisi.setImageResource(sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received));
        imagehangisi.setVisibility(View.INVISIBLE);

        Glide.with(context).load(getirprofile.get("Pic")).apply(RequestOptions.circleCropTransform()).into(profresmi);

        // Seeds an empty conversation with one row before onResume calls chatbas, so the list has
        // something to show.
        ilkkontrol();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change switches to the typing layout first; when the text becomes empty,
                // yaziyokken runs afterwards and sets the plus icon back, so the last call wins.
                yazıvarken();


                plusbutton.setImageResource(R.drawable.ico_more_back);

                if(s.length()==0){
                    yaziyokken();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {



            }
        });

        imagehangisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the stored drawable id between the two side icons and updates the view
                // to match; a stored value equal to neither leaves both untouched. commit writes
                // synchronously, so the next message saved reads the new side.
                if (sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received)==R.drawable.ico_right_received){

                    imagehangisi.setImageResource(R.drawable.ico_left_send);

                    //preference
                    Editor editor=sharedpreferences.edit();
                    editor.putInt("kimgonderdi",R.drawable.ico_left_send);
                    editor.commit();


                }else if (sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received)==R.drawable.ico_left_send){

                    imagehangisi.setImageResource(R.drawable.ico_right_received);

                    //SharedPreferences
                    Editor editor=sharedpreferences.edit();
                    editor.putInt("kimgonderdi",R.drawable.ico_right_received);
                    editor.commit();
                }
            }
        });




        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If a Unity ad is ready it is shown, and MainActivity opens only after it
                // completes or fails; otherwise it opens at once. Unlike onBackPressed, this path
                // leaves the static lists and ads_counter as they are.
                if(UnityAds.isReady(gecis)){
                    UnityAds.show(Chatsayfasi.this, gecis, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                            Intent intent=new Intent(Chatsayfasi.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        }

                        @Override
                        public void onUnityAdsShowStart(String s) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String s) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                            Intent intent=new Intent(Chatsayfasi.this, MainActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                }else{
                    Intent intent=new Intent(Chatsayfasi.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }



            }
        });

        resim_gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The gallery is only opened when Permission.checkPermission passes; request code
                // 4 is what onActivityResult matches on.
                if (Permission.checkPermission(Chatsayfasi.this)){

                    Intent intent=new Intent(Chatsayfasi.this,Gallery.class);
                    startActivityForResult(intent,4);

                }

            }
        });


        sendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

             // The ad path needs both a loaded ad and ads_counter.value equal to 1; in every other
             // case the message is saved straight away in the else branch.
             if (mInterstitialAd!=null&&ads_counter.value==1){

                   Dialog dialog=new Dialog(context);
                   dialog.setContentView(R.layout.ads_control_dialog);


                    TextView textViewsayı,textViewyazı;
                    textViewsayı=dialog.findViewById(R.id.textView17);
                    textViewyazı=dialog.findViewById(R.id.textview18);

                    dialog.setCancelable(false);
                    dialog.show();

                     // Three seconds ticking every second; integer division truncates the count,
                     // so 2999 ms left shows 2. The dialog cannot be cancelled until onFinish.
                     new CountDownTimer(3000,1000) {
                         @Override
                         public void onTick(long millisUntilFinished) {
                             textViewyazı.setText("Please wait ad is loading..");
                             textViewsayı.setText(Integer.toString((int)(millisUntilFinished/1000)));
                         }

                         @Override
                         public void onFinish() {

                             dialog.setCancelable(true);
                             dialog.dismiss();

                             // The counter is reset before showing, so the next send skips the ad
                             // until something outside this class sets it back to 1.
                             ads_counter.value=0;

                             // The callback must be set before show so that the message is saved
                             // once the ad closes; the text is read from editText at that moment,
                             // not when the button was tapped.
                             mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                                 @Override
                                 public void onAdDismissedFullScreenContent() {
                                     super.onAdDismissedFullScreenContent();
                                     // The shown ad is dropped; loadinterstitial runs only in
                                     // onCreate, so later sends from this screen take the direct
                                     // path.
                                     mInterstitialAd=null;

                                     Fakechatdatabase fakechatdatabase=new Fakechatdatabase(context);
                                     // Text messages use type code 3 with the typed text in the
                                     // fourth argument, plus the side drawable from preferences
                                     // and the current HH:mm time.
                                     fakechatdatabase.Add_Messageitem(prof_id,null,null,editText.getText().toString()
                                             ,null,3,sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received),
                                             times_printing(),1);
                                     fakechatdatabase.close();
                                     // Clearing the field fires onTextChanged with length 0, which
                                     // restores the idle input layout through yaziyokken.
                                     editText.setText("");

                                     chatbas();
                                 }

                                 // An ad that cannot be shown is dropped the same way, and the
                                 // message is still sent.
                                 @Override
                                 public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                     onAdDismissedFullScreenContent();
                                 }
                             });

                             mInterstitialAd.show(Chatsayfasi.this);


                         }
                     }.start();

              }else {
                  // Same insert as the ad path, done immediately; empty text is not rejected and
                  // is stored as an empty message.
                  Fakechatdatabase fakechatdatabase=new Fakechatdatabase(context);
                  fakechatdatabase.Add_Messageitem(prof_id,null,null,editText.getText().toString()
                          ,null,3,sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received),
                          times_printing(),1);
                  fakechatdatabase.close();
                  editText.setText("");

                  chatbas();
             }
            }
        });

        sesgonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a dialog from a custom view with a transparent window background so only
                // the inflated layout is visible.
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(context);

                View view_dialog=getLayoutInflater().inflate(R.layout.dialog_sound,null);

                Button butt10=view_dialog.findViewById(R.id.button10);
                EditText textint=view_dialog.findViewById(R.id.edittex);


                AlertDialog dialog=alertDialog.create();
                dialog.setView(view_dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();

                butt10.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                        // Voice messages use type code 2 with the dialog's text in the third
                        // argument; the list reloads before the dialog closes.
                        fakechatdatabase.Add_Messageitem(prof_id, null, textint.getText().toString(), null,
                                null, 2, sharedpreferences.getInt("kimgonderdi", R.drawable.ico_right_received),
                                times_printing(), 1);
                        fakechatdatabase.close();
                        chatbas();

                        dialog.dismiss();
                    }
                });

            }
        });



    }

    /**
     * Fills a MemoryInfo from ActivityManager; if the service is null the info stays unfilled, so
     * lowMemory keeps its default false after the trim.
     */
    public ActivityManager.MemoryInfo getAvailableMemory() {
        ActivityManager activityManager = (ActivityManager)
                getSystemService(ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        if (activityManager != null) {
            activityManager.getMemoryInfo(memoryInfo);
        }else {
            onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        }

        return memoryInfo;
    }

    @Override
    public void onLowMemory() {

        // The same full trim the camera button uses when memory is low, run before the framework's
        // own handling.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);

        super.onLowMemory();
    }


    /**
     * Copies the drawing cache into a new bitmap so the cache can be disabled straight away, then
     * saves it as a JPEG at quality 90 and opens it in a preview screen.
     */
    public void getScreenShot(View view) {

        if (Permission.checkPermission(Chatsayfasi.this)) {

            View screenView = view.getRootView();
            screenView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
            screenView.setDrawingCacheEnabled(false);

            // The folder sits under external storage; mkdirs fails when the folder already exists,
            // so isDirectory keeps that case going.
            File dir = new File(Environment.getExternalStorageDirectory().toString() + "/fakustafakechat");

            if (dir.mkdirs() || dir.isDirectory()) {

                Calendar calendar = Calendar.getInstance();
                // The month is shifted by one because Calendar months start at 0. Hour (12-hour
                // clock), minute and second are joined without separators, so 1:15:07 and 11:05:07
                // both end in 1157.
                final File imageFile = new File(dir, "ScreenShot_" + calendar.get(Calendar.YEAR) + "_" + (calendar.get(Calendar.MONTH) + 1) + "_" + calendar.get(Calendar.DATE) + "_" + calendar.get(Calendar.HOUR) + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) + ".jpg");

                // If a file with that name already exists, nothing is written and no message is
                // shown.
                if (!imageFile.exists()) {

                    // The stream is closed even when writing throws.
                    try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        outputStream.flush();

                        // The new file is announced to the media scanner so gallery apps can list
                        // it; older releases get a mounted broadcast instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(imageFile);
                            mediaScanIntent.setData(contentUri);
                            Chatsayfasi.this.sendBroadcast(mediaScanIntent);
                        } else {
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(imageFile.getPath())));
                        }

                        // The preview screen receives the saved file's absolute path under the
                        // "SSLink" extra.
                        Intent intent=new Intent(Chatsayfasi.this,Ekrangoruntuus.class);
                        intent.putExtra("SSLink",imageFile.getAbsolutePath());
                        startActivity(intent);


                    } catch (Exception e) {

                        e.printStackTrace();
                        Toast.makeText(context, "Screenshot could not be saved", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Typing layout: hides the extra input row and the like button, and shows send plus the side
     * toggle.
     */
    public void yazıvarken(){

        hidelinearlayout.setVisibility(View.GONE);
        sendlike.setVisibility(View.INVISIBLE);
        sendbutton.setVisibility(View.VISIBLE);
        imagehangisi.setVisibility(View.VISIBLE);

    }

    /**
     * Idle layout, the reverse of yazıvarken, also resetting the hint and the plus icon.
     */
    public void yaziyokken(){

        hidelinearlayout.setVisibility(View.VISIBLE);
        editText.setHint("Aa");
        plusbutton.setImageResource(R.drawable.ico_more);
        sendlike.setVisibility(View.VISIBLE);
        sendbutton.setVisibility(View.INVISIBLE);
        imagehangisi.setVisibility(View.GONE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {


        // Only the gallery result (request 4, result 3) is handled, with the chosen path under
        // "GalleryPic". Images use type code 1 with the path in the second argument.
        if (requestCode==4&&resultCode==3){

            image_path=data.getStringExtra("GalleryPic");

            Fakechatdatabase fakechatdatabase=new Fakechatdatabase(context);
            fakechatdatabase.Add_Messageitem(prof_id,image_path,null,null,
                    null,1,sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received)
                    ,times_printing(),1);
            fakechatdatabase.close();

            chatbas();

        }



    }

    /**
     * Clears the shared static profile and message data and resets the ad counter before returning
     * to MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        All_Mesage_list_item.clear();
        getirprofile.clear();

        ads_counter.value=0;


        Intent intent=new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Returns the current time on a 24-hour clock with two-digit fields, for example "09:05" or
     * "21:07".
     */
    public String times_printing(){

        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Reloading on every resume picks up rows added by other screens, such as AddEmozi, while this
     * page was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chatbas();



    }

    /**
     * Reads every message for prof_id and, only when there is at least one, replaces the adapter
     * and scrolls to the end; an empty result leaves the current adapter in place. For 12 messages
     * it scrolls to position 11.
     */
    public void chatbas(){

        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
         All_Mesage_list_item = fakechatdatabase.ALL_MEssageLİST(prof_id);
        fakechatdatabase.close();

        if (All_Mesage_list_item != null && All_Mesage_list_item.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ListelechatrecycleAdapter adapter = new ListelechatrecycleAdapter(context,getirprofile,
                    All_Mesage_list_item,prof_id);
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(adapter.getItemCount()-1);
            // The listeners from the previous call are removed first, so each reload leaves
            // exactly one of each on the list.
            recyclerView.removeOnLayoutChangeListener(layoutListener);
            recyclerView.addOnLayoutChangeListener(layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Layout changes, such as the keyboard resizing the list, keep the newest
                    // message visible unless a scroll is in progress.
                    if (!kaymaduurm) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }

            });

            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Idle clears the flag; settling and dragging both set it, so auto-scroll
                    // waits until a fling has fully stopped.
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {

                        kaymaduurm = false;

                    } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {

                        kaymaduurm = true;

                    } else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {

                        kaymaduurm = true;

                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


        }


    }

    /**
     * If the profile has no messages, inserts a type 10 row with every content argument null, so a
     * new conversation is never empty.
     */
    public void ilkkontrol(){

        Fakechatdatabase fakechatdatabase=new Fakechatdatabase(context);
        ArrayList<HashMap<String,String>>liste=fakechatdatabase.ALL_MEssageLİST(prof_id);
        fakechatdatabase.close();

        if (liste.size()<=0){

            Fakechatdatabase fakechatdatabase2=new Fakechatdatabase(context);
            fakechatdatabase2.Add_Messageitem(prof_id,null,null,null,null,10,
                    sharedpreferences.getInt("kimgonderdi",R.drawable.ico_right_received),times_printing(),1);
            fakechatdatabase2.close();
        }

    }

    /**
     * A "Chatcolor" of 0 keeps the icon's own colour; any other value is mapped by Getcolor to a
     * colour resource. SRC_IN then paints that colour over the icon's opaque pixels, keeping its
     * shape.
     */
    public void icondegis(ImageView imageView){

        if(Integer.parseInt(getirprofile.get("Chatcolor"))!=0){

            imageView.setColorFilter(ContextCompat.getColor(Chatsayfasi.this,
                    Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))),

                    PorterDuff.Mode.SRC_IN);

        }

    }

    /**
     * Removes the Unity listener added in onCreate, so the SDK keeps no finished activity.
     */
    @Override
    protected void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }

    /**
     * The ad unit id comes from a string resource; success stores the ad and failure clears it,
     * and nothing retries.
     */
    private void loadinterstitial(){

        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.gecis_chat_sayfasi), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd=interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd=null;
            }
        });

    }
}
