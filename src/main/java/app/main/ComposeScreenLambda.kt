/*
 * Builds one of three screen bodies, chosen by kind: a notifications header with an optional page
 * counter above a pager of notification pages, an offices map fed from UI state, or a phone-entry
 * form with a continue button. The three constructor fields are reinterpreted for each kind.
 * subject, dependency and callbacks must therefore hold the types the chosen branch casts them to,
 * or invoke throws ClassCastException. p2 is always the composer and p3 an Int flag word, while p1
 * is read only by the map branch, as padding. Callback objects passed down are stored through G()
 * and b0, and are rebuilt only when their inputs report a change.
 */
package app.main

import android.content.Context
import app.common.SingleCaptureLambda
import app.shared.DoubleCaptureLambda
import b0.l1_2
import app.ui.compose3.w4_2
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.input.AppTextField
import ru.taldebex.core.designsystem.components.input.PhoneVisualTransformation
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.auth.AuthSubtitle
import ru.taldebex.ui.auth.authFormInset
import ru.taldebex.ui.talranex.TalraNexController
import ru.taldebex.ui.talranex.TalraNexFragment
import ru.taldebex.ui.talranex.TalraNexUiState
import ru.taldebex.ui.talranex.TalraNexViewModel
import ru.taldebex.ui.talranex.OfficesMap
import ru.taldebex.ui.phoneinput.PhoneInputActions
import ru.taldebex.ui.phoneinput.PhoneInputUiState

/**
 * Содержимое экранов: 0 — лента уведомлений с заголовком и счётчиком страниц,
 * 1 — карта офисов, иначе — форма ввода телефона. [kind] выбирает тело.
 */
class ComposeScreenLambda(
    val subject: Any,
    val dependency: Any,
    val callbacks: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        // subject is cast twice, to tf.b_2 here and to te.a_2 further down, so the same object
        // must satisfy both types.
        0 -> {
            val items = subject as tf.b_2<*>
            val controller = dependency as e0.a0_2
            val onAction = callbacks as (Any?) -> Any?
            val composer = p2 as u0.m_2
            val changed = p3 as Int
            // This is the gate on the 0x11 bits. changed = 16 leaves the decision to x(). changed
            // = 17 gives 17 and 0x11 = 17, which is not 16, so the header and the pager are drawn
            // without calling x().
            if ((changed and 0x11) != 16 || !(composer as u0.p_2).x()) {
                val spacing = AppSpacing
                val padded = androidx.compose.foundation.layout.c_2.l(
                    g1.n_2.a,
                    spacing.space16,
                    spacing.space16,
                    spacing.space16,
                    spacing.space12,
                )
                // Строка заголовка: название и номер текущей страницы
                val vAlign = g1.b_2.C
                val rowLayout = l1_2.b(b0.i.a, vAlign, composer, 0)
                val impl = composer as u0.p_2
                val compositeKeyHash = impl.P
                val layoutMeasure = impl.m()
                val layoutMod = g1.a_2.c(padded, composer)
                val layouts = f2.j_2.b
                impl.V()
                if (impl.O) impl.l(layouts) else impl.e0()
                u0.d_2.R(f2.j_2.f, rowLayout, composer)
                u0.d_2.R(f2.j_2.e, layoutMeasure, composer)
                if (impl.O || impl.G() != compositeKeyHash) {
                    r0.d_2.p(compositeKeyHash, impl, compositeKeyHash, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, layoutMod, composer)
                val title = jf.a_2.H(composer, R.string.main_notifications)
                val title3 = AppTheme.typography.title3
                val textPrimary = AppTheme.colors.textPrimary
                w4_2.b(title, g5.a_2.L(), textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, title3, composer, 0, 0, 65528)
                val pages = items as te.a_2<*>
                // The counter shows controller.j() plus one over pages.b(), so j() = 0 and b() = 3
                // read as 1/3. With one page or none, no counter is drawn.
                if (pages.b() > 1) {
                    // Each branch makes exactly one R call, each with its own constant. The
                    // p(false) after the if/else follows either of them, and p(true) then ends the
                    // header row opened by V().
                    impl.R(672997661)
                    val counter = "${controller.j() + 1}/${pages.b()}"
                    val counterStyle = AppTheme.typography.title3
                    w4_2.b(counter, null, AppTheme.colors.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, counterStyle, composer, 0, 0, 65530)
                } else {
                    impl.R(670292818)
                }
                impl.p(false)
                impl.p(true)
                // Отступ справа шире, когда видна соседняя страница
                val contentPadding = androidx.compose.foundation.layout.c_2.c(
                    spacing.space16,
                    0f,
                    if (pages.b() > 1) spacing.space32 else spacing.space16,
                    0f,
                    10,
                )
                val pageSpacing = spacing.space12
                val pagerModifier = androidx.compose.foundation.layout.c_2.m(g1.n_2.a, 0f, 0f, 0f, spacing.space18, 7)
                // f(items) is checked on every pass. The page lambda is rebuilt when f returns
                // true or when G() yields u0.l_2.a. Otherwise the lambda stored earlier is passed
                // on, so it always wraps the current items.
                val itemsChanged = impl.f(items)
                var key = impl.G()
                if (itemsChanged || key == u0.l_2.a) {
                    key = SingleCaptureLambda(10, items)
                    impl.b0(key)
                }
                // The pager receives the stored lambda, the controller, and a page body that wraps
                // NotificationPageLambda with items and onAction. vAlign is the same value used
                // for the header row above.
                za.b_2.c(
                    pageSpacing,
                    1572864,
                    7064,
                    contentPadding,
                    c1.g_2.b(-1666298606, NotificationPageLambda(items, 0, onAction), composer),
                    null,
                    controller,
                    vAlign,
                    pagerModifier,
                    key as (Any?) -> Any?,
                    composer,
                    null,
                    null,
                    null,
                    false,
                )
            } else {
                (composer as u0.p_2).L()
            }
            Unit
        }
        1 -> {
            val fragment = subject as TalraNexFragment
            val controller = dependency as TalraNexController
            val uiState = callbacks as u0.u0_2<*>
            val paddingValues = p1 as b3.e_2
            val composer = p2 as u0.m_2
            val changed1 = p3 as Int
            var changed = changed1
            // When the 6 bits of changed1 are clear, they are filled from c(paddingValues.t): 4 if
            // c returns true, else 2. For example, changed1 = 16 with c false gives 18, and 18 and
            // 0x13 = 18, so x() decides. With c true it gives 20, and 20 and 0x13 = 16, so the map
            // is drawn.
            if ((changed1 and 6) == 0) {
                changed = changed1 or if ((composer as u0.p_2).c(paddingValues.t)) 4 else 2
            }
            if ((changed and 0x13) != 18 || !(composer as u0.p_2).x()) {
                // uiState.value is read twice, and both reads must yield an TalraNexUiState or
                // the cast fails.
                val markers = (uiState.value as TalraNexUiState).pins
                val selectedId = (uiState.value as TalraNexUiState).selectedId
                val offset = paddingValues.t
                // followingLocation.value is cast to Boolean, so a null or non-Boolean value
                // throws here.
                val isFollowingCurrentLocation = fragment.followingLocation.value as Boolean
                val model: TalraNexViewModel = fragment.viewModel
                val impl = composer as u0.p_2
                val modelChanged = impl.h(model)
                var onPinClick = impl.G()
                // The pin handler is a bound reference to model.onPinClick. It is rebuilt only
                // when h(model) returns true or G() yields u0.l_2.a, so a different view model
                // gets a fresh handler.
                if (modelChanged || onPinClick == u0.l_2.a) {
                    onPinClick = model::onPinClick
                    impl.b0(onPinClick)
                }
                // The flag argument moves bits 1 to 3 of changed up by six places and adds
                // 0x186000. For example, changed = 20 gives 20 shl 6 = 0x500, which masks to 0x100
                // and ends as 0x186100, while changed = 18 ends as 0x186080.
                OfficesMap(
                    markers,
                    selectedId,
                    offset,
                    isFollowingCurrentLocation,
                    controller,
                    onPinClick as (String) -> Unit,
                    androidx.compose.foundation.layout.d_2.c,
                    impl,
                    changed shl 6 and 0x380 or 0x186000,
                    0,
                )
            } else {
                (composer as u0.p_2).L()
            }
            Unit
        }
        else -> {
            // The subtitle is resolved against the Context held in dependency. The text field is
            // enabled only while data.loading is false, independently of the button, which follows
            // data.buttonEnabled.
            val data = subject as PhoneInputUiState
            val context = dependency as Context
            val action = callbacks as PhoneInputActions
            val composer = p2 as u0.m_2
            val changed1 = p3 as Int
            if ((changed1 and 0x11) != 16 || !(composer as u0.p_2).x()) {
                AuthSubtitle(data.subtitle.resolve(context), composer, 0)
                val phone = data.phone
                val onPhone = action.onPhone
                val label = jf.a_2.H(composer, R.string.auth_signup_phone)
                val textStyle = AppTheme.typography.title3
                val enabled = !data.loading
                val keyboardOptions = i0.t0_2(0, 4, 7, 115)
                val impl = composer as u0.p_2
                // This uses or rather than ||, so both h(data) and f(action) are called on every
                // pass, even when the first already returns true.
                val inputsChanged = impl.h(data) or impl.f(action)
                var onKeyboardAction = impl.G()
                if (inputsChanged || onKeyboardAction == u0.l_2.a) {
                    // The keyboard-action lambda captures the current data and action, with 24 as
                    // its middle argument. keyboardActions below wraps it together with 62.
                    onKeyboardAction = DoubleCaptureLambda(data, 24, action)
                    impl.b0(onKeyboardAction)
                }
                val keyboardActions = i0.s0_2(onKeyboardAction as (Any?) -> Any?, 62)
                // Маска телефона только для непустого ввода
                val transformation: u2.i0_2 = if (data.phone.length == 0) u2.h0_2.t else PhoneVisualTransformation
                // The field and the button build the same modifier chain from d_2.d(…, 1f) and
                // c_2.k with authFormInset. They differ only in the literal passed to a_2.a,
                // "phoneEditText" here and "phoneNext" for the button.
                AppTextField(
                    phone,
                    onPhone,
                    androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.layout.d_2.d(g1.n_2.a, 1f),
                            authFormInset,
                            0f,
                            2,
                        ),
                        "phoneEditText",
                    ),
                    label,
                    textStyle,
                    0,
                    enabled,
                    false,
                    keyboardOptions,
                    keyboardActions,
                    transformation,
                    0L,
                    null,
                    impl,
                    100663680,
                    0,
                    6304,
                )
                // The label is read through impl rather than composer, and both refer to the same
                // object.
                val buttonText = jf.a_2.H(impl, R.string.auth_continue)
                val onNext = action.onNext
                val buttonEnabled = data.buttonEnabled
                AppButton(
                    buttonText,
                    onNext,
                    androidx.compose.ui.platform.a_2.a(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.layout.d_2.d(g1.n_2.a, 1f),
                            authFormInset,
                            0f,
                            2,
                        ),
                        "phoneNext",
                    ),
                    null,
                    null,
                    buttonEnabled,
                    false,
                    null,
                    null,
                    null,
                    impl,
                    384,
                    984,
                )
            } else {
                (composer as u0.p_2).L()
            }
            // Every branch evaluates to Unit, so the Any result of invoke carries no data.
            Unit
        }
    }
}
