/*
 * Retrofit CallAdapter that wraps each service call in a DelegatingCall. It looks up a body
 * converter once at construction for the first type and reports the second type as the response
 * type.
 */
package app.call.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.Call;

public final class DelegatingCallAdapter implements CallAdapter {
  public final int mode; public final Type responseType;
  public final Converter converter;

  public DelegatingCallAdapter(Retrofit retrofit, Type type, Type type2, int i) {
    this.mode = i;
    // getClass forces a NullPointerException if either type is null.
    type.getClass();
    type2.getClass();
    this.responseType = type2;
    this.converter = retrofit.responseBodyConverter(type, new Annotation[0]);
  }

  @Override
  public final Type responseType() {
    return responseType;
  }

  @Override
  public final Object adapt(Call serviceCall) {
    // Nonzero modes collapse to 1.
    return new DelegatingCall(serviceCall, converter, responseType, mode == 0 ? 0 : 1);
  }

}
