/*
 * Robolectric tests for LatexActivity, a WebView formula editor opened from the start screen. The
 * first test maps the codecogs host to a local LatexServer through the stubs.hosts system
 * property, then checks the scripts the top bar buttons run. It covers the page's file chooser for
 * picked, cancelled and camera-refused cases, and JsBridge.saveDraft downloading a formula image
 * to an IMG_*.png behind a loading popup. It also checks the error toast once the server stops.
 * awaitToast pumps the main looper while a save finishes on a worker and clears the toast, so each
 * wait sees only the new one. The second test sends URLs that are not codecogs PNG image URLs and
 * expects no popup and no new file.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.sun.net.httpserver.HttpServer;
import com.tskdiex.cheiw.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.LatexServer;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;

/** The LaTeX formula editor, opened from the start screen, saving through the replacement server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LatexActivityTest {
    /**
     * A codecogs PNG image URL with a URL-encoded formula, the form saveDraft accepts.
     */
    private static final String HALF = "https://latex.codecogs.com/png.image?%5Cfrac%7B1%7D%7B2%7D";

    @After
    public void clearHosts() {
        // Removes the host mapping so it does not carry into the next test.
        System.clearProperty("stubs.hosts");
    }

    private static LatexActivity open() throws Exception {
        Intent intent = StartActivityTest.openEntry("公式编辑器");
        return Robolectric.buildActivity(LatexActivity.class, intent).setup().get();
    }

    private static String lastScript(LatexActivity latex) {
        return ((ShadowWebView) shadowOf(latex.getWebView())).getLastEvaluatedJavascript();
    }

    private static List<File> pictures() {
        // Counts only IMG_*.png, so other files in the pictures folder do not disturb the
        // before-and-after comparisons.
        List<File> files = new ArrayList<>();
        for (File file : new File(App.getInstance().getPicturesPath()).listFiles()) {
            if (file.getName().startsWith("IMG_") && file.getName().endsWith(".png")) {
                files.add(file);
            }
        }
        return files;
    }

    /** Runs the main looper until a toast shows (the save runs on a worker); its text. */
    private static String awaitToast() throws InterruptedException {
        // Up to 200 rounds of 50 ms real sleep, about 10 s, each followed by running the main
        // looper's due tasks; returns null if no toast came.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String text = ShadowToast.getTextOfLatestToast();
        // Reset so the next call waits for a new toast instead of returning this one.
        ShadowToast.reset();
        return text;
    }

    /**
     * One object is both the chooser parameters and the callback, so the test can read what the
     * activity delivered; picked starts as an empty array, which tells "never called" apart from a
     * null delivery.
     */
    private static final class Chooser extends WebChromeClient.FileChooserParams implements ValueCallback<Uri[]> {
        Uri[] picked = {};

        @Override
        public void onReceiveValue(Uri[] value) {
            picked = value;
        }

        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }

    /** The page's file input: the chooser 上传图片 for result 1234, and the pick handed back. */
    private static Uri[] pick(LatexActivity latex, int resultCode, Uri uri) {
        Chooser chooser = new Chooser();
        shadowOf(latex.getWebView()).getWebChromeClient().onShowFileChooser(latex.getWebView(), chooser, chooser);
        Intent started = shadowOf(latex).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        assertEquals("上传图片", started.getStringExtra(Intent.EXTRA_TITLE));
        // A null data intent stands for a cancelled pick; with a URI the result carries it as
        // data.
        shadowOf(latex).receiveResult(started, resultCode, uri == null ? null : new Intent().setData(uri));
        return chooser.picked;
    }

    @Test
    public void editsUploadsAndSavesAFormulaFromTheStart() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HttpServer server = LatexServer.start(0);
        System.setProperty("stubs.hosts", "latex.codecogs.com=http://127.0.0.1:" + server.getAddress().getPort());
        LatexActivity latex = open();
        assertNotNull(Screens.findText(latex.findViewById(R.id.topbar), "公式编辑器"));
        assertEquals("http://www.formula-editor.example/latex/", shadowOf(latex.getWebView()).getLastLoadedUrl());
        LatexActivity.JsBridge bridge = (LatexActivity.JsBridge) shadowOf(latex.getWebView()).getJavascriptInterface("funClick");

        latex.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("document.getElementById('nav-title-buts').click();", lastScript(latex));
        Uri image = Uri.parse("content://media/external/images/media/7");
        assertArrayEquals(new Uri[]{image}, pick(latex, Activity.RESULT_OK, image));
        // A cancelled pick hands back null, not an empty array.
        assertNull(pick(latex, Activity.RESULT_CANCELED, null));
        // the camera refused: the page's upload is answered with nothing picked
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Chooser refused = new Chooser();
        shadowOf(latex.getWebView()).getWebChromeClient().onShowFileChooser(latex.getWebView(), refused, refused);
        // The looper is idled so the activity can act on the denied camera permission before the
        // started intent is read; an OK result with no data still delivers null.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(latex).receiveResult(shadowOf(latex).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertNull(refused.picked);

        bridge.saveDraft(HALF);
        // The popup shows at once while the download runs on a worker; after the toast it is
        // hidden and its dialog is closed.
        assertTrue(bridge.getLoadingPopup().isShow());
        assertEquals("已保存到数学工具箱文件夹", awaitToast());
        // The popup is built on the activity itself.
        assertSame(latex, bridge.getLoadingPopup().getContext());
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载中"));
        assertFalse(bridge.getLoadingPopup().isShow());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<File> saved = pictures();
        assertEquals(1, saved.size());
        byte[] bytes = Files.readAllBytes(saved.get(0).toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The saved PNG must have a white corner and more than 100 exactly black pixels.
        assertEquals(Color.WHITE, png.getPixel(0, 0));
        int black = 0;
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                black += png.getPixel(x, y) == Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(black > 100);

        // With the server stopped the download fails: the error toast shows and no second file is
        // written.
        server.stop(0);
        bridge.saveDraft(HALF);
        assertEquals("下载异常", awaitToast());
        assertEquals(1, pictures().size());

        // back() skips the right-hand button, so it returns the other QMUI image button in the top
        // bar.
        View back = back(latex.findViewById(R.id.topbar));
        back.performClick();
        // The first back is passed to the page's own back control and keeps the activity open.
        assertEquals("document.getElementById('nav-title-back').click();", lastScript(latex));
        assertFalse(latex.isFinishing());
        Screens.shoot(latex, "latex");
        Thread.sleep(250); // taps closer than 200 ms are one tap
        back.performClick();
        assertTrue(latex.isFinishing());
    }

    private static View back(View view) {
        // Depth-first, returning the first match in child order, or null.
        if (view instanceof QMUIAlphaImageButton && view.getId() != R.id.topbar_right_btn) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = back(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savesOnlyCodecogsImagesOfAFormula() throws Exception {
        LatexActivity.JsBridge bridge = (LatexActivity.JsBridge) shadowOf(open().getWebView()).getJavascriptInterface("funClick");
        int saved = pictures().size();
        // Refused URLs: empty, a PNG URL with nothing after the query mark, SVG, plain http, and
        // another host; each must give the no-image toast.
        for (String url : new String[]{"", "https://latex.codecogs.com/png.image?", "https://latex.codecogs.com/svg.image?",
                "http://latex.codecogs.com/png.image?x", "https://example.com/png.image?x"}) {
            bridge.saveDraft(url);
            assertEquals(url, "无图片数据", awaitToast());
        }
        // Since every URL was refused, no popup was ever created and getLoadingPopup stays null.
        assertNull(bridge.getLoadingPopup());
        assertEquals(saved, pictures().size());
    }
}
