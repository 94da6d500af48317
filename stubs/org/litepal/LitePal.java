// Stand-in for LitePal, the ORM the app keeps its rows in: a small store on Android's SQLite, a table
// per model class made from its fields and created when first used.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public final class LitePal {
    static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        helper = null;
        tables.clear();
    }

    /** Sets these columns of the row with this id; the number of rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes the row with this id; the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes every row of this model's table; the number of rows deleted. */
    public static int deleteAll(Class<?> modelClass) {
        return db(modelClass).delete(table(modelClass), null, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    /** A query for the rows that match: a where clause, then the values of its ? marks. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(null, conditions);
    }

    /** Every row, in id order (the app passes no ids). */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return new FluentQuery("id").find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(db(modelClass), table(modelClass));
    }

    /** Deletes the rows that match (a where clause, then its ? values), or all; how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), conditions.length == 0 ? null : conditions[0],
                conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /** The database, with the table of this model class created on first use. */
    public static SQLiteDatabase db(Class<?> modelClass) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(modelClass);
        if (tables.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                if (!field.getName().equals("id")) {
                    Class<?> type = field.getType();
                    sql.append(", ").append(field.getName()).append(type == String.class ? " TEXT"
                            : type == double.class || type == float.class ? " REAL" : " INTEGER");
                }
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * The stored fields of a model: its own and inherited ones of the types a column can hold, less
     * those marked @Column(ignore = true).
     */
    public static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> cls = modelClass; cls != LitePalSupport.class && cls != null; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                Class<?> type = field.getType();
                boolean stored = type == String.class || type == long.class || type == int.class
                        || type == double.class || type == float.class || type == boolean.class;
                Column column = field.getAnnotation(Column.class);
                stored &= column == null || !column.ignore();
                if (stored && (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** Puts the model's value of this field into values, under the field's name. */
    public static void put(ContentValues values, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        String name = field.getName();
        if (type == String.class) {
            values.put(name, (String) field.get(model));
        } else if (type == boolean.class) {
            values.put(name, field.getBoolean(model) ? 1 : 0);
        } else if (type == double.class || type == float.class) {
            values.put(name, field.getDouble(model));
        } else {
            values.put(name, field.getLong(model));
        }
    }

    /** Sets the model's field from the cursor's column at index. */
    public static void read(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(index));
        } else if (type == long.class) {
            field.setLong(model, cursor.getLong(index));
        } else if (type == int.class) {
            field.setInt(model, cursor.getInt(index));
        } else if (type == double.class) {
            field.setDouble(model, cursor.getDouble(index));
        } else if (type == float.class) {
            field.setFloat(model, cursor.getFloat(index));
        } else {
            field.setBoolean(model, cursor.getInt(index) != 0);
        }
    }
}
