/*
 * Shows shimmering placeholder rows for CountersLoadingModel items while consumption rows are not
 * yet available. The icon is chosen from the adapter position rather than from the item. Positions
 * 0 to 3 get the same drawables that ConsumptionAdapterDelegate gives oids 1 to 4, and every later
 * position reuses the first icon.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemConsumptionLoadingRowBinding
import ru.taldebex.entity.CountersLoadingModel
import ru.taldebex.extension.inflate

class ConsumtionLoadingAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemConsumptionLoadingRowBinding.bind(
            parent.inflate(R.layout.item_consumption_loading_row)
        )
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CountersLoadingModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(position)
    }

    private class ViewHolder(val binding: ItemConsumptionLoadingRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The icon view is accessed null-safely, so a layout without it still shimmers.
            binding.serviceIcon?.setImageResource(getDrawable(position))
            binding.shimmerLayout.startShimmerAnimation()
        }

        private fun getDrawable(position: Int): Int {

            // For example, position 2 yields ic_hot_water, the drawable the loaded row uses for
            // oid 3.
            return when (position) {
                0 -> R.drawable.ic_lightning
                1 -> R.drawable.ic_cold_water
                2 -> R.drawable.ic_hot_water
                3 -> R.drawable.ic_thermo
                else -> R.drawable.ic_lightning
            }
        }

    }
}
