/*
 * Formats chat dates and times for one context and locale. The constructor builds the time format
 * from the context's system settings. It also builds two SimpleDateFormats from the locale's best
 * pattern for day plus month name, one without and one with the year, both set to UTC.
 */
package app.chat;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatter {

    public final Context context;

    public final SimpleDateFormat monthDayFormat;

    public final SimpleDateFormat monthDayYearFormat;

    public final DateFormat timeFormat;

    public DateFormatter(Context context, Locale locale) {
        context.getClass();
        this.context = context;
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        String bestDateTimePattern = android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMMM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(bestDateTimePattern, locale);
        // UTC fixes the calendar day shown, so it does not shift with the device time zone.
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        simpleDateFormat.setTimeZone(timeZone);
        this.monthDayFormat = simpleDateFormat;
        String bestDateTimePattern2 = android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMMMyyyy");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(bestDateTimePattern2, locale);
        TimeZone timeZone2 = TimeZone.getTimeZone("UTC");
        simpleDateFormat2.setTimeZone(timeZone2);
        this.monthDayYearFormat = simpleDateFormat2;
    }

    // Formats a time given in epoch seconds.
    public final String format(long j) {
        // Seconds are scaled to the milliseconds Date expects, e.g. 90 becomes 90000 ms.
        String format = this.timeFormat.format(new Date(j * 1000));
        format.getClass();
        return format;
    }
}
