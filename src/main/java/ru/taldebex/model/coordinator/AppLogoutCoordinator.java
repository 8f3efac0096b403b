/*
 * Runs logout as a suspending call: invoke moves onto the IO dispatcher and runs a LogoutBlock
 * there, handing it this coordinator so it can reach the eight services stored below. The
 * constructor rejects a null for any of them before storing it, so the block can use the fields
 * without null checks. invoke needs a Continuation, so it is called from a coroutine, and it
 * resumes that caller only after the block has finished.
 */
package ru.taldebex.model.coordinator;


import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.model.data.storage.KeyValueStorage;
import ru.taldebex.notification.PushTokenRegistrar;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.supportchat.SupportChat;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds every service the logout flow touches. invoke hands the work to a LogoutBlock that
 * receives this coordinator, so the worker reads these public fields directly.
 */
public final class AppLogoutCoordinator {
    public static final int $stable = 8;
    public final AuthRepository authRepository;

    public final KeyValueStorage keyValueStorage;

    public final AccountSummaryRepository accountSummaryRepository;

    public final SupportChat supportChat;

    public final PushTokenRegistrar pushTokenRegistrar;

    public final AnalyticsIdentity analyticsIdentity;

    public final CrashReporter crashReporter;

    public final ReviewPrompt reviewPrompt;

    public AppLogoutCoordinator(AuthRepository authRepository, KeyValueStorage keyValueStorage, AccountSummaryRepository accountSummaryRepository, SupportChat supportChat, PushTokenRegistrar pushTokenRegistrar, AnalyticsIdentity analyticsIdentity, CrashReporter crashReporter, ReviewPrompt reviewPrompt) {
        // Each getClass() call is a null check: it throws NullPointerException at construction
        // instead of letting a null reach the logout block later.
        authRepository.getClass();
        keyValueStorage.getClass();
        accountSummaryRepository.getClass();
        supportChat.getClass();
        pushTokenRegistrar.getClass();
        analyticsIdentity.getClass();
        crashReporter.getClass();
        reviewPrompt.getClass();
        this.authRepository = authRepository;
        this.keyValueStorage = keyValueStorage;
        this.accountSummaryRepository = accountSummaryRepository;
        this.supportChat = supportChat;
        this.pushTokenRegistrar = pushTokenRegistrar;
        this.analyticsIdentity = analyticsIdentity;
        this.crashReporter = crashReporter;
        this.reviewPrompt = reviewPrompt;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        // withContext suspends the caller until LogoutBlock completes on an IO thread, so blocking
        // storage or network work inside it does not run on the caller's thread.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new LogoutBlock(this), continuation);
        // If withContext suspended, the COROUTINE_SUSPENDED marker must be passed up unchanged so
        // the coroutine machinery resumes the caller later; otherwise the block's own result is
        // discarded and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
