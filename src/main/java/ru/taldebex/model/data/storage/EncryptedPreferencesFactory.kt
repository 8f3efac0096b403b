package ru.taldebex.model.data.storage

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import timber.log.Timber

/**
 * Builds the encrypted "secure_prefs" store on an AES-256 GCM master key kept in the Android
 * Keystore under "_androidx_security_master_key_".
 */
class EncryptedPreferencesFactory(private val context: Context) {
    @Suppress("InlinedApi")
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createEncryptedPreferences(): SharedPreferences? {
        context.applicationContext
        val spec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        // Checks the spec (256-bit AES, GCM, no padding, encrypt and decrypt, no per-operation
        // authentication) and creates the master key in the Android Keystore unless it already
        // exists.
        val alias = MasterKeys.getOrCreate(spec)

        val appContext = context.applicationContext
        // AES256_SIV is deterministic: one input always gives the same output. AES256_GCM below
        // gives a different output for each encryption.
        // Both keysets use the same alias, so deleting that Keystore entry makes both unusable.
        return EncryptedSharedPreferences.create(
            "secure_prefs",
            alias,
            appContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Создаёт [SharedPreferences], используя fallback, если что-то пошло не так с Keystore.
     */
    fun create(): SharedPreferences? {
        val appContext = context
        // A null result is returned as is. Only a thrown exception leads to cleanup and a retry.
        return try {
            createEncryptedPreferences()
        } catch (e: Exception) {
            Timber.e(e, "Failed to create EncryptedSharedPreferences, recreating master key")

            // Дополнительно: если crypto всё ещё плохой, можно явно удалить файл EncryptedSharedPreferences и ключ
            try {
                // Cleanup removes the data file, a master key file and the Keystore entry, so the
                // retry generates a new key. Every stored secure value is lost.
                val prefsFile = File(appContext.applicationInfo.dataDir + "/shared_prefs/secure_prefs.xml")
                if (prefsFile.exists()) {
                    prefsFile.delete()
                    Timber.d("Deleted corrupted SharedPreferences file")
                }
                val tinkFile = File(appContext.filesDir, "androidx.security.crypto.encrypted_prefs_master_key")
                if (tinkFile.exists()) {
                    tinkFile.delete()
                    Timber.d("Deleted corrupted master key file")
                }
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                // This alias must match the one in the spec built in createEncryptedPreferences.
                if (keyStore.containsAlias("_androidx_security_master_key_")) {
                    keyStore.deleteEntry("_androidx_security_master_key_")
                    Timber.d("Deleted corrupted Keystore entry")
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error during Keystore cleanup")
            }
            // There is a single retry. A second failure switches to the fallback.
            try {
                createEncryptedPreferences()
            } catch (e: Exception) {
                Timber.e(e, "Retry failed, using fallback SharedPreferences")
                // Fallback to a simple SharedPreferences so the app can continue
                // (may lose encryption functionality but prevents a fatal crash).
                Timber.domain(LogDomain.STORAGE).w("prefsFallback ex=${e.javaClass.simpleName}")
                // The fallback is a plain, unencrypted file separate from "secure_prefs", so
                // values written before the failure are not in it.
                val fallback = appContext.getSharedPreferences(
                    "secure_prefs_fallback",
                    Context.MODE_PRIVATE
                )
                fallback
            }
        }
    }

    companion object {
        /**
         * This path must match the fallback name used in create(), plus ".xml".
         */
        fun fallbackFile(context: Context): File =
            File(context.applicationInfo.dataDir, "shared_prefs/secure_prefs_fallback.xml")
    }
}
