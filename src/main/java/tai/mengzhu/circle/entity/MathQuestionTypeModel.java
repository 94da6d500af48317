/*
 * Parcelable record of a title with three ints: done, count and type. The no-arg constructor gives
 * an empty title and zeros, and CREATOR rebuilds instances through the four-argument constructor
 * in the order writeToParcel writes them.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 知识点+题库
 */
public final class MathQuestionTypeModel implements Parcelable {

    public static final Parcelable.Creator<MathQuestionTypeModel> CREATOR = new Creator();

    private String title = "";
    private int done;
    private int count;
    private int type;

    public MathQuestionTypeModel() {
        this("", 0, 0, 0);
    }

    /**
     * Stores the arguments as given. Nothing checks that done lies within 0..count or that title
     * is non-null.
     */
    public MathQuestionTypeModel(String title, int done, int count, int type) {
        this.title = title;
        this.done = done;
        this.count = count;
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getDone() {
        return this.done;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDone(int done) {
        this.done = done;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeInt(this.done);
        parcel.writeInt(this.count);
        parcel.writeInt(this.type);
    }

    public static final class Creator implements Parcelable.Creator<MathQuestionTypeModel> {
        public final MathQuestionTypeModel createFromParcel(Parcel parcel) {
            // Arguments are read left to right (title, then done, count and type), matching
            // writeToParcel. readString returns null for a null title, and that value is passed
            // straight in, so a null title survives the round trip as null.
            return new MathQuestionTypeModel(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        public final MathQuestionTypeModel[] newArray(int size) {
            return new MathQuestionTypeModel[size];
        }
    }
}
