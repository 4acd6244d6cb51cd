/*
 * Shows a grid of emoji drawables and passes the tapped one on in one of two ways, chosen by the
 * static deger. With deger 2 the drawable id goes to Edit_Smile through its static photopath2 and
 * that screen opens. With deger 1 a message row holding the id is written for the static profid
 * and Chatsayfasi opens. Any other deger makes a tap do nothing.
 */
package com.zenrilia.fakeconversation.instafakechat.Edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenrilia.fakeconversation.instafakechat.Chatsayfasi;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Smile;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.zenrilia.fakeconversation.instafakechat.adapter.Gridadapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AddEmozi extends Activity {
    GridView gridView;
    Gridadapter gridadapter;
    /**
     * Drawable resource ids in grid order, so a tapped position indexes straight into this list,
     * which Gridadapter also shows.
     */
    ArrayList<Integer> emoziler=new ArrayList<Integer>();
    Context context=this;
    public SharedPreferences sharedpreferences;
    /**
     * profid and deger are read only on a tap, so their values at that moment decide the branch
     * and the row's owner; deger starts at 0, which matches no branch.
     */
    public static int profid=0;
    public static int deger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_layout_emozi_page);
        sharedpreferences = getApplicationContext().getSharedPreferences(
                "valvestudio", Context.MODE_PRIVATE);
        gridView=findViewById(R.id.gridview);
        // Runs for i = 1 to 276 (z1 to z276); getIdentifier gives 0 for a missing name and that 0
        // is still added, keeping position i-1 tied to z(i).
        for(int i=1;i<277;i++)
        {
            Resources resources = this.getResources();
            final int resourceId = resources.getIdentifier("z"+i, "drawable",
                    getPackageName());
            emoziler.add(resourceId);
        }
         gridadapter=new Gridadapter(context,emoziler);
        gridView.setAdapter(gridadapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (deger==2){
                    Intent intent=new Intent(AddEmozi.this,Edit_Smile.class);
                    // The id travels as decimal text in a static field, not in the Intent, and is
                    // set before the start.
                    Edit_Smile.photopath2=String.valueOf(emoziler.get(position));
                    startActivity(intent);
                    finish();


                }
                else if (deger==1){
                    Fakechatdatabase fakechatdatabase=new Fakechatdatabase(context);
                    // The id is stored as text; the sender drawable is the kimgonderdi preference,
                    // or ico_right_received if that key is absent.
                    fakechatdatabase.Add_Messageitem(profid,null,null,null,String.valueOf(emoziler.get(position)),4,sharedpreferences.getInt("kimgonderdi", R.drawable.ico_right_received),times_printing(),1);
                    fakechatdatabase.close();

                    Intent intent=new Intent(AddEmozi.this, Chatsayfasi.class);
                    startActivity(intent);
                    finish();
                }

            }
        });


    }


    /**
     * Current device time as 24-hour hours and minutes, e.g. 9:05 pm gives "21:05".
     */
    public String times_printing(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(calendar.getTime());
    }
}
