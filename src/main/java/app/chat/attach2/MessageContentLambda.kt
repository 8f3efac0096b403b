/*
 * Draws either the body of a chat message bubble or a call to AppButton, depending on which
 * constructor built the instance. The first constructor stores the image, status, colour and
 * retry-state arguments for the bubble. The second reuses the same untyped fields for AppButton's
 * parameters, so a field such as imageModel or linkHandler holds a modifier or an icon value
 * depending on the variant. invoke casts the fields back to the types its branch expects. For a
 * bubble it then builds a fixed nesting: an outer column, an image box that shows either a retry
 * caption or the loaded image, an optional time and status stamp over the image, and an optional
 * text column.
 */
package app.chat.attach2

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.gms.internal.measurement.a4_2
import common.ChatDimens
import common.ChatIcons
import g2.y1_2
import java.io.File
import models.ImageAttachment
import models.MessageStatus
import app.ui.compose3.b5_2
import app.ui.compose3.c5_2
import app.ui.compose3.m1_2
import app.ui.compose3.n3_2
import app.ui.compose3.o3_2
import app.ui.compose3.w4_2
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppButtonColors
import ru.tmtka.itpc.android.R
import state.StateLambda
import styles.BubbleColors
import u0.b2_2

/**
 * Two composable lambda bodies in one class: the content of a chat message bubble
 * ([V_ARG0]) and a forwarding call to [AppButton] ([V_ARG1]).
 */
class MessageContentLambda :
	Function2<Any?, Any?, Any> {
	/**
	 * Set only by the constructors: V_ARG0 marks the bubble constructor and V_ARG1 the button one,
	 * and invoke sends every value other than V_ARG0 to the button branch.
	 */
	private companion object {
		const val V_ARG0: Int = 0
		const val V_ARG1: Int = 1
	}

	/**
	 * x and y are the image width and height used for sizing; a null text gives an image-only
	 * bubble.
	 */
	constructor(x: Int, y: Int, text: String?, imageModel: ImageAttachment, imageLoader: h6.f_2?, hasLink: Boolean, label: String?, linkHandler: MessageStatus, retryState: u0.u0_2<Boolean>, attemptState: u0.y0_2, isOwnMessage: Boolean, messageColors: BubbleColors) {
		variant = V_ARG0
		this.x = x
		this.y = y
		this.text = text
		this.imageModel = imageModel
		this.imageLoader = imageLoader
		this.hasLink = hasLink
		this.label = label
		this.linkHandler = linkHandler
		this.retryState = retryState
		this.attemptState = attemptState
		this.isOwnMessage = isOwnMessage
		this.messageColors = messageColors
	}
	/**
	 * The stored values don't match the field names: imageModel gets the modifier, imageLoader the
	 * colours, linkHandler the Int? count, retryState the o2.i0_2 style, attemptState the shape
	 * and messageColors the w.m_2 value. This matches the casts in invoke's else branch.
	 */
	constructor(text: String, label: () -> Unit, modifier: g1.q, colors: AppButtonColors, count: Int?, hasLink: Boolean, isOwnMessage: Boolean, linkHandler: o2.i0_2, retryState: n1.t0_2, messageColors: w.m_2, x: Int, y: Int) {
		variant = V_ARG1
		this.text = text
		this.label = label
		this.imageModel = modifier
		this.imageLoader = colors
		this.linkHandler = count
		this.hasLink = hasLink
		this.isOwnMessage = isOwnMessage
		this.retryState = linkHandler
		this.attemptState = retryState
		this.messageColors = messageColors
		this.x = x
		this.y = y
	}
	/**
	 * Fields are typed Any? so both constructors can share them; each branch of invoke casts them
	 * back, and a field set by the other constructor would fail those casts.
	 */
	@JvmField val variant: Int
	@JvmField val x: Int
	@JvmField val y: Int
	@JvmField val text: String?
	@JvmField val imageLoader: Any?
	@JvmField val imageModel: Any?
	@JvmField val retryState: Any?
	@JvmField val hasLink: Boolean
	@JvmField val attemptState: Any?
	@JvmField val linkHandler: Any?
	@JvmField val label: Any?
	@JvmField val isOwnMessage: Boolean
	@JvmField val messageColors: Any?

	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(p1: Any?, p2: Any?): Any {
		when (variant) {
			V_ARG0 -> {
				val image = imageModel as ImageAttachment
				val loader = imageLoader as h6.f_2?
				val time = label as String?
				val status = linkHandler as MessageStatus
				val showError = retryState as u0.u0_2<*>
				val attempt = attemptState as u0.y0_2
				val colors = messageColors as BubbleColors
				val composer = p1 as u0.m_2
				// Here p2 carries the change mask, checked with mask 3: the early return is
				// possible only when the low two bits equal 2, so 6 (binary 110) qualifies and 3
				// does not.
				if (((p2 as Int) and 3) == 2) {
					val composerImpl = composer as u0.p_2
					if (composerImpl.x()) {
						composerImpl.L()
						return Unit
					}
				}
				// outerWidth adds padding * spacing (8) to the image width: x = 200 gives 208,
				// which is passed together with padding 4 to build the column modifier.
				val imageWidth = x.toFloat()
				val padding = 4f
				val spacing = 2f
				val outerWidth = padding * spacing + imageWidth
				val modifierRoot = g1.n_2.a
				val column = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.d_2.o(modifierRoot, outerWidth), padding)
				val arrangement = b0.i.c
				val horizontal = g1.b_2.F
				val columnPolicy = b0.t_2.a(arrangement, horizontal, composer, 0)
				val composerImpl = composer as u0.p_2
				val columnHash = composerImpl.P
				val columnLocals = composerImpl.m()
				val columnModifier = g1.a_2.c(column, composer)
				val constructor = f2.j_2.b
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				val setMeasurePolicy = f2.j_2.f
				u0.d_2.R(setMeasurePolicy, columnPolicy, composer)
				val setLocals = f2.j_2.e
				u0.d_2.R(setLocals, columnLocals, composer)
				val setHash = f2.j_2.g
				if (composerImpl.O || composerImpl.G() != columnHash) {
					r0.d_2.p(columnHash, composerImpl, columnHash, setHash)
				}
				val setModifier = f2.j_2.d
				u0.d_2.R(setModifier, columnModifier, composer)
				val imageSize = androidx.compose.foundation.layout.d_2.l(modifierRoot, imageWidth, y.toFloat())
				val shapesLocal: b2_2 = o3_2.a
				// The image area is sized x by y, clipped with member c of the o3_2.a local and
				// backed by member r of the q0.r0_2.a local.
				val clipped = a4_2.n(imageSize, (composerImpl.k(shapesLocal) as n3_2).c)
				val colorSchemeLocal: b2_2 = q0.r0_2.a
				val imageBackground = androidx.compose.foundation.a_2.b(clipped, (composerImpl.k(colorSchemeLocal) as q0.p0_2).r, n1.o0.a)
				val boxPolicy = b0.n_2.e(g1.b_2.t, false)
				val boxHash = composerImpl.P
				val boxLocals = composerImpl.m()
				val boxModifier = g1.a_2.c(imageBackground, composer)
				composerImpl.V()
				if (composerImpl.O) {
					composerImpl.l(constructor)
				} else {
					composerImpl.e0()
				}
				u0.d_2.R(setMeasurePolicy, boxPolicy, composer)
				u0.d_2.R(setLocals, boxLocals, composer)
				if (composerImpl.O || composerImpl.G() != boxHash) {
					r0.d_2.p(boxHash, composerImpl, boxHash, setHash)
				}
				u0.d_2.R(setModifier, boxModifier, composer)
				// On every path below, each R() or S() call is followed by a matching p() call, so
				// the error branch, the image branch and the skipped branch close the same number
				// of groups.
				composerImpl.R(-339506436)
				// showError is also given to StateLambda(showError, 11), the callback passed to
				// the image call below.
				if (showError.value as Boolean) {
					// The image failed to load: show the retry icon and caption.
					composerImpl.R(-1934781631)
					val fill: FillElement = androidx.compose.foundation.layout.d_2.c
					val errorPolicy = b0.t_2.a(b0.i.e, g1.b_2.G, composer, 54)
					val errorHash = composerImpl.P
					val errorLocals = composerImpl.m()
					val errorModifier = g1.a_2.c(fill, composer)
					composerImpl.V()
					if (composerImpl.O) {
						composerImpl.l(constructor)
					} else {
						composerImpl.e0()
					}
					u0.d_2.R(setMeasurePolicy, errorPolicy, composer)
					u0.d_2.R(setLocals, errorLocals, composer)
					if (composerImpl.O || composerImpl.G() != errorHash) {
						r0.d_2.p(errorHash, composerImpl, errorHash, setHash)
					}
					u0.d_2.R(setModifier, errorModifier, composer)
					m1_2.c(ChatIcons.retryIcon.value as t1.f_2, null, null, (composerImpl.k(colorSchemeLocal) as q0.p0_2).s, composer, 48, 4)
					val retryText = jf.a_2.H(composer, R.string.bridatec_image_retry)
					val retryStyle = (composerImpl.k(c5_2.a) as b5_2).l
					w4_2.b(retryText, null, (composerImpl.k(colorSchemeLocal) as q0.p0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, retryStyle, composer,
						0, 0, 65530)
					composerImpl.p(true)
					composerImpl.p(false)
				} else {
					// The image is requested only when the y1_2.a local reads false; when it reads
					// true, the box shows only its background.
					if (!(composerImpl.k(y1_2.a) as Boolean)) {
						composerImpl.R(-1934133545)
						val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
						val attemptValue = attempt.h()
						val imageChanged = composerImpl.f(image)
						// The request is rebuilt when d(attemptValue) or f(image) returns true, or
						// when nothing is stored yet; both calls always run because or does not
						// short-circuit.
						val shouldRebuild = composerImpl.d(attemptValue) or imageChanged
						var request = composerImpl.G()
						val empty = u0.l_2.a
						if (shouldRebuild || request === empty) {
							val builder = s6.h_2(context)
							val isLocal = image.isLocal
							val source = image.source
							// Local files load from disk; otherwise the attachment's data wins over the raw source.
							var data: Any? = source
							if (isLocal) {
								// For example, a local attachment always loads from File(source)
								// and ignores data, while a remote one with null data falls back
								// to the source string.
								data = File(source)
							} else {
								val remote = image.data
								if (remote != null) {
									data = remote
								}
							}
							builder.c = data
							val attemptNumber = attempt.h()
							var extras = builder.l
							if (extras == null) {
								// The extras are created with m5.q(1) only when the builder has
								// none, and stored back so the put below always has a map.
								extras = m5.q(1)
								builder.l = extras
							}
							// The attempt number makes each retry a distinct request.
							extras.a.put("attempt", s6.n_2(attemptNumber))
							builder.g = v6.a_2(100)
							request = builder.a()
							composerImpl.b0(request)
						}
						val imageRequest = request as s6.i
						var onState = composerImpl.G()
						// The state callback is built only on the sentinel and not when showError
						// changes, so it keeps the showError it first captured.
						if (onState === empty) {
							onState = StateLambda(showError, 11)
							composerImpl.b0(onState)
						}
						val stateCallback = onState as Function1<Any?, Unit>
						// With a null loader, only an empty group is opened and no image is drawn.
						if (loader != null) {
							composerImpl.R(-1933464286)
							val fill: FillElement = androidx.compose.foundation.layout.d_2.c
							composerImpl.S(2032051394)
							val alignment = g1.b_2.x
							val transform = i6.m_2.b
							// The image uses the fill modifier and alignment g1.b_2.x, and
							// stateCallback is its fourth argument.
							i6.m_2.a(i6.n_2(imageRequest, transform, loader), fill, i6.k_2.M, stateCallback, alignment, d2.i.a, composerImpl, 1597872, 0)
							composerImpl.p(false)
						} else {
							composerImpl.R(-1938883458)
						}
						composerImpl.p(false)
					} else {
						composerImpl.R(-1938883458)
					}
					composerImpl.p(false)
				}
				composerImpl.p(false)
				val text = this.text
				val hasLink = this.hasLink
				// hasLink gates only the time and status stamp here. For an image-only bubble, the
				// stamp is placed at g1.b_2.B over the image in n1.w_2.c, with padding 6 before
				// its background and 6 and 2 after it.
				if (hasLink && text == null) {
					composerImpl.R(-1933233677)
					val white = n1.w_2.c
					val bottomEnd = g1.b_2.B
					val aligned = androidx.compose.foundation.layout.a_2.a.a(modifierRoot, bottomEnd)
					val metaPadding = 6f
					MessageParts.MessageMeta(time, white, status,
						androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.i(aligned,
						metaPadding), n1.w_2.b(0.6F, n1.w_2.b), h0.e_2.a(10)), metaPadding, spacing), composer, 48)
				} else {
					composerImpl.R(-1938883458)
				}
				// Closes the stamp group, then the image box opened at the second V() call.
				composerImpl.p(false)
				composerImpl.p(true)
				// The text section exists only for non-null text; its first padding value is
				// ChatDimens.bubblePadding minus 4, so a bubblePadding of 12 gives 8, with 4 as
				// the second value.
				if (text != null) {
					composerImpl.R(526320587)
					val textPadding = androidx.compose.foundation.layout.c_2.j(modifierRoot, ChatDimens.bubblePadding - padding, padding)
					val textPolicy = b0.t_2.a(arrangement, horizontal, composer, 0)
					val textHash = composerImpl.P
					val textLocals = composerImpl.m()
					val textModifier = g1.a_2.c(textPadding, composer)
					composerImpl.V()
					if (composerImpl.O) {
						composerImpl.l(constructor)
					} else {
						composerImpl.e0()
					}
					u0.d_2.R(setMeasurePolicy, textPolicy, composer)
					u0.d_2.R(setLocals, textLocals, composer)
					if (composerImpl.O || composerImpl.G() != textHash) {
						r0.d_2.p(textHash, composerImpl, textHash, setHash)
					}
					u0.d_2.R(setModifier, textModifier, composer)
					val isOwn = isOwnMessage
					val textColor: Long
					// One flag picks both the text and stamp colours, so own messages use the own
					// pair and others the other pair, and the two always match.
					if (isOwn) {
						textColor = colors.ownTextColor
					} else {
						textColor = colors.otherTextColor
					}
					w4_2.c(MessageParts.linkifiedText(text, textColor, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null,
						(composerImpl.k(c5_2.a) as b5_2).j, composer, 0, 131070)
					// When there is text, the stamp follows the text in the same column, aligned
					// to g1.b_2.H, instead of sitting over the image.
					if (hasLink) {
						composerImpl.R(-1838356876)
						val metaColor = if (isOwn) colors.ownMetaColor else colors.otherMetaColor
						val end = g1.b_2.H
						MessageParts.MessageMeta(time, metaColor, status,
							androidx.compose.foundation.layout.c_2.m(HorizontalAlignElement(end), 0.0F, spacing,
							0.0F, 0.0F, 13), composer, 0)
					} else {
						composerImpl.R(-1844849485)
					}
					composerImpl.p(false)
					composerImpl.p(true)
				} else {
					composerImpl.R(520190244)
				}
				// Closes the text group, then the outer column; every path through the bubble
				// branch returns Unit.
				composerImpl.p(false)
				composerImpl.p(true)
				return Unit
			}
			else -> {
				// Button branch: casts the fields back in the order set by the second constructor;
				// p2 is only type-checked.
				val onClick = label as () -> Unit
				val modifier = imageModel as g1.q
				val colors = imageLoader as AppButtonColors
				val icon = linkHandler as Int?
				val textStyle = retryState as o2.i0_2
				val shape = attemptState as n1.t0_2
				val interactionSource = messageColors as w.m_2
				val composer = p1 as u0.m_2
				p2 as Int
				// x or 1 always has bit 0 set, so 6 becomes 7; the result of u0.d_2.V goes to
				// AppButton right after the composer, and y is passed unchanged as the last
				// argument.
				val changed = u0.d_2.V(x or 1)
				AppButton(text, onClick, modifier, colors, icon, hasLink, isOwnMessage, textStyle, shape, interactionSource, composer, changed, y)
				return Unit
			}
		}
	}
}
