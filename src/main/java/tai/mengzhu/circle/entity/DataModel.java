package tai.mengzhu.circle.entity;

import java.io.Serializable;

/** One sudoku level: its name and its difficulty (1 to 5). */
public class DataModel implements Serializable {
    public String title;
    public int difficulty;

    public DataModel(String title, int difficulty) {
        this.title = title;
        this.difficulty = difficulty;
    }
}
