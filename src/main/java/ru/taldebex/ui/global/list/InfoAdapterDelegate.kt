/*
 * Lays out Notification cards with margins that depend on their position, colours each card by its
 * level, and reports taps through InfoClickDelegate. Sizes are shared state: each holder's init
 * measures the screen and writes the width and padding fields of this delegate. onBindViewHolder
 * reads those fields to build fresh layout params before binding. RecyclerView creates a holder
 * before it binds any position, so the fields are filled by then; before that they are zero.
 */
package ru.taldebex.ui.global.list

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemInfoBinding
import ru.taldebex.entity.Notification
import ru.taldebex.extension.inflate

class InfoAdapterDelegate(
  var delegate: InfoClickDelegate
) : AdapterDelegate<List<Notification>>() {

  interface InfoClickDelegate {
    fun clickInfo(info: Notification)
  }


  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(ItemInfoBinding.bind(parent.inflate(R.layout.item_info)))
  }

  override fun isForViewType(items: List<Notification>, position: Int): Boolean {
    // Every element of a Notification list matches, so this delegate takes every position.
    return items[position] is Notification
  }

  override fun onBindViewHolder(
    items: List<Notification>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>
  ) {
    val layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)

    // Outer edges get the screen padding and inner edges get half of it. A single card has screen
    // padding on both sides. The first of several cards has neighbour padding on its right, the
    // last on its left, and middle cards on both sides.
    if (position == 0) {
      if (items.size > 1) {
        layoutParams.setMargins(paddingToScreen, topPadding, paddingToNeighbor, topPadding)
      } else {
        layoutParams.setMargins(paddingToScreen, topPadding, paddingToScreen, topPadding)
      }
    } else if (position == items.size - 1) {
      layoutParams.setMargins(paddingToNeighbor, topPadding, paddingToScreen, topPadding)
    } else {
      layoutParams.setMargins(paddingToNeighbor, topPadding, paddingToNeighbor, topPadding)
    }
    holder.itemView.layoutParams = layoutParams
    holder as ViewHolder
    holder.bind(items[position])
  }


  private var paddingToScreen = 0
  private var paddingToNeighbor = 0
  private var topPadding = 0
  private var width = 0

  private inner class ViewHolder(private val binding: ItemInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var data : Notification

    init {
      val context: Context = binding.root.context
      val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
      val display = wm.defaultDisplay
      val size = Point()
      display.getSize(size)

      val valuePadding = context.resources.getDimensionPixelSize(R.dimen.margin_16)
      val twoValuePadding = valuePadding * 2
      val screenWidth = size.x

      // Example: with margin_16 at 48 px on a 1080 px screen, cards are 984 px wide, neighbour
      // margins are 24 px, and outer and top margins are 48 px. Every new holder recomputes the
      // same values.
      width = size.x - twoValuePadding
      paddingToNeighbor = context.resources.getDimensionPixelSize(R.dimen.margin_16) / 2
      paddingToScreen = valuePadding
      topPadding = valuePadding

      binding.root.setOnClickListener { delegate.clickInfo(data) }
    }

    fun bind(info: Notification) {
      data = info
      binding.message.text = info.message
      val resource = binding.root.resources
      // A level other than these three changes neither the text colour nor the background.
      when (info.level) {
        "info" -> {
          binding.message.setTextColor(resource.getColor(R.color.notification_info_message))
          binding.root.setBackgroundResource(R.drawable.background_info)
        }

        "warning" -> {
          binding.message.setTextColor(resource.getColor(R.color.notification_warning_message))
          binding.root.setBackgroundResource(R.drawable.background_warining)
        }

        "critical" -> {
          binding.message.setTextColor(resource.getColor(R.color.notification_critical_message))
          binding.root.setBackgroundResource(R.drawable.background_critical)
        }
      }
    }
  }
}
