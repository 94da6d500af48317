/*
 * Reads files bundled in the app's assets through the application instance's resources, either
 * decoding one as a Bitmap or reading it whole as UTF-8 text. Both methods catch any exception and
 * print its stack trace, so callers get null or an empty string instead of an error.
 */
package tai.mengzhu.circle.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import tai.mengzhu.circle.App;

public class AssetLoader {
    private static final String TAG = "AssetLoader";

    public static Bitmap loadBitmap(String filename) {
        Bitmap bitmap = null;
        InputStream ims;
        try {
            ims = App.getInstance().getResources().getAssets()
                    .open(filename);
            // 加载图片
            bitmap = BitmapFactory.decodeStream(ims);
            // 关闭流
            ims.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the asset cannot be opened or its bytes are not a decodable image.
        return bitmap;
    }


    public static String readText(String filename) {
        String result = "";

        try {
            InputStream in = App.getInstance().getResources().getAssets().open(filename);

            int size;
            // The whole asset is read with one read() into a buffer sized by available(); the
            // count that read() returns is only logged.
            size = in.available();

            byte[] buffer = new byte[size];
            int read = in.read(buffer);
            logDebug("readText(): read " + read);
            in.close();

            result = new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void logDebug(String message) {
        Log.d(TAG, message);
    }
}
