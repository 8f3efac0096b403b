/*
 * Supplies ProfileRepository instances through Dagger's Factory contract. It keeps seven
 * providers, one for each constructor dependency: the profile API, the profile cache, the auth
 * session, the user-profile and notification mappers, the default error mapper and the dispatchers
 * provider. On every get() it pulls a value from each provider, casts it and passes all of them to
 * newInstance, which calls the ProfileRepository constructor. create is the static way to wrap
 * seven existing providers, and newInstance builds a repository straight from ready dependencies.
 */
package ru.taldebex.core.data.profile.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.notifications.mapper.NotificationMapper;
import ru.taldebex.core.data.profile.ProfileCache;
import ru.taldebex.core.data.profile.mapper.UserProfileMapper;
import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.error.DefaultErrorMapper;
import ru.taldebex.core.network.profile.ProfileApi;

public final class ProfileRepository_Factory implements Factory {
  public final Provider profileApiProvider;

  public final Provider profileCacheProvider;

  public final Provider authSessionProvider;

  public final Provider userProfileMapperProvider;

  public final Provider notificationMapperProvider;

  public final Provider defaultErrorMapperProvider;

  public final Provider dispatchers;

  public ProfileRepository_Factory(Provider profileApiProvider, Provider profileCacheProvider,
      Provider authSessionProvider, Provider userProfileMapperProvider,
      Provider notificationMapperProvider, Provider defaultErrorMapperProvider,
      Provider dispatchers) {
    this.profileApiProvider = profileApiProvider;
    this.profileCacheProvider = profileCacheProvider;
    this.authSessionProvider = authSessionProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.notificationMapperProvider = notificationMapperProvider;
    this.defaultErrorMapperProvider = defaultErrorMapperProvider;
    this.dispatchers = dispatchers;
  }

  @Override
  public ProfileRepository get() {
    // The seven casts run in constructor order. A provider bound to the wrong type fails here with
    // ClassCastException. Because providers are queried on each call, repeated get() calls share
    // dependencies only if the providers return the same objects.
    return newInstance((ProfileApi) profileApiProvider.get(), (ProfileCache) profileCacheProvider.get(), (AuthSession) authSessionProvider.get(), (UserProfileMapper) userProfileMapperProvider.get(), (NotificationMapper) notificationMapperProvider.get(), (DefaultErrorMapper) defaultErrorMapperProvider.get(), (DispatchersProvider) dispatchers.get());
  }

  public static ProfileRepository_Factory create(Provider profileApiProvider,
      Provider profileCacheProvider, Provider authSessionProvider,
      Provider userProfileMapperProvider, Provider notificationMapperProvider,
      Provider defaultErrorMapperProvider, Provider dispatchers) {
    return new ProfileRepository_Factory(profileApiProvider, profileCacheProvider, authSessionProvider, userProfileMapperProvider, notificationMapperProvider, defaultErrorMapperProvider, dispatchers);
  }

  /**
   * The caller supplies all seven dependencies here, and no provider is consulted.
   */
  public static ProfileRepository newInstance(ProfileApi profileApi, ProfileCache profileCache,
      AuthSession authSession, UserProfileMapper userProfileMapper,
      NotificationMapper notificationMapper, DefaultErrorMapper defaultErrorMapper,
      DispatchersProvider dispatchers) {
    return new ProfileRepository(profileApi, profileCache, authSession, userProfileMapper, notificationMapper, defaultErrorMapper, dispatchers);
  }
}
