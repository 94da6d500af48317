/*
 * Parcelable pair of ints, position and done, passed between Android components. The one- and
 * zero-argument constructors set any missing value to 0, and CREATOR rebuilds instances through
 * the two-argument constructor.
 */
package tai.mengzhu.circle.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 章节目录
 */
public final class MathQuestionMenuModel implements Parcelable {

    public static final Parcelable.Creator<MathQuestionMenuModel> CREATOR = new Creator();

    private int position;
    private int done;

    public MathQuestionMenuModel() {
        this(0, 0);
    }

    public MathQuestionMenuModel(int position) {
        this(position, 0);
    }

    public MathQuestionMenuModel(int position, int done) {
        this.position = position;
        this.done = done;
    }

    public int describeContents() {
        return 0;
    }

    public final int getDone() {
        return done;
    }

    public final int getPosition() {
        return position;
    }

    public final void setDone(int done) {
        this.done = done;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.done);
    }

    public static final class Creator implements Parcelable.Creator<MathQuestionMenuModel> {
        public final MathQuestionMenuModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt becomes position and
            // the second becomes done, matching writeToParcel. For example, writing (3, 1) reads
            // back as position 3 and done 1.
            return new MathQuestionMenuModel(parcel.readInt(), parcel.readInt());
        }

        public final MathQuestionMenuModel[] newArray(int size) {
            return new MathQuestionMenuModel[size];
        }
    }
}
