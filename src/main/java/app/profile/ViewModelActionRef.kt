/*
 * Each of these no-argument callbacks holds one view model and forwards to a single handler on it,
 * so a screen can pass the handler on as a plain () -> Unit. ProfileViewModel gets five (save,
 * phone, logout, delete, send report). ReceiptSettingsViewModel gets three, and RecoveryViewModel
 * and SortAccountsViewModel get two each. Each invoke returns what its handler returns, which must
 * be Unit for the override to compile.
 */
package app.profile

import ru.taldebex.ui.profile.ProfileViewModel
import ru.taldebex.ui.receipt.ReceiptSettingsViewModel
import ru.taldebex.ui.recovery.RecoveryViewModel
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel

class ViewModelActionRef(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() = vm.onSave()
}

class ViewModelActionRef1(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() = vm.onPhoneClick()
}

class ViewModelActionRef2(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() = vm.onLogoutClick()
}

class ViewModelActionRef3(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() = vm.onDeleteClick()
}

class ViewModelActionRef4(private val vm: ProfileViewModel) : () -> Unit {
    override fun invoke() = vm.onSendReport()
}

class ViewModelActionRef5(private val vm: ReceiptSettingsViewModel) : () -> Unit {
    override fun invoke() = vm.onClose()
}

class ViewModelActionRef6(private val vm: ReceiptSettingsViewModel) : () -> Unit {
    override fun invoke() = vm.onPrimaryClick()
}

class ViewModelActionRef7(private val vm: ReceiptSettingsViewModel) : () -> Unit {
    override fun invoke() = vm.onRetry()
}

class ViewModelActionRef8(private val vm: RecoveryViewModel) : () -> Unit {
    override fun invoke() = vm.onBackPressed()
}

class ViewModelActionRef9(private val vm: RecoveryViewModel) : () -> Unit {
    override fun invoke() = vm.onNextClick()
}

/**
 * ViewModelActionRef5 also calls onClose, but on ReceiptSettingsViewModel, so the two are not
 * interchangeable.
 */
class ViewModelActionRef10(private val vm: SortAccountsViewModel) : () -> Unit {
    override fun invoke() = vm.onClose()
}

class ViewModelActionRef11(private val vm: SortAccountsViewModel) : () -> Unit {
    override fun invoke() = vm.onApply()
}
