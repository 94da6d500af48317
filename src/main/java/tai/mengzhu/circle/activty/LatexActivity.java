/*
 * Hosts a web formula editor in a ProgressWebView that is built at runtime and placed in a
 * FrameLayout. The top bar's back and camera buttons drive the page by clicking elements through
 * JavaScript. When the page asks for a file, the activity keeps the WebView's callback and
 * requests the camera permission. It then opens a chooser that offers gallery pick and camera
 * capture, and onActivityResult routes the answer to the single-Uri or Uri-array callback and
 * clears it. A JavaScript bridge named funClick lets the page hand over an image URL. That image
 * is downloaded and saved on a new thread while a loading popup is shown.
 */
package tai.mengzhu.circle.activty;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import f.h.b.LoadingPopups;
import com.media.picker.utils.permission.PermissionRequester;

import kotlin.jvm.internal.Intrinsics;
import kotlin.concurrent.ThreadsKt;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.view.ProgressWebView;

public final class LatexActivity extends BaseActivity2 {
    /**
     * Set to 1234 in the constructor. onActivityResult ignores any result that carries a different
     * code.
     */
    private final int requestCode;
    public ProgressWebView webView;

    /**
     * Maps a view id to its view. findCachedViewById fills it lazily and never stores a miss.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Target file for the camera capture, assigned in onGranted. It is replied with when the
     * result carries no data intent, and it is broadcast to the media scanner.
     */
    private Uri photoUri;
    /**
     * Single-Uri file callback. When it is non-null, onActivityResult uses it in preference to
     * filePathCallbacks.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Set by onShowFileChooser. The denied path and onChooseAboveResult each answer it and then
     * null it.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    /**
     * True after the camera button is clicked. The next back click then returns the page to its
     * title instead of closing the activity.
     */
    private boolean backToTitle;

    public LatexActivity() {
        requestCode = 1234;
    }

    // Lets the toolbar click listeners trigger an element click in the page
    public static final void performWebClick(LatexActivity activity, String elementId) {
        activity.clickWebElement(elementId);
    }

    /**
     * Builds a script such as "document.getElementById('nav-title-back').click();". The id is
     * inserted as is, and the null callback means the script result is ignored.
     */
    private final void clickWebElement(String elementId) {
        ProgressWebView mWebView = getWebView();
        mWebView.evaluateJavascript("document.getElementById('" + elementId + "').click();", null);
    }

    /**
     * Asks for the CAMERA permission with a rationale text. Only when it is granted is the chooser
     * launched.
     */
    private final void launchCameraPermission() {
        PermissionRequester.request(this, "用于加载您的本地,实现应用的基本功能。", new PermissionRequester.Callback() {
            @Override
            public void onDenied() {
                PermissionRequester.Callback.DefaultImpls.onDenied(this);
                // The page's upload waits for an answer: it gets none picked.
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(null);
                    filePathCallbacks = null;
                }
            }

            @Override
            public void onGranted() {
                // The photo goes under the external Pictures directory, named IMG_ plus a
                // yyyyMMdd_hhmmss timestamp plus .jpg.
                String photoPath = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
                photoUri = Uri.fromFile(new File(photoPath + "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg"));

                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                // The gallery pick is the chooser's main intent. Capture is added as an extra
                // initial intent, so both show in one dialog.
                Intent chooserIntent = Intent.createChooser(pickIntent, "上传图片");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

                // The answer returns through onActivityResult, matched by requestCode.
                startActivityForResult(chooserIntent, requestCode);
            }
        }   , Manifest.permission.CAMERA);
    }

    /**
     * Logs only the URL. The other download details are accepted but unused.
     */
    private static final void logDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Log.e("LatexActivity", Intrinsics.stringPlus("setDownloadListener", url));
    }

    /**
     * Called on every OK result, including a gallery pick, so photoUri is always the scanned file.
     */
    private final void notifyMediaScanner() {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(photoUri);
        sendBroadcast(scanIntent);
    }

    /**
     * Answers the Uri-array callback. A null data intent after OK is taken as a camera capture and
     * replied with photoUri. A data Uri is replied with that Uri. A cancel, or an OK without a
     * Uri, is replied with null.
     */
    private final void onChooseAboveResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        if (resultCode == RESULT_OK) {
            notifyMediaScanner();
            if (data == null) {
                Log.e("FileChooser", Intrinsics.stringPlus("自定义结果：", photoUri));
                ValueCallback<Uri[]> valueCallback = filePathCallbacks;
                if (valueCallback != null) {
                    Uri[] uriArr = new Uri[1];
                    Uri uri = photoUri;
                    // Fails if photoUri was never assigned, which happens when onGranted has not
                    // run.
                    Intrinsics.checkNotNull(uri);
                    uriArr[0] = uri;
                    valueCallback.onReceiveValue(uriArr);
                }
            } else {
                Uri dataUri = data.getData();
                if (dataUri != null) {
                    Uri[] results = {dataUri};
                    // The loop only logs. The results array always holds exactly one Uri.
                    for (Uri result : results) {
                        Log.e("FileChooser", Intrinsics.stringPlus("系统返回URI：", result));
                    }
                    ValueCallback<Uri[]> valueCallback = filePathCallbacks;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(results);
                    }
                } else {
                    ValueCallback<Uri[]> valueCallback = filePathCallbacks;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                }
            }
        } else {
            ValueCallback<Uri[]> valueCallback = filePathCallbacks;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
        }
        // Cleared on every path, so a later result never reaches a callback that has already been
        // answered.
        filePathCallbacks = null;
    }

    /**
     * Same case analysis as onChooseAboveResult, but for the single-Uri callback, which receives a
     * bare Uri instead of an array.
     */
    private final void onChooseBelowResult(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseBelow");
        if (resultCode == RESULT_OK) {
            notifyMediaScanner();
            if (data == null) {
                Log.e("FileChooser", Intrinsics.stringPlus("自定义结果：", photoUri));
                ValueCallback<Uri> valueCallback = filePathCallback;
                if (valueCallback != null) {
                    valueCallback.onReceiveValue(photoUri);
                }
            } else {
                Uri dataUri = data.getData();
                if (dataUri != null) {
                    Log.e("FileChooser", Intrinsics.stringPlus("系统返回URI：", dataUri));
                    ValueCallback<Uri> valueCallback = filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(dataUri);
                    }
                } else {
                    ValueCallback<Uri> valueCallback = filePathCallback;
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                }
            }
        } else {
            ValueCallback<Uri> valueCallback = filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }
        }
        filePathCallback = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_latex;
    }

    public View findCachedViewById(int i) {
        Map<Integer, View> map = viewCache;
        View view = map.get(i);
        if (view == null) {
            View it = findViewById(i);
            if (it == null) {
                return null;
            }
            map.put(i, it);
            return it;
        } else {
            return view;
        }
    }

    public final boolean isBackToTitle() {
        return backToTitle;
    }

    /**
     * Throws if setWebView has not been called. init sets it before any other use.
     */
    public final ProgressWebView getWebView() {
        ProgressWebView progressWebView = webView;
        if (progressWebView != null) {
            return progressWebView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWebView");
        throw null;
    }

    /**
     * Order matters: setWebView must run before the first getWebView call, and the WebView must be
     * added to the container before the page loads.
     */
    @Override
    protected void init() {
        int i = ResourceIds.topbar;
        View backButton = ((QMUITopBarLayout) findCachedViewById(i)).addLeftBackImageButton();
        // A 200 ms gap between accepted back clicks.
        backButton.setOnClickListener(new BackClickListener(backButton, 200, this));

        ((QMUITopBarLayout) findCachedViewById(i)).setTitle("公式编辑器");

        View cameraButton = ((QMUITopBarLayout) findCachedViewById(i)).addRightImageButton(R.mipmap.ic_camera, R.id.topbar_right_btn);
        // The camera icon opens the page's button panel ("nav-title-buts") instead of the camera.
        // It also arms backToTitle.
        cameraButton.setOnClickListener(new NavButtonClickListener(cameraButton, 200, this));

        //布局创建在activity中
        setWebView(new ProgressWebView(mContext));
        getWebView().setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        getWebView().getSettings().setUseWideViewPort(true);
        getWebView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        ((FrameLayout) findCachedViewById(ResourceIds.webContainer)).removeAllViews();
        ((FrameLayout) findCachedViewById(ResourceIds.webContainer)).addView(getWebView());
        getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            logDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
        });
        //网页100%了，就让webView加载框消失
        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // At 100 the bar is hidden rather than filled. Any lower value only updates the
                // bar's progress.
                if (progress == 100) {
                    getWebView().progressBar.setVisibility(View.GONE);
                } else {
                    getWebView().progressBar.setProgress(progress);
                }
                super.onProgressChanged(webView, progress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(valueCallback, "valueCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                Log.e("FileChooser", "运行方法 onShowFileChooser");
                // Returning true tells the WebView the app will answer this callback. Each exit
                // path later answers it once: denied, cancelled, or chosen.
                filePathCallbacks = valueCallback;
                launchCameraPermission();
                return true;
            }

        });
        // The page reaches the bridge as funClick, for example funClick.saveDraft(url).
        getWebView().addJavascriptInterface(new JsBridge(), "funClick");
        getWebView().loadUrl("http://www.formula-editor.example/latex/");
    }

    public final void setBackToTitle(boolean backToTitle) {
        this.backToTitle = backToTitle;
    }

    public final void setWebView(ProgressWebView progressWebView) {
        Intrinsics.checkNotNullParameter(progressWebView, "<set-?>");
        webView = progressWebView;
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent intent) {
        super.onActivityResult(requestCode2, resultCode, intent);
        // filePathCallback is checked first. With neither callback pending, a result with this
        // code only shows an error toast.
        if (requestCode2 == requestCode) {
            if (filePathCallback != null) {
                onChooseBelowResult(resultCode, intent);
            } else if (filePathCallbacks != null) {
                onChooseAboveResult(resultCode, intent);
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Methods called from the page's JavaScript. WebView runs these off the main thread, so toasts
     * are posted through runOnUiThread.
     */
    public final class JsBridge {
        /**
         * Created lazily on the first valid save and reused after that. SaveImageTask dismisses it
         * when the save succeeds or fails.
         */
        private LoadingPopupView loadingPopup;

        public JsBridge() {
            Intrinsics.checkNotNullParameter(LatexActivity.this, "this$0");
        }

        private static final void showNoImageToast(LatexActivity latexActivity) {
            Intrinsics.checkNotNullParameter(latexActivity, "this$0");
            Toast makeText = Toast.makeText(latexActivity, "无图片数据", Toast.LENGTH_SHORT);
            makeText.show();
            Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(…         show()\n        }");
        }

        public final LoadingPopupView getLoadingPopup() {
            return loadingPopup;
        }

        private boolean isFormulaImageUrl(String url) {
            return url.startsWith("https://latex.codecogs.com/svg.image?") || url.startsWith("https://latex.codecogs.com/png.image?");
        }

        @JavascriptInterface
        public final void saveDraft(final String draftStr) {
            Intrinsics.checkNotNullParameter(draftStr, "draftStr");
            if (!TextUtils.isEmpty(draftStr) && isFormulaImageUrl(draftStr) && !Intrinsics.areEqual(draftStr, "https://latex.codecogs.com/svg.image?") && !Intrinsics.areEqual(draftStr, "https://latex.codecogs.com/png.image?")) {
                Log.e("LatexActivity", Intrinsics.stringPlus("draftStr", draftStr));
                if (loadingPopup == null) {
                    LoadingPopups.Builder builder = new LoadingPopups.Builder(ActivityUtils.getTopActivity());
                    builder.options(LoadingPopups.defaultOptions());
                    loadingPopup = builder.buildLoading();
                }
                BasePopupView basePopupView = loadingPopup;
                // Shows the popup only if it is not already showing, so repeated saves do not
                // stack popups.
                if (!(basePopupView != null && basePopupView.isShow())) {
                    BasePopupView basePopupView2 = loadingPopup;
                    if (basePopupView2 != null) {
                        basePopupView2.show();
                    }
                }
                // Starts a new non-daemon thread with no name, and -1 keeps the default priority.
                // The thread downloads and saves the image.
                ThreadsKt.thread(true, false, null, null, -1, new SaveImageTask(draftStr, this, LatexActivity.this));
                return;
            }
            Activity topActivity = ActivityUtils.getTopActivity();
            final LatexActivity latexActivity = LatexActivity.this;
            topActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    showNoImageToast(latexActivity);
                }
            });
        }
    }
}
