/*
 * Implements a one-argument function whose behavior is fixed by the caseIndex passed at
 * construction. Depending on that index, a call checks the argument's type and returns Unit, hands
 * the argument to a helper, returns an altered copy of a UI state, or builds a string. The result
 * depends only on caseIndex and the argument, with no shared state between calls. An argument of
 * the wrong type makes the cast throw ClassCastException.
 */
package app.chat.attach2

import app.minotro.h_2
import lf.e_2
import app.serial.a_2
import m2.k_2
import m2.s_2
import m2.u_2
import m2.v_2
import og.l_2
import og.o_2
import pg.w_2
import ru.taldebex.core.model.delivery.DeliveryType
import ru.taldebex.ui.phoneinput.PhoneInputUiState
import ru.taldebex.ui.profile.ProfileUiState

// Several small lambda bodies; caseIndex picks the one that runs.
class CaseDispatcher(@JvmField val caseIndex: Int) : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? {
		// Unit is what every branch returns when it only performs a side effect or a type check.
		val d = Unit
		when (caseIndex) {
		0 -> {
			val it = p1 as k_2
			it.c(s_2.h, d)
			return d
		}
		1 -> {
			// The cast is the branch's only effect: any argument that is not an Int throws here.
			p1 as Int
			return d
		}
		2 -> {
			p1 as String
			return d
		}
		3 -> {
			val it = p1 as a_2
			a_2.a(it, "JsonPrimitive", o_2(h_2(22)))
			a_2.a(it, "JsonNull", o_2(h_2(23)))
			a_2.a(it, "JsonLiteral", o_2(h_2(24)))
			a_2.a(it, "JsonObject", o_2(h_2(25)))
			a_2.a(it, "JsonArray", o_2(h_2(26)))
			return d
		}
		4 -> {
			// Renders a map entry as quoted key, ':' and the value.
			val it = p1 as Map.Entry<*, *>
			val key = it.key as String
			val value = it.value as l_2
			val builder = StringBuilder()
			w_2.a(key, builder)
			// The key is written into the builder by w_2.a, then ':' and the value's toString()
			// are appended.
			return builder.append(':').append(value).toString()
		}
		5 -> {
			p1 as String
			return d
		}
		6 -> {
			val it = p1 as PhoneInputUiState
			return it.copy(isSubmitting = true)
		}
		7 -> {
			val it = p1 as PhoneInputUiState
			// Cases 7 and 8 give identical results, both clearing isSubmitting.
			return it.copy(isSubmitting = false)
		}
		8 -> {
			val it = p1 as PhoneInputUiState
			return it.copy(isSubmitting = false)
		}
		9 -> {
			// Random value from 65536 up to Int.MAX_VALUE.
			return e_2.u.a().nextInt(2147418112) + 65536
		}
		10 -> {
			// Returns true only for a null argument and false for anything else.
			return p1 == null
		}
		11 -> {
			p1 as String
			return d
		}
		12 -> {
			p1 as String
			return d
		}
		13 -> {
			p1 as String
			return d
		}
		14 -> {
			val it = p1 as k_2
			v_2.a(it)
			return d
		}
		15 -> {
			val it = p1 as k_2
			v_2.a(it)
			return d
		}
		16 -> {
			val it = p1 as k_2
			u_2.f(it)
			return d
		}
		17 -> {
			val it = p1 as ProfileUiState
			// Case 17 clears the saving and busy flags while marking a report as in progress.
			return it.copy(
				isSaving = false,
				reportInProgress = true,
				isBusy = false
			)
		}
		18 -> {
			val it = p1 as ProfileUiState
			return it.copy(isSaving = true)
		}
		19 -> {
			val it = p1 as ProfileUiState
			return it.copy(
				isSaving = false,
				isBusy = false
			)
		}
		20 -> {
			val it = p1 as ProfileUiState
			return it.copy(isOffline = true)
		}
		21 -> {
			val it = p1 as ProfileUiState
			return it.copy(isOffline = false)
		}
		22 -> {
			val it = p1 as ProfileUiState
			return it.copy(reportInProgress = false)
		}
		23 -> {
			val it = p1 as ProfileUiState
			return it.copy(
				reportInProgress = false,
				isBusy = true
			)
		}
		24 -> {
			val it = p1 as ProfileUiState
			return it.copy(isOffline = true)
		}
		25 -> {
			val it = p1 as ProfileUiState
			return it.copy(isOffline = false)
		}
		26 -> {
			// Two-digit lowercase hex of a byte.
			val it = p1 as Byte
			// For example, 10 gives "0a" and -1 gives "ff", because %x formats a negative Byte as
			// its unsigned value.
			return String.format("%02x", it)
		}
		27 -> {
			p1 as DeliveryType
			return d
		}
		28 -> {
			p1 as String
			return d
		}
		else -> {
			// Any index outside 0 to 28 ends up here, and this branch does the same as cases 14
			// and 15.
			val it = p1 as k_2
			v_2.a(it)
			return d
		}
		}
	}
}
