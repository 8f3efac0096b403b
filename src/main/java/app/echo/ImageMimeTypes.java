/*
 * Decides whether a MIME type string names one of the five image formats held in supportedTypes.
 */
package app.echo;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Set;

public abstract class ImageMimeTypes {

  public static final Set supportedTypes =
      SetsKt.setOf(
          new String[] {
              "image/jpeg", "image/png", "image/webp", "image/heic", "image/heif"
          });

  /**
   * Drops parameters after ';', then trims and lowercases with Locale.ROOT, so "Image/PNG; q=1"
   * matches image/png. A null type returns false.
   */
  public static boolean isSupportedMimeType(String mimeType) {
    if (mimeType != null) {
      String trimmed =
          StringsKt.trim(StringsKt.substringBefore(mimeType, ';', mimeType)).toString().toLowerCase(
              Locale.ROOT);
      if (supportedTypes.contains(trimmed)) {
        return true;
      }
    }
    return false;
  }
}
