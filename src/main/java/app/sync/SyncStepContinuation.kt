/*
 * Wraps message-cache inserts and batch syncs, plus helpers that read, recover and transform a
 * file-backed store and launch a URI task. readOrRecover writes into caller-owned Ref holders, so
 * the caller sees the data and version after the call. transformAndWrite reads the current data,
 * runs the transform in the given context and writes back only a changed result.
 */
package app.sync

import android.net.Uri
import app.db.entity.EventEntity
import datastore.CorruptionError
import datastore.FileStore
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import screens.UriScreenModel
import tasks.TaskExecutor
import transforms.TransformBlock
import uritasks.UriTask

class SyncStepContinuation(
    private val holder: MessageCache,
    private val entity: EventEntity,
    private val list: List<Any?>,
    private val label: String,
) {
    suspend fun run() {
        holder.insertMessage(entity, list, label)
    }

    suspend fun runBatch(
        cache: MessageCache,
        list: ArrayList<Any?>,
        list1: ArrayList<Any?>,
        list2: ArrayList<Any?>,
    ) {
        cache.syncBatches(list, list1, list2)
    }

    suspend fun readOrRecover(newData: Ref.ObjectRef<Any?>, store: FileStore, version: Ref.IntRef) {
        try {
            newData.element = store.readFromFile()
            version.element = store.coordinator().currentVersion()
        } catch (e: CorruptionError) {
            // Unreadable data: write the current value back and keep the version it produced
            version.element = store.writeData(newData.element, true)
        }
    }

    suspend fun transformAndWrite(
        store: FileStore,
        context: CoroutineContext,
        transform: suspend (Any?) -> Any?,
    ): Any? {
        val current = store.readDataOrRecover(true)
        val newData = withContext(context, TransformBlock(transform, current, null))
        val stored = current.value
        // The stored value's hash, with null counting as 0, must still equal the hash taken at
        // read time. A mismatch means the value was mutated in place, and that case reaches the
        // error below.
        if ((stored?.hashCode() ?: 0) == current.valueHash) {
            // Equal data skips the write, so an unchanged result costs no disk write and is still
            // returned.
            if (current.value != newData) {
                store.writeData(newData, true)
            }
            return newData
        }
        error("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }

    suspend fun runUri(owner: UriScreenModel, uri: Uri, label: String, title: String): Any? {
        val runner = owner.runner
        // The runner's executor is cast to TaskExecutor, so any other executor type throws
        // ClassCastException.
        return (runner.executor as TaskExecutor).executeTask(UriTask(uri, label, runner, title, null, 7))
    }
}
