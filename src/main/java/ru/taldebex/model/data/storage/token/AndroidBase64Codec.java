package ru.taldebex.model.data.storage.token;

import android.util.Base64;

public final class AndroidBase64Codec implements Base64Codec {
    public static final int $stable = 0;

    /**
     * Реализация Base64Codec на стандартном android.util.Base64 с флагом NO_WRAP (без переносов строк).
     */
    @Override
    public byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.NO_WRAP);
    }

    @Override
    public String encode(byte[] bytes) {
        // NO_WRAP: the output is a single line with no trailing newline.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
