/*
 * A parcelable item that may have one parent and a list of child items. When its own key and items
 * are null, it takes them from the parent. equals compares every field, while hashCode and
 * toString leave the items out.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import java.util.Arrays

class NestedItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val label: String?,
    key: String?,
    items: ArrayList<NestedItem>?,
    @JvmField val parent: NestedItem?,
) : w7.a_2() {
    @JvmField
    val key: String?

    @JvmField
    val items: i8.t_2<NestedItem>

    init {
        // Only a single level of nesting is allowed.
        require(parent == null || parent.parent == null)
        this.key = key ?: parent?.key
        // Items come from the argument, else from the parent, else i8.u_2.x.
        val source: Collection<Any?> = items ?: parent?.items ?: i8.u_2.x
        val array = source.toTypedArray()
        for (i in array.indices) {
            // A null element throws a NullPointerException naming its index, for example at index
            // 2.
            if (array[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
        // An empty source reuses i8.u_2.x instead of building a new one.
        this.items = if (array.isEmpty()) i8.u_2.x else i8.u_2<NestedItem>(array.size, array)
    }

    override fun equals(other: Any?): Boolean {
        return other is NestedItem &&
            id == other.id &&
            name == other.name &&
            label == other.label &&
            key == other.key &&
            parent == other.parent &&
            items == other.items
    }

    /**
     * Items are left out of the hash. Because equals also demands equal items, equal objects still
     * share a hash.
     */
    override fun hashCode(): Int = Arrays.hashCode(arrayOf<Any?>(id, name, label, key, parent))

    override fun toString(): String {
        // The capacity covers the name and label plus room for id, separators and key hash.
        // Example: id 5, name foo, label foobar and no key give 5/foo[bar].
        val builder = StringBuilder(name.length + 18 + (label?.length ?: 0))
        builder.append(id)
        builder.append("/")
        builder.append(name)
        if (label != null) {
            builder.append("[")
            // Drop the name prefix from the label when it repeats it.
            if (label.startsWith(name)) {
                builder.append(label, name.length, label.length)
            } else {
                builder.append(label)
            }
            builder.append("]")
        }
        if (key != null) {
            builder.append("/")
            builder.append(Integer.toHexString(key.hashCode()))
        }
        return builder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = bh.g_2.u0(parcel, 20293)
        bh.g_2.t0(parcel, 1, 4)
        parcel.writeInt(id)
        bh.g_2.p0(parcel, 3, name)
        bh.g_2.p0(parcel, 4, label)
        bh.g_2.p0(parcel, 6, key)
        bh.g_2.o0(parcel, 7, parent, flags)
        bh.g_2.r0(parcel, 8, items)
        // The position returned by u0 at the start is handed to v0 after all fields are written.
        bh.g_2.v0(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NestedItem> = d6.a_2(9)

        init {
            Process.myUid()
            Process.myPid()
        }
    }
}
