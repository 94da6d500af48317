/*
 * Opens the formulas-by-grade screen from its start-screen entry, reads its list titles and waits
 * on them with Screens.await. The test follows one path: the default grade's titles, then opening
 * the first formula in MathFormulaActivity, then switching grade through the popup list, then
 * checking that a new instance still shows the picked grade. A second test calls
 * FormulaFetcher.fetch directly to show that a title from another grade is not found.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.util.FormulaFetcher;

/** The formulas by grade, opened from the start screen: the grade's titles, one formula, another grade kept. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MathFormulaTypeActivityTest {
    /**
     * Expected titles in list order, first for the default grade and then for the grade at popup
     * position 1.
     */
    private static final List<String> JUNIOR = List.of("勾股定理", "平方差公式", "完全平方公式", "一元二次方程求根公式");
    private static final List<String> SENIOR = List.of("等差数列", "等比数列", "两角和与差的正弦", "二倍角公式");

    private static MathFormulaTypeActivity open() throws Exception {
        return Robolectric.buildActivity(MathFormulaTypeActivity.class, StartActivityTest.openEntry("公式大全")).setup().get();
    }

    private static List<String> titles(MathFormulaTypeActivity types) {
        RecyclerView list = types.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's item view is itself the TextView, and it must be laid out for the holder
            // lookup to return it.
            TextView item = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            titles.add(item.getText().toString());
        }
        return titles;
    }

    @Test
    public void listsTheGradesFormulasOpensOneAndKeepsThePickedGrade() throws Exception {
        MathFormulaTypeActivity types = open();
        Screens.await(() -> titles(types).equals(JUNIOR));
        Button grade = types.findViewById(R.id.top_bar_right_text);
        // The grade label carries a leading space.
        assertEquals(" 初中", grade.getText().toString());

        ((RecyclerView) types.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent without launching it, so the test builds the
        // formula page from that intent.
        MathFormulaActivity page = Robolectric.buildActivity(MathFormulaActivity.class,
                shadowOf(types).getNextStartedActivity()).setup().get();
        TextView text = page.findViewById(R.id.tvMathFormula);
        Screens.await(() -> text.getText().toString().contains("a² + b² = c²"));
        assertNotNull(Screens.findText(page.findViewById(R.id.topbar), "勾股定理"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.svMathFormula).getVisibility());
        Screens.shoot(page, "math_formula");

        grade.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.shoot(types, "math_formula_grades");
        // Popup item 1 is the second grade; choosing it closes the popup and reloads the list.
        shadowOf((ListView) popup.getContentView()).performItemClick(1);
        assertFalse(popup.isShowing());
        Screens.await(() -> titles(types).equals(SENIOR));
        assertEquals(" 高中", grade.getText().toString());

        // A new instance opens on the grade picked before, so the choice outlives the activity.
        MathFormulaTypeActivity again = open();
        Screens.await(() -> titles(again).equals(SENIOR));
        assertEquals(" 高中", ((Button) again.findViewById(R.id.top_bar_right_text)).getText().toString());
        Screens.shoot(again, "math_formula_types");
    }

    @Test
    public void aFormulaIsFoundByGradeAndTitleOnly() {
        // A senior title asked for under the junior grade returns an empty string rather than the
        // formula.
        assertEquals("", FormulaFetcher.fetch("初中", "等差数列"));
    }
}
