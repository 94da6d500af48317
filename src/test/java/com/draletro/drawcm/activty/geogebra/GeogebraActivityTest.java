/*
 * Drives the geometry and 3D board screens under Robolectric, with each board opened through the
 * start screen's entry, storage granted and its page marked fully loaded. The test stands in for
 * the page: it reads the javascript: URLs the activity loads and answers through the funClick
 * bridge with pictures and drafts. Time on the main looper moves forward through idle, and results
 * that come later are waited for with real sleeps between idles. Temp files a test creates are
 * removed afterwards, judged against a listing taken when the test instance is built.
 */
package com.draletro.drawcm.activty.geogebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.activty.StartActivityTest;
import tai.mengzhu.circle.entity.FileModel;
import tai.mengzhu.circle.util.ClickTimeUtil;
import tai.mengzhu.circle.util.FileUtils;
import tai.mengzhu.circle.util.SpUtils;

/** The geometry board through the start: loading, the 操作 sheet, saving, rotation, a .ggb's rename and delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// instrumented so that the screen's clock is Robolectric's (its 3 s refresh rule)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.draletro.drawcm.activty.geogebra")
public class GeogebraActivityTest {
    private final File temp = new File(App.getInstance().getTempCachePath());
    /**
     * JUnit builds a fresh instance for each test, so this is the temp folder's listing just
     * before that test runs.
     */
    private final Set<String> tempBefore = new HashSet<>(Arrays.asList(temp.list()));
    private final File pictures = new File(App.getInstance().getPicturesPath());

    @After
    public void removeTempFiles() {
        // Only names absent from that listing are deleted, so files that were there beforehand
        // stay.
        for (File file : temp.listFiles()) {
            if (!tempBefore.contains(file.getName())) {
                file.delete();
            }
        }
    }

    /** The board opened from the start's entry with these extras, storage granted, its page loaded and 3 s on. */
    private static ActivityController<GeogebraActivity> open(String entry, Intent extras) throws Exception {
        // Granted before setup, so the screen finds storage already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Intent intent = StartActivityTest.openEntry(entry).putExtras(extras);
        ActivityController<GeogebraActivity> controller = Robolectric.buildActivity(GeogebraActivity.class, intent).setup();
        // The loading cover shows until the page reports full progress.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.loadingLayout).getVisibility());
        pageLoaded(controller.get());
        return controller;
    }

    private static void pageLoaded(GeogebraActivity board) {
        WebView web = web(board);
        // Reporting 100 percent progress ends loading, and the 3100 ms that follow run whatever
        // the screen has timed for the 3 s after it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        idle(3100);
    }

    private static WebView web(GeogebraActivity board) {
        // The WebView is found as the first child of its container rather than by id.
        return (WebView) ((ViewGroup) board.findViewById(R.id.webContainer)).getChildAt(0);
    }

    private static GeogebraActivity.JsBridge bridge(GeogebraActivity board) {
        return (GeogebraActivity.JsBridge) shadowOf(web(board)).getJavascriptInterface("funClick");
    }

    /** Turns the device: the page hands over its drawing as a draft, and the board is rebuilt from it. */
    private static void turn(ActivityController<GeogebraActivity> controller) {
        GeogebraActivity board = controller.get();
        Configuration rotated = new Configuration(board.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(rotated);
        // On the turn, the screen asks the page for its drawing through downFile.
        assertEquals("javascript:downFile()", shadowOf(web(board)).getLastLoadedUrl());
        // The test answers as the page would, with a small JSON drawing base64 encoded on one
        // line.
        String moved = Base64.encodeToString("[{\"x\":3,\"y\":4}]".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        bridge(board).saveDraft(moved);
        idle(10);
        // The board's page is loaded again, and once loaded it gets the same drawing back through
        // openFlie, in the same activity.
        pageLoaded(board);
        assertFalse(board.isFinishing());
        assertEquals("javascript:openFlie('" + moved + "')", shadowOf(web(board)).getLastLoadedUrl());
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis, running every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View view) {
        ClickTimeUtil.setLastClickTime(view, 0);
        view.performClick();
    }

    /** Taps 操作: the sheet. */
    private static Dialog sheet(GeogebraActivity board) {
        tap(board.findViewById(R.id.top_bar_save));
        return ShadowDialog.getLatestDialog();
    }

    /** Lets worker threads finish and the main thread run what they posted, until this toast. */
    private static void waitForToast(String toast) throws Exception {
        // Runs up to 100 rounds of 50 ms real sleep plus 100 ms of looper time; if the toast never
        // comes, the assertion after the loop fails with the last toast shown.
        for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle(100);
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String png() {
        // A 360 × 480 single-colour PNG as a data URL, the form the bridge calls below receive.
        Bitmap board = Bitmap.createBitmap(360, 480, Bitmap.Config.ARGB_8888);
        board.eraseColor(0xFF1565C0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        board.compress(Bitmap.CompressFormat.PNG, 100, out);
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void drawsAndSavesAPictureAndAPdf() throws Exception {
        GeogebraActivity board = open("几何绘图", new Intent()).get();
        ShadowWebView web = shadowOf(web(board));
        assertEquals("几何绘图", ((TextView) board.findViewById(R.id.titleText)).getText().toString());
        assertEquals("file:///android_asset/geogebra/deployggb.html", web.getLastLoadedUrl());
        assertEquals(View.GONE, board.findViewById(R.id.loadingLayout).getVisibility());
        // One opening is counted under UseCountGeogebra in the FunSwitchConfig preferences.
        assertEquals(1, new SpUtils(board, "FunSwitchConfig").getInt("UseCountGeogebra", 0));

        Dialog sheet = sheet(board);
        // Opening the sheet loads clickitem(2) into the page.
        assertEquals("javascript:clickitem(2)", web.getLastLoadedUrl());
        // A board not opened from a file hides rename and delete, and both sizes read as still
        // being computed.
        assertEquals(View.GONE, sheet.findViewById(R.id.renameContainer).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.deleteContainer).getVisibility());
        assertEquals("预计：(计算中…)", text(sheet, R.id.imageSizeText));
        // without storage, saving asks for the very permission it checks, and goes on once it is granted
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        tap(sheet.findViewById(R.id.saveImageItem));
        idle(10);
        // The request is recorded as an activity started for result, carrying the permission
        // names.
        Intent asked = shadowOf(board).getNextStartedActivityForResult().intent;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // Granting and returning RESULT_OK resumes the save, which, with no picture from the page
        // yet, only shows 请稍后保存.
        shadowOf(board).receiveResult(asked, android.app.Activity.RESULT_OK, new Intent());
        assertEquals("请稍后保存", ShadowToast.getTextOfLatestToast());

        // Both pictures arrive through the bridge, as the page would send them.
        bridge(board).saveImageTemp(png());
        bridge(board).savePdfTemp(png());
        // The PDF size text is polled with real sleeps until it no longer reads 计算中.
        for (int i = 0; i < 100 && text(sheet, R.id.pdfSizeText).contains("计算中"); i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertTrue(text(sheet, R.id.pdfSizeText).startsWith("预计："));
        tap(sheet.findViewById(R.id.saveImageItem));
        waitForToast("保存成功");
        File[] saved = pictures.listFiles();
        assertTrue(saved[0].getName().matches("IMG_.+\\.png"));
        // The image size line now shows the saved file's own size, formatted.
        assertEquals("预计：" + FileUtils.formatSize(saved[0].length()), text(sheet, R.id.imageSizeText));
        // 1.1 s after the success toast, the sheet has closed.
        idle(1100);
        assertFalse(sheet.isShowing());

        // Clearing the toasts means the next wait needs a new 保存成功 rather than the last one.
        ShadowToast.reset();
        tap(sheet(board).findViewById(R.id.savePdfItem)); // within 3 s: the same sheet, its pictures kept
        waitForToast("保存成功");
        // The PDF is named by 13 digits; reading its bytes as ISO-8859-1 maps each byte to one
        // character, so the %PDF header can be compared as text.
        File pdf = pictures.listFiles((dir, name) -> name.matches("\\d{13}\\.pdf"))[0];
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
        // more than 3 s after the sheet closed, it asks the page again and the old pictures are gone
        idle(4200);
        tap(sheet(board).findViewById(R.id.savePdfItem));
        assertEquals("请稍后保存", ShadowToast.getTextOfLatestToast());

        ActivityController<GeogebraActivity> controller3d = open("3D绘图", new Intent());
        GeogebraActivity board3d = controller3d.get();
        assertEquals("file:///android_asset/geogebra/deployggb3d.html", shadowOf(web(board3d)).getLastLoadedUrl());
        assertEquals("3D绘图", ((TextView) board3d.findViewById(R.id.titleText)).getText().toString());
        // a new board survives a turn too, under the name of the draft written for it
        File cache = new File(App.getInstance().getGeogebraCachePath());
        // The cache listing is taken before the turn, so the draft the turn writes is the one new
        // name.
        Set<String> cached = new HashSet<>(Arrays.asList(cache.list()));
        turn(controller3d);
        File draft = cache.listFiles((dir, name) -> !cached.contains(name))[0];
        assertNotNull(Screens.findText(board3d.findViewById(R.id.topBar), draft.getName()));
        // Deleting it here is needed because removeTempFiles cleans only the temp folder.
        assertTrue(draft.delete());
    }

    @Test
    public void opensRotatesRenamesAndDeletesALocalBoard() throws Exception {
        // A local board file holding a JSON drawing, opened with isLocalFile and a FileModel that
        // names it.
        File draft = new File(RuntimeEnvironment.getApplication().getFilesDir(), "草稿.ggb");
        Files.write(draft.toPath(), "[{\"x\":1,\"y\":2}]".getBytes(StandardCharsets.UTF_8));
        FileModel model = new FileModel();
        model.setFileName(draft.getName());
        model.setFilePath(draft.getPath());
        ActivityController<GeogebraActivity> controller =
                open("几何绘图", new Intent().putExtra("isLocalFile", true).putExtra("model", model));
        GeogebraActivity board = controller.get();
        // The file's contents reach the page base64 encoded through openFlie.
        assertEquals("javascript:openFlie('" + FileUtils.readFileAsBase64(draft.getPath()) + "')",
                shadowOf(web(board)).getLastLoadedUrl());
        assertNotNull(Screens.findText(board.findViewById(R.id.topBar), "草稿.ggb"));

        turn(controller);

        // A slash is refused with a toast, and the input dialog stays open for the next name.
        rename(board, "a/b");
        assertEquals("文件名不能包含/字符", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        rename(board, "三角形");
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        // The .ggb extension is kept after the new name.
        File renamed = new File(draft.getParent(), "三角形.ggb");
        assertTrue(renamed.exists());
        // 三 is 3 bytes in UTF-8, so 90 of them make 270 bytes before .ggb, past the 255-byte name
        // limit of common Linux file systems; this rename is expected to fail.
        rename(board, "三".repeat(90));
        assertEquals("修改失败，请稍后重试！", ShadowToast.getTextOfLatestToast());

        // Delete is offered now that the board has a file, and it asks first with the current
        // name.
        tap(sheet(board).findViewById(R.id.deleteItem));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您正在删除“三角形.ggb”删除后将无法找回，请确定删除吗？", text(ask, R.id.tv_message));
        tap(ask.findViewById(R.id.tv_positive));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(renamed.exists());
        // With its file gone, the screen finishes.
        assertTrue(board.isFinishing());
    }

    /** 操作, 重命名, types the name and confirms. */
    private static void rename(GeogebraActivity board, String name) {
        // An input dialog still open from a refused name is reused instead of opening the sheet
        // again.
        if (!(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_content) != null)) {
            tap(sheet(board).findViewById(R.id.renameItem));
        }
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_content)).setText(name);
        tap(input.findViewById(R.id.tv_positive));
    }

    @Test
    public void aTopicPictureFoldsAway() throws Exception {
        File topic = new File(RuntimeEnvironment.getApplication().getFilesDir(), "topic.png");
        // substring(22) drops the 22-character prefix data:image/png;base64, leaving only the
        // base64 of the PNG.
        Files.write(topic.toPath(), Base64.decode(png().substring(22), Base64.DEFAULT));
        GeogebraActivity board = open("几何绘图", new Intent().putExtra("img_path", topic.getPath())).get();
        // The picture's appearance is polled with real sleeps and short idles, for up to 100
        // rounds.
        for (int i = 0; i < 100 && board.findViewById(R.id.topicImage).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle(10);
        }
        // The top bar offers 收起题目 while the picture is shown; tapping it changes the label to 展开题目
        // and hides the picture.
        TextView title = Screens.findText(board.findViewById(R.id.topBar), "收起题目");
        assertEquals(View.VISIBLE, board.findViewById(R.id.topicClose).getVisibility());
        Screens.shoot(board, "geogebra_topic");
        tap(title);
        assertEquals("展开题目", title.getText().toString());
        assertEquals(View.GONE, board.findViewById(R.id.topicImage).getVisibility());
    }
}
