/*
 * Lets the user edit one stored photo message. onCreate reads the entry at position in the static
 * all_message_list, shows its picture circle-cropped, and presets two checkbox groups from the
 * entry's "gonderilmedurumu" and "toFrom" values. Four boxes act as a one-of-four group that sets
 * gorulmedurumu to 1–4, and two boxes act as a one-of-two group that sets from to a drawable
 * resource id. Tapping the image opens Gallery to pick a replacement path. The OK, delete and
 * remove buttons each write to Fakechatdatabase by messageid and then reopen Chatsayfasi through
 * yenidenchatbas. The caller must fill the static fields before this activity starts.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Gallery;
import com.zenrilia.fakeconversation.instafakechat.Permission;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;

public class Edit_photo extends Activity {

Button okbutton;
Button deletemessage;
Button remove_message;


CheckBox set_seen_chechk,set_received_chechk, not_received_chechk, not_send_chechk;
CheckBox send_check, received_check;
 ImageView geleimage;
  Context context = this;
	/**
	 * Path of the picture shown and later saved; it starts as the message's "Photo" value and is
	 * replaced when Gallery returns a new one.
	 */
	String photopath2;
	/**
	 * Set by the caller before launch: prof_id is handed back to Chatsayfasi, and position indexes
	 * all_message_list to select the edited message.
	 */
	public static int prof_id,position;
	/**
	 * Row id kept as text; every database call parses it with Integer.parseInt, so it must hold a
	 * decimal integer.
	 */
	public static String messageid;
	public static HashMap<String, String> getirprofile;
	public static ArrayList<HashMap<String, String>> all_message_list;

  /**
   * Status code saved with the message: 1 to 4 from the four-box group, or 0 when the stored value
   * matched none of those and no box has been checked since. Unchecking a box leaves the last code
   * in place.
   */
  int gorulmedurumu=0;
  /**
   * Drawable resource id saved as the message's toFrom value; once gorulmedurumuyerlestir has run
   * it is either ico_right_received or ico_left_send.
   */
  int from=0;

    private AdView adView;
    private FrameLayout adContainerView;
	
  @Override
protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);


         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.edit_layout_photo);


      // Starts the ads SDK with an empty completion callback, so the banner request below does not
      // wait for initialization to finish.
      MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {

          }
      });
        adContainerView = findViewById(R.id.ad_view_container);

        // The ad view is created in code and added to the container before loadBanner, which sizes
        // it from the screen width and then requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_edit_photo));
        adContainerView.addView(adView);

        loadBanner();



        remove_message= findViewById(R.id.buttonk);

	set_seen_chechk = findViewById(R.id.checkBox1);	
   set_received_chechk= findViewById(R.id.checkBox2);
    not_received_chechk= findViewById(R.id.checkBox3);
    not_send_chechk= findViewById(R.id.checkBox4);	

	
	send_check= findViewById(R.id.checkBox6);
   received_check= findViewById(R.id.checkBox8);
	

			
	    okbutton = findViewById(R.id.button12);
		deletemessage= findViewById(R.id.button11);
         geleimage=findViewById(R.id.imageview5);

        // Both preset calls check boxes before any listener is attached below, so these setChecked
        // calls trigger no listener; that is why the preset methods assign gorulmedurumu and from
        // themselves.
        kmgonderdiyerlestir();

		gorulmedurumuyerlestir();



         // position must be a valid index into all_message_list, or this read throws before the
         // preview is shown.
         photopath2= all_message_list.get(position).get("Photo");

        Glide.with(context).load(photopath2).apply(RequestOptions.circleCropTransform()).into(geleimage);





	


    // Gallery opens only when Permission.checkPermission returns true, and its answer comes back
    // in onActivityResult under request code 4.
    geleimage.setOnClickListener(new View.OnClickListener() {
			
			
					public void onClick(View v) {
						

							if (Permission.checkPermission(Edit_photo.this)) {

								Intent intent = new Intent(Edit_photo.this, Gallery.class);
								startActivityForResult(intent, 4);


							}
						
					}
				});



    // The four status boxes behave like a radio group: checking one clears the other three and
    // records its own code, which is 1 here and 2, 3 and 4 in the next three listeners. Clearing
    // the others fires their listeners too, but each acts only when its own box is checked, so the
    // calls do not cascade.
    set_seen_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				
				
				// Unchecking does nothing here, so all four boxes can end up clear while
				// gorulmedurumu keeps its last code.
				if(set_seen_chechk.isChecked())
				{

                   
						set_received_chechk.setChecked(false);						
						not_received_chechk.setChecked(false);
			            not_send_chechk.setChecked(false);
						
						
				 	gorulmedurumu=1;
                      

					
				}
				
				
			}
		});		

     set_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				if(set_received_chechk.isChecked())
				{

                  
                    set_seen_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);
						

                    gorulmedurumu=2;
                    
                    
                    
				}
		}
		});	
	
		not_received_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				
				
				if(not_received_chechk.isChecked())
				{


                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_send_chechk.setChecked(false);

                    gorulmedurumu=3;
                        

					  
				}
				

			}
		});
		



    not_send_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				if(not_send_chechk.isChecked())
				{


                    set_seen_chechk.setChecked(false);
                    set_received_chechk.setChecked(false);
                    not_received_chechk.setChecked(false);

                    gorulmedurumu=4;
					
					

                    
			}
				
			}
		});




	

	// Same pattern for the direction pair: checking this box clears the other one and sets from to
	// ico_right_received, while the other box sets ico_left_send.
	send_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				if(send_check.isChecked())
				{

					
					received_check.setChecked(false);

                    from= R.drawable.ico_right_received;


					
				

				
			}
					
			}});



              received_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				if(received_check.isChecked())
				{


					send_check.setChecked(false);
                    from= R.drawable.ico_left_send;

						
	 			}

					
					
			}});


	
		
	   
		// Saves the current photo path, from and gorulmedurumu together, then returns to the chat.
		okbutton.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View  view) {  

          mesazıguncelle();

                                    }});




        // Deletes the row with id messageid and returns to the chat; the all_message_list handed
        // back is the same object and is not changed here.
        deletemessage.setOnClickListener(new View.OnClickListener() {
              public void onClick(View  view) {

                  Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                  fakechatdatabase.deletemessage(Integer.parseInt(messageid));
                  fakechatdatabase.close();

                  yenidenchatbas();
              }
          });


      // Keeps the row but sets its type value to 5 through message_Update_type, then returns to
      // the chat.
      remove_message.setOnClickListener(new View.OnClickListener() {
              public void onClick(View  view) {

                  Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                  fakechatdatabase.message_Update_type(Integer.parseInt(messageid), 5);
                  fakechatdatabase.close();


                  yenidenchatbas();
              }
          });


}



    /**
     * Sets the adaptive size on adView and then starts the request, so adView must already exist;
     * onCreate calls this once, right after creating it.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Converts the display width from pixels to density-independent pixels for an anchored
     * adaptive banner in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: 1080 px at density 2.75 gives 1080 / 2.75 = 392.7, and the int cast truncates
        // that to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * The banner is paused before the activity pauses, resumed after it resumes, and destroyed
     * before teardown, so the ad view does no work while the screen is hidden.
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

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
// Only a result from the Gallery request (code 4) that Gallery marked with result code 3 is used;
// any other result, including a cancel, keeps the current picture. The new path lives only in
// photopath2 until OK saves it.
if (requestCode == 4 && resultCode == 3) {
photopath2 = data.getStringExtra("GalleryPic");


            Glide.with(context).load(photopath2).apply(RequestOptions.circleCropTransform()).into(geleimage);

        


    }



}  


  /**
   * Presets the direction pair from the stored "toFrom" value, which holds a drawable resource id.
   * A match with ico_right_received checks the first box; every other value is treated as
   * ico_left_send.
   */
  private void gorulmedurumuyerlestir() {
  if(Integer.parseInt(all_message_list.get(position).get("toFrom"))== R.drawable.ico_right_received)
  {
      from = R.drawable.ico_right_received;

      send_check.setChecked(true);


  }
  else
  {
      from = R.drawable.ico_left_send;
      received_check.setChecked(true);

  }

  }


  /**
   * Presets the status group from "gonderilmedurumu": values 1 to 4 check the matching box and
   * copy the code into gorulmedurumu. Any other number checks nothing and leaves the code at 0.
   * The string is parsed again in each branch, so a non-numeric value throws
   * NumberFormatException.
   */
  public void kmgonderdiyerlestir() {

	         		        
				if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu"))==1) 
                {
				set_seen_chechk.setChecked(true);
				  gorulmedurumu=1;
				}
				else   if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu"))==2) 
                {
				set_received_chechk.setChecked(true);
                gorulmedurumu=2;
				}


				else   if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu"))==3) 
                {
				not_received_chechk.setChecked(true);
                gorulmedurumu=3;
               		
				}

				else   if (Integer.parseInt(all_message_list.get(position).get("gonderilmedurumu"))==4) 
                {
				not_send_chechk.setChecked(true);
                gorulmedurumu=4;
               		
				}

		
}

    /**
     * Writes the photo path, direction and status for messageid in one update, closes the
     * database, then reopens the chat.
     */
    public void mesazıguncelle() {
        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
        fakechatdatabase.message_Update_photo(Integer.parseInt(messageid), photopath2,from,gorulmedurumu);
        fakechatdatabase.close();
        yenidenchatbas();

        



    }



    
/**
 * Returns to the chat screen by copying prof_id, getirprofile and the same all_message_list
 * reference into Chatsayfasi's static fields before starting it, then finishes this activity so it
 * leaves the back stack.
 */
public void yenidenchatbas()
  {
    final Intent myIntent = new Intent(Edit_photo.this,Chatsayfasi.class);
		Chatsayfasi.prof_id=prof_id;
	   	Chatsayfasi.getirprofile= getirprofile;
	   	Chatsayfasi.All_Mesage_list_item=all_message_list;
		startActivity(myIntent);
		finish();

    }



    }
