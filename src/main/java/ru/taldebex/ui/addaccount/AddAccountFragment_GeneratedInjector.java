/*
 * Interface that a dependency component implements to fill the injected members of an
 * AddAccountFragment.
 */
package ru.taldebex.ui.addaccount;

public interface AddAccountFragment_GeneratedInjector {
  void injectAddAccountFragment(AddAccountFragment addAccountFragment);
}
