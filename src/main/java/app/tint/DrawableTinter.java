/*
 * Tints drawables from a TintConfig's color state list, picking the color that matches the
 * configured state.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import listener.TintListener;

public final class DrawableTinter {
  public final TintConfig config;
  public TintListener listener;

  public DrawableTinter(TintConfig tintConfig) {
    this.config = tintConfig;
  }

  public final void applyTint(Drawable drawable) {
    ColorStateList tintList = this.config.tintList;
    if (tintList != null) {
      // States with no match fall back to the list's default color; a null list leaves the
      // drawable untouched.
      int color = tintList.getColorForState(this.config.state, tintList.getDefaultColor());
      drawable.setTint(color);
    }
  }

}
