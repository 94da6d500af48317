package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the colouring screens, shipped in assets/sucai/&lt;set&gt;/: set 1 插画临摹 (pictures
 * to copy), set 2 线稿涂色 (line art), set 3 数字涂色 (colour by number).
 */
public class SuCaiModel {

    public static List<String> getData1() {
        return pictures(1);
    }

    public static List<String> getData2() {
        return pictures(2);
    }

    public static List<String> getData3() {
        return pictures(3);
    }

    private static List<String> pictures(int set) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            list.add("file:///android_asset/sucai/" + set + "/" + i + ".png");
        }
        return list;
    }
}
