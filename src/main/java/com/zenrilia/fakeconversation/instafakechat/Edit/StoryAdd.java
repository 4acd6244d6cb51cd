/*
 * Lists the stored profiles for story editing and returns to MainActivity on exit. onCreate starts
 * both ad SDKs and loads an adaptive banner. It then reads every profile from Fakechatdatabase
 * into a list shown by storyeditadapter in a vertical RecyclerView. The back image may play a
 * Unity interstitial before going to MainActivity, while the system back key goes there without an
 * ad.
 */
package com.zenrilia.fakeconversation.instafakechat.Edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.MainActivity;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.zenrilia.fakeconversation.instafakechat.adapter.storyeditadapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryAdd extends Activity {
    RecyclerView recyclerView;
    /**
     * Rows are keyed by column name; the list is filled once in onCreate and handed to the adapter
     * as is.
     */
    ArrayList<HashMap<String, String>> All_Profil_List;
    ImageView backimage;
    Context context = this;

    private AdView adView;
    private IUnityAdsListener unityAdsListener;
    private FrameLayout adContainerView;
    String unityGameID = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    /**
     * Unity placement name checked with isReady and then passed to show.
     */
    String gecis = "Interstitial_Android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark status-bar icons for the light page background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.add_layout_story_page);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner view is built in code, given its unit id and attached before loadBanner
        // requests an ad.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_add_story));
        adContainerView.addView(adView);
        loadBanner();

        UnityAds.initialize(context, unityGameID, testMode);
        // The listener is kept in a field so onDestroy can remove this same instance.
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



        recyclerView = findViewById(R.id.RecyclerViewID);
        backimage = findViewById(R.id.profil_picture_chat);
        // A vertical list, one row per profile in the order the database returns them.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Fakechatdatabase db = new Fakechatdatabase(context);
        // The rows are loaded only here, so profiles changed elsewhere appear only after this
        // screen is created again.
        All_Profil_List = db.All_Profil_Tarih_Sıralı_list();

        storyeditadapter storyeditadapter = new storyeditadapter(context, All_Profil_List);
        recyclerView.setAdapter(storyeditadapter);

        backimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If an interstitial is ready, leaving waits for it. Both its failure and
                // completion callbacks open MainActivity and finish, so either outcome still
                // leaves this screen.
                if(UnityAds.isReady(gecis))
                {
                    UnityAds.show(StoryAdd.this, gecis, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                            Intent intent = new Intent(StoryAdd.this, MainActivity.class);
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
                            Intent intent = new Intent(StoryAdd.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
                else {
                    // With no ad ready, the screen is left at once by the same route.
                    Intent intent = new Intent(StoryAdd.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }


            }
        });

    }


    /**
     * adView must already exist with its unit id; the size is set before loadAd is called.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner API.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncates toward zero; e.g. 720 px at density 2.0 gives a 360 dp wide banner.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner is paused before super.onPause, resumed after super.onResume and destroyed before
     * super.onDestroy, where the Unity listener added in onCreate is removed too.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }
    /**
     * super.onBackPressed finishes this activity, and MainActivity is started after it, so back
     * ends where the back image does but shows no ad.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(StoryAdd.this,MainActivity.class));
        finish();
    }
}
