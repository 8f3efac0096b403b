package ru.taldebex.core.text;

public final class R {

    public static final class string {
        public static int storage_error = 2131886714;
    }
}
