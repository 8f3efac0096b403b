/*
 * Renders Menu entries of a mixed-type list as icon-and-title rows and passes the tapped Menu to
 * the lambda given at construction. The holder keeps the most recently bound item, so its one
 * click listener, installed at creation, reports what the row currently shows.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemMenuBinding
import ru.taldebex.entity.Menu
import ru.taldebex.extension.inflate

class MenuAdapterDelegate(private val clickListener: (data: Menu) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemMenuBinding.bind(parent.inflate(R.layout.item_menu))
        return ViewHolder(view)
    }

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is Menu

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Menu)
    }

    private inner class ViewHolder(private val binding: ItemMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set in bind; a tap before the first bind would throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var menu: Menu

        init {
            binding.root.setOnClickListener {
                clickListener.invoke(menu)
            }
        }

        fun bind(data: Menu) {
            menu = data
            // data.icon is used as a drawable resource id.
            binding.icon.setImageResource(data.icon)
            binding.title.text = data.title
        }
    }
}
