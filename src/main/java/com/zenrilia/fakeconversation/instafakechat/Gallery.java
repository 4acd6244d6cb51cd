/*
 * Lets the user pick one image from the device's media store, either from a newest-first grid of
 * every image or by first choosing an album from a list. Each loader sets the static hangisi flag,
 * 8 for the photo grid and 9 for the album list, before it installs a fresh MyAdapter. The adapter
 * reads that flag for every row's view type and to choose which list it counts. Tapping an album
 * reloads the grid with only that album's images. Tapping a photo returns its path to the caller
 * through setResult and finishes.
 */
package com.zenrilia.fakeconversation.instafakechat;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Gallery extends Activity {

    private RecyclerView recyclerView;
    private RequestOptions requestOptions = new RequestOptions();
    private Cursor cursor;
    TabLayout tabLayout;
    /**
     * photoliste holds image file paths for the grid, and albumliste holds one entry per album.
     * Each loader clears its list before filling it, so results of two queries do not pile up.
     */
    List<String> photoliste = new ArrayList<>();
    List<Addalbums> albumliste = new ArrayList<>();
    /**
     * When MsgName is non-null, a picked photo is returned with result code 11 and pickedId;
     * otherwise it is returned with code 3.
     */
    public String MsgName = null;
    public int pickedId = 0;
    /**
     * Static, so it outlives this activity instance and is shared by every Gallery; onCreate
     * resets it through getPictures.
     */
    public static int hangisi = 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listener_gallery_item_tab);
        requestOptions = requestOptions.transform(new RoundedCorners(50));

        recyclerView = findViewById(R.id.RecyclerViewID);
        tabLayout = findViewById(R.id.tab_layout);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 shows the photo grid and tab 1 the album list; any other position leaves
                // the view as it is. Only a change of tab reloads, since reselecting does nothing.
                int position = tab.getPosition();
                if (position == 0) {
                    hangisi = 8;
                    getPictures();
                } else if (position == 1) {
                    hangisi = 9;
                    getAlbumPictures();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        recyclerView.setHasFixedSize(true);

        getPictures();
    }

    public void getPictures() {

        photoliste.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Newest images come first because of _id DESC. DATA, the file path, is column 0. A null
        // or empty cursor leaves photoliste empty; an empty one is closed as well.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, "_id DESC");

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                photoliste.add(cursor.getString(0));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        // hangisi must be set before the new adapter is attached, because the adapter takes its
        // row count and row type from it.
        hangisi = 8;
        MyAdapter adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

    }

    public void getAlbumPictures() {
        albumliste.clear();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Sorting by album name puts each album's rows next to each other, which the grouping loop
        // below depends on.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " ASC");
        if (cursor != null && cursor.getCount() > 0) {

            int albumNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            cursor.moveToFirst();
            String temp = cursor.getString(albumNameColumn);
            String temppath = "";
            int count = 0;
            // rows are sorted by album name, so a name change closes the previous album
            while (!cursor.isAfterLast()) {

                // Objects.equals, as an image outside any album has a null name.
                if (!Objects.equals(temp, cursor.getString(albumNameColumn))) {
                    // Example: names A, A, B give (A, path of the second A row, "2") when B
                    // appears, then (B, its path, "1") at the last row. The count is stored as a
                    // string, and the path is that of the album's last row in cursor order.
                    albumliste.add(new Addalbums(temp, temppath, "" + count));
                    temp = cursor.getString(albumNameColumn);
                    count = 0;
                }
                count++;
                temppath = cursor.getString(0);
                // The last album never meets a name change, so it is added here; a single-row
                // cursor yields one album with count 1.
                if (cursor.isLast()) {
                    albumliste.add(new Addalbums(temp, temppath, "" + count));
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        hangisi = 9;
        MyAdapter adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);

    }

    public void callAlbmimgs(String albumName) {
        photoliste.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // All images are read newest first and filtered here by album name; Objects.equals lets a
        // null albumName select the images that have no album name.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME}, null, null, "_id DESC");

        if (cursor != null && cursor.getCount() > 0) {

            int albumNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (Objects.equals(albumName, cursor.getString(albumNameColumn))) {
                    photoliste.add(cursor.getString(0));
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        hangisi = 8;
        MyAdapter adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);


    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * These equal the values hangisi takes, so getItemViewType can return hangisi directly.
         */
        final int itemviewphoto = 8;
        final int itemviewAlbum = 9;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());


            // Any type other than 9 gets the photo layout.
            if (viewType == itemviewphoto) {
                View photoView = inflater.inflate(R.layout.listener_gallery_image_item, parent, false);
                return new ViewHolder(photoView, viewType);
            } else if (viewType != itemviewAlbum) {
                View photoView = inflater.inflate(R.layout.listener_gallery_image_item, parent, false);
                return new ViewHolder(photoView, viewType);
            } else {
                View photoView = inflater.inflate(R.layout.listener_gallery_album_item, parent, false);
                return new ViewHolder(photoView, viewType);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            int viewType = getItemViewType(position);
            if (viewType == itemviewphoto) {
                Glide.with(Gallery.this)
                        .load(photoliste.get(position))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(holder.MsgImg);

                holder.MsgImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent returnIntent = new Intent();
                        if (MsgName == null) {
                            // getAdapterPosition is read at click time instead of the bound
                            // position, so the pick matches the row's current place.
                            returnIntent.putExtra("GalleryPic", photoliste.get(holder.getAdapterPosition()));
                            setResult(3, returnIntent);

                        } else {
                            returnIntent.putExtra("Uname", photoliste.get(holder.getAdapterPosition()));
                            returnIntent.putExtra("iD", pickedId);
                            setResult(11, returnIntent);

                        }

                        // finish delivers the result set just above to the caller.
                        finish();

                    }
                });


            } else if (viewType == itemviewAlbum) {
                Glide.with(Gallery.this)
                        .load(albumliste.get(position).getFirstPic())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(holder.MsgImg);
                holder.AbText.setText(albumliste.get(position).getAlbumName());
                holder.TextSize.setText(albumliste.get(position).getAlbumSize());


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces the album list with a grid of that album's images in the same
                        // RecyclerView, and hangisi becomes 8 again.
                        callAlbmimgs(albumliste.get(holder.getAdapterPosition()).getAlbumName());

                    }
                });
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Every row has the same type: the current screen mode.
            return hangisi;
        }

        @Override
        public int getItemCount() {

            // Any hangisi other than 8 or 9 gives an empty list.
            if (hangisi == itemviewphoto)
                return photoliste.size();
            else if (hangisi == itemviewAlbum)
                return albumliste.size();
            else
                return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView MsgImg;
            public TextView AbText, TextSize;
            public View itemView;

            ViewHolder(View itemView, int viewtype) {
                super(itemView);
                MsgImg = itemView.findViewById(R.id.imageView);
                // AbText, TextSize and this itemView field are only looked up for album rows;
                // photo rows leave them null, and only the album branch of onBindViewHolder reads
                // them.
                if (viewtype == itemviewAlbum) {
                    this.itemView = itemView;
                    AbText = itemView.findViewById(R.id.textAlbum);
                    TextSize = itemView.findViewById(R.id.textSizee);
                }
            }
        }

    }


}
