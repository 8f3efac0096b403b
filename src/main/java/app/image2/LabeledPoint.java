/*
 * Parcelable point with a string label. writeToParcel and the Parcel constructor must keep the
 * same order, label then x then y, or the fields read back shifted.
 */
package app.image2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.CreatorFactory;

public final class LabeledPoint implements Parcelable {
    public static final Parcelable.Creator<LabeledPoint> CREATOR = new CreatorFactory(5);

    public final String label;
    public final float x;
    public final float y;

    public LabeledPoint(String label, float x, float y) {
        this.label = label;
        this.x = x;
        this.y = y;
    }

    public LabeledPoint(Parcel in) {
        this.label = in.readString();
        this.x = in.readFloat();
        this.y = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
    }
}
