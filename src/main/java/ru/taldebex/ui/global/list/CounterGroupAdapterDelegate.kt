/*
 * Renders each Header item of a mixed list as a group title row. onCreateViewHolder inflates the
 * header layout and wraps its binding in a holder. onBindViewHolder casts the holder and the item,
 * then copies the header's title into the row's text.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemCounterGroupHeaderBinding
import ru.taldebex.entity.Header
import ru.taldebex.extension.inflate

class CounterGroupAdapterDelegate : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding : ItemCounterGroupHeaderBinding = ItemCounterGroupHeaderBinding.bind(parent.inflate(R.layout.item_counter_group_header))
    return ViewHolder(binding)
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    // Only Header items are claimed, so the casts in onBindViewHolder hold, because a delegate is
    // only asked to bind positions it claimed.
    return items[position] is Header
  }

  override fun onBindViewHolder(
      items: List<Any>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>,
  ) {
    holder as ViewHolder
    holder.bind(items[position] as Header)
  }

  private class ViewHolder(private val binding: ItemCounterGroupHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    private var data: Header? = null

    fun bind(counter: Header) {
      data = counter
      binding.title.text = counter.title
    }
  }
}
