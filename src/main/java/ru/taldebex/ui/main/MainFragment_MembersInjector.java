/*
 * Fills a MainFragment's supportChat and reviewFlowRunner fields from two providers. Each
 * injectMembers call asks both providers for a value, support chat first and then the review
 * runner. It writes them through the static setters, which can also be called directly with ready
 * instances.
 */
package ru.taldebex.ui.main;

import dagger.MembersInjector;

import dagger.internal.Provider;

import ru.taldebex.review.ReviewFlowRunner;
import ru.taldebex.supportchat.SupportChat;

public final class MainFragment_MembersInjector implements MembersInjector {
    public final Provider reviewFlowRunnerProvider;
    public final Provider supportChatProvider;

    /**
     * The parameter order is support chat, then review runner, which is the reverse of the field
     * declarations. create keeps this order, so callers must pass the providers in it.
     */
    public MainFragment_MembersInjector(Provider supportChatProvider, Provider reviewFlowRunnerProvider) {
        this.supportChatProvider = supportChatProvider;
        this.reviewFlowRunnerProvider = reviewFlowRunnerProvider;
    }

    public static MembersInjector create(Provider supportChatProvider, Provider reviewFlowRunnerProvider) {
        return new MainFragment_MembersInjector(supportChatProvider, reviewFlowRunnerProvider);
    }

    public static void injectReviewFlowRunner(MainFragment mainFragment, ReviewFlowRunner reviewFlowRunner) {
        mainFragment.reviewFlowRunner = reviewFlowRunner;
    }

    public static void injectSupportChat(MainFragment mainFragment, SupportChat supportChat) {
        mainFragment.supportChat = supportChat;
    }

    public void injectMembers(MainFragment mainFragment) {
        injectSupportChat(mainFragment, (SupportChat) this.supportChatProvider.get());
        injectReviewFlowRunner(mainFragment, (ReviewFlowRunner) this.reviewFlowRunnerProvider.get());
    }

    /**
     * This is the untyped entry point of the raw MembersInjector interface. An argument that is
     * not a MainFragment fails with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((MainFragment) instance);
    }
}
