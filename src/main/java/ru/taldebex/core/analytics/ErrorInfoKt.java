package ru.taldebex.core.analytics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Masks free text and sanitizes server codes so likely PII never reaches analytics.
 */
public final class ErrorInfoKt {
    /**
     * Matches any token containing '@', so 'a@b' is masked even though it has no dot.
     */
    public static final Regex emailPattern = new Regex("\\S+@\\S+");
    public static final Regex digitPattern = new Regex("\\d");
    public static final Regex whitespacePattern =
            new Regex("\\s+");
    public static final Regex serverCodePattern =
            new Regex("^[A-Za-z0-9_.\\-]+$");

    /** At most 40 chars of letters, digits, '_', '.' or '-', with no more than six digits. */
    public static final boolean looksLikeServerCode(String value) {
        value.getClass();
        // Length is checked first, so values longer than 40 skip both the regex and the digit
        // count.
        if (value.length() <= 40 && serverCodePattern.matches(value)) {
            int count = 0;
            for (int i = 0; i < value.length(); i++) {
                if (Character.isDigit(value.charAt(i))) {
                    count++;
                }
            }
            // For example, 'ERR_1234567' has seven digits, so it is rejected and gets masked
            // instead.
            if (count <= 6) {
                return true;
            }
        }
        return false;
    }
    /** Replaces emails and digits, collapses whitespace, trims and caps the length at 100. */
      public static final String maskPii(String value) {
          value.getClass();
          // Example: ' card 1234  a@b ' becomes 'card #### <email>'.
          String noEmail = emailPattern.replace(value, "<email>");
          String noDigits = digitPattern.replace(noEmail, "#");
          String compact = whitespacePattern.replace(noDigits, " ");
          // Trimming happens before the 100-character cap, so leading spaces do not use up the
          // limit.
          return StringsKt.take(StringsKt.trim((CharSequence) compact).toString(), 100);
      }
      /** Returns the value unchanged when it looks like a server code, else its masked form. */
      public static final String sanitizeServerCode(String value) {
          value.getClass();
          if (ErrorInfoKt.looksLikeServerCode(value)) {
              return value;
          }
          return ErrorInfoKt.maskPii(value);
      }
  }
