/*
 * Single-method contract through which Hilt_TalraNexFragment.inject hands the fragment to its
 * component.
 */
package ru.taldebex.ui.talranex;

public interface TalraNexFragment_GeneratedInjector {
  void injectTalraNexFragment(TalraNexFragment uncheckedFragment);
}
