package ru.taldebex.model.data.storage.token;

import android.util.Base64;

/**
 * Flag 2 is Base64.NO_WRAP, matching encode below.
 */
public final class AndroidBase64Codec implements Base64Codec {
    public static final int $stable = 0;

    /**
     * Реализация Base64Codec на стандартном android.util.Base64 с флагом NO_WRAP (без переносов строк).
     */
    @Override
    public byte[] decode(String encoded) {
        byte[] decoded = Base64.decode((String) encoded, (int) 2);
        return decoded;
    }

    @Override
    public String encode(byte[] bytes) {
        // Flag 2 is Base64.NO_WRAP, so the output is a single line with no trailing newline.
        String encoded = Base64.encodeToString((byte[]) bytes, (int) 2);
        return encoded;
    }
}
