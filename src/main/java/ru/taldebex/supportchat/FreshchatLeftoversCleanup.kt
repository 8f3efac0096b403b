/*
 * Deletes leftover chat files and two notification channels once, and records completion under
 * DONE_KEY in key-value storage. create resolves the Android directories from a Context and wires
 * the channel deleter. run checks the flag, deletes whatever collectLeftoverFiles lists, deletes
 * the channels, then sets the flag. Any exception is logged by class name only and leaves the flag
 * unset, so a later run tries the whole cleanup again.
 */
package ru.taldebex.supportchat

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.model.data.storage.KeyValueStorage
import timber.log.Timber
import java.io.File
import java.io.FileFilter

internal class FreshchatLeftoversCleanup(
    private val storage: KeyValueStorage,
    private val dataDir: File,
    private val cacheDirs: List<File>,
    private val externalFilesDir: File?,
    private val channelDeleter: (String) -> Unit
) {

    // Deletes the files and notification channels left by Freshchat, only once.
    fun run() {
        try {
            // The flag is checked first, so calls after a successful run return without touching
            // the disk.
            if (storage.getBoolean(DONE_KEY, false)) return
            // Only paths that existed and were fully removed are counted for the log; a failed
            // delete does not stop the run.
            val files = collectLeftoverFiles().filter { file ->
                file.exists() && file.deleteRecursively()
            }
            CHANNEL_IDS.forEach(channelDeleter)
            // The flag is set after the channel deletion, so an exception from channelDeleter
            // leaves it unset.
            storage.setBoolean(DONE_KEY, true)
            Timber.domain(LogDomain.CHAT).i("freshchat leftovers removed files=%d", files.size)
        } catch (error: Exception) {
            Timber.domain(LogDomain.CHAT).w("freshchat leftovers cleanup failed ex=%s", error::class.java.simpleName)
        }
    }

    internal fun collectLeftoverFiles(): List<File> {
        val databases = File(dataDir, "databases")
        // Gives four paths: freshchat.db plus its -journal, -wal and -shm side files.
        val databaseFiles = SQLITE_SUFFIXES.map { suffix -> File(databases, "freshchat.db$suffix") }
        val preference = File(dataDir, "shared_prefs/$LEGACY_PREFERENCES_FILE.xml")
        val cacheFiles = cacheDirs.flatMap { directory ->
            listOf(File(directory, "picasso-cache"), File(directory, "freshchat"))
        }
        val externalFiles = listOfNotNull(externalFilesDir?.let { directory -> File(directory, "freshchat") })
        // listFiles returns null for a missing or unreadable directory, which orEmpty turns into
        // nothing; every .png directly inside each cache directory is listed.
        val pngFiles = cacheDirs.flatMap { directory ->
            directory.listFiles(FileFilter { file -> file.name.endsWith(".png") })?.toList().orEmpty()
        }
        // With two cache directories and an external directory this is 4 + 1 + 4 + 1 = 10 fixed
        // paths plus the .png files; some may not exist, and run skips those.
        return databaseFiles + preference + cacheFiles + externalFiles + pngFiles
    }

    companion object {
        const val DONE_KEY = "freshchat_leftovers_cleaned"

        fun create(context: Context, storage: KeyValueStorage): FreshchatLeftoversCleanup {
            // API 24+ uses Context.dataDir and older versions use applicationInfo.dataDir; if that
            // is null, the parent of filesDir is used, then filesDir itself.
            val resolvedDataDir = (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.dataDir
                } else {
                    context.applicationInfo.dataDir?.let(::File)
                }
                    ?: context.filesDir.parentFile
                    ?: context.filesDir
                )
            return FreshchatLeftoversCleanup(
                storage = storage,
                dataDir = resolvedDataDir,
                cacheDirs = listOfNotNull(context.cacheDir, context.externalCacheDir),
                externalFilesDir = context.getExternalFilesDir(null),
                channelDeleter = NotificationManagerCompat.from(context)::deleteNotificationChannel
            )
        }

        private const val LEGACY_PREFERENCES_FILE = "90bd96d1c0b3dbe341cc5a33f373183a"
        private val SQLITE_SUFFIXES = listOf("", "-journal", "-wal", "-shm")
        private val CHANNEL_IDS = listOf(
            "fc_conv_notif_ch",
            "fc_campaign_notif_ch"
        )
    }
}
