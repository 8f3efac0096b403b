/*
 * Declares an owner that adds a getter for a StateRegistry on top of w_2.
 */
package app.navigation;

import androidx.lifecycle.w_2;

public interface SavedStateOwner extends w_2 {
    StateRegistry getSavedStateRegistry();
}
