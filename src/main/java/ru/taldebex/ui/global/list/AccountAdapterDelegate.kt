/*
 * Renders Account items as horizontal cards in a mixed-type RecyclerView list and passes clicks to
 * an AccounClickDelegate. Card width and margins are computed from the screen size when a
 * ViewHolder is built and stored in this delegate's fields. onBindViewHolder then uses them to set
 * each card's margins by its position. Binding also colours the balance and, when an account has
 * no duty yet, asks the delegate to fetch it.
 */
package ru.taldebex.ui.global.list

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemAccountCardBinding
import ru.taldebex.entity.accounts.Account

class AccountAdapterDelegate(val delegate: AccounClickDelegate) : AdapterDelegate<List<Any>>() {

  /**
   * These are 0 until a ViewHolder's init runs. A holder is always created before it is bound, so
   * bound cards see real values.
   */
  private var width = 0
  private var paddingToNeighbor = 0
  private var paddingToScreen = 0
  private var topPadding = 0

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val itemBinding = ItemAccountCardBinding.inflate(LayoutInflater.from(parent.context))
    return ViewHolder(itemBinding)
  }

  override fun isForViewType(items: List<Any>, position: Int) = items[position] is Account

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val params = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
    when {
      // A lone card gets the screen margin on both sides. The first of several cards gets the
      // neighbour margin on its right.
      position == 0 -> {
        // первый
        if (items.size > 1) params.setMargins(
          paddingToScreen, // left
          topPadding,
          paddingToNeighbor, // right
          topPadding
        )
        else params.setMargins(
          paddingToScreen, // left
          topPadding,
          paddingToScreen, // right
          topPadding
        )
      }
      // Reached only for the last of two or more items, because a one-item list already matched
      // position 0.
      position == items.size - 1 -> {
        // последний
        params.setMargins(
          paddingToNeighbor, // left
          topPadding,
          paddingToScreen, // right
          topPadding
        )
      }
      else -> {
        // средние
        params.setMargins(
          paddingToNeighbor, // left
          topPadding,
          paddingToNeighbor, // right
          topPadding
        )
      }
    }
    holder.itemView.layoutParams = params

    // This cast holds because isForViewType accepts only Account items.
    val viewHolder = holder as ViewHolder
    viewHolder.bind(items[position] as Account)
  }

  private inner class ViewHolder(val binding: ItemAccountCardBinding) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var data: Account

    init {

      val context = binding.root.context

      val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val display = wm.defaultDisplay
      val screenSize = Point()
      display.getSize(screenSize)

      val defaultMargin = context.resources.getDimensionPixelSize(R.dimen.margin_16)
      val widthPadding = defaultMargin * 2

      // Example: on a 1080 px wide screen with margin_16 = 48 and margin_8 = 24, width is 1080 −
      // 96 = 984 and the neighbour margin is 12. Two adjacent cards therefore sit 24 apart, with
      // 48 to each screen edge.
      width = screenSize.x - widthPadding
      paddingToNeighbor = context.resources.getDimensionPixelSize(R.dimen.margin_8) / 2
      paddingToScreen = defaultMargin
      topPadding = defaultMargin

      // The listener is set once per holder and reads data. It therefore reports whichever account
      // was bound most recently.
      binding.root.setOnClickListener {
        delegate.accountClick(data)
      }
    }

    fun bind(account: Account) {
      data = account

      binding.accountNumber.text = "№ ${account.oid}"
      binding.accountAddress.text = account.address
      binding.accountBalance.text = account.getDuty(binding.accountBalance.resources)
      // When duty is known, the balance is accent-coloured if isDuty holds and green if not. When
      // duty is null, the delegate is asked for the debt and the text is white meanwhile.
      if (account.duty != null) {
        if (account.isDuty) {
          binding.accountBalance.setTextColor(
            binding.accountBalance.resources.getColor(
              R.color.colorAccent
            )
          )
        } else {
          binding.accountBalance.setTextColor(
            binding.accountBalance.resources.getColor(
              R.color.textGreen
            )
          )
        }
      } else {
        delegate.getDebt(account)
        binding.accountBalance.setTextColor(
          binding.accountBalance.resources.getColor(
            R.color.white
          )
        )
      }
      // This is a safe call because the binding exposes payButton as nullable, so the view may be
      // absent from some layout variants.
      binding.payButton?.setOnClickListener {
        delegate.payClick(account)
      }
    }
  }

  interface AccounClickDelegate {
    fun payClick(account: Account)
    fun removeClick(account: Account)
    fun accountClick(account: Account)
    fun getDebt(account: Account)
  }
}
