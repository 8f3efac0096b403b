/*
 * A Dagger Factory whose get returns the key module's value, which is always true. create hands
 * out one shared instance, kept in a nested holder class.
 */
package ru.taldebex.ui.phoneinput;


import dagger.internal.Factory;

public final class PhoneInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneInputViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building INSTANCE until create first reads it. JVM class
   * initialization runs only once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    static final PhoneInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
