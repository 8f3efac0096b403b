/*
 * Records per-call timings from okhttp event callbacks into volatile fields, so reads from other
 * threads see the latest values. It captures DNS duration and record count, plain connect
 * duration, TLS duration and version, and the simple class name of the last connect failure. Every
 * timestamp comes from clock, so durations are in whatever unit it returns.
 */
package app.bridatec;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * captures dns / connect / tls timings via okhttp event callbacks
 * times are read from [clock]
 */
public final class TimingEventListener extends okhttp3.EventListener {

    public final kotlin.jvm.functions.Function0 clock;

    public TimingEventListener(TimeMillisFunction clock) {
        super();
        this.clock = clock;
    }

    public volatile String detail;
    public volatile long dnsStart;
    public volatile Long dnsDuration;
    public volatile long connectStart;
    public volatile Long connectDuration;
    public volatile long tlsStart;
    public volatile Long tlsDuration;
    public volatile String tlsProtocol;
    public volatile String errorName;
    public volatile int dnsRecordCount;

    @Override
    public void dnsStart(okhttp3.Call call, String domain) {
        dnsStart = ((Number) clock.invoke()).longValue();
    }

    @Override
    public void dnsEnd(okhttp3.Call call, String domain, List inetAddressList) {
        dnsDuration = ((Number) clock.invoke()).longValue() - dnsStart;
        dnsRecordCount = inetAddressList.size();
    }

    @Override
    public void connectStart(okhttp3.Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        connectStart = ((Number) clock.invoke()).longValue();
        // A new connection attempt clears the connect and TLS results so values from an earlier
        // failed attempt are not mixed in; errorName is not cleared.
        connectDuration = null;
        tlsProtocol = null;
        tlsDuration = null;
    }

    @Override
    public void secureConnectStart(okhttp3.Call call) {
        tlsStart = ((Number) clock.invoke()).longValue();
        // With TLS, the plain connect phase ends when TLS starts; for example, a connect at 100
        // and a TLS start at 130 give connectDuration 30.
        connectDuration = tlsStart - connectStart;
    }

    @Override
    public void secureConnectEnd(okhttp3.Call call, okhttp3.Handshake handshake) {
        tlsDuration = ((Number) clock.invoke()).longValue() - tlsStart;
        tlsProtocol = (handshake != null) ? handshake.tlsVersion().javaName() : null;
    }

    @Override
    public void connectFailed(okhttp3.Call call,
                              InetSocketAddress inetSocketAddress,
                              Proxy proxy,
                              okhttp3.Protocol protocol,
                              IOException ioe) {
        this.errorName = ioe.getClass().getSimpleName();
    }

    @Override
    public void connectEnd(okhttp3.Call call,
                           InetSocketAddress inetSocketAddress,
                           Proxy proxy,
                           okhttp3.Protocol protocol) {
        // Only fills connectDuration for connections without TLS; after TLS it is already set, so
        // it stays 30 even if connectEnd arrives at 180.
        if (connectDuration == null) {
            connectDuration = ((Number) clock.invoke()).longValue() - connectStart;
        }
    }
}
