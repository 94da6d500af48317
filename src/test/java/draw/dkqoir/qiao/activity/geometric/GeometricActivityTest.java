/*
 * Walks the geometry feature under Robolectric at a fixed 360×640 dp screen with native graphics,
 * so screenshots and layout are real. Each step taps a view, drains the main looper, then builds
 * the activity the tap started from the recorded intent. Tests type side lengths or coordinates,
 * press calculate and compare the result fields with hand-worked values. Because starting an
 * activity pops it from the shadow's queue, each tap is paired with exactly one call to next, and
 * the final null check shows no extra screen was started.
 */
package draw.dkqoir.qiao.activity.geometric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.activty.StartActivityTest;
import tai.mengzhu.circle.util.ClickTimeUtil;
import tai.mengzhu.circle.view.GeometricUnitView;

/** The geometry job through the start: the menu and its tabs, the shape screens, units and reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GeometricActivityTest {

    /** The activity that the last click started, built and shown. */
    private static Activity next(Activity from) {
        // This pops the intent from the queue, so a second call for the same tap finds nothing.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Activity started = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        // Lets delayed work posted while the screen starts run, up to one simulated second, before
        // fields are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return started;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class is loaded from the component name so that any screen in the grid can be
            // built without knowing its type in advance.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view as if its last tap were long ago (the listeners drop a second tap within 200 ms). */
    private static void tap(View view) {
        ClickTimeUtil.setLastClickTime(view, 0);
        view.performClick();
        // Runs whatever the click posted to the main thread, such as starting an activity or
        // showing a toast.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapItem(Activity menu, int recycler, int position) {
        // The position must already be laid out. Otherwise findViewHolderForAdapterPosition
        // returns null and this throws.
        tap(((RecyclerView) menu.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView);
    }

    /** Types the values into the fields and presses calculate. */
    private static void calc(Activity screen, int[] fields, String... values) {
        // The fields and values are paired by index, so values needs at least as many entries as
        // fields.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) screen.findViewById(fields[i])).setText(values[i]);
        }
        tap(screen.findViewById(R.id.qib_calc));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void triangleFromTheStartWithUnitsAndReset() throws Exception {
        Activity menu = Robolectric.buildActivity(GeometricActivity.class,
                StartActivityTest.openEntry("几何计算 · 平面图形")).setup().get();
        // Drains posted work so the default tab's selection and visibility are settled before they
        // are checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findViewById(R.id.btn_plane).isSelected());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.recycler_geometric_plane).getVisibility());
        Screens.shoot(menu, "geometric_menu");

        tapItem(menu, R.id.recycler_geometric_plane, 0);
        Activity triangle = next(menu);
        assertTrue(triangle instanceof TriangleActivity);
        // A 3-4-5 right triangle: area 3 × 4 / 2 = 6, perimeter 12, inradius 6 / (12 / 2) = 1,
        // circumradius 5 / 2 = 2.5, and the angle opposite c is 90.
        calc(triangle, new int[]{R.id.et_a, R.id.et_b, R.id.et_c}, "3", "4", "5");
        assertEquals("6", text(triangle, R.id.tv_s));
        assertEquals("12", text(triangle, R.id.tv_p));
        assertEquals("1", text(triangle, R.id.tv_r));
        assertEquals("2.5", text(triangle, R.id.tv_r1));
        assertEquals("90", text(triangle, R.id.et_1y));

        GeometricUnitView units = triangle.findViewById(R.id.guv_unit);
        // Picks the unit radio button by its label, so the check does not depend on the button's
        // position in the group.
        for (int i = 0; i < units.getChildCount(); i++) {
            RadioButton unit = (RadioButton) units.getChildAt(i);
            if (unit.getText().toString().equals("m")) {
                tap(unit);
            }
        }
        // Choosing m rewrites the result labels and the input hints with that unit.
        assertEquals("面积S(m²)", text(triangle, R.id.tv_unit_s));
        assertEquals("边a(m)", text(triangle, R.id.tv_unit_a));
        assertEquals("请输入边b(m)", ((TextView) triangle.findViewById(R.id.et_b)).getHint().toString());
        Screens.shoot(triangle, "geometric_triangle");

        // Reset empties both the inputs and the computed results.
        tap(triangle.findViewById(R.id.qib_reset));
        assertEquals("", text(triangle, R.id.et_a));
        assertEquals("", text(triangle, R.id.tv_s));

        // sides that close no triangle: the code's own failure tip, and the results stay blank
        calc(triangle, new int[]{R.id.et_a, R.id.et_b, R.id.et_c}, "1", "2", "10");
        // 1 + 2 < 10 breaks the triangle inequality, so calculate reports failure.
        assertEquals("计算失败，请检查输入值是否有误！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(triangle, R.id.tv_s));
    }

    @Test
    public void menuOpensEachShapeAndTheScreensCompute() throws Exception {
        // The index extra of 1 selects the solid tab, as the next assertion checks.
        Activity menu = Robolectric.buildActivity(GeometricActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findViewById(R.id.btn_solid).isSelected());
        // every grid position opens a screen whose layout holds the views it looks up
        for (int grid : new int[]{R.id.recycler_geometric_solid, R.id.recycler_geometric_plane}) {
            for (int i = 0; i < ((RecyclerView) menu.findViewById(grid)).getAdapter().getItemCount(); i++) {
                tapItem(menu, grid, i);
                // Every tile of both grids starts a GeometricActivity2 (the later screens checked
                // by type are among them), and popping the intent each time keeps the queue empty.
                assertTrue(next(menu) instanceof GeometricActivity2);
            }
        }

        tapItem(menu, R.id.recycler_geometric_solid, 0);
        Activity cube = next(menu);
        calc(cube, new int[]{R.id.et_a}, "2");
        // A cube with side 2: volume 2³ = 8, surface 6 × 2² = 24.
        assertEquals("8", text(cube, R.id.tv_v));
        assertEquals("24", text(cube, R.id.tv_s));

        tapItem(menu, R.id.recycler_geometric_solid, 2);
        Activity cylinder = next(menu);
        calc(cylinder, new int[]{R.id.et_r, R.id.et_h}, "1", "2");
        // Cylinder volume π × 1² × 2 = 2π, shown as 6.2832.
        assertEquals("6.2832", text(cylinder, R.id.tv_v));

        tapItem(menu, R.id.recycler_geometric_solid, 5);
        Activity frustum = next(menu);
        assertTrue(frustum instanceof CircularTruncatedConeActivity);
        // Frustum with r1 1, r2 4, h 4: slant √(3² + 4²) = 5; lateral π(1 + 4) × 5 = 25π =
        // 78.5398; total 25π + π(1 + 16) = 42π = 131.9469; volume π × 4 / 3 × (1 + 4 + 16) = 28π =
        // 87.9646.
        calc(frustum, new int[]{R.id.et_r1, R.id.et_r2, R.id.et_h}, "1", "4", "4");
        assertEquals("5", text(frustum, R.id.tv_l));
        assertEquals("78.5398", text(frustum, R.id.tv_s));
        assertEquals("131.9469", text(frustum, R.id.tv_s1));
        assertEquals("87.9646", text(frustum, R.id.tv_v));

        tapItem(menu, R.id.recycler_geometric_solid, 6);
        Activity chamfer = next(menu);
        assertTrue(chamfer instanceof ChamferCylinderActivity);
        // Cylinder of radius 1 cut between heights 2 and 4: lateral π × 1 × (2 + 4) = 6π; volume π
        // × 3 = 9.4248. The total 26.434 adds the base π and the slanted ellipse π × 1 × √2.
        calc(chamfer, new int[]{R.id.et_r, R.id.et_h1, R.id.et_h2}, "1", "2", "4");
        assertEquals("18.8496", text(chamfer, R.id.tv_s));
        assertEquals("26.434", text(chamfer, R.id.tv_s1));
        assertEquals("9.4248", text(chamfer, R.id.tv_v));

        tap(menu.findViewById(R.id.btn_plane));
        // Switching to the plane tab hides the solid grid.
        assertEquals(View.GONE, menu.findViewById(R.id.recycler_geometric_solid).getVisibility());
        tapItem(menu, R.id.recycler_geometric_plane, 4);
        Activity circle = next(menu);
        assertTrue(circle instanceof CircularActivity);
        // From area 3.1416 the circle screen works back to radius 1, diameter 2 and perimeter 2π.
        calc(circle, new int[]{R.id.et_s}, "3.1416");
        assertEquals("1", text(circle, R.id.et_r));
        assertEquals("2", text(circle, R.id.tv_d));
        assertEquals("6.2832", text(circle, R.id.tv_p));
        Screens.shoot(circle, "geometric_circle");

        tapItem(menu, R.id.recycler_geometric_plane, 11);
        Activity quadrilateral = next(menu);
        assertTrue(quadrilateral instanceof ArbitraryQuadrilateralActivity);
        calc(quadrilateral, new int[]{R.id.et_a, R.id.et_b, R.id.et_c, R.id.et_d, R.id.et_1a, R.id.et_1b},
                "3", "4", "3", "4", "90", "90");
        // With sides 3, 4, 3, 4 and two right angles the shape is a 3×4 rectangle: area 12,
        // perimeter 14.
        assertEquals("12", text(quadrilateral, R.id.tv_s));
        assertEquals("14", text(quadrilateral, R.id.tv_p));

        tap(menu.findViewById(R.id.btn_analysis));
        // The analysis tab shows a panel of icons rather than a grid.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.cl_geometric_analysis).getVisibility());
        tap(menu.findViewById(R.id.iv_distance));
        Activity distance = next(menu);
        calc(distance, new int[]{R.id.et_x1, R.id.et_y1, R.id.et_x2, R.id.et_y2}, "1", "1", "4", "5");
        // dx 3 and dy 4 give √(9 + 16) = 5.
        assertEquals("5", text(distance, R.id.tv_d));
        tap(menu.findViewById(R.id.iv_triangle_region));
        Activity region = next(menu);
        calc(region, new int[]{R.id.et_x1, R.id.et_y1, R.id.et_x2, R.id.et_y2, R.id.et_x3, R.id.et_y3},
                "1", "1", "5", "1", "1", "4");
        // Base 4 from (1,1) to (5,1) and height 3 up to (1,4) give area 4 × 3 / 2 = 6.
        assertEquals("6", text(region, R.id.tv_s));
        // Each tap above started exactly one screen, and next consumed it.
        assertNull(Shadows.shadowOf(menu).getNextStartedActivity());
    }
}
