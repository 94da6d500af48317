/*
 * Response envelope for banners: a message, a numeric code and a list of BannerDataModel entries,
 * all non-null by default. Its Companion builds a fallback list locally, with no network or
 * storage access.
 */
package tai.mengzhu.circle.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class BannerModel {

    public final static Companion Companion = new Companion(null);

    //消息
    private String msg = "";
    //响应状态码
    private int code;
    //数据
    private ArrayList<BannerDataModel> data = new ArrayList<>();

    public final ArrayList<BannerDataModel> getData() {
        return data;
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(ArrayList<BannerDataModel> data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores the marker argument and delegates to the private constructor, so the static
         * Companion field can be created.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns a new one-entry list on every call: skip type 1 and a class-name string as web
         * target, with name and imgUrl left empty. Callers may change the list without affecting
         * later calls.
         */
        public final ArrayList<BannerDataModel> loadDefault() {
            ArrayList<BannerDataModel> data = new ArrayList<>();

            BannerDataModel bannerModel = new BannerDataModel();
            bannerModel.setSkipUrlType(1);
            bannerModel.setWebSkipUrl("draw.dkqoir.qiao.activity.function.FunctionTutorialActivity");
            data.add(bannerModel);
            return data;
        }
    }
}
