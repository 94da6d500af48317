/*
 * Plain holder for one banner entry: a name, an image URL, an integer skip type and a web skip
 * target. The three strings start empty rather than null, but the setters store whatever they are
 * given, null included.
 */
package tai.mengzhu.circle.entity;

public final class BannerDataModel {
    private String name = "";
    private String imgUrl = "";
    /**
     * Defaults to 0 until setSkipUrlType is called.
     */
    private int skipUrlType;

    private String webSkipUrl = "";

    public final String getImgUrl() {
        return imgUrl;
    }

    public final String getName() {
        return name;
    }

    public final int getSkipUrlType() {
        return skipUrlType;
    }

    public final String getWebSkipUrl() {
        return webSkipUrl;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSkipUrlType(int skipUrlType) {
        this.skipUrlType = skipUrlType;
    }

    public final void setWebSkipUrl(String webSkipUrl) {
        this.webSkipUrl = webSkipUrl;
    }
}
