/*
 * Member-injection entry point; Hilt_PhoneInputFragment.inject casts its component to this type.
 */
package ru.taldebex.ui.phoneinput;

public interface PhoneInputFragment_GeneratedInjector {
  void injectPhoneInputFragment(PhoneInputFragment phoneInputFragment);
}
