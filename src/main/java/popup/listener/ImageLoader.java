/*
 * Image source for an image-viewer popup, with three jobs: build the page view for a position from
 * a PhotoView and ProgressBar, load an image into a PhotoView and bwView, and resolve a cached
 * File for a uri.
 */
package popup.listener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageLoader {
    View createView(int position, Object uri, ImageViewerPopupView popupView, PhotoView bwView, ProgressBar upView);

    void loadImage(Object uri, PhotoView photoView, ImageView bwView);

    File getCacheFile(Context context, Object uri);
}
