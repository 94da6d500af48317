/*
 * Robolectric test of FormulaManualActivity opened from the start screen for one volume of the
 * formula manual. It checks the list of chapter headers and formulas, the chapter menu opened from
 * the title, and jumping to a chapter. It also checks that back closes the menu before the screen,
 * and that a long press offers saving a formula picture. settle advances the main looper past
 * animations, and tap sleeps past the 200 ms repeat-tap window before clicking. Opening a second
 * volume checks that the LitePal row count stays at 12.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.tskdiex.cheiw.R;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.FormulaChildAdapter;
import tai.mengzhu.circle.entity.FormulaChild;
import tai.mengzhu.circle.entity.FormulaParent;
import tai.mengzhu.circle.util.AssetLoader;

/** A formula-manual volume opened from the start: its chapters, the chapter menu, saving a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FormulaManualActivityTest {

    /** Lets the slide animations end. */
    private static void settle() {
        // One second of looper clock, not real time; the animations run on the paused main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A second tap on one view counts only after 200 ms. */
    private static void tap(View view) throws Exception {
        // 250 ms of real sleep leaves a 50 ms margin over the 200 ms window.
        Thread.sleep(250);
        view.performClick();
    }

    private static FormulaManualActivity open(String volume) throws Exception {
        FormulaManualActivity screen = Robolectric.buildActivity(FormulaManualActivity.class,
                StartActivityTest.openEntry("公式手册 · " + volume)).setup().get();
        RecyclerView list = screen.findViewById(R.id.formulaRecycler);
        // Rows arrive after setup, so the adapter is awaited before any row is read.
        Screens.await(() -> list.getAdapter().getItemCount() > 0);
        settle();
        return screen;
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out rows have holders; a position with no view holder returns null here and
        // the caller throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first QMUIAlphaImageButton, used as the back button; null if none
     * is found.
     */
    private static View backButton(View view) {
        if (view instanceof QMUIAlphaImageButton) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = backButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void readsAVolumeJumpsToAChapterAndSavesAFormula() throws Exception {
        FormulaManualActivity screen = open("数与式");
        TextView title = screen.findViewById(R.id.menuTitle);
        RecyclerView list = screen.findViewById(R.id.formulaRecycler);
        RecyclerView chapters = screen.findViewById(R.id.childRecycler);
        View menu = screen.findViewById(R.id.menuLayout);
        assertEquals("数与式", title.getText().toString());
        // Five rows of two kinds: headers fill tv_item1 and formulas fill tv_item; header 0 shows
        // tv_item2 while header 3 keeps it invisible.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("乘法公式", text(row(list, 0), R.id.tv_item1));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_item2).getVisibility());
        assertEquals("平方差公式", text(row(list, 1), R.id.tv_item));
        assertEquals("完全平方公式", text(row(list, 2), R.id.tv_item));
        assertEquals("指数与对数", text(row(list, 3), R.id.tv_item1));
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.tv_item2).getVisibility());
        assertEquals("对数换底公式", text(row(list, 4), R.id.tv_item));
        // each chapter knows the row of its header
        assertEquals(3, ((FormulaChild) ((FormulaChildAdapter) chapters.getAdapter()).getItem(1)).getPosition());

        // the title opens the menu; a second tap within 200 ms is dropped
        tap(title);
        // Sent right after tap(title) with no sleep, so it falls inside the 200 ms window and must
        // not close the menu again.
        title.performClick();
        settle();
        assertTrue(title.isSelected());
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The current chapter, 0 at first, is marked in #009FF5.
        assertEquals(Color.parseColor("#009FF5"), ((TextView) row(chapters, 0)).getCurrentTextColor());

        // picking a chapter closes the menu, marks it and scrolls its header up
        int[] at = new int[2];
        // The header's screen position before the jump; afterwards its y must be smaller, showing
        // the list scrolled it up.
        row(list, 3).getLocationOnScreen(at);
        // Waits past the 200 ms window before tapping the chapter.
        Thread.sleep(250);
        row(chapters, 1).performClick();
        settle();
        assertFalse(title.isSelected());
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(Color.parseColor("#009FF5"), ((TextView) row(chapters, 1)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row(chapters, 0)).getCurrentTextColor());
        int[] after = new int[2];
        row(list, 3).getLocationOnScreen(after);
        assertTrue(after[1] < at[1]);

        // back while the menu is open only closes it
        tap(title);
        settle();
        tap(backButton(screen.findViewById(R.id.topBar)));
        settle();
        assertEquals(View.GONE, menu.getVisibility());
        assertFalse(screen.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        // a long press on a formula shows its picture and 保存, which saves it
        row(list, 1).performLongClick();
        // The picture loads asynchronously, so the dialog's image is awaited before saving.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView save = dialog.findViewById(R.id.saveFile);
        Screens.await(() -> ((ImageView) dialog.findViewById(R.id.image)).getDrawable() != null);
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals("保存", save.getText().toString());
        // Write permission is granted only now, just before the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        save.performClick();
        Screens.await(() -> "公式图片已保存~".equals(ShadowToast.getTextOfLatestToast()));
        // The file name follows the asset, formula/01_1.png becoming formula_01_1.png; only width
        // and height are compared with the asset.
        File saved = new File(App.getInstance().getPicturesPath(), "formula_01_1.png");
        Bitmap asset = AssetLoader.loadBitmap("formula/01_1.png");
        Bitmap written = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertEquals(asset.getWidth(), written.getWidth());
        assertEquals(asset.getHeight(), written.getHeight());

        // With the menu closed, back finishes the screen.
        tap(backButton(screen.findViewById(R.id.topBar)));
        assertTrue(screen.isFinishing());

        // another volume; the import is not repeated
        RecyclerView other = open("导数").findViewById(R.id.formulaRecycler);
        assertEquals("求导公式", text(row(other, 0), R.id.tv_item1));
        assertEquals("幂函数的导数", text(row(other, 1), R.id.tv_item));
        // Opening the first volume imported the data; the count staying at 12 after a second
        // volume shows the import did not run again.
        assertEquals(12, LitePal.count(FormulaParent.class));
    }
}
