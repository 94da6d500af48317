/*
 * Singleton that fills the local LitePal database from the bundled "formula/formula.json" asset
 * and reads it back as a three-level tree of parents, their children and the children's items.
 * initData saves each parent first so its generated id can be stored on its children as parentId,
 * and saves each child before its items receive childId. The getters query by those id columns and
 * return a new list that may be empty but is not null.
 */
package tai.mengzhu.circle.util;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import org.litepal.LitePal;

import tai.mengzhu.circle.entity.FormulaChild;
import tai.mengzhu.circle.entity.FormulaItem;
import tai.mengzhu.circle.entity.FormulaParent;

public final class FormulaUtils {
    public static final FormulaUtils INSTANCE = new FormulaUtils();

    private FormulaUtils() {
    }

    private final void log(String str) {
        Log.d("FormulaUtils", str);
    }

    /**
     * Imports the data unless exactly 12 parent rows exist. Any other count, including more, wipes
     * the parents, their chapters and items and reimports them.
     */
    public final boolean initData() {
        int count = LitePal.count(FormulaParent.class);
        log("initData count=" + count);
        if (count == 12) {
            return true;
        }

        // Children and items are wiped along with the parents, since they refer to parent and
        // child rows by id and the reimported rows get new ids.
        LitePal.deleteAll(FormulaParent.class);
        LitePal.deleteAll(FormulaChild.class);
        LitePal.deleteAll(FormulaItem.class);
        try {
            String readText = AssetLoader.readText("formula/formula.json");
            // An empty or unreadable asset makes fromJson return null, and the null check then
            // skips the import loop.
            ArrayList<FormulaParent> formList = new Gson().fromJson(readText, new FormulaParentListToken().getType());
            if (formList != null) {
                for (FormulaParent parent : formList) {
                    // save() assigns the generated id, which is why each parent and child is saved
                    // before its id is copied onto the rows beneath it.
                    parent.save();
                    // A parent or child without a data list throws here, and the catch below
                    // returns false with the rows saved so far kept.
                    for (FormulaChild child : parent.getData()) {
                        child.setParentId(parent.getId());
                        child.save();
                        for (FormulaItem item : child.getData()) {
                            item.setChildId(child.getId());
                            item.save();
                        }
                    }
                }
            }
            log("initData success");
            return true;
        } catch (Exception e) {
            log("initData fail");
            e.printStackTrace();
            return false;
        }
    }

    public final ArrayList<FormulaChild> getChildren(long parentId) {
        ArrayList list = new ArrayList();
        long id = parentId;
        // The id is bound as a string placeholder argument; a null or empty result leaves the
        // returned list empty.
        Collection children = LitePal.where("parentId=?", String.valueOf(id)).find(FormulaChild.class);
        boolean isEmpty = children == null || children.isEmpty();
        if (!isEmpty) {
            list.addAll(children);
        }
        return (ArrayList<FormulaChild>) list;
    }

    public final ArrayList<FormulaItem> getItems(long childId) {
        ArrayList list = new ArrayList();
        long id = childId;
        // Same pattern as getChildren, filtered on childId.
        Collection items = LitePal.where("childId=?", String.valueOf(id)).find(FormulaItem.class);
        boolean isEmpty = items == null || items.isEmpty();
        if (!isEmpty) {
            list.addAll(items);
        }
        return (ArrayList<FormulaItem>) list;
    }

    public final ArrayList<FormulaParent> getAllParents() {
        ArrayList list = new ArrayList();
        Collection parents = LitePal.findAll(FormulaParent.class);
        boolean isEmpty = parents == null || parents.isEmpty();
        if (!isEmpty) {
            list.addAll(parents);
        }
        return (ArrayList<FormulaParent>) list;
    }
}
