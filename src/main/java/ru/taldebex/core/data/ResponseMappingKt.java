/*
 * Maps a server Result to a new Result and turns any exception thrown by the mapping function into
 * a BadResponse error. flatMapResponse takes a mapper that itself returns a Result, while
 * mapResponse wraps a plain returned value in Success. Both pass Left errors through without
 * calling the mapper, and both rethrow cancellation.
 */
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
   * Reduces an exception to a short code for BadResponse. A MissingFieldException yields its field
   * name, so orMissing(null, "id") gives "id"; null pointers and JSON parse failures get fixed
   * codes; anything else gets "mapping_error".
   */
  public static final String detail(Exception error) {
    if (error instanceof MissingFieldException) {
      return ((MissingFieldException) error).getField();
    }
    if (error instanceof NullPointerException) {
      return "null_field";
    }
    if (error instanceof JsonParseException) {
      return "unparsed";
    }
    return "mapping_error";
  }

  public static final <A, B> Result<DefaultError, B> flatMapResponse(Result<? extends DefaultError, ? extends A> response, Function1<? super A, ? extends Result<DefaultError, ? extends B>> map) {
    Result<DefaultError, B> result;
    if (response instanceof Success) {
      Object value = ((Success) response).value;
      try {
        result = (Result) ((Function1) map).invoke(value);
      }
      catch (CancellationException cancellationException) {
        // Caught before Exception so that cancellation propagates instead of being reported as a
        // bad response.
        throw cancellationException;
      }
      catch (Exception exception) {
        Timber.e(exception, "response mapping failed");
        result = new Left(new DefaultError.BadResponse(detail(exception)));
      }
    }
    else if (response instanceof Left) {
      // Builds a new Left around the same error so its type fits the B result.
      result = new Left((DefaultError) ((Left) response).value);
    }
    else {
      // Reached only for a Result that is neither Success nor Left.
      throw new NoWhenBranchMatchedException();
    }
    return result;
  }

  public static final <A, B> Result<DefaultError, B> mapResponse(Result<? extends DefaultError, ? extends A> response, Function1<? super A, ? extends B> map) {
    Result<DefaultError, B> result;
    if (response instanceof Success) {
      Object value = ((Success) response).value;
      try {
        // The mapper's return value, null included, becomes the Success payload.
        result = new Success(((Function1) map).invoke(value));
      }
      catch (CancellationException cancellationException) {
        throw cancellationException;
      }
      catch (Exception exception) {
        Timber.e(exception, "response mapping failed");
        result = new Left(new DefaultError.BadResponse(detail(exception)));
      }
    }
    else if (response instanceof Left) {
      result = new Left((DefaultError) ((Left) response).value);
    }
    else {
      throw new NoWhenBranchMatchedException();
    }
    return result;
  }
}
