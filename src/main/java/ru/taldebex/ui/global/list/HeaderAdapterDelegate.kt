/*
 * Shows a UserProfileResponse as a clickable menu header with the user's name and one contact
 * line. A tap passes the bound profile to the constructor's callback. The click listener is set
 * once in the holder's init and reads the profile stored by the latest bind.
 */
package ru.taldebex.ui.global.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import ru.taldebex.R
import ru.taldebex.databinding.ItemMenuHeaderBinding
import ru.taldebex.entity.accounts.UserProfileResponse
import ru.taldebex.extension.inflate

class HeaderAdapterDelegate(private val clickListener: (UserProfileResponse) -> Unit) : AdapterDelegate<List<Any>>() {

  override fun isForViewType(items: List<Any>, position: Int): Boolean {
    return items[position] is UserProfileResponse
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding: ItemMenuHeaderBinding = ItemMenuHeaderBinding.bind(parent.inflate(R.layout.item_menu_header))
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    viewHolder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    val holder = viewHolder as ViewHolder
    holder.bind(items[position] as UserProfileResponse)
  }

  private inner class ViewHolder(private val binding: ItemMenuHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var user: UserProfileResponse

    init {
      binding.root.setOnClickListener { clickListener.invoke(user) }
    }

    fun bind(profile: UserProfileResponse) {
      this.user = profile
      val resource = binding.root.resources
      // Starts from a default string, which a first name replaces. A last name is then appended,
      // after one space if the text so far is non-empty. First "X" and last "Y" give "X Y". No
      // first name and last "Y" give the default string, a space, then "Y". An empty first name
      // and last "Y" give just "Y".
      var fullName: String = resource.getString(R.string.menu_username)
      if (profile.first_name != null) {
        fullName = profile.first_name ?: ""
      }
      if (profile.last_name != null) {
        if (fullName.isNotEmpty()) {
          fullName = "$fullName "
        }
        fullName += profile.last_name
      }
      binding.name.text = fullName
      // A mobile number takes priority over the email; with neither, the line is left empty.
      if (profile.mobile != null) {
        binding.phone.text = "+7" + profile.mobile
      } else {
        binding.phone.text = ""
        if (profile.email != null) {
          binding.phone.text = profile.email
        }
      }

    }
  }
}
