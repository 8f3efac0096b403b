package ru.taldebex.ui.authlaunch;

/**
 * Hilt_AuthLaunchFragment casts its generated component to this type to inject the fragment.
 */
public interface AuthLaunchFragment_GeneratedInjector {
  void injectAuthLaunchFragment(AuthLaunchFragment authLaunchFragment);
}
