/*
 * Second table of Palette long values using the same letters as ColorTokens. Every letter except v
 * reads a different Palette entry than it does there, and v reads Palette.h in both. Its aliases
 * are n, which copies g (Palette.i), and y and z, which copy a, so a, y and z all hold Palette.x.
 */
package theme;

public abstract class ColorTokensAlt {

    public static final long a = Palette.x;
    public static final long b = Palette.e;
    public static final long c = Palette.g;
    public static final long d = Palette.v;
    public static final long e = Palette.I;
    public static final long f = Palette.m;
    public static final long g = Palette.i;
    public static final long h = Palette.b;
    public static final long i = Palette.a;
    public static final long j = Palette.E;
    public static final long k = Palette.D;
    public static final long l = Palette.L;
    public static final long m = Palette.K;
    public static final long n = g;
    public static final long o = Palette.y;
    public static final long p = Palette.S;
    public static final long q = Palette.R;
    public static final long r = Palette.z;
    public static final long s = Palette.B;
    public static final long t = Palette.H;
    public static final long u = Palette.J;
    public static final long v = Palette.h;
    public static final long w = Palette.O;
    public static final long x = Palette.Q;
    /**
     * y and z take a's value only because they are declared after it and initialization runs in
     * declaration order.
     */
    public static final long y = a;
    public static final long z = y;
    public static final long A = Palette.u;
    public static final long B = Palette.t;
    public static final long C = Palette.s;
    public static final long D = Palette.w;
    public static final long E = Palette.j;
    public static final long F = Palette.r;
    public static final long G = Palette.C;
    public static final long H = Palette.V;
    public static final long I = Palette.X;
}
