/*
 * Parcelable key wrapping a single int index: two keys are equal exactly when their indexes match,
 * the hash code is the index itself, and the index is the only value written to a Parcel.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.CommonUtils;

public final class DefaultLazyKey implements Parcelable {
    public static final Parcelable.Creator<DefaultLazyKey> CREATOR = new DefaultLazyKeyCreator();
    public final int index;

    public DefaultLazyKey(int index) {
        this.index = index;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DefaultLazyKey)) {
            return false;
        }
        return this.index == ((DefaultLazyKey) other).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendIntAndChar(new StringBuilder("DefaultLazyKey(index="), this.index, ')');
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // flags is ignored; the Parcel receives nothing but the index.
        out.writeInt(this.index);
    }
}
