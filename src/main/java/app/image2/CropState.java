/*
 * Mutable holder for a crop: the crop and image rectangles plus rotation and scale, with no
 * behaviour of its own.
 */
package app.image2;

import android.graphics.RectF;

public final class CropState {
    public RectF cropRect;
    public RectF imageRect;
    public float rotation;
    public float scale;
}
