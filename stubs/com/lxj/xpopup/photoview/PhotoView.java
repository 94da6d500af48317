// Stand-in for XPopup's zoomable PhotoView, a plain ImageView: the app only names the type.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
