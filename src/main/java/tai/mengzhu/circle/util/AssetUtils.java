package tai.mengzhu.circle.util;

/** Text of a file in assets; the same read as AssetLoader.readText. */
public class AssetUtils {

    public static String readAsset(String filename) {
        return AssetLoader.readText(filename);
    }
}
