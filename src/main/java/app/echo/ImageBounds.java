/*
 * Pixel width and height of an image, as built by BitmapDecoder.decodeBounds, compared by value.
 */
package app.echo;

public final class ImageBounds {

  public final int width;
  public final int height;

  public ImageBounds(int width, int height) {
    this.width = width;
    this.height = height;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ImageBounds)) {
      return false;
    } else {
      ImageBounds that = (ImageBounds) other;

      if (this.width != that.width) {
        return false;
      } else {
        return this.height == that.height;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Computes height + 31 * width, so a 1000x750 image hashes to 31750; equal bounds share a hash
    // since equals checks the same fields.
    return this.height + this.width * 31;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder().append("ImageBounds(width=");
    result.append(this.width).append(", height=");
    result.append(this.height).append(")");
    return result.toString();
  }
}
