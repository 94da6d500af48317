/*
 * LitePal row for one entry with a title and an image string, linked to a group through childId.
 * Every field is a stored column, unlike the in-memory lists on the grouping classes; title and
 * img default to empty.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public final class FormulaItem extends LitePalSupport {

    private long id;
    private long childId;
    private String title = "";
    private String img = "";

    public final long getChildId() {
        return childId;
    }

    public final long getId() {
        return id;
    }

    public final String getImg() {
        return img;
    }

    public final String getTitle() {
        return title;
    }

    public final void setChildId(long childId) {
        this.childId = childId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
