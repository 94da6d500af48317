package tai.mengzhu.circle.entity;

import java.util.List;

/** One formula file of assets: all.json names the categories, each category file holds a list. */
public class Tab3Model {
    public String[] categories;
    public List<Tab3SubModel> list;
}
