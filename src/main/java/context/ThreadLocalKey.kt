/*
 * Data class wrapping a ThreadLocal; keys wrapping the same ThreadLocal compare equal.
 */
package context

import we.g_2

data class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : g_2
