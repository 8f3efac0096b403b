/*
 * Wraps TimeZone.getDefault as a zero-argument function, with one shared instance that callers can
 * pass as a Function0<TimeZone>.
 */
package app.lambdas

import java.util.TimeZone

class TimeZoneDefaultRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.k_2(arity, owner, name, signature, flags), Function0<TimeZone> {

    override fun invoke(): TimeZone {
        // The zone is looked up on each call, so a change to the JVM default shows up in the next
        // result.
        return java.util.TimeZone.getDefault()
    }

    companion object {
        @JvmField
        val TIME_ZONE_DEFAULT=TimeZoneDefaultRef(0, TimeZone::class.java, "getDefault", "getDefault()Ljava/util/TimeZone;", 0)
    }
}
