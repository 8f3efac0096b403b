/*
 * Turns a UserProfileResponse item in a mixed list into a clickable footer row. A click passes the
 * bound profile to the constructor's callback. The row displays no profile data; binding only
 * records which profile a later click reports.
 */
package ru.taldebex.ui.global.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.entity.accounts.UserProfileResponse
import ru.taldebex.extension.inflate

class FooterAdapterDelegate(private val clickListener: (UserProfileResponse) -> Unit) : AdapterDelegate<List<Any>>() {

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflate(R.layout.item_menu_footer))
  }

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is UserProfileResponse
  }

  override fun onBindViewHolder(
      items: List<Any>,
      position: Int,
      holder: RecyclerView.ViewHolder,
      payloads: MutableList<Any>,
  ) {
    holder as ViewHolder
    val value = items[position] as UserProfileResponse
    holder.bind(value)
  }

  private inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private lateinit var bonusAccount: UserProfileResponse

    init {
      // The listener is registered once per view and reads the field when the click happens. It
      // therefore reports the profile from the most recent bind, even after the holder is
      // recycled.
      view.setOnClickListener { clickListener.invoke(bonusAccount) }
    }

    fun bind(data: UserProfileResponse) {
      this.bonusAccount = data
    }
  }
}
