/*
 * Opens the more-formulas screen for a category, waits until its list has rows, and reads the row
 * titles. The first test checks the algebra entry's titles and opens the second row as an
 * ArticleDetailActivity built from the recorded intent. It then checks the article's title and
 * content and leaves by the back button. The second test checks the other category entries, and
 * checks that an explicit type 0 gives the algebra list.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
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

/** More formulas from the start screen: each category's list, and an article opened from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoreGongSActivityTest {

    private static MoreGongSActivity open(Intent intent) throws Exception {
        MoreGongSActivity screen = Robolectric.buildActivity(MoreGongSActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // the list is read on a worker thread and handed to the main looper
        Screens.await(() -> rv.getAdapter().getItemCount() > 0);
        return screen;
    }

    private static List<String> titles(MoreGongSActivity screen) {
        RecyclerView rv = screen.findViewById(R.id.rv);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Assumes every row is laid out, because an off-screen position would return a null
            // holder.
            titles.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title))
                    .getText().toString());
        }
        return titles;
    }

    @Test
    public void listsAlgebraAndOpensAnArticle() throws Exception {
        MoreGongSActivity list = open(StartActivityTest.openEntry("更多公式 · 代数"));
        // The top bar shows the screen title, and Screens.findText searches under it.
        assertNotNull(Screens.findText(list.findViewById(R.id.topBar), "更多公式"));
        assertEquals(List.of("平方差公式", "完全平方公式", "一元二次方程求根公式"), titles(list));
        Screens.shoot(list, "more_formulas");

        ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The started intent carries the picked article, and the test builds the article screen
        // from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        assertNotNull(Screens.findText(article.findViewById(R.id.topBar), "完全平方公式"));
        String text = ((TextView) article.findViewById(R.id.tv_content)).getText().toString();
        // Passing the text as the message shows the actual content if the prefix check fails. The
        // formula line must be followed by a newline.
        assertTrue(text, text.startsWith("(a ± b)² = a² ± 2ab + b²\n"));
        Screens.shoot(article, "article");
        // the back button: the first button on the left of the top bar
        ViewGroup topBar = article.findViewById(R.id.topBar);
        ((ViewGroup) topBar.getChildAt(1)).getChildAt(0).performClick();
        // The article finishing, rather than another screen starting, shows that back closes it.
        assertTrue(article.isFinishing());
    }

    /** type n opens the file named by all.json's categories[n]; type 0 is algebra, as no type is. */
    @Test
    public void typeNamesTheCategoryFile() throws Exception {
        // Each category entry gives its own titles, in this order.
        assertEquals(List.of("勾股定理", "圆的周长与面积"), titles(open(StartActivityTest.openEntry("更多公式 · 几何"))));
        assertEquals(List.of("同角三角函数关系", "两角和的正弦"),
                titles(open(StartActivityTest.openEntry("更多公式 · 三角函数"))));
        // An intent that names the class directly with type 0, rather than one built from a
        // start-screen entry.
        Intent typeZero = new Intent(RuntimeEnvironment.getApplication(), MoreGongSActivity.class).putExtra("type", 0);
        assertEquals(List.of("平方差公式", "完全平方公式", "一元二次方程求根公式"), titles(open(typeZero)));
    }
}
