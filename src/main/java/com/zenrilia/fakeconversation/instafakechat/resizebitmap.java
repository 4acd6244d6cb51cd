package com.zenrilia.fakeconversation.instafakechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class resizebitmap {


    /**
     * Decodes a scaled-down image. The first pass reads only the dimensions, and the second
     * decodes using a power-of-two sample size. Each stream is closed after its pass.
     */
    public Bitmap smal_picture(Activity activity, Uri uri) throws IOException {

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();

        bmpFactoryOptions.inJustDecodeBounds = true;

        // The stream is consumed by the bounds pass, so a second stream is opened for the real
        // decode.
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
        }


        int j = 1;

        // Halves while both halves stay at least 250. For 2000x1500 this gives 1000x750, then
        // 500x375, and stops because 187 < 250, so j = 4. If the bounds are unknown (-1), the loop
        // never runs and j = 1.
        while ((bmpFactoryOptions.outWidth / 2) >= 250 && (bmpFactoryOptions.outHeight / 2) >= 250) { // if nice height and width
            bmpFactoryOptions.outHeight /= 2;
            bmpFactoryOptions.outWidth /= 2;
            j *= 2;
        }


        bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = j;
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
        }
    }

    /**
     * Same sizing rule for a file: 2000x1500 again gives j = 4, decoding about 500x375. Returns
     * null when the file cannot be opened.
     */
    public Bitmap smal_picturee(File file) {
        try {
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();

            bmpFactoryOptions.inJustDecodeBounds = true;

            try (FileInputStream input = new FileInputStream(file)) {
                BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
            }


            int j = 1;

            // Divides by the current j instead of changing outWidth and outHeight, which ends with
            // the same j as the halving loop above.
            while ((bmpFactoryOptions.outWidth / j) / 2 >= 250 && (bmpFactoryOptions.outHeight / j) / 2 >= 250) { // if nice height and width
                j *= 2;
            }


            bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inSampleSize = j;
            try (FileInputStream input = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
            }
        } catch (IOException e) {
        }
        return null;

    }

}
