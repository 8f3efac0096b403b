/*
 * Base class for Moxy dialog fragments. It gives each instance its own Toothpick scope, shows
 * progress and alert dialogs, and closes the scope only when the fragment is really gone. onCreate
 * opens or reopens the scope before super.onCreate and injects after it. The scope name is saved
 * in onSaveInstanceState, so a recreated fragment reattaches to the same scope. instanceStateSaved
 * is set once state is saved and cleared in onResume; it blocks progress-dialog transactions after
 * saving and tells real removal apart from recreation.
 */
package ru.taldebex.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import moxy.MvpAppCompatDialogFragment
import ru.taldebex.R
import ru.taldebex.extension.hideKeyboard
import ru.taldebex.extension.objectScopeName
import ru.taldebex.model.system.message.SystemMessage
import toothpick.Scope
import toothpick.ktp.KTP

abstract class BaseMvpDialogFragment : MvpAppCompatDialogFragment(), BaseView {

  lateinit var scope: Scope
    private set

  private lateinit var fragmentScopeName: String
  /**
   * The parent scope is an enclosing BaseFragment's scope, otherwise "app scope". It is lazy, so
   * it is read only when a new subscope has to be built.
   */
  protected open val parentScopeName by lazy {
    (parentFragment as? BaseFragment)?.fragmentScopeName ?: "app scope"
  }

  private var instanceStateSaved = false

  @LayoutRes
  abstract val layoutRes: Int

  /**
   * Subclasses bind their modules here. This runs only when the scope is newly opened, not when an
   * existing open scope is reused.
   */
  protected open fun installModules(scope: Scope) {}

  private fun restoreScope(savedInstanceState: Bundle?) {
    // A saved name takes priority, so a fragment recreated after a configuration change picks up
    // the scope that stayed open. Otherwise a fresh name is derived from this object.
    fragmentScopeName = savedInstanceState?.getString(STATE_SCOPE_NAME) ?: objectScopeName(this)
    if (KTP.isScopeOpen(fragmentScopeName)) {
      scope = KTP.openScope(fragmentScopeName)
    } else {
      scope = KTP.openScope(parentScopeName).openSubScope(fragmentScopeName)
      installModules(scope)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(layoutRes, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    restoreScope(savedInstanceState)
    super.onCreate(savedInstanceState)
    // By this point the scope is always assigned, because restoreScope ran at the start of
    // onCreate.
    scope.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Makes the dialog window full width, while its height follows the content.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun onResume() {
    super.onResume()
    instanceStateSaved = false
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    instanceStateSaved = true
    outState.putString(STATE_SCOPE_NAME, fragmentScopeName)
  }

  override fun onDestroy() {
    super.onDestroy()
    // The scope is closed only when needDestroy decides the fragment will not come back. A
    // configuration change keeps it open for the recreated instance.
    if (needDestroy()) KTP.closeScope(scope.name)
  }

  override fun showProgress() {
    showProgressDialog(true)
  }

  override fun hideProgress() {
    showProgressDialog(false)
  }

  override fun showMessage(message: String) = showSuccessMessage(message)

  override fun showNetworkError() = showErrorMessage(getString(R.string.network_error))

  override fun showUnknownError() = showErrorMessage(getString(R.string.unknown_error))

  override fun hideKeyboard() = requireView().hideKeyboard()

  override fun showErrorMessage(message: String) {
    val builder = AlertDialog.Builder(requireContext())
    builder.setTitle(R.string.error_dialog_title)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.ok) { di, _ ->
      di?.dismiss()
    }
    builder.show()
  }

  protected fun showSuccessMessage(message: String) {
    val builder = AlertDialog.Builder(requireContext())
    builder.setTitle(R.string.dialog_title)
    builder.setMessage(message)
    builder.setPositiveButton(R.string.ok) { di, _ ->
      di.dismiss()
    }
    builder.show()
  }

  override fun showNotification(notification: SystemMessage) {
    showSuccessMessage(notification.text)
  }

  /**
   * @return `false`, если Fragment уничтожается из-за изменения конфигурации, например, поворотом экрана
   */
  private fun isRealRemoving(): Boolean {
    // Removal counts as real only if state was not saved, since saved state means the fragment
    // will be recreated. Failing that, a parent dialog fragment that is really being removed takes
    // this one with it.
    if (isRemoving && !instanceStateSaved) {
      return true
    }
    val parent = parentFragment as? BaseMvpDialogFragment
    return parent != null && parent.isRealRemoving()
  }

  private fun needDestroy(): Boolean {
    return if (activity?.isChangingConfigurations == true) {
      //Если происходит смена конфигурации, то не нужно закрывать скоуп
      false
    } else {
      if (activity?.isFinishing == true) {
        //Если Activity закрывается, то нужно уничтожить Scope
        true
      } else {
        //Если Fragment удаляется, то нужно закрыть Scope
        isRealRemoving()
      }
    }
  }

  protected fun showProgressDialog(show: Boolean) {
    // Skipped when the fragment is detached or its state is saved, because committing a fragment
    // transaction after state save throws.
    if (isAdded && !instanceStateSaved) {
      val fragment: Fragment? = childFragmentManager.findFragmentByTag(PROGRESS_TAG)
      // Acts only when the dialog's presence differs from the request. executePendingTransactions
      // applies the change at once, so a quick show-then-hide already finds the tag.
      if (fragment != null && !show) {
        (fragment as ProgressDialog).dismissAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
      } else if (fragment == null && show) {
        ProgressDialog().show(childFragmentManager, PROGRESS_TAG)
        childFragmentManager.executePendingTransactions()
      }
    }
  }

  companion object {
    private const val PROGRESS_TAG = "bf_progress"
    private const val STATE_SCOPE_NAME = "state_scope_name"
  }
}
