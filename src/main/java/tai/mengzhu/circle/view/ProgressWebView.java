package tai.mengzhu.circle.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView for the app's own pages (JavaScript and DOM storage on), with a thin progress bar along
 * its top that goes away once the page has loaded.
 */
public class ProgressWebView extends WebView {
    public ProgressBar progressBar;
    private OnFinishedListener onPageFinishedListener;
    private OnFinishedListener onProgressFinishedListener;

    /** Told when loading has finished; may be told more than once. */
    public interface OnFinishedListener {
        void onFinished();
    }

    public ProgressWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = Math.round(3 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                if (newProgress == 100 && onProgressFinishedListener != null) {
                    onProgressFinishedListener.onFinished();
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (onPageFinishedListener != null) {
                    onPageFinishedListener.onFinished();
                }
            }
        });
    }

    /** Runs when the page has finished loading (the WebViewClient's onPageFinished). */
    public void setOnPageFinishedListener(OnFinishedListener listener) {
        onPageFinishedListener = listener;
    }

    /** Runs when the progress reaches 100. */
    public void setOnProgressFinishedListener(OnFinishedListener listener) {
        onProgressFinishedListener = listener;
    }
}
