/*
 * Records text values as a chain of MultiHelper nodes from head, each node's secondary holding one
 * value and secondaryKey leading to the next node. add skips a value equal to the head's,
 * overwrites the head when only the text is unchanged, and otherwise pushes a new head.
 */
package app.ui.support

import app.printing.MultiHelper
import app.ui.textinput.TextValue

/**
 * Undo history of text values, kept as a linked list starting at [head].
 */
class TextHistoryBuffer {

    var head: MultiHelper? = null

    var tail: MultiHelper? = null

    var totalLength: Int = 0

    var lastTimestamp: Long? = null

    var pending: Boolean = false

    fun add(value: TextValue) {
        val text = value.richText
        // pending is cleared on every call, even when the value is then ignored.
        pending = false
        val current = head
        if (value != (if (current != null) current.secondary as TextValue? else null)) {
            val previous = head
            val sameText = text.text == (if (previous != null) (previous.secondary as TextValue).richText.text else null)
            val top = head
            if (sameText) {
                if (top != null) {
                    top.secondary = value
                    return
                }
            } else {
                head = MultiHelper(top, 1, value)
                tail = null
                val length = totalLength
                // Only new heads add to totalLength; e.g. adding hello at 99998 gives 100003,
                // which triggers the trim.
                totalLength = text.text.length + length
                // Once too many characters are stored, drop the oldest entry.
                if (totalLength > 100000) {
                    var node = head
                    if ((if (node != null) node.secondaryKey as MultiHelper? else null) != null) {
                        // Walks to the node before the last one reached from head; with nodes A, B
                        // and C it stops at B and cuts C, so one node is dropped per add.
                        while (true) {
                            val next = if (node != null) node.secondaryKey as MultiHelper? else null
                            val afterNext = if (node != null && next != null) next.secondaryKey as MultiHelper? else null
                            if (afterNext == null) {
                                break
                            }
                            node = next
                        }
                        if (node == null) {
                            return
                        }
                        node.secondaryKey = null
                        return
                    }
                }
            }
        }
    }
}
