/*
 * Renders each SelectableAccount as a menu row and forwards taps to the AccounClickDelegate given
 * at construction. Each row's click listener is wired once when the holder is created and reads
 * whichever account was bound last. While binding, a row whose duty is still null asks the
 * delegate for its debt. Once duty is set and the row is bound again, isDuty picks the balance
 * color.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemMenuAccountBinding
import ru.taldebex.entity.accounts.Account
import ru.taldebex.entity.accounts.SelectableAccount
import ru.taldebex.extension.inflate

class AccountListAdapterDelegate(val delegate: AccounClickDelegate) :
    AdapterDelegate<List<SelectableAccount>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMenuAccountBinding.bind(
            parent.inflate(R.layout.item_menu_account))
        return ViewHolder(binding)
    }

    /**
     * In a list typed as SelectableAccount, every non-null element passes this check, so this
     * delegate claims all such rows.
     */
    override fun isForViewType(items: List<SelectableAccount>, position: Int): Boolean {
        return items[position] is SelectableAccount
    }

    override fun onBindViewHolder(
        items: List<SelectableAccount>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position])
    }

    interface AccounClickDelegate {
        fun accountClick(account: Account)
        fun removeClick(account: Account)
        fun payClick(account: Account)
        fun getDebt(account: Account)
    }


    /**
     * Inner so its listener and bind can reach the outer delegate.
     */
    private inner class ViewHolder(private val binding: ItemMenuAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Lateinit and assigned only in bind, so the init listener relies on bind having run
         * before the first tap.
         */
        private lateinit var data: SelectableAccount

        init {
            binding.root.setOnClickListener { delegate.accountClick(data.account) }
        }

        fun bind(account: SelectableAccount) {
            data = account
            with(binding) {
                accountNumber.text = "Счет №: ${account.account.oid}"
                accountAddress.text = account.account.address
                accountBalance.text = account.account.getDuty(accountBalance.resources)
                // Color rule: duty present with isDuty gives red, duty present otherwise gives
                // green, and no duty yet gives the primary text color.
                if (account.account.duty != null) {
                    if (account.account.isDuty) accountBalance.setTextColor(accountBalance.resources.getColor(R.color.red_color))
                    else accountBalance.setTextColor(accountBalance.resources.getColor(R.color.textGreen))
                } else {
                    // Debt is not loaded yet: request it
                    delegate.getDebt(account.account)
                    accountBalance.setTextColor(accountBalance.resources.getColor(R.color.textPrimary))
                }
                // Selection lives on the wrapper rather than on Account and is reapplied on each
                // bind, so recycled rows show the right state.
                checkBox.isChecked = account.isSelected
            }
        }
    }
}
