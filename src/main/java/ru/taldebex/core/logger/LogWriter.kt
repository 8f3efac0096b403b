package ru.taldebex.core.logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.BufferedWriter
import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.text.Charsets.UTF_8

/**
 * Persistent log file store: entries are queued by [append], written by a background coroutine
 * to a size-rotated file and flushed periodically, or at once for urgent entries. Implements
 * [LogFiles].
 */
class LogWriter @JvmOverloads internal constructor(
    private val dir: File,
    private val scope: CoroutineScope,
    private val formatter: LogFormatter = LogFormatter(),
    private val maxFileBytes: Long = MAX_FILE_BYTES,
    private val archiveCount: Int = ARCHIVE_COUNT,
    private val queueCapacity: Int = QUEUE_CAPACITY,
    private val flushIntervalMs: Long = FLUSH_INTERVAL_MS,
    private val clock: () -> Long = System::currentTimeMillis,
) : LogFiles {

    /**
     * Guards only the queue and is held briefly, so append never waits on file I/O. Lock order is
     * always lock, then queueLock.
     */
    private val queueLock = Any()
    private val queue = ArrayDeque<LogEntry>()
    private val dropped = AtomicInteger()
    private val wake = Channel<Unit>(Channel.CONFLATED)
    private val flushScheduled = AtomicBoolean(false)
    internal val lock = ReentrantLock()

    private var writer: BufferedWriter? = null
    private var bytesWritten = 0L
    // Set when lines were written but not yet flushed to disk.
    private var dirty = false

    private var repeatSignature: String? = null
    private var repeatTime = ""
    private var repeatCount = 0
    private var pendingTruncate = false

    init {
        scope.launch {
            // The conflated channel merges many wakes into one. drain empties the whole queue, and
            // an entry added after its last check sends a new wake, so nothing is stranded.
            for (ignored in wake) {
                lock.withLock { drain() }
                scheduleFlush()
            }
        }
    }

    fun append(entry: LogEntry) {
        synchronized(queueLock) {
            // When full, the oldest entry is dropped; writeEntry reports the count later.
            if (queue.size >= queueCapacity) {
                queue.removeFirst()
                dropped.incrementAndGet()
            }
            queue.addLast(entry)
        }
        wake.trySend(Unit)
    }

    private fun drain() {
        while (true) {
            val entry = synchronized(queueLock) { queue.removeFirstOrNull() } ?: return
            try {
                writeEntry(entry)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (_: Throwable) {
                // Swallowed: never throw out of the logging sink.
            }
        }
    }

    /** Flushes the buffered lines once per [flushIntervalMs]; further requests meanwhile are merged. */
    private fun scheduleFlush() {
        if (!flushScheduled.compareAndSet(false, true)) return
        scope.launch {
            delay(flushIntervalMs)
            // Reset before flushing, so a request that arrives during this flush schedules another
            // one and is not lost.
            flushScheduled.set(false)
            lock.withLock {
                if (dirty) {
                    try {
                        writer?.flush()
                        dirty = false
                    } catch (_: IOException) {
                        closeWriter()
                    }
                }
            }
        }
    }

    override fun flush() {
        lock.withLock {
            while (true) {
                val entry = synchronized(queueLock) { queue.removeFirstOrNull() } ?: break
                try {
                    writeEntry(entry)
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (_: Throwable) {
                    // Swallowed: never throw out of the logging sink.
                }
            }
            flushRepeats()
            try {
                writer?.flush()
                dirty = false
            } catch (_: IOException) {
                closeWriter()
            }
        }
    }

    /**
     * Synchronous flush with a lock timeout.
     *
     * Returns `false` if the lock could not be taken within [timeoutMs]. Any other failure
     * while writing closes the writer and still returns `true`.
     */
    fun flushBlocking(timeoutMs: Long = BLOCKING_FLUSH_TIMEOUT_MS): Boolean {
        // ReentrantLock lets a thread that already holds lock take it again at once.
        if (!lock.tryLock(timeoutMs, TimeUnit.MILLISECONDS)) return false
        try {
            try {
                while (true) {
                    val entry = synchronized(queueLock) { queue.removeFirstOrNull() } ?: break
                    try {
                        writeEntry(entry)
                    } catch (cancelled: CancellationException) {
                        throw cancelled
                    } catch (_: Throwable) {
                        // Swallowed: never throw out of the logging sink.
                    }
                }
                flushRepeats()
                try {
                    writer?.flush()
                    dirty = false
                } catch (_: IOException) {
                    closeWriter()
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (_: Throwable) {
                closeWriter()
            }
            return true
        } finally {
            lock.unlock()
        }
    }

    override fun clear() {
        lock.withLock {
            synchronized(queueLock) {
                queue.clear()
                dropped.set(0)
            }
            closeWriter()
            // The writer is closed before its file is deleted.
            listLogFiles().forEach(File::delete)
            bytesWritten = 0L
            dirty = false
            repeatSignature = null
            repeatTime = ""
            repeatCount = 0
            pendingTruncate = false
        }
    }

    override fun snapshot(destination: File): List<File> {
        lock.withLock {
            // lock is reentrant, so calling flush here does not deadlock.
            flush() // drains the queue, folds the repeat tail, and flushes the buffer — all under `lock`
            destination.mkdirs()
            // Archives that do not exist yet are skipped; files are copied oldest first, current
            // file last.
            return listLogFiles().filter(File::exists).map { source ->
                val target = File(destination, source.name)
                source.copyTo(target, overwrite = true)
                target
            }
        }
    }

    override fun purgeOlderThan(maxAgeMs: Long) {
        lock.withLock {
            val now = clock()
            try {
                val cutoff = now - maxAgeMs
                // Buffered lines reach the file first, so its modified time reflects them.
                if (dirty) {
                    writer?.flush()
                    dirty = false
                }
                // Matches archives of any index, including ones beyond archiveCount. listFiles
                // returns null when dir is missing or unreadable.
                dir.listFiles(FileFilter { it.name == CURRENT_FILE || ARCHIVE_NAME.matches(it.name) })
                    ?.filter { it.lastModified() < cutoff }
                    ?.forEach {
                        // The open writer is closed before its file is deleted.
                        if (it.name == CURRENT_FILE) closeWriter()
                        it.delete()
                    }
            } catch (_: Throwable) {
                // Best-effort maintenance: retention must never throw into the logger.
            }
        }
    }

    // — called only under `lock` —

    private fun writeEntry(entry: LogEntry) {
        val timestamp = formatter.timestamp(entry.timeMillis)
        // getAndSet(0) reports each loss exactly once.
        val dropped = dropped.getAndSet(0)
        if (dropped > 0) {
            // Reported in order, right before the first entry captured after the loss.
            flushRepeats()
            writeLine("$timestamp W APP [log] dropped=$dropped")
        }

        val message = LogRedactor.INSTANCE.redact(
            when {
                entry.crash && entry.error != null -> formatter.crashBody(entry.thread, entry.error)
                else -> formatter.body(
                    entry.priority, entry.tag, entry.thread,
                    entry.message, entry.error, entry.decision,
                )
            },
        )
        // Collapse consecutive identical lines into one `… ×N` tail.
        if (message == repeatSignature) {
            // A repeated line only bumps the count; its text reaches the file later through
            // flushRepeats.
            repeatCount++
            repeatTime = timestamp
            return
        }
        flushRepeats()
        writeLine("$timestamp $message")
        repeatSignature = message
        repeatTime = timestamp

        if (entry.urgent) {
            try {
                writer?.flush()
                dirty = false
            } catch (_: IOException) {
                closeWriter()
            }
        }
    }

    /** Writes the pending count of folded repeats, if any, as its own `… ×N` line stamped with
     *  the time of the last repeat. */
    private fun flushRepeats() {
        val count = repeatCount
        if (count == 0) return
        writeLine("$repeatTime … ×$count")
        repeatCount = 0
    }

    private fun writeLine(line: String) {
        // Counts UTF-8 bytes, not chars, plus one for the newline; "é" counts as 2.
        val bytes = (line.toByteArray(UTF_8).size + 1).toLong()
        try {
            var out = openWriter()
            // Rotation needs bytesWritten > 0, so a line longer than maxFileBytes still goes into
            // an empty file instead of rotating again and again. With the default 524,288 limit
            // and 524,000 bytes written, a 299-byte line (300 with newline) ends at 524,300 and
            // triggers rotation.
            if (bytesWritten > 0 && bytesWritten + bytes > maxFileBytes) {
                closeWriter()
                // The oldest archive is deleted first and renames run from high to low index, so
                // no rename lands on an existing file. With 3 archives: delete app.3, then
                // app.2→app.3, app.1→app.2, app.log→app.1.
                archiveFile(archiveCount).delete()
                for (i in (archiveCount - 1) downTo 1) {
                    archiveFile(i).takeIf(File::exists)?.renameTo(archiveFile(i + 1))
                }
                if (!File(dir, CURRENT_FILE).renameTo(archiveFile(1))) {
                    // Couldn't rename the current file: truncate it on reopen, so rotation
                    // can't loop; the unappended line goes into the fresh current file.
                    pendingTruncate = true
                }
                bytesWritten = 0L
                out = openWriter()
            }
            out.write(line)
            out.write("\n")
            bytesWritten += bytes
            dirty = true
        } catch (_: IOException) {
            closeWriter()
        }
    }

    private fun openWriter(): BufferedWriter {
        // After a failure the writer is null, so the next line tries to open the file again.
        writer?.let { return it }
        if (!dir.isDirectory && !dir.mkdirs()) {
            // Directory creation failed: the line is not written.
            throw IOException("no log directory")
        }
        val file = File(dir, CURRENT_FILE)
        val truncate = pendingTruncate
        // Appends unless a truncate is pending. bytesWritten resumes from the file length, so text
        // from earlier runs counts toward the size limit.
        val stream = FileOutputStream(file, !truncate)
        // Cleared only after the stream opened; if opening throws, the truncate is retried on the
        // next attempt.
        pendingTruncate = false
        bytesWritten = if (truncate) 0L else file.length()
        val out = BufferedWriter(stream.writer(UTF_8))
        writer = out
        return out
    }

    private fun closeWriter() {
        try {
            writer?.close()
        } catch (_: Throwable) {
        }
        writer = null
        // close already flushed or dropped the buffer, so nothing is pending.
        dirty = false
    }

    private fun archiveFile(index: Int) = File(dir, "app.$index.log")

    private fun listLogFiles(): List<File> =
        (archiveCount downTo 1).map(::archiveFile) + File(dir, CURRENT_FILE)

    private companion object {
        const val CURRENT_FILE = "app.log"
        const val MAX_FILE_BYTES = 512 * 1024L
        const val ARCHIVE_COUNT = 3
        const val QUEUE_CAPACITY = 2000

        const val BLOCKING_FLUSH_TIMEOUT_MS = 60_000L
        const val FLUSH_INTERVAL_MS = 1_000L

        private val ARCHIVE_NAME = Regex("app\\.\\d+\\.log")
    }
}
