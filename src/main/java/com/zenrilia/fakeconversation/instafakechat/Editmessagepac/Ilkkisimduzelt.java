/*
 * Edits two text fields of the chat profile identified by prof_id. onCreate fills both boxes from
 * getirprofile's "pnerdensutun" and "pyersutun" values, and the button writes the edited text with
 * proflivesin_Update. yenidenchatbas then reloads the profile so Chatsayfasi receives the saved
 * values, and starts it with the unchanged message list.
 */
package com.zenrilia.fakeconversation.instafakechat.Editmessagepac;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Ilkkisimduzelt extends Activity {
	
	
	
 Button tamam;
 EditText edite1;
 EditText edite2;
 Context context = this;
	

public static int prof_id;
public static int position;

public static HashMap<String, String> getirprofile;
public static ArrayList<HashMap<String, String>> all_message_list;


				
	
  @Override
protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);


         getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.edit_layout_info);




        edite1 = findViewById(R.id.edit1);
        edite2 = findViewById(R.id.edit2);

        // getirprofile must be set by the caller before launch, since both keys are read from it
        // directly.
        edite1.setText(getirprofile.get("pnerdensutun"));
        edite2.setText(getirprofile.get("pyersutun"));

        tamam = findViewById(R.id.button13);

		
				tamam.setOnClickListener(new View.OnClickListener() {
			
				
					public void onClick(View v) {
						

					

						
						
						Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
						fakechatdatabase.proflivesin_Update(prof_id, edite1.getText().toString(), edite2.getText().toString());
						fakechatdatabase.close();
					
								yenidenchatbas();
							
							
							
							
						
					}
				});

}


				
public void yenidenchatbas()
  {
	
	// Reloads the profile after the update, so the map passed on holds the saved text rather than
	// the values shown when the screen opened.
	Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
	getirprofile=fakechatdatabase.Get_profile_id(prof_id);
	fakechatdatabase.close();
                               
    final Intent myIntent = new Intent(Ilkkisimduzelt.this,Chatsayfasi.class);
		Chatsayfasi.prof_id=prof_id;
	   	Chatsayfasi.getirprofile= getirprofile;
	   	Chatsayfasi.All_Mesage_list_item=all_message_list;
		startActivity(myIntent);
		// Finishing removes this editor from the back stack so the chat opens in its place.
		finish();
	
	
	

                                }

}
