/*
 * Saved view state that writes a selected index and a checked flag after the superclass's own
 * state, with the flag stored as an int: 1 for true, 0 for false.
 */
package app.widget.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckableSavedState extends j4.b_2 {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new c9.d_2(5);
    public int selectedIndex;
    public boolean checked;

    /**
     * Reads in the same order that writeToParcel writes; swapping either order would load the flag
     * into the index.
     */
    public CheckableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.selectedIndex = parcel.readInt();
        this.checked = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Starts with selectedIndex 0 and checked false until they are set.
     */
    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
