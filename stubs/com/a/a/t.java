// Stand-in for the image loading library: shows the placeholder, fetches the image off the main
// thread, then shows it, or the error drawable when the fetch or the decoding fails.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class t {

    private String url;
    private Drawable placeholder;
    private int errorRes;

    public static t a(Context context) {
        return new t();
    }

    /** The image's address. */
    public t a(String url) {
        this.url = url;
        return this;
    }

    /** Shown while the image loads. */
    public t a(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** Shown when the image can't be had. */
    public t a(int errorRes) {
        this.errorRes = errorRes;
        return this;
    }

    /** Loads the image into the view. */
    public void a(final ImageView view) {
        view.setImageDrawable(placeholder);
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... urls) {
                try (InputStream in = new URL(urls[0]).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(errorRes);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }
}
