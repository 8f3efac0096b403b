/*
 * The injection entry point that Hilt_MainFlowFragment casts its component to before injecting
 * itself.
 */
package ru.taldebex.ui.main.flow;

public interface MainFlowFragment_GeneratedInjector {
  void injectMainFlowFragment(MainFlowFragment mainFlowFragment);
}
