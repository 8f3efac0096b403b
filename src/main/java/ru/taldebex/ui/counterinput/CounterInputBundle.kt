/*
 * Wraps a Counter so it can travel as a Parcelable. The parcel holds only the Counter's own data:
 * Counter writes it, and Counter.CREATOR reads it back, so both sides must keep that same layout.
 */
package ru.taldebex.ui.counterinput

import android.os.Parcel
import android.os.Parcelable
import ru.taldebex.entity.Counter

data class CounterInputBundle(val counter: Counter): Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    counter.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CounterInputBundle> = object : Parcelable.Creator<CounterInputBundle> {
      override fun createFromParcel(parcel: Parcel) = CounterInputBundle(Counter.CREATOR.createFromParcel(parcel))
      override fun newArray(size: Int) = arrayOfNulls<CounterInputBundle?>(size)
    }
  }
}
