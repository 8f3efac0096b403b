/*
 * Renders plain String entries of a mixed-type list as section titles among office rows. A String
 * at any position is shown by this delegate, whatever its content. Binding copies the text into
 * the title view, and the rows get no click handling.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemOfficeHeaderBinding
import ru.taldebex.extension.inflate

class OfficeHeaderDelegate :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemOfficeHeaderBinding.bind(parent.inflate(R.layout.item_office_header))
        return ViewHolder(view)
    }

    /**
     * Matches every String item, so any String in the list becomes a header row here.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is String

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as String)
    }

    private inner class ViewHolder(private val binding: ItemOfficeHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the text most recently bound to this row.
         */
        private lateinit var office: String

        fun bind(data: String) {
            office = data
            binding.title.text = data
        }
    }
}
