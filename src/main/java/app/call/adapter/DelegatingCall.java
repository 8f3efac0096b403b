package app.call.adapter;

import logging.LogSink;

import java.lang.reflect.Type;

import api.params.Call;
import api.params.Callback;
import api.params.Converter;
import api.params.ExecuteResult;

import http.Request;

public final class DelegatingCall implements Call {
  public final int mode; public final Call delegate;
  public final Converter responseType;
  public final Type typeToken;

  public DelegatingCall(Call call, Converter typeConverter, Type type, int mode) {
    this.mode = mode;

    // A null converter or type throws NullPointerException here, at construction.
    typeConverter.getClass();
    type.getClass();
    this.delegate = call;
    this.responseType = typeConverter;
    this.typeToken = type;
  }

  @Override
  public final ExecuteResult execute() {
    // Only enqueue is supported; this always throws.
    throw new UnsupportedOperationException("This adapter does not support sync execution");
  }

  @Override
  public final void cancel() {
    delegate.cancel();
  }

  @Override
  public final void enqueue(Callback callback) {
    // Mode 0 wraps the callback as variant 15, any other mode as variant 16
    Callback wrapped = new LogSink(callback, mode == 0 ? 15 : 16, this);
    delegate.enqueue(wrapped);
  }

  @Override
  public final Call copy() {
    // Nonzero modes collapse to 1, which enqueue treats like the original mode.
    return new DelegatingCall(delegate.copy(), responseType, typeToken, mode == 0 ? 0 : 1);
  }

  @Override
  public final boolean isExecuted() {
    return delegate.isExecuted();
  }

  @Override
  public final Request request() {
    Request request = delegate.request();
    // Throws NullPointerException if the delegate returns no request.
    request.getClass();
    return request;
  }

  @Override
  public final Object clone() {
    return copy();
  }

}
