/*
 * Lists profiles with a switch that turns each profile's story on or off. Binding sets the name,
 * the online dot, the story ring and the switch from the profile map, and loads the picture from a
 * file path, downscaled by resizebitmap and rotated to match its EXIF orientation. Toggling the
 * switch updates "storystun" in the map and writes the whole profile back through
 * Fakechatdatabase.Profil_Update_id, with the current time as "HH:mm". The list is held by
 * reference, so the caller's maps see each toggled value.
 */
package com.zenrilia.fakeconversation.instafakechat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrilia.fakeconversation.instafakechat.Circularimageview;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.R;
import com.zenrilia.fakeconversation.instafakechat.resizebitmap;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class storyeditadapter extends RecyclerView.Adapter<storyeditadapter.ViewHolder> {

    ArrayList<HashMap<String,String>> All_Profil_List;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * Shared by all binds but reset before each picture is read and used only within that same
     * bind.
     */
    int degree=0;

    public storyeditadapter (Context context, ArrayList<HashMap<String, String>> All_Profil_List){
        this.context = context;
        this.All_Profil_List = All_Profil_List;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view =  layoutInflater.inflate(R.layout.add_layout_story_item, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.profilname.setText(All_Profil_List.get(position).get("Name"));

        // Only an "aktifsutun" of 1 shows the online dot, and the value must parse as an int.
        if (Integer.parseInt(All_Profil_List.get(position).get("aktifsutun")) == 1){

            holder.aktiflik.setVisibility(holder.aktiflik.VISIBLE);

        }

        else {

            holder.aktiflik.setVisibility(holder.aktiflik.INVISIBLE);

        }

        // The switch state and the story ring both follow "storystun": 1 means checked and
        // visible. The listener of the row this holder showed before is removed first, so setting
        // the switch here writes nothing.
        holder.storyekleswitch.setOnCheckedChangeListener(null);
        if (Integer.parseInt(All_Profil_List.get(position).get("storystun")) == 1){

            holder.storyvarmi.setVisibility(holder.storyvarmi.VISIBLE);
            holder.storyekleswitch.setChecked(true);

        }

        else {

            holder.storyvarmi.setVisibility(holder.storyvarmi.INVISIBLE);
            holder.storyekleswitch.setChecked(false);

        }

        final String pictpr = All_Profil_List.get(position).get("Pic");

        if (pictpr != null){


            // Reset for every picture, so one without a readable orientation is shown unrotated.
            degree=0;
            try{
                // A missing orientation tag or an unreadable file throws here and is caught, so
                // the picture is still shown, unrotated.
                ExifInterface exif = new ExifInterface(pictpr);
                switch(Integer.parseInt(exif.getAttribute(ExifInterface.TAG_ORIENTATION))){
                    case ExifInterface.ORIENTATION_UNDEFINED:
                        degree=0;
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                        degree=0;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree=90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree=180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree=270;
                        break;
                    default:
                        degree=0;
                        break;
                }
            }
            catch (Exception ignore){
                ignore.printStackTrace();
            }

            File file = new File(pictpr);

            resizebitmap res = new resizebitmap();
            // A null result, such as for a file that cannot be decoded, falls through to the
            // placeholder image.
            Bitmap bitmap = res.smal_picturee(file);

            if (bitmap != null){

                Matrix matrix = new Matrix();
                // For example, an EXIF tag of ROTATE_90 gives a degree of 90, so a 400x300 bitmap
                // is rotated clockwise into a filtered 300x400 copy.
                matrix.postRotate(degree);
                holder.profilresmi.setImageBitmap(Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true));

            }

            else {

                holder.profilresmi.setImageResource(R.drawable.ic_launcher_background);

            }

        }

        else {

            // With no "Pic" entry, the placeholder image is shown and no file is read.
            holder.profilresmi.setImageResource(R.drawable.ic_launcher_background);

        }

        // Attached only after the switch has been set, so the state restored during binding never
        // triggers a database write.
        holder.storyekleswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){

                    holder.storyvarmi.setVisibility(holder.storyvarmi.VISIBLE);
                    All_Profil_List.get(holder.getAdapterPosition()).put("storystun","1");

                    Fakechatdatabase data = new Fakechatdatabase(context);
                    // The position is read at toggle time, not captured at bind, so the profile is
                    // looked up at the row's current index. Every other column is written back
                    // from the in-memory map, whose "storystun" follows the switch for later
                    // binds. "ID", "IsGroup", "Chatcolor", "Status" and "aktifsutun" must all
                    // parse as ints.
                    data.Profil_Update_id(Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("ID")),All_Profil_List.get(holder.getAdapterPosition()).get("Name"),All_Profil_List.get(holder.getAdapterPosition()).get("Pic"),All_Profil_List.get(holder.getAdapterPosition()).get("Online"),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("IsGroup")),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("Chatcolor")),All_Profil_List.get(holder.getAdapterPosition()).get("Lastmessagedate"),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("Status")),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("aktifsutun")),1,times_printing());
                    data.close();

                }

                else {

                    holder.storyvarmi.setVisibility(holder.storyvarmi.INVISIBLE);
                    // The map is updated as well as the database, so rebinding this row keeps the
                    // switch off.
                    All_Profil_List.get(holder.getAdapterPosition()).put("storystun","0");

                    Fakechatdatabase data = new Fakechatdatabase(context);
                    // Same write as in the checked branch, but with a story flag of 0.
                    data.Profil_Update_id(Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("ID")),All_Profil_List.get(holder.getAdapterPosition()).get("Name"),All_Profil_List.get(holder.getAdapterPosition()).get("Pic"),All_Profil_List.get(holder.getAdapterPosition()).get("Online"),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("IsGroup")),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("Chatcolor")),All_Profil_List.get(holder.getAdapterPosition()).get("Lastmessagedate"),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("Status")),Integer.parseInt(All_Profil_List.get(holder.getAdapterPosition()).get("aktifsutun")),0,times_printing());
                    data.close();

                }

            }
        });



    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The picture, the online dot and the story ring are all Circularimageview instances.
         */
        Circularimageview profilresmi,aktiflik,storyvarmi;
        TextView profilname;
        Switch storyekleswitch;

        ViewHolder(View itemview){
            super(itemview);

            storyvarmi = itemview.findViewById(R.id.story_item_bacground);
            profilresmi= itemview.findViewById(R.id.story_picture);
            aktiflik = itemview.findViewById(R.id.story_online_status);
            profilname = itemview.findViewById(R.id.story_name);
            storyekleswitch = itemview.findViewById(R.id.story_add_switch);

        }

    }

    @Override
    public int getItemCount() {
        return All_Profil_List.size();
    }

    @Override
    public long getItemId(int position) {
        // The base class returns NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    /**
     * Formats the current time as a 24-hour hour and minute in the default time zone, for example
     * "14:05", and saves it with each toggle.
     */
    public String times_printing(){

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("HH:mm");
        return mdformat.format(calendar.getTime());

    }

}
