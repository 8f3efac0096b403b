/*
 * Contract for converting between raw bytes and their Base64 text.
 */
package ru.taldebex.model.data.storage.token;

public interface Base64Codec {
    byte[] decode(String encoded);

    String encode(byte[] bytes);
}
