package ru.taldebex.model.data.storage

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import d7.q
import g2.l0_2
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import javax.crypto.KeyGenerator
import ka.n_2
import la.f_2
import la.h_2
import app.crypto.tink.d_2
import pa.a_2
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import u5.b_2
import u5.c_2
import wa.f0_2
import x4.o_2

/**
 * Builds the encrypted "secure_prefs" store on an AES-256 GCM master key kept in the Android
 * Keystore under "_androidx_security_master_key_".
 */
class EncryptedPreferencesFactory(private val context: Context) {
    @Suppress("InlinedApi")
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createEncryptedPreferences(): b_2? {
        context.applicationContext
        val spec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build() ?: run {
            d_2.f("KeyGenParameterSpec was null after build() check")
            return null
        }
        val lock = c_2.a
        // A wrong key size throws. Every other check below logs and returns null instead.
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got ${spec.keySize} bits")
        }
        if (!spec.blockModes.contentEquals(arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            t5.a_2.j(
                "invalid block mode, want GCM got ",
                spec.blockModes.contentToString()
            )
            return null
        }
        // `or` binds tighter than `!=`, so the purposes must be exactly ENCRYPT or DECRYPT, 1 or 2
        // = 3. A spec for encrypt only (1) fails.
        if (spec.purposes != KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT) {
            o_2.a(
                spec.purposes,
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got "
            )
            return null
        }
        if (!spec.encryptionPaddings.contentEquals(arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
            t5.a_2.j(
                "invalid padding mode, want NoPadding got ",
                spec.encryptionPaddings.contentToString()
            )
            return null
        }
        // Keys that demand user authentication for every use (validity under 1 second) are
        // rejected.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            q.n("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
            return null
        }
        // Creates the master key in the Android Keystore unless it already exists
        synchronized(lock) {
            val keystoreAlias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded, with null, before any alias lookup.
            keyStore.load(null)
            // The check and generation run under one lock, so two callers cannot both find the
            // alias missing and each generate a key.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // The runtime ProviderException is rethrown as the checked
                    // GeneralSecurityException that @Throws declares.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val alias = spec.keystoreAlias

        // Registers the crypto primitives used for the key and value keysets
        a_2.a
        n_2.h(pa.c_2.b)
        if (!oa.a_2.a()) {
            n_2.f(h_2(f0_2::class.java, arrayOf(f_2(9, ka.c_2::class.java)), 8), true)
        }
        la.a_2.a()

        val appContext = context.applicationContext
        val keyKeysetBuilder = qb.c_2()
        // AES256_SIV is deterministic: one input always gives the same output. AES256_GCM below
        // gives a different output for each encryption.
        keyKeysetBuilder.f = ka.b_2.a("AES256_SIV")
        if (appContext == null) {
            q.n("need an Android context")
            return null
        }
        keyKeysetBuilder.b = appContext
        keyKeysetBuilder.a = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        keyKeysetBuilder.c = "secure_prefs"
        // Both keysets use the same alias, so deleting that Keystore entry makes both unusable.
        val keyKeysetUri = l0_2.C("android-keystore://", alias)
        if (!keyKeysetUri.startsWith("android-keystore://")) {
            q.n("key URI must start with android-keystore://")
            return null
        }
        keyKeysetBuilder.d = keyKeysetUri
        val keyKeyset = keyKeysetBuilder.c().a()

        val valueKeysetBuilder = qb.c_2()
        valueKeysetBuilder.f = ka.b_2.a("AES256_GCM")
        valueKeysetBuilder.b = appContext
        valueKeysetBuilder.a = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        valueKeysetBuilder.c = "secure_prefs"
        val valueKeysetUri = l0_2.C("android-keystore://", alias)
        if (!valueKeysetUri.startsWith("android-keystore://")) {
            q.n("key URI must start with android-keystore://")
            return null
        }
        valueKeysetBuilder.d = valueKeysetUri
        val valueKeyset = valueKeysetBuilder.c().a()

        val keyCipher = keyKeyset.G(ka.c_2::class.java)
        val valueCipher = valueKeyset.G(ka.a_2::class.java)
        return b_2(
            appContext.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE),
            valueCipher,
            keyCipher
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
            tk.d_2.a.e(e, "Failed to create EncryptedSharedPreferences, recreating master key")

            // Дополнительно: если crypto всё ещё плохой, можно явно удалить файл EncryptedSharedPreferences и ключ
            try {
                // Cleanup removes the data file, a master key file and the Keystore entry, so the
                // retry generates a new key. Every stored secure value is lost.
                val prefsFile = File(appContext.applicationInfo.dataDir + "/shared_prefs/secure_prefs.xml")
                if (prefsFile.exists()) {
                    prefsFile.delete()
                    tk.d_2.a.d("Deleted corrupted SharedPreferences file")
                }
                val tinkFile = File(appContext.filesDir, "androidx.security.crypto.encrypted_prefs_master_key")
                if (tinkFile.exists()) {
                    tinkFile.delete()
                    tk.d_2.a.d("Deleted corrupted master key file")
                }
                val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                // This alias must match the one in the spec built in createEncryptedPreferences.
                if (keyStore.containsAlias("_androidx_security_master_key_")) {
                    keyStore.deleteEntry("_androidx_security_master_key_")
                    tk.d_2.a.d("Deleted corrupted Keystore entry")
                }
            } catch (ex: Exception) {
                tk.d_2.a.e(ex, "Error during Keystore cleanup")
            }
            // There is a single retry. A second failure switches to the fallback.
            try {
                createEncryptedPreferences()
            } catch (e: Exception) {
                tk.d_2.a.e(e, "Retry failed, using fallback SharedPreferences")
                // Fallback to a simple SharedPreferences so the app can continue
                // (may lose encryption functionality but prevents a fatal crash).
                domain(tk.d_2.a, LogDomain.STORAGE).w("prefsFallback ex=${e.javaClass.simpleName}")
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
