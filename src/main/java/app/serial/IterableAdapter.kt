/*
 * Turns one of four backing objects into an Iterable, picked by kind. Codes 0 to 2 wrap an element
 * source, a char source or an array. Any other code iterates a DispatchingTask's payload array as
 * IndexedValue pairs.
 */
package app.serial

import app.bridatec.DispatchingTask
import chars.CharSource
import kotlin.jvm.internal.ArrayIterator
import serial.descriptors.ElementSource
import text.CharSequenceIterator

internal class IterableAdapter(private val kind:Int, private val arr:Any) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> ArrayIterator(arr as ElementSource)
            1 -> CharSequenceIterator(arr as CharSource)
            2 -> ArrayIterator(arr as Array<Any?>)
            else ->((arr as DispatchingTask).payload as Array<Any?>).withIndex().iterator()
        }
    }
}
