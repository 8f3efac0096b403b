/*
 * Table of long values taken from Palette under one-letter names. Fields initialize top to bottom,
 * so each alias reads a field that is already set. The aliases chain: n copies g, which copies f
 * (Palette.s); F copies y, which copies a (Palette.q); G copies s (Palette.y).
 */
package theme;

public abstract class ColorTokens {

    public static final long a = Palette.q;
    public static final long b = Palette.f;
    public static final long c = Palette.d;
    public static final long d = Palette.m;
    public static final long e = Palette.H;
    public static final long f = Palette.s;
    public static final long g = f;
    public static final long h = Palette.c;
    public static final long i = Palette.g;
    public static final long j = Palette.F;
    public static final long k = Palette.J;
    public static final long l = Palette.M;
    public static final long m = Palette.Q;
    public static final long n = g;
    public static final long o = Palette.B;
    public static final long p = Palette.T;
    public static final long q = Palette.X;
    public static final long r = Palette.A;
    public static final long s = Palette.y;
    public static final long t = Palette.I;
    public static final long u = Palette.G;
    public static final long v = Palette.h;
    public static final long w = Palette.P;
    public static final long x = Palette.N;
    /**
     * y, and through it F, equal a, so a change to a carries to all three.
     */
    public static final long y = a;
    public static final long z = Palette.o;
    public static final long A = Palette.k;
    public static final long B = Palette.l;
    public static final long C = Palette.n;
    public static final long D = Palette.i;
    public static final long E = Palette.p;
    public static final long F = y;
    public static final long G = s;
    public static final long H = Palette.W;
    public static final long I = Palette.U;
}
