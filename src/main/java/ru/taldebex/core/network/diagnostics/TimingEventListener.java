package ru.taldebex.core.network.diagnostics;

import java.net.InetSocketAddress;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.EventListener;
import okhttp3.Handshake;

/**
 * Снимает тайминги DNS/TCP/TLS/HTTP и метаданные соединения
 * и строит из них {@link ProbeResult}.
 */
public final class TimingEventListener extends EventListener {

    /**
     * Boxed fields stay null until their stage finishes, so buildResult can tell a missing stage
     * from a zero duration.
     */
    private volatile Long connectMs;
    private volatile Long dnsMs;
    private volatile Integer ipCount;

    private volatile Long tlsMs;
    private volatile String tlsVersion;

    // Моменты начала и конца HTTP-обмена (null, если события не было)
    private volatile Long httpStartedAt;
    private volatile Long httpEndedAt;

    // Моменты начала этапов DNS, соединения и TLS
    private volatile long dnsStartedAt;
    private volatile long connectStartedAt;
    private volatile long tlsStartedAt;

    /**
     * dnsStarted with dnsMs still null means DNS began but never ended, which makes dnsFail true
     * when an error is given.
     */
    private volatile boolean dnsStarted;
    private volatile boolean connectDone;
    private volatile boolean tlsStarted;
    private volatile boolean tlsDone;

    private volatile boolean viaProxy;

    // Источник текущего времени в миллисекундах
    private final Function0 clock;

    /**
     * clock is read on every event; requestHeadersStart and responseHeadersEnd cast its result
     * straight to Long.
     */
    public TimingEventListener(Function0 clock) {
        this.clock = clock;
    }

    /**
     * Строит {@link ProbeResult} из собранных таймингов. Ошибка относится к первому
     * этапу (DNS, соединение, TLS), который начался, но не завершился, иначе к HTTP.
     *
     * @param url URL пробы
     * @param httpCode HTTP-код ответа или null, если ответа не было
     * @param error ошибка или null при успехе
     * @param endedAt момент завершения, если заголовки ответа не были получены
     */
    @NotNull
    public final ProbeResult buildResult(
        @NotNull String url,
        @Nullable Integer httpCode,
        @Nullable Throwable error,
        long endedAt
    ) {
        String errName = null;

        OriginalHostException hostEx;

        if (error instanceof OriginalHostException) { hostEx = (OriginalHostException) error; }
        else { hostEx = null; }

        if (hostEx != null && hostEx.getOriginal() != null) { errName = hostEx.getOriginal(); }
        else if (error != null) { errName = error.getClass().getSimpleName(); }

        // Ошибка относится к этапу, который начался, но не завершился.
        boolean dnsFail = error != null && dnsStarted && dnsMs == null;
        // connectStartedAt of 0 counts as "never started", so a clock that returns 0 would hide a
        // connect failure.
        boolean connFail = error != null && connectStartedAt != 0 && !connectDone;
        // Requires connectDone, which secureConnectStart sets, so a failed handshake is never also
        // reported as a TCP failure.
        boolean tlsFail = error != null && connectDone && tlsStarted && !tlsDone;
        // Catches any error not tied to an earlier stage, including one raised before any stage
        // began.
        boolean httpFail = error != null && !dnsFail && !connFail && !tlsFail;

        Long httpMs = null;

        // Without response headers, endedAt closes the interval: start 1000, endedAt 1450 gives
        // httpMs 450.
        if (httpStartedAt != null) {
            long start = httpStartedAt;
            long end;
            if (httpEndedAt != null) {
                end = httpEndedAt;
            } else {
                end = endedAt;
            }
            httpMs = end - start;
        }

        return new ProbeResult(url,
            viaProxy,
            ipCount,
            dnsMs,
            dnsFail ? errName : null,
            connectMs,
            connFail ? errName : null,
            tlsVersion,
            tlsMs,
            tlsFail ? errName : null,
            httpCode,
            httpMs,
            httpFail ? errName : null);
    }

    @Override
    public final void connectEnd(
        @NotNull okhttp3.Call call,
        @NotNull InetSocketAddress socketAddress,
        @NotNull java.net.Proxy proxy,
        Protocol protocol
    ) {
        // Skipped when secureConnectStart already fixed connectMs, so handshake time is not added
        // to TCP time.
        if (!connectDone) {
            long now = ((Number) clock.invoke()).longValue();
            connectMs = now - connectStartedAt;
        }

        connectDone = true;
    }

    @Override
    public final void connectStart(
        @NotNull okhttp3.Call call,
        @NotNull InetSocketAddress socketAddress,
        @NotNull java.net.Proxy proxy
    ) {
        connectStartedAt = ((Number) clock.invoke()).longValue();

        java.net.Proxy.Type type = proxy.type();
        // Any non-DIRECT proxy type counts; the last connection attempt decides the value.
        viaProxy = type != java.net.Proxy.Type.DIRECT;

        connectMs = null;

        // Сброс состояния для новой попытки соединения.
        connectDone = false;
        tlsStarted = false;
        tlsDone = false;
        tlsVersion = null;
        tlsMs = null;
    }

    @Override
    public final void dnsEnd(
        @NotNull okhttp3.Call call,
        @NotNull String domainName,
        @NotNull List inetAddressList
    ) {
        long now = ((Number) clock.invoke()).longValue();

        dnsMs = now - dnsStartedAt;
        // A repeated lookup overwrites both dnsMs and ipCount with the latest result.
        ipCount = inetAddressList.size();
    }

    @Override
    public final void dnsStart(@NotNull okhttp3.Call call, @NotNull String domainName) {
        dnsStartedAt = ((Number) clock.invoke()).longValue();
        dnsStarted = true;
    }

    @Override
    public final void requestHeadersStart(@NotNull okhttp3.Call call) {
        // Cast to Long, not Number: a clock returning another Number type throws here.
        httpStartedAt = (Long) clock.invoke();
    }

    @Override
    public final void responseHeadersEnd(@NotNull okhttp3.Call call, @NotNull Response response) {
        httpEndedAt = (Long) clock.invoke();
    }

    @Override
    public final void secureConnectEnd(@NotNull okhttp3.Call call, Handshake handshake) {
        long now = ((Number) clock.invoke()).longValue();

        tlsMs = now - tlsStartedAt;

        // A null handshake still marks TLS done, leaving tlsVersion null.
        if (handshake != null) {
            tlsVersion = handshake.tlsVersion().javaName();
        } else {
            tlsVersion = null;
        }

        tlsDone = true;
    }

    @Override
    public final void secureConnectStart(@NotNull okhttp3.Call call) {
        // Example: connectStartedAt 100 and TLS start 180 give connectMs 80.
        tlsStartedAt = ((Number) clock.invoke()).longValue();
        tlsStarted = true;

        // Время TCP-соединения фиксируется до начала TLS; connectEnd его уже не перезапишет.
        connectMs = tlsStartedAt - connectStartedAt;
        connectDone = true;
    }

}
