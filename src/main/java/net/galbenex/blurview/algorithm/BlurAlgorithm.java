package net.galbenex.blurview.algorithm;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A way of blurring: init prepares it for a buffer and radius, blur draws input blurred into output,
 * release frees what init took.
 */
public interface BlurAlgorithm {
    void blur(Bitmap input, Bitmap output);

    boolean init(Context context, Bitmap buffer, float radius);

    void release();
}
