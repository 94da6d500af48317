package tai.mengzhu.circle.entity;

import java.io.Serializable;

/** One formula article: its title and its text. */
public class Tab3SubModel implements Serializable {
    public String title;
    public String content;
}
