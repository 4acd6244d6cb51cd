/*
 * Shows one grid cell per drawable resource id in the list, setting each cell's image from the id
 * at that position.
 */
package com.zenrilia.fakeconversation.instafakechat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrilia.fakeconversation.instafakechat.R;

import java.util.ArrayList;

public class Gridadapter extends BaseAdapter {

    ArrayList<Integer> emoziler;
    Context context;
    LayoutInflater layoutInflater = null;

    public Gridadapter(Context context, ArrayList<Integer> emoziler){
        this.emoziler=emoziler;
        this.context=context;
        layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount(){
        return emoziler.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the resource id, so callers that need the id must read
        // the list.
        return i;
    }

    public long getItemId(int i){
        return i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup){
        View grid;
        // The recycled view passed in is not reused, so each call inflates a new cell, and with a
        // null parent the cell's root layout params are not applied.
        grid = layoutInflater.inflate(R.layout.add_emozi_item,null);
        ImageView imageView = grid.findViewById(R.id.imageView);
        imageView.setImageResource(emoziler.get(i));
        return grid;
    }
}
