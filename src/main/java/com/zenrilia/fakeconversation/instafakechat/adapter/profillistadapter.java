/*
 * Binds a list of profile maps into chat-list rows that show the name, an online dot, an avatar, a
 * status icon, a time label and a preview of the last message. On each bind it opens
 * Fakechatdatabase, loads that profile's messages by its "ID", closes the database, and builds the
 * preview from the last message's type and direction. Click and long-click listeners are passed
 * into each ViewHolder when it is created, so they must be set before the RecyclerView builds its
 * rows. Both listeners receive the row's "ID" parsed as an int, looked up at the holder's current
 * position.
 */
package com.zenrilia.fakeconversation.instafakechat.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Circularimageview;
import com.zenrilia.fakeconversation.instafakechat.Database.Fakechatdatabase;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

public class profillistadapter extends RecyclerView.Adapter<profillistadapter.ViewHolder> {

    ArrayList<HashMap<String,String>> All_Profil_List;
    Context context;
    LayoutInflater layoutInflater;
    int TEXT_YAZI_RIGHT=1;
    int TEXT_YAZI_LEFT=2;
    int SES_RIGHT=3;
    int SES_LEFT=4;
    int PHOTO_RIGHT=5;
    int PHOTO_LEFT=6;
    int EMOZI_RIGHT=7;
    int EMOZI_LEFT=8;
    int REMOVED_RIGHT=11;
    int REMOVED_LEFT=12;

    /**
     * Read only in onCreateViewHolder, so replacing a listener later affects only holders created
     * after that.
     */
    private OnItemClickListener mListener;
    private OnLongClickListener monlonglistener;

    public interface OnItemClickListener{
        void onItemClick(int prof_id);
    }

    public interface OnLongClickListener{
        void onLongClick(int prof_id);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener=listener;
    }

    public void setOnLongClickListener(OnLongClickListener onlongclicklistener){
        monlonglistener=onlongclicklistener;
    }

    /**
     * Keeps the caller's list object itself, so changes made to it appear after the adapter is
     * notified.
     */
    public profillistadapter (Context context, ArrayList<HashMap<String, String>> All_Profil_List){
        this.context = context;
        this.All_Profil_List = All_Profil_List;
        layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params without attaching
        // it, since RecyclerView attaches rows itself.
        View view =  layoutInflater.inflate(R.layout.profil_item_item, parent, false);
        return new ViewHolder(view,mListener,monlonglistener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A database helper is created and closed on every bind, so each row that scrolls into
        // view runs its own message query.
        Fakechatdatabase fakechatdatabase = new Fakechatdatabase(context);
        // "ID" must parse as an int, otherwise the bind throws NumberFormatException.
        ArrayList<HashMap<String,String>> Message_LIST = fakechatdatabase.ALL_MEssageLİST(Integer.parseInt(All_Profil_List.get(position).get("ID")));
        fakechatdatabase.close();

        // Cleared first, so a row with no messages or an unlisted type shows no preview rather
        // than the one its recycled view held.
        holder.mesajid.setText("");
        if (Message_LIST.size()>0){

            // A conversation with exactly one message always shows this fixed text instead of a
            // preview of that message.
            if (Message_LIST.size()==1){
                holder.mesajid.setText("Hi..jordan");
                Message_LIST.clear();
            }

            else {

                // Preview of the last message: 1 photo, 2 voice clip, 3 text, 4 sticker, 5 removed
                int stype = Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("Type"));
                Log.i("uckurus",String.valueOf(stype));
                // Direction comes from the "toFrom" column compared with drawable ids:
                // ico_right_received marks the user's own message and ico_left_send marks the
                // profile's. Any other value matches no branch, so the preview stays blank from
                // the clear above.
                if (stype == 1 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_right_received){

                    holder.mesajid.setText("You sent a photo.");

                }

                else if (stype == 1 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_left_send){

                    // String concatenation turns a missing "Name" into the literal text "null".
                    holder.mesajid.setText(All_Profil_List.get(position).get("Name")+" sent a photo");

                }

                else if (stype == 2 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_right_received){

                    holder.mesajid.setText("You sent a voice clip.");

                }

                else if (stype == 2 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_left_send){

                    holder.mesajid.setText(All_Profil_List.get(position).get("Name")+" sent a voice clip.");

                }

                else if (stype == 3 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_right_received){

                    // For example, a type 3 message "Hello" shows as "You: Hello" when sent by the
                    // user and as plain "Hello" when sent by the profile.
                    holder.mesajid.setText("You: "+Message_LIST.get(Message_LIST.size()-1).get("Message"));

                }

                else if (stype == 3 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_left_send){

                    holder.mesajid.setText(Message_LIST.get(Message_LIST.size()-1).get("Message"));

                }

                else if (stype == 4 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_right_received){

                    holder.mesajid.setText("You sent a sticker.");

                }

                else if (stype == 4 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_left_send){

                    holder.mesajid.setText(All_Profil_List.get(position).get("Name")+" sent a sticker");

                }

                else if (stype == 5 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_right_received){

                    holder.mesajid.setText("You removed a message.");

                }

                else if (stype == 5 && Integer.parseInt(Message_LIST.get(Message_LIST.size()-1).get("toFrom")) == R.drawable.ico_left_send){

                    holder.mesajid.setText(All_Profil_List.get(position).get("Name")+" removed a message.");

                }

                Message_LIST.clear();

            }

        }

        holder.profilname.setText(All_Profil_List.get(position).get("Name"));

        // "aktifsutun" must parse as an int. Only 1 shows the dot, and any other value hides it
        // with INVISIBLE, which keeps its space in the layout.
        if (Integer.parseInt(All_Profil_List.get(position).get("aktifsutun")) == 1){

            holder.aktiflik.setVisibility(holder.aktiflik.VISIBLE);

        }

        else {

            holder.aktiflik.setVisibility(holder.aktiflik.INVISIBLE);

        }

        final String pictpr = All_Profil_List.get(position).get("Pic");

        // The time label shows a stored last-message time and is empty without one.
        if (All_Profil_List.get(position).get("sonmesazamani") != null && All_Profil_List.get(position).get("sonmesazamani") != ""){

            holder.mesajtarih.setText(All_Profil_List.get(position).get("sonmesazamani"));

        }
        else {
            holder.mesajtarih.setText("");
        }

        // Without a picture path the default icon is shown, and the status icon stays empty in that
        // branch; it is cleared first so it never keeps a recycled row's icon.
        Glide.with(context).clear(holder.morem);
        // Only a null path falls back to the default icon, and any non-null string, even an empty
        // one, is passed to Glide.
        if (pictpr != null){
            Glide.with(context)
                    .load(pictpr)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.profilresmi);

            // Status codes: 1 repeats the profile picture, 2 is not seen, 3 is not received, 4 is
            // not sent. Other values leave the status view empty. The key is only parsed when
            // a picture path exists.
            if (Integer.parseInt(All_Profil_List.get(position).get("profilgorulmestund")) == 1){


                // Status 1 loads the same picture a second time into the small status view.
                Glide.with(context)
                        .load(pictpr)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.morem);

            }
            else if (Integer.parseInt(All_Profil_List.get(position).get("profilgorulmestund")) == 2){


                Glide.with(context)
                        .load(R.drawable.ico_notseen_circle)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.morem);

            }

            else if (Integer.parseInt(All_Profil_List.get(position).get("profilgorulmestund")) == 3){


                Glide.with(context)
                        .load(R.drawable.ico_notrecieved_circle)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.morem);

            }

            else if (Integer.parseInt(All_Profil_List.get(position).get("profilgorulmestund")) == 4){


                Glide.with(context)
                        .load(R.drawable.ico_notsend_circle)
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.morem);

            }
        }

        else {

            // The default human icon is used when the profile has no "Pic" entry.
            Glide.with(context)
                    .load(R.drawable.ico_human)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.profilresmi);

        }

    }

    /**
     * This is an inner class so its click handlers can read the adapter's current list at click
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView profilresmi;
        Circularimageview aktiflik;
        TextView profilname,mesajid,mesajtarih;
        ImageView morem;

        ViewHolder(View itemview,final OnItemClickListener listener,final OnLongClickListener longClickListener){
            super(itemview);
            profilresmi=itemview.findViewById(R.id.story_picture);
            aktiflik = itemview.findViewById(R.id.story_online_status);
            profilname = itemview.findViewById(R.id.story_name);
            mesajid = itemview.findViewById(R.id.msgId);
            mesajtarih = itemview.findViewById(R.id.dateId);
            morem = itemview.findViewById(R.id.story_add_switch);

            // getAdapterPosition returns NO_POSITION while the row is being removed or a layout is
            // pending, and the click is ignored in that case.
            itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        int position = getAdapterPosition();
                        if (position!=RecyclerView.NO_POSITION){
                            listener.onItemClick(Integer.parseInt(All_Profil_List.get(position).get("ID")));
                        }
                    }
                }
            });

            itemview.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener!=null){
                        int position = getAdapterPosition();
                        if (position!=RecyclerView.NO_POSITION){
                            longClickListener.onLongClick(Integer.parseInt(All_Profil_List.get(position).get("ID")));
                            // Returning true consumes the long press, so a normal click is not
                            // also delivered when the finger lifts.
                            return true;
                        }
                    }

                    // Returning false leaves the press unhandled, so the normal click can still
                    // follow.
                    return false;
                }
            });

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


}
