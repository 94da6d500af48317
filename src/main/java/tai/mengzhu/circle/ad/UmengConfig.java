package tai.mengzhu.circle.ad;

/**
 * Settings for the Umeng analytics SDK. No analytics account ships with this build, so the key is
 * empty and UMConfigure only pre-initialises.
 */
public final class UmengConfig {
    public static final String appKey = "";

    private UmengConfig() {
    }
}
