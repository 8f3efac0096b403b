package ru.taldebex.ui.onboarding;

import collections.IdLookup;
import collections.ImmutableList;

import com.google.android.gms.internal.measurement.k4_2;

import ru.taldebex.R;
import ru.taldebex.core.text.TextResource;

public final class OnboardingUiStateKt {
    /**
     * Pages are listed as payment, meters, support; each pairs a drawable with a title and a
     * subtitle. Mask 2 leaves each Res's second argument at its default.
     */
    public static final ImmutableList onboardingPages = k4_2.v(new OnboardingPage[]{new OnboardingPage(R.drawable.onboarding_1, new TextResource.Res(R.string.onboarding_payment_title, null, 2, null), new TextResource.Res(R.string.onboarding_payment_subtitle, null, 2, null)), new OnboardingPage(R.drawable.onboarding_2, new TextResource.Res(R.string.onboarding_meters_title, null, 2, null), new TextResource.Res(R.string.onboarding_meters_subtitle, null, 2, null)), new OnboardingPage(R.drawable.onboarding_3, new TextResource.Res(R.string.onboarding_support_title, null, 2, null), new TextResource.Res(R.string.onboarding_support_subtitle, null, 2, null))});

    public static final IdLookup getOnboardingPages() {
        return onboardingPages;
    }
}
