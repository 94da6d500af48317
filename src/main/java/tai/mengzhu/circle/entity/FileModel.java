/*
 * Describes one file entry (owner ids and names, size, type, ids and paths for the file, cover and
 * topic, update time and source) and moves it between Android components through Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR hands that
 * constructor to the framework. copyModel overwrites the file fields from another instance, and
 * resetValue returns every field to empty or zero.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.json.JsonUtils;

public final class FileModel implements Parcelable {

    /**
     * The framework looks this static creator up by the name CREATOR when it rebuilds instances,
     * so it must keep that name.
     */
    public final static CREATOR CREATOR = new CREATOR(null);
    private String userId = "";///用户id
    private String userName = "";///用户名
    private String nickName = "";///昵称
    private long size;
    private String type = "";
    private String fileId = "";
    private String fileName = "";
    private String coverFileId = "";
    private String topicFileId = "";
    private String updateTime = "";
    private String filePath = "";
    private String coverPath = "";
    private String topicPath = "";
    private int source;

    /**
     * Leaves every string empty and both size and source at 0.
     */
    public FileModel() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: size, then nine strings, then source.
     * Changing one side without the other shifts every later value. A null string comes back as
     * empty; for example, a null topicPath that was written out arrives as "". userId, userName
     * and nickName are not in the parcel, so they stay empty.
     */
    public FileModel(Parcel parcel) {
        this.size = parcel.readLong();
        String typeValue = parcel.readString();
        // Fallback for null reads. The topicPath step below overwrites this variable itself, so
        // that step must stay last.
        String empty = "";
        this.type = typeValue == null ? empty : typeValue;
        String fileIdValue = parcel.readString();
        this.fileId = fileIdValue == null ? empty : fileIdValue;
        String fileNameValue = parcel.readString();
        this.fileName = fileNameValue == null ? empty : fileNameValue;
        String coverFileIdValue = parcel.readString();
        this.coverFileId = coverFileIdValue == null ? empty : coverFileIdValue;
        String topicFileIdValue = parcel.readString();
        this.topicFileId = topicFileIdValue == null ? empty : topicFileIdValue;
        String updateTimeValue = parcel.readString();
        this.updateTime = updateTimeValue == null ? empty : updateTimeValue;
        String filePathValue = parcel.readString();
        this.filePath = filePathValue == null ? empty : filePathValue;
        String coverPathValue = parcel.readString();
        this.coverPath = coverPathValue == null ? empty : coverPathValue;
        String topicPathValue = parcel.readString();
        // Overwrites the fallback variable with the read value instead of using a ternary; the
        // result is the same as for the other fields.
        if (topicPathValue != null) {
            empty = topicPathValue;
        }
        this.topicPath = empty;
        this.source = parcel.readInt();
    }


    /**
     * Copies size, type, ids, file name, update time, paths and source from the argument by
     * reference. userId, userName and nickName keep their current values. A null argument leaves
     * this object unchanged once the log line has run.
     */
    public final void copyModel(FileModel fileModel) {
        // Logs the argument as JSON to standard output before the null check.
        System.out.println("copyModel: " + JsonUtils.toJson(fileModel));
        if (fileModel == null) {
            return;
        }
        this.size = fileModel.size;
        this.type = fileModel.type;
        this.fileId = fileModel.fileId;
        this.fileName = fileModel.fileName;
        this.coverFileId = fileModel.coverFileId;
        this.topicFileId = fileModel.topicFileId;
        this.updateTime = fileModel.updateTime;
        this.filePath = fileModel.filePath;
        this.coverPath = fileModel.coverPath;
        this.topicPath = fileModel.topicPath;
        this.source = fileModel.source;
    }


    /**
     * No file descriptors or other special objects are flattened, so this returns 0.
     */
    public int describeContents() {
        return 0;
    }


    public final String getCoverFileId() {
        return this.coverFileId;
    }


    public final String getCoverPath() {
        return this.coverPath;
    }

    public final String getFileId() {
        return this.fileId;
    }


    public final String getFileName() {
        return this.fileName;
    }


    public final String getFilePath() {
        return this.filePath;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final long getSize() {
        return this.size;
    }


    public final int getSource() {
        return this.source;
    }


    public final String getTopicFileId() {
        return this.topicFileId;
    }


    public final String getTopicPath() {
        return this.topicPath;
    }


    public final String getType() {
        return this.type;
    }


    public final String getUpdateTime() {
        return this.updateTime;
    }


    public final String getUserId() {
        return this.userId;
    }


    public final String getUserName() {
        return this.userName;
    }


    /**
     * Puts all fourteen fields back to empty strings or zero, matching a fresh instance, so one
     * object can be reused for another file.
     */
    public final void resetValue() {
        this.userId = "";
        this.userName = "";
        this.nickName = "";
        this.size = 0;
        this.type = "";
        this.fileId = "";
        this.fileName = "";
        this.coverFileId = "";
        this.topicFileId = "";
        this.updateTime = "";
        this.filePath = "";
        this.coverPath = "";
        this.topicPath = "";
        this.source = 0;
    }

    public final void setCoverFileId(String coverFileId) {
        this.coverFileId = coverFileId;
    }

    public final void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public final void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final void setTopicFileId(String topicFileId) {
        this.topicFileId = topicFileId;
    }

    public final void setTopicPath(String topicPath) {
        this.topicPath = topicPath;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * The flags are unused. The owner fields are left out. Null strings are written as null and
     * read back as empty strings.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.size);
        parcel.writeString(this.type);
        parcel.writeString(this.fileId);
        parcel.writeString(this.fileName);
        parcel.writeString(this.coverFileId);
        parcel.writeString(this.topicFileId);
        parcel.writeString(this.updateTime);
        parcel.writeString(this.filePath);
        parcel.writeString(this.coverPath);
        parcel.writeString(this.topicPath);
        parcel.writeInt(this.source);
    }

    public static final class CREATOR implements Parcelable.Creator<FileModel> {
        private CREATOR() {
        }

        /**
         * Ignores the marker and delegates to the private constructor that the static CREATOR
         * field uses.
         */
        public CREATOR(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Rebuilds through the Parcel constructor, which must consume exactly what writeToParcel
         * produced.
         */
        public FileModel createFromParcel(Parcel parcel) {
            return new FileModel(parcel);
        }

        /**
         * Returns an array of nulls of the requested length for the framework to fill.
         */
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    }
}
