/*
 * Runs one of two jobs chosen by kind when invoked. Kind 0 builds the Bridatec SDK instance from
 * an SdkBridatecClient's application context and config, then returns r_2.a. Any other kind
 * returns isSignedIn() of the AuthRepository obtained from a cd.a_2 source. Setup runs under a
 * lock on r_2.a, so concurrent calls create at most one a1_2 instance; later calls only log a
 * warning.
 */
package app.bridatec.support;

import android.content.Context;

import java.util.Objects;

import app.chat.attach.a1_2;
import app.chat.attach.l0_2;

import bridatec.r_2;
import bridatec.s0_2;
import bridatec.t0_2;
import bridatec.v_2;

import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.supportchat.bridatec.SdkBridatecClient;

import zf.b0_2;

/**
 * kind 0 initialises the Bridatec SDK and needs an SdkBridatecClient as source. Any other kind
 * reads sign-in state and needs a cd.a_2 whose get() returns an AuthRepository.
 */
public final class BridatecInitOrAuthCheck implements gf.a_2 {
    public final int kind;
    public final Object source;

    public BridatecInitOrAuthCheck(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // A kind that does not match its source type fails here with a ClassCastException on the
        // cast.
        switch (this.kind) {
            case 0:
                {
                    // Однократная инициализация SDK: при повторном вызове пишется только предупреждение.
                    SdkBridatecClient client = (SdkBridatecClient) this.source;
                    r_2 sdk = r_2.a;
                    Context applicationContext = client.context.getApplicationContext();
                    v_2 config = client.configProvider.getConfig();
                    le.f_2 contextHolder = new le.f_2(Objects.requireNonNull(applicationContext.getApplicationContext()));
                    // The null check and the store into r_2.b share one lock on r_2.a, so a second
                    // caller always sees the stored instance and takes the warning branch.
                    synchronized (sdk) {
                        if (r_2.b != null) {
                            a4.b_2 logger = fe.b_2.a;
                            fe.c_2 category = fe.c_2.APP;
                            s0_2 level = s0_2.WARN;
                            if (fe.b_2.b(level)) {
                                String message = null;
                                try {
                                    message = "init called again, ignored";
                                } catch (Exception ignored) {}
                                fe.b_2.a(level, category, null, message);
                            }
                        } else {
                            a4.b_2 logger = fe.b_2.a;
                            t0_2 configLogger = config.e;
                            fe.a_2 logDefault = fe.a_2.t;
                            // Replaces the shared logger with one built from config.e; this
                            // happens only on the first, successful setup.
                            fe.b_2.b = new a4.b_2(null, null, configLogger);
                            a1_2 instance = new a1_2(config, contextHolder);
                            instance.Y = b0_2.u(instance.d, null, null, new l0_2(instance, null, 0), 3);
                            // r_2.b is published last, after Y is assigned, so any caller taking
                            // the same lock never sees an instance without Y.
                            r_2.b = instance;
                        }
                    }
                    // Both branches return r_2.a itself rather than the new a1_2 instance.
                    return r_2.a;
                }
            default:
                // Признак входа пользователя из AuthRepository.
                return ((AuthRepository) ((cd.a_2) this.source).get()).isSignedIn();
        }
    }
}
