/*
 * Gson TypeToken subclass that captures the generic type ArrayList<FormulaParent>, so Gson can
 * turn a JSON array into that list.
 */
package tai.mengzhu.circle.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tai.mengzhu.circle.entity.FormulaParent;

public final class FormulaParentListToken extends TypeToken<ArrayList<FormulaParent>> {
    FormulaParentListToken() {
    }
}
