/*
 * Reads image metadata and pixels from streams supplied on demand by a DispatchLambda.
 * decodeBounds measures an image without allocating pixels, and decodeSampled decodes it at a
 * reduced scale. readOrientation turns the EXIF Orientation tag into a rotation in degrees. Each
 * method invokes its source once and closes what it returns, so the source has to hand out a new
 * stream per call.
 */
package app.echo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import app.core.MultiTypeHolder;
import app.io.Closer;
import app.lambdas.DispatchLambda;
import app.util.ExecutorUtils;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapDecoder {

  /**
   * Returns null when the source gives no stream, or when the decoder reports a width or height
   * that is not positive.
   */
  public final ImageBounds decodeBounds(DispatchLambda streamSource) throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    InputStream inputStream = (InputStream) streamSource.invoke();
    if (inputStream != null) {
      // With inJustDecodeBounds the decoder returns no bitmap; only the bounds in options are set.
      try {
        BitmapFactory.decodeStream(inputStream, null, options);
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          Closer.closeSuppressed(inputStream, e);
        }
      }
      inputStream.close();

      if (options.outWidth > 0 && options.outHeight > 0) {
        return new ImageBounds(options.outWidth, options.outHeight);
      }
    }

    return null;
  }

  /**
   * inSampleSize divides each dimension, so a 4000x3000 image with 4 decodes at 1000x750. Returns
   * null for a missing stream or an undecodable image.
   */
  public final MultiTypeHolder decodeSampled(DispatchLambda streamSource, int inSampleSize)
      throws IOException {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = inSampleSize;
    InputStream inputStream = (InputStream) streamSource.invoke();
    if (inputStream != null) {
      Bitmap bitmap;

      try {
        bitmap = BitmapFactory.decodeStream(inputStream, null, options);
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          Closer.closeSuppressed(inputStream, e);
        }
      }
      inputStream.close();

      if (bitmap != null) {
        return new MultiTypeHolder(10, bitmap);
      }
    }

    return null;
  }

  /**
   * Yields 0, 90, 180 or 270. It yields 0 below API level 24, for a missing stream, for any
   * Exception and for every code other than 3, 6 or 8.
   */
  public final int readOrientation(DispatchLambda streamSource) {
    if (Build.VERSION.SDK_INT < 24) {
      return 0;
    } else {
      try {
        InputStream inputStream = (InputStream) streamSource.invoke();
        if (inputStream == null) {
          return 0;
        }

        int orientation;
        try {
          orientation = ExecutorUtils.exifOf(inputStream).getAttributeInt("Orientation", 1);
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            Closer.closeSuppressed(inputStream, e);
          }
        }
        inputStream.close();

        int degrees;
        switch (orientation) {
          case 3:
            degrees = 180;
            break;
          case 6:
            degrees = 90;
            break;
          case 8:
            degrees = 270;
            break;
          default:
            degrees = 0;
        }

        return degrees;
      } catch (Exception e) {
        return 0;
      }
    }
  }
}
