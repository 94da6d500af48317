// Stand-in for Glide's RequestBuilder. into (s0) decodes an app asset (file:///android_asset/...) or a
// file into the view it is given; other sources leave the view as it is. into(target) decodes off the
// main thread and hands the target a BitmapDrawable on the main thread, or tells it the load failed. submit (y0) gives a Future
// whose get() fetches an http(s) source through OkHttp on the calling thread and decodes the bitmap,
// or throws.
// The system property stubs.hosts ("host=http://127.0.0.1:PORT", several separated by commas) points
// a host at a local server: the same path and query are fetched from there.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder {
    private static final String ASSET = "file:///android_asset/";
    private final Context context;
    private String source;

    RequestBuilder(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /** override: the size to decode at; images are decoded at their own size here. */
    public RequestBuilder R(int size) {
        return this;
    }

    /** into */
    public void s0(ImageView view) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void into(CustomTarget<Drawable> target) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = decode();
            main.post(() -> {
                if (bitmap == null) {
                    target.onLoadFailed(null);
                } else {
                    target.onResourceReady(new BitmapDrawable(context.getResources(), bitmap), null);
                }
            });
        }).start();
    }

    /** An asset or a file; null for other sources or what does not decode. */
    private Bitmap decode() {
        if (source.contains("://") && !source.startsWith(ASSET)) {
            return null;
        }
        try (InputStream in = source.startsWith(ASSET) ? context.getAssets().open(source.substring(ASSET.length()))
                : new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** load */
    public RequestBuilder v0(String source) {
        this.source = source;
        return this;
    }

    /** submit */
    public Future<Bitmap> y0() {
        return new FutureTask<Bitmap>(this::fetch) {
            @Override
            public Bitmap get() throws InterruptedException, ExecutionException {
                run();
                return super.get();
            }
        };
    }

    private Bitmap fetch() throws IOException {
        Request request = new Request.Builder().url(hostOverride(HttpUrl.get(source))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + source);
            }
            byte[] bytes = response.body().bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            return bitmap;
        }
    }

    private static HttpUrl hostOverride(HttpUrl url) {
        for (String entry : System.getProperty("stubs.hosts", "").split(",")) {
            String[] pair = entry.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals(url.host())) {
                return HttpUrl.get(pair[1]).newBuilder()
                        .encodedPath(url.encodedPath()).encodedQuery(url.encodedQuery()).build();
            }
        }
        return url;
    }
}
