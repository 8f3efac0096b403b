package ru.taldebex.core.designsystem.theme;

import app.compose.ValueProvider;

import n1.o0;

import u0.b2_2;
import u0.f1_2;

public final class ColorKt {
    public static final AppColors darkColors;
    public static final AppColors lightColors;
    public static final b2_2 localColors;

    static {
        // The light and dark sets pass their arguments in the same order. The boolean before the
        // final null is true for light and false for dark.
        lightColors = new AppColors(o0.d(4281938309L), o0.d(4294967295L), o0.d(4293124345L), o0.d(4294045944L), o0.d(4294967295L), o0.d(4294440699L), o0.d(4293255923L), o0.c(1245461571), o0.d(4280427042L), o0.d(4288059041L), o0.c(1295793219), o0.d(4292493638L), o0.d(4294831340L), o0.d(4280002652L), o0.d(4293194986L), o0.d(4279466563L), o0.d(4285427322L), o0.d(4288309766L), o0.d(4293173523L), o0.d(4294899171L), o0.c(637534208), true, null);
        darkColors = new AppColors(o0.d(4289109493L), o0.d(4281938309L), o0.d(4281873257L), o0.d(4279440154L), o0.d(4280623927L), o0.d(4281281605L), o0.d(4282268502L), o0.d(2572440664L), o0.d(4293717228L), o0.d(4288059041L), o0.c(1307306997), o0.d(4292765546L), o0.d(4281672232L), o0.d(4286307496L), o0.d(4280628525L), o0.d(4286307496L), o0.d(4288059041L), o0.d(4293637961L), o0.d(4293637961L), o0.d(4282201376L), o0.c(637534208), false, null);
        // The argument selects which default this local starts with: 0 here, 1 for shapes and 2
        // for typography.
        ValueProvider valueProvider = new ValueProvider(0);
        localColors = new b2_2(valueProvider);
    }

    public static final AppColors getLightColors() {
        return lightColors;
    }

    public static final AppColors getDarkColors() {
        return darkColors;
    }

    public static final f1_2 getLocalColors() {
        return localColors;
    }
}
