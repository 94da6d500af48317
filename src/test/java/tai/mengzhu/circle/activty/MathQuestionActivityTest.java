/*
 * Drives the question bank under Robolectric. MathQuestionTypeActivity lists categories with
 * done/total counts, a row opens MathQuestionActivity, and its counter button opens the
 * MathQuestionMenuActivity answer card for a result. Helpers read rows, option views, background
 * resource ids and the position/total counter, and the test hands intents and results between
 * activities by hand. The long test answers right and wrong, jumps by the card, stars a question
 * and sees the counts refresh on resume. It then swipes between questions and finds the wrong and
 * starred questions in their own lists. The short test drives FormulaFetcher directly.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tskdiex.cheiw.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.entity.MathQuestionModel;
import tai.mengzhu.circle.util.FormulaFetcher;

/** The question bank, opened from the start screen: answers checked, the answer card, favourites, wrong answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MathQuestionActivityTest {

    private static View item(View list, int position) {
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> categories(MathQuestionTypeActivity types) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = types.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Row text joins the two labels with a space, for example a category name followed by
            // a done/total count such as 0/3.
            rows.add(((TextView) item(list, i).findViewById(R.id.tv_item1)).getText() + " "
                    + ((TextView) item(list, i).findViewById(R.id.tv_item2)).getText());
        }
        return rows;
    }

    private static MathQuestionActivity questions(Intent intent) throws Exception {
        MathQuestionActivity questions = Robolectric.buildActivity(MathQuestionActivity.class, intent).setup().get();
        // Waits until the first question has text, so the list has loaded before the caller reads
        // it.
        Screens.await(() -> question(questions, 0).length() > 0);
        return questions;
    }

    private static String question(MathQuestionActivity questions, int position) {
        RecyclerView list = questions.findViewById(R.id.recycler_view);
        // Positions past the end give an empty string instead of a holder lookup that would return
        // null.
        return list.getAdapter().getItemCount() <= position ? ""
                : ((TextView) item(list, position).findViewById(R.id.tv_question)).getText().toString();
    }

    private static View answer(MathQuestionActivity questions, int position, int option) {
        return item(questions.findViewById(R.id.recycler_view), position).findViewById(option);
    }

    private static int background(View view) {
        // The shadow reports the drawable resource the background was created from, so the test
        // compares resource ids rather than pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String counter(MathQuestionActivity questions) {
        // Runs queued main-thread work first, so that a counter update posted after a click is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Button) questions.findViewById(R.id.topbar_right_btn)).getText().toString();
    }

    private static void swipe(MathQuestionActivity questions, float dx) {
        View list = questions.findViewById(R.id.recycler_view);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        // Moves in two equal steps 10 ms apart at y 100, starting from the list's horizontal
        // centre. A negative dx drags left, which the test uses to reach the next question.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, 100, 0));
    }

    @Test
    public void answersQuestionsJumpsByTheCardAndReviewsWrongAndStarredOnes() throws Exception {
        ActivityController<MathQuestionTypeActivity> bank = Robolectric.buildActivity(MathQuestionTypeActivity.class,
                StartActivityTest.openEntry("数学题库")).setup();
        MathQuestionTypeActivity types = bank.get();
        // Three categories holding 3, 2 and 2 questions, none of them done yet.
        Screens.await(() -> categories(types).equals(List.of("集合 0/3", "函数 0/2", "三角函数 0/2")));

        item(types.findViewById(R.id.recyclerView), 0).performClick();
        MathQuestionActivity sets = questions(shadowOf(types).getNextStartedActivity());
        // The counter reads position/total, counting from 1.
        assertEquals("1/3", counter(sets));
        answer(sets, 0, R.id.ll_ansB).performClick();
        // Option B is right for the first question, so it gets the correct background.
        assertEquals(R.drawable.bg_math_question_answer_correct, background(answer(sets, 0, R.id.ll_ansB)));
        answer(sets, 0, R.id.ll_ansA).performClick(); // answered: a second tap counts nothing
        assertEquals(R.drawable.bg_math_question_answer, background(answer(sets, 0, R.id.ll_ansA)));
        // The explanation shows once a question is answered.
        assertEquals(View.VISIBLE, answer(sets, 0, R.id.cl_explain).getVisibility());
        sets.findViewById(R.id.btn_next).performClick();
        assertEquals("2/3", counter(sets));
        answer(sets, 1, R.id.ll_ansA).performClick();
        // A wrong pick on question 2 gets the wrong background.
        assertEquals(R.drawable.bg_math_question_answer_wrong, background(answer(sets, 1, R.id.ll_ansA)));

        sets.findViewById(R.id.topbar_right_btn).performClick();
        // The card is started for a result, and the test builds it from the recorded intent.
        Intent cardIntent = shadowOf(sets).getNextStartedActivityForResult().intent;
        MathQuestionMenuActivity card = Robolectric.buildActivity(MathQuestionMenuActivity.class, cardIntent).setup().get();
        // One right answer and one wrong answer so far.
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_true)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_false)).getText().toString());
        View cells = card.findViewById(R.id.recycler_menu);
        // The cells differ by resource: question 1 was answered right, question 2 was answered
        // wrong and is currently shown, and question 3 is not answered.
        assertEquals(R.drawable.bg_math_question_menu2, background(item(cells, 0)));
        assertEquals(R.drawable.bg_math_question_menu5, background(item(cells, 1)));
        assertEquals(R.drawable.bg_math_question_menu1, background(item(cells, 2)));
        Screens.shoot(card, "math_question_card");
        item(cells, 2).performClick();
        ShadowActivity cardShadow = shadowOf(card);
        assertTrue(card.isFinishing());
        // Tapping cell 2 finishes the card with a result. The result is delivered back by hand,
        // and the set jumps to question 3 of 3.
        shadowOf(sets).receiveResult(cardIntent, cardShadow.getResultCode(), cardShadow.getResultIntent());
        assertEquals("3/3", counter(sets));
        sets.findViewById(R.id.btn_next).performClick();
        // Pressing next on the last question shows a toast instead of moving.
        assertEquals("已是最后一题", ShadowToast.getTextOfLatestToast());
        sets.findViewById(R.id.collection_btn).performClick();
        // Starring marks the button selected, and this third question is the one found in the
        // starred list later.
        assertTrue(sets.findViewById(R.id.collection_btn).isSelected());
        Screens.shoot(sets, "math_question");

        // Pausing and resuming the category screen refreshes its counts, because two of the three
        // questions in the set are now answered.
        bank.pause().resume();
        Screens.await(() -> categories(types).get(0).equals("集合 2/3"));

        item(types.findViewById(R.id.recyclerView), 0).performClick();
        MathQuestionActivity again = questions(shadowOf(types).getNextStartedActivity());
        // A reopened set starts at question 1; dragging left 200 pixels moves to question 2, and
        // dragging right returns to question 1.
        swipe(again, -200);
        assertEquals("2/3", counter(again));
        assertEquals(View.VISIBLE, item(again.findViewById(R.id.recycler_view), 1).getVisibility());
        swipe(again, 200);
        assertEquals("1/3", counter(again));

        MathQuestionActivity wrong = questions(StartActivityTest.openEntry("错题本"));
        // Only question 2, the one answered wrong, is in the wrong book.
        assertEquals("1/1", counter(wrong));
        assertEquals("集合 {a, b} 的子集共有几个？", question(wrong, 0));
        MathQuestionActivity starred = questions(StartActivityTest.openEntry("我的收藏"));
        assertEquals("1/1", counter(starred));
        assertTrue(question(starred, 0).startsWith("已知全集 U"));
        assertTrue(starred.findViewById(R.id.collection_btn).isSelected());
    }

    @Test
    public void aRightAnswerAfterAWrongOneLeavesTheWrongBookAndStaysDone() {
        MathQuestionModel first = FormulaFetcher.getGradeQuestions("高中", "函数").get(0);
        String id = String.valueOf(first.getId());
        // record with 1 puts the question in the wrong book; record with 0 afterwards takes it out
        // and still counts it as done.
        FormulaFetcher.record(id, 1);
        assertEquals(1, FormulaFetcher.getWrongQuestions().size());
        FormulaFetcher.record(id, 0);
        assertEquals(0, FormulaFetcher.getWrongQuestions().size());
        // Index 1 is the category this question was taken from, in the order the category screen
        // lists them.
        assertEquals(1, FormulaFetcher.getQuestionTypes("高中").get(1).getDone());
        FormulaFetcher.updateCollection(id, 1);
        // Collecting and then uncollecting leaves the question not collected.
        FormulaFetcher.updateCollection(id, 0);
        assertEquals(false, FormulaFetcher.isCollected(id));
    }
}
