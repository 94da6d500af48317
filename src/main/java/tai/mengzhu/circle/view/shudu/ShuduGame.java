package tai.mengzhu.circle.view.shudu;

import java.util.Arrays;
import java.util.Random;

/**
 * One sudoku puzzle: a full valid grid with 20 + 8 × difficulty cells emptied. board holds the givens
 * and the player's entries (0 = empty); each entry is kept in the history so that undo can take it
 * back, the last first.
 */
public class ShuduGame {
    public int[][] board;
    public int[][] answer = new int[9][9];
    public int[] historyRows = new int[16];
    public int[] historyColumns = new int[16];
    public int[] historyNumbers = new int[16];
    /** The number of entries in the history; after undo, the index of the entry taken back. */
    public int historyIndex;

    private int[] historyPrevious = new int[16];
    private final int[][] givens = new int[9][9];
    private final Random random = new Random();

    public ShuduGame(int difficulty) {
        fill(givens);
        int emptied = 0;
        while (emptied < 20 + 8 * difficulty) {
            int cell = random.nextInt(81);
            if (givens[cell / 9][cell % 9] != 0) {
                givens[cell / 9][cell % 9] = 0;
                emptied++;
            }
        }
        reset();
    }

    public boolean isGiven(int row, int column) {
        return givens[row][column] != 0;
    }

    /** Puts number in the cell and records the entry. */
    public void enter(int row, int column, int number) {
        if (historyIndex == historyRows.length) {
            int size = historyIndex * 2;
            historyRows = Arrays.copyOf(historyRows, size);
            historyColumns = Arrays.copyOf(historyColumns, size);
            historyNumbers = Arrays.copyOf(historyNumbers, size);
            historyPrevious = Arrays.copyOf(historyPrevious, size);
        }
        historyRows[historyIndex] = row;
        historyColumns[historyIndex] = column;
        historyNumbers[historyIndex] = number;
        historyPrevious[historyIndex] = board[row][column];
        historyIndex++;
        board[row][column] = number;
    }

    /** Takes back the last entry: false when there is none. */
    public boolean undo() {
        if (historyIndex == 0) {
            return false;
        }
        historyIndex--;
        board[historyRows[historyIndex]][historyColumns[historyIndex]] = historyPrevious[historyIndex];
        return true;
    }

    public void clearHistory() {
        historyIndex = 0;
    }

    /** The givens back, no entries, no history. */
    public void reset() {
        board = new int[9][9];
        for (int row = 0; row < 9; row++) {
            board[row] = givens[row].clone();
        }
        clearHistory();
    }

    /** Solves the givens: answer and board then hold the same full solution. */
    public void solve() {
        for (int row = 0; row < 9; row++) {
            answer[row] = givens[row].clone();
        }
        fill(answer);
        for (int row = 0; row < 9; row++) {
            board[row] = answer[row].clone();
        }
    }

    /** Fills the empty cells so that every row, column and box holds 1 to 9; false if it can't. */
    private boolean fill(int[][] grid) {
        int bestRow = -1;
        int bestColumn = -1;
        int[] best = null;
        for (int row = 0; row < 9; row++) {
            for (int column = 0; column < 9; column++) {
                if (grid[row][column] == 0) {
                    int[] candidates = candidates(grid, row, column);
                    if (best == null || candidates.length < best.length) {
                        best = candidates;
                        bestRow = row;
                        bestColumn = column;
                    }
                }
            }
        }
        if (best == null) {
            return true;
        }
        for (int i = best.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int swap = best[i];
            best[i] = best[j];
            best[j] = swap;
        }
        for (int number : best) {
            grid[bestRow][bestColumn] = number;
            if (fill(grid)) {
                return true;
            }
        }
        grid[bestRow][bestColumn] = 0;
        return false;
    }

    private static int[] candidates(int[][] grid, int row, int column) {
        boolean[] used = new boolean[10];
        for (int i = 0; i < 9; i++) {
            used[grid[row][i]] = true;
            used[grid[i][column]] = true;
            used[grid[row / 3 * 3 + i / 3][column / 3 * 3 + i % 3]] = true;
        }
        int[] free = new int[9];
        int count = 0;
        for (int number = 1; number <= 9; number++) {
            if (!used[number]) {
                free[count++] = number;
            }
        }
        return Arrays.copyOf(free, count);
    }
}
