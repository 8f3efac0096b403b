/*
 * Contract for turning token bytes into opaque blobs and back, and for dropping the key those
 * blobs depend on.
 */
package ru.taldebex.model.data.storage.token;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface TokenCipher {
    /**
     * Declares no checked exceptions, yet the keystore implementation rethrows its checked
     * failures unchanged and may return null for a short blob.
     */
    byte[] decrypt(byte[] encrypted);

    void deleteKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException;

    /**
     * The listed exceptions cover keystore loading, key generation and cipher setup; the keystore
     * implementation may also return null.
     */
    byte[] encrypt(byte[] plaintext) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;
}
