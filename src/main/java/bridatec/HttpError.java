/*
 * Records an HTTP status code as an error cause; two errors are equal when their codes match, and
 * the code itself serves as the hash.
 */
package bridatec;


/** Non-2xx HTTP status. */
public final class HttpError implements ErrorCause {
  public final int code;

  public HttpError(int code) {
    this.code = code;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof HttpError) {
      int otherCode = ((HttpError) o).code;
      if (this.code == otherCode) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return code;
  }

  @Override
  public final String toString() {
    return "Http(code=" + code + ")";
  }
}
