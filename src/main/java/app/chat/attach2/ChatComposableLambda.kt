/*
 * Holds six named composable bodies and a fallback behind one three-argument function, and picks
 * the body by the variant value fixed at construction. Each call casts its untyped arguments to a
 * receiver, a composer and an Int change mask, so callers must pass them in that order and with
 * those types, or the cast throws. The first four variants each render one string resource through
 * w4_2.b. The form variant lays out two AppFormField rows split by a divider, and the fullscreen
 * variant nests two layout nodes over a scrim. Any other variant returns a shimmer-decorated
 * modifier instead of Unit.
 */
package app.chat.attach2

import androidx.compose.foundation.layout.FillElement
import b0.o1_2
import callbacks.CallbackLambda
import effects.DrawLambda
import input.PointerInputLambda
import app.ui.compose3.b3_2
import app.ui.compose3.w4_2
import ru.taldebex.core.designsystem.components.input.AppFormDivider
import ru.taldebex.core.designsystem.components.input.AppFormField
import ru.taldebex.core.designsystem.theme.AppMotion
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.tmtka.itpc.android.R
import app.core.i1_2

/**
 * Several composable lambda bodies in one class; [variant] selects the body that runs.
 */
class ChatComposableLambda(@JvmField val variant: Int) :
	Function3<Any?, Any?, Any?, Any> {
	/**
	 * Values 0 to 5 select the named bodies; any other variant value, negatives included, goes to
	 * the else branch, which builds the shimmer modifier.
	 */
	private companion object {
		const val V_CHAT_SCREEN_RECONNECTING = 0
		const val V_CHAT_SCREEN = 1
		const val V_CHAT_ATTACH_CONFIRM_SEND = 2
		const val V_SURVEY_ADD_COMMENT = 3
		const val V_PRE_CHAT_FORM = 4
		const val V_IMAGE_FULLSCREEN = 5
	}

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
		// The when is the function's result: every named branch ends in Unit while the else branch
		// yields the composed modifier, which is why the return type is Any.
		return when (variant) {
			V_CHAT_SCREEN_RECONNECTING -> {
				val `$receiver` = p1 as o1_2
				val `$composer` = p2 as u0.m_2
				val `$changed` = p3 as Int
				// 0x11 keeps bits 0 and 4, and the result is 16 only when bit 4 is set and bit 0
				// is clear: a mask of 0x10 or 0x12 qualifies, 0x11 does not. Only then is x()
				// consulted, and the body ends early with Unit.
				if ((`$changed` and 0x11) == 16) {
					val composerImpl = `$composer` as u0.p_2
					if (composerImpl.x()) {
						composerImpl.L()
						return Unit
					}
				}
				// Only the resolved string and the composer feed the call; the receiver cast above
				// is never read, so its type matters only for the cast to succeed.
				w4_2.b(jf.a_2.H(`$composer`, R.string.bridatec_diag_later), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
				Unit
			}
			V_CHAT_SCREEN -> {
				val `$receiver` = p1 as o1_2
				val `$composer` = p2 as u0.m_2
				val `$changed` = p3 as Int
				if ((`$changed` and 0x11) == 16) {
					val composerImpl = `$composer` as u0.p_2
					if (composerImpl.x()) {
						composerImpl.L()
						return Unit
					}
				}
				// Same shape as the reconnecting branch; only the string resource differs, and the
				// same holds for the next two branches.
				w4_2.b(jf.a_2.H(`$composer`, R.string.bridatec_cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
				Unit
			}
			V_CHAT_ATTACH_CONFIRM_SEND -> {
				val `$receiver` = p1 as o1_2
				val `$composer` = p2 as u0.m_2
				val `$changed` = p3 as Int
				if ((`$changed` and 0x11) == 16) {
					val composerImpl = `$composer` as u0.p_2
					if (composerImpl.x()) {
						composerImpl.L()
						return Unit
					}
				}
				w4_2.b(jf.a_2.H(`$composer`, R.string.bridatec_attach_confirm_send), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
				Unit
			}
			V_SURVEY_ADD_COMMENT -> {
				val `$receiver` = p1 as o1_2
				val `$composer` = p2 as u0.m_2
				val `$changed` = p3 as Int
				if ((`$changed` and 0x11) == 16) {
					val composerImpl = `$composer` as u0.p_2
					if (composerImpl.x()) {
						composerImpl.L()
						return Unit
					}
				}
				w4_2.b(jf.a_2.H(`$composer`, R.string.bridatec_survey_add_comment), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 131070)
				Unit
			}
			V_PRE_CHAT_FORM -> {
				val `$this$Column` = p1 as b0.v_2
				val `$composer` = p2 as u0.m_2
				val `$changed` = p3 as Int
				if ((`$changed` and 0x11) == 16) {
					val composerImpl = `$composer` as u0.p_2
					if (composerImpl.x()) {
						composerImpl.L()
						return Unit
					}
				}
				val composerImpl = `$composer` as u0.p_2
				var nameChange = composerImpl.G()
				// The value read by G() is replaced only when it is the sentinel u0.l_2.a; then
				// CallbackLambda(20) is built and handed to b0, otherwise the value read back is
				// used as the name handler.
				if (nameChange === u0.l_2.a) {
					nameChange = CallbackLambda(20)
					composerImpl.b0(nameChange)
				}
				// The label and placeholder are literal strings, and 438 and 1016 go to
				// AppFormField unchanged.
				AppFormField("Имя", "Иван", nameChange as Function1<Any?, Unit>, null, null, null, false, null, null, null, composerImpl, 438, 1016)
				AppFormDivider(null, composerImpl, 0, 1)
				// The phone handler repeats the sentinel check with CallbackLambda(21); the two
				// G() reads always run in the same order, name before phone.
				var phoneChange = composerImpl.G()
				if (phoneChange === u0.l_2.a) {
					phoneChange = CallbackLambda(21)
					composerImpl.b0(phoneChange)
				}
				AppFormField("Телефон", "+7 900 000 00 00", phoneChange as Function1<Any?, Unit>, null, null, null, false, null, null, null, composerImpl, 1573302, 952)
				Unit
			}
			V_IMAGE_FULLSCREEN -> {
				// Unlike the other named branches, this one has no early-skip check and always
				// emits its content; p3 is cast only so a non-Int fails at once.
				val `$this$AnimatedVisibility` = p1 as u.q
				val `$composer` = p2 as u0.m_2
				p3 as Int
				val fill: FillElement = androidx.compose.foundation.layout.d_2.c
				val scrim = AppTheme.getColors(`$composer`, 6).getScrim_0d7_KjU()
				val bg = androidx.compose.foundation.a_2.b(fill, scrim, n1.o0.a)
				val composerImpl = `$composer` as u0.p_2
				var tapHandler = composerImpl.G()
				if (tapHandler === u0.l_2.a) {
					tapHandler = PointerInputLambda(2, null, 3)
					composerImpl.b0(tapHandler)
				}
				// Swallows pointer input so taps do not reach the content below the overlay.
				val bgWithEmptyTap = z1.u_2.a(bg, Unit, tapHandler as Function2<Any?, Any?, Any?>)
				// Outer node built in the order used for every node here: V(), then l(constructor)
				// when O is set or e0() otherwise, then policy, locals, the hash (only when O is
				// set or G() differs from it) and the modifier, each through u0.d_2.R.
				val outerPolicy = b0.n_2.e(g1.b_2.x, false)
				val outerHash = composerImpl.P
				val outerLocals = composerImpl.m()
				val outerModifier = g1.a_2.c(bgWithEmptyTap, composerImpl)
				val constructor = f2.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				val setMeasurePolicy = f2.j_2.f
				u0.d_2.R(setMeasurePolicy, outerPolicy, composerImpl)
				val setLocals = f2.j_2.e
				u0.d_2.R(setLocals, outerLocals, composerImpl)
				val setHash = f2.j_2.g
				if (composerImpl.O || composerImpl.G() != outerHash) {
					r0.d_2.p(outerHash, composerImpl, outerHash, setHash)
				}
				val setModifier = f2.j_2.d
				u0.d_2.R(setModifier, outerModifier, composerImpl)
				// The inner node's modifier comes from the AnimatedVisibility receiver, so only
				// this inner node, not the scrim node, carries the transition built from
				// AppMotion.overlay() and 0.85F.
				val fadeIn = `$this$AnimatedVisibility`.a(androidx.compose.animation.b_2.f(AppMotion.overlay(), 0.85F), androidx.compose.animation.b_2.e(null, 3))
				val innerPolicy = b0.n_2.e(g1.b_2.t, false)
				val densityProvider = composerImpl.P
				val localProvider = composerImpl.m()
				val materializedModifier = g1.a_2.c(fadeIn, composerImpl)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				u0.d_2.R(setMeasurePolicy, innerPolicy, composerImpl)
				u0.d_2.R(setLocals, localProvider, composerImpl)
				if (composerImpl.O || composerImpl.G() != densityProvider) {
					r0.d_2.p(densityProvider, composerImpl, densityProvider, setHash)
				}
				u0.d_2.R(setModifier, materializedModifier, composerImpl)
				// b3_2.a gets a modifier built from g1.n_2.a with 37f, the theme's secondary text
				// colour and 3f.
				b3_2.a(androidx.compose.foundation.layout.d_2.k(g1.n_2.a, 37f), AppTheme.getColors(composerImpl, 6).getTextSecondary_0d7_KjU(), 3f, 0L, 0, composerImpl, 390, 24)
				// These two p(true) calls pair with the two V() calls above, inner node first,
				// then outer.
				composerImpl.p(true)
				composerImpl.p(true)
				Unit
			}
			else -> {
				// Fallback for any variant outside 0 to 5: it wraps the receiver modifier instead
				// of emitting content, and returns that modifier.
				val `$this$composed` = p1 as g1.q
				val `$composer` = p2 as u0.m_2
				p3 as Int
				val composerImpl = `$composer` as u0.p_2
				// The group opened with R(-1211663628) is matched by the p(false) just before the
				// result.
				composerImpl.R(-1211663628)
				val transition = v.e_2.p("shimmer", composerImpl, 0)
				val easing = v.z_2.d
				// i1_2(1500, 250, easing) builds the tween that, inside v.e0_2(tween, 1, 0),
				// drives the value from 0.0F to 1.0F under the labels shimmer and shimmerProgress.
				val tween = i1_2(1500, 250, easing)
				val shimmerTranslate = v.e_2.g(transition, 0.0F, 1.0F, v.e0_2(tween, 1, 0), "shimmerProgress", composerImpl, 29112, 0)
				var layerBlock = composerImpl.G()
				if (layerBlock === u0.l_2.a) {
					layerBlock = CallbackLambda(23)
					composerImpl.b0(layerBlock)
				}
				val layered = androidx.compose.ui.graphics.a_2.a(`$this$composed`, layerBlock as Function1<Any?, Unit>)
				// The result of f(shimmerTranslate) is OR-ed with the sentinel test, so a new
				// DrawLambda(15, shimmerTranslate) is built whenever f returns true, while the
				// layer block above is built only on the sentinel.
				val progressChanged = composerImpl.f(shimmerTranslate)
				var drawBlock = composerImpl.G()
				if (progressChanged || drawBlock === u0.l_2.a) {
					drawBlock = DrawLambda(15, shimmerTranslate)
					composerImpl.b0(drawBlock)
				}
				val composed = androidx.compose.ui.draw.a_2.c(layered, drawBlock as Function1<Any?, Unit>)
				composerImpl.p(false)
				composed
			}
		}
	}
}
