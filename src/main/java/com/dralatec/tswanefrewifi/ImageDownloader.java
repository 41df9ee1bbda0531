/*
 * Fetches an image from a URL on a new background thread, decodes it into a bitmap and hands it
 * back to the view through post. This keeps the network work off the UI thread, and the view is
 * changed only on its own thread.
 */
package com.dralatec.tswanefrewifi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader {

    public enum Mode { CORRECT }

    Mode mode;

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void download(String url, ImageView imageView) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // BitmapFactory gives null for data it cannot decode, so a bad response clears the
                // view instead of failing.
                imageView.post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                // A failed fetch only prints the trace, and the view keeps whatever it showed
                // before.
                e.printStackTrace();
            }
        }).start();
    }
}
