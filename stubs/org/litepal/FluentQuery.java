// Stand-in for LitePal's FluentQuery: a query over a model's table, with a where clause and its
// ? arguments, in a given order.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String orderBy;
    private final String[] conditions;

    /** conditions: a where clause first, then the values of its ? marks; none for every row. */
    FluentQuery(String orderBy, String... conditions) {
        this.orderBy = orderBy;
        this.conditions = conditions;
    }

    /** The rows of the model's table that match, in this query's order, as model instances. */
    public <T> List<T> find(Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        List<Field> fields = LitePal.fields(modelClass);
        try (Cursor cursor = LitePal.db(modelClass).query(LitePal.table(modelClass), null,
                conditions.length == 0 ? null : conditions[0],
                conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length), null, null, orderBy)) {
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
