/*
 * Shows a screenshot image whose file path arrives in the "SSLink" intent extra, and lets the user
 * share it. onCreate turns that path into the files field, and Glide draws it into the ImageView.
 * The share button's listener reuses the same File, which is set only when the intent carried
 * extras. Sharing goes through the media store: the file is inserted there, and the returned
 * content URI is sent in an ACTION_SEND chooser. Pressing back always reopens MainActivity.
 */
package com.zenrilia.fakeconversation.instafakechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;

public class Ekrangoruntuus extends Activity {
    ImageView resm;
    ImageView shareresm;
    Context context = this;
    File files;
    String imgSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screenshoot_layout);

        resm= findViewById(R.id.ssimg);
        shareresm= findViewById(R.id.shareSS);




        // With no extras, files stays null and the ImageView stays empty.
        if (getIntent().getExtras() != null) {
            files = new File(getIntent().getStringExtra("SSLink"));
            Glide.with(context).load(files).into(resm);
        }
        shareresm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing unless Permission.checkPermission returns true.
                if (Permission.checkPermission(Ekrangoruntuus.this)) {

                    String selectedImagePath = files.getAbsolutePath();
                    String cameraDir = Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera";
                    if (!new File(cameraDir).exists())
                        new File(cameraDir).mkdirs();
                    try {
                        // insertImage copies the file into the media store and returns a content
                        // URI string; that string, not the file path, is what gets shared. It is
                        // null when the media store could not take the image.
                        imgSaved = MediaStore.Images.Media.insertImage(getContentResolver(), files.getAbsolutePath(), files.getName() + ".jpg", "drawing");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        imgSaved = null;
                    }
                    if (imgSaved == null) {
                        Toast.makeText(context, "Screenshot could not be shared", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgSaved));
                    share.setType("image/jpeg");
                    startActivity(Intent.createChooser(share, "Share to"));
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed() finishes this activity, and MainActivity is then started
        // explicitly, so back leads there.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();

    }
}
