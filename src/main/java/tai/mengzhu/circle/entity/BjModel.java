package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A note, stored through LitePal. BjActivity passes it to AddBjActivity under "item" to edit it.
 */
public class BjModel extends LitePalSupport implements Serializable {
    public long id;
    public String title;
    public String content;
}
