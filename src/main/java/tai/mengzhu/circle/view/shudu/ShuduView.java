/*
 * Draws a sudoku board and the controls beneath it on one canvas, and turns each finished tap into
 * a grid position measured in cell widths. The view is 11 cells tall: rows 0 to 8 are the puzzle,
 * row 9 holds the number keys and row 10 the notes switch, and tap and onDraw share this layout so
 * each key sits where it is hit. Entries go to the ShuduGame through enter, while candidate notes
 * stay in this view as bit masks. setDifficulty must run before the first draw or reset, since
 * game starts out null.
 */
package tai.mengzhu.circle.view.shudu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import tai.mengzhu.circle.util.ToggleListener;

/**
 * The sudoku board: 9 × 9 cells, under them a row of the numbers 1 to 9 and the 笔记 (notes)
 * toggle. A tap selects a cell; a number then fills it, unless it is a given, or with notes on
 * marks or unmarks a small candidate in it. Taps change cells only while status is 1 (playing).
 */
public class ShuduView extends View {
    /**
     * status is compared only with STATUS_PLAYING in tap, so any other value blocks cell selection
     * and entries but not the notes switch.
     */
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_ENDED = 2;

    public ShuduGame game;
    public int status = STATUS_PLAYING;
    public long endTime;

    private ToggleListener toggleListener;
    private boolean noteOn;
    /** Per cell, bit n set when n is marked as a candidate. */
    private int[][] notes = new int[9][9];
    /**
     * Only whether this is null is read here: when it is not, drawCell shows the digits that are
     * not givens in green.
     */
    private int[][] answer;
    private int selectedRow = -1;
    private int selectedColumn = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShuduView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDifficulty(int difficulty) {
        game = new ShuduGame(difficulty);
        reset();
    }

    public void setToggleListener(ToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    /** Shows the solution; the game is over. */
    public void setAnswer(int[][] answer) {
        this.answer = answer;
        status = STATUS_ENDED;
    }

    public void setBoard(int[][] board) {
        // The array replaces the game's board by reference, so drawCell shows these values from
        // the next draw on.
        game.board = board;
        status = STATUS_ENDED;
    }

    /** The same puzzle again: the givens, no entries, notes or history. */
    public void reset() {
        game.reset();
        // Notes live only in this view, and game.reset knows nothing of them, so a new array is
        // what clears them.
        notes = new int[9][9];
        answer = null;
        selectedRow = -1;
        selectedColumn = -1;
        endTime = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The two rows under the nine board rows hold the keys and the switch: a width of 1080
        // gives 1080 / 9 × 11 = 1320.
        setMeasuredDimension(width, width / 9 * 11);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acting on ACTION_UP alone handles one tap per gesture, and returning true for every
        // event, the down included, is what keeps the up event coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            tap((int) (event.getX() / cellSize()), (int) (event.getY() / cellSize()));
        }
        return true;
    }

    private void tap(int column, int row) {
        if (column > 8) {
            return;
        }
        // Columns 3 to 5 of row 10 are the switch drawn in onDraw, and it answers even after the
        // game has ended.
        if (row == 10 && column >= 3 && column <= 5) {
            noteOn = !noteOn;
            if (toggleListener != null) {
                toggleListener.onToggle(noteOn);
            }
        } else if (status != STATUS_PLAYING) {
            return;
        } else if (row < 9) {
            selectedRow = row;
            selectedColumn = column;
        } else if (row == 9 && selectedRow >= 0 && !game.isGiven(selectedRow, selectedColumn)) {
            if (noteOn) {
                // XOR flips one bit, so tapping the same key twice removes the mark: column 4 is
                // number 5, bit 5, value 32.
                notes[selectedRow][selectedColumn] ^= 1 << (column + 1);
            } else {
                game.enter(selectedRow, selectedColumn, column + 1);
            }
        }
        invalidate();
    }

    private float cellSize() {
        return getWidth() / 9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellSize();
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                drawCell(canvas, cell, row, column);
            }
        }
        // The lines are drawn after the cells so that no cell background covers them; every third
        // line (0, 3, 6 and 9) is thick to mark the boxes.
        for (int i = 0; i <= 9; i++) {
            paint.setColor(i % 3 == 0 ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
            paint.setStrokeWidth(i % 3 == 0 ? 4 : 1);
            canvas.drawLine(i * cell, 0, i * cell, 9 * cell, paint);
            canvas.drawLine(0, i * cell, 9 * cell, i * cell, paint);
        }
        paint.setTextSize(cell * 0.6f);
        paint.setFakeBoldText(false);
        for (int number = 1; number <= 9; number++) {
            RectF key = new RectF((number - 1) * cell + 4, 9 * cell + 8, number * cell - 4, 10 * cell - 4);
            paint.setColor(Color.parseColor("#E3ECFB"));
            canvas.drawRoundRect(key, 8, 8, paint);
            paint.setColor(Color.parseColor("#3F7CF0"));
            // drawText takes a baseline, so it is moved 0.2 cells below the centre to bring the
            // digit near the middle of the key.
            canvas.drawText(String.valueOf(number), key.centerX(), key.centerY() + cell * 0.2f, paint);
        }
        RectF toggle = new RectF(3 * cell + 4, 10 * cell + 8, 6 * cell - 4, 11 * cell - 4);
        paint.setColor(noteOn ? Color.parseColor("#F08A24") : Color.parseColor("#DDDDDD"));
        canvas.drawRoundRect(toggle, toggle.height() / 2, toggle.height() / 2, paint);
        paint.setColor(noteOn ? Color.WHITE : Color.parseColor("#555555"));
        paint.setTextSize(cell * 0.45f);
        canvas.drawText(noteOn ? "笔记 开" : "笔记 关", toggle.centerX(), toggle.centerY() + cell * 0.15f, paint);
    }

    /** Givens black on grey, entries blue, shown answers green, notes small and grey. */
    private void drawCell(Canvas canvas, float cell, int row, int column) {
        float left = column * cell;
        float top = row * cell;
        boolean given = game.isGiven(row, column);
        if (row == selectedRow && column == selectedColumn) {
            paint.setColor(Color.parseColor("#FFE9A8"));
        } else {
            paint.setColor(given ? Color.parseColor("#EEEEEE") : Color.WHITE);
        }
        canvas.drawRect(left, top, left + cell, top + cell, paint);
        int number = game.board[row][column];
        // A filled cell shows only its digit; its notes stay in notes and are drawn again once the
        // cell is empty.
        if (number != 0) {
            paint.setTextSize(cell * 0.6f);
            paint.setFakeBoldText(given);
            paint.setColor(given ? Color.BLACK : answer != null ? Color.parseColor("#2E9E48") : Color.parseColor("#3F7CF0"));
            canvas.drawText(String.valueOf(number), left + cell / 2, top + cell * 0.72f, paint);
            return;
        }
        paint.setTextSize(cell * 0.28f);
        paint.setFakeBoldText(false);
        paint.setColor(Color.parseColor("#888888"));
        for (int n = 1; n <= 9; n++) {
            if ((notes[row][column] & (1 << n)) != 0) {
                // Note n sits in a 3 × 3 grid inside the cell: n = 7 gives column (7 - 1) % 3 = 0
                // and row (7 - 1) / 3 = 2, the bottom left, at x = left + 0.5 × cell / 3.
                canvas.drawText(String.valueOf(n), left + ((n - 1) % 3 + 0.5f) * cell / 3,
                        top + ((n - 1) / 3 + 0.8f) * cell / 3, paint);
            }
        }
    }
}
