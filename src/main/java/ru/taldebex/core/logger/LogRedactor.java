/*
 * Masks sensitive fragments of a log message by applying ten regular expressions in a fixed
 * sequence, each to the output of the previous one. The key-based rules (query parameters, JSON
 * fields, Bearer tokens) run first and keep the key or prefix while replacing only the value. The
 * email rule keeps the domain, and the number-shaped rules replace the whole match with ***.
 */
package ru.taldebex.core.logger;

import androidx.annotation.NonNull;

import kotlin.text.Regex;

/**
 * Маскировка PII-паттернов в сообщении лога.
 *
 * <p>Покрывает: URL query-параметры с известными ключами (key/code/token/password/
 * session/hash/secret), значения полей в JSON-подстроке вида {@code "key":"value"}
 * с теми же именами (сам ключ остаётся), Bearer-токены, email (локальная часть),
 * {@code tel:}-URI и международные телефоны ({@code +7...}), телефоны вида
 * 7/8 и ещё 10 цифр, номера банковских карт (13-19 цифр) и IP-адреса (v4 и v6).
 *
 * <p>Совпадения заменяются на месте на {@code ***}.
 */
public final class LogRedactor {

    public static final LogRedactor INSTANCE = new LogRedactor();

    private LogRedactor() {
    }

    public static final Regex queryParamSecrets = new Regex(
        "([?&#;])([\\w-]*(?:key|code|token|password|session|hash|secret)[\\w-]*)=([^&#;\\s\"']*)"
    );

    public static final Regex jsonSecrets = new Regex(
        "(\\\\?\"[\\w-]*(?:key|code|token|password|session|hash|secret)[\\w-]*\\\\?\"\\s*:\\s*)" +
            "(\\\\\"(?:[^\"\\\\]|\\\\(?!\"))*(?:\\\\\"|$)|\"(?:[^\"\\\\]|\\\\.|\\\\$)*(?:\"|$)|[^\\s,}\\]\"\\\\]+)"
    );

    public static final Regex bearerToken = new Regex("Bearer\\s+[^\\s\"',;]+");

    public static final Regex email = new Regex("\\b[A-Za-z0-9._%+-]+@([A-Za-z0-9.-]+\\.[A-Za-z]{2,})\\b");

    public static final Regex telUri = new Regex("tel:[^\\s\"']+");
    public static final Regex internationalPhone = new Regex("\\+\\d[\\d\\s()-]{8,}\\d");
    /**
     * Needs 7 or 8 plus exactly ten more digits with optional separators, and won't start after
     * word characters, dots, colons, slashes, equals signs or hyphens, leaving digits inside
     * identifiers and paths untouched.
     */
    public static final Regex russianPhone = new Regex("(?<![\\w.:/=-])[78](?:[\\s()-]*\\d){10}(?!\\d)");

    /**
     * The second lookbehind skips digit runs right after ms=, bytes=, size=, net= or ts=, so a
     * value such as ts=1234567890123 stays visible.
     */
    public static final Regex cardNumber = new Regex("(?<![\\w.\\-/])(?<!(?:ms|bytes|size|net|ts)=)\\d{13,19}(?![\\w.])");

    public static final Regex ipv4Address = new Regex("(?<![\\w.])(?:\\d{1,3}\\.){3}\\d{1,3}(?!\\w|\\.\\d)");

    public static final Regex ipv6Address = new Regex("(?<![\\w:.])(?:(?:[0-9A-Fa-f]{1,4}:){5,7}[0-9A-Fa-f]{1,4}|[0-9A-Fa-f]{1,4}(?::[0-9A-Fa-f]{1,4}){0,6}::(?:[0-9A-Fa-f]{1,4}(?::[0-9A-Fa-f]{1,4}){0,6})?|::[0-9A-Fa-f]{1,4}(?::[0-9A-Fa-f]{1,4}){0,6})(?:%[\\w.]+)?(?![\\w:])");

    @NonNull
    public final String redact(@NonNull String message) {
        Regex regex = queryParamSecrets;
        // Keeps the separator (group 1) and the parameter name (group 2), so ?api_key=abc&x=1
        // becomes ?api_key=***&x=1.
        String result = regex.replace(message, m -> m.getGroupValues().get(1) +
            m.getGroupValues().get(2) + "=***");

        Regex regex2 = jsonSecrets;
        // Keeps the key and colon (group 1) and swaps any value, quoted, escaped-quoted or bare,
        // for a quoted ***: "token": 42 becomes "token": "***".
        String result2 = regex2.replace(result, m -> m.getGroupValues().get(1) + "\"***\"");

        Regex regex3 = bearerToken;
        String result3 = regex3.replace(result2, "Bearer ***");

        Regex regex4 = email;
        String result4 = regex4.replace(result3, m -> "***@" + (m.getGroupValues().size() > 1 ? m.getGroupValues().get(1) : ""));

        Regex regex5 = telUri;
        String result5 = regex5.replace(result4, "tel:***");
        Regex regex6 = internationalPhone;
        String result6 = regex6.replace(result5, "***");
        Regex regex7 = russianPhone;
        String result7 = regex7.replace(result6, "***");
        Regex regex8 = cardNumber;
        String result8 = regex8.replace(result7, "***");
        Regex regex9 = ipv4Address;
        String result9 = regex9.replace(result8, "***");
        Regex regex10 = ipv6Address;
        String result10 = regex10.replace(result9, "***");

        return result10;
    }
}
