/*
 * Runs a quiz that shows one question at a time from a shuffled list, with the answer hidden until
 * tapped. The first showQuestion call finds the list empty, shows a loading indicator and fills
 * the list on a background thread. That thread then posts onQuestionsLoaded to the UI thread to
 * show the first item. Later calls just read the list. The next and previous buttons move
 * currentIndex within the list, and each question shown starts with its answer hidden.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tskdiex.cheiw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.random.Random;

import tai.mengzhu.circle.ResourceIds;
import tai.mengzhu.circle.ad.BaseActivity2;
import tai.mengzhu.circle.entity.TimuEntity2;
import tai.mengzhu.circle.util.FormulaFetcher;
import tai.mengzhu.circle.view.MyTextView;

public class CzmActivity extends BaseActivity2 {

    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Collection of currently loaded questions
     */
    private final List<TimuEntity2> questions = new ArrayList<>();
    /**
     * Currently selected question
     */
    private TimuEntity2 currentQuestion;

    /**
     * Current position in question list
     */
    private int currentIndex;
    /**
     * Question type: 1 = riddles, other = idioms
     */
    private int type = -1;
    /**
     * Whether answer is visible
     */
    private boolean showingAnswer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_czm;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 1, the riddle set; any other value loads idioms.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            ((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).setTitle("猜字谜");
        } else {
            ((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).setTitle("猜成语");
        }
        ((QMUITopBarLayout) findCachedView(ResourceIds.topbar)).addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // currentIndex is still 0 here, so this call starts the first load, and the first shuffled
        // item is shown when loading ends.
        showQuestion(currentIndex);
        findCachedView(ResourceIds.tvAnswer).setOnClickListener(this::onToggleAnswer);

        findCachedView(ResourceIds.btnNext).setOnClickListener(this::onNextClick);
        findCachedView(ResourceIds.btnPrev).setOnClickListener(this::onPrevClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onToggleAnswer(View view) {
        showingAnswer = !showingAnswer;
        showAnswer(showingAnswer);
    }


    private void onNextClick(View view) {
        // While loading, the list is empty and size() - 1 is -1, so a tap only shows the
        // last-question toast.
        if (currentIndex < questions.size() - 1) {
            // Next question
            currentIndex++;
            showQuestion(currentIndex);
        } else {
            Toast.makeText(mContext, "这是最后一题了", Toast.LENGTH_SHORT).show();
        }

    }

    private void onPrevClick(View view) {
        if (currentIndex > 0) {
            // Previous question
            currentIndex--;
            showQuestion(currentIndex);
        } else {
            Toast.makeText(mContext, "这是第一题了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Display the specified question, loading data if necessary.
     */
    private void showQuestion(final int position) {
        if (questions == null || questions.isEmpty()) {
            questions.clear();
            showLoading("加载数据中...");
            new Thread(() -> loadQuestions(CzmActivity.this, position)).start();
        } else {
            // position must lie in 0..size()-1; the next and previous handlers check this before
            // calling.
            currentQuestion = questions.get(position);
            ((MyTextView) findCachedView(ResourceIds.tvContent)).setText(currentQuestion == null ? null : currentQuestion.getContent());
            showingAnswer = false;
            showAnswer(false);
        }
    }

    private static final void loadQuestions(CzmActivity activity, final int position) {
        List<TimuEntity2> currentUnitList;
        if (activity.type == 1) {
            currentUnitList = FormulaFetcher.queryZimiList();
        } else {
            // The first argument is a random value in 0..2999, so it can differ on each load; 100
            // is passed as the second argument.
            currentUnitList = FormulaFetcher.queryCyList(Random.Default.nextInt(3000), 100);
        }
        // Runs off the UI thread and writes the questions and currentQuestion fields directly. The
        // views are touched only later, in onQuestionsLoaded through runOnUiThread.
        activity.questions.addAll(currentUnitList);
        //打乱
        Collections.shuffle(activity.questions);
        activity.currentQuestion = activity.questions.get(position);
        activity.runOnUiThread(() -> onQuestionsLoaded(activity));

    }

    private static final void onQuestionsLoaded(CzmActivity activity) {
        activity.dismissLoading();
        ((MyTextView) activity.findCachedView(ResourceIds.tvContent)).setText(activity.currentQuestion == null ? null : activity.currentQuestion.getContent());
        activity.showingAnswer = false;
        activity.showAnswer(false);
    }

    /**
     * Toggle between showing the answer or the prompt text.
     */
    private void showAnswer(final boolean showAnswer) {
        // The selected state follows showAnswer. The text switches between the current answer and
        // the tap prompt, and a null currentQuestion gives null text.
        findCachedView(ResourceIds.tvAnswer).setSelected(showAnswer);
        ((MyTextView) findCachedView(ResourceIds.tvAnswer))
                .setText(showAnswer ? (currentQuestion == null ? null : currentQuestion.getAnswer()) : "点击查看答案");
    }

    public View findCachedView(int viewRes) {
        Map<Integer, View> cache = viewCache;
        View view = cache.get(viewRes);
        // A view that is not found is not cached, so the next call looks it up again.
        if (view == null) {
            view = findViewById(viewRes);
            if (view == null) {
                return null;
            }
            cache.put(viewRes, view);
        }
        return view;
    }
}
