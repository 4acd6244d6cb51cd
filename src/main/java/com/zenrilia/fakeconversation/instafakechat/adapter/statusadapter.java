/*
 * Shows profiles as story bubbles, picking one of two layouts for each row from its "storystun"
 * value: 1 for a profile with a story and 0 for one without. getItemViewType parses that value,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back by
 * its type. Both holders expose the same picture, online dot and name views and are bound the same
 * way. Only the layout and the view id holding the picture differ.
 */
package com.zenrilia.fakeconversation.instafakechat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Circularimageview;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class statusadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<HashMap<String,String>> All_Profil_List;
    Context context;
    LayoutInflater layoutInflater;
    int degree=0;

    public statusadapter (Context context, ArrayList<HashMap<String, String>> All_Profil_List){
        this.context = context;
        this.All_Profil_List = All_Profil_List;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 uses the layout for a profile with a story, and type 0 uses the layout for one
        // without.
        if (viewType == 1){

            View view =  layoutInflater.inflate(R.layout.add_layout_story_item_var, parent, false);
            return new storyvarviewholder(view);

        }
        else if (viewType == 0){

            View view =  layoutInflater.inflate(R.layout.add_layout_story_item_yok, parent, false);
            return new storyyokviewholder(view);

        }

        // A "storystun" value other than 0 or 1 reaches this line and returns null, so the data
        // must hold only those two values.
        return null;


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because the holder's view type is the same value that chose its layout in
        // onCreateViewHolder.
        if (holder.getItemViewType() == 1){

            storyvarviewholder hold = (storyvarviewholder) holder;

            hold.proflname.setText(All_Profil_List.get(position).get("Name"));

            // Only an "aktifsutun" of 1 shows the online dot, and the value must parse as an int.
            if (Integer.parseInt(All_Profil_List.get(position).get("aktifsutun")) == 1){

                hold.onlinedurum.setVisibility(hold.onlinedurum.VISIBLE);

            }

            else {

                hold.onlinedurum.setVisibility(hold.onlinedurum.INVISIBLE);

            }

            String pictpr = All_Profil_List.get(position).get("Pic");

            // A null "Pic" shows the default human icon, and any other string is loaded as the
            // picture.
            if (pictpr != null){

                Glide.with(context)
                        .load(pictpr)
                        .apply(RequestOptions.circleCropTransform())
                        .into(hold.proflresm);

            }
            else {

                Glide.with(context)
                        .load(R.drawable.ico_human)
                        .apply(RequestOptions.circleCropTransform())
                        .into(hold.proflresm);

            }

        }
        else if (holder.getItemViewType() == 0){

            // This branch repeats the binding above for the holder of a profile without a story.
            storyyokviewholder hold = (storyyokviewholder) holder;

            hold.proflname.setText(All_Profil_List.get(position).get("Name"));

            if (Integer.parseInt(All_Profil_List.get(position).get("aktifsutun")) == 1){

                hold.onlinedurum.setVisibility(hold.onlinedurum.VISIBLE);

            }

            else {

                hold.onlinedurum.setVisibility(hold.onlinedurum.INVISIBLE);

            }

            String pictpr = All_Profil_List.get(position).get("Pic");

            if (pictpr != null){

                Glide.with(context)
                        .load(pictpr)
                        .apply(RequestOptions.circleCropTransform())
                        .into(hold.proflresm);

            }
            else {

                Glide.with(context)
                        .load(R.drawable.ico_human)
                        .apply(RequestOptions.circleCropTransform())
                        .into(hold.proflresm);


            }

        }

    }

    @Override
    public int getItemCount() {
        return All_Profil_List.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position){

        // "storystun" must be present and numeric, because Integer.parseInt throws
        // NumberFormatException on null or on text.
        return Integer.parseInt(All_Profil_List.get(position).get("storystun"));


    }

    /**
     * Holder for a profile with a story, with its picture in story_pic.
     */
    public class storyvarviewholder extends RecyclerView.ViewHolder{

        ImageView proflresm;
        Circularimageview onlinedurum;
        TextView proflname;

        storyvarviewholder(View itemview){
            super(itemview);

            proflresm=itemview.findViewById(R.id.story_pic);
            onlinedurum = itemview.findViewById(R.id.story_onlinestatus);
            proflname = itemview.findViewById(R.id.story_names);


        }

    }

    /**
     * Holder for a profile without a story, with its picture in the view story_item_bacground.
     */
    public class storyyokviewholder extends RecyclerView.ViewHolder{

        ImageView proflresm;
        Circularimageview onlinedurum;
        TextView proflname;

        storyyokviewholder(View itemview){
            super(itemview);

            proflresm = itemview.findViewById(R.id.story_item_bacground);
            onlinedurum = itemview.findViewById(R.id.story_onlinestatus);
            proflname = itemview.findViewById(R.id.story_names);


        }

    }


}
