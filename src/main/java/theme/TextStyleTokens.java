/*
 * Builds fifteen TypeStyle values, a through o, each a copy of DefaultTextStyle.a filled with one
 * five-field group from TypographyTokens. Reading those fields in the static block initializes
 * DefaultTextStyle and TypographyTokens first, so if TypographyTokens fails to initialize, this
 * class fails too. Every copy passes the same zeros, nulls and final int; only the group changes.
 */
package theme;

import text.TypeStyle;

public abstract class TextStyleTokens {

    public static final TypeStyle a;
    public static final TypeStyle b;

    public static final TypeStyle c;
    public static final TypeStyle d;
    public static final TypeStyle e;
    public static final TypeStyle f;
    public static final TypeStyle g;
    public static final TypeStyle h;
    public static final TypeStyle i;
    public static final TypeStyle j;

    public static final TypeStyle k;
    public static final TypeStyle l;
    public static final TypeStyle m;
    public static final TypeStyle n;
    public static final TypeStyle o;


    static {
        // base is read once, so every style starts from the same DefaultTextStyle instance.
        final TypeStyle base = DefaultTextStyle.a;
        // Each group is passed in the order third, fifth, first, fourth, second field. For a that
        // is c = u(16), the weight e, the family a, d = t(0.5) and b = t(24); b uses h, j, f, i
        // and g the same way.
        a = TypeStyle.copy(base, 0, TypographyTokens.c, TypographyTokens.e, TypographyTokens.a, TypographyTokens.d, 0, TypographyTokens.b, null, null, 16645977);
        b = TypeStyle.copy(base, 0, TypographyTokens.h, TypographyTokens.j, TypographyTokens.f, TypographyTokens.i, 0, TypographyTokens.g, null, null, 16645977);
        c = TypeStyle.copy(base, 0, TypographyTokens.m, TypographyTokens.o, TypographyTokens.k, TypographyTokens.n, 0, TypographyTokens.l, null, null, 16645977);
        d = TypeStyle.copy(base, 0, TypographyTokens.r, TypographyTokens.t, TypographyTokens.p, TypographyTokens.s, 0, TypographyTokens.q, null, null, 16645977);
        e = TypeStyle.copy(base, 0, TypographyTokens.w, TypographyTokens.y, TypographyTokens.u, TypographyTokens.x, 0, TypographyTokens.v, null, null, 16645977);
        f = TypeStyle.copy(base, 0, TypographyTokens.B, TypographyTokens.D, TypographyTokens.z, TypographyTokens.C, 0, TypographyTokens.A, null, null, 16645977);
        g = TypeStyle.copy(base, 0, TypographyTokens.G, TypographyTokens.I, TypographyTokens.E, TypographyTokens.H, 0, TypographyTokens.F, null, null, 16645977);
        h = TypeStyle.copy(base, 0, TypographyTokens.L, TypographyTokens.N, TypographyTokens.J, TypographyTokens.M, 0, TypographyTokens.K, null, null, 16645977);
        i = TypeStyle.copy(base, 0, TypographyTokens.Q, TypographyTokens.S, TypographyTokens.O, TypographyTokens.R, 0, TypographyTokens.P, null, null, 16645977);
        j = TypeStyle.copy(base, 0, TypographyTokens.V, TypographyTokens.X, TypographyTokens.T, TypographyTokens.W, 0, TypographyTokens.U, null, null, 16645977);
        // From k on, the groups use digit-suffixed names, Y to c0 for k and d0 to h0 for l, in the
        // same field order.
        k = TypeStyle.copy(base, 0, TypographyTokens.a0, TypographyTokens.c0, TypographyTokens.Y, TypographyTokens.b0, 0, TypographyTokens.Z, null, null, 16645977);
        l = TypeStyle.copy(base, 0, TypographyTokens.f0, TypographyTokens.h0, TypographyTokens.d0, TypographyTokens.g0, 0, TypographyTokens.e0, null, null, 16645977);
        m = TypeStyle.copy(base, 0, TypographyTokens.k0, TypographyTokens.m0, TypographyTokens.i0, TypographyTokens.l0, 0, TypographyTokens.j0, null, null, 16645977);
        n = TypeStyle.copy(base, 0, TypographyTokens.p0, TypographyTokens.r0, TypographyTokens.n0, TypographyTokens.q0, 0, TypographyTokens.o0, null, null, 16645977);
        o = TypeStyle.copy(base, 0, TypographyTokens.u0, TypographyTokens.w0, TypographyTokens.s0, TypographyTokens.v0, 0, TypographyTokens.t0, null, null, 16645977);
    }


}
