/*
 * Lets extra-data requests reach AppState too: the platform node is wrapped and passed on with its
 * virtual view id, key and arguments to AppState.addExtraData.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import state.AppState;

public final class ExtraDataNodeProvider extends NodeProviderWrapper {
  public ExtraDataNodeProvider(AppState appState) {
    super(appState);
  }

  @Override
  public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
    NodeInfoWrapper nodeInfoWrapper = new NodeInfoWrapper(accessibilityNodeInfo);
    delegate.addExtraData(i, nodeInfoWrapper, str, bundle);
  }
}
