/*
 * Inflates a fixed row layout for MissCounter entries of a mixed-type list and forwards taps to
 * the lambda given at construction. Binding writes nothing into the row, so the row shows only
 * what the layout contains. The lambda receives the tapped View, not the MissCounter.
 */
package ru.taldebex.ui.global.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.entity.MissCounter
import ru.taldebex.extension.inflate

class MissCounterAdapterDelegate(
    var clickListener: (data: Any) -> Unit,

    ) :
    AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_miss_counter)
        return ViewHolder(view)
    }

    /**
     * The host picks this delegate for positions that hold a MissCounter.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is MissCounter

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    /**
     * The holder keeps the inflated root view directly; no binding class is used.
     */
    private inner class ViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        init {
            // The listener is captured when the holder is created
            val listener = clickListener
            view.setOnClickListener {
                listener.invoke(it)
            }
        }
    }
}
