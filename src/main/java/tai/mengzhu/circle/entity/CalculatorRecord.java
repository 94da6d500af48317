/*
 * LitePal-persisted record holding one content string and a long id. Extending LitePalSupport lets
 * instances be saved and queried as table rows.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

public final class CalculatorRecord extends LitePalSupport {
    private long id;
    private String content = "";

    public final String getContent() {
        return content;
    }

    public final long getId() {
        return id;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(long id) {
        this.id = id;
    }
}
