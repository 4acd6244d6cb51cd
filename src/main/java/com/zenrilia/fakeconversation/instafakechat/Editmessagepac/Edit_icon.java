/*
 * Lets the user pick an icon picture and stores its path under photoiconpath in the valvestudio
 * preferences. onCreate shows the stored picture, or ico_fake when none is stored, circle-cropped
 * with Glide. Tapping the picture opens Gallery once Permission allows, and onActivityResult
 * previews the returned path without saving it. OK can show a Unity interstitial first and then
 * saves the new path once the ad completes or fails, or right away when no ad is ready. Every
 * exit, including cancel and back, starts MainActivity and finishes this activity.
 */
package com.zenrilia.fakeconversation.instafakechat.Editmessagepac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Gallery;
import com.zenrilia.fakeconversation.instafakechat.MainActivity;
import com.zenrilia.fakeconversation.instafakechat.Permission;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class Edit_icon extends Activity  {

    Context context = this ;
    SharedPreferences sharedPreferences ;
    Button okbutton ;
    Button cancelbutton ;
    ImageView iconimage ;
    /**
     * Empty until onActivityResult fills it; while it is empty, OK leaves the stored path
     * unchanged.
     */
    String image_path = "" ;

    /**
     * Passed together with testMode to UnityAds.initialize on each onCreate.
     */
    String unityGameID = "YOUR_UNITY_GAME_ID";
    boolean testMode = false;
    /**
     * Placement id that is both checked with UnityAds.isReady and passed to UnityAds.show when OK
     * is pressed.
     */
    String  gecis = "Interstitial_Android";
    /**
     * Kept so that onDestroy can remove the same listener object that onCreate adds.
     */
    private IUnityAdsListener unityAdsListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.edit_layout_icon);
        // Other screens that read "photoiconpath" must use the same file name.
        sharedPreferences = getApplicationContext().getSharedPreferences("valvestudio", Context.MODE_PRIVATE);

        okbutton = findViewById(R.id.okbutton) ;
        cancelbutton = findViewById(R.id.cancelbutton) ;
        iconimage = findViewById(R.id.idicon) ;

        UnityAds.initialize( context, unityGameID, testMode);
        // All four callbacks are empty; the ad outcomes this screen acts on arrive through the
        // show listener given on OK.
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

        // If Shared Prefererence path is not empty ;
        if( sharedPreferences.getString("photoiconpath" ,"") != ""){
            // The same circle crop is applied to the preview after a pick in onActivityResult, so
            // the stored and newly picked icons look alike.
            Glide.with(context).load(sharedPreferences.getString("photoiconpath" ,"")).apply(RequestOptions.circleCropTransform()).into(iconimage);
        }
        // If Shared Prefererence path is  empty ;
        else{
            Glide.with(context).load(R.drawable.ico_fake).apply(RequestOptions.circleCropTransform()).into(iconimage);
        }
        iconimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check Permission ;
                if(Permission.checkPermission(Edit_icon.this) == true ){
                    Intent intent = new Intent(Edit_icon.this ,Gallery.class);
                    // Request code 8 is the value onActivityResult checks for.
                    startActivityForResult(intent , 8);
                }
            }
        });

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, saving and leaving move into the show listener, so the path
                // is stored only after the ad fails or completes; the start and click callbacks do
                // nothing. When no ad is ready, the else branch saves at once.
                if ( UnityAds.isReady( gecis) ){
                    UnityAds.show( (Activity) context, gecis, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                            // Runs the same save-then-leave steps as completion, so a failed ad
                            // does not lose the user's pick.
                            if( image_path !=    ""    ) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("photoiconpath", image_path);
                                // commit writes synchronously, so the new path is stored before
                                // MainActivity is started.
                                editor.commit();
                                Intent intent = new Intent(Edit_icon.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else{
                                Intent intent = new Intent(Edit_icon.this, MainActivity.class);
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
                        @Override
                        public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                            if( image_path !=    ""    ) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("photoiconpath", image_path);
                                editor.commit();
                                Intent intent = new Intent(Edit_icon.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else{
                                Intent intent = new Intent(Edit_icon.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }); }
                else {
                    // No ad is shown here, so the same save-or-skip choice runs directly.
                    if( image_path !=    ""    ) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("photoiconpath", image_path);
                        editor.commit();
                        Intent intent = new Intent(Edit_icon.this ,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        Intent intent = new Intent(Edit_icon.this ,MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Edit_icon.this ,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with request code 8 and result code 3 is accepted; any other result keeps
        // the previous image_path and preview.
        if(requestCode == 8  && resultCode == 3 ){
            // Getting image path ;
            image_path  = data.getStringExtra("GalleryPic");
            // Shows the pick right away, but nothing is written to preferences until OK is
            // pressed.
            Glide.with(context).load(image_path).apply(RequestOptions.circleCropTransform()).into(iconimage);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; MainActivity is then started explicitly,
        // just as cancel does.
        super.onBackPressed();
        startActivity(new Intent(Edit_icon.this ,MainActivity.class));
        finish();

    }

    /**
     * Removes the Unity listener added in onCreate, so the SDK keeps no finished activity.
     */
    @Override
    protected void onDestroy() {
        UnityAds.removeListener(unityAdsListener);
        super.onDestroy();
    }
}
