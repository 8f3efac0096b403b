/*
 * Binds Counter items in a mixed list to a card showing serial number, verification date, service
 * title with icon, status and current reading. Taps go to a lambda supplied at construction. The
 * title text and end icon come from the service oid: oids 1 to 4 have fixed resources, and other
 * oids show the service name or an unknown label. Whether the counter has consumption sets the
 * status color, the status icon and how faded the reading is, while canInput decides how faded the
 * title is.
 */
package ru.taldebex.ui.global.list

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemCounterBinding
import ru.taldebex.entity.Counter
import ru.taldebex.extension.inflate
import timber.log.Timber

class CounterAdapterDelegate(
    private val clickListener: (Counter) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemCounterBinding.bind(
            parent.inflate(R.layout.item_counter)
        )
        return ViewHolder(binding)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Counter
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Counter)
    }

    private inner class ViewHolder (private val binding: ItemCounterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned on each bind, though the click listener captures the counter parameter
         * directly.
         */
        private lateinit var data: Counter

        fun bind (counter: Counter) {
            data = counter

            // The listener is replaced on every bind, so a recycled holder reports only the
            // counter it currently shows.
            itemView.setOnClickListener { clickListener(counter) }

            val resources = binding.root.resources
            // A null serial and an empty serial both fall back to the fixed unknown-number text.
            if (counter.serial != null && counter.serial!!.isNotEmpty()) {
                binding.number.text = "№ ${counter.serial}"
            } else {
                binding.number.text = "Номер счетчика  неизвестен"
            }
            // Set to an empty string when there is no date, so a recycled row does not keep an
            // earlier one.
            if (counter.next_verification != null) binding.verification.text = "Поверка до: ${counter.next_verification}" else binding.verification.text = ""
            // If a lookup throws NotFoundException, the rest of the title and status styling is
            // skipped and the error is logged. The alpha, status text and reading below are still
            // set.
            try {
                if (counter.service.oid == 3) {
                    binding.title.text = resources.getString(R.string.hot_water)
                    binding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.ic_hot),
                        null
                    )
                } else if (counter.service.oid == 2) {
                    binding.title.text = resources.getString(R.string.cold_water)
                    binding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.ic_cold),
                        null
                    )
                } else if (counter.service.oid == 1) {
                    // For oid 1, the service's own name takes priority over the electricity
                    // resource.
                    binding.title.text = counter.service.name ?: resources.getString(R.string.electricity)
                    binding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.ic_electricity),
                        null
                    )
                }
                else if (counter.service.oid == 4) {
                    binding.title.text = resources.getString(R.string.heating)
                    binding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        resources.getDrawable(R.drawable.ic_termo),
                        null
                    )
                } else {
                    // Any other oid shows the service name or the unknown label and clears all
                    // compound drawables, so a recycled row loses its previous icon.
                    binding.title.text = counter.service.name ?: resources.getString(R.string.unknown)
                    binding.title.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
                // With consumption, the status turns green with a check icon and the reading is
                // fully opaque. Without it, the status uses the secondary color and the reading
                // drops to 0.3.
                if (counter.counterHasConsumption()) {
                    binding.status.setTextColor(resources.getColor(R.color.textGreen))
                    binding.status.setCompoundDrawablesWithIntrinsicBounds(
                        resources.getDrawable(R.drawable.ic_check),
                        null,
                        null,
                        null
                    )
                    binding.consume.alpha = 1F
                } else {
                    // Passing nulls removes the check icon an earlier bind may have left.
                    binding.status.setCompoundDrawables(null, null, null, null)
                    binding.status.setTextColor(resources.getColor(R.color.textSecondary))
                    binding.consume.alpha = 0.3f
                }
            } catch (e: Resources.NotFoundException) {
                Timber.e(e)
            }

            // A counter that cannot take input shows its title at 0.45 opacity.
            if (counter.canInput) {
                binding.title.alpha = 1f
            } else {
                binding.title.alpha = 0.45f
            }
            binding.status.text = counter.counterGetStatus()
            binding.consume.text = counter.currentString
        }
    }
}
