/*
 * Defines fifteen groups of five typography values, a to e, f to j and so on up to s0 to w0. Each
 * group holds a Family, a t(...) long, a u(...) long, another t(...) long and a Weight, and
 * TextStyleTokens turns each group into one style. Later groups copy earlier families and weights,
 * so the table rests on Families.u and the two ShapeTokens weights. Fields from s on are assigned
 * only after the check on baseSpacing passes.
 */
package theme;

import com.google.android.gms.internal.measurement.f5_2;

import fonts.Families;
import fonts.Family;
import fonts.Weight;

import logging.Logger;

import units.TextUnitUtils;

public abstract class TypographyTokens {

    public static final Family a;
    public static final long b;
    public static final long c;
    public static final long d;
    public static final Weight e;
    public static final Family f;
    public static final long g;
    public static final long h;
    public static final long i;
    public static final Weight j;
    public static final Family k;
    public static final long l;
    public static final long m;
    public static final long n;
    public static final Weight o;
    public static final Family p;
    public static final long q;
    public static final long r;
    public static final long s;
    public static final Weight t;
    public static final Family u;
    public static final long v;
    public static final long w;
    public static final long x;
    public static final Weight y;
    public static final Family z;
    public static final long A;
    public static final long B;
    public static final long C;
    public static final Weight D;
    public static final Family E;
    public static final long F;
    public static final long G;
    public static final long H;
    public static final Weight I;
    public static final Family J;
    public static final long K;
    public static final long L;
    public static final long M;
    public static final Weight N;
    public static final Family O;
    public static final long P;
    public static final long Q;
    public static final long R;
    public static final Weight S;
    public static final Family T;
    public static final long U;
    public static final long V;
    public static final long W;
    public static final Weight X;
    public static final Family Y;
    public static final long Z;
    public static final long a0;
    public static final long b0;
    public static final Weight c0;
    public static final Family d0;
    public static final long e0;
    public static final long f0;
    public static final long g0;
    public static final Weight h0;
    public static final Family i0;
    public static final long j0;
    public static final long k0;
    public static final long l0;
    public static final Weight m0;
    public static final Family n0;
    public static final long o0;
    public static final long p0;
    public static final long q0;
    public static final Weight r0;
    public static final Family s0;
    public static final long t0;
    public static final long u0;
    public static final long v0;
    public static final Weight w0;

    static {
        // Reading the field initializes ShapeTokens first.
        final Weight weight = ShapeTokens.a;
        // Each group's family copies the one before it, f from a and k from f up to s0 from n0, so
        // all fifteen hold Families.u.
        a = Families.u;
        b = f5_2.t(24.0D);
        c = f5_2.u(16);
        d = f5_2.t(0.5D);
        // Weights chain from e through j, o, t, y, D, I, N and S, so groups one to nine share
        // ShapeTokens.b.
        e = ShapeTokens.b;
        f = a;
        g = f5_2.t(20.0D);
        h = f5_2.u(14);
        i = f5_2.t(0.2D);
        // Aliases use the qualified name, which the definite-assignment check does not cover, so
        // an alias moved above its source would still compile and read null.
        j = TypographyTokens.e;
        k = TypographyTokens.f;
        l = f5_2.t(16.0D);
        m = f5_2.u(12);
        n = f5_2.t(0.4D);
        o = TypographyTokens.j;
        p = TypographyTokens.k;
        q = f5_2.t(64.0D);
        r = f5_2.u(57);
        // The fourth group's fourth value is derived: baseSpacing is t(0.2), and s is built from
        // its negated value plus the bits of baseSpacing kept by the mask. The full group is
        // Families.u, t(64), u(57), s and ShapeTokens.b.
        long baseSpacing = f5_2.t(0.2D);
        // If f5_2.z reports baseSpacing, the else branch logs and throws. The first access then
        // fails with ExceptionInInitializerError and later ones with NoClassDefFoundError, and
        // TextStyleTokens, which reads these fields, fails with it.
        if (!f5_2.z(baseSpacing)) {
            s = f5_2.C(-TextUnitUtils.getValue(baseSpacing), baseSpacing & 0xff00000000L);
            t = TypographyTokens.o;
            u = TypographyTokens.p;
            v = f5_2.t(52.0D);
            w = f5_2.u(45);
            x = f5_2.t(0.0D);
            y = TypographyTokens.t;
            z = TypographyTokens.u;
            A = f5_2.t(44.0D);
            B = f5_2.u(36);
            C = f5_2.t(0.0D);
            D = TypographyTokens.y;
            E = TypographyTokens.z;
            F = f5_2.t(40.0D);
            G = f5_2.u(32);
            H = f5_2.t(0.0D);
            I = TypographyTokens.D;
            J = TypographyTokens.E;
            K = f5_2.t(36.0D);
            L = f5_2.u(28);
            M = f5_2.t(0.0D);
            N = TypographyTokens.I;
            O = TypographyTokens.J;
            P = f5_2.t(32.0D);
            Q = f5_2.u(24);
            R = f5_2.t(0.0D);
            S = TypographyTokens.N;
            T = TypographyTokens.O;
            U = f5_2.t(20.0D);
            V = f5_2.u(14);
            W = f5_2.t(0.1D);
            // X reads ShapeTokens.a directly, and c0, h0, r0 and w0 carry it along.
            X = ShapeTokens.a;
            Y = TypographyTokens.T;
            Z = f5_2.t(16.0D);
            a0 = f5_2.u(12);
            b0 = f5_2.t(0.5D);
            c0 = TypographyTokens.X;
            d0 = TypographyTokens.Y;
            e0 = f5_2.t(16.0D);
            f0 = f5_2.u(11);
            g0 = f5_2.t(0.5D);
            h0 = TypographyTokens.c0;
            i0 = TypographyTokens.d0;
            j0 = f5_2.t(28.0D);
            k0 = f5_2.u(22);
            l0 = f5_2.t(0.0D);
            // m0 copies S, so group thirteen keeps ShapeTokens.b while the groups around it use
            // ShapeTokens.a.
            m0 = TypographyTokens.S;
            n0 = TypographyTokens.i0;
            o0 = f5_2.t(24.0D);
            p0 = f5_2.u(16);
            q0 = f5_2.t(0.2D);
            r0 = TypographyTokens.h0;
            s0 = TypographyTokens.n0;
            t0 = f5_2.t(20.0D);
            u0 = f5_2.u(14);
            v0 = f5_2.t(0.1D);
            w0 = TypographyTokens.r0;
        } else {
            Logger.report("Cannot perform operation for Unspecified type.");
            // Keeps the final fields definitely assigned.
            throw new IllegalStateException();
        }
    }
}
