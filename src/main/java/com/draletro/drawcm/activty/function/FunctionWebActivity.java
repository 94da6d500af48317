/*
 * Hosts a local HTML function plotter in a web view and lets the user save or share the drawn
 * graph as an image. init sets up the top bar and loads the page. Once the page reports it has
 * finished, a save button appears that asks the page's script to capture the drawing. The script
 * hands back a PNG data URL through the "funClick" bridge. The bridge decodes it and opens a
 * dialog whose buttons, after permission requests handled in the listener and callback classes,
 * lead to saveImage or shareImage. Both do their file work on a new thread and report back on the
 * main thread.
 */
package com.draletro.drawcm.activty.function;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import f.k.a.MediaScanner;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.base.AppBaseActivity;
import tai.mengzhu.circle.entity.FileModel;
import tai.mengzhu.circle.util.ClickTimeUtil;
import tai.mengzhu.circle.util.FileUtils;
import tai.mengzhu.circle.util.ImageUtils;
import tai.mengzhu.circle.util.ShareUtils;
import tai.mengzhu.circle.view.ProgressWebView;

@SuppressLint("SetTextI18n")
public final class FunctionWebActivity extends AppBaseActivity {

    /**
     * Reused for every save: saveImage resets it and fills in type, name, path and size each time.
     */
    final FileModel fileModel;
    /**
     * Set on the first finished page load so later load reports do not add another save button.
     */
    private boolean pageLoaded;
    /**
     * Keyed by view id. Only non-null lookups are stored, so a missing view is searched for again
     * next time.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public FunctionWebActivity() {
        this.fileModel = new FileModel();
    }

    // Exposed to the page's JavaScript as "funClick"
    public final class ScreenshotBridge {

        // Receives the drawn function as a PNG data URL
        @JavascriptInterface
        public final void saveScreenshots(String src) {
            try {
                // Strips the data-URL prefix so only the base64 payload is decoded. The match is
                // case-sensitive because of the false argument.
                String value = StringsKt.replace(src, "data:image/png;base64,", "", false);
                Bitmap bitmap = ImageUtils.decodeBase64(value);
                // Only the decoded screenshot is passed, with no edited copy, so the dialog
                // previews, saves and shares this same bitmap. A value that is no picture decodes
                // to null and fails here.
                showSaveDialog(Objects.requireNonNull(bitmap), null);
            } catch (Exception e) {
                Toast toast = Toast.makeText(FunctionWebActivity.this, "获取函数图片失败！", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Runs each time the page reports it has finished loading, so the save button only appears
     * once the page can answer the capture call; a later report (a reload) adds no second one.
     */
    private static final void setupSaveButton(FunctionWebActivity activity) {
        if (activity.pageLoaded) return;
        activity.pageLoaded = true;
        QMUITopBarLayout topBar = (QMUITopBarLayout) activity.getCachedView(ResourceIds.topBar);
        View saveButton = topBar.addRightTextButton("保存", R.id.top_bar_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - ClickTimeUtil.getLastClickTime(saveButton) > 200L || (saveButton instanceof Checkable)) {
                    ClickTimeUtil.setLastClickTime(saveButton, currentTimeMillis);
                    ProgressWebView progressWebView = (ProgressWebView) activity.getCachedView(ResourceIds.webView);
                    // Asks the page to capture its drawing, passing the two values from QMUIDisplayHelper
                    // getScreenWidth and getScreenHeight as arguments.
                    progressWebView.loadUrl("javascript:captureScreenshots(" + QMUIDisplayHelper.getScreenWidth(activity.context) + ", "
                            + QMUIDisplayHelper.getScreenHeight(activity.context) + ")");
                }
            }
        });
    }

    /**
     * Writes the PNG into the function cache folder first, then copies it into the pictures
     * folder. Only a successful copy counts as saved.
     */
    final void saveImage(Bitmap bitmap) {
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                save();
                return Unit.INSTANCE;
            }

            public final void save() {
                // Clears the values left over from a previous save before the new ones are set.
                fileModel.resetValue();
                fileModel.setType("function");
                FileModel model = fileModel;
                String fileName = ImageUtils.generatePngName();
                model.setFileName(fileName);
                String imgPath = ImageUtils.savePngWithName(context, bitmap, App.getInstance().getFunctionCachePath(),
                        fileModel.getFileName());
                // The final path is the pictures folder plus the same generated name, so cache and
                // gallery copies share a file name.
                fileModel.setFilePath(App.getInstance().getPicturesPath() + "/" + fileModel.getFileName());
                fileModel.setSize(FileUtils.getFileSizeByPath(imgPath));
                // The copy runs off the main thread, so the toast and message are posted through
                // the activity's handler to run on the main thread.
                Handler handler = FunctionWebActivity.this.handler;
                FunctionWebActivity activity = FunctionWebActivity.this;
                if (FileUtils.copyFile(imgPath, fileModel.getFilePath())) {
                    handler.post(() -> onSaved(activity));
                    return;
                }
                handler.post(() -> onSaveFailed(activity));
            }

            private void onSaved(FunctionWebActivity activity) {
                Toast.makeText(activity, "已保存", Toast.LENGTH_SHORT).show();
                // Scans the copied file so it shows up in the device's media collections.
                MediaScanner.scanFile(activity.context, activity.fileModel.getFilePath());
            }

            private void onSaveFailed(FunctionWebActivity activity) {
                activity.showMessage("保存函数绘图失败！");
            }
        });
    }

    /**
     * Shows a loading indicator at once. It stays up until the JPG has been written and the share
     * starts.
     */
    final void shareImage(Bitmap bitmap) {
        showLoading();
        ThreadsKt.thread(true, false, null, null, -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                share();
                return Unit.INSTANCE;
            }

            public final void share() {
                // Saves a JPG copy into the pictures folder; the returned path is what gets
                // shared.
                String sharePath = ImageUtils.saveJpgToDir(context, bitmap, App.getInstance().getPicturesPath());
                FunctionWebActivity functionWebActivity = FunctionWebActivity.this;
                // Hiding the loading view and starting the share touch the UI, so they are sent
                // back to the main thread.
                functionWebActivity.runOnUiThread(() -> onShareReady(functionWebActivity, sharePath));
            }

            private void onShareReady(FunctionWebActivity activity, String sharePath) {
                activity.hideLoading();
                ShareUtils.shareFile(activity.context, sharePath);
            }
        });
    }

    /**
     * The preview shows the edited bitmap when one is given, otherwise the original. Save always
     * receives the original, while share receives both and picks the same way the preview does.
     */
    private final void showSaveDialog(Bitmap originalBitmap, Bitmap editedBitmap) {
        final Dialog dialog = new Dialog(this.context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_save_img);
        ImageView imageView = (ImageView) dialog.findViewById(ResourceIds.image);
        if (editedBitmap == null) {
            imageView.setImageBitmap(originalBitmap);
        } else {
            imageView.setImageBitmap(editedBitmap);
        }
        View saveFileView = dialog.findViewById(ResourceIds.saveFile);
        ((TextView) saveFileView).setOnClickListener(
                new SaveFileClickListener(saveFileView, 200L, this, originalBitmap, dialog));
        View shareView = dialog.findViewById(ResourceIds.shareImage);
        ((TextView) shareView).setOnClickListener(
                new ShareClickListener(shareView, 200L, dialog, this, editedBitmap, originalBitmap));
        Window window = dialog.getWindow();
        if (window != null) {
            // Stretches the dialog to full screen width with height fitting its content. This is
            // skipped if the dialog has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_web;
    }

    @Override
    public void finish() {
        super.finish();
    }

    // Finds a view by id and keeps it for later lookups
    public View getCachedView(int id) {
        // Returns the cached view when present. Otherwise it uses findViewById and caches the
        // result only if it is non-null, so an id not in the layout yields null every time.
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                return null;
            }
            map.put(id, view);
        }
        return view;
    }

    @Override
    protected void init() {
        ((QMUITopBarLayout) getCachedView(ResourceIds.topBar)).setTitle("函数绘图");
        View backButton = ((QMUITopBarLayout) getCachedView(ResourceIds.topBar)).addLeftBackImageButton();
        backButton.setOnClickListener(new BackClickListener(backButton, 200L, this));
        ProgressWebView webView = (ProgressWebView) getCachedView(ResourceIds.webView);
        FunctionWebActivity activity = this;
        // The save button is added from this callback rather than in init, so it only exists once
        // the page has loaded.
        webView.setOnPageFinishedListener(() -> setupSaveButton(activity));
        webView.getSettings().setUseWideViewPort(true);
        // The name must match the object the page's script calls to return the screenshot.
        webView.addJavascriptInterface(new ScreenshotBridge(), "funClick");
        webView.loadUrl("file:///android_asset/function/index.html");
    }
}
