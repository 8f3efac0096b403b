/*
 * create returns a factory held in a static field of TicketMapperProvider; get builds a new
 * TicketMapper each call.
 */
package ru.taldebex.core.data.receipts.mapper;

import app.receipts.TicketMapperProvider;

import dagger.internal.Factory;

public final class TicketMapper_Factory implements Factory {
  @Override
  public TicketMapper get() {
    return newInstance();
  }

  public static TicketMapper_Factory create() {
    return TicketMapperProvider.ticketMapperFactory;
  }

  public static TicketMapper newInstance() {
    return new TicketMapper();
  }
}
