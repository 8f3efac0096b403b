/*
 * Defines the fixed, immutable list of onboarding pages and a getter for it. The list is built
 * once when the class loads, and every call to getOnboardingPages returns that same instance.
 */
package ru.taldebex.ui.onboarding;

import kotlin.collections.CollectionsKt;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import ru.taldebex.R;
import ru.taldebex.core.text.TextResource;

public final class OnboardingUiStateKt {
    /**
     * Pages are listed as payment, meters, support; each pairs a drawable with a title and a
     * subtitle. Each Res gets an empty argument list.
     */
    public static final ImmutableList<OnboardingPage> onboardingPages = ExtensionsKt.persistentListOf(new OnboardingPage[]{new OnboardingPage(R.drawable.onboarding_1, new TextResource.Res(R.string.onboarding_payment_title, CollectionsKt.emptyList()), new TextResource.Res(R.string.onboarding_payment_subtitle, CollectionsKt.emptyList())), new OnboardingPage(R.drawable.onboarding_2, new TextResource.Res(R.string.onboarding_meters_title, CollectionsKt.emptyList()), new TextResource.Res(R.string.onboarding_meters_subtitle, CollectionsKt.emptyList())), new OnboardingPage(R.drawable.onboarding_3, new TextResource.Res(R.string.onboarding_support_title, CollectionsKt.emptyList()), new TextResource.Res(R.string.onboarding_support_subtitle, CollectionsKt.emptyList()))});

    /**
     * Page order is index order: index 0 uses onboarding_1 with the payment strings, and index 2
     * uses onboarding_3 with the support strings, so a pager over this list shows three pages.
     * Because it is a persistent list, callers cannot add or remove pages.
     */
    public static final ImmutableList<OnboardingPage> getOnboardingPages() {
        return onboardingPages;
    }
}
