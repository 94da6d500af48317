/*
 * Drives the calculator activity under Robolectric by tapping keys of its grid by label, waiting
 * through reflection for the private calcThread field to clear, and reading the input, time,
 * result and history views. calculate ties these steps together: it clears with C, types the
 * labels, presses =, waits with settle, asserts that the newest history row is in view, then
 * returns the result text. The one test covers exact big-number and decimal results and the
 * long-press full view of an oversized result. It also covers functions and constants inserted
 * from the side panel, stopping a long run, and history kept when a new activity instance opens.
 * The helpers keep no state of their own.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tai.mengzhu.circle.Screens;

/** The scientific calculator, opened from the start screen: exact results, history, functions and constants. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MathCalcActivityTest {

    /**
     * Builds the activity from the intent that StartActivityTest.openEntry returns for this
     * start-screen label, and runs setup so the activity is created, started and resumed before
     * any view is read.
     */
    private static MathCalcActivity open() throws Exception {
        return Robolectric.buildActivity(MathCalcActivity.class, StartActivityTest.openEntry("科学计算器")).setup().get();
    }

    /**
     * The holder at this position must be laid out, because findViewHolderForAdapterPosition
     * returns null otherwise and this line then throws a NullPointerException.
     */
    private static View item(View root, int recyclerId, int position) {
        return ((RecyclerView) root.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the keys with these labels, one per character. */
    private static void keys(MathCalcActivity calc, String labels) {
        RecyclerView grid = calc.findViewById(R.id.recycler_key);
        for (char label : labels.toCharArray()) {
            // For each character, scans every key and clicks each one whose label matches. A
            // character with no key is skipped without failing, and a character matching two keys
            // presses both.
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                TextView key = item(calc.getWindow().getDecorView(), R.id.recycler_key, i).findViewById(R.id.tv_item);
                if (key.getText().toString().equals(String.valueOf(label))) {
                    key.performClick();
                }
            }
        }
    }

    /** Lets the running calculation finish and show its result, waiting at most tries × 2 ms; whether it did. */
    private static boolean settle(MathCalcActivity calc, int tries) throws Exception {
        Field thread = MathCalcActivity.class.getDeclaredField("calcThread");
        thread.setAccessible(true);
        // Each round sleeps 2 ms so the worker can progress, then runs the main looper's queued
        // tasks so that a result it posted back is shown. The default 5000 tries cap the sleeping
        // at about 10 seconds.
        for (int i = 0; i < tries && thread.get(calc) != null; i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns false on timeout rather than failing, so the stop loop in the test can try
        // again.
        return thread.get(calc) == null;
    }

    private static void settle(MathCalcActivity calc) throws Exception {
        settle(calc, 5000);
    }

    private static String calculate(MathCalcActivity calc, String labels) throws Exception {
        // The leading C clears earlier input, so each call computes only its own labels.
        keys(calc, "C" + labels + "=");
        settle(calc);
        assertTrue(CalculatorActivityTest.newestInView(calc.findViewById(R.id.recycler_record)));
        return text(calc, R.id.tv_result);
    }

    /** Drags the result line up by far more than its text is tall. */
    private static void dragUp(TextView line) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN is at y 50, then MOVE and UP are at y -10000, all with one timestamp. That is a
            // drag of 10050 pixels, far past the end of the text, so the scroll has to clamp at
            // the bottom.
            line.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, action == MotionEvent.ACTION_DOWN ? 50 : -10000, 0));
        }
    }

    private static String text(MathCalcActivity calc, int id) {
        return ((TextView) calc.findViewById(id)).getText().toString();
    }

    /** Opens the side panel on this page and taps its item at position. */
    private static void panel(MathCalcActivity calc, int page, int position, boolean longPress) {
        calc.findViewById(R.id.qib_more).performClick();
        assertEquals(View.VISIBLE, calc.findViewById(R.id.cl_more).getVisibility());
        ((ViewGroup) calc.findViewById(R.id.tab_layout)).getChildAt(page).performClick();
        View key = item(calc.findViewById(R.id.view_pager), R.id.recyclerKeyboard, position);
        if (longPress) {
            key.performLongClick();
        } else {
            key.performClick();
        }
        // Advances the main looper by a virtual second so that work posted or delayed by the tap,
        // such as hiding the panel, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void calculatesExactlyKeepsRunsAndInsertsFunctionsAndConstants() throws Exception {
        MathCalcActivity calc = open();
        // 2^100 must match all 31 digits, so results are exact integers rather than rounded
        // doubles.
        assertEquals("1267650600228229401496703205376", calculate(calc, "2^100"));
        // Only the shape of the timing line is checked, because the elapsed milliseconds vary.
        assertTrue(text(calc, R.id.tv_time).matches("运算结束，耗时 \\d+ 毫秒"));
        // History is kept oldest first: this first calculation stays at row 0, and the sixth one,
        // 450!, is at row 5 further down.
        assertEquals("2^100=1267650600228229401496703205376",
                ((TextView) item(calc.getWindow().getDecorView(), R.id.recycler_record, 0)).getText().toString());
        // The · key acts as the decimal point, and 0.1+0.2 gives exactly 0.3 with no binary
        // rounding residue.
        assertEquals("0.3", calculate(calc, "0·1+0·2"));
        // A quotient that never terminates is cut to 34 fractional digits.
        assertEquals("0." + "3".repeat(34), calculate(calc, "1÷3"));
        String factorial = calculate(calc, "100!");
        assertEquals(158, factorial.length());
        assertTrue(factorial.startsWith("9332621544") && factorial.endsWith("000"));
        // 449! has 998 digits and is still shown directly. 450! has 1001 digits and is replaced by
        // a prompt until the line is long-pressed.
        assertEquals(998, calculate(calc, "449!").length());
        TextView line = calc.findViewById(R.id.tv_result);
        line.performLongClick();
        // A long press on a result that is already shown in full leaves it unchanged.
        assertEquals(998, line.length());
        dragUp(line);
        // After the drag the line can scroll back up but no further down, so it clamped at its
        // end.
        assertTrue(line.canScrollVertically(-1));
        assertFalse(line.canScrollVertically(1));
        assertEquals("数值太大，请长按此处显示结果", calculate(calc, "450!"));
        // A new result resets the scroll to the top.
        assertEquals(0, line.getScrollY());
        line.performLongClick();
        // The history row stores the full 1001-digit value, not the prompt.
        assertEquals("450!=" + line.getText(), ((TextView) item(calc.getWindow().getDecorView(), R.id.recycler_record, 5)).getText().toString());
        assertEquals(1001, line.length());

        keys(calc, "C");
        // Joining the three texts lets one assertion check that C empties the input, the time and
        // the result.
        assertEquals("", text(calc, R.id.et_input) + text(calc, R.id.tv_time) + text(calc, R.id.tv_result));
        panel(calc, 0, 0, false);
        EditText input = calc.findViewById(R.id.et_input);
        assertEquals("sqrt()", input.getText().toString());
        assertEquals(View.GONE, calc.findViewById(R.id.v_mask).getVisibility());
        assertEquals(View.GONE, calc.findViewById(R.id.cl_more).getVisibility());
        // Position 5 is just inside the parentheses of the inserted sqrt(), so typing 2 gives
        // sqrt(2). The = key is pressed directly because calculate would clear the input.
        input.setSelection(5);
        keys(calc, "2=");
        settle(calc);
        // Functions give a double-precision result, unlike the exact arithmetic above.
        assertEquals("1.4142135623730951", text(calc, R.id.tv_result));
        // A long press on the same panel item opens its help dialog instead of inserting the
        // function.
        panel(calc, 0, 0, true);
        Dialog help = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(help.getWindow().getDecorView(), "sqrt"));
        help.dismiss();
        // The long press leaves the panel open, and tapping the mask closes it.
        calc.findViewById(R.id.v_mask).performClick();

        keys(calc, "C");
        panel(calc, 0, 5, false);
        keys(calc, "(5)=");
        settle(calc);
        // Panel item 5 inserts Γ, and Γ(5) equals 4!, which is 24.
        assertEquals("Γ(5)", input.getText().toString());
        assertEquals("24", text(calc, R.id.tv_result));
        keys(calc, "C");
        panel(calc, 1, 0, false);
        // Page 1 holds constants, and its item 0 inserts its digits.
        assertEquals("299792458", input.getText().toString());
        calc.findViewById(R.id.top_bar_right_image).performClick();
        assertNotNull(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "使用说明"));
        ShadowDialog.getLatestDialog().dismiss();
        Screens.shoot(calc, "math_calc");

        // a second "=" while a long run goes on offers to stop it (again, if the stop came before the run began)
        keys(calc, "C200000!=");
        View root = calc.getWindow().getDecorView();
        do {
            keys(calc, "=");
            assertNotNull(Screens.findText(root, "请等待当前运算完成"));
            Screens.findText(root, "停止运算").performClick();
        } while (!settle(calc, 100));
        assertEquals("运算已停止", text(calc, R.id.tv_result));

        // A fresh activity instance reads back the same history, oldest first and scrolled to its
        // newest row.
        calc = open();
        assertEquals("2^100=1267650600228229401496703205376",
                ((TextView) item(calc.getWindow().getDecorView(), R.id.recycler_record, 0)).getText().toString());
        assertTrue(CalculatorActivityTest.newestInView(calc.findViewById(R.id.recycler_record)));
    }
}
