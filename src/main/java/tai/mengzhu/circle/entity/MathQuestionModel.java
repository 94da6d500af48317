/*
 * Plain holder for a question record: eight strings (question, ansA to ansD, answer, explain,
 * myAnswer), two int fields collection and done, and a long id. It does no persistence or
 * parceling, and no method here compares myAnswer with answer or updates done.
 */
package tai.mengzhu.circle.entity;

public final class MathQuestionModel {
    private long id;
    /**
     * The eight string fields have no initializers. The constructor sets them to empty, so each
     * getter returns "" rather than null until a setter stores null.
     */
    private String question ;
    private String ansA ;
    private String ansB ;
    private String ansC ;
    private String ansD ;
    private String answer ;
    private String explain ;
    /**
     * collection and done start at 0, and no range is enforced, so any int is accepted.
     */
    private int collection;
    private String myAnswer ;
    private int done;

    /**
     * Shares one empty literal across all eight strings. Strings are immutable, so the sharing has
     * no side effect.
     */
    public MathQuestionModel() {
        String str = "";
        this.question = str;
        this.ansA = str;
        this.ansB = str;
        this.ansC = str;
        this.ansD = str;
        this.answer = str;
        this.explain = str;
        this.myAnswer = str;
    }

    public final String getAnsA() {
        return this.ansA;
    }

    public final String getAnsB() {
        return this.ansB;
    }

    public final String getAnsC() {
        return this.ansC;
    }

    public final String getAnsD() {
        return this.ansD;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final int getCollection() {
        return this.collection;
    }

    public final int getDone() {
        return this.done;
    }

    public final String getExplain() {
        return this.explain;
    }

    public final long getId() {
        return this.id;
    }

    public final String getMyAnswer() {
        return this.myAnswer;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final void setAnsA(String ansA) {
        this.ansA = ansA;
    }

    public final void setAnsB(String ansB) {
        this.ansB = ansB;
    }

    public final void setAnsC(String ansC) {
        this.ansC = ansC;
    }

    public final void setAnsD(String ansD) {
        this.ansD = ansD;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setCollection(int collection) {
        this.collection = collection;
    }

    public final void setDone(int done) {
        this.done = done;
    }

    public final void setExplain(String explain) {
        this.explain = explain;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }
}
