package tai.mengzhu.circle.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.adapter.DrawResources;
import tai.mengzhu.circle.entity.DataModel;

/**
 * Lists the screens choose from.
 */
public class ColorUtils {

    /** The sudoku levels, in the order of LevelsActivity's buttons. */
    public static List<DataModel> getSudokuLevels() {
        List<DataModel> levels = new ArrayList<>();
        levels.add(new DataModel("入门", 1));
        levels.add(new DataModel("初级", 2));
        levels.add(new DataModel("中级", 3));
        levels.add(new DataModel("高级", 4));
        levels.add(new DataModel("大师", 5));
        return levels;
    }

    /**
     * The pen colours: the 30 of the palette, then one more for the last swatch, which opens the
     * colour picker instead of being a colour.
     */
    public static List<Integer> getPenColors() {
        List<Integer> colors = new ArrayList<>(DrawResources.INSTANCE.getColorPalette());
        colors.add(Color.WHITE);
        return colors;
    }
}
