package ru.taldebex.ui.auth.flow;

/**
 * Hilt_AuthFlowFragment casts its generated component to this type to inject the fragment.
 */
public interface AuthFlowFragment_GeneratedInjector {
  void injectAuthFlowFragment(AuthFlowFragment authFlowFragment);
}
