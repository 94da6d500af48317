// Stand-in for XPopup's image viewer popup: the app only names the type (in popup.listener.ImageLoader).
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }
}
