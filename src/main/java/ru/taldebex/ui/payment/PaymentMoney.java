package ru.taldebex.ui.payment;



import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.text.Regex;

/**
 * Форматирование и разбор денежных сумм.
 *
 * <ul>
 *   <li>разделитель целой/дробной части — <strong>запятая</strong>;</li>
 *   <li>разделитель тысяч — неразрывный пробел U+00A0;</li>
 *   <li>в дробной части — всегда <strong>2 знака</strong> (копейки), округление HALF_UP;</li>
 *   <li>ввод: до 9 целых и до 2 дробных знаков, пробелы при проверке не учитываются;</li>
 *   <li>знак валюты {@code ₽} дописывается к <em>уже отформатированной</em> строке.</li>
 * </ul>
 */
public final class PaymentMoney {
  public static final PaymentMoney INSTANCE = new PaymentMoney();

  public static final int $stable = 8;

  /**
   * Up to 9 integer and 2 fraction kept with either separator; both parts may be empty.
   */
  public static final Regex AMOUNT_PATTERN = new Regex("\\d{0,9}([.,]\\d{0,2})?");

  public static BigDecimal fromDouble(Double value) {
    BigDecimal scaled;
    finite: {
      if (value != null) {
        // NaN and infinities fall back to zero, as null does, since BigDecimal cannot hold them.
        Double it = !Double.isInfinite(value.doubleValue()) && !Double.isNaN(value.doubleValue()) ? value : null;
        if (it != null) {
          // valueOf goes through the decimal string form, so 0.1 ends up as 0.10, not a long
          // binary expansion.
          scaled = BigDecimal.valueOf(it.doubleValue());
          break finite;
        }
      }
      scaled = BigDecimal.ZERO;
    }
    return scaleToCents(scaled);
  }

  public static BigDecimal parse(String text) {
    text.getClass();
    // Invalid input yields null, not zero, so callers must tell the two apart.
    if (!PaymentMoney.INSTANCE.isValidInput(text)) {
      return null;
    }
    String normalized = stripSpaces(text).replace(',', '.');
    // Empty text and a lone separator both give 0.00; "1 234,5" gives 1234.50.
    return (normalized.length() == 0) || normalized.equals(".") ? scaleToCents(BigDecimal.ZERO) : scaleToCents(new BigDecimal(normalized));
  }

  public static BigDecimal scaleToCents(BigDecimal value) {
    // HALF_UP: 1.005 becomes 1.01, 1.004 becomes 1.00.
    return value.setScale(2, RoundingMode.HALF_UP);
  }

  public static String format(BigDecimal value) {
    value.getClass();
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
    symbols.setDecimalSeparator(',');
    symbols.setGroupingSeparator('\u00a0');
    // 1234567.5 formats as "1 234 567,50", with non-breaking spaces between groups.
    DecimalFormat formatter = new DecimalFormat("#,##0.00", symbols);
    formatter.setRoundingMode(RoundingMode.HALF_UP);
    String formatted = formatter.format(scaleToCents(value));
    formatted.getClass();
    return formatted;
  }

  public static String formatCurrency(BigDecimal value) {
    value.getClass();
    // The suffix is a non-breaking space plus the ruble sign, added after formatting.
    return format(value) + "\u00a0\u20bd";
  }

  public static String formatInput(BigDecimal value) {
    value.getClass();
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ROOT);
    symbols.setDecimalSeparator(',');
    symbols.setGroupingSeparator('\u00a0');
    // No grouping, so the output passes isValidInput when it has at most 9 integer kept: 1234.5
    // gives "1234,50".
    DecimalFormat formatter = new DecimalFormat("0.00", symbols);
    formatter.setRoundingMode(RoundingMode.HALF_UP);
    String formatted = formatter.format(scaleToCents(value));
    formatted.getClass();
    return formatted;
  }

  /**
   * Проверка вводимой суммы по регулярному выражению
   * {@code \d{0,9}([.,]\d{0,2})?}; пробелы не учитываются.
   */
  public static boolean isValidInput(String text) {
    text.getClass();
    return AMOUNT_PATTERN.matches(stripSpaces(text));
  }

  public static String stripSpaces(String text) {
    StringBuilder kept = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char element = text.charAt(i);
      // Drops plain, non-breaking and narrow no-break spaces, so grouped text such as format
      // output passes the pattern.
      if (!(element == ' ' || element == '\u00a0' || element == '\u202f')) {
        kept.append(element);
      }
    }
    return kept.toString();
  }
}
