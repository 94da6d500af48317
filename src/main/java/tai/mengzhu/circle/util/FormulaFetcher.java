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
import tai.mengzhu.circle.entity.TimuEntity2;

/**
 * The formulas, riddles and idioms, in the database formula.db that assets/formula.sql fills when it is
 * first created. Called off the UI thread.
 */
public final class FormulaFetcher {
    private static App app;
    private static SQLiteOpenHelper helper;

    private FormulaFetcher() {
    }

    private static synchronized SQLiteDatabase db() {
        if (app != App.getInstance()) {
            app = App.getInstance();
            helper = new SQLiteOpenHelper(app, "formula.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // one statement a line
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                            app.getAssets().open("formula.sql"), StandardCharsets.UTF_8))) {
                        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                            if (!line.trim().isEmpty()) {
                                db.execSQL(line);
                            }
                        }
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static List<String> strings(String sql, String... args) {
        List<String> list = new ArrayList<>();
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
        return content.isEmpty() ? "" : content.get(0);
    }

    /** The riddles. */
    public static List<TimuEntity2> queryZimiList() {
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
            for (int i = 0; i < Math.min(limit, count); i++) {
                cursor.moveToPosition((offset + i) % count);
                list.add(new TimuEntity2(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
