/*
 * Exposes contact attributes as a flow shared in the given scope and writes attribute updates
 * through the database. The init block derives that flow from database.scope and the
 * contact_attributes name, wraps it in MappedFlow, shares it, then launches a StoreTask bound to
 * this store. update stores the map, logs its keys, then calls the dispatcher; any failure other
 * than cancellation is only logged, so callers are not told an update was lost.
 */
package app.attributes

import app.actions.QueryCallable
import androidx.datastore.preferences.protobuf.m1_2
import ssl.socket.g_2
import app.sync.StateSyncer
import app.sync.StoreAttributesBlock
import app.chat.flow.b1_2
import app.chat.flow.t0_2
import app.chat.flow.y0_2
import app.bridatec.MappedFlow
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.main.ActionDispatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.paymentgate.StoreTask
import bridatec.LogLevel
import te.m_2
import te.s_2

class AttributeStore(
    private val database: StateSyncer,
    scope: CoroutineScope,
    private val dispatcher: ActionDispatcher
) {

    val attributes: t0_2<Map<String, Any?>>
    private val onChanged = Channel<Unit>(Channel.UNLIMITED)

    init {
        val inner = m1_2.l(database.scope, false, arrayOf("contact_attributes"), QueryCallable(9))
        attributes = y0_2.t(MappedFlow(inner, 3), scope, b1_2.a, s_2.t)

        // Launched after attributes is assigned, so the task never sees that field unset.
        scope.launch(block = StoreTask(13, this, null))
    }

    suspend fun update(updates: Map<String, Any?>) {
        try {
            g_2.e0(database.scope, StoreAttributesBlock(database, updates, null, 0))
            if (Logger.isLoggable(LogLevel.DEBUG)) {
                val message = try {
                    "update keys=" + m_2.J0(updates.keys)
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.DEBUG, LogCategory.ATTR, null, message)
            }
            dispatcher.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "update not stored (${e.javaClass.simpleName})"
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.ATTR, null, message)
            }
        }
    }
}
