/*
 * Exercises the calculator started from the start screen. Each key press may start a live
 * evaluation on a worker thread whose result is posted to the main looper, so settle waits for the
 * activity's private calcThread field to clear before results are read. Turning the device is
 * simulated with resource qualifiers plus a configuration change, because only that rebuilds the
 * layout. After the activity finishes and is rebuilt, the test checks that the input, result and
 * history are restored, so state is expected to outlive it.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.Screens;

/** The calculator, opened from the start screen: live results, history, landscape keys, kept input. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CalculatorActivityTest {

    private static ActivityController<CalculatorActivity> open() throws Exception {
        return Robolectric.buildActivity(CalculatorActivity.class, StartActivityTest.openEntry("计算器")).setup();
    }

    /** Lets the running live evaluation finish and show its result. */
    private static void settle(CalculatorActivity calc) throws Exception {
        // calcThread is private, so it is read by reflection. A rename in the activity breaks this
        // helper.
        Field thread = CalculatorActivity.class.getDeclaredField("calcThread");
        thread.setAccessible(true);
        // Polls up to 1000 times at 2 ms, about two seconds, draining the main looper so the
        // posted result lands. It gives up silently, and the assertions then catch a missing
        // result.
        for (int i = 0; i < 1000 && thread.get(calc) != null; i++) {
            Thread.sleep(2);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Taps the keys in turn, each time letting the live evaluation it starts finish. */
    private static void tap(CalculatorActivity calc, int... ids) throws Exception {
        for (int id : ids) {
            calc.findViewById(id).performClick();
            settle(calc);
        }
    }

    private static String input(CalculatorActivity calc) {
        return ((EditText) calc.findViewById(R.id.et_content)).getText().toString();
    }

    private static String result(CalculatorActivity calc) {
        return ((TextView) calc.findViewById(R.id.tv_content)).getText().toString();
    }

    private static String record(CalculatorActivity calc, int position) {
        RecyclerView list = calc.findViewById(R.id.recycler_calculator_record);
        // Each history row's root view is itself the TextView holding the record.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /** Whether, a frame later, the history's newest row shows, its top edge included. */
    static boolean newestInView(RecyclerView list) {
        // Fifty milliseconds lets the scroll posted after a change run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Rect shown = new Rect();
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        // getLocalVisibleRect is true if any part shows. A top of 0 also requires that the row's
        // top edge is not clipped.
        return row.getLocalVisibleRect(shown) && shown.top == 0;
    }

    /** The more key asks for the other orientation, and the device turns. */
    private static void rotate(ActivityController<CalculatorActivity> controller, String qualifier) throws Exception {
        // The more key only requests the orientation. The qualifiers and configuration change then
        // make Robolectric rebuild the activity in that orientation.
        controller.get().findViewById(R.id.iv_more).performClick();
        RuntimeEnvironment.setQualifiers(qualifier);
        controller.configurationChange();
        settle(controller.get());
    }

    @Test
    public void calculatesKeepsHistoryAndTurnsToTheScientificKeys() throws Exception {
        ActivityController<CalculatorActivity> controller = open();
        CalculatorActivity calc = controller.get();
        tap(calc, R.id.iv_2, R.id.iv_add, R.id.iv_3);
        // The result updates live before equals is pressed.
        assertEquals("5", result(calc));
        tap(calc, R.id.iv_equal);
        assertEquals("5", result(calc));
        // Equals clears the input, keeps the result and adds "expression=result" to the history.
        assertEquals("", input(calc));
        assertEquals("2+3=5", record(calc, 0));
        // a key pressed while the live evaluation still runs is evaluated when it ends
        calc.findViewById(R.id.iv_4).performClick();
        calc.findViewById(R.id.iv_2).performClick();
        settle(calc);
        assertEquals("42", result(calc));
        tap(calc, R.id.iv_c);

        tap(calc, R.id.iv_6, R.id.iv_divide, R.id.iv_2, R.id.iv_multiply, R.id.iv_3);
        // Evaluated left to right: 6 ÷ 2 = 3, then 3 × 3 = 9.
        assertEquals("9", result(calc));
        tap(calc, R.id.iv_multiply, R.id.iv_add);
        // An operator right after another replaces it, so the + takes the ×'s place.
        assertEquals("6÷2×3+", input(calc));
        tap(calc, R.id.iv_c, R.id.iv_1, R.id.iv_divide, R.id.iv_3);
        // One third is shown to ten decimals.
        assertEquals("0.3333333333", result(calc));
        tap(calc, R.id.iv_c, R.id.iv_5, R.id.iv_add, R.id.iv_2, R.id.iv_negative);
        // The negative key here leaves -5+2 in the input, which evaluates to -3.
        assertEquals("-5+2", input(calc));
        assertEquals("-3", result(calc));
        tap(calc, R.id.iv_c, R.id.iv_0, R.id.iv_divide, R.id.iv_0, R.id.iv_equal);
        assertEquals("错误", result(calc));
        // Dividing zero by zero shows the error text and is still recorded as history row 1.
        assertEquals("0÷0=错误", record(calc, 1));

        // landscape, back to portrait and landscape again: the trigonometric keys of the last layout
        tap(calc, R.id.iv_1, R.id.iv_2, R.id.iv_multiply, R.id.iv_3);
        // Input typed in portrait survives the turn to landscape.
        rotate(controller, "+land");
        assertEquals("12×3", input(calc));
        rotate(controller, "+port");
        rotate(controller, "+land");
        // After landscape, portrait and landscape again, 12 × 3 still evaluates to 36.
        assertEquals("36", result(calc));
        Screens.shoot(calc, "calculator_land");
        tap(calc, R.id.iv_c, R.id.iv_5, R.id.iv_factorial);
        // 5! = 5 × 4 × 3 × 2 × 1 = 120.
        assertEquals("120", result(calc));
        tap(calc, R.id.iv_equal);
        assertEquals("5!=120", record(calc, 2));
        // After a new record the history scrolls so its newest row is fully in view.
        assertTrue(newestInView(calc.findViewById(R.id.recycler_calculator_record)));
        tap(calc, R.id.iv_c, R.id.iv_2, R.id.iv_power, R.id.iv_1, R.id.iv_0);
        // 2 to the power 10 is 1024.
        assertEquals("1024", result(calc));
        EditText field = calc.findViewById(R.id.et_content);
        tap(calc, R.id.iv_c, R.id.iv_sin);
        // Position 4 falls between the parentheses of the inserted function, so the digits go
        // inside it. In degrees, sin(30) = 0.5.
        field.setSelection(4);
        tap(calc, R.id.iv_3, R.id.iv_0);
        assertEquals("0.5", result(calc));
        tap(calc, R.id.iv_c, R.id.iv_2nd, R.id.iv_sin);
        assertEquals("asin()", input(calc));
        // The 2nd key turns sin into asin. Position 5 is inside its parentheses, and asin(0.5) =
        // 30 degrees.
        field.setSelection(5);
        tap(calc, R.id.iv_0, R.id.iv_dot, R.id.iv_5);
        assertEquals("30", result(calc));
        tap(calc, R.id.iv_c, R.id.iv_2nd, R.id.iv_rad, R.id.iv_sin);
        field.setSelection(4);
        tap(calc, R.id.iv_3, R.id.iv_0);
        // The rad key makes the angle read as 30 radians, whose sine is -0.9880316241.
        assertEquals("-0.9880316241", result(calc));
        // turned by hand, not by the more key: the input and the radian key stay
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        settle(calc);
        // A configuration change without the more key keeps the expression and, after turning
        // back, the rad key's selected state and result.
        assertEquals("sin(30)", input(calc));
        rotate(controller, "+land");
        assertTrue(calc.findViewById(R.id.iv_rad).isSelected());
        assertEquals("-0.9880316241", result(calc));

        // six more runs, more rows than the list shows; left by the back key with 12×3, which comes back
        // upright and in landscape with the history in its order, the newest in view
        for (int digit : new int[] {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_6}) {
            // 1 × 9 through 6 × 9 add six records, history rows 3 to 8, more rows than the list
            // shows at once.
            tap(calc, R.id.iv_c, digit, R.id.iv_multiply, R.id.iv_9, R.id.iv_equal);
        }
        tap(calc, R.id.iv_c, R.id.iv_1, R.id.iv_2, R.id.iv_multiply, R.id.iv_3);
        ((ViewGroup) ((ViewGroup) calc.findViewById(R.id.topBar)).getChildAt(1)).getChildAt(0).performClick();
        assertTrue(calc.isFinishing());
        // Fully destroying the activity forces the reopened one to restore everything from what it
        // saved.
        controller.pause().stop().destroy();
        RuntimeEnvironment.setQualifiers("+port");
        controller = open();
        calc = controller.get();
        settle(calc);
        // The unfinished 12×3 and its live result come back in portrait.
        assertEquals("12×3", input(calc));
        assertEquals("36", result(calc));
        assertEquals("2+3=5", record(calc, 0));
        assertEquals("0÷0=错误", record(calc, 1));
        assertEquals("5!=120", record(calc, 2));
        // The list opens scrolled so row 8, the newest, is fully shown. That row is also laid out
        // for the next read.
        assertTrue(newestInView(calc.findViewById(R.id.recycler_calculator_record)));
        assertEquals("6×9=54", record(calc, 8));
        controller.pause().stop().destroy();
        RuntimeEnvironment.setQualifiers("+land");
        controller = open();
        calc = controller.get();
        // In landscape row 3 is read while the newest row also shows, so both are laid out.
        assertEquals("1×9=9", record(calc, 3));
        assertTrue(newestInView(calc.findViewById(R.id.recycler_calculator_record)));
        assertEquals("6×9=54", record(calc, 8));
        // The delete-record key empties the history.
        tap(calc, R.id.iv_del_record);
        assertEquals(0, ((RecyclerView) calc.findViewById(R.id.recycler_calculator_record)).getAdapter().getItemCount());
        controller.pause().stop().destroy();
        calc = open().get();
        // A new activity also opens with an empty history, so the deletion was stored, not just
        // hidden.
        assertEquals(0, ((RecyclerView) calc.findViewById(R.id.recycler_calculator_record)).getAdapter().getItemCount());
    }

    @Test
    public void anOperatorReplacesOnlyTheOperatorBeforeTheCursor() throws Exception {
        // An operator key inserts at the cursor, and replaces only an operator immediately before
        // the cursor.
        CalculatorActivity calc = open().get();
        EditText field = calc.findViewById(R.id.et_content);
        tap(calc, R.id.iv_5, R.id.iv_add);
        // At position 0 nothing precedes the cursor, so minus is inserted in front: -5+.
        field.setSelection(0);
        tap(calc, R.id.iv_subtract);
        assertEquals("-5+", input(calc));
        field.setText("5+3-");
        // After the 5 the character before the cursor is a digit, so × is inserted and the + after
        // the cursor stays.
        field.setSelection(1);
        tap(calc, R.id.iv_multiply);
        assertEquals("5×+3-", input(calc));
        // Position 3 follows the +, which is an operator, so ÷ replaces it.
        field.setSelection(3);
        tap(calc, R.id.iv_divide);
        assertEquals("5×÷3-", input(calc));
    }
}
