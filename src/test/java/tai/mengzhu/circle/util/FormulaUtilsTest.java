/*
 * Runs under Robolectric so LitePal has an SQLite database to write to. initData imports the data,
 * getAllParents lists the volumes, and getChildren and getItems walk down by the parent's and then
 * the chapter's id. The test fixes the expected volume titles, the first chapters and the first
 * item's image path. It then shows that a second initData keeps the stored rows with unchanged
 * ids, while deleting one row makes initData import again.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.entity.FormulaChild;
import tai.mengzhu.circle.entity.FormulaItem;
import tai.mengzhu.circle.entity.FormulaParent;

/** The formula manual's store: formula.json imported into LitePal once, read back in the file's order. */
@RunWith(RobolectricTestRunner.class)
public class FormulaUtilsTest {
    private static final FormulaUtils utils = FormulaUtils.INSTANCE;

    /**
     * Comparing titles alone keeps the order check independent of the ids assigned on import.
     */
    private static List<String> titles(List<FormulaParent> parents) {
        List<String> titles = new ArrayList<>();
        for (FormulaParent parent : parents) {
            titles.add(parent.getTitle());
        }
        return titles;
    }

    @Test
    public void importsTheTwelveVolumesOnceInTheFilesOrder() {
        assertTrue(utils.initData());
        List<FormulaParent> parents = utils.getAllParents();
        assertEquals(List.of("数与式", "方程与不等式", "函数", "三角函数", "数列", "平面几何", "立体几何", "解析几何",
                "平面向量", "复数", "排列组合与概率", "导数"), titles(parents));
        List<FormulaChild> chapters = utils.getChildren(parents.get(0).getId());
        assertEquals("乘法公式", chapters.get(0).getTitle());
        assertEquals("指数与对数", chapters.get(1).getTitle());
        assertEquals(2, chapters.size());
        List<FormulaItem> items = utils.getItems(chapters.get(0).getId());
        assertEquals("平方差公式", items.get(0).getTitle());
        assertEquals("formula/01_1.png", items.get(0).getImg());
        assertEquals("完全平方公式", items.get(1).getTitle());

        // twelve volumes stored: nothing is imported again
        assertTrue(utils.initData());
        assertEquals(titles(parents), titles(utils.getAllParents()));
        // An equal id for the twelfth volume shows that the rows were kept, not deleted and
        // written again.
        assertEquals(parents.get(11).getId(), utils.getAllParents().get(11).getId());

        // any other count: the volumes are imported anew
        LitePal.deleteAll(FormulaParent.class, "id = ?", String.valueOf(parents.get(0).getId()));
        // Deleting the first volume by id leaves 11 rows, a count other than twelve, so the next
        // initData imports anew.
        assertEquals(11, LitePal.count(FormulaParent.class));
        assertTrue(utils.initData());
        assertEquals(titles(parents), titles(utils.getAllParents()));
    }
}
