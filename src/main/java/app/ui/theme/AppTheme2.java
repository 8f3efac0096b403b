/*
 * Builds four shared theme values once, in the class's static initializer: a light and a dark
 * color scheme, a typography set and a shape set. Each scheme is one 38-argument call fed with
 * longs from o0.d, zeros for unset slots and the same two trailing ints. The typography mixes nine
 * prebuilt styles from v_2 with six made by createTextStyle. ValueSupplier case 11 reads
 * lightColorScheme, so invoking that case runs this initializer first if it has not run.
 */
package app.ui.theme;

import com.google.android.gms.internal.measurement.f5_2;

import n1.o0;

import o2.i0_2;

import app.ui.compose3.b5_2;
import app.ui.compose3.n3_2;
import app.ui.compose3.p0_2;
import app.ui.compose3.r0_2;

import theme.v_2;

import t2.r_2;

public abstract class AppTheme2 {
    public static final p0_2 lightColorScheme;
    public static final p0_2 darkColorScheme;
    public static final b5_2 typography;
    public static final n3_2 shapes;

    static {
        // colorOf fills slots 16, 20 and 31 to 35 of the light list; colorOf2 is computed here but
        // is read only by the dark list, in those same slots.
        long colorOf = o0.d(4294967295L);
        long colorOf2 = o0.d(4280559404L);
        long colorOf3 = o0.d(4278939245L);
        long colorOf4 = o0.d(4294967295L);
        long colorOf5 = o0.d(4292079597L);
        long colorOf6 = o0.d(4278206526L);
        long colorOf7 = o0.d(4292206049L);
        long colorOf8 = o0.d(4281613635L);
        long colorOf9 = o0.d(4294112501L);
        long colorOf10 = o0.d(4280427042L);
        long colorOf11 = o0.d(4280427042L);
        long colorOf12 = o0.d(4294441209L);
        long colorOf13 = o0.d(4285231224L);
        long colorOf14 = o0.d(4287402137L);
        long colorOf15 = o0.d(4293125866L);
        long colorOf16 = o0.d(4291377214L);
        long colorOf17 = o0.d(4294967295L);
        long colorOf18 = o0.d(4294765548L);
        long colorOf19 = o0.d(4287438115L);
        // Both lists put their zeros, shared colors and the trailing 808453744 and 8 in the same
        // positions. Slots 23 to 26 take colorOf16 to colorOf19, and slots 27 and 28 take
        // colorOf14 and colorOf15, out of declaration order.
        lightColorScheme = r0_2.f(colorOf3, colorOf4, colorOf5, colorOf6, 0L, 0L, 0L, colorOf7, colorOf8, 0L, 0L, o0.d(4294833116L), o0.d(4284236544L), colorOf9, colorOf10, colorOf, colorOf11,
                colorOf12, colorOf13, colorOf, 0L, 0L, colorOf16, colorOf17, colorOf18, colorOf19, colorOf14, colorOf15, 0L, 0L, colorOf, colorOf, colorOf, colorOf, colorOf, 0L, 808453744, 8);
        long colorOf20 = o0.d(4284470479L);
        long colorOf21 = o0.d(4278204213L);
        long colorOf22 = o0.d(4280241740L);
        long colorOf23 = o0.d(4291883759L);
        long colorOf24 = o0.d(4282007882L);
        long colorOf25 = o0.d(4292666088L);
        long colorOf26 = o0.d(4279440664L);
        long colorOf27 = o0.d(4293717228L);
        long colorOf28 = o0.d(4293717228L);
        long colorOf29 = o0.d(4281217592L);
        long colorOf30 = o0.d(4288915632L);
        long colorOf31 = o0.d(4285428604L);
        long colorOf32 = o0.d(4282007110L);
        long colorOf33 = o0.d(4294948011L);
        long colorOf34 = o0.d(4285071365L);
        long colorOf35 = o0.d(4283048742L);
        long colorOf36 = o0.d(4294957782L);
        // This list comes from r0_2.c rather than r0_2.f. Slots 23 to 26 take colorOf33 to
        // colorOf36, and slots 27 and 28 take colorOf31 and colorOf32, mirroring the light list.
        darkColorScheme = r0_2.c(colorOf20, colorOf21, colorOf22, colorOf23, 0L, 0L, 0L, colorOf24, colorOf25, 0L, 0L, o0.d(4282069536L), o0.d(4294697896L), colorOf26, colorOf27, colorOf2,
                colorOf28, colorOf29, colorOf30, colorOf2, 0L, 0L, colorOf33, colorOf34, colorOf35, colorOf36, colorOf31, colorOf32, 0L, 0L, colorOf2, colorOf2, colorOf2, colorOf2, colorOf2, 0L, 808453744, 8);
        i0_2 textStyle = v_2.d;
        i0_2 textStyle2 = v_2.e;
        i0_2 textStyle3 = v_2.f;
        i0_2 textStyle4 = v_2.g;
        i0_2 textStyle5 = v_2.h;
        i0_2 textStyle6 = v_2.i;
        i0_2 textStyle7 = v_2.m;
        i0_2 textStyle8 = v_2.o;
        i0_2 textStyle9 = v_2.b;
        r_2 fontWeight = r_2.y;
        i0_2 textStyle10 = createTextStyle(16, 22, fontWeight);
        r_2 fontWeight2 = r_2.z;
        i0_2 textStyle11 = createTextStyle(16, 22, fontWeight2);
        i0_2 textStyle12 = createTextStyle(14, 20, fontWeight2);
        i0_2 textStyle13 = createTextStyle(12, 16, fontWeight2);
        i0_2 textStyle14 = createTextStyle(13, 18, fontWeight);
        i0_2 textStyle15 = createTextStyle(11, 14, fontWeight2);
        // Argument order does not follow the local numbering: after the first seven, the positions
        // receive textStyle11, textStyle8, textStyle10, textStyle9, textStyle14, textStyle12,
        // textStyle13 and textStyle15, so check positions, not names, when swapping a style.
        typography = new b5_2(textStyle, textStyle2, textStyle3, textStyle4, textStyle5, textStyle6, textStyle7, textStyle11, textStyle8, textStyle10, textStyle9, textStyle14, textStyle12, textStyle13, textStyle15);
        shapes = new n3_2(h0.e_2.a(6), h0.e_2.a(10), h0.e_2.a(12), h0.e_2.a(20), h0.e_2.a(24));
    }

    /**
     * Each int goes through f5_2.u, the first into the second i0_2 argument and the second into
     * the seventh, with u(0) fixed in the fifth. For example, createTextStyle(14, 20, fontWeight2)
     * builds i0_2 from u(14), fontWeight2, u(0) and u(20).
     */
    public static final i0_2 createTextStyle(int i, int i2, r_2 fontWeight) {
        long sp = f5_2.u(i);
        long sp2 = f5_2.u(i2);
        long sp3 = f5_2.u(0);
        return new i0_2(0L, sp, fontWeight, t2.i.t, sp3, 0, sp2, null, 16645977);
    }
}
