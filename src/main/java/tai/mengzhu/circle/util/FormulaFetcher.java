/*
 * Reads and writes a SQLite database that an asset script fills the first time the database is
 * created. Every public method goes through db(), which lazily builds one SQLiteOpenHelper for the
 * current App instance and returns its writable database. The private helpers strings, timu and
 * questions turn cursor rows into lists. updateCollection and record change the collection and
 * done columns, which getQuestionTypes, getCollectedQuestions, getWrongQuestions and isCollected
 * then read back. db() is synchronized, so callers on different threads share one helper.
 */
package tai.mengzhu.circle.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.MathQuestionModel;
import tai.mengzhu.circle.entity.MathQuestionTypeModel;
import tai.mengzhu.circle.entity.TimuEntity2;

/**
 * The formulas, riddles, idioms and questions, in the database formula.db that assets/formula.sql fills when it is
 * first created; a question's collection (1 = favourite) and done (0 = not answered, 1 = wrong,
 * 2 = right) are the user's. Called off the UI thread.
 */
public final class FormulaFetcher {
    private static App app;
    private static SQLiteOpenHelper helper;

    private FormulaFetcher() {
    }

    private static synchronized SQLiteDatabase db() {
        // The cached helper is replaced whenever App.getInstance() returns a different object from
        // the cached one, so the helper is always bound to the current application instance.
        if (app != App.getInstance()) {
            app = App.getInstance();
            helper = new SQLiteOpenHelper(app, "formula.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // one statement a line
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                            app.getAssets().open("formula.sql"), StandardCharsets.UTF_8))) {
                        // Each non-blank line goes to execSQL as one whole statement. A statement
                        // split over several lines would be passed in pieces, and each piece would
                        // fail to parse.
                        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                            if (!line.trim().isEmpty()) {
                                db.execSQL(line);
                            }
                        }
                    } catch (IOException e) {
                        // onCreate cannot declare IOException, so it is rethrown unchecked and
                        // leaves getWritableDatabase. SQLiteOpenHelper runs onCreate inside a
                        // transaction and sets the version only on success, so the next db() call
                        // runs the script again.
                        throw new UncheckedIOException(e);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // On the first open this runs onCreate. After that, SQLiteOpenHelper keeps the open
        // database and returns it each time.
        return helper.getWritableDatabase();
    }

    private static List<String> strings(String sql, String... args) {
        List<String> list = new ArrayList<>();
        // The cursor closes even if reading throws. Only column 0 is read, so each query passed
        // here selects a single column.
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /** The titles of a grade's formulas. */
    public static List<String> getFormulaTypes(String grade) {
        return strings("SELECT title FROM formula WHERE grade = ? ORDER BY id", grade);
    }

    /** The content of a grade's formula with this title, "" when there is none. */
    public static String fetch(String grade, String title) {
        List<String> content = strings("SELECT content FROM formula WHERE grade = ? AND title = ?", grade, title);
        // With several matching rows and no ORDER BY, the first row the cursor yields is returned.
        return content.isEmpty() ? "" : content.get(0);
    }

    /** The riddles. */
    public static List<TimuEntity2> queryZimiList() {
        // A limit of Integer.MAX_VALUE is cut down to the row count, so offset 0 returns every
        // riddle once, in id order.
        return timu("zimi", 0, Integer.MAX_VALUE);
    }

    /** At most limit idioms, from row offset (modulo their count) on, then from the first, each once. */
    public static List<TimuEntity2> queryCyList(int offset, int limit) {
        return timu("chengyu", offset, limit);
    }

    private static List<TimuEntity2> timu(String table, int offset, int limit) {
        List<TimuEntity2> list = new ArrayList<>();
        try (Cursor cursor = db().rawQuery("SELECT content, answer FROM " + table + " ORDER BY id", null)) {
            int count = cursor.getCount();
            // min(limit, count) keeps any row from repeating, and an empty table skips the loop,
            // so the modulo never divides by zero.
            for (int i = 0; i < Math.min(limit, count); i++) {
                // The positions wrap around the end of the table. Example: with count 10, offset 8
                // and limit 4, the positions are 8, 9, 0 and 1.
                cursor.moveToPosition((offset + i) % count);
                list.add(new TimuEntity2(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    /** Per category of a grade, in the order of its first question: answered, all. */
    public static List<MathQuestionTypeModel> getQuestionTypes(String grade) {
        List<MathQuestionTypeModel> list = new ArrayList<>();
        // done > 0 gives 1 for a question answered right or wrong and 0 otherwise, so the SUM
        // counts the answered questions. ORDER BY MIN(id) puts each category where its first
        // question falls.
        try (Cursor cursor = db().rawQuery("SELECT category, SUM(done > 0), COUNT(*) FROM question"
                + " WHERE grade = ? GROUP BY category ORDER BY MIN(id)", new String[]{grade})) {
            while (cursor.moveToNext()) {
                list.add(new MathQuestionTypeModel(cursor.getString(0), cursor.getInt(1), cursor.getInt(2), 0));
            }
        }
        return list;
    }

    public static List<MathQuestionModel> getGradeQuestions(String grade, String category) {
        return questions("grade = ? AND category = ?", grade, category);
    }

    public static List<MathQuestionModel> getCollectedQuestions() {
        return questions("collection = 1");
    }

    public static List<MathQuestionModel> getWrongQuestions() {
        return questions("done = 1");
    }

    public static boolean isCollected(String id) {
        // True only when a row with this id exists and has collection 1.
        return strings("SELECT id FROM question WHERE id = ? AND collection = 1", id).size() > 0;
    }

    /** flag 1 makes the question a favourite, 0 not. */
    public static void updateCollection(String id, int flag) {
        db().execSQL("UPDATE question SET collection = ? WHERE id = ?", new Object[]{flag, id});
    }

    /** result 0 is a right answer, 1 a wrong one. */
    public static void record(String id, int result) {
        // result 0 stores 2 and any other value stores 1. Only the latest answer is kept, so a
        // later right answer takes the question off getWrongQuestions.
        db().execSQL("UPDATE question SET done = ? WHERE id = ?", new Object[]{result == 0 ? 2 : 1, id});
    }

    private static List<MathQuestionModel> questions(String where, String... args) {
        List<MathQuestionModel> list = new ArrayList<>();
        // The column order here fixes the indexes 0 to 9 read below. The where text is inserted as
        // written, and args bind its ? marks in order.
        try (Cursor cursor = db().rawQuery("SELECT id, question, ansA, ansB, ansC, ansD, answer, explain, collection,"
                + " done FROM question WHERE " + where + " ORDER BY id", args)) {
            while (cursor.moveToNext()) {
                MathQuestionModel model = new MathQuestionModel();
                model.setId(cursor.getLong(0));
                model.setQuestion(cursor.getString(1));
                model.setAnsA(cursor.getString(2));
                model.setAnsB(cursor.getString(3));
                model.setAnsC(cursor.getString(4));
                model.setAnsD(cursor.getString(5));
                model.setAnswer(cursor.getString(6));
                model.setExplain(cursor.getString(7));
                model.setCollection(cursor.getInt(8));
                model.setDone(cursor.getInt(9));
                list.add(model);
            }
        }
        return list;
    }
}
