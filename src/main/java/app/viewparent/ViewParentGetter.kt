/*
 * Maps a ViewParent to its own parent, or null at the top.
 */
package app.viewparent

import android.view.ViewParent

class ViewParentGetter : (ViewParent) -> ViewParent? {
  override fun invoke(getViewParent: ViewParent): ViewParent? = getViewParent.parent
}
