package ru.taldebex.core.data;

import com.google.gson.JsonParseException;

import app.either.Left;
import app.either.Result;
import app.either.Success;

import kotlin.NoWhenBranchMatchedException;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import ru.taldebex.core.model.DefaultError;

import timber.log.Timber;

public final class ResponseMappingKt {
  /**
   * Builds the tag stored in BadResponse: the missing field's name, or a fixed code by exception
   * type.
   */
  public static final String detail(Exception $this$detail) {
    if ($this$detail instanceof MissingFieldException) {
      return ((MissingFieldException) $this$detail).getField();
    }
    if ($this$detail instanceof NullPointerException) {
      return "null_field";
    }
    if ($this$detail instanceof JsonParseException) {
      return "unparsed";
    }
    return "mapping_error";
  }

  /**
   * Like mapResponse, but map returns its own Result, so a Left from map is returned unchanged.
   */
  public static final <A, B> Result<DefaultError, B> flatMapResponse(Result<? extends DefaultError, ? extends A> $this$flatMapResponse, Function1<? super A, ? extends Result<DefaultError, ? extends B>> map) {
    Result<DefaultError, B> defaultError;
    if ($this$flatMapResponse instanceof Success) {
      Object value = ((Success) $this$flatMapResponse).value;
      try {
        defaultError = (Result) ((Function1) map).invoke(value);
      }
      catch (CancellationException cancellationException) {
        throw cancellationException;
      }
      catch (Exception exception) {
        Timber.e(exception, "response mapping failed");
        DefaultError.BadResponse response = new DefaultError.BadResponse(detail(exception));
        Left defaultError2 = new Left(response);
        defaultError = defaultError2;
      }
    }
    else if ($this$flatMapResponse instanceof Left) {
      // Upstream errors are re-wrapped only to change the value type; map is never called.
      DefaultError error = (DefaultError) ((Left) $this$flatMapResponse).value;
      Left defaultError3 = new Left(error);
      defaultError = defaultError3;
    }
    else {
      throw new NoWhenBranchMatchedException();
    }
    return defaultError;
  }

  /**
   * Any Exception from map becomes Left(BadResponse); a MissingFieldException for "id" gives
   * detail "id".
   */
  public static final <A, B> Result<DefaultError, B> mapResponse(Result<? extends DefaultError, ? extends A> $this$mapResponse, Function1<? super A, ? extends B> map) {
    Result<DefaultError, B> defaultError;
    if ($this$mapResponse instanceof Success) {
      Object value = ((Success) $this$mapResponse).value;
      try {
        B b = (B) ((Function1) map).invoke(value);
        defaultError = new Success(b);
      }
      catch (CancellationException cancellationException) {
        throw cancellationException;
      }
      catch (Exception exception) {
        Timber.e(exception, "response mapping failed");
        DefaultError.BadResponse response = new DefaultError.BadResponse(detail(exception));
        Left defaultError2 = new Left(response);
        defaultError = defaultError2;
      }
    }
    else if ($this$mapResponse instanceof Left) {
      DefaultError error = (DefaultError) ((Left) $this$mapResponse).value;
      Left defaultError3 = new Left(error);
      defaultError = defaultError3;
    }
    else {
      throw new NoWhenBranchMatchedException();
    }
    return defaultError;
  }
}
