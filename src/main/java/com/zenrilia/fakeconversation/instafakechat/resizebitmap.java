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


        int sampleSize = 1;

        // Halves while both halves stay at least 250. For 2000x1500 this gives 1000x750, then
        // 500x375, and stops because 187 < 250, so sampleSize = 4. If the bounds are unknown (-1),
        // the loop never runs and sampleSize = 1.
        while ((bmpFactoryOptions.outWidth / 2) >= 250 && (bmpFactoryOptions.outHeight / 2) >= 250) { // if nice height and width
            bmpFactoryOptions.outHeight /= 2;
            bmpFactoryOptions.outWidth /= 2;
            sampleSize *= 2;
        }


        bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = sampleSize;
        try (InputStream input = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
        }
    }

    /**
     * Same sizing rule for a file: 2000x1500 again gives sampleSize = 4, decoding about 500x375.
     * Returns null when the file cannot be opened.
     */
    public Bitmap smal_picturee(File file) {
        try {
            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();

            bmpFactoryOptions.inJustDecodeBounds = true;

            try (FileInputStream input = new FileInputStream(file)) {
                BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
            }


            int sampleSize = 1;

            // Divides by the current sampleSize instead of changing outWidth and outHeight, which
            // ends with the same sampleSize as the halving loop above.
            while ((bmpFactoryOptions.outWidth / sampleSize) / 2 >= 250 && (bmpFactoryOptions.outHeight / sampleSize) / 2 >= 250) { // if nice height and width
                sampleSize *= 2;
            }


            bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inSampleSize = sampleSize;
            try (FileInputStream input = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(input, null, bmpFactoryOptions);
            }
        } catch (IOException e) {
        }
        return null;

    }

}
