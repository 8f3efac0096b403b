/*
 * Renders Account items as detail rows inflated from item_detail_account, passing pay and settings
 * clicks to an AccountClickDelegate. Unlike the card delegate, it sets no layout params and never
 * requests a missing duty. Each bind fills in the number, address and balance, colours the balance
 * by duty state, and re-registers both button listeners.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemDetailAccountBinding
import ru.taldebex.entity.accounts.Account
import ru.taldebex.extension.inflate

class AccountDetailAdapterDelegate(val delegate: AccountClickDelegate) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = ItemDetailAccountBinding.bind(parent.inflate(R.layout.item_detail_account))
    return ViewHolder(binding)
  }

  override fun isForViewType(items: List<Any>, position: Int) = items[position] is Account

  override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    val viewHolder = holder as ViewHolder
    // This cast holds because isForViewType accepts only Account items.
    viewHolder.bind(items[position] as Account)
  }

  interface AccountClickDelegate {
    fun payClick(account: Account)
    fun settingsClick(account: Account)
  }

  private inner class ViewHolder(private val binding: ItemDetailAccountBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var data: Account

    fun bind(account: Account) {
      data = account
      binding.accountNumber.text = "№ ${account.oid}"
      binding.accountAddress.text = account.address
      binding.accountBalance.text = account.getDuty(binding.accountBalance.resources)
      // When duty is null, the balance is white. Otherwise it is accent when isDuty holds and
      // green when it does not.
      if (account.duty != null) {
        if (account.isDuty) {
          binding.accountBalance.setTextColor(
            ContextCompat.getColor(
              binding.accountBalance.context,
              R.color.colorAccent
            )
          )
        } else {
          binding.accountBalance.setTextColor(ContextCompat.getColor(binding.accountBalance.context, R.color.textGreen))
        }
      } else {
        binding.accountBalance.setTextColor(ContextCompat.getColor(binding.accountBalance.context, R.color.white))
      }
      // The listeners are replaced on every bind and capture that bind's account, so a recycled
      // row reports the account it currently shows.
      binding.payButton.setOnClickListener {
        delegate.payClick(account)
      }
      binding.settingsButton.setOnClickListener {
        delegate.settingsClick(account)
      }
    }
  }
}
