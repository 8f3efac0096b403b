/*
 * create returns a factory held in a static field of ReceiptMapperProvider; get builds a new
 * ReceiptMapper each call.
 */
package ru.taldebex.core.data.receipts.mapper;

import app.receipts.ReceiptMapperProvider;

import dagger.internal.Factory;

public final class ReceiptMapper_Factory implements Factory {
  @Override
  public ReceiptMapper get() {
    return newInstance();
  }

  public static ReceiptMapper_Factory create() {
    return ReceiptMapperProvider.receiptMapperFactory;
  }

  public static ReceiptMapper newInstance() {
    return new ReceiptMapper();
  }
}
