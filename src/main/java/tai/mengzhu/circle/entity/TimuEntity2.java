package tai.mengzhu.circle.entity;

/**
 * One riddle or idiom: the clue and its answer.
 */
public class TimuEntity2 {
    private final String content;
    private final String answer;

    public TimuEntity2(String content, String answer) {
        this.content = content;
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public String getAnswer() {
        return answer;
    }
}
