/*
 * Renders receipt cells in a mixed list as titled rows. A tap on any row calls
 * DebtDelegate.clickGetReceipt with no argument, so the delegate is not told which cell was
 * tapped. A Receipts cell gets a fixed invoices title. A SingleReceipt cell gets a title naming a
 * month taken from its date.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.taldebex.R
import ru.taldebex.databinding.ItemInvoicesBinding
import ru.taldebex.entity.receipts.ReceiptCell
import ru.taldebex.extension.inflate

class InvoicesAdapterDelegate(
  var delegate: DebtDelegate
) : AdapterDelegate<List<Any>>() {

  interface DebtDelegate {
    fun clickGetReceipt()
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(ItemInvoicesBinding.bind(parent.inflate(R.layout.item_invoices)))
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is ReceiptCell
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    holder as ViewHolder
    holder.bind(items[position] as ReceiptCell)
  }

  private inner class ViewHolder(private val binding: ItemInvoicesBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
      itemView.setOnClickListener {
        delegate.clickGetReceipt()
      }
    }

    lateinit var cellData: ReceiptCell

    fun bind(data: ReceiptCell) {

      when (data) {
        is ReceiptCell.Receipts -> {
          binding.title.text = binding.title.resources.getString(R.string.invoices)
        }
        is ReceiptCell.SingleReceipt -> {
          val calendar: Calendar = Calendar.getInstance()
          // Example: on 15 March with no date, the calendar becomes 1 March and then 1 February.
          // When a date is present, the assignment below replaces the whole calendar time,
          // including this day.
          calendar.set(Calendar.DAY_OF_MONTH, 1)

          // With no date, the month before the current one is used. Otherwise the receipt's own
          // date is used.
          if (data.date == null) {
            calendar.add(Calendar.MONTH, -1)
          } else {
            calendar.time = data.date
          }

          // "LLLL" produces the full stand-alone month name in the device's default locale, which
          // is then inserted into the invoice_for string.
          val month = SimpleDateFormat("LLLL", Locale.getDefault())
            .format(calendar.time)

          binding.title.text = binding.title.resources.getString(R.string.invoice_for, month)
          // Only SingleReceipt bindings store their cell here; binding a Receipts cell leaves the
          // previous value in place.
          cellData = data
        }
      }
    }
  }
}
