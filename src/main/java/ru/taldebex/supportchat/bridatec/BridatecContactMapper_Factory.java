package ru.taldebex.supportchat.bridatec;

import app.bridatec.support.BridatecMapperHolder;

import di.e_2;

public final class BridatecContactMapper_Factory implements e_2 {
  @Override
  public BridatecContactMapper get() {
    return newInstance();
  }

  public static BridatecContactMapper_Factory create() {
    return BridatecMapperHolder.INSTANCE;
  }

  public static BridatecContactMapper newInstance() {
    return new BridatecContactMapper();
  }
}
