/*
 * Draws counter consumption rows in a mixed list, for both loaded data and a loading placeholder.
 * A CountersResponse item is handed to the row's ConsumptionView along with the delegate given to
 * the constructor. A CountersLoadingModel item makes the same view show its shimmer instead. Both
 * kinds share one holder type, so a recycled row can switch between the loaded and loading states.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemDetailConsumptionBinding
import ru.taldebex.entity.CountersLoadingModel
import ru.taldebex.entity.responses.CountersResponse
import ru.taldebex.extension.inflate
import ru.taldebex.widget.ConsumptionView

class CountersAdapterDelegate(
    var consumptionViewDelegate: ConsumptionView.ConsumptionViewDelegate,
) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding = ItemDetailConsumptionBinding.bind(parent.inflate(R.layout.item_detail_consumption))
    return ViewHolder(binding)
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    // Two item types are claimed, so onBindViewHolder has to branch on the actual type rather than
    // cast straight to CountersResponse.
    return items[position] is CountersResponse || items[position] is CountersLoadingModel
  }

  override fun onBindViewHolder(
      items: List<Any>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>,
  ) {
    if (items[position] is CountersResponse){
      holder as ViewHolder
      holder.bind(items[position] as CountersResponse)
    } else {
      holder as ViewHolder
      holder.showShimmer()
    }

  }


  private inner class ViewHolder(private val binding: ItemDetailConsumptionBinding) : RecyclerView.ViewHolder(binding.root) {

    private var data: CountersResponse? = null

    fun bind(response: CountersResponse) {
      data = response
      binding.consumptionView.bindCounters(response)
      // The delegate is applied again on every bind, so a new value assigned to
      // consumptionViewDelegate reaches each row the next time it is bound.
      binding.consumptionView.setDelegate(consumptionViewDelegate)
    }
    fun showShimmer() {
      binding.consumptionView.showShimmer()
    }
  }
}
