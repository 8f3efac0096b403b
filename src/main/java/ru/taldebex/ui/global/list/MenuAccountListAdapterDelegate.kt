/*
 * Renders Account entries of a mixed-type menu list and reports taps on them to the delegate
 * passed in. The host adapter asks each delegate's isForViewType which one owns a position, then
 * calls onCreateViewHolder and onBindViewHolder on that one. bind stores the account in the
 * holder, so the click listener set once at creation reports whatever account the row shows at
 * that moment.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemMenuAccountBinding
import ru.taldebex.entity.accounts.Account
import ru.taldebex.extension.inflate

class MenuAccountListAdapterDelegate(val delegate: AccounClickDelegate) :
    AdapterDelegate<List<Any>>() {

    /**
     * Callback the owning screen implements; it receives the Account whose row was tapped.
     */
    interface AccounClickDelegate {
        fun accountClick(account: Account)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemMenuAccountBinding.bind(parent.inflate(R.layout.item_menu_account))
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is Account

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Account)
    }

    private inner class ViewHolder(private val binding: ItemMenuAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Reassigned on every bind, so a recycled holder reports its newest account; a tap before
         * the first bind would throw UninitializedPropertyAccessException.
         */
        private lateinit var data: Account

        init {
            binding.root.setOnClickListener {
                delegate.accountClick(data)
            }
        }

        fun bind(account: Account) {
            data = account
            with(binding) {
                accountNumber.text = "№: ${account.oid}"
                accountAddress.text = account.address
                accountBalance.text = account.getDuty(binding.accountBalance.resources)
                // A null duty clears the balance text and leaves the color as it was; otherwise
                // isDuty chooses colorAccent when true and textGreen when false.
                if (account.duty != null) {
                    if (account.isDuty()) accountBalance.setTextColor(accountBalance.resources.getColor(R.color.colorAccent))
                    else accountBalance.setTextColor(accountBalance.resources.getColor(R.color.textGreen))
                } else accountBalance.text = ""
            }
        }
    }
}
