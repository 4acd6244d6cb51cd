/*
 * Shows the home screen of fake chat profiles: a horizontal story strip and a vertical profile
 * list, both read from Fakechatdatabase and rebuilt in onResume and after a contact pick. Header
 * icons open dialogs for sharing, rating and adding a profile. A profile is added either from a
 * picked device contact, inserted here with default values, or through Addchat. Before Addchat or
 * a chat opens, a full-screen ad may run: the interstitial loaded in onCreate after a short
 * countdown dialog, or, for Addchat only, a ready Unity placement. Chat and profile-edit screens
 * get their data through static fields set just before startActivity, and this activity then
 * finishes.
 */
package com.zenrilia.fakeconversation.instafakechat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Edit.Addchat;
import com.zenrilia.fakeconversation.instafakechat.Edit.StoryAdd;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Profile;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_icon;
import com.zenrilia.fakeconversation.instafakechat.adapter.profillistadapter;
import com.zenrilia.fakeconversation.instafakechat.adapter.statusadapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends Activity {

    Context context = this;
    RecyclerView chat;
    RecyclerView durum;
    ImageView addContImg;
    ImageView iddiscover;
    ImageView shareImg;
    ImageView myImg;
    /**
     * Reused by the long-press Edit action to hold the profile handed to Edit_Profile.
     */
    HashMap<String, String> getirprofile = new HashMap<>();
    /**
     * Reassigned by both storydoldur and profildoldur, so it holds the date-ordered list from
     * whichever ran last.
     */
    ArrayList<HashMap<String, String>> Profil_TarihSıralaması_List;
    ArrayList<HashMap<String, String>> All_Profil_duz_List;
    ArrayList<HashMap<String, String>> All_Mesage_list_item;
    Circularimageview storyekle;
    /**
     * Set only by loadinterstitial's callbacks and cleared once an ad is dismissed or fails to
     * show; while null, the interstitial branch is skipped.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Kept so onDestroy can remove the same listener object that onCreate registered.
     */
    private IUnityAdsListener unityAdsListener;
    SharedPreferences sharedPreferences;
    String unityGameID = "4625849";
    /**
     * Last picked contact name; it starts empty and keeps its old value when a later lookup fails.
     */
    String name = "";
    /**
     * False means live Unity ads are requested, not test ads.
     */
    boolean testMode = false;

    /**
     * Unity placement id that createchatgroup checks with isReady and passes to show.
     */
    String gecis = "Interstitial_Android";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag draws the status bar icons dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_main);
        // The load is asynchronous, so mInterstitialAd stays null until onAdLoaded fires; taps
        // made before then take the other branches.
        loadinterstitial();

        UnityAds.initialize(context, unityGameID, testMode);

        // All four callbacks are empty, and this same object is removed in onDestroy.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {

            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }

        });


        sharedPreferences = getApplicationContext().getSharedPreferences("valvestudio", Context.MODE_PRIVATE);
        // Asks for storage and contacts access together when any of the three is missing; nothing
        // waits for the answer, and later actions recheck through Permission.
        permissiongetter();


        shareImg = findViewById(R.id.message_ico_id);
        addContImg = findViewById(R.id.arkadaslik_ico_id);
        myImg = findViewById(R.id.profil_picture_chat);
        iddiscover = findViewById(R.id.direks_message_id);
        chat = findViewById(R.id.RecyclerViewID);
        durum = findViewById(R.id.recViewStatus);
        storyekle = findViewById(R.id.story_item_bacground);


        // When a path is stored, Glide loads it circle-cropped; when the entry is absent or empty,
        // the bundled ico_fake drawable gets the same crop.
        if (!"".equals(sharedPreferences.getString("photoiconpath", ""))) {
            Glide.with(context)
                    .load(sharedPreferences.getString("photoiconpath", ""))
                    .apply(RequestOptions.circleCropTransform())
                    .into(myImg);
        } else {
            Glide.with(context)
                    .load(R.drawable.ico_fake)
                    .apply(RequestOptions.circleCropTransform())
                    .into(myImg);
        }


        storyekle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // StoryAdd starts without finish(), so Back returns here and onResume refreshes
                // the story strip.
                Intent intent = new Intent(MainActivity.this, StoryAdd.class);
                startActivity(intent);
            }
        });


        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedialog();

            }
        });
        iddiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratedialog();
            }
        });

        addContImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createchatgroup();

            }
        });
        myImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Edit_icon.class);
                startActivity(intent);
                // finish() closes this screen, so Back from Edit_icon does not return to this
                // instance; any new MainActivity reruns onCreate and reloads the header image.
                finish();
            }
        });


    }

    /**
     * Requests all three permissions together under code 500 when any one of them is missing.
     */
    public void permissiongetter() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_CONTACTS},
                    500);
        }
    }

    /**
     * Dialog offering two ways to add a profile: the first button goes to Addchat, possibly behind
     * an ad, and the second picks a device contact whose result arrives in onActivityResult with
     * request code 1.
     */
    public void createchatgroup() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_chatandcontact, null);
        Button fromgalary = view.findViewById(R.id.button6);
        Button fromcontact = view.findViewById(R.id.button8);
        aBuilder.setView(view);
        final AlertDialog alerDialog = aBuilder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        alerDialog.show();

        fromgalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ads are tried in order: a loaded interstitial first, then a ready Unity
                // placement, else none. In every branch Addchat opens only if
                // Permission.checkPermission returns true.
                if (mInterstitialAd != null) {
                    // A non-cancelable wait dialog runs for 2500 ms before the ad appears.
                    final Dialog dialog2 = new Dialog(context);
                    dialog2.setContentView(R.layout.ads_control_dialog);
                    final TextView textView_timer = dialog2.findViewById(R.id.textView17);
                    final TextView textView_information = dialog2.findViewById(R.id.textview18);
                    dialog2.setCancelable(false);
                    dialog2.show();

                    new CountDownTimer(2500,1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            textView_information.setText("Please wait ad is loading..");
                            // Whole seconds left, truncated: the first tick at about 2500 ms shows
                            // 2, and the next at about 1500 ms shows 1.
                            textView_timer.setText(Integer.toString((int) (millisUntilFinished / 1000))
                            );
                        }

                        @Override
                        public void onFinish() {
                            dialog2.setCancelable(true);
                            dialog2.dismiss();
                            // The callback is set before show so that dismissal or failure is
                            // caught; both clear the field and then try to open Addchat.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Clearing the field sends later taps to the other branches,
                                    // because loadinterstitial runs only from onCreate.
                                    mInterstitialAd = null;

                                    if (Permission.checkPermission(MainActivity.this)) {
                                        Intent intent = new Intent(MainActivity.this, Addchat.class);
                                        startActivity(intent);
                                    }
                                }

                                // An ad that cannot be shown is dropped the same way, and Addchat
                                // still opens.
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    onAdDismissedFullScreenContent();
                                }
                            });
                            mInterstitialAd.show(MainActivity.this);
                        }
                    }.start();

                } else if(UnityAds.isReady(gecis)){
                    // Addchat opens on show failure or completion; the start and click callbacks
                    // do nothing.
                    UnityAds.show(MainActivity.this, gecis, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            if (Permission.checkPermission(MainActivity.this)) {
                                Intent intent = new Intent(MainActivity.this, Addchat.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            if (Permission.checkPermission(MainActivity.this)) {
                                Intent intent = new Intent(MainActivity.this, Addchat.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    // If storage permission is still missing, checkPermission starts the request
                    // and nothing opens; the user must tap again after granting.
                    if (Permission.checkPermission(MainActivity.this)) {
                        Intent intent = new Intent(MainActivity.this, Addchat.class);
                        startActivity(intent);
                    }
                }
                // This runs right after the chosen path starts, so the choice dialog closes while
                // the countdown or Unity ad is still pending.
                alerDialog.dismiss();


            }
        });
        fromcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The picker opens only when contacts permission is already granted; otherwise the
                // request is started and the dialog still closes.
                if (Permission.checkContactsPermission(MainActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    // Request code 1 is the one onActivityResult checks. The code 1 used by
                    // Permission.checkPermission goes to the permission callback instead, so the
                    // two do not clash.
                    startActivityForResult(intent, 1);

                }
                alerDialog.dismiss();


            }
        });


    }

    /**
     * Current time in 24-hour HH:mm form, for example 14:05, passed to the new profile.
     */
    public String times_printing() {

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(cal.getTime());

    }

    @Override
    protected void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);

        // Only a successful contact pick updates name and adds a profile; a cancelled pick adds
        // nothing. name is a field, so it keeps the last picked value and starts as an empty string.
        if (requestcode == 1 && resultcode == RESULT_OK) {
            // Only DISPLAY_NAME is queried; a missing column throws and is caught below, leaving
            // name unchanged. The cursor is closed on both paths.
            try (Cursor cursor = getContentResolver().query(intent.getData(), new String[]{ContactsContract.Contacts.DISPLAY_NAME}, null, null, null)) {

                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            return;
        }

        // The insert runs for every successful pick with the current name, and the helper is
        // closed right after it.
        Fakechatdatabase data = new Fakechatdatabase(getApplicationContext());
        // The creation stamp uses yyyy-MM-dd HH:mm:ss with zero-padded fields, so two stamps
        // compare as strings in time order; times_printing supplies the short clock time.
        data.Add_ProfitemtDefault(name, null, "Active Now", 1, 1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), 2, 1, 0, times_printing(), "You're friends on Facebook", "Lives in Multan", 1);
        data.close();

        // update comming data
        storydoldur();
        // onResume follows onActivityResult when this screen comes back to the front, so both
        // lists are rebuilt here and again there.
        profildoldur();

    }

    /**
     * Share dialog with a store-page button and a button that sends a plain-text recommendation
     * through ACTION_SEND.
     */
    public void sharedialog() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share, null);
        Button BaksicibirPuan = view.findViewById(R.id.back_button);
        Button friendsbutton = view.findViewById(R.id.button3);

        final AlertDialog alerDialog = aBuilder.create();
        alerDialog.setView(view);
        alerDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        alerDialog.show();
        BaksicibirPuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The market: scheme opens this package's page in the store app; if nothing on the
                // device handles it, a toast says so.
                final String gotoapp = "market://details?id=com.zenrilia.fakeconversation.instafakechat";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(gotoapp));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No store app found", Toast.LENGTH_SHORT).show();
                }

                alerDialog.dismiss();
            }
        });
        friendsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The web store link is built from getPackageName() at run time, not from a fixed
                // id.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend this app" + "\n\n " + getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                alerDialog.dismiss();
            }

        });
    }

    /**
     * Rate dialog: its first button sends the same recommendation text as sharedialog's second
     * button, and the other button only closes the dialog.
     */
    public void ratedialog() {
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        LayoutInflater Inflater = getLayoutInflater();

        View view = Inflater.inflate(R.layout.dialog_rate, null);
        Button Baksicibirpuan = view.findViewById(R.id.button4);
        Button noThinks = view.findViewById(R.id.button5);

        // alertDialog is effectively final, so the click listeners below can capture it without
        // the final keyword.
        AlertDialog alertDialog = aBuilder.create();
        alertDialog.setView(view);
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();

        Baksicibirpuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend this app" + "\n\n " + getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                alertDialog.dismiss();
            }
        });
        noThinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are re-read from the database on every return to the foreground, so changes
        // made while away appear without a manual refresh.
        storydoldur();
        profildoldur();
    }

    /**
     * Fills the horizontal story strip from the date-ordered profile list, creating a new layout
     * manager, database helper and adapter on each call.
     */
    public void storydoldur() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        durum.setLayoutManager(layoutManager);


        Profil_TarihSıralaması_List = new Fakechatdatabase(context).All_Profil_Tarih_Sıralı_list();
        statusadapter adapter = new statusadapter(context, Profil_TarihSıralaması_List);
        durum.setAdapter(adapter);
    }

    /**
     * Fills the vertical chat list and wires its clicks: a tap opens Chatsayfasi, and a long press
     * offers edit or delete.
     */
    public void profildoldur() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        chat.setLayoutManager(layoutManager);

        //Her profil için bir liste
        Fakechatdatabase db = new Fakechatdatabase(context);
        Profil_TarihSıralaması_List = db.All_Profil_Tarih_Sıralı_list();
        All_Profil_duz_List = db.All_Profil_duz_list();
        profillistadapter adapter = new profillistadapter(context, Profil_TarihSıralaması_List);
        chat.setAdapter(adapter);

        adapter.setOnItemClickListener(new profillistadapter.OnItemClickListener() {
            @Override
            public void onItemClick(int prof_id) {

                // The same countdown-then-ad sequence as in createchatgroup, but here the chat
                // opens after the ad is dismissed or fails, with no permission check.
                if (mInterstitialAd != null) {
                    final Dialog dialog2 = new Dialog(context);
                    dialog2.setContentView(R.layout.ads_control_dialog);
                    final TextView textView_timer = dialog2.findViewById(R.id.textView17);
                    final TextView textView_information = dialog2.findViewById(R.id.textview18);
                    dialog2.setCancelable(false);
                    dialog2.show();
                    new CountDownTimer(2500,1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            textView_information.setText("Please wait ad is loading..");
                            textView_timer.setText(Integer.toString((int) (millisUntilFinished / 1000))
                            );
                        }

                        @Override
                        public void onFinish() {
                            dialog2.setCancelable(true);
                            dialog2.dismiss();
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    mInterstitialAd = null;
                                    // ads_counter is reset to 1 each time a chat opens, in both
                                    // branches.
                                    ads_counter.value = 1;
                                    Fakechatdatabase messageDb = new Fakechatdatabase(context);
                                    All_Mesage_list_item = messageDb.ALL_MEssageLİST(prof_id);
                                    Intent i = new Intent(MainActivity.this, Chatsayfasi.class);
                                    // Chatsayfasi gets the profile, its messages and prof_id
                                    // through static fields, which must be filled before
                                    // startActivity; finish() then drops this screen.
                                    Chatsayfasi.getirprofile = db.Get_profile_id(prof_id);
                                    Chatsayfasi.All_Mesage_list_item = All_Mesage_list_item;
                                    Chatsayfasi.prof_id = prof_id;
                                    startActivity(i);
                                    finish();
                                }

                                // An ad that cannot be shown is dropped the same way, and the chat
                                // still opens.
                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    onAdDismissedFullScreenContent();
                                }
                            });
                            mInterstitialAd.show(MainActivity.this);
                        }
                    }.start();
                } else {

                    // The chat opens without an ad; keep these steps in line with
                    // onAdDismissedFullScreenContent above.
                    ads_counter.value = 1;
                    Fakechatdatabase messageDb = new Fakechatdatabase(context);
                    All_Mesage_list_item = messageDb.ALL_MEssageLİST(prof_id);
                    Intent i = new Intent(MainActivity.this, Chatsayfasi.class);
                    Chatsayfasi.getirprofile = db.Get_profile_id(prof_id);
                    Chatsayfasi.All_Mesage_list_item = All_Mesage_list_item;
                    Chatsayfasi.prof_id = prof_id;
                    startActivity(i);
                    finish();
                }
            }
        });
        // A long press shows an INFO dialog whose positive button edits the profile and whose
        // negative button deletes it.
        adapter.setOnLongClickListener(new profillistadapter.OnLongClickListener() {
            @Override
            public void onLongClick(int prof_id) {
                AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
                aBuilder.setTitle("INFO");
                aBuilder.setMessage("Edit Profile");
                aBuilder.setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // A fresh helper is created here, and it shadows the outer db.
                        Fakechatdatabase db = new Fakechatdatabase(context);
                        getirprofile = db.Get_profile_id(prof_id);
                        Intent i = new Intent(MainActivity.this, Edit_Profile.class);
                        // Edit_Profile also gets its data through static fields set before the
                        // launch, and this screen then finishes.
                        Edit_Profile.getirprofile = getirprofile;
                        Edit_Profile.prof_id = prof_id;
                        startActivity(i);
                        finish();
                        dialog.cancel();
                    }
                });
                aBuilder.setNegativeButton("Delete Profile", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Fakechatdatabase db = new Fakechatdatabase(context);
                        // This screen stays in front after a delete, so both lists are rebuilt at
                        // once and the profile leaves the strip and the list.
                        db.deleteprofile(prof_id);
                        dialog.cancel();
                        storydoldur();
                        profildoldur();
                    }
                });
                aBuilder.show();
            }
        });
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
     * Starts one asynchronous interstitial load; success stores the ad, and failure leaves the
     * field null so the other branches apply.
     */
    private void loadinterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.gecis_main_activity), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        mInterstitialAd = null;
                    }
                });
    }
}
