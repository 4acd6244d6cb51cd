/*
 * Renders a list of message maps as a chat-style RecyclerView, with an optional header row that
 * shows the contact's profile. getItemViewType reads each row's "Type" and "toFrom" strings and
 * turns them into a view-type code; onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. While binding, each row's "toFrom" is compared with its neighbours to
 * pick the bubble shape and to decide whether an avatar or status icon shows. A click on a row
 * writes the list, the profile map, prof_id and the row's position into static fields of an editor
 * activity, then starts that activity. Because it reads those fields, they have to be set before
 * startActivity is called.
 */
package com.zenrilia.fakeconversation.instafakechat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilia.fakeconversation.instafakechat.Circularimageview;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Meassage;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Smile;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_Sound;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_photo;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Edit_removemessage;
import com.zenrilia.fakeconversation.instafakechat.Editmessagepac.Ilkkisimduzelt;
import com.zenrilia.fakeconversation.instafakechat.Getcolor;
import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter over a mutable list of string maps. It mixes eleven row layouts under one
 * RecyclerView.ViewHolder type, so each bind branch casts the holder back to its concrete class by
 * checking getItemViewType.
 */
public class ListelechatrecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, as the Glide request owner, to resolve colour resources and to
     * start the editor activities.
     */
    Context context;
    /**
     * Profile map read by key: "Name", "Pic", "Chatcolor", "pnerdensutun" and "pyersutun". The
     * same reference is handed to every editor, so changes made there show up here on the next
     * bind.
     */
    HashMap<String,String> getirprofile;
    /**
     * Rows of the chat. Each row needs "Type" and "toFrom" holding integer strings, plus the keys
     * its own kind reads ("Message", "Record", "Photo", "emozisutun", "gonderilmedurumu", "ID").
     * The editors receive this same list object, not a copy.
     */
    ArrayList<HashMap<String,String>> All_Mesage_list_item;

    /**
     * Passed unchanged to every editor activity opened from a row.
     */
    int prof_id;
    int degree=0;
    /**
     * View-type codes from getItemViewType. The header row uses the literal 10, which is why these
     * skip 9 and 10 and the removed-message codes start at 11.
     */
    int TEXT_YAZI_RIGHT=1;
    int TEXT_YAZI_LEFT=2;
    int SES_RIGHT=3;
    int SES_LEFT=4;
    int PHOTO_RIGHT=5;
    int PHOTO_LEFT=6;
    int EMOZI_RIGHT=7;
    int EMOZI_LEFT=8;
    /**
     * Removed-message rows get 11 and 12, so they can't collide with the header's 10.
     */
    int REMOVED_RIGHT=11;
    int REMOVED_LEFT=12;




    LayoutInflater layoutInflater;
    /**
     * Glide options for photo rows only. They are reassigned on every photo bind and shared by
     * both photo branches.
     */
    public RequestOptions requestOptions = new RequestOptions();

    /**
     * The inflater is built once here from the given context and reused by onCreateViewHolder for
     * every row.
     */
    public ListelechatrecycleAdapter(Context context, HashMap<String,String> getirprofile, ArrayList<HashMap<String,String>> All_Mesage_list_item, int prof_id) {
        this.context=context;
        this.getirprofile=getirprofile;
        this.All_Mesage_list_item=All_Mesage_list_item;
        this.prof_id=prof_id;
        this.layoutInflater=LayoutInflater.from(context);


    }

    /**
     * Chooses a layout by the code getItemViewType returned. "Right" layouts are for rows whose
     * toFrom is ico_right_received, and "left" layouts for ico_left_send.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Code 10 is the header: a centred profile card instead of a message bubble.
        if(viewType==10){
            View view=layoutInflater.inflate(R.layout.item_layout_infomessage_center,parent,false);
            return new topviewholder(view);

        }else if(viewType==TEXT_YAZI_RIGHT){
            View view=layoutInflater.inflate(R.layout.item_layout_textmessage_right,parent,false);
            return new txt_yazi_right(view);
        }else if(viewType==TEXT_YAZI_LEFT){
            View view=layoutInflater.inflate(R.layout.item_layout_textmessage_left,parent,false);
            return new txt_yazi_left(view);
        }else if(viewType==SES_RIGHT){
            View view=layoutInflater.inflate(R.layout.item_layout_audiomessage_right,parent,false);
            return new ses_right_holder(view);
        }else if(viewType==SES_LEFT) {
            View view = layoutInflater.inflate(R.layout.item_layout_audiomessage_left, parent, false);
            return new ses_left_holder(view);
        }else if(viewType==PHOTO_RIGHT) {
            View view = layoutInflater.inflate(R.layout.item_layout_photomessage_right, parent, false);
            return new photo_right_holder(view);
        }else if(viewType==PHOTO_LEFT) {
            View view = layoutInflater.inflate(R.layout.item_layout_photomessage_left, parent, false);
            return new photo_left_holder(view);
        }else if(viewType==EMOZI_RIGHT) {
            View view = layoutInflater.inflate(R.layout.item_layout_emozimessage_right, parent, false);
            return new emozi_right_holder(view);
        }else if(viewType==EMOZI_LEFT) {
            View view = layoutInflater.inflate(R.layout.item_layout_emozimessage_left, parent, false);
            return new emozi_left_holder(view);
        }else if(viewType==REMOVED_RIGHT) {
            View view = layoutInflater.inflate(R.layout.item_layout_removemessage_right, parent, false);
            return new delete_right_holder(view);
        }else if(viewType==REMOVED_LEFT) {
            View view = layoutInflater.inflate(R.layout.item_layout_removemessage_left, parent, false);
            return new delete_left_holder(view);
        }
        return null;

    }

    /**
     * Fills a recycled holder for one row. Every branch sets or clears each image it owns, because
     * a holder may still show another row's avatar or status icon from an earlier bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The sender code of this row and of the rows directly above and below. These drive the
        // bubble shapes and which rows get avatars.
        int toFrom;
        // Both neighbour codes start at 0, so the first row has no match above and the last row
        // has no match below, unless some row's toFrom itself parses to 0.
        int upTofrom=0;
        int downToFrom=0;
        // Integer.parseInt throws if "toFrom" is missing or not numeric. That applies to every
        // row, header included, because it runs before the branch on the view type.
        toFrom= Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"));

        // The row above is read only from position 1 onward, to stay inside the list.
        if(position>0) {
            upTofrom = Integer.parseInt(All_Mesage_list_item.get(position - 1).get("toFrom"));
        }
        // The row below is read only when this isn't the last index. For a one-row list, both
        // neighbour codes stay 0.
        if(position<All_Mesage_list_item.size()-1) {
            downToFrom = Integer.parseInt(All_Mesage_list_item.get(position + 1).get("toFrom"));
        }

        // Header row: name, two info lines and the profile picture all come from the profile map,
        // not from the row itself.
        if(holder.getItemViewType()==10){
            topviewholder topviewholder=(topviewholder) holder;
            topviewholder.proflname.setText(getirprofile.get("Name"));
            topviewholder.proflresm.setVisibility(topviewholder.proflresm.VISIBLE);
            topviewholder.facebokarkadsi.setText(getirprofile.get("pnerdensutun"));
            topviewholder.adresi.setText(getirprofile.get("pyersutun"));
            String picUrl=getirprofile.get("Pic");
            // With no "Pic" key the launcher background drawable is shown; otherwise Glide loads
            // the value cropped to a circle.
            if(picUrl!=null){
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(topviewholder.proflresm);
            }else{
                topviewholder.proflresm.setImageResource(R.drawable.ic_launcher_background);
            }

            // Tapping the header card opens the profile editor on this same list and profile.
            topviewholder.genltk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   Intent intent=new Intent(context, Ilkkisimduzelt.class);

                    // The position is read when the tap happens, not captured at bind time, so it
                    // follows any inserts or moves made since the bind.
                    Ilkkisimduzelt.position=holder.getAdapterPosition();
                    Ilkkisimduzelt.getirprofile=getirprofile;
                    Ilkkisimduzelt.prof_id=prof_id;
                    Ilkkisimduzelt.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });


        }else if(holder.getItemViewType()==TEXT_YAZI_RIGHT){
            txt_yazi_right txtyaziright=(txt_yazi_right) holder;
            txtyaziright.mesazright.setText(All_Mesage_list_item.get(position).get("Message"));
            // Shape rule: same sender above and below gives the middle shape; only below gives
            // double_up (first of a run); only above gives double_down (last of a run); neither
            // gives single. For example, three right rows at 1–3 between other senders at 0 and 4
            // get double_up, plain and double_down.
            if(toFrom==upTofrom || toFrom==downToFrom){
                if(toFrom==upTofrom && toFrom==downToFrom){
                    txtyaziright.mesazright.setBackgroundResource(R.drawable.ico_message_bcg_shape);

                }else{

                    // Reaching here means exactly one neighbour matches. If it isn't the row
                    // above, it must be the row below, so this row opens a run.
                    if(toFrom!=upTofrom) {
                        txtyaziright.mesazright.setBackgroundResource(R.drawable.ico_message_bcg_shape_double_up);
                    }else{
                        txtyaziright.mesazright.setBackgroundResource(R.drawable.ico_message_bcg_shape_double_down);
                    }

                }

            }else{
                // No neighbour shares this sender, so the bubble stands alone.
                txtyaziright.mesazright.setBackgroundResource(R.drawable.ico_message_bcg_shape_single);
            }

            // The background set just above is recoloured with the colour resource Getcolor maps
            // from the profile's "Chatcolor" number. Only shape, gradient and plain colour
            // drawables are handled, and any other drawable keeps its own colour.
            Drawable background = txtyaziright.mesazright.getBackground();
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(ContextCompat.getColor(context, Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(ContextCompat.getColor(context, Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(ContextCompat.getColor(context, Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))));
            }
        // Tapping the bubble opens the text editor, preloaded with this row's message and ID.
        txtyaziright.mesazright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, Edit_Meassage.class);

                // Each lookup uses the position current at click time, so the message text, ID and
                // position all refer to the same row.
                Edit_Meassage.commen_msg=All_Mesage_list_item.get(holder.getAdapterPosition()).get("Message");
                Edit_Meassage.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                Edit_Meassage.position=holder.getAdapterPosition();
                Edit_Meassage.getirprofile=getirprofile;
                Edit_Meassage.prof_id=prof_id;
                Edit_Meassage.all_message_list=All_Mesage_list_item;
                context.startActivity(intent);

            }
        });

        // The status avatar appears only on the final row of the list. Every earlier right-hand
        // text row has it cleared.
        String picUrl=getirprofile.get("Pic");
        if(txtyaziright.getAdapterPosition()==All_Mesage_list_item.size()-1) {
            // "gonderilmedurumu" picks the image: 1 shows the profile picture, 2, 3 and 4 show the
            // not-seen, not-received and not-sent circles. Any other number leaves the image as it
            // was.
            if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 1) {
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(txtyaziright.proflresm);
            } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 2) {
                Glide.with(context)
                        .load(R.drawable.ico_notseen_circle)
                        .apply(RequestOptions.circleCropTransform())
                        .into(txtyaziright.proflresm);
            } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 3) {
                Glide.with(context)
                        .load(R.drawable.ico_notrecieved_circle)
                        .apply(RequestOptions.circleCropTransform())
                        .into(txtyaziright.proflresm);
            } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 4) {
                Glide.with(context)
                        .load(R.drawable.ico_notsend_circle)
                        .apply(RequestOptions.circleCropTransform())
                        .into(txtyaziright.proflresm);

            }
        }else{
            // Cleared so a recycled holder that was once the last row doesn't keep its status
            // icon.
            txtyaziright.proflresm.setImageDrawable(null);
        }

        }else if(holder.getItemViewType()==TEXT_YAZI_LEFT){
            txt_yazi_left txtyazileft=(txt_yazi_left) holder;
            txtyazileft.mesazleft.setText(All_Mesage_list_item.get(position).get("Message"));
            // Same four-way choice as the right side. For example, left rows at 5 and 6 between
            // other senders give double_up at 5 and double_down at 6.
            if(toFrom==upTofrom || toFrom==downToFrom){
                if(toFrom==upTofrom && toFrom==downToFrom){
                    txtyazileft.mesazleft.setBackgroundResource(R.drawable.ico_message_bcg_shape_received);

                }else{

                    if(toFrom!=upTofrom) {
                        txtyazileft.mesazleft.setBackgroundResource(R.drawable.ico_message_bcg_shape_double_up_received);
                    }else{
                        txtyazileft.mesazleft.setBackgroundResource(R.drawable.ico_message_bcg_shape_double_down_received);
                    }

                }

            }else{
                txtyazileft.mesazleft.setBackgroundResource(R.drawable.ico_message_bcg_shape_single_received);
            }

            // Left bubbles open the same text editor as right ones, with the same values.
            txtyazileft.mesazleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_Meassage.class);

                    Edit_Meassage.commen_msg=All_Mesage_list_item.get(holder.getAdapterPosition()).get("Message");
                    Edit_Meassage.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_Meassage.position=holder.getAdapterPosition();
                    Edit_Meassage.getirprofile=getirprofile;
                    Edit_Meassage.prof_id=prof_id;
                    Edit_Meassage.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);


                }
            });

            String picUrl=getirprofile.get("Pic");
            // The avatar shows only when the next row comes from another sender (or this is the
            // last row), so it marks the end of each left-hand run.
            if(toFrom!=downToFrom){
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(txtyazileft.proflresmleft);
            }else{
                // Rows inside a run have the avatar cleared, so a recycled holder doesn't keep it.
                txtyazileft.proflresmleft.setImageDrawable(null);
            }



        }else if(holder.getItemViewType()==SES_RIGHT){
            ses_right_holder sesrightholder=(ses_right_holder) holder;
            sesrightholder.sessuresi.setText(All_Mesage_list_item.get(position).get("Record"));
            // Only this right voice layout's background is recoloured. The left voice row keeps
            // its layout colour.
            Drawable background = sesrightholder.voicebgm.getBackground();
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(ContextCompat.getColor(context, Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(ContextCompat.getColor(context, Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(ContextCompat.getColor(context, Getcolor.getcolorgel(Integer.parseInt(getirprofile.get("Chatcolor")))));
            }
            // Tapping the voice bubble opens the sound editor for this row.
            sesrightholder.voicebgm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_Sound.class);

                    // The sound editor gets the "Record" text through its commen_msg field, the
                    // same field the text editor uses for "Message".
                    Edit_Sound.commen_msg=All_Mesage_list_item.get(holder.getAdapterPosition()).get("Record");
                    Edit_Sound.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_Sound.position=holder.getAdapterPosition();
                    Edit_Sound.getirprofile=getirprofile;
                    Edit_Sound.prof_id=prof_id;
                    Edit_Sound.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });
            String picUrl=getirprofile.get("Pic");
            // Same last-row status icon rule and "gonderilmedurumu" numbering as right-hand text
            // rows.
            if(sesrightholder.getAdapterPosition()==All_Mesage_list_item.size()-1) {
                if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 1) {

                    Glide.with(context)
                            .load(picUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(sesrightholder.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 2) {
                    Glide.with(context)
                            .load(R.drawable.ico_notseen_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(sesrightholder.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 3) {
                    Glide.with(context)
                            .load(R.drawable.ico_notrecieved_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(sesrightholder.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 4) {
                    Glide.with(context)
                            .load(R.drawable.ico_notsend_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(sesrightholder.yanresm);
                }
            }else{
                // Cleared on every non-last row so recycled holders lose their status icon.
                sesrightholder.yanresm.setImageDrawable(null);
            }

        }else if(holder.getItemViewType()==SES_LEFT){
            ses_left_holder sesleftholder=(ses_left_holder) holder;
            sesleftholder.sessuresi.setText(All_Mesage_list_item.get(position).get("Record"));
            sesleftholder.voicebg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_Sound.class);

                    Edit_Sound.commen_msg=All_Mesage_list_item.get(holder.getAdapterPosition()).get("Record");
                    Edit_Sound.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_Sound.position=holder.getAdapterPosition();
                    Edit_Sound.getirprofile=getirprofile;
                    Edit_Sound.prof_id=prof_id;
                    Edit_Sound.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });

            String picUrl=getirprofile.get("Pic");
            // Avatar only when the next row's sender differs, matching the left text rule.
            if(toFrom!=downToFrom){
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(sesleftholder.yanresm);
            }else{
                sesleftholder.yanresm.setImageDrawable(null);
            }


        }else if(holder.getItemViewType()==PHOTO_RIGHT){
            photo_right_holder photorightholder=(photo_right_holder) holder;
            // "Photo" is passed straight to Glide as the load model, so it must be a value Glide
            // can resolve, such as a file path or URI string.
            String photoPath=All_Mesage_list_item.get(position).get("Photo");
            // Adds a 50-pixel rounded-corner transform. The result is stored back into the shared
            // field, so both photo branches keep building on the same options object.
            requestOptions = requestOptions.transform(new RoundedCorners(50));

            // Disk caching is off and memory cache is skipped, so Glide decodes the image from
            // "Photo" again on every bind rather than reusing a cached result.
            Glide.with(context)
                    .load(photoPath)
                    .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(photorightholder.buuykresm);
            photorightholder.buuykresm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_photo.class);

                    // The photo editor gets the ID, position, profile and list, but no message
                    // text.
                    Edit_photo.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_photo.position=holder.getAdapterPosition();
                    Edit_photo.getirprofile=getirprofile;
                    Edit_photo.prof_id=prof_id;
                    Edit_photo.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });
            String picUrl=getirprofile.get("Pic");
            // Same last-row status icon rule as the other right-hand rows.
            if(photorightholder.getAdapterPosition()==All_Mesage_list_item.size()-1) {
                if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 1) {
                    Glide.with(context)
                            .load(picUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(photorightholder.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 2) {

                    Glide.with(context)
                            .load(R.drawable.ico_notseen_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(photorightholder.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 3) {
                    Glide.with(context)
                            .load(R.drawable.ico_notrecieved_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(photorightholder.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 4) {
                    Glide.with(context)
                            .load(R.drawable.ico_notsend_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(photorightholder.yanresm);
                }
            }else{
                photorightholder.yanresm.setImageDrawable(null);
            }






        }else if(holder.getItemViewType()==PHOTO_LEFT){
            photo_left_holder photolefftholder=(photo_left_holder) holder;
            String photoPath=All_Mesage_list_item.get(position).get("Photo");
            // Builds on the same shared options as the right photo branch.
            requestOptions = requestOptions.transform(new RoundedCorners(50));
            Glide.with(context)
                    .load(photoPath)
                    .apply(requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .into(photolefftholder.buuykresm);


            photolefftholder.buuykresm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_photo.class);

                    Edit_photo.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_photo.position=holder.getAdapterPosition();
                    Edit_photo.getirprofile=getirprofile;
                    Edit_photo.prof_id=prof_id;
                    Edit_photo.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });


            String picUrl=getirprofile.get("Pic");
            // Avatar only when the next row comes from another sender.
            if(toFrom!=downToFrom){
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(photolefftholder.yanresm);
            }else{
                photolefftholder.yanresm.setImageDrawable(null);
            }

        }else if(holder.getItemViewType()==EMOZI_RIGHT){
            emozi_right_holder emoziright=(emozi_right_holder) holder;
            // parseInt throws on a non-numeric value, and setImageResource needs a real drawable
            // id.
            emoziright.emozi_image.setImageResource(Integer.parseInt(All_Mesage_list_item.get(position).get("emozisutun")));
            emoziright.emozi_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_Smile.class);

                    // Note this editor's field is named profid, not prof_id. Its photopath2
                    // receives the raw "emozisutun" string.
                    Edit_Smile.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_Smile.position=holder.getAdapterPosition();
                    Edit_Smile.getirprofile=getirprofile;
                    Edit_Smile.profid=prof_id;
                    Edit_Smile.all_message_list=All_Mesage_list_item;
                    Edit_Smile.photopath2=All_Mesage_list_item.get(holder.getAdapterPosition()).get("emozisutun");
                    context.startActivity(intent);
                }
            });

            String picUrl=getirprofile.get("Pic");
            // Same last-row status rule and numbering as the other right-hand rows.
            if(emoziright.getAdapterPosition()==All_Mesage_list_item.size()-1) {
                if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 1) {
                    Glide.with(context)
                            .load(picUrl)
                            .apply(RequestOptions.circleCropTransform())
                            .into(emoziright.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 2) {
                    Glide.with(context)
                            .load(R.drawable.ico_notseen_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(emoziright.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 3) {
                    Glide.with(context)
                            .load(R.drawable.ico_notrecieved_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(emoziright.yanresm);
                } else if (Integer.parseInt(All_Mesage_list_item.get(holder.getAdapterPosition()).get("gonderilmedurumu")) == 4) {
                    Glide.with(context)
                            .load(R.drawable.ico_notsend_circle)
                            .apply(RequestOptions.circleCropTransform())
                            .into(emoziright.yanresm);
                }
            }else{
                emoziright.yanresm.setImageDrawable(null);
            }
        }else if(holder.getItemViewType()==EMOZI_LEFT){
            emozi_left_holder emozileft=(emozi_left_holder) holder;
            emozileft.emozi_image.setImageResource(Integer.parseInt(All_Mesage_list_item.get(position).get("emozisutun")));
            emozileft.emozi_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_Smile.class);

                    Edit_Smile.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_Smile.position=holder.getAdapterPosition();
                    Edit_Smile.getirprofile=getirprofile;
                    Edit_Smile.profid=prof_id;
                    Edit_Smile.all_message_list=All_Mesage_list_item;
                    Edit_Smile.photopath2=All_Mesage_list_item.get(holder.getAdapterPosition()).get("emozisutun");
                    context.startActivity(intent);
                }
            });

            String picUrl=getirprofile.get("Pic");
            // Avatar only when the next row's sender differs.
            if(toFrom!=downToFrom){
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(emozileft.yanresm);
            }else{
                emozileft.yanresm.setImageDrawable(null);
            }
        }else if(holder.getItemViewType()==REMOVED_RIGHT) {
            delete_right_holder deleteRightHolder=(delete_right_holder) holder;

            // Tapping the placeholder text opens the removed-message editor for this row.
            deleteRightHolder.sendms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_removemessage.class);

                    Edit_removemessage.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_removemessage.position=holder.getAdapterPosition();
                    Edit_removemessage.getirprofile=getirprofile;
                    Edit_removemessage.prof_id=prof_id;
                    Edit_removemessage.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });

            String picUrl = getirprofile.get("Pic");
            // The last row here always shows the profile picture. Unlike other right-hand rows,
            // "gonderilmedurumu" isn't read.
            if (deleteRightHolder.getAdapterPosition() == All_Mesage_list_item.size() - 1) {
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(deleteRightHolder.yanresm);
            } else {
                deleteRightHolder.yanresm.setImageDrawable(null);
            }
        }else if(holder.getItemViewType()==REMOVED_LEFT){
            delete_left_holder deleteLeftHolder=(delete_left_holder) holder;

            // With "Name" set to "Ana", for example, the row reads "Ana removed a message". If the
            // key is absent, string concatenation prints "null".
            deleteLeftHolder.txt.setText(getirprofile.get("Name")+" removed a message");
            deleteLeftHolder.txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, Edit_removemessage.class);

                    Edit_removemessage.messageid=All_Mesage_list_item.get(holder.getAdapterPosition()).get("ID");
                    Edit_removemessage.position=holder.getAdapterPosition();
                    Edit_removemessage.getirprofile=getirprofile;
                    Edit_removemessage.prof_id=prof_id;
                    Edit_removemessage.all_message_list=All_Mesage_list_item;
                    context.startActivity(intent);
                }
            });

            String picUrl = getirprofile.get("Pic");
            // Avatar only when the next row's sender differs, as for other left-hand rows.
            if (toFrom != downToFrom) {
                Glide.with(context)
                        .load(picUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(deleteLeftHolder.yanresm);
            } else {
                deleteLeftHolder.yanresm.setImageDrawable(null);
            }


        }

    }

    /**
     * One row per map in the list, header included, since the header is an ordinary entry with
     * Type 10.
     */
    @Override
    public int getItemCount() {
        return All_Mesage_list_item.size();
    }

    /**
     * Returns the base adapter's value, so no stable per-row id is provided.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Type 10 is the header regardless of "toFrom". Otherwise Type 3 is text, 2 voice, 1 photo, 4
     * emoji and 5 removed. A toFrom equal to the id of R.drawable.ico_right_received gives the
     * right layout, and R.drawable.ico_left_send gives the left one. For example, Type "2" with
     * toFrom equal to ico_left_send's id gives SES_LEFT, code 4.
     */
    @Override
    public int getItemViewType(int position) {
        if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==10){
            return 10;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==3 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_right_received){
            return TEXT_YAZI_RIGHT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==3 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_left_send){
            return TEXT_YAZI_LEFT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==2 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_right_received){
            return SES_RIGHT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==2 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_left_send){
            return SES_LEFT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==1 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_right_received){
            return PHOTO_RIGHT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==1 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_left_send){
            return PHOTO_LEFT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==4 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_right_received){
            return EMOZI_RIGHT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==4 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_left_send){
            return EMOZI_LEFT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==5 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_right_received){
            return REMOVED_RIGHT;
        }else if(Integer.parseInt(All_Mesage_list_item.get(position).get("Type"))==5 && Integer.parseInt(All_Mesage_list_item.get(position).get("toFrom"))==R.drawable.ico_left_send){
            return REMOVED_LEFT;

        }else{
            // Rows whose Type and toFrom match none of the pairs above get 20, a code
            // onCreateViewHolder has no layout for.
            return 20;
        }

    }
    /**
     * Header card views: profile image, online-status circle, name, two info lines, and the
     * clickable container that opens the profile editor.
     */
    public class topviewholder extends RecyclerView.ViewHolder {
        ImageView proflresm;
        Circularimageview onlinedurum;
        TextView proflname;
        TextView facebokarkadsi;
        TextView adresi;
        ConstraintLayout genltk;

        topviewholder( View itemView) {
            super(itemView);
            proflresm=itemView.findViewById(R.id.prof_photo);
            onlinedurum=itemView.findViewById(R.id.story_online_status);
            proflname=itemView.findViewById(R.id.top_infoitem_name);
            facebokarkadsi=itemView.findViewById(R.id.top_info_vhereface);
            adresi=itemView.findViewById(R.id.top_info_city);
            genltk=itemView.findViewById(R.id.geneltik);

        }
    }

    /**
     * Right text row: the status/avatar image (PrPic) and the message bubble (sendMsgs).
     */
    public class txt_yazi_right extends RecyclerView.ViewHolder {
        ImageView proflresm;
        TextView mesazright;
        txt_yazi_right( View itemView) {
            super(itemView);
            proflresm=itemView.findViewById(R.id.PrPic);
            mesazright=itemView.findViewById(R.id.sendMsgs);

        }
    }

    /**
     * Left text row: looks up the same ids as the right one, but in the left layout, with PrPic
     * used for the sender avatar.
     */
    public class txt_yazi_left extends RecyclerView.ViewHolder {
        ImageView proflresmleft;
        TextView mesazleft;

        txt_yazi_left( View itemView) {
            super(itemView);
            proflresmleft=itemView.findViewById(R.id.PrPic);
            mesazleft=itemView.findViewById(R.id.sendMsgs);

        }
    }

    /**
     * Right voice row: the status image, the duration label, and the bubble background that gets
     * tinted and handles clicks (voice_bacground_sound2).
     */
    public class ses_right_holder extends RecyclerView.ViewHolder{
        ImageView yanresm;
        TextView sessuresi;
        ImageView voicebgm;



        ses_right_holder(View itemView){
            super(itemView);
            yanresm=itemView.findViewById(R.id.audio_prof_picture);
            sessuresi=itemView.findViewById(R.id.voice_time_text);
            voicebgm=itemView.findViewById(R.id.voice_bacground_sound2);
        }
    }
    /**
     * Left voice row: the same ids as the right one, except the bubble is voice_bacground_sound.
     */
    public class ses_left_holder extends RecyclerView.ViewHolder{
        ImageView yanresm;
        TextView sessuresi;
        ImageView voicebg;



        ses_left_holder(View itemView){
            super(itemView);
            yanresm=itemView.findViewById(R.id.audio_prof_picture);
            sessuresi=itemView.findViewById(R.id.voice_time_text);
            voicebg=itemView.findViewById(R.id.voice_bacground_sound);
        }
    }

    /**
     * Right photo row: the side image for the status icon and the large photo view
     * (story_picture).
     */
    public class photo_right_holder extends RecyclerView.ViewHolder{
        ImageView yanresm;
        ImageView buuykresm;

        photo_right_holder(View iteView){
            super(iteView);
            yanresm=iteView.findViewById(R.id.audio_prof_picture);
            buuykresm=iteView.findViewById(R.id.story_picture);

        }
    }

    /**
     * Left photo row: the same ids as the right one, with the side image used for the sender
     * avatar.
     */
    public class photo_left_holder extends RecyclerView.ViewHolder{
        ImageView yanresm;
        ImageView buuykresm;

        photo_left_holder(View iteView){
            super(iteView);
            yanresm=iteView.findViewById(R.id.audio_prof_picture);
            buuykresm=iteView.findViewById(R.id.story_picture);

        }
    }

    /**
     * Right emoji row: reuses the story_picture id for the emoji image and audio_prof_picture for
     * the status icon.
     */
    public class emozi_right_holder extends RecyclerView.ViewHolder{
        ImageView yanresm;
        ImageView emozi_image;

        emozi_right_holder(View iteView){
            super(iteView);
            yanresm=iteView.findViewById(R.id.audio_prof_picture);
            emozi_image=iteView.findViewById(R.id.story_picture);

        }
    }

    /**
     * Left emoji row: same ids as the right emoji layout, with the side image used for the avatar.
     */
    public class emozi_left_holder extends RecyclerView.ViewHolder{
        ImageView yanresm;
        ImageView emozi_image;

        emozi_left_holder(View iteView){
            super(iteView);
            yanresm=iteView.findViewById(R.id.audio_prof_picture);
            emozi_image=iteView.findViewById(R.id.story_picture);

        }
    }

    /**
     * Right removed-message row: the side image and the sendMsgs text view that takes the click.
     */
    public class delete_right_holder extends  RecyclerView.ViewHolder{
        ImageView yanresm;
        TextView sendms;

        delete_right_holder(View iteView){
            super(iteView);
            yanresm=iteView.findViewById(R.id.audio_prof_picture);
            sendms=iteView.findViewById(R.id.sendMsgs);
        }
    }

    /**
     * Left removed-message row: the side avatar and the sendMsgs text that shows "<Name> removed a
     * message".
     */
    public class delete_left_holder extends  RecyclerView.ViewHolder{
        ImageView yanresm;
        TextView txt;

        delete_left_holder(View iteView){
            super(iteView);
            yanresm=iteView.findViewById(R.id.audio_prof_picture);
            txt=iteView.findViewById(R.id.sendMsgs);
        }
    }

}
