/*
 * Turns one-argument callbacks into a single function object, where the mode chosen at
 * construction decides which receiver type to cast to and which handler gets the argument. Every
 * mode except 7 returns Unit, while mode 7 returns an XML resource's root tag name or null. If the
 * mode, the receiver and the argument type do not match, the call fails with a ClassCastException.
 */
package app.chat

import android.content.res.Resources
import android.util.TypedValue
import app.chat.ui.ClipboardController
import org.xmlpull.v1.XmlPullParser
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.ui.phoneinput.PhoneInputViewModel
import ru.taldebex.ui.profile.ProfileViewModel
import ru.taldebex.ui.receipt.ReceiptSettingsViewModel
import ru.taldebex.ui.recovery.RecoveryViewModel
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel

internal class CallbackAdapter(
    private val receiver: Any,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (mode) {
            // Six modes share the copy handler, so choosing any of them gives the same result.
            0, 2, 3, 4, 5, 6 -> (receiver as ClipboardController).onCopy(text = p0 as String)
            1 -> (receiver as ClipboardController).onOpenLink(p0 as String)
            7 -> {
                // Returns the root tag of an XML resource, or null for other resources.
                val id = (p0 as Number).toInt()
                val resources = receiver as Resources
                val value = TypedValue()
                // Passing true resolves references, so value.string holds the final resource file
                // path, such as one ending in .xml.
                resources.getValue(id, value, true)
                val string = value.string
                var name: String? = null
                // A resource with no string value, or one not ending in .xml, skips parsing and
                // returns null.
                if (string != null && string.endsWith(".xml")) {
                    // use closes the parser even if parsing throws.
                    name = resources.getXml(id).use { parser ->
                        var next = parser.next()
                        // Skips everything before the first element, stopping at end of document
                        // if there is none.
                        while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                            next = parser.next()
                        }
                        // An XML file with no element gives an empty string, which differs from
                        // the null returned for non-XML resources.
                        if (next == XmlPullParser.START_TAG) parser.name else ""
                    }
                }
                return name
            }
            8 -> (receiver as PhoneInputViewModel).onPhoneChanged(p0 as String)
            9 -> (receiver as ProfileViewModel).onFirstNameInput(p0 as String)
            10 -> (receiver as ProfileViewModel).onLastNameInput(p0 as String)
            11 -> (receiver as ProfileViewModel).onEmailInput(p0 as String)
            12 -> (receiver as ReceiptSettingsViewModel).onTargetSelect(p0 as DeliveryType)
            13 -> (receiver as ReceiptSettingsViewModel).onEmailInput(p0 as String)
            14 -> (receiver as RecoveryViewModel).onTextChanged(p0 as String)
            15 -> (receiver as SortAccountsViewModel).onReorder(p0 as List<*>)
            else -> (receiver as zf.g1_2).k(p0 as Throwable)
        }
        // Every mode except 7 reaches this line.
        return Unit
    }
}
