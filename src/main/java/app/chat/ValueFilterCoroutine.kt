/*
 * Suspend callback whose tag picks one of four computations over two untyped inputs: an enabled
 * check for a job id, a pair, a merge of source entries into a q4.c_2 map, or building a
 * PushTokenInfo.
 */
package app.chat

import pushtoken.PushTokenInfo
import pushtoken.PushTokenSource

class ValueFilterCoroutine(
    private val tag: Int,
    private val first: Any?,
    private val second: Any?
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val jobId = first as Long?
                val enabledById = second as Map<Long, Boolean>
                // A null id, or an id with no entry, gives false, and only an explicit true entry
                // gives true.
                jobId != null && enabledById[jobId] == true
            }

            1 -> first to second

            2 -> {
                val source = first as o4.e_2
                val current = second as q4.c_2
                // Keys already in current are gathered through their a field, so source entries
                // never replace them.
                val excludeKeys = current.a().keys.map { it.a }
                val all = source.a.all
                    .filterKeys { key -> source.b?.contains(key) ?: true }
                    .mapValues { (_, value) ->
                        if (value is Set<*>) value.toSet() else value
                    }
                    .filterKeys { key -> key !in excludeKeys }
                val map = q4.c_2(LinkedHashMap(current.a()), false)
                for ((key, value) in all) {
                    when (value) {
                        is Boolean, is Float, is Int, is Long, is String -> {
                            map.d(q4.f_2(key), value)
                        }

                        is Set<*> -> {
                            map.d(q4.f_2(key), value)
                        }
                    }
                }
                // The merged entries are copied into a fresh map and wrapped with true, while the
                // working map used false.
                q4.c_2(LinkedHashMap(map.a()), true)
            }

            else -> {
                val token = first as String?
                val tokenSource = second as PushTokenSource?
                if (token != null && tokenSource != null) {
                    PushTokenInfo(token, tokenSource.value)
                } else {
                    null
                }
            }
        }
    }
}
