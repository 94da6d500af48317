/*
 * Robolectric tests for the riddle and idiom screen. Each test opens CzmActivity with the start
 * screen's intent for an entry and waits until the clue view has text. It then taps the answer,
 * previous and next buttons and compares what shows with the lists FormulaFetcher returns.
 * stepThrough is the shared walk: it records the clue on each of count screens, then expects the
 * last-question toast from one more tap, so count must equal the list length. The third test calls
 * FormulaFetcher.queryCyList directly to check how an offset past the end wraps around.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tskdiex.cheiw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.entity.TimuEntity2;
import tai.mengzhu.circle.util.FormulaFetcher;
import tai.mengzhu.circle.view.MyTextView;

/** Riddles and idioms, opened from the start screen: one clue at a time, its answer behind a tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CzmActivityTest {

    private static CzmActivity open(String entry) throws Exception {
        // The question list may arrive after setup returns, so the test waits for a non-empty
        // clue; without the wait the first clue read could be empty.
        CzmActivity czm = Robolectric.buildActivity(CzmActivity.class, StartActivityTest.openEntry(entry)).setup().get();
        Screens.await(() -> clue(czm).length() > 0);
        return czm;
    }

    private static String clue(CzmActivity czm) {
        return ((MyTextView) czm.findViewById(R.id.tvContent)).getText().toString();
    }

    /** The clues shown from the first, stepping on until the last; the toast at the end. */
    private static List<String> stepThrough(CzmActivity czm, int count) {
        // The first clue is recorded before any tap, so count clues come from count - 1 taps on
        // next.
        List<String> clues = new ArrayList<>(List.of(clue(czm)));
        for (int i = 1; i < count; i++) {
            czm.findViewById(R.id.btnNext).performClick();
            clues.add(clue(czm));
        }
        // One tap past the last clue must not move on; it only shows the last-question toast,
        // which the assertion checks.
        czm.findViewById(R.id.btnNext).performClick();
        assertEquals("这是最后一题了", ShadowToast.getTextOfLatestToast());
        return clues;
    }

    /**
     * Keyed by clue text, so two entries with the same clue would collapse into one; the tests
     * compare these key sets with the clues they saw.
     */
    private static Map<String, String> answers(List<TimuEntity2> data) {
        Map<String, String> answers = new HashMap<>();
        for (TimuEntity2 timu : data) {
            answers.put(timu.getContent(), timu.getAnswer());
        }
        return answers;
    }

    @Test
    public void riddlesShowEachClueOnceWithItsAnswerBehindATap() throws Exception {
        CzmActivity czm = open("猜字谜");
        Map<String, String> answers = answers(FormulaFetcher.queryZimiList());
        assertEquals("告", answers.get("一口咬掉牛尾巴（打一字）"));
        MyTextView answer = czm.findViewById(R.id.tvAnswer);
        assertEquals("点击查看答案", answer.getText().toString());
        answer.performClick();
        // The revealed text must be the answer mapped to whichever clue is showing, so the test
        // does not depend on which riddle comes first.
        assertEquals(answers.get(clue(czm)), answer.getText().toString());
        assertTrue(answer.isSelected());
        Screens.shoot(czm, "czm");
        answer.performClick();
        assertEquals("点击查看答案", answer.getText().toString());
        assertFalse(answer.isSelected());

        // On the first clue, previous stays put and only shows the first-question toast.
        czm.findViewById(R.id.btnPrev).performClick();
        assertEquals("这是第一题了", ShadowToast.getTextOfLatestToast());
        // Five riddles: the set of clues seen while stepping must equal the fetched set, so no
        // clue is missing.
        assertEquals(answers.keySet(), new HashSet<>(stepThrough(czm, 5)));
    }

    @Test
    public void idiomsStepThroughAllSixOnce() throws Exception {
        CzmActivity czm = open("猜成语");
        List<String> clues = stepThrough(czm, 6);
        assertEquals(answers(FormulaFetcher.queryCyList(0, 100)).keySet(), new HashSet<>(clues));
        assertEquals(6, clues.size());
    }

    @Test
    public void idiomsWrapFromTheOffsetAndComeOnceEach() {
        List<String> all = new ArrayList<>();
        for (TimuEntity2 timu : FormulaFetcher.queryCyList(0, 100)) {
            all.add(timu.getAnswer());
        }
        assertEquals(6, all.size());
        List<String> wrapped = new ArrayList<>();
        // 2999 = 6 × 499 + 5, so this offset lands on the same row as offset 5.
        for (TimuEntity2 timu : FormulaFetcher.queryCyList(2999, 100)) {
            wrapped.add(timu.getAnswer());
        }
        // 2999 is row 5 of 6: the last, then the first five
        List<String> expected = new ArrayList<>(all.subList(5, 6));
        expected.addAll(all.subList(0, 5));
        assertEquals(expected, wrapped);
        // Offset 5 with a limit of 2 wraps the same way: the last row first, then row 0.
        assertEquals(List.of("拔苗助长", "画蛇添足"), answersOf(FormulaFetcher.queryCyList(5, 2)));
    }

    /**
     * Keeps answers in the order returned, unlike answers(), which loses order and merges
     * duplicate clues.
     */
    private static List<String> answersOf(List<TimuEntity2> data) {
        List<String> list = new ArrayList<>();
        for (TimuEntity2 timu : data) {
            list.add(timu.getAnswer());
        }
        return list;
    }
}
