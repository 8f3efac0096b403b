/*
 * Single-method test deciding whether a given View matches some condition.
 */
package app.accessibility;

import android.view.View;

public interface ViewPredicate {
  boolean matches(View view);
}
