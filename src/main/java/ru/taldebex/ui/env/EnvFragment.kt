/*
 * Screen fragment whose only code of its own is the layout it hands to BaseFragment.
 */
package ru.taldebex.ui.env

import ru.taldebex.R
import ru.taldebex.ui.global.BaseFragment

class EnvFragment: BaseFragment(), EnvView {
  override val layoutRes = R.layout.fragment_env
}
