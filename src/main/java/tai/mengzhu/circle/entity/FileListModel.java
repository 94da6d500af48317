/*
 * Response envelope pairing an int code and a message with one FileDataModel page. Data starts as
 * an empty page, so callers can read its records without a null check unless setData stored null.
 */
package tai.mengzhu.circle.entity;

public final class FileListModel {
    private int code;
    private FileDataModel data = new FileDataModel();
    private String msg = "";

    public final int getCode() {
        return code;
    }

    public final FileDataModel getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(FileDataModel fileDataModel) {
        data = fileDataModel;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
