/*
 * Retrofit Call decorator that runs only asynchronously: enqueue wraps the caller's callback in an
 * EitherCallback that also receives this call. Cancel, state checks, request and timeout go
 * straight to the wrapped call, and synchronous execute always throws. Clone copies the delegate
 * and keeps the converter and type.
 */
package app.call.adapter;

import okhttp3.Request;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

import okio.Timeout;

public final class DelegatingCall implements Call {
  public final int mode; public final Call delegate;
  public final Converter responseType;
  public final Type typeToken;

  public DelegatingCall(Call call, Converter typeConverter, Type type, int mode) {
    this.mode = mode;

    // Calling getClass on each argument throws NullPointerException at construction if the
    // converter or type is null.
    typeConverter.getClass();
    type.getClass();
    this.delegate = call;
    this.responseType = typeConverter;
    this.typeToken = type;
  }

  @Override
  public final Response execute() {
    throw new UnsupportedOperationException("This adapter does not support sync execution");
  }

  @Override
  public final void cancel() {
    delegate.cancel();
  }

  @Override
  public final void enqueue(Callback callback) {
    // Mode 0 wraps the callback as variant 15, any other mode as variant 16
    Callback wrapped = new EitherCallback(callback, mode == 0 ? 15 : 16, this);
    delegate.enqueue(wrapped);
  }

  @Override
  public final Call clone() {
    // Any nonzero mode is normalized to 1, which enqueue still treats like the original nonzero
    // mode.
    return new DelegatingCall(delegate.clone(), responseType, typeToken, mode == 0 ? 0 : 1);
  }

  @Override
  public final boolean isExecuted() {
    return delegate.isExecuted();
  }

  @Override
  public final Request request() {
    Request request = delegate.request();
    request.getClass();
    return request;
  }

  @Override
  public final boolean isCanceled() {
    return delegate.isCanceled();
  }

  @Override
  public final Timeout timeout() {
    return delegate.timeout();
  }

}
