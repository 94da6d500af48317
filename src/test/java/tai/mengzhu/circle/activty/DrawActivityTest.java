/*
 * Robolectric tests for the picture lists on HomeActivity and for DrawActivity, the colouring
 * screen. The main test opens the line-art list from the start screen and follows its first item
 * into DrawActivity. It draws strokes with touch events while switching colour, size, eraser and a
 * custom colour from the palette dialog, then offers a non-picture file. Finally it saves and
 * reads the saved JPEG back, counting coloured pixels across each stroke. waitFor is the shared
 * polling helper, drag and run convert between view and picture coordinates for a 400 × 400
 * picture, and the last test drives ColorPaletteAdapter's selection directly.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.ColorPaletteAdapter;
import tai.mengzhu.circle.entity.SuCaiModel;

/** Colouring a picture: the picture lists opened from the start, drawing on one and saving it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawActivityTest {

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Polls up to 300 times: each round sleeps 10 ms of real time for worker threads and idles
        // the main looper 20 ms of clock time for posted work, so the wait is capped near 3 s of
        // sleep; the final assert fails if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    private static HomeActivity openList(String entry) throws Exception {
        return Robolectric.buildActivity(HomeActivity.class, StartActivityTest.openEntry(entry)).setup().get();
    }

    private static List<Object> items(RecyclerView list) {
        List<Object> items = new ArrayList<>();
        // Items are read through BaseQuickAdapter.getItem, so the list's adapter must be that type
        // or the cast throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            items.add(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i));
        }
        return items;
    }

    /** A drag across the picture, in the picture's pixels, on a view that shows it fitted. */
    private static void drag(View doodle, float x1, float y1, float x2, float y2) {
        // Fit scale for a 400-pixel square: on a 720 × 1000 view the scale is min(1.8, 2.5) = 1.8,
        // left is 0 and top is (1000 - 720) / 2 = 140, so picture point (10, 30) is touched at
        // (18, 194).
        float scale = Math.min(doodle.getWidth() / 400f, doodle.getHeight() / 400f);
        float left = (doodle.getWidth() - 400 * scale) / 2;
        float top = (doodle.getHeight() - 400 * scale) / 2;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Three events at the start, midpoint and end, 10 ms apart in event time; the division is
        // in float because (x2 - x1) * i is a float.
        for (int i = 0; i < 3; i++) {
            float x = x1 + (x2 - x1) * i / 2, y = y1 + (y2 - y1) * i / 2;
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], left + x * scale, top + y * scale, 0));
        }
    }

    private static void tapSwatch(DrawActivity draw, int position) {
        ((RecyclerView) draw.findViewById(R.id.colorRecycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Counts pixels in column x from fromY to toY inclusive whose red, green and blue each differ
     * from color by less than 60, a tolerance that lets compressed colours still match.
     */
    private static int run(Bitmap picture, int x, int fromY, int toY, int color) {
        int count = 0;
        for (int y = fromY; y <= toY; y++) {
            int p = picture.getPixel(x, y);
            if (Math.abs(Color.red(p) - Color.red(color)) < 60 && Math.abs(Color.green(p) - Color.green(color)) < 60
                    && Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void drawsOnALineArtPictureAndSavesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        HomeActivity home = openList("线稿涂色");
        RecyclerView list = home.findViewById(R.id.rv);
        assertEquals(SuCaiModel.getData2(), items(list));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.draw_btn).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("file:///android_asset/sucai/2/1.png", open.getStringExtra("path"));

        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, open).setup().get();
        assertNotNull(Screens.findText(draw.findViewById(R.id.topBar), "画图"));
        ViewGroup container = draw.findViewById(R.id.doodleContainer);
        // The doodle view is added after setup and is usable only once laid out with a width,
        // because drag reads its size.
        waitFor(() -> container.getChildCount() == 1 && container.getChildAt(0).getWidth() > 0);
        View doodle = container.getChildAt(0);

        // First stroke, in the starting colour at y 30; it is later checked as black in column 45.
        drag(doodle, 10, 30, 60, 30);
        // Swatch 1 sets the colour for the y 100 stroke, which the saved picture expects to be
        // near 0xFFFB0404.
        tapSwatch(draw, 1);
        drag(doodle, 10, 100, 60, 100);
        SeekBar size = draw.findViewById(R.id.sizeSeekBar);
        size.setProgress(15);
        // The size is applied only when tracking stops, so onStopTrackingTouch is called by hand;
        // after progress 15 the y 180 stroke measures about 25 pixels instead of 10.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        drag(doodle, 10, 180, 60, 180);
        // The eraser stroke from x 0 to 30 at y 30 clears the start of the first line, so column
        // 15 later counts no black.
        draw.findViewById(R.id.eraserButton).performClick();
        drag(doodle, 0, 30, 30, 30);
        draw.findViewById(R.id.brushButton).performClick();
        // Swatch 30, the last of 31, opens a colour dialog; its first three seek bars are set to
        // 0, 0 and 255, and the y 260 stroke is later checked as blue.
        tapSwatch(draw, 30);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<SeekBar> bars = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), bars);
        bars.get(0).setProgress(0);
        bars.get(1).setProgress(0);
        bars.get(2).setProgress(255);
        Screens.findText(picker.getWindow().getDecorView(), "确定").performClick();
        drag(doodle, 10, 260, 60, 260);

        // A text file picked as the picture must be refused with the picture-error toast and must
        // leave the same doodle view in place.
        File notPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        try (FileWriter writer = new FileWriter(notPicture)) {
            writer.write("not a picture");
        }
        draw.findViewById(R.id.pictureButton).performClick();
        Intent pick = shadowOf(draw).getNextStartedActivityForResult().intent;
        shadowOf(draw).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notPicture)));
        waitFor(() -> "图片错误".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(doodle, container.getChildAt(0));
        Screens.shoot(draw, "draw");

        File dir = new File(App.getInstance().getPicturesPath());
        draw.findViewById(R.id.topbar_right_btn).performClick();
        // The saved toast is read only once the activity is finishing.
        waitFor(draw::isFinishing);
        assertEquals("绘图已保存", ShadowToast.getTextOfLatestToast());
        // Exactly one IMG_*.jpg must be written, so the folder must hold no earlier match.
        File[] saved = dir.listFiles((d, name) -> name.startsWith("IMG_") && name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(400, picture.getWidth());
        assertEquals(400, picture.getHeight());
        // Column 45 crosses every horizontal stroke, and the third argument allows ±2 pixels; the
        // default width gives about 10 matches.
        assertEquals(10, run(picture, 45, 20, 40, Color.BLACK), 2);
        // Column 15 lies inside the erased part of the first stroke.
        assertEquals(0, run(picture, 15, 20, 40, Color.BLACK));
        assertEquals(10, run(picture, 45, 80, 120, 0xFFFB0404), 2);
        assertEquals(25, run(picture, 45, 150, 210, 0xFFFB0404), 2);
        assertEquals(25, run(picture, 45, 230, 290, Color.BLUE), 2);
    }

    /**
     * Collects seek bars depth-first in child order, so bars.get(0) is the first one in the
     * dialog's view tree.
     */
    private static void collect(View view, List<SeekBar> bars) {
        if (view instanceof SeekBar) {
            bars.add((SeekBar) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), bars);
            }
        }
    }

    @Test
    public void eachTypeListsItsPictures() throws Exception {
        // Each start entry maps to its own data set; HomeActivity opened with no entry falls back
        // to getData3 and the 数字涂色 title.
        assertEquals(SuCaiModel.getData1(), items(openList("插画临摹").findViewById(R.id.rv)));
        assertEquals(SuCaiModel.getData3(), items(openList("数字涂色").findViewById(R.id.rv)));
        HomeActivity untyped = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(SuCaiModel.getData3(), items(untyped.findViewById(R.id.rv)));
        assertNotNull(Screens.findText(untyped.findViewById(R.id.topBar), "数字涂色"));
    }

    @Test
    public void selectItemRefusesTheSelectedAndPastTheEnd() {
        // There are 31 swatches, and position 0 starts selected, so reselecting 0 and the
        // out-of-range 31 both return false and black stays selected; 30 is accepted once, then
        // refused because it is already selected.
        ColorPaletteAdapter colors = new ColorPaletteAdapter(null, 1, null);
        assertEquals(31, colors.getItemCount());
        assertFalse(colors.selectItem(0));
        assertFalse(colors.selectItem(31));
        assertEquals(Integer.valueOf(Color.BLACK), colors.getSelectedItem());
        assertTrue(colors.selectItem(30));
        assertFalse(colors.selectItem(30));
    }
}
