/*
 * Top-level LitePal row in which only id and title are persisted. Its list of FormulaChild groups
 * is @Column(ignore = true), so it is never saved with the row and starts empty each time an
 * instance is created.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public final class FormulaParent extends LitePalSupport {
    private long id;
    private String title = "";

    @Column(ignore = true)
    private ArrayList<FormulaChild> data = new ArrayList<>();

    public final ArrayList<FormulaChild> getData() {
        return data;
    }

    public final long getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final void setData(ArrayList<FormulaChild> data) {
        this.data = data;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
