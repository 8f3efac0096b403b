/*
 * Pairs each contract type with the class that fulfils it: every method takes an implementation as
 * its only parameter and returns the interface callers ask for, with no bodies to run. Some
 * implementations come from other layers than their contracts, such as a settings repository
 * serving as the network debug configuration and an analytics bridge serving as the network event
 * listener.
 */
package ru.taldebex.di.module;

import ru.taldebex.analytics.NetworkAnalyticsBridge;
import ru.taldebex.core.data.offices.OfficesCache;
import ru.taldebex.core.data.profile.ProfileCache;
import ru.taldebex.core.domain.device.HapticFeedback;
import ru.taldebex.core.network.auth.AuthFailureNotifier;
import ru.taldebex.core.network.config.ServerConfig;
import ru.taldebex.core.network.debug.NetworkDebugConfig;
import ru.taldebex.core.network.observability.NetworkEventListener;
import ru.taldebex.model.data.AuthFailureNotifierImpl;
import ru.taldebex.model.data.ServerConfigImpl;
import ru.taldebex.model.data.storage.OfficesCacheImpl;
import ru.taldebex.model.data.storage.ProfileCacheImpl;
import ru.taldebex.model.repository.device.HapticFeedbackImpl;
import ru.taldebex.model.repository.settings.SettingsRepository;
import ru.taldebex.notification.FirebasePushTokenSource;
import ru.taldebex.notification.PushTokenSource;

/** Привязки интерфейсов слоёв к их реализациям. */
public interface BindsModule {

    HapticFeedback hapticFeedback(HapticFeedbackImpl impl);

    ProfileCache profileCache(ProfileCacheImpl impl);

    OfficesCache officesCache(OfficesCacheImpl impl);

    /**
     * ServerConfigImpl also backs ru.taldebex.model.data.ServerConfig below, so one class serves both
     * config interfaces.
     */
    ServerConfig networkServerConfig(ServerConfigImpl impl);

    NetworkEventListener networkEventListener(NetworkAnalyticsBridge impl);

    NetworkDebugConfig networkDebugConfig(SettingsRepository impl);

    AuthFailureNotifier authFailureNotifier(AuthFailureNotifierImpl impl);

    PushTokenSource pushTokenSource(FirebasePushTokenSource impl);

    /**
     * Fully qualified because the imported ru.taldebex.core.network.config.ServerConfig already
     * owns the simple name ServerConfig in this file.
     */
    ru.taldebex.model.data.ServerConfig serverConfig(ServerConfigImpl impl);
}
