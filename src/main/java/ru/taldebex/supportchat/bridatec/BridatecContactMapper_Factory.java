/*
 * Supplies BridatecContactMapper, which needs no dependencies, so each get constructs a fresh
 * mapper.
 */
package ru.taldebex.supportchat.bridatec;

import app.bridatec.support.BridatecMapperHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BridatecContactMapper_Factory implements Factory {
  @Override
  public BridatecContactMapper get() {
    return newInstance();
  }

  public static BridatecContactMapper_Factory create() {
    // Returns the factory instance kept in BridatecMapperHolder instead of allocating a new one.
    return BridatecMapperHolder.contactMapperFactory;
  }

  public static BridatecContactMapper newInstance() {
    return new BridatecContactMapper();
  }
}
