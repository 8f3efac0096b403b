/*
 * The injection entry point that Hilt_MetersFragment casts its component to, then calls with
 * itself.
 */
package ru.taldebex.ui.meters;

public interface MetersFragment_GeneratedInjector {
  void injectMetersFragment(MetersFragment metersFragment);
}
