/*
 * Dependency provider that assembles an OfficesRepository from three other providers: the offices
 * API, the city mapper and the error mapper. The constructor and create() only store these
 * providers. Each get() pulls one value from every provider and passes them, in that order, to
 * newInstance, so a new repository is built on each call.
 */
package ru.taldebex.core.data.offices.repository;

import dagger.internal.Provider;

import ru.taldebex.core.data.offices.mapper.OfficeCityMapper;
import ru.taldebex.core.network.error.DefaultErrorMapper;
import ru.taldebex.core.network.offices.OfficesApi;

public final class OfficesRepository_Factory implements Provider {
  public final Provider apiProvider;

  public final Provider cityMapperProvider;

  public final Provider errorMapperProvider;

  public OfficesRepository_Factory(Provider apiProvider,
      Provider cityMapperProvider,
      Provider errorMapperProvider) {
    this.apiProvider = apiProvider;
    this.cityMapperProvider = cityMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  public static OfficesRepository_Factory create(
      Provider apiProvider,
      Provider cityMapperProvider,
      Provider errorMapperProvider) {
    return new OfficesRepository_Factory(apiProvider, cityMapperProvider, errorMapperProvider);
  }

  public static OfficesRepository newInstance(OfficesApi api, OfficeCityMapper cityMapper,
      DefaultErrorMapper errorMapper) {
    return new OfficesRepository(api, cityMapper, errorMapper);
  }

  @Override
  public OfficesRepository get() {
    // The casts are required because the three providers are raw. The argument order must match
    // the OfficesRepository constructor: API, city mapper, error mapper.
    return newInstance((OfficesApi) apiProvider.get(), (OfficeCityMapper) cityMapperProvider.get(),
        (DefaultErrorMapper) errorMapperProvider.get());
  }
}
