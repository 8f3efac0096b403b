package ru.taldebex.core.data;

import kotlin.text.StringsKt;

/**
 * Returns this raw field value, or throws [MissingFieldException] if the server omitted or blanked
 * a field declared required.
 */
public final class RequiredFieldKt {
  public static final String orMissing(String value, String fieldName) {
    // Whitespace-only values such as "  " count as missing, not only null or empty ones.
    if (value == null || StringsKt.isBlank(value)) {
      throw new MissingFieldException(fieldName);
    }
    return value;
  }
}
