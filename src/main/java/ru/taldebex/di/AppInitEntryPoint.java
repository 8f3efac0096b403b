/*
 * Eight accessors without parameters hand out ready objects, spanning dispatchers, storage, push
 * tokens, support chat and logging. Whatever implements the interface must already be able to
 * build each one, and the interface itself imposes no order of calls.
 */
package ru.taldebex.di;

import ru.taldebex.analytics.IdentityCoordinator;
import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.diagnostics.AppLifecycleLogger;
import ru.taldebex.model.data.storage.KeyValueStorage;
import ru.taldebex.model.data.storage.token.TokenStore;
import ru.taldebex.notification.PushTokenRegistrar;
import ru.taldebex.review.SupportRatingCollector;
import ru.taldebex.supportchat.SupportChat;

/** Точка входа для зависимостей, нужных при инициализации приложения. */
public interface AppInitEntryPoint {

    DispatchersProvider dispatchers();

    PushTokenRegistrar pushTokenRegistrar();

    TokenStore tokenStore();

    KeyValueStorage keyValueStorage();

    SupportChat supportChat();

    AppLifecycleLogger appLifecycleLogger();

    SupportRatingCollector supportRatingCollector();

    IdentityCoordinator identityCoordinator();
}
