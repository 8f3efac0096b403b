/*
 * Shows one consumption row per Service in a mixed list and reports row taps through
 * ConsumptionDelegate. Two maps keyed by service oid, previous and sended, supply the readings
 * shown in the status line. They are read afresh on every bind, so a change to them appears only
 * after the row is rebound. The icon, name and type label are picked by oid through when-tables in
 * the ViewHolder.
 */
package ru.taldebex.ui.global.list

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemConsumptionRowBinding
import ru.taldebex.entity.Service
import ru.taldebex.extension.inflate

class ConsumptionAdapterDelegate (
    val previous: HashMap<Int, String>,
    val sended: HashMap<Int, String>,
    var delegate: ConsumptionDelegate) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemConsumptionRowBinding.bind(
            parent.inflate(R.layout.item_consumption_row)
        )
        return ViewHolder(
            binding
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Service
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Service)
    }

    interface ConsumptionDelegate {
        fun clickService (service: Service)
    }

    private inner class ViewHolder(private val binding: ItemConsumptionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener reads this at tap time, so a recycled holder reports the service it
         * currently shows.
         */
        private lateinit var data: Service
        init {
            itemView.setOnClickListener {
                delegate?.clickService(data)
            }
        }

        fun bind(service: Service) {
            data = service
            with(binding) {
                val resources = root.resources
                serviceIcon.setImageResource(getDrawable(service))
                serviceName.text = getTextRes(resources, service)
                // The type view is accessed null-safely, so layouts without it skip the label.
                type?.text = resources.getString(getTypeTextRes(service))
                // A null consumption shows a dash, and both branches end with a trailing space.
                if (service.consumption != null)
                    consumption.text = service.consumption + " "
                else consumption.text = "- "
                // Precedence: a sended reading overwrites a previous one. For example, previous
                // "120" with sended "130" ends with the sended_counters text for 130. With neither
                // present, a fixed fallback text is shown.
                val previousCounter = previous[service.oid]
                if (previousCounter != null)
                    serviceStatus?.text =
                            resources.getString(R.string.last_counters, previousCounter)
                val sendedCounter = sended[service.oid]
                if (sendedCounter != null)
                    serviceStatus?.text =
                            resources.getString(R.string.sended_counters, sendedCounter)
                if (previous[service.oid] == null && sended[service.oid] == null) {
                    serviceStatus?.text = "Показания не передавались"
                }
            }
        }

        private fun getTextRes(resources: Resources, service: Service): String {

            // Only oid 1 may take its name from the service. Oids 2 to 4 use fixed string
            // resources, and any other oid gets the unknown string.
            return when (service.oid) {
                1 -> service.name ?: resources.getString(R.string.electricity)
                2 -> resources.getString(R.string.cold_water)
                3 -> resources.getString(R.string.hot_water)
                4 -> resources.getString(R.string.heating)
                else -> resources.getString(R.string.unknown)
            }
        }

        private fun getDrawable(service: Service): Int {

            // An unlisted oid falls back to the same icon as oid 1.
            return when (service.oid) {
                1 -> R.drawable.ic_lightning
                2 -> R.drawable.ic_cold_water
                3 -> R.drawable.ic_hot_water
                4 -> R.drawable.ic_thermo
                else -> R.drawable.ic_lightning
            }
        }

        private fun getTypeTextRes (service: Service): Int {
            // Unlike the other tables, this one lists oid 5. Oids 2 and 3 share the generic
            // consume label with every unlisted oid.
            return when (service.oid) {
                1 -> R.string.electricity_consume
                4 -> R.string.heating_consume
                5 -> R.string.unknown_consume
                else -> R.string.consume
            }
        }
    }
}
