/*
 * Wraps another supplier and adapts its result by switchCase: case 0 passes the result through as
 * a String, cases 1 and 2 run the supplier for its effect and return true, and every other value
 * returns its List.
 */
package app.lambdas;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import te.r_2;

public final class FallbackListSupplier implements gf.a_2 {
    public final int switchCase;

    public final gf.a_2 delegate;

    public FallbackListSupplier(int switchCase, gf.a_2 delegate) {
        this.switchCase = switchCase;

        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0:
                return (String) delegate.invoke();

            case 1:
                delegate.invoke();
                return Boolean.TRUE;

            case 2:
                delegate.invoke();
                return Boolean.TRUE;

            default:
                {
                    List list;
                    try {
                        // Lets the checked exception that invoke() may throw undeclared be caught.
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        list = (List) delegate.invoke();
                    } catch (SSLPeerUnverifiedException exception) {
                        // When the delegate throws SSLPeerUnverifiedException, such as the one the
                        // certificate chain cleaner rethrows undeclared, the list falls back to
                        // r_2.t instead of letting the failure propagate.
                        list = r_2.t;
                    }
                    return list;
                }
        }
    }
}
