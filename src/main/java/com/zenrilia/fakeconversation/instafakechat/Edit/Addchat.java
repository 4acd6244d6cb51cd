/*
 * Builds a new chat profile from a form and saves it. The form holds a photo picked through
 * Gallery, one of fifteen color swatches, a name, and an active-status text kept in step with two
 * switches. These values land in fields that the save button reads. Saving inserts one profile row
 * through Fakechatdatabase, then opens MainActivity and finishes this screen. An adaptive banner
 * is loaded on start, and a Unity interstitial may play before the save. Both ad SDKs are started
 * in onCreate; the banner and the Unity listener are released in onDestroy.
 */
package com.zenrilia.fakeconversation.instafakechat.Edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Gallery;
import com.zenrilia.fakeconversation.instafakechat.MainActivity;
import com.zenrilia.fakeconversation.instafakechat.Permission;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Addchat extends Activity implements View.OnClickListener {

    /**
     * lin0 is the preview whose background shows the chosen color; lin1 to lin15 are the swatches
     * routed to onClick.
     */
    RelativeLayout lin0,lin1,lin2,lin3,lin4,lin5,lin6,lin7,lin8,lin9,lin10,lin11,lin12,lin13,lin14,lin15;
    ImageView proffotosu;
    EditText isim,edittextactie;
    Switch active,activenov;
    Button kaydet;
    /**
     * Swatch number from 1 to 15, or 0 while none has been tapped; it is saved as the profile's
     * color.
     */
    int chatcolor=0;
    /**
     * 1 while the active switch is on and 0 while the other one is, starting at 1 to match the
     * initial switch state.
     */
    int aktiflik=1;
    /**
     * Stays null until Gallery returns a picture, so a profile saved without one stores a null
     * path.
     */
    String image_path;
    int degree;
    Context context=this;

    private AdView adView;
    /**
     * Kept so that onDestroy can remove the exact listener instance that was added.
     */
    private IUnityAdsListener unityAdsListener;
    private FrameLayout adContainerView;
    private RequestOptions requestOptions = new RequestOptions();

    String unityGameID = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    /**
     * Unity placement name passed to both isReady and show.
     */
    String gecis="Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons for the light page background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.add_layout_profil_page);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner is created in code and attached to its container before loadBanner sets its
        // size and requests an ad.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_add_chatprofil));
        adContainerView.addView(adView);
        loadBanner();

        UnityAds.initialize(context, unityGameID, testMode);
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


        // RoundedCorners takes a radius in pixels, here 50.
        requestOptions = requestOptions.transform(new RoundedCorners(50));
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
        // All fifteen swatches share this activity as their listener; lin0 gets none, so tapping
        // the preview changes nothing.
        lin1.setOnClickListener(this);
        lin2.setOnClickListener(this);
        lin3.setOnClickListener(this);
        lin4.setOnClickListener(this);
        lin5.setOnClickListener(this);
        lin6.setOnClickListener(this);
        lin7.setOnClickListener(this);
        lin8.setOnClickListener(this);
        lin9.setOnClickListener(this);
        lin10.setOnClickListener(this);
        lin11.setOnClickListener(this);
        lin12.setOnClickListener(this);
        lin13.setOnClickListener(this);
        lin14.setOnClickListener(this);
        lin15.setOnClickListener(this);


        proffotosu=findViewById(R.id.profprofilfotosu);
        isim=findViewById(R.id.edittext1);
        edittextactie=findViewById(R.id.edittext2);
        active=findViewById(R.id.switc1);
        activenov=findViewById(R.id.switc2);
        kaydet=findViewById(R.id.button9);
        // Initial state: active on, text "Active Now", and aktiflik already 1 from its field
        // default.
        active.setChecked(true);
        edittextactie.setText("Active Now");
        // Each switch forces the other to the opposite state, keeping exactly one on. Turning
        // active off calls activenov.setChecked(true). That fires activenov's listener, whose
        // active.setChecked(false) matches the current state, so no further callback follows and
        // the loop stops. Both handlers then leave the text at "Active 2 hours ago" and aktiflik
        // at 0.
        active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (active.isChecked()){
                    activenov.setChecked(false);
                    edittextactie.setText("Active Now");
                    aktiflik=1;
                }else {
                    activenov.setChecked(true);
                    edittextactie.setText("Active 2 hours ago");
                    aktiflik=0;
                }
            }
        });
        // Mirror of the handler above, with the roles of the two switches swapped.
        activenov.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (activenov.isChecked()){
                    active.setChecked(false);
                    edittextactie.setText("Active 2 hours ago");
                    aktiflik=0;
                }else {
                    active.setChecked(true);
                    edittextactie.setText("Active Now");
                    aktiflik=1;
                }
            }
        });

        // The gallery opens only when Permission.checkPermission returns true; otherwise the tap
        // does nothing here.
        proffotosu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(Permission.checkPermission(Addchat.this)) {
                    Intent intent = new Intent(Addchat.this,Gallery.class);
                    // Request code 4 is what onActivityResult matches to take the picked image.
                    startActivityForResult(intent,4);
                }

            }
        });


        // If an interstitial is ready it is shown first, and the name check and save run in its
        // failure or completion callback. Otherwise they run at once. Start and click callbacks do
        // nothing.
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UnityAds.isReady(gecis))
                     {
                         UnityAds.show(Addchat.this, gecis, new IUnityAdsShowListener() {
                             @Override
                             public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

                                 // An empty name shows a toast and saves nothing, so the user
                                 // stays on the form.
                                 if (isim.getText().toString().isEmpty()) {

                                     Toast.makeText(Addchat.this, "Lütfen bir isim giriniz", Toast.LENGTH_SHORT).show();
                                 } else {
                                     Fakechatdatabase fakechatdatabase = new Fakechatdatabase(getApplicationContext());
                                     // Saves the name, photo path, the current text of the status
                                     // field (which the user may have edited), the swatch number
                                     // and aktiflik. It also stores a full "yyyy-MM-dd HH:mm:ss"
                                     // stamp plus an HH:mm time, alongside the fixed numbers and
                                     // two fixed text lines.
                                     fakechatdatabase.Add_ProfitemtDefault(isim.getText().toString(), image_path, edittextactie.getText().toString(), 1, chatcolor, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), 2, aktiflik, 0, times_printing(), "You're friends on Facebook", "Lives in Multan",1);


                                     // The database helper is opened for this one insert and
                                     // closed before leaving.
                                     fakechatdatabase.close();
                                     Intent intent = new Intent(Addchat.this, MainActivity.class);
                                     startActivity(intent);
                                     finish();


                                 }

                             }

                             @Override
                             public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                                 // Same steps as the failure callback, so the form is saved
                                 // whether the ad completes or fails.
                                 if (isim.getText().toString().isEmpty()) {

                                     Toast.makeText(Addchat.this, "Lütfen bir isim giriniz", Toast.LENGTH_SHORT).show();
                                 } else {
                                     Fakechatdatabase fakechatdatabase = new Fakechatdatabase(getApplicationContext());
                                     fakechatdatabase.Add_ProfitemtDefault(isim.getText().toString(), image_path, edittextactie.getText().toString(), 1, chatcolor, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()), 2, aktiflik, 0, times_printing(), "You're friends on Facebook", "Lives in Multan",1);


                                     fakechatdatabase.close();
                                     Intent intent = new Intent(Addchat.this, MainActivity.class);
                                     startActivity(intent);
                                     finish();


                                 }

                             }

                             @Override
                             public void onUnityAdsShowStart(String s) {

                             }

                             @Override
                             public void onUnityAdsShowClick(String s) {

                             }
                         });
                     }

                else if (isim.getText().toString().isEmpty()){

                    // Reached only when no ad is ready; the name check here is the same as inside
                    // the callbacks.
                    Toast.makeText(Addchat.this, "Lütfen bir isim giriniz", Toast.LENGTH_SHORT).show();
                }
                else {
                    Fakechatdatabase fakechatdatabase = new Fakechatdatabase(getApplicationContext());
                    // Identical insert to the callback paths, run right away when no interstitial
                    // is ready.
                    fakechatdatabase.Add_ProfitemtDefault(isim.getText().toString(), image_path, edittextactie.getText().toString(), 1, chatcolor, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()),2,aktiflik,0,times_printing(),"You're friends on Facebook","Lives in Multan",1);


                    fakechatdatabase.close();
                    Intent intent=new Intent(Addchat.this,MainActivity.class);
                    startActivity(intent);
                    finish();

                }


            }
        });



    }


    /**
     * Needs adView to be created and given its unit id first, since the size must be set before
     * loadAd.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp, because the adaptive banner API takes dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates toward zero; e.g. 1080 px at density 2.75 is 392.7, so the banner width is 392
        // dp.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner is paused before super.onPause and resumed after super.onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Frees the banner and removes the Unity listener that onCreate added.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }

    /**
     * Only request 4 with result code 3 is handled. data is read without a null check, so a
     * matching result must carry an Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==4&&resultCode==3){
            // Turns off both disk and memory caching, so the image is decoded from its path on
            // every load.
            Glide.with(this)
                    .load(data.getStringExtra("GalleryPic"))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(proffotosu);
            // The same GalleryPic string that was just displayed becomes the path saved with the
            // profile.
            image_path=data.getStringExtra("GalleryPic");
        }
    }

    /**
     * Maps each swatch to a matching drawable and number; e.g. tapping lin7 sets the preview to
     * drav7 and chatcolor to 7.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.lin1:
                lin0.setBackgroundResource(R.drawable.drav1);
                chatcolor=1;
                break;
            case R.id.lin2:
                lin0.setBackgroundResource(R.drawable.drav2);
                chatcolor=2;
                break;
            case R.id.lin3:
                lin0.setBackgroundResource(R.drawable.drav3);
                chatcolor=3;
                break;
            case R.id.lin4:
                lin0.setBackgroundResource(R.drawable.drav4);
                chatcolor=4;
                break;
            case R.id.lin5:
                lin0.setBackgroundResource(R.drawable.drav5);
                chatcolor=5;
                break;
            case R.id.lin6:
                lin0.setBackgroundResource(R.drawable.drav6);
                chatcolor=6;
                break;
            case R.id.lin7:
                lin0.setBackgroundResource(R.drawable.drav7);
                chatcolor=7;
                break;
            case R.id.lin8:
                lin0.setBackgroundResource(R.drawable.drav8);
                chatcolor=8;
                break;
            case R.id.lin9:
                lin0.setBackgroundResource(R.drawable.drav9);
                chatcolor=9;
                break;
            case R.id.lin10:
                lin0.setBackgroundResource(R.drawable.drav10);
                chatcolor=10;
                break;
            case R.id.lin11:
                lin0.setBackgroundResource(R.drawable.drav11);
                chatcolor=11;
                break;
            case R.id.lin12:
                lin0.setBackgroundResource(R.drawable.drav12);
                chatcolor=12;
                break;
            case R.id.lin13:
                lin0.setBackgroundResource(R.drawable.drav13);
                chatcolor=13;
                break;
            case R.id.lin14:
                lin0.setBackgroundResource(R.drawable.drav14);
                chatcolor=14;
                break;
            case R.id.lin15:
                lin0.setBackgroundResource(R.drawable.drav15);
                chatcolor=15;
                break;

            // Any other view id resets the color to 0 and leaves the preview background unchanged.
            default:
                chatcolor=0;
                break;

        }

    }

    /**
     * Current device time as 24-hour hours and minutes, e.g. 9:05 pm gives "21:05"; it is saved
     * with each new profile.
     */
    public String times_printing(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }

}
