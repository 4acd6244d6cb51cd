/*
 * Edits the status and direction of one chat message without touching its content. onCreate takes
 * the entry at position in the static all_message_list and presets a one-of-four status group and
 * a one-of-two direction group from its "gonderilmedurumu" and "toFrom" values. It then attaches
 * listeners that keep each group exclusive. OK writes both codes with
 * message_Update_removemessage, and delete drops the row; both then go back to Chatsayfasi through
 * yenidenchatbas. The caller must set the static fields before starting this activity.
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

import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Edit_removemessage extends Activity {

Button okbutton;
Button deletemessage;


CheckBox set_seen_chechk,set_received_chechk, not_received_chechk, not_send_chechk;
CheckBox send_check, received_check;
  Context context = this;

	/**
	 * Filled by the caller before launch; position selects the entry in all_message_list that both
	 * preset methods read.
	 */
	public static int prof_id,position;
	public static String messageid;
	public static HashMap<String, String> getirprofile;
	public static ArrayList<HashMap<String, String>> all_message_list;

  /**
   * Status code 1 to 4 from the checked box, or 0 when the stored value was outside that range and
   * no box has been checked since.
   */
  int gorulmedurumu=0;
  /**
   * Drawable resource id saved as the message's toFrom value.
   */
  int from=0;

	
  @Override
protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);


         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.edit_layout_removemessage);

	set_seen_chechk = findViewById(R.id.checkBox1);	
   set_received_chechk= findViewById(R.id.checkBox2);
    not_received_chechk= findViewById(R.id.checkBox3);
    not_send_chechk= findViewById(R.id.checkBox4);	

	
	send_check= findViewById(R.id.checkBox6);
   received_check= findViewById(R.id.checkBox8);
	

			
	    okbutton = findViewById(R.id.button12);
		deletemessage= findViewById(R.id.button11);

        // The presets run before the listeners are attached, so checking boxes here fires no
        // listener, and the methods assign the codes directly.
        kmgonderdiyerlestir();

		gorulmedurumuyerlestir();



	


	

    // Checking any status box clears the other three, whose listeners then see an unchecked box
    // and do nothing. The codes are 1 to 4 in the order these listeners appear.
    set_seen_chechk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
		
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				
				
				
				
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




	

	// Direction pair: this box selects ico_right_received and the other selects ico_left_send;
	// unchecking a box leaves from unchanged.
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


	
		
	   
		okbutton.setOnClickListener(new View.OnClickListener() {
			  public void onClick(View  view) {  

          mesazıguncelle();

                                    }});




        // Deletes the row by messageid and returns to the chat with the list as it was passed in.
        deletemessage.setOnClickListener(new View.OnClickListener() {
              public void onClick(View  view) {

                  Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
                  fakechatdatabase.deletemessage(Integer.parseInt(messageid));
                  fakechatdatabase.close();

                  yenidenchatbas();
              }
          });


}





  /**
   * Any toFrom value other than the ico_right_received id is treated as ico_left_send and checks
   * the second box.
   */
  private void gorulmedurumuyerlestir() {
  if(Integer.parseInt(all_message_list.get(position).get("toFrom"))==R.drawable.ico_right_received)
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
   * A status value outside 1 to 4 leaves every box clear and gorulmedurumu at 0, which is what OK
   * would then save.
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
     * Saves only direction and status for messageid, then closes the database before reopening the
     * chat.
     */
    public void mesazıguncelle() {
        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
        fakechatdatabase.message_Update_removemessage(Integer.parseInt(messageid),from,gorulmedurumu);
        fakechatdatabase.close();
        yenidenchatbas();




    }




    
/**
 * Passes prof_id, getirprofile and the unchanged list to Chatsayfasi through its static fields,
 * then finishes so this editor does not stay under the chat.
 */
public void yenidenchatbas()
  {
    final Intent myIntent = new Intent(Edit_removemessage.this,Chatsayfasi.class);
		Chatsayfasi.prof_id=prof_id;
	   	Chatsayfasi.getirprofile= getirprofile;
	   	Chatsayfasi.All_Mesage_list_item=all_message_list;
		startActivity(myIntent);
		finish();

    }




    }
