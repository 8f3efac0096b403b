package app.echo;

import app.files.FileUtils;
import app.text.StringUtils;

import java.util.Locale;
import java.util.Set;

public abstract class ImageMimeTypes {

  public static final Set supportedTypes =
      FileUtils.setOf(
          new String[] {
              "image/jpeg", "image/png", "image/webp", "image/heic", "image/heif"
          });

  public static boolean isSupportedMimeType(String mimeType) {
    // Null gives false; parameters after ';' are dropped, so "Image/PNG; q=1" matches "image/png".
    if (mimeType != null) {
      String trimmed =
          StringUtils.trim(StringUtils.substringBefore(mimeType, ';')).toString().toLowerCase(
              Locale.ROOT);
      if (supportedTypes.contains(trimmed)) {
        return true;
      }
    }
    return false;
  }
}
