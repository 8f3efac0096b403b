/*
 * Renders Office entries of a mixed-type list as rows with an address, working hours, an optional
 * description and a formatted distance, and reports taps through OfficeDelegate. isForViewType
 * routes Office positions here and onBindViewHolder fills the row. calculateDistance turns the raw
 * distance into meters or kilometers using string resources.
 */
package ru.taldebex.ui.global.list

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemOfficeBinding
import ru.taldebex.entity.Office
import ru.taldebex.extension.inflate

class OfficeAdapterDelegate(
    var delegate: OfficeDelegate
) : AdapterDelegate<List<Any>>() {

    /**
     * Callback the screen implements to receive the tapped Office.
     */
    interface OfficeDelegate {
        fun officeClick(office: Office)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemOfficeBinding.bind(parent.inflate(R.layout.item_office))
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is Office

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Office)
    }

    private inner class ViewHolder(val binding: ItemOfficeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read by the listener installed in init. bind then sets another listener on itemView,
         * which is binding.root, capturing data directly. A view holds one click listener, so the
         * one from bind replaces the one from init.
         */
        private lateinit var office: Office

        init {
            binding.root.setOnClickListener {
                delegate.officeClick(office)
            }
        }

        fun bind(data: Office) {
            office = data
            binding.address.text = data.address
            binding.workTime.text = data.workTimeString

            binding.distance.text =
                calculateDistance(
                    data,
                    binding.distance.resources
                )

            binding.desc.text =
                if (data.description != null) data.description
                else ""

            // A null description hides the view with GONE so it takes no space; any non-null text,
            // even an empty one, shows it.
            if (data.description != null) binding.desc.visibility = View.VISIBLE
            else binding.desc.visibility = View.GONE

            itemView.setOnClickListener {
                delegate.officeClick(data)
            }
        }
    }

    /**
     * Returns an empty string when distance is 0 or less. Below 1000 it rounds to whole meters;
     * otherwise it divides by 1000 and rounds to kilometers. Example: 850.4 gives "850 " plus the
     * meter string, and 2600 gives 2.6, rounded to "3 " plus the kilometer string. 999.6 stays in
     * the meter branch and shows 1000 meters.
     */
    fun calculateDistance(
        data: Office,
        resources: Resources
    ) = StringBuilder().apply {
        if (data.distance > 0) {
            if (data.distance < 1000) {
                append(Math.round(data.distance))
                append(" ")
                append(resources.getString(R.string.meter))
            } else {
                append(Math.round(data.distance / 1000))
                append(" ")
                append(resources.getString(R.string.kilometer))
            }
        }
    }.toString()
}
