/*
 * Downloads a formula image URL with Glide on the thread that JsBridge starts, then saves the
 * bitmap as a PNG through ImageUtils. Afterwards, on the top activity's UI thread, it dismisses
 * the bridge's loading popup and shows a toast. Any exception during download or save leads to the
 * error toast instead. Both outcomes close the popup.
 */
package tai.mengzhu.circle.activty;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BasePopupView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.ImageUtils;

/**
 * A Kotlin Function0 so kotlin.concurrent.thread can run it. invoke returns Unit after one save
 * attempt.
 */
final class SaveImageTask extends Lambda<Unit> implements Function0<Unit> {
    final String imageUrl;
    /**
     * Holds the bridge only to reach its loading popup for dismissal.
     */
    final LatexActivity.JsBridge jsBridge;
    final LatexActivity activity;

    SaveImageTask(final String imageUrl, final LatexActivity.JsBridge bridge, final LatexActivity latexActivity) {
        super(0);
        this.imageUrl = imageUrl;
        this.jsBridge = bridge;
        this.activity = latexActivity;
    }

    @Override
    public Unit invoke() {
        saveImageToGallery();
        return Unit.INSTANCE;
    }

    public final void saveImageToGallery() {
        try {
            // submit().get() blocks this thread until Glide finishes the load or fails. It is safe
            // to call here only because the task runs off the main thread.
            Bitmap bitmap = Glide.with(ActivityUtils.getTopActivity()).asBitmap().load(this.imageUrl).submit().get();
            ImageUtils.savePngToDefault(ActivityUtils.getTopActivity(), bitmap);
            // The popup and toast are UI work, so they are posted to the top activity's main
            // thread.
            ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    SaveImageTask.showSavedToast(jsBridge, activity);
                }
            });
        } catch (Exception e) {
            ActivityUtils.getTopActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    SaveImageTask.showDownloadErrorToast(jsBridge, activity);
                }
            });
        }
    }

    private static void showDownloadErrorToast(LatexActivity.JsBridge bridge, LatexActivity latexActivity) {
        Intrinsics.checkNotNullParameter(bridge, "this$0");
        Intrinsics.checkNotNullParameter(latexActivity, "this$1");
        BasePopupView loadingPopup = bridge.getLoadingPopup();
        // Dismisses the popup only while it is showing, so a popup that is already closed is left
        // alone.
        if (loadingPopup != null && loadingPopup.isShow()) {
            BasePopupView loadingPopup2 = bridge.getLoadingPopup();
            if (loadingPopup2 != null) {
                loadingPopup2.dismiss();
            }
        }
        Toast makeText = Toast.makeText(latexActivity, "下载异常", Toast.LENGTH_SHORT);
        makeText.show();
        Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(…         show()\n        }");
    }

    private static void showSavedToast(LatexActivity.JsBridge bridge, LatexActivity latexActivity) {
        Intrinsics.checkNotNullParameter(bridge, "this$0");
        Intrinsics.checkNotNullParameter(latexActivity, "this$1");
        BasePopupView loadingPopup = bridge.getLoadingPopup();
        if (loadingPopup != null && loadingPopup.isShow()) {
            BasePopupView loadingPopup2 = bridge.getLoadingPopup();
            if (loadingPopup2 != null) {
                loadingPopup2.dismiss();
            }
        }
        // The message names the folder after the app_name string resource.
        Toast makeText = Toast.makeText(latexActivity, "已保存到" + App.getInstance().getString(org.litepal.R.string.app_name) + "文件夹", Toast.LENGTH_SHORT);
        makeText.show();
        Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(…         show()\n        }");
    }
}
