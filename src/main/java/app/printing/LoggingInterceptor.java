/*
 * Times each request that passes through the chain and logs its outcome under the HTTP category. A
 * response with status 400 or more, or an IOException, is logged at WARN with a sanitized path,
 * but only when the rate limiter returns a non-null suffix for that message key. Other responses
 * are logged at DEBUG with the raw path and are not rate-limited. The clock and limiter are set
 * once in the constructor and shared by every call.
 */
package app.printing;

import bridatec.LogLevel;

import app.logging.LogCategory;
import app.logging.Logger;
import app.logging.UrlSanitizer;

import app.logging.sink.LogSink;

import app.util.RateLimiter;

import gf.a_2;

import java.io.IOException;

import rg.a0_2;
import rg.h0_2;
import rg.n0;
import rg.y_2;
import rg.z_2;

import wg.h_2;

public final class LoggingInterceptor implements a0_2 {
    public final a_2 clock;
    /**
     * Despite the field name, this is the rate limiter: acquire returns null when a warning with
     * the given key should be suppressed, and otherwise returns text that is appended to the
     * message.
     */
    public final RateLimiter sanitizer;

    public LoggingInterceptor() {
        NanoTimeFunction nanoTime = NanoTimeFunction.NANO_TIME;
        // The interval handed to the RateLimiter, in milliseconds, which is 30 seconds.
        long intervalMs = 30000L;
        RateLimiter limiter = new RateLimiter(intervalMs);
        this.clock = nanoTime;
        this.sanitizer = limiter;
    }

    @Override
    public final n0 intercept(z_2 chain) {
        LogLevel level = LogLevel.WARN;
        LogCategory category = LogCategory.HTTP;
        RateLimiter sanitizer = this.sanitizer;

        h_2 realChain = (h_2) chain;
        h0_2 request = realChain.e;
        a_2 clock = this.clock;

        // The clock yields nanoseconds; elapsed values are converted to milliseconds below.
        long startMs = ((Number) clock.invoke()).longValue();
        y_2 url;
        String method;
        n0 response;

        try {
            h_2 realChain2 = (h_2) chain;
            response = realChain2.b(request);
            url = request.a;
            method = request.b;

            long endMs = ((Number) clock.invoke()).longValue();
            // The difference in nanoseconds is truncated by integer division, so 12,700,000 ns
            // becomes 12 ms.
            long elapsedMs = (endMs - startMs) / 1000000L;

            int statusCode = response.w;
            String message;

            if (statusCode >= 400) {
                String path = url.b();
                String statusText = String.valueOf(statusCode);
                String sanitizedPath = UrlSanitizer.sanitize(path);
                // The rate-limit key holds the method, the sanitized path and the status but not
                // the elapsed time, so repeats of the same failing call share one key.
                message = method + " " + sanitizedPath + " " + statusText;
                String burst = sanitizer.acquire(message);

                // A null result means the limiter suppressed this key; the response is still
                // passed back unchanged.
                if (burst == null) {
                    return response;
                }

                LogSink sink = Logger.sink;
                if (!Logger.isLoggable(level)) {
                    return response;
                }

                // Status and timing form one text, so status 503 with 40 ms gives "503 ms=40". The
                // burst suffix is appended directly, with no separator.
                String elapsedText = String.valueOf(statusCode + " ms=" + elapsedMs);
                try {
                    message = method + " " + sanitizedPath + " " + elapsedText + burst;
                } catch (Exception e) {
                    message = "<log message failed>";
                }
                Logger.log(level, category, null, message);
            } else {
                // Statuses below 400 bypass the limiter and log the unsanitized url.b() text, and
                // only when DEBUG is enabled.
                LogSink sink = Logger.sink;
                if (!Logger.isLoggable(LogLevel.DEBUG)) {
                    return response;
                }

                try {
                    message = method + " " + url.b() + " " + statusCode + " ms=" + elapsedMs;
                } catch (Exception e) {
                    message = "<log message failed>";
                }
                Logger.log(LogLevel.DEBUG, category, null, message);
            }

            return response;

        } catch (Exception exception) {
            // Only I/O failures are logged; anything else is rethrown untouched.
            if (!(exception instanceof IOException)) {
                throw exception;
            }

            // Elapsed time is measured again here because the failure happened before the success
            // path took its end reading.
            long endMs = ((Number) clock.invoke()).longValue();
            long elapsedMs = (endMs - startMs) / 1000000L;

            String exceptionName = exception.getClass().getSimpleName();
            url = request.a;
            method = request.b;
            String path = url.b();
            String sanitizedPath = UrlSanitizer.sanitize(path);
            String message = method + " " + sanitizedPath;

            // The exception's simple name is part of the key, so two different exception types on
            // the same path are rate-limited separately.
            String key = message + " " + exceptionName;
            String burst = sanitizer.acquire(key);

            if (burst != null) {
                LogSink sink = Logger.sink;
                if (Logger.isLoggable(level)) {
                    String suffix = "failed " + exceptionName + " ms=" + elapsedMs;
                    try {
                        message = message + " " + suffix + burst;
                    } catch (Exception e) {
                        message = "<log message failed>";
                    }
                    Logger.log(level, category, null, message);
                }
            }

            // The IOException is rethrown whether or not it was logged, so the caller still sees
            // the failure.
            throw exception;
        }
    }
}
