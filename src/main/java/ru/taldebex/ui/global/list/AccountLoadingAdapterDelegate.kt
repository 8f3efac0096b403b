/*
 * Shows a shimmering placeholder row for each AccountLoadingModel in a mixed list, so it can share
 * an adapter with delegates that claim other item types. Binding reads no item data and only
 * starts the shimmer.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemMenuAccountLoadingBinding
import ru.taldebex.entity.accountdetail.AccountLoadingModel
import ru.taldebex.extension.inflate

class AccountLoadingAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMenuAccountLoadingBinding.bind(
            parent.inflate(R.layout.item_menu_account_loading)
        )
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AccountLoadingModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind()
    }

    private class ViewHolder (val binding: ItemMenuAccountLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs on every bind, including for recycled holders, so the shimmer starts again whenever
         * the row is shown.
         */
        fun bind () {
            binding.shimmerLayout.startShimmerAnimation()
        }
    }
}
