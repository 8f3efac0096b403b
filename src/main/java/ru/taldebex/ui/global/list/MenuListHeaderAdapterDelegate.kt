/*
 * Renders Header entries of a mixed-type list as group titles that show header.title. Rows get no
 * click handling, and the delegate takes no constructor arguments.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemMenuGroupBinding
import ru.taldebex.entity.Header
import ru.taldebex.entity.accounts.Account
import ru.taldebex.extension.inflate

class MenuListHeaderAdapterDelegate : AdapterDelegate<List<Any>>() {

    interface AccounClickDelegate {
        fun accountClick(account: Account)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ItemMenuGroupBinding.bind(parent.inflate(R.layout.item_menu_group))
        return ViewHolder(view)
    }

    /**
     * The host picks this delegate only where this check passes, which is why onBindViewHolder can
     * cast the item to Header.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is Header

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ViewHolder).bind(items[position] as Header)
    }

    private inner class ViewHolder(private val binding: ItemMenuGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the Header most recently bound to this row.
         */
        private lateinit var data: Header

        fun bind(header: Header) {
            data = header
            binding.title.text = header.title
        }
    }
}
