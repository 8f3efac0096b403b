/*
 * Encrypts and decrypts token bytes with an AES-256 GCM key held in the Android keystore under one
 * fixed alias. encrypt creates the key on first use and returns the 12-byte IV followed by
 * ciphertext and 128-bit tag; decrypt expects exactly that layout. deleteKey removes the key.
 * After that, decrypt fails until encrypt makes a new key, and blobs made with the old key no
 * longer decrypt.
 */
package ru.taldebex.model.data.storage.token;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import timber.log.Timber;


import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class KeystoreTokenCipher implements TokenCipher {
    public static final int $stable = 0;
    @Deprecated
    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    @Deprecated
    public static final int IV_SIZE_BYTES = 12;
    @Deprecated
    public static final String KEY_ALIAS = "tric_token_key_v1";
    @Deprecated
    public static final int KEY_SIZE_BITS = 256;
    @Deprecated
    public static final int TAG_LENGTH_BITS = 128;
    @Deprecated
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";

    @Override
    public byte[] decrypt(byte[] encrypted) {
        try {
            // A blob of 12 bytes or fewer has no room for ciphertext, so it is logged and null is
            // returned instead of throwing.
            if (encrypted.length <= IV_SIZE_BYTES) {
                Timber.w("Слишком короткий блоб: " + encrypted.length);
                return null;
            }
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            // The Android keystore has to be loaded, with no input stream, before its entries can
            // be read.
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_ALIAS, null);
            SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
            // A missing key, for example after deleteKey, becomes an UnrecoverableKeyException
            // that the catch below passes on unchanged.
            if (secretKey == null) {
                throw new UnrecoverableKeyException("Нет ключа " + KEY_ALIAS);
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is taken from the first 12 bytes of the blob.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(TAG_LENGTH_BITS, encrypted, 0, IV_SIZE_BYTES));
            // Example: a 40-byte blob leaves 28 bytes of ciphertext plus tag; once the 16-byte tag
            // is checked and dropped, 12 plaintext bytes remain. A wrong key or an altered blob
            // fails the tag check here and throws.
            return cipher.doFinal(encrypted, IV_SIZE_BYTES, encrypted.length - IV_SIZE_BYTES);
        } catch (Throwable e) {
            // Every failure, checked or not, leaves as the original exception even though decrypt
            // declares none.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public void deleteKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        keyStore.deleteEntry(KEY_ALIAS);
    }

    @Override
    public byte[] encrypt(byte[] plaintext) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        Key keyEntry = keyStore.getKey(KEY_ALIAS, null);
        SecretKey secretKey = keyEntry instanceof SecretKey ? (SecretKey) keyEntry : null;
        if (secretKey == null) {
            // The first encrypt creates the key, for both encryption and decryption.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(KEY_SIZE_BITS).build();
            KeyGenerator generator = KeyGenerator.getInstance("AES", ANDROID_KEYSTORE);
            generator.init(spec);
            secretKey = generator.generateKey();
        }
        // No IV is passed, so the provider picks one, read back by getIV.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        // This check keeps the layout decrypt relies on: an IV of any other size is logged and
        // null returned before anything is encrypted.
        byte[] iv = cipher.getIV();
        if (iv.length != IV_SIZE_BYTES) {
            Timber.w("Неожиданная длина iv: " + iv.length);
            return null;
        }
        byte[] ciphertext = cipher.doFinal(plaintext);
        // The IV goes first, then ciphertext with tag; 12 plaintext bytes give 28 bytes from
        // doFinal and 12 + 28 = 40 bytes in all.
        byte[] result = Arrays.copyOf(iv, iv.length + ciphertext.length);
        System.arraycopy(ciphertext, 0, result, iv.length, ciphertext.length);
        return result;
    }

    // Пробрасывает проверяемое исключение, не объявляя его в сигнатуре.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as-is; the
        // return type only lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
