// Stand-in for LitePal's FluentQuery: a query over a model's table, here in a given order.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    /** Every row of the model's table, in this query's order, as model instances. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> fields = LitePal.fields(modelClass);
        try (Cursor cursor = LitePal.db(modelClass).query(LitePal.table(modelClass), null, null, null, null,
                null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    LitePal.read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field, model);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + modelClass.getName(), e);
        }
        return list;
    }
}
