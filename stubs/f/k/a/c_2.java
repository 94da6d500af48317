// Stand-in for the media picker library's image saver, under the obfuscated name the app calls.
package f.k.a;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class c_2 {
    private c_2() {
    }

    /** Writes the bitmap as a PNG named fileName into the folder dir (made when missing); false on failure. */
    public static boolean b(Context context, Bitmap bitmap, String dir, String fileName) {
        b.a(dir);
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
