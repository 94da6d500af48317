// Stand-in for Glide's RequestBuilder. into an ImageView decodes an app asset
// (file:///android_asset/...) or a file into the view; other sources leave the view with its
// placeholder. into a target, asked for on the main thread as Glide requires, decodes the same off
// the main thread and hands the picture over on the main thread, or reports a failed load. submit
// gives a Future whose get() fetches an http(s) source through OkHttp on the calling thread and
// decodes the bitmap, or throws.
// The system property stubs.hosts ("host=http://127.0.0.1:PORT", several separated by commas) points
// a host at a local server: the same path and query are fetched from there.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<T> {
    private static final String ASSET = "file:///android_asset/";
    private static final ExecutorService DECODER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "glide-decode");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final boolean asBitmap;
    private String source;
    private int placeholderResId;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(String source) {
        this.source = source;
        return this;
    }

    /** The size to decode at; images are decoded at their own size here. */
    public RequestBuilder<T> override(int size) {
        return this;
    }

    /** Shown until the picture is there, and kept when it fails. */
    public RequestBuilder<T> placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    @SuppressWarnings("unchecked")
    public void into(CustomTarget<T> target) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        DECODER.execute(() -> {
            Bitmap bitmap = decode();
            MAIN.post(() -> {
                if (bitmap == null) {
                    target.onLoadFailed(null);
                } else {
                    target.onResourceReady((T) (asBitmap ? bitmap
                            : new BitmapDrawable(context.getResources(), bitmap)), null);
                }
            });
        });
    }

    public Future<Bitmap> submit() {
        return new FutureTask<Bitmap>(this::fetch) {
            @Override
            public Bitmap get() throws InterruptedException, ExecutionException {
                run();
                return super.get();
            }
        };
    }

    private Bitmap decode() {
        String file = source != null && source.startsWith("file://") && !source.startsWith(ASSET)
                ? source.substring(7) : source;
        if (file == null || file.contains("://") && !file.startsWith(ASSET)) {
            return null;
        }
        try (InputStream in = file.startsWith(ASSET) ? context.getAssets().open(file.substring(ASSET.length()))
                : new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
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
