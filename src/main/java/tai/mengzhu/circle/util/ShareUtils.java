package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a file to other apps through the system's share sheet.
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    /** Shares the image at path as a content:// stream that the receiver may read. */
    public static void shareFile(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, "com.tskdiex.cheiw.fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
}
