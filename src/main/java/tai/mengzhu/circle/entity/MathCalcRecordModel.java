/*
 * LitePal row holding a long id and one content string. The string defaults to empty rather than
 * null until a setter stores another value.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * @desc 数学计算器存储记录
 */
public final class MathCalcRecordModel extends LitePalSupport {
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
