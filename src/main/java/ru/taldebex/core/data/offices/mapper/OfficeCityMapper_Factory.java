/*
 * Provider that builds a new OfficeCityMapper on each get(), taking its OfficeMapper from the
 * wrapped provider at that moment.
 */
package ru.taldebex.core.data.offices.mapper;

import dagger.internal.Provider;

public final class OfficeCityMapper_Factory implements Provider {
  public final Provider officeMapperProvider;

  public OfficeCityMapper_Factory(Provider officeMapperProvider) {
    this.officeMapperProvider = officeMapperProvider;
  }

  public static OfficeCityMapper_Factory create(Provider officeMapperProvider) {
    return new OfficeCityMapper_Factory(officeMapperProvider);
  }

  public static OfficeCityMapper newInstance(OfficeMapper officeMapper) {
    return new OfficeCityMapper(officeMapper);
  }

  @Override
  public OfficeCityMapper get() {
    // The cast is needed because the Provider is raw and returns Object.
    return newInstance((OfficeMapper) officeMapperProvider.get());
  }
}
