/*
 * LitePal row for a titled group that points to its owner through parentId. The position and data
 * fields are marked @Column(ignore = true), so they are not stored, and the caller must fill them
 * after loading.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public final class FormulaChild extends LitePalSupport {
    private long id;
    /**
     * Holds the owning record's id; nothing here checks that such a record exists.
     */
    private long parentId;
    private String title = "";
    @Column(ignore = true)
    private int position;

    @Column(ignore = true)
    private ArrayList<FormulaItem> data = new ArrayList<>();

    public final ArrayList<FormulaItem> getData() {
        return data;
    }

    public final long getId() {
        return id;
    }

    public final long getParentId() {
        return parentId;
    }

    public final int getPosition() {
        return position;
    }

    public final String getTitle() {
        return title;
    }

    public final void setData(ArrayList<FormulaItem> data) {
        this.data = data;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
