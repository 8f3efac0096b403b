/*
 * Holds a date whose parts are checked in the constructor, so any instance that is created names a
 * real day between 0001-01-01 and 9999-12-31. equals and hashCode cover all three parts, and
 * toString zero-pads them to yyyy-MM-dd.
 */
package bridatec;

import java.util.Locale;
import kotlin.text.Regex;

/** Calendar date with validated year, month and day; formats as yyyy-MM-dd. */
public final class CalendarDate {
  public static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

  public static final Regex DATE_PATTERN = new Regex("^(\\d{4})-(\\d{2})-(\\d{2})$");

  public final int year;
  public final int month;
  public final int day;

  public CalendarDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
    if (1 > year || year >= 10000) {
      throw new IllegalArgumentException("year out of range");
    }
    if (1 > month || month >= 13) {
      throw new IllegalArgumentException("month out of range");
    }
    // Gregorian leap rule: February gets 29 days when the year divides by 4 and either not by 100
    // or by 400; year 4 gives 29, year 100 gives 28, year 400 gives 29.
    int maxDay =
        month == 2 && year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? 29 : DAYS_IN_MONTH[month - 1];
    if (1 > day || day > maxDay) {
      throw new IllegalArgumentException("day out of range");
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof CalendarDate) {
      CalendarDate other = (CalendarDate) o;
      if (year == other.year && month == other.month && day == other.day) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (year * 31 + month) * 31 + day;
  }

  @Override
  public final String toString() {
    return String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day);
  }
}
