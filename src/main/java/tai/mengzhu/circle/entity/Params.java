/*
 * Holds shared string constants: generic keys such as title, model, index, url and flag, two path
 * keys, fileType tags and two refresh tags. Because the constructor is private, INSTANCE is the
 * only instance, and every value is a compile-time constant.
 */
package tai.mengzhu.circle.entity;

public final class Params {

    public final static Params INSTANCE = new Params();

    public final static String title = "title";
    public final static String model = "model";
    public final static String index = "index";
    public final static String url = "url";
    public final static String flag = "flag";
    public final static String imgPath = "img_path";
    public final static String draftPath = "draft_path";
    public final static String fileTypeFunction = "function";
    public final static String fileTypeDraft = "draft";
    public final static String fileTypeImage = "image";
    public final static String fileTypePdf = "pdf";
    public final static String fileType3d = "3d";
    public final static String fileRefresh = "fileRefresh";
    public final static String fileRefreshLocal = "fileRefreshLocal";

    private Params() {
    }
}
