/*
 * Packs four kinds of composable body into one callable: the constructor used fixes kind and fills
 * four untyped slots, and e() switches on kind, casts the slots back and emits that body. Kind 0
 * shows TalraNexContent, kind 1 a field group with code and account text fields followed by
 * InputsSection, kind 2 hands chat state to ne.p0_2.c, and any other kind shows a survey with
 * title, options, an optional rating section and a submit row. Slot contents must match the casts
 * of their kind's branch, or e() throws ClassCastException.
 */
package app.talranex

import b0.l1_2
import app.ui.actions.j0_2
import g1.q
import app.ui.support.t0_2
import app.chat.b2_2
import app.chat.c2
import app.chat.x0_2
import app.chat.attach2.k0_2
import app.chat.attach2.s0_2
import app.ui.compose3.d3
import app.ui.compose3.r0_2
import ru.taldebex.core.designsystem.catalog.CatalogInputsKt
import ru.taldebex.core.designsystem.components.input.AppTextFieldKt
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.talranex.TalraNexActions
import ru.taldebex.ui.talranex.TalraNexScreenKt
import ru.taldebex.ui.talranex.TalraNexUiState
import ru.tmtka.itpc.android.R
import se.z_2
import u0.p_2
import u0.u0_2

class ComposeScreenLambda : gf.e_2 {
    /**
     * Selects the branch of e(); only the second constructor sets it from its argument, so flag 1
     * there gives the field group and any flag above 2 gives the survey.
     */
    @JvmField val kind: Int
    /**
     * The four slots hold whatever the chosen branch casts back, so their meaning changes with
     * kind.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(state: TalraNexUiState, actions: TalraNexActions, scope: j0_2, modifier: q, flag: Int) {
        // flag is not read here; kind is always 0.
        kind = 0
        first = state
        second = actions
        third = scope
        fourth = modifier
    }

    /**
     * kind is taken as given: with flag 1 the slots are code state, account state and the two
     * group parts, while with a flag above 2 they are survey, survey state, actions and input
     * state.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: u0_2, flag: Int) {
        kind = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fixes kind 2 and stores the loader in fourth and the scope in third, the reverse of the
     * parameter order; branch 2 reads them back the same way.
     */
    constructor(chatState: x0_2, handler: me.l_2, loader: h6.f_2, scope: j0_2, flag: Int) {
        kind = 2
        first = chatState
        second = handler
        fourth = loader
        third = scope
    }

    /**
     * Every branch returns z_2.a; changedArg is read only by kind 1 and by the survey branch.
     */
    override fun e(composerArg: Any?, changedArg: Any?): Any? {
        val baseModifier = g1.n_2.a
        val unit = z_2.a
        when (kind) {
            0 -> {
                val state = first as TalraNexUiState
                val actions = second as TalraNexActions
                val scope = third as j0_2
                val modifier = fourth as q
                val composer = composerArg as u0.m_2
                // The changed flags passed on come from u0.d_2.V(1), not from changedArg.
                TalraNexScreenKt.TalraNexContent(state, actions, scope, modifier, composer, u0.d_2.V(1))
                return unit
            }
            1 -> {
                val codeState = first as u0_2
                val accountState = second as u0_2
                val groupFirst = third as u0_2
                val groupSecond = fourth as u0_2
                val composer = composerArg as u0.m_2
                val changed = changedArg as Int
                // Only the low two bits are tested: changed = 6 gives 6 and 3 = 2, so impl.x() is
                // asked and a true answer calls impl.L() and returns before anything is emitted,
                // while changed = 1 gives 1 and always emits.
                if ((changed and 3) == 2) {
                    val impl = composer as p_2
                    if (impl.x()) {
                        impl.L()
                        return unit
                    }
                }
                // groupFirst and groupSecond reach the group only through ki.e_2, wrapped by
                // c1.g_2.b under a fixed key.
                AppTextFieldKt.AppFieldGroup(androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f),
                        c1.g_2.b(-185141378, ki.e_2(groupFirst, groupSecond, 1), composer), composer, 54, 0)
                // The state must hold a non-null String; any other value makes the cast throw.
                val code = codeState.value as String
                val impl = composer as p_2
                val codeChanged = impl.f(codeState)
                // impl.G() yields the value stored last time at this spot, compared against the
                // marker u0.l_2.a below.
                var onCodeChange = impl.G()
                val empty = u0.l_2.a
                // Remembered change handler, created again when the state changes
                if (codeChanged || onCodeChange === empty) {
                    // Variant 5 of ki.d_2 is bound to codeState; the account field below uses
                    // variant 6 on its own state.
                    onCodeChange = ki.d_2(codeState, 5)
                    impl.b0(onCodeChange)
                }
                AppTextFieldKt.AppTextField_LvTxjM4(code, onCodeChange as gf.c_2,
                        androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f), "\u041a\u043e\u0434",
                        AppTheme.INSTANCE.getTypography(impl, 6).getLargeTitleMedium(), 3, false, false,
                        t0_2(0, 8, 0, 123), null, null, 0L, null, impl, 100666752, 0, 7872)
                val account = accountState.value as String
                val fullWidth = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                val accountChanged = impl.f(accountState)
                var onAccountChange = impl.G()
                // Same rule as for the code field but in a separate slot, so each handler is
                // rebuilt only for its own state.
                if (accountChanged || onAccountChange === empty) {
                    onAccountChange = ki.d_2(accountState, 6)
                    impl.b0(onAccountChange)
                }
                AppTextFieldKt.AppUnderlinedTextField("\u041d\u043e\u043c\u0435\u0440 \u043b\u0438\u0446\u0435\u0432\u043e\u0433\u043e \u0441\u0447\u0435\u0442\u0430",
                        account, onAccountChange as gf.c_2, fullWidth, "0000000", null, null, impl, 27654, 96)
                // Drawn after both fields, in the same call.
                CatalogInputsKt.InputsSection(impl, 0)
                return unit
            }
            2 -> {
                val chatState = first as x0_2
                val handler = second as me.l_2
                val loader = fourth as h6.f_2
                val scope = third as j0_2
                val composer = composerArg as u0.m_2
                ne.p0_2.c(chatState, handler, loader, scope, composer, u0.d_2.V(1))
                return unit
            }
            else -> {
                // Here fourth must be the u0_2 input state, which is passed only to the rating
                // section.
                val survey = first as ne.p_2
                val surveyState = second as b2_2
                val surveyActions = third as s0_2
                val inputState = fourth as u0_2
                val composer = composerArg as u0.m_2
                if (((changedArg as Int) and 3) == 2) {
                    val impl = composer as p_2
                    if (impl.x()) {
                        impl.L()
                        return unit
                    }
                }
                val title = survey.d
                val colorKey = r0_2.a
                val impl = composer as p_2
                // The title color is the q field of what the composer yields for r0_2.a.
                oe.x0_2.d(title, (impl.k(colorKey) as q0.p0_2).q, composer, 0)
                val options = survey.e
                val selected = surveyState.a
                val status = surveyState.c
                // The result of c() gates both the option list and the d3.k call further down.
                val submitEnabled = surveyState.c()
                val onSelect = surveyActions.a
                val onSubmit = surveyActions.d
                oe.x0_2.f(options, selected, submitEnabled, onSelect, composer, 0)
                // Reads the same field as selected; everything after the options is emitted only
                // when it is non-null, so with nothing chosen the body ends after the option list.
                val rating = surveyState.a
                if (rating != null) {
                    val ratingValue: Int = rating
                    // b() picks the arm: true shows oe.x0_2.b with the chosen value and input
                    // state, false emits nothing here and the d3.k call below appears instead.
                    if (surveyState.b()) {
                        // Each arm opens a group under its own key so the two layouts are told
                        // apart; impl.p(false) after the if closes whichever one was opened.
                        impl.R(176460345)
                        oe.x0_2.b(surveyState, ratingValue, inputState, surveyActions.b, impl, 384)
                    } else {
                        impl.R(1170285958)
                    }
                    impl.p(false)
                    // Layout node: start, create or reuse, then set policy, locals, key hash and modifier
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(baseModifier, 1.0f)
                    val verticalAlignment = g1.b_2.D
                    val rowPolicy = l1_2.b(b0.i.a, verticalAlignment, composer, 48)
                    val rowHash = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = g1.a_2.c(rowModifier, composer)
                    val nodeFactory = f2.j_2.b
                    impl.V()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.e0()
                    }
                    val setPolicy = f2.j_2.f
                    u0.d_2.R(setPolicy, rowPolicy, composer)
                    val setLocals = f2.j_2.e
                    u0.d_2.R(setLocals, rowLocals, composer)
                    val setHash = f2.j_2.g
                    // The hash is written only when a node is being inserted or the stored value
                    // differs from impl.P.
                    if (impl.O || impl.G() != rowHash) {
                        r0.d_2.p(rowHash, impl, rowHash, setHash)
                    }
                    val setModifier = f2.j_2.d
                    u0.d_2.R(setModifier, rowMaterialized, composer)
                    // Mirror of the earlier b() test, so exactly one of the rating section and
                    // this call is emitted.
                    if (!surveyState.b()) {
                        impl.R(-80638975)
                        d3.k(surveyActions.c, null, surveyState.c(), null, null, null, k0_2.m, composer, 805306368, 506)
                    } else {
                        impl.R(-85848246)
                    }
                    impl.p(false)
                    // Nested box node, emitted the same way
                    val boxModifier = g5.a_2.L()
                    val boxPolicy = b0.n_2.e(g1.b_2.y, false)
                    val boxHash = impl.P
                    val boxLocals = impl.m()
                    val boxMaterialized = g1.a_2.c(boxModifier, composer)
                    impl.V()
                    if (impl.O) {
                        impl.l(nodeFactory)
                    } else {
                        impl.e0()
                    }
                    u0.d_2.R(setPolicy, boxPolicy, composer)
                    u0.d_2.R(setLocals, boxLocals, composer)
                    if (impl.O || impl.G() != boxHash) {
                        r0.d_2.p(boxHash, impl, boxHash, setHash)
                    }
                    u0.d_2.R(setModifier, boxMaterialized, composer)
                    // A Failed status shows k0_2.i with onSubmit and a string resource; any other
                    // status shows oe.x0_2.g, told whether the status is Sending.
                    if (status == c2.Failed) {
                        impl.R(-734533529)
                        k0_2.i(onSubmit, null, jf.a_2.H(composer, R.string.bridatec_survey_failed), composer, 0)
                        impl.p(false)
                    } else {
                        impl.R(-734392076)
                        oe.x0_2.g(status == c2.Sending, onSubmit, composer, 0)
                        impl.p(false)
                    }
                    // Paired with the two impl.V() starts, closing the box first and then the row.
                    impl.p(true)
                    impl.p(true)
                }
                return unit
            }
        }
    }
}
