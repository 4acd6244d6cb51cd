package com.zenrilia.fakeconversation.instafakechat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Drives the app as a user would: starts it through the launcher intent, follows the activities it
 * starts, hands results back, and plays the device's media store with a few real image files.
 */
final class AppDriver {

    private AppDriver() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the manifest names for the launcher intent, as a launcher would. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that {@code from} asked for last (plain or for a result). */
    static Activity follow(Activity from) throws Exception {
        ShadowActivity shadow = shadowOf(from);
        Intent intent = shadow.peekNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        shadow.getNextStartedActivity();
        return start(intent);
    }

    /** Starts the activity that {@code from} asked a result of, lets {@code user} act in it, and hands the result back. */
    static void pick(Activity from, java.util.function.Consumer<Activity> user) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        Activity callee = start(asked.intent);
        user.accept(callee);
        idle();
        ShadowActivity done = shadowOf(callee);
        shadowOf(from).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        idle();
    }

    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Runs the main looper until Glide has set an image, which it decodes on a background thread. */
    static ImageView loaded(ImageView view) throws InterruptedException {
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        return view;
    }

    /** The centre pixel of the picture set into {@code view}, once Glide has set it. */
    static int centre(View view) throws InterruptedException {
        return centre(((BitmapDrawable) loaded((ImageView) view).getDrawable()).getBitmap());
    }

    /** The centre pixel of the app's drawable {@code drawable}. */
    static int centreOf(int drawable) {
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A small real PNG file in the given album folder, as the media store would list it. */
    static String image(String album, String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), album);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Plays the device's media store ("media" authority): each added image is a row with _id (in
     * the order added), _data and bucket_display_name, sorted as the query asks by one column, nulls
     * first as SQLite sorts them.
     */
    static class MediaStoreImages extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        static void register() {
            rows.clear();
            Robolectric.setupContentProvider(MediaStoreImages.class, "media");
        }

        static String add(String album, String name, int color) throws Exception {
            String path = image(album, name, color);
            rows.add(new String[]{String.valueOf(rows.size() + 1), path, album});
            return path;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> columns = List.of("_id", "_data", "bucket_display_name");
            List<String[]> sorted = new ArrayList<>(rows);
            if (sortOrder != null) {
                String[] order = sortOrder.trim().split("\\s+");
                int column = columns.indexOf(order[0]);
                Comparator<String[]> by = column == 0
                        ? Comparator.comparingInt(row -> Integer.parseInt(row[0]))
                        : Comparator.comparing(row -> row[column], Comparator.nullsFirst(Comparator.<String>naturalOrder()));
                sorted.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? by.reversed() : by);
            }
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : sorted) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[columns.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * A new row whose file, named by _display_name, takes what is written to the row's URI. The
         * stream is a plain file stream: closing a ParcelFileDescriptor (openFile's way) fails on
         * this JVM, which does not open java.io to Robolectric.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Pictures/" + values.getAsString("_display_name"));
            file.getParentFile().mkdirs();
            rows.add(new String[]{String.valueOf(rows.size() + 1), file.getAbsolutePath(), "Pictures"});
            Uri row = ContentUris.withAppendedId(uri, rows.size());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
