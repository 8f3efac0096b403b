/*
 * Builds the app's storage objects, each public method making fresh instances from a Context and a
 * DispatchersProvider and giving every one the io() dispatcher. Three methods open named private
 * SharedPreferences files through lambdas, so getSharedPreferences runs only when a storage
 * invokes its lambda. The key-value storage instead runs EncryptedPreferencesFactory.create
 * through WarmedSecurePreferences on a coroutine scope of its own.
 */
package ru.taldebex.di.module;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.model.data.storage.EncryptedPreferencesFactory;
import ru.taldebex.model.data.storage.KeyValueStorage;
import ru.taldebex.model.data.storage.OnboardingStorage;
import ru.taldebex.model.data.storage.PreferencesOnboardingStorage;
import ru.taldebex.model.data.storage.PreferencesReviewPromptStorage;
import ru.taldebex.model.data.storage.ReviewPromptStorage;
import ru.taldebex.model.data.storage.SecureKeyValueStorage;
import ru.taldebex.model.data.storage.WarmedSecurePreferences;
import ru.taldebex.model.data.storage.token.AndroidBase64Codec;
import ru.taldebex.model.data.storage.token.CrashlyticsTokenStoreReporter;
import ru.taldebex.model.data.storage.token.KeystoreTokenCipher;
import ru.taldebex.model.data.storage.token.SharedPreferencesBlobStore;
import ru.taldebex.model.data.storage.token.TokenRecords;
import ru.taldebex.model.data.storage.token.TokenStore;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/** Storage-слой: защищённое key-value хранилище {@link KeyValueStorage}, хранилище
 *  онбординга {@link OnboardingStorage}, хранилище {@link ReviewPromptStorage} и фасад токенов {@link TokenStore}. */
public final class StorageModule {

    public static final StorageModule INSTANCE = new StorageModule();

    private StorageModule() {
    }

    public KeyValueStorage keyValueStorage(final Context context,
                                           final DispatchersProvider dispatchers) {
        final Context appCtx = context;
        final DispatchersProvider d = dispatchers;
        // A new scope per call with no parent job; under SupervisorJob a failing child does not
        // cancel its siblings or the scope. Both WarmedSecurePreferences and SecureKeyValueStorage
        // get this scope, sharing one lifetime.
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null));
        // new EncryptedPreferencesFactory(appCtx) is evaluated once, when the method reference is
        // formed, so every later invocation of create goes to that one factory.
        final WarmedSecurePreferences warmed = new WarmedSecurePreferences(scope, d.io(), new EncryptedPreferencesFactory(appCtx)::create);
        return new SecureKeyValueStorage(warmed, scope, d.io());
    }

    public OnboardingStorage onboardingStorage(final Context context,
                                               final DispatchersProvider dispatchers) {
        final Context appCtx = context;
        final DispatchersProvider d = dispatchers;
        // The name "onboarding" picks the file, so a different name would read a separate file
        // that starts out empty.
        return new PreferencesOnboardingStorage(() -> appCtx.getSharedPreferences("onboarding", Context.MODE_PRIVATE), d.io());
    }

    public ReviewPromptStorage reviewPromptStorage(final Context context,
                                                   final DispatchersProvider dispatchers) {
        final Context appCtx = context;
        final DispatchersProvider d = dispatchers;
        // Same lazy pattern on its own file "review_prompt", so its keys never clash with
        // onboarding ones.
        return new PreferencesReviewPromptStorage(() -> appCtx.getSharedPreferences("review_prompt", Context.MODE_PRIVATE), d.io());
    }

    public TokenStore tokenStore(final Context context,
                                 final DispatchersProvider dispatchers,
                                 final CrashReporter crashReporter) {
        final Context appCtx = context;
        final DispatchersProvider d = dispatchers;
        final CrashReporter reporter = crashReporter;
        // One reporter instance feeds both TokenRecords and TokenStore, so all their reports reach
        // the same CrashReporter.
        final CrashlyticsTokenStoreReporter storeReporter = new CrashlyticsTokenStoreReporter(reporter);
        // The two blob stores share a type and differ only by file, "token_store" first and
        // "auth_data" second; swapping these arguments compiles but swaps which file serves each
        // role.
        return new TokenStore(new SharedPreferencesBlobStore(() -> appCtx.getSharedPreferences("token_store", Context.MODE_PRIVATE)),
                new SharedPreferencesBlobStore(() -> appCtx.getSharedPreferences("auth_data", Context.MODE_PRIVATE)),
                new TokenRecords(new KeystoreTokenCipher(), new AndroidBase64Codec(), storeReporter),
                storeReporter,
                d.io());
    }
}
