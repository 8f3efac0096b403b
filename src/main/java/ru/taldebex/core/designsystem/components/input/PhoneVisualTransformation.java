package ru.taldebex.core.designsystem.components.input;

import o2.f_2;

import u2.g0_2;
import u2.i0_2;
import u2.t_2;

public final class PhoneVisualTransformation implements i0_2 {
    public static final int $stable = 0;
    public static final PhoneVisualTransformation INSTANCE = new PhoneVisualTransformation();

    @Override
    public g0_2 filter(f_2 text) {
        final String str = text.t;
        return new g0_2(new f_2(6, PhoneInput.INSTANCE.format(str), null), new t_2() {
            @Override
            public int originalToTransformed(int offset) {
                return PhoneInput.INSTANCE.formattedOffset$designsystem_release(offset);
            }

            @Override
            public int transformedToOriginal(int offset) {
                // The reverse mapping is bounded by the length of the text passed to this filter
                // call, captured in str.
                return PhoneInput.INSTANCE.nationalOffset$designsystem_release(offset, str.length());
            }
        });
    }
}
