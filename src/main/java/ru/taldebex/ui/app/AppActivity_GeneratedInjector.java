/*
 * Interface that a dependency component implements to inject members into an AppActivity.
 */
package ru.taldebex.ui.app;

public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
