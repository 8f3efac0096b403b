/*
 * Adapts platform AccessibilityNodeProvider callbacks to an AppState. Node creation and focus
 * lookups ask AppState for a NodeInfoWrapper and unwrap its info. Actions are forwarded unchanged,
 * and text search always returns null.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import state.AppState;

public class NodeProviderWrapper extends AccessibilityNodeProvider {
  public final AppState delegate;

  public NodeProviderWrapper(AppState appState) {
    this.delegate = appState;
  }

  @Override
  public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
    // When AppState has no wrapper for the id, null is returned rather than a node.
    NodeInfoWrapper nodeInfoWrapper = delegate.nodeInfoFor(virtualViewId);
    if (nodeInfoWrapper == null) {
      return null;
    }
    return nodeInfoWrapper.info;
  }

  @Override
  public final List findAccessibilityNodeInfosByText(String str, int i) {
    // Search by text is never served here, so every query gets null.
    return null;
  }

  @Override
  public final AccessibilityNodeInfo findFocus(int i) {
    NodeInfoWrapper focusedNodeInfo = delegate.focusedNodeInfo(i);
    if (focusedNodeInfo == null) {
      return null;
    }
    return focusedNodeInfo.info;
  }

  @Override
  public final boolean performAction(int i, int i2, Bundle bundle) {
    return delegate.performAction(i, i2, bundle);
  }
}
