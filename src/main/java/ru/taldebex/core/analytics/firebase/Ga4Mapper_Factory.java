package ru.taldebex.core.analytics.firebase;

import holders.Ga4MapperFactoryHolder;

import di.e_2;

public final class Ga4Mapper_Factory implements e_2 {
  @Override
  public Ga4Mapper get() {
    return newInstance();
  }

  public static Ga4Mapper_Factory create() {
    // The factory has no state, so one shared instance serves every caller.
    return Ga4MapperFactoryHolder.INSTANCE;
  }

  public static Ga4Mapper newInstance() {
    return new Ga4Mapper();
  }
}
