/*
 * Drives the function-plotting screen under Robolectric with native graphics, so bitmaps are
 * really encoded and decoded. The screen is opened through the start screen's entry. The WebView's
 * page-finished callback adds the 保存 button, and a tap on it sends the page a capture call. The
 * test then plays the page's part by handing a PNG data URL to the JavaScript bridge, which brings
 * up the save dialog. Saving and sharing are checked by polling for files and toasts with real
 * sleeps and then running the main looper.
 */
package com.draletro.drawcm.activty.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import com.tskdiex.cheiw.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.activty.StartActivityTest;
import tai.mengzhu.circle.util.ClickTimeUtil;

/** Function plotting through the start: the page, its capture, the save dialog, saving and sharing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FunctionWebActivityTest {
    private final File pictures = new File(App.getInstance().getPicturesPath());

    @After
    public void removeCacheFiles() {
        // For each picture, the copy under the same name in the function cache is removed; the
        // pictures themselves are left in place.
        for (File file : pictures.listFiles()) {
            new File(App.getInstance().getFunctionCachePath(), file.getName()).delete();
        }
    }

    private static FunctionWebActivity open() throws Exception {
        Intent intent = StartActivityTest.openEntry("函数绘图");
        return Robolectric.buildActivity(FunctionWebActivity.class, intent).setup().get();
    }

    /** The page has loaded, 保存 tapped, and it answers with a 300x200 PNG: the save dialog. */
    private static Dialog capture(FunctionWebActivity activity) {
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView));
        // Page-finished is fired only when there is no 保存 button yet, so a second capture in one
        // test reuses the page that is already loaded.
        if (activity.findViewById(R.id.top_bar_save) == null) {
            web.getWebViewClient().onPageFinished(null, web.getLastLoadedUrl());
        }
        tap(activity, R.id.top_bar_save);
        // At xhdpi, which is 2 pixels per dp, the configured 360 × 640 dp screen is 720 × 1280
        // pixels, the size asked of the page.
        assertEquals("javascript:captureScreenshots(720, 1280)", web.getLastLoadedUrl());
        Bitmap shot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF3F7CF0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The PNG bytes become a one-line base64 data URL (NO_WRAP), which the next statement
        // hands straight to the bridge the page reaches as funClick.
        shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        ((FunctionWebActivity.ScreenshotBridge) web.getJavascriptInterface("funClick"))
                .saveScreenshots("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Object in, int id) {
        android.view.View view = in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((FunctionWebActivity) in).findViewById(id);
        ClickTimeUtil.setLastClickTime(view, 0);
        view.performClick();
    }

    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void plotsSavesAndSharesTheGraph() throws Exception {
        FunctionWebActivity activity = open();
        assertNotNull(Screens.findText(activity.findViewById(R.id.topBar), "函数绘图"));
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView));
        assertEquals("file:///android_asset/function/index.html", web.getLastLoadedUrl());
        // The 保存 button does not exist until the page has finished loading.
        assertNull(activity.findViewById(R.id.top_bar_save));

        web.getWebViewClient().onPageFinished(null, web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(null, web.getLastLoadedUrl()); // a reload: still one 保存
        // A parent holding one child shows that the second load added no duplicate button.
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.top_bar_save).getParent()).getChildCount());
        ((FunctionWebActivity.ScreenshotBridge) web.getJavascriptInterface("funClick"))
                .saveScreenshots("data:image/png;base64,%%");
        // A payload that is not valid base64 ends in the failure toast instead of a dialog.
        assertEquals("获取函数图片失败！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        Dialog dialog = capture(activity);
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(300, shown.getWidth());
        grantStorage();
        tap(dialog, R.id.saveFile);
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片正在保存中，请稍后····"));
        Screens.await(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of main-looper time let the save dialog close after the 已保存 toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
        File[] saved = pictures.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("IMG_.+\\.png"));
        byte[] bytes = Files.readAllBytes(saved[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(300, png.getWidth());
        assertEquals(200, png.getHeight());
        // The size recorded on the activity's file model equals the number of bytes on disk.
        assertEquals(bytes.length, activity.fileModel.getSize());
        // The same file name is also copied into the function cache, and its path is passed to the
        // media scanner.
        assertTrue(new File(App.getInstance().getFunctionCachePath(), saved[0].getName()).isFile());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));

        // Sharing writes a second picture, which is polled for up to 100 × 50 ms, or 5 s, of real
        // time.
        tap(capture(activity), R.id.shareImage);
        for (int i = 0; i < 100 && pictures.listFiles().length < 2; i++) {
            Thread.sleep(50);
        }
        // Idling the main looper before the started activity is read lets any work queued there
        // for the share run first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image goes out as a content URI of the app's file provider, a .jpg whose last
        // segment names a file in pictures.
        assertTrue(stream.toString().startsWith("content://com.tskdiex.cheiw.fileprovider/"));
        assertTrue(stream.getPath().endsWith(".jpg"));
        assertTrue(new File(pictures, stream.getLastPathSegment()).isFile());
    }

    @Test
    public void withoutStoragePermissionNothingIsSaved() throws Exception {
        FunctionWebActivity activity = open();
        Dialog dialog = capture(activity);
        tap(dialog, R.id.saveFile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Without grantStorage, the tap starts a permission request, which Robolectric records as
        // an activity started for result carrying the requested names.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.permission.MANAGE_EXTERNAL_STORAGE",
                asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // Nothing is saved, and the save dialog remains open.
        assertTrue(dialog.isShowing());
        assertEquals(0, pictures.listFiles().length);
    }
}
