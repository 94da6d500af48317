/*
 * Response envelope carrying a message, an int code and a single FileModel. Data starts as a fresh
 * empty FileModel, so it is non-null until setData stores null.
 */
package tai.mengzhu.circle.entity;

public final class ShareFileInfoModel {
    private String msg = "";
    private FileModel data = new FileModel();
    private int code;

    public final FileModel getData() {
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

    public final void setData(FileModel fileModel) {
        data = fileModel;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
