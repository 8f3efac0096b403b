/*
 * Gathers three unrelated services behind one constructor argument, variant, which picks the
 * branch each method takes. a() parses a serialized key, with variant 27 for AES-CMAC keys and
 * every other value for HMAC keys. b() runs the sRGB curve for variants 0 and 1 and passes the
 * value through unchanged otherwise. apply() ignores variant and turns a message into UTF-8 bytes.
 * The static helpers build a message by appending numbers, separators or a trailing character to a
 * prefix, then throw; none of them returns normally.
 */
package app.crypto.tink;

import com.google.crypto.tink.shaded.protobuf.c0_2;

import g2.l0_2;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import nb.n2_2;

import app.crypto.dispatch.r0_2;

import app.core.n1_2;

import wa.q0_2;
import wa.q1_2;

public final class TinkInternalHelper implements j_2, a7.e_2, ra.b_2 {
    /**
     * Set once at construction and switched on by a() and b(), so one instance answers only for
     * the variant it was built with.
     */
    public final int variant;

    public TinkInternalHelper(int variant) {
        this.variant = variant;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalStateWithNumber(int number, String message) {
        // The message text comes first and the number last: (7, "Bad size: ") gives "Bad size: 7".
        String text = new StringBuilder(message).append(number).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        // Appends to the caller's builder, so the builder that was passed in is left holding the
        // full message.
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentNumberChar(String message, int number, int suffix) {
        // The int suffix is appended as a char: ("Bad value ", 5, ')') gives "Bad value 5)".
        String text = new StringBuilder(message).append(number).append((char) suffix).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentRangeChar(String message, int first, Object separator, int second, int suffix) {
        // The layout is message, first, separator, second, suffix char: ("range ", 2, "..", 9,
        // ']') gives "range 2..9]".
        String text = new StringBuilder(message).append(first).append(separator).append(second).append((char) suffix).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentRange(String message, int first, Object separator, int second, Object suffix) {
        String text = new StringBuilder(message).append(first).append(separator).append(second).append(suffix).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalStateWithValue(String message, Object value) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString().toString());
    }

    public static void throwIllegalArgumentValueChar(String message, Object value, int suffix) {
        String text = new StringBuilder(message).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalStateWithObject(String message, Object value) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    /**
     * Checks the type URL in serialization.a_3 and parses serialization.c as the key proto. It
     * rejects any key whose version is not 0, then builds parameters from the proto's key size and
     * the value in serialization.e. Finally it wraps the key bytes together with the Integer from
     * serialization.f.
     */
    @Override
    public ka.b_2 a(ra.p_2 serialization) throws GeneralSecurityException {
        switch (variant) {
            case 27:
                if (((String) serialization.a_3).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        wa.b_2 key = wa.b_2.D((com.google.crypto.tink.shaded.protobuf.h_2) serialization.c,
                                com.google.crypto.tink.shaded.protobuf.o_2.a());
                        if (key.B() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        r0_2 parametersBuilder = new r0_2(5, false);
                        parametersBuilder.u = null;
                        parametersBuilder.v = null;
                        parametersBuilder.w = sa.c_2.f;
                        parametersBuilder.u(key.z().size());
                        int tagSize = key.A().y();
                        // Accepted tag sizes are 10 through 16 inclusive: 10 and 16 pass, while 9
                        // or 17 throw with the size appended to the message.
                        if (tagSize < 10 || 16 < tagSize) {
                            throw new GeneralSecurityException(l0_2.u(tagSize, "Invalid tag size for AesCmacParameters: "));
                        }
                        parametersBuilder.v = tagSize;
                        parametersBuilder.w = sa.e_2.a((q1_2) serialization.e);
                        sa.d_2 parameters = parametersBuilder.j();
                        r0_2 keyBuilder = new r0_2(4, false);
                        keyBuilder.v = null;
                        keyBuilder.w = null;
                        keyBuilder.u = parameters;
                        // The key bytes come from the same proto field whose size set the
                        // parameters, so the key and its parameters agree on length.
                        byte[] keyBytes = key.z().j();
                        keyBuilder.v = new n1_2(20, ya.a_2.a(keyBytes));
                        keyBuilder.w = (Integer) serialization.f;
                        return keyBuilder.i();
                    } catch (c0_2 | IllegalArgumentException e) {
                        k7.g_2.h("Parsing AesCmacKey failed");
                    }
                } else {
                    d7.q.n("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                // Reached only when the call in the catch or else branch returns instead of
                // throwing.
                return null;
            default:
                // Every variant other than 27 takes this HMAC path, including 0 and 1.
                if (((String) serialization.a_3).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        q0_2 key = q0_2.E((com.google.crypto.tink.shaded.protobuf.h_2) serialization.c,
                                com.google.crypto.tink.shaded.protobuf.o_2.a());
                        if (key.C() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        jc.t_2 parametersBuilder = new jc.t_2(16, false);
                        parametersBuilder.u_3 = null;
                        parametersBuilder.v = null;
                        parametersBuilder.w = null;
                        parametersBuilder.x = sa.c_2.o;
                        parametersBuilder.u_3 = key.A().size();
                        parametersBuilder.v = key.B().A();
                        parametersBuilder.w = sa.k_2.a(key.B().z());
                        parametersBuilder.x = sa.k_2.b((q1_2) serialization.e);
                        sa.j_2 parameters = parametersBuilder.r();
                        r0_2 keyBuilder = new r0_2(6, false);
                        keyBuilder.v = null;
                        keyBuilder.w = null;
                        keyBuilder.u = parameters;
                        byte[] keyBytes = key.A().j();
                        keyBuilder.v = new n1_2(20, ya.a_2.a(keyBytes));
                        keyBuilder.w = (Integer) serialization.f;
                        return keyBuilder.l();
                    } catch (c0_2 | IllegalArgumentException e) {
                        k7.g_2.h("Parsing HmacKey failed");
                    }
                } else {
                    d7.q.n("Wrong type URL in call to HmacProtoSerialization.parseKey");
                }
                return null;
        }
    }

    /**
     * Ignores variant: the message is cast to n2_2, and the String that ob.a_2.a.o returns for it
     * is encoded as UTF-8.
     */
    @Override
    public Object apply(Object o) {
        n2_2 message = (n2_2) o;
        // Calling getClass() on rb.a_2.b throws NullPointerException if that static field is null,
        // before any encoding happens.
        rb.a_2.b.getClass();
        return ob.a_2.a.o(message).getBytes(Charset.forName("UTF-8"));
    }

    // Variant 0 encodes linear values with the sRGB curve, variant 1 decodes them
    @Override
    public double b(double value) {
        // Both curve branches work on the magnitude and restore the sign with copySign, so for any
        // x the result for -x is minus the result for x.
        switch (variant) {
            case 0:
                {
                    double magnitude;
                    if (value < 0.0) {
                        magnitude = -value;
                    } else {
                        magnitude = value;
                    }
                    double divisor;
                    // Above the threshold the power curve applies: 0.5 gives (0.74915 - 0.05213) /
                    // 0.94787 ≈ 0.7354. Below it the value is only divided by 0.07740, so 0.001
                    // becomes ≈ 0.01292.
                    if (magnitude >= 0.0031308049535603718) {
                        magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095;
                        divisor = 0.9478672985781991;
                    } else {
                        divisor = 0.07739938080495357;
                    }
                    return Math.copySign(magnitude / divisor, value);
                }
            case 1:
                {
                    double magnitude;
                    if (value < 0.0) {
                        magnitude = -value;
                    } else {
                        magnitude = value;
                    }
                    // The exponent 2.4 is the reciprocal of case 0's 0.41667. For example, 0.5
                    // gives (0.94787*0.5 + 0.05213)^2.4 = 0.52607^2.4 ≈ 0.2140, and feeding 0.2140
                    // into case 0 gives back ≈ 0.5.
                    return Math.copySign(magnitude >= 0.04045 ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                            : magnitude * 0.07739938080495357, value);
                }
            default:
                // Any other variant returns the value unchanged.
                return value;
        }
    }
}
