/*
 * Tests the game through its arrays. board holds the current grid with 0 for an empty cell, and
 * answer holds a solution. historyRows, historyColumns and historyNumbers, indexed by
 * historyIndex, record entries for undo. The public static helpers count filled cells, check a
 * grid against the sudoku rules and the givens, and find the first empty cell.
 */
package tai.mengzhu.circle.view.shudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The puzzle's rules: givens per difficulty, a valid solution, undo order and restore. */
public class ShuduGameTest {

    public static int count(int[][] board) {
        int filled = 0;
        for (int[] row : board) {
            for (int number : row) {
                filled += number == 0 ? 0 : 1;
            }
        }
        return filled;
    }

    /** Every row, column and box of board holds 1 to 9, and each non-zero number of givens stands. */
    public static void assertSolves(int[][] givens, int[][] board) {
        for (int i = 0; i < 9; i++) {
            int row = 0, column = 0, box = 0;
            for (int j = 0; j < 9; j++) {
                // Each number sets its own bit. One each of 1 to 9 sets bits 1 to 9, which is
                // 0x3FE. A 0 sets bit 0 and a repeat leaves a bit unset, so either changes the
                // mask.
                row |= 1 << board[i][j];
                column |= 1 << board[j][i];
                // Box i starts at row i/3·3, column i%3·3, and j walks its nine cells row by row;
                // box 5 starts at row 3, column 6.
                box |= 1 << board[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3];
                assertTrue(givens[i][j] == 0 || givens[i][j] == board[i][j]);
            }
            assertEquals(0x3FE, row);
            assertEquals(0x3FE, column);
            assertEquals(0x3FE, box);
        }
    }

    /** The first empty cell, as row * 9 + column. */
    public static int firstEmpty(int[][] board) {
        int cell = 0;
        // On a board with no 0, cell reaches 81 and board[9] throws
        // ArrayIndexOutOfBoundsException.
        while (board[cell / 9][cell % 9] != 0) {
            cell++;
        }
        return cell;
    }

    @Test
    public void difficultyEmptiesTwentyPlusEightCellsPerLevel() {
        for (int difficulty = 1; difficulty <= 5; difficulty++) {
            // Level 1 keeps 81 − 28 = 53 givens and level 5 keeps 81 − 60 = 21.
            assertEquals(81 - 20 - 8 * difficulty, count(new ShuduGame(difficulty).board));
        }
    }

    @Test
    public void solveFillsAValidGridThatKeepsTheGivens() {
        ShuduGame game = new ShuduGame(5);
        int[][] givens = new int[9][];
        for (int row = 0; row < 9; row++) {
            // Rows are cloned so the givens stay as they were while entries and solve change
            // board.
            givens[row] = game.board[row].clone();
        }
        int cell = firstEmpty(game.board);
        // Two entries in one empty cell leave history behind, so the later checks show that reset
        // keeps only the 21 givens and leaves nothing to undo.
        game.enter(cell / 9, cell % 9, 1);
        game.enter(cell / 9, cell % 9, 2);
        game.solve();
        assertSolves(givens, game.board);
        assertSolves(givens, game.answer);
        game.reset();
        assertEquals(21, count(game.board));
        assertFalse(game.undo());
    }

    @Test
    public void undoTakesBackTheLastEntryAndRestoresTheCell() {
        ShuduGame game = new ShuduGame(3);
        int cell = firstEmpty(game.board);
        int row = cell / 9, column = cell % 9;
        game.enter(row, column, 5);
        game.enter(row, column, 7);
        assertTrue(game.undo());
        // After an undo, historyIndex points at the entry just taken back, so its number is 7
        // while the cell shows the earlier 5.
        assertEquals(7, game.historyNumbers[game.historyIndex]);
        assertEquals(5, game.board[row][column]);
        assertTrue(game.undo());
        assertEquals(row, game.historyRows[game.historyIndex]);
        assertEquals(column, game.historyColumns[game.historyIndex]);
        assertEquals(5, game.historyNumbers[game.historyIndex]);
        assertEquals(0, game.board[row][column]);
        assertFalse(game.undo());

        // the history grows past its first size; clearHistory leaves nothing to undo
        for (int i = 0; i < 40; i++) {
            // Forty entries cycle 1 to 9 in one cell. Undoing entries 39 down to 30 leaves entry
            // 29's value, 29 % 9 + 1 = 3, which clearHistory does not change.
            game.enter(row, column, i % 9 + 1);
        }
        for (int i = 39; i >= 30; i--) {
            assertTrue(game.undo());
            assertEquals(i % 9 + 1, game.historyNumbers[game.historyIndex]);
        }
        game.clearHistory();
        assertFalse(game.undo());
        assertEquals(29 % 9 + 1, game.board[row][column]);
    }
}
