package ru.taldebex.core.designsystem.theme;

import app.compose.ValueProvider;

import com.google.android.gms.internal.measurement.f5_2;

import java.util.Arrays;

import o2.i0_2;

import app.ui.compose3.b5_2;

import ru.taldebex.core.designsystem.R;

import t2.i;
import t2.l_2;
import t2.r_2;
import t2.v_2;

import u0.b2_2;
import u0.f1_2;

import z2.d_2;
import z2.e_2;

public final class TypographyKt {
    public static final l_2 roboto;
    public static final e_2 fontFamilyResolver;
    public static final AppTypography defaultTypography;
    public static final b2_2 localTypography;
    public static final b5_2 materialTypography;

    static {
        // Six Roboto resources, one per weight from light to extrabold. A weight used below must
        // be one of these six to get its own file.
        v_2[] fonts = {f5_2.a(R.font.roboto_light, r_2.x), f5_2.a(R.font.roboto_regular, r_2.y), f5_2.a(R.font.roboto_medium, r_2.z), f5_2.a(R.font.roboto_semibold, r_2.A), f5_2.a(R.font.roboto_bold, r_2.B), f5_2.a(R.font.roboto_extrabold, r_2.C)};
        // This must be built before defaultTypography, because createTextStyle reads roboto. A
        // later assignment would leave every style with a null family.
        roboto = new l_2(Arrays.asList(fonts));
        // Assigned before defaultTypography for the same reason as roboto.
        fontFamilyResolver = new e_2(0, d_2.a);
        // Arguments follow the order of the AppTypography fields. Sizes come paired with line
        // heights, for example 42/50, 28/34 and 17/22. Only two styles set letter spacing: the
        // first one (size 42, spacing -3) and the 15/20 medium style (spacing 0.05). Every other
        // style passes zero.
        defaultTypography = new AppTypography(createTextStyle(42, 50, r_2.A, f5_2.u(-3)), createTextStyleWithoutSpacing(28, 34, r_2.B), createTextStyleWithoutSpacing(34, 41, r_2.A), createTextStyleWithoutSpacing(34, 41, r_2.z), createTextStyleWithoutSpacing(34, 41, r_2.y), createTextStyleWithoutSpacing(28, 34, r_2.B), createTextStyleWithoutSpacing(28, 34, r_2.A), createTextStyleWithoutSpacing(22, 28, r_2.B), createTextStyleWithoutSpacing(22, 28, r_2.z), createTextStyleWithoutSpacing(20, 25, r_2.B), createTextStyleWithoutSpacing(20, 25, r_2.A), createTextStyleWithoutSpacing(20, 25, r_2.z), createTextStyleWithoutSpacing(17, 22, r_2.B), createTextStyleWithoutSpacing(17, 22, r_2.A), createTextStyleWithoutSpacing(17, 22, r_2.z), createTextStyleWithoutSpacing(17, 22, r_2.y), createTextStyle(15, 20, r_2.z, f5_2.t(0.05d)), createTextStyleWithoutSpacing(15, 20, r_2.y), createTextStyleWithoutSpacing(13, 18, r_2.B), createTextStyleWithoutSpacing(13, 18, r_2.A), createTextStyleWithoutSpacing(13, 18, r_2.z), createTextStyleWithoutSpacing(13, 18, r_2.y), createTextStyleWithoutSpacing(12, 16, r_2.A), createTextStyleWithoutSpacing(12, 16, r_2.y), createTextStyleWithoutSpacing(11, 13, r_2.B), createTextStyleWithoutSpacing(11, 13, r_2.z), createTextStyleWithoutSpacing(16, 21, r_2.z));
        ValueProvider valueProvider = new ValueProvider(2);
        localTypography = new b2_2(valueProvider);
        // The styles are read in the order the constructor below takes them, not in the order of
        // the t0.v_2 fields.
        i0_2 displayLarge = t0.v_2.d;
        i0_2 displayMedium = t0.v_2.e;
        i0_2 displaySmall = t0.v_2.f;
        i0_2 headlineLarge = t0.v_2.g;
        i0_2 headlineMedium = t0.v_2.h;
        i0_2 headlineSmall = t0.v_2.i;
        i0_2 titleLarge = t0.v_2.m;
        i0_2 titleMedium = t0.v_2.n;
        i0_2 titleSmall = t0.v_2.o;
        i0_2 bodyLarge = t0.v_2.a;
        i0_2 bodyMedium = t0.v_2.b;
        i0_2 bodySmall = t0.v_2.c;
        i0_2 labelLarge = t0.v_2.j;
        i0_2 labelMedium = t0.v_2.k;
        i0_2 labelSmall = t0.v_2.l;
        // the Material styles with the Roboto family swapped in
        materialTypography = new b5_2(i0_2.a(displayLarge, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(displayMedium, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(displaySmall, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(headlineLarge, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(headlineMedium, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(headlineSmall, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(titleLarge, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(titleMedium, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(titleSmall, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(bodyLarge, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(bodyMedium, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(bodySmall, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(labelLarge, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(labelMedium, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183), i0_2.a(labelSmall, 0L, 0L, null, roboto, 0L, 0, 0L, null, null, 16777183));
    }

    /**
     * fontSize and lineHeight go through the same conversion, so both share one unit. Every style
     * gets the roboto family and the shared resolver.
     */
    public static final i0_2 createTextStyle(int fontSize, int lineHeight, r_2 fontWeight, long letterSpacing) {
        return new i0_2(0L, f5_2.u(fontSize), fontWeight, roboto, letterSpacing, 0, f5_2.u(lineHeight), fontFamilyResolver, 15597401);
    }

    /**
     * Passes zero letter spacing through the same conversion that the sizes use.
     */
    public static i0_2 createTextStyleWithoutSpacing(int fontSize, int lineHeight, r_2 fontWeight) {
        return createTextStyle(fontSize, lineHeight, fontWeight, f5_2.u(0));
    }

    public static final AppTypography getDefaultTypography() {
        return defaultTypography;
    }

    public static final f1_2 getLocalTypography() {
        return localTypography;
    }

    public static final i getRoboto() {
        return roboto;
    }

    public static final b5_2 getMaterialTypography() {
        return materialTypography;
    }
}
