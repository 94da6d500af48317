// Stand-in for LitePal's LitePalSupport, the base of the stored models: save() writes the model's
// row to its table.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    /**
     * Updates the row with the model's id when there is one, otherwise inserts a row and writes its
     * new id into the model's id field. False when nothing was written.
     */
    public boolean save() {
        Class<?> cls = getClass();
        SQLiteDatabase db = LitePal.db(cls);
        String table = LitePal.table(cls);
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field field : LitePal.fields(cls)) {
                if (field.getName().equals("id")) {
                    idField = field;
                } else {
                    LitePal.put(values, field, this);
                }
            }
            long id = idField == null ? 0 : idField.getLong(this);
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            if (idField != null && idField.getType() == int.class) {
                idField.setInt(this, (int) id);
            } else if (idField != null) {
                idField.setLong(this, id);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot save " + cls.getName(), e);
        }
    }
}
