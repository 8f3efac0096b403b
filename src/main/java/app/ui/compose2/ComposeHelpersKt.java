/*
 * Installs Compose content as an activity's view: setComposeContent reuses a ComposeHostView
 * already sitting as the first child of the content frame, or else creates one, tags the decor
 * view with the activity as owner where needed, and sets the new host as the content view.
 */
package app.ui.compose2;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.t0_2;

import app.compose.ui.ComposeHostView;
import app.content.ContentFunction;

import ru.tmtka.itpc.android.R;

public abstract class ComposeHelpersKt {
    /**
     * Shared params passed to setContentView for every newly created host view.
     */
    public static final ViewGroup.LayoutParams defaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static final void setComposeContent(ComponentActivity componentActivity, ContentFunction content) {
        ViewGroup contentView = (ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childView = contentView.getChildAt(0);
        // Only a ComposeHostView at index 0 counts as reusable; any other child, or no child,
        // leads to a new host.
        ComposeHostView existingView = childView instanceof ComposeHostView ? (ComposeHostView) childView : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView createdComposeView = new ComposeHostView(componentActivity);
        createdComposeView.setParentCompositionContext(null);
        createdComposeView.setContent(content);
        View decorView = componentActivity.getWindow().getDecorView();
        // Each owner tag is set only when the matching check on the decor view returns null, so an
        // owner already present is kept; all three are set before setContentView attaches the new
        // host.
        if (t0_2.e(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, componentActivity);
        }
        if (t0_2.f(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, componentActivity);
        }
        if (androidx.datastore.preferences.protobuf.m1_2.q(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, componentActivity);
        }
        componentActivity.setContentView(createdComposeView, defaultLayoutParams);
    }
}
