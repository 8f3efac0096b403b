package ru.taldebex.core.data.profile.repository;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.notifications.mapper.NotificationMapper;
import ru.taldebex.core.data.profile.ProfileCache;
import ru.taldebex.core.data.profile.mapper.UserProfileMapper;
import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.core.network.error.DefaultErrorMapper;
import ru.taldebex.core.network.profile.ProfileApi;

/**
 * Supplies ProfileRepository from seven providers: API, cache, auth session, two mappers, error
 * mapper and dispatchers.
 */
public final class ProfileRepository_Factory implements e_2 {
  public final e_2 profileApiProvider;

  public final e_2 profileCacheProvider;

  public final e_2 authSessionProvider;

  public final e_2 userProfileMapperProvider;

  public final e_2 notificationMapperProvider;

  public final e_2 defaultErrorMapperProvider;

  public final e_2 dispatchers;

  public ProfileRepository_Factory(e_2 profileApiProvider, e_2 profileCacheProvider,
      e_2 authSessionProvider, e_2 userProfileMapperProvider,
      e_2 notificationMapperProvider, e_2 defaultErrorMapperProvider,
      e_2 dispatchers) {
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
    // Each get() resolves all seven providers and builds a new repository. Each cast must match
    // its provider's type, or ClassCastException is thrown here.
    return newInstance((ProfileApi) profileApiProvider.get(), (ProfileCache) profileCacheProvider.get(), (AuthSession) authSessionProvider.get(), (UserProfileMapper) userProfileMapperProvider.get(), (NotificationMapper) notificationMapperProvider.get(), (DefaultErrorMapper) defaultErrorMapperProvider.get(), (DispatchersProvider) dispatchers.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public static ProfileRepository_Factory create(e_2 profileApiProvider,
      e_2 profileCacheProvider, e_2 authSessionProvider,
      e_2 userProfileMapperProvider, e_2 notificationMapperProvider,
      e_2 defaultErrorMapperProvider, e_2 dispatchers) {
    return new ProfileRepository_Factory(profileApiProvider, profileCacheProvider, authSessionProvider, userProfileMapperProvider, notificationMapperProvider, defaultErrorMapperProvider, dispatchers);
  }

  /**
   * Arguments are passed to the ProfileRepository constructor by position, so their order must
   * match it.
   */
  public static ProfileRepository newInstance(ProfileApi profileApi, ProfileCache profileCache,
      AuthSession authSession, UserProfileMapper userProfileMapper,
      NotificationMapper notificationMapper, DefaultErrorMapper defaultErrorMapper,
      DispatchersProvider dispatchers) {
    return new ProfileRepository(profileApi, profileCache, authSession, userProfileMapper, notificationMapper, defaultErrorMapper, dispatchers);
  }
}
