/*
 * Builds the launcher menu in init. Each addEntry call appends a title and a matching Intent
 * supplier to two parallel lists. The titles feed a ListView adapter, and a tap on a row takes the
 * supplier at the same position and starts its intent. Fixed entries wrap a ready-made Intent,
 * while the review entries build theirs when tapped.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.draletro.drawcm.activty.function.FunctionWebActivity;
import com.draletro.drawcm.activty.geogebra.GeogebraActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import draw.dkqoir.qiao.activity.geometric.GeometricActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import tai.mengzhu.circle.activty.conversion.ConversionActivity;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.MathQuestionTypeModel;
import tai.mengzhu.circle.util.FormulaFetcher;

/**
 * The launcher: the top bar, the video player (idle until a video is given), the banner slot
 * (no ad is shown) and one entry per top-level screen, each opening it with the extras it reads.
 */
public class StartActivity extends BaseActivity2 {
    QMUITopBarLayout topBar;
    NiceVideoPlayer videoPlayer;
    ViewGroup bannerView;

    /**
     * titles and intents are filled only together, by addEntry, so index i in one always matches
     * index i in the other; the click handler relies on that.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Supplier<Intent>> intents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        topBar.setTitle(getString(R.string.app_name));
        // The order of these calls is the order of the rows.
        addEntry("单位换算", new Intent(this, ConversionActivity.class));
        // The three geometry rows differ only in the index extra: 0, 1 and 2.
        addEntry("几何计算 · 平面图形", new Intent(this, GeometricActivity.class).putExtra("index", 0));
        addEntry("几何计算 · 立体图形", new Intent(this, GeometricActivity.class).putExtra("index", 1));
        addEntry("几何计算 · 解析几何", new Intent(this, GeometricActivity.class).putExtra("index", 2));
        addEntry("笔记", new Intent(this, BjActivity.class));
        // This row passes no type extra, unlike the two rows after it, which pass 1 and 2.
        addEntry("更多公式 · 代数", new Intent(this, MoreGongSActivity.class));
        addEntry("更多公式 · 几何", new Intent(this, MoreGongSActivity.class).putExtra("type", 1));
        addEntry("更多公式 · 三角函数", new Intent(this, MoreGongSActivity.class).putExtra("type", 2));
        addEntry("公式大全", new Intent(this, MathFormulaTypeActivity.class));
        addEntry("猜字谜", new Intent(this, CzmActivity.class).putExtra("type", 1));
        addEntry("猜成语", new Intent(this, CzmActivity.class).putExtra("type", 2));
        addEntry("趣味数独", new Intent(this, LevelsActivity.class));
        addEntry("函数绘图", new Intent(this, FunctionWebActivity.class));
        addEntry("几何绘图", new Intent(this, GeogebraActivity.class).putExtra("is3d", false));
        addEntry("3D绘图", new Intent(this, GeogebraActivity.class).putExtra("is3d", true));
        // Twelve volume names; each gets a row whose index extra is its position, from 0 for the
        // first up to 11 for the last.
        String[] volumes = {"数与式", "方程与不等式", "函数", "三角函数", "数列", "平面几何", "立体几何", "解析几何",
                "平面向量", "复数", "排列组合与概率", "导数"};
        for (int i = 0; i < volumes.length; i++) {
            addEntry("公式手册 · " + volumes[i], new Intent(this, FormulaManualActivity.class).putExtra("index", i));
        }
        addEntry("数学题库", new Intent(this, MathQuestionTypeActivity.class));
        // Suppliers run on each tap, so the count reflects the question lists at that moment, not
        // when the menu was built.
        addEntry("我的收藏", () -> review("我的收藏", 1));
        addEntry("错题本", () -> review("错题本", 2));
        addEntry("公式编辑器", new Intent(this, LatexActivity.class));
        addEntry("计算器", new Intent(this, CalculatorActivity.class));
        // These type extras are Strings, not ints, so they must be read as string extras.
        addEntry("插画临摹", new Intent(this, HomeActivity.class).putExtra("type", "1"));
        addEntry("数字涂色", new Intent(this, HomeActivity.class).putExtra("type", "2"));
        addEntry("线稿涂色", new Intent(this, HomeActivity.class).putExtra("type", "3"));
        addEntry("科学计算器", new Intent(this, MathCalcActivity.class));
        addEntry("画板", new Intent(this, SketchpadActivity.class));

        ListView list = findViewById(R.id.lv_entries);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // Fixed entries return the same Intent object on every tap.
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(intents.get(position).get()));
    }

    private void addEntry(String title, Intent intent) {
        // Wraps the Intent in a supplier that returns this one instance on each call.
        addEntry(title, () -> intent);
    }

    private void addEntry(String title, Supplier<Intent> intent) {
        titles.add(title);
        intents.add(intent);
    }

    /** The favourites (type 1) or the wrong answers (type 2) to review, counted at the tap. */
    private Intent review(String title, int type) {
        // Type 1 counts the collected questions; any other type counts the wrong ones.
        int count = (type == 1 ? FormulaFetcher.getCollectedQuestions() : FormulaFetcher.getWrongQuestions()).size();
        // The type extra is always 2 here. The list kind travels as the fourth argument of the
        // model, together with position 0 and the count from above.
        return new Intent(this, MathQuestionActivity.class).putExtra("type", 2).putExtra("position", 0)
                .putExtra("model", new MathQuestionTypeModel(title, 0, count, type));
    }
}
