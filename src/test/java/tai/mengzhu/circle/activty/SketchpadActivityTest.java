/*
 * Exercises the sketchpad under Robolectric. Tools are picked by position in the tool list, shapes
 * are drawn by synthetic drags, and the view is rendered into a bitmap whose pixels are compared
 * with a loose colour match. Picture and camera inputs are answered by writing solid-colour JPEGs
 * and delivering results by hand. The first test draws a rectangle, a filled hexagon, text, a
 * picked picture and a camera photo, and checks undo and redo. It then saves, reads the file back
 * and leaves through the confirm dialog. The second test checks that each opening adds one to a
 * stored use count and that cancelling the exit keeps the screen open.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.activty.DrawActivityTest.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;

/** The sketchpad, opened from the start: shapes, text, pictures, undo and redo, saving and leaving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SketchpadActivityTest {
    /**
     * Adapter positions of these tools in the tool list.
     */
    private static final int RECTANGLE = 7, POLYGON = 9, THICKNESS = 10, TEXT = 13, CAMERA = 14, PICTURE = 15,
            UNDO = 17, REDO = 18, SAVE = 19;

    private static SketchpadActivity open() throws Exception {
        // Storage and camera permissions are granted before setup, so the screen opens without
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SketchpadActivity pad = Robolectric.buildActivity(SketchpadActivity.class,
                StartActivityTest.openEntry("画板")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pad;
    }

    /**
     * The count the screen stores on each opening, or 0 if none was stored.
     */
    private static int useCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("FunSwitchConfig", Context.MODE_PRIVATE)
                .getInt("UseCountSketchpad", 0);
    }

    private static void tool(Activity pad, int position) {
        ((RecyclerView) pad.findViewById(R.id.rv_tools)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // A midpoint move between down and up gives the view one step of motion.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private static Bitmap board(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view's current content into the bitmap rather than reading the screen.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean is(Bitmap bitmap, int x, int y, int color) {
        int p = bitmap.getPixel(x, y);
        // Each colour channel may differ by less than 60, so edge blending and JPEG compression
        // still match.
        return Math.abs(Color.red(p) - Color.red(color)) < 60 && Math.abs(Color.green(p) - Color.green(color)) < 60
                && Math.abs(Color.blue(p) - Color.blue(color)) < 60;
    }

    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        // Counts the matching pixels in a 120 by 60 pixel box around the centre.
        for (int x = bitmap.getWidth() / 2 - 60; x < bitmap.getWidth() / 2 + 60; x++) {
            for (int y = bitmap.getHeight() / 2 - 30; y < bitmap.getHeight() / 2 + 30; y++) {
                n += is(bitmap, x, y, color) ? 1 : 0;
            }
        }
        return n;
    }

    private static File jpeg(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the solid colour close for the later pixel checks.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    @Test
    public void drawsShapesTextAndPicturesUndoesSavesAndLeaves() throws Exception {
        SketchpadActivity pad = open();
        // This is the first opening in this test, so the count is 1.
        assertEquals(1, useCount());
        View view = pad.findViewById(R.id.sketchpad_view);
        int cx = view.getWidth() / 2, cy = view.getHeight() / 2;

        tool(pad, RECTANGLE);
        // A rectangle from (20,20) to (120,100). The saved file later shows its left edge black at
        // y 20, 60 and 100 and its inside white at (70,60), so it is drawn as an outline.
        drag(view, 20, 20, 120, 100);
        tool(pad, THICKNESS);
        pad.findViewById(R.id.tv_thickness_large).performClick();
        // The large thickness reads 16.0.
        assertEquals("16.0", ((TextView) pad.findViewById(R.id.tv_thickness)).getText().toString());

        tool(pad, POLYGON);
        ((SeekBar) pad.findViewById(R.id.sb_polygon_sides)).setProgress(3);
        // Progress 3 gives 6 sides, so the number of sides is progress plus 3.
        assertEquals("6", ((TextView) pad.findViewById(R.id.tv_polygon_sides)).getText().toString());
        pad.findViewById(R.id.btn_polygon_fill).performClick();
        // The drag starts at the centre, and the drag length, 50, is the radius. The saved file
        // shows black 45 above the centre and 40 to its right, but white 50 to its right. That is
        // consistent with a vertex pointing up, where the half-width at the centre row is about
        // 43.
        drag(view, 100, 250, 100, 200);
        tool(pad, POLYGON);
        drag(view, 300, 300, 400, 400);
        // The centre of this second polygon stays white, so it is not drawn filled.
        assertTrue(is(board(view), 300, 300, Color.WHITE));

        tool(pad, TEXT);
        pad.findViewById(R.id.btn_text_confirm).performClick();
        // Confirming with no text shows a toast and draws nothing.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) pad.findViewById(R.id.rv_text_color)).findViewHolderForAdapterPosition(1).itemView.performClick();
        pad.findViewById(R.id.tv_input_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("你好");
        dialog.findViewById(R.id.tv_done).performClick();
        Thread.sleep(250);
        pad.findViewById(R.id.btn_text_confirm).performClick();
        // More than 200 pixels of that colour near the centre show that the text is placed there.
        assertTrue(count(board(view), 0xFFFB0404) > 200);
        tool(pad, UNDO);
        // Undo removes the text, and redo restores it.
        assertEquals(0, count(board(view), 0xFFFB0404));
        tool(pad, REDO);
        assertTrue(count(board(view), 0xFFFB0404) > 200);

        tool(pad, PICTURE);
        Intent pick = shadowOf(pad).getNextStartedActivityForResult().intent;
        File picked = jpeg(new File(pad.getCacheDir(), "blue.jpg"), 200, 160, Color.BLUE);
        // The 200 by 160 picture is drawn at about half size around the centre. It is blue 45 to
        // the left and 45 to the right 35 up, but not 55 to the left or 45 down, so its half-width
        // lies between 45 and 55 and its half-height between 35 and 45.
        shadowOf(pad).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Bitmap shown = board(view);
        assertTrue(is(shown, cx - 45, cy, Color.BLUE) && is(shown, cx + 45, cy - 35, Color.BLUE));
        assertFalse(is(shown, cx - 55, cy, Color.BLUE) || is(shown, cx, cy + 45, Color.BLUE));

        tool(pad, CAMERA);
        Intent camera = shadowOf(pad).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's path starts with /root, which is dropped to get the file to write. The
        // result carries no data, so the photo has to come from that output file.
        jpeg(new File(output.getPath().substring("/root".length())), 120, 60, Color.GREEN);
        shadowOf(pad).receiveResult(camera, Activity.RESULT_OK, null);

        tool(pad, SAVE);
        // Waits with DrawActivityTest.waitFor until the saved toast appears.
        waitFor(() -> "画板已保存！".equals(ShadowToast.getTextOfLatestToast()));
        Screens.shoot(pad, "sketchpad");
        // Takes the first IMG_ file in the pictures folder.
        File[] saved = new File(App.getInstance().getPicturesPath()).listFiles((d, name) -> name.startsWith("IMG_"));
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved file has the view's width.
        assertEquals(view.getWidth(), file.getWidth());
        assertTrue(is(file, 20, 20, Color.BLACK) && is(file, 20, 60, Color.BLACK) && is(file, 20, 100, Color.BLACK));
        assertTrue(is(file, 70, 60, Color.WHITE));
        assertTrue(is(file, 100, 250, Color.BLACK) && is(file, 140, 250, Color.BLACK) && is(file, 100, 205, Color.BLACK));
        assertTrue(is(file, 150, 250, Color.WHITE) && is(file, 140, 215, Color.WHITE));
        // The 120 by 60 photo lies over the picture at about half size: it is green 25 to the
        // right of centre but not at 35, while blue still shows 45 to the left.
        assertTrue(is(file, cx + 25, cy, Color.GREEN) && is(file, cx - 45, cy, Color.BLUE));
        assertFalse(is(file, cx + 35, cy, Color.GREEN));

        pad.findViewById(R.id.btn_back).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出画板吗？", shadowOf(exit).getMessage().toString());
        // Confirming finishes the screen once the looper runs.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pad.isFinishing());
    }

    @Test
    public void eachOpeningCountsAndCancellingTheExitStays() throws Exception {
        open();
        SketchpadActivity pad = open();
        // Two openings in this test give 2, so the count starts from zero in each test.
        assertEquals(2, useCount());
        pad.findViewById(R.id.btn_back).performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel closes the dialog, and the screen stays open.
        assertFalse(exit.isShowing());
        assertFalse(pad.isFinishing());
    }
}
