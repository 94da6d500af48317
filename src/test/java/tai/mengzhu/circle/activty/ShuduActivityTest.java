/*
 * Plays sudoku under Robolectric: LevelsActivity starts ShuduActivity for a level, and the test
 * taps the ShuduView's grid with synthetic touches and presses its buttons. Main-looper time is
 * advanced by hand, and that is what moves the clock. The test checks how many cells each level
 * gives and entering and undoing numbers. It also checks the toggle that freezes the clock and
 * input, and the rules dialog. Finally it checks that input and undo have no effect once the
 * answer is shown, and that restarting returns the givens with a reset clock.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.tskdiex.cheiw.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.view.shudu.ShuduGameTest;
import tai.mengzhu.circle.view.shudu.ShuduView;

/** Sudoku from the start screen: the levels, entries and undo, notes, the rules, the answer and 重来. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShuduActivityTest {

    /** Clicks, then lets the main thread run (the buttons ignore a second click until it has). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle(Duration.ZERO);
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Taps cell (column, row) of the view's grid: rows 0-8 the board, 9 the numbers, 10 the toggle. */
    private static void tap(ShuduView view, int column, int row) {
        // Cells are square, each width/9. For example, column 4, row 9 hits the cell centre at 4.5
        // and 9.5 cells, which is the number key that enters 5.
        float cell = view.getWidth() / 9f;
        float x = (column + 0.5f) * cell, y = (row + 0.5f) * cell;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String clock(Activity screen) {
        return ((TextView) screen.findViewById(R.id.time)).getText().toString();
    }

    private static ShuduActivity level(LevelsActivity levels, int button) {
        click(levels, button);
        Intent intent = shadowOf(levels).getNextStartedActivity();
        ShuduActivity screen = Robolectric.buildActivity(ShuduActivity.class, intent).setup().get();
        // Lets the new screen's posted startup work run.
        idle(Duration.ZERO);
        return screen;
    }

    @Test
    public void playsALevelFromTheStart() throws Exception {
        LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class,
                StartActivityTest.openEntry("趣味数独")).setup().get();
        assertNotNull(Screens.findText(levels.findViewById(R.id.topbar), "趣味数独"));
        Screens.shoot(levels, "sudoku_levels");
        ShuduActivity master = level(levels, R.id.qib5);
        assertEquals("大师", ((DataModel) master.getIntent().getSerializableExtra("model")).title);
        // The master level starts with 21 filled cells, while the entry level starts with 53.
        assertEquals(21, ShuduGameTest.count(master.shuduView.game.board));

        ShuduActivity screen = level(levels, R.id.qib1);
        ShuduView view = screen.shuduView;
        int[][] board = view.game.board;
        assertNotNull(Screens.findText(screen.findViewById(R.id.topbar), "数独趣味"));
        assertEquals("入门", screen.title.getText().toString());
        assertEquals(53, ShuduGameTest.count(board));
        idle(Duration.ofSeconds(3));
        // Three seconds of looper time move the clock to 00:03.
        assertEquals("00:03", clock(screen));

        int cell = ShuduGameTest.firstEmpty(board);
        // firstEmpty gives a flat index; for example, 40 is row 4, column 4.
        int row = cell / 9, column = cell % 9;
        tap(view, column, row);
        tap(view, 4, 9);
        assertEquals(5, view.game.board[row][column]);
        Screens.shoot(screen, "sudoku");
        click(screen, R.id.qib_withdraw);
        // Undo names the cell counting from 1, along with the number it removed.
        assertEquals("删除了第 " + (row + 1) + " 行第 " + (column + 1) + " 列的填入的数字 5",
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, view.game.board[row][column]);
        tap(view, 4, 9);
        // Number keys map column c to number c+1, so this enters 7 over the 5. Undo then steps
        // back one entry at a time, first to 5 and then to empty.
        tap(view, 6, 9);
        click(screen, R.id.qib_withdraw);
        assertEquals(5, view.game.board[row][column]);
        click(screen, R.id.qib_withdraw);
        assertEquals(0, view.game.board[row][column]);
        click(screen, R.id.qib_withdraw);
        // When nothing is left to undo, undo shows a toast instead.
        assertEquals("没有填写任何数字或者答案已给出", ShadowToast.getTextOfLatestToast());

        // The toggle freezes the clock and number input until it is tapped again.
        tap(view, 4, 10);
        String stopped = clock(screen);
        tap(view, 4, 9);
        assertEquals(0, view.game.board[row][column]);
        idle(Duration.ofSeconds(2));
        assertEquals(stopped, clock(screen));
        tap(view, 4, 10);

        click(screen, R.id.illustrate);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(rules.getWindow().getDecorView(), "游戏说明："));
        assertNotNull(Screens.findText(rules.getWindow().getDecorView(), screen.getString(R.string.illustrate)));
        rules.dismiss();

        // Each row is cloned, because the board rows are what the view changes in place.
        int[][] givens = new int[9][];
        for (int i = 0; i < 9; i++) {
            givens[i] = board[i].clone();
        }
        screen.timer.start();
        click(screen, R.id.qib_answer);
        String atAnswer = clock(screen);
        // The shown answer must keep every given and solve the grid.
        ShuduGameTest.assertSolves(givens, view.game.board);
        int solved = view.game.board[row][column];
        tap(view, column, row);
        // Column solved%9 enters solved+1, or 1 when solved is 9; for example, 4 gives column 4
        // and number 5. The cell keeps the answer, so the input is ignored.
        tap(view, solved % 9, 9);
        assertEquals(solved, view.game.board[row][column]);
        click(screen, R.id.qib_withdraw);
        // Entries from the answer can't be undone.
        assertEquals("没有填写任何数字或者答案已给出", ShadowToast.getTextOfLatestToast());
        Screens.shoot(screen, "sudoku_answer");
        assertEquals(atAnswer, clock(screen));

        // Restart zeroes the clock and restores exactly the givens, after which input works again:
        // column 2 enters 3.
        click(screen, R.id.qib_refresh);
        assertEquals("00:00", clock(screen));
        for (int i = 0; i < 9; i++) {
            assertArrayEquals(givens[i], view.game.board[i]);
        }
        tap(view, column, row);
        tap(view, 2, 9);
        assertEquals(3, view.game.board[row][column]);
    }
}
