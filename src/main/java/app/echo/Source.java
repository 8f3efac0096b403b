/*
 * Pairs an Android Uri with a MIME type string.
 */
package app.echo;

import android.net.Uri;

public final class Source {

  public final Uri uri;

  public final String mimeType;

  public Source(Uri uri, String mimeType) {
    this.uri = uri;
    this.mimeType = mimeType;
  }
}
