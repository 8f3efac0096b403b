/*
 * Provider for NotificationMapper. create() returns the factory kept in a holder's static field,
 * while get() and newInstance() build a new mapper on every call.
 */
package ru.taldebex.core.data.notifications.mapper;

import notifications.NotificationMapperHolder;

import dagger.internal.Provider;

public final class NotificationMapper_Factory implements Provider {
  public static NotificationMapper_Factory create() {
    return NotificationMapperHolder.NOTIFICATION_MAPPER_FACTORY;
  }

  public static NotificationMapper newInstance() {
    return new NotificationMapper();
  }

  @Override
  public NotificationMapper get() {
    return newInstance();
  }
}
