/*
 * Draws one of several Compose UIs from a single two-argument callback, and the mode field fixed
 * at construction chooses which. Mode 0 builds theme parameters from the current BridatecTheme and
 * the dark setting, keeps them and a ThemeApplyJob across passes, and renders the host content
 * with them. Mode 1 lays out a card with an icon, a title, a body and two buttons. Mode 2 forwards
 * to EmojiRating, and any other mode draws a padded box whose content is hidden and overlaid by an
 * indicator while flag is set. The untyped state, activity and payload fields are cast to the
 * types each mode expects, so the constructor used must match the mode, and the V() and p(true)
 * calls for nested nodes must stay in the order shown.
 */
package app.chat.ui

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import app.chat.attach2.ChatComponentsKt
import components.SecondButtonContent
import app.chat.attach2.SurveyComposablesKt

import app.compose.ComposableContent

import app.chat.EmojiMode

import app.chat.attach.IdentityManager

import io.github.galvador.bridatec.ui.BridatecActivity

import ru.taldebex.core.designsystem.components.button.AppButtonColors
import ru.tmtka.itpc.android.R

import app.ui.theme.AppTheme2
import app.ui.theme.ContentHost
import app.ui.theme.Icons
import app.ui.theme.ThemeParams

import bridatec.BridatecColors
import bridatec.BridatecTheme

/**
 * Each instance is one fixed UI variant; invoke takes the composer and change flags as untyped
 * arguments and casts them itself.
 */
class DiagnosticComposable : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke: 0 is the theme host, 1 the card, 2 the emoji rating, and any
     * other value the padded box. The second constructor fixes 2 and the third fixes 3, so modes 0
     * and 1 come only from the first constructor.
     */
    @JvmField val mode: Int
    /**
     * state, activity and payload hold different types per mode: for 0 an IdentityManager, a
     * BridatecActivity and an h6.f_2 handler; for 1 a palette and two click lambdas; for 2 an
     * EmojiMode, a nullable Int and a Function1; otherwise padding values, AppButtonColors and
     * c1.b_2 content. flag disables the card buttons in mode 1 and shows the indicator in the last
     * mode.
     */
    @JvmField val state: Any?
    @JvmField val activity: Any?
    @JvmField val payload: Any?
    @JvmField val flag: Boolean

    /**
     * Takes the mode explicitly; nothing checks that the argument types suit that mode, so a
     * mismatch surfaces only as a ClassCastException inside invoke.
     */
    constructor(
        mode: Int,
        state: Any?,
        activity: Any?,
        payload: Any?,
        flag: Boolean,
    ) {
        this.mode = mode
        this.state = state
        this.activity = activity
        this.payload = payload
        this.flag = flag
    }

    /**
     * Builds the emoji-rating variant as mode 2; the trailing Int is accepted but not stored.
     */
    constructor(
        state: EmojiMode,
        activity: Int?,
        flag: Boolean,
        payload: Function1<*, *>,
        unused: Int,
    ) {
        this.mode = 2
        this.state = state
        this.activity = activity
        this.payload = payload
        this.flag = flag
    }

    /**
     * Builds the button-content variant as mode 3, which invoke handles in its final else branch.
     */
    constructor(
        state: b0.h1_2,
        flag: Boolean,
        activity: AppButtonColors,
        payload: c1.b_2,
    ) {
        this.mode = 3
        this.state = state
        this.activity = activity
        this.payload = payload
        this.flag = flag
    }

    /**
     * Runs the branch chosen by mode and returns Unit, except in mode 0, where an unknown
     * dark-mode ordinal returns null; an argument of the wrong type throws ClassCastException at
     * its cast.
     */
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val modifier = g1.n_2.a
        val unit = Unit
        when (mode) {
            0 -> {
                val identityManager = state as IdentityManager
                val activity = activity as BridatecActivity
                val handler = payload as h6.f_2
                val composer = composerArg as u0.m_2
                val intValue = changedArg as Int
                // When the low two bits of the flags equal 2 and x() returns true, only L() is
                // called and nothing is drawn; for example, flags 6 (binary 110) give 2 and may
                // skip, while flags 7 give 3 and always draw.
                if ((intValue and 3) == 2 && (composer as u0.p_2).x()) {
                    (composer as u0.p_2).L()
                } else {
                    // The theme is the value that jf.a_2.p returns for the push status, and the
                    // starting dark flag comes from d8.h_2.x before the theme's own mode can
                    // override it.
                    val theme = jf.a_2.p(identityManager.pushStatus, composer).value as BridatecTheme
                    val localKey = ContentHost.defaultContent
                    var darkTheme = d8.h_2.x(composer)
                    val contextLocal = LocalContext
                    val recomposer = composer as u0.p_2
                    val context = recomposer.k(contextLocal) as Context
                    // The non-short-circuit or passes both theme and darkTheme to f and g on every
                    // pass, even when the first call already reports a change.
                    val changedTheme = recomposer.f(theme) or recomposer.g(darkTheme)
                    var cached = recomposer.G()
                    val emptySlot = u0.l_2.a
                    // Params are rebuilt only on a change or when G() returns the u0.l_2.a
                    // sentinel; otherwise the value from G() is used as is.
                    if (changedTheme || cached === emptySlot) {
                        // Ordinal 0 keeps the system setting, 1 forces light, 2 forces dark
                        val mode = theme.darkMode
                        when (mode.ordinal) {
                            0 -> Unit
                            1 -> darkTheme = false
                            2 -> darkTheme = true
                            else -> {
                                // Any ordinal beyond the three handled ends invoke with null
                                // before anything is stored or drawn.
                                t5.a_2.c()
                                return null
                            }
                        }
                        // Falls back to the AppTheme2 scheme only when the theme has no palette
                        // for the chosen side; for example, darkTheme true with a null darkPalette
                        // yields AppTheme2.darkColorScheme.
                        val palette: q0.p0_2 =
                            if (darkTheme) {
                                theme.darkPalette ?: AppTheme2.darkColorScheme
                            } else {
                                theme.lightPalette ?: AppTheme2.lightColorScheme
                            }
                        // The chosen side's BridatecColors are combined with the same palette, so
                        // a custom palette also shows up in colors.
                        val colors: BridatecColors =
                            (if (darkTheme) theme.darkColors else theme.lightColors).applyPalette(palette)
                        val themeParams =
                            ThemeParams(
                                darkTheme,
                                palette,
                                colors,
                                AppTheme2.typography,
                                AppTheme2.shapes,
                                theme.dynamicColorSeed,
                            )
                        // The new params are passed to b0 and are also used directly for the rest
                        // of this pass.
                        recomposer.b0(themeParams)
                        cached = themeParams
                    }
                    // cached holds either the freshly built params or whatever G() returned;
                    // anything other than a ThemeParams makes this cast throw.
                    val params = cached as ThemeParams
                    // The job is recreated when h, f or g report a change in the activity, the
                    // params or flag, so a rebuilt job carries the current values of all three.
                    val changedActivity = recomposer.h(activity) or recomposer.f(params) or recomposer.g(flag)
                    var applyJob = recomposer.G()
                    if (changedActivity || applyJob === emptySlot) {
                        applyJob = ThemeApplyJob(activity, params, flag, null)
                        recomposer.b0(applyJob)
                    }
                    // The job goes to u0.d_2.f together with params before the host content is
                    // rendered.
                    u0.d_2.f(applyJob as (Any?, Any?) -> Any?, params, recomposer)
                    // Renders the host with the params around a ComposableContent built from the
                    // activity, the constant 7 and the handler.
                    ContentHost.render(
                        params,
                        c1.g_2.b(-1660156174, ComposableContent(activity, 7, handler), recomposer),
                        recomposer,
                        48,
                    )
                }
                return unit
            }
            1 -> {
                val palette = state as q0.p0_2
                val primaryAction = activity as () -> Any?
                val secondaryAction = payload as () -> Any?
                val composer = composerArg as u0.m_2
                // Same low-two-bits test as mode 0, but here the branch returns Unit right after
                // L() instead of falling through.
                if (((changedArg as Int) and 3) == 2) {
                    val recomposer = composer as u0.p_2
                    if (recomposer.x()) {
                        recomposer.L()
                        return unit
                    }
                }
                // The card is a column whose modifier is given 16f through c_2.i; it holds a row
                // with 12f spacing (a 24f icon plus a text column with 4f spacing) and then a
                // full-width button row with 8f on top.
                val padded = androidx.compose.foundation.layout.c_2.i(modifier, 16f)
                val columnSpacing = b0.i.c
                val alignment = g1.b_2.F
                val columnPolicy = b0.t_2.a(columnSpacing, alignment, composer, 0)
                val recomposer = composer as u0.p_2
                val compositeKey = recomposer.P
                val slotTable = recomposer.m()
                val paddedModifier = g1.a_2.c(padded, composer)
                val nodeFactory = f2.j_2.b
                // Emit the layout node, reusing it when not inserting
                recomposer.V()
                if (recomposer.O) {
                    recomposer.l(nodeFactory)
                } else {
                    recomposer.e0()
                }
                u0.d_2.R(f2.j_2.f, columnPolicy, composer)
                u0.d_2.R(f2.j_2.e, slotTable, composer)
                // Because of the short-circuit ||, G() is compared with the key only when O is
                // false; r0.d_2.p runs while O is true or when the two differ.
                if (recomposer.O ||
                    !(recomposer.G() == compositeKey)
                ) {
                    r0.d_2.p(compositeKey, recomposer, compositeKey, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, paddedModifier, composer)
                val spacedRowPolicy = b0.l1_2.b(b0.i.g(12f), g1.b_2.C, composer, 6)
                val rowCompositeKey = recomposer.P
                val rowSlotTable = recomposer.m()
                val rowModifier = g1.a_2.c(modifier, composer)
                recomposer.V()
                if (recomposer.O) {
                    recomposer.l(nodeFactory)
                } else {
                    recomposer.e0()
                }
                u0.d_2.R(f2.j_2.f, spacedRowPolicy, composer)
                u0.d_2.R(f2.j_2.e, rowSlotTable, composer)
                if (recomposer.O ||
                    !(recomposer.G() == rowCompositeKey)
                ) {
                    r0.d_2.p(rowCompositeKey, recomposer, rowCompositeKey, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, rowModifier, composer)
                // The icon, and below it the title and body texts, are tinted from palette fields
                // a, q and s respectively.
                val icon = Icons.cardIcon.value as t1.f_2
                val titleColor = palette.a
                q0.m1_2.c(icon, null, androidx.compose.foundation.layout.d_2.k(modifier, 24f), titleColor, composer, 432, 0)
                val spacedPolicy = b0.t_2.a(b0.i.g(4f), alignment, composer, 6)
                val spacerCompositeKey = recomposer.P
                val spacerSlotTable = recomposer.m()
                val spacerModifier = g1.a_2.c(modifier, composer)
                recomposer.V()
                if (recomposer.O) {
                    recomposer.l(nodeFactory)
                } else {
                    recomposer.e0()
                }
                u0.d_2.R(f2.j_2.f, spacedPolicy, composer)
                u0.d_2.R(f2.j_2.e, spacerSlotTable, composer)
                if (recomposer.O ||
                    !(recomposer.G() == spacerCompositeKey)
                ) {
                    r0.d_2.p(spacerCompositeKey, recomposer, spacerCompositeKey, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, spacerModifier, composer)
                // Title and body strings come from resources; their styles are fields h and k of
                // the same q0.b5_2 value read through q0.c5_2.a.
                val titleText = jf.a_2.H(composer, R.string.bridatec_diag_card_title)
                val titleStyleKey = q0.c5_2.a
                val titleRecomposer = composer as u0.p_2
                val titleStyle = (titleRecomposer.k(titleStyleKey) as q0.b5_2).h
                q0.w4_2.b(
                    titleText,
                    null,
                    palette.q,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    0,
                    0,
                    65530,
                )
                val bodyText = jf.a_2.H(composer, R.string.bridatec_diag_card_text)
                val bodyStyle = (titleRecomposer.k(titleStyleKey) as q0.b5_2).k
                q0.w4_2.b(
                    bodyText,
                    null,
                    palette.s,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    0,
                    0,
                    65530,
                )
                // Each V() is later followed by one p(true) in reverse order: these two follow the
                // text column's and the icon row's V(), and the two after the buttons follow the
                // button row's and the outer column's.
                recomposer.p(true)
                recomposer.p(true)
                val fillModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                val topPadded = androidx.compose.foundation.layout.c_2.m(fillModifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                // The button row uses 8f spacing built with true and b0.h_2(2, 3), aligned by
                // g1.b_2.D.
                val buttonRowPolicy =
                    b0.l1_2.b(
                        b0.f_2(
                            8.0f,
                            true,
                            b0.h_2(2, 3),
                        ),
                        g1.b_2.D,
                        composer,
                        54,
                    )
                val buttonKey = recomposer.P
                val buttonSlotTable = recomposer.m()
                val buttonModifier = g1.a_2.c(topPadded, composer)
                recomposer.V()
                if (recomposer.O) {
                    recomposer.l(nodeFactory)
                } else {
                    recomposer.e0()
                }
                u0.d_2.R(f2.j_2.f, buttonRowPolicy, composer)
                u0.d_2.R(f2.j_2.e, buttonSlotTable, composer)
                if (recomposer.O ||
                    !(recomposer.G() == buttonKey)
                ) {
                    r0.d_2.p(buttonKey, recomposer, buttonKey, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, buttonModifier, composer)
                val closeLambda = ChatComponentsKt.actionButtonContent
                // Both buttons take enabled = !flag, so flag true disables the primary and
                // secondary actions alike; SecondButtonContent also receives flag.
                val enabled = !flag
                q0.d3.k(primaryAction, null, enabled, null, null, null, closeLambda, composer, 805306368, 506)
                val defaultPadding = q0.l0_2.a
                // The secondary button's colors are built from palette fields c and d through
                // q0.l0_2.a.
                q0.d3.f(secondaryAction, null, enabled, null, q0.l0_2.a(palette.c, palette.d, composer), null, null, c1.g_2.b(-177049832, SecondButtonContent(0, flag), composer), composer, 805306368, 490)
                recomposer.p(true)
                recomposer.p(true)
                return unit
            }
            2 -> {
                val emojiMode = state as EmojiMode
                val integer = activity as Int?
                val rating = payload as Function1<*, *>
                val composer = composerArg as u0.m_2
                changedArg as Int
                // The incoming flags are only cast, which throws for a non-Int; EmojiRating gets
                // the value u0.d_2.V(1) together with this.flag.
                val changedFlags = u0.d_2.V(1)
                SurveyComposablesKt.EmojiRating(emojiMode, integer, this.flag, rating, composer, changedFlags)
                return unit
            }
            else -> {
                val paddingValues = state as b0.h1_2
                val colors = activity as AppButtonColors
                val content = payload as c1.b_2
                val composer = composerArg as u0.m_2
                if ((3 and (changedArg as Int)) == 2) {
                    val recomposer = composer as u0.p_2
                    if (recomposer.x()) {
                        recomposer.L()
                        return unit
                    }
                }
                // An outer box built with paddingValues holds an inner box for content; the
                // indicator is added after it only while flag is true.
                val paddedModifier = androidx.compose.foundation.layout.c_2.h(modifier, paddingValues)
                val boxPolicy = b0.n_2.e(g1.b_2.x, false)
                val recomposer = composer as u0.p_2
                val compositeKey = recomposer.P
                val slotTable = recomposer.m()
                val paddedKey = g1.a_2.c(paddedModifier, composer)
                val nodeFactory = f2.j_2.b
                recomposer.V()
                if (recomposer.O) {
                    recomposer.l(nodeFactory)
                } else {
                    recomposer.e0()
                }
                u0.d_2.R(f2.j_2.f, boxPolicy, composer)
                u0.d_2.R(f2.j_2.e, slotTable, composer)
                if (recomposer.O ||
                    !(recomposer.G() == compositeKey)
                ) {
                    r0.d_2.p(compositeKey, recomposer, compositeKey, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, paddedKey, composer)
                // Hide the content while the progress indicator is shown
                val spacerModifier = bh.g_2.H(modifier, if (flag) 0.0f else 1.0f)
                val innerPolicy = b0.n_2.e(g1.b_2.t, false)
                val innerKey = recomposer.P
                val innerSlotTable = recomposer.m()
                val innerModifier = g1.a_2.c(spacerModifier, composer)
                recomposer.V()
                if (recomposer.O) {
                    recomposer.l(nodeFactory)
                } else {
                    recomposer.e0()
                }
                u0.d_2.R(f2.j_2.f, innerPolicy, composer)
                u0.d_2.R(f2.j_2.e, innerSlotTable, composer)
                if (recomposer.O ||
                    !(recomposer.G() == innerKey)
                ) {
                    r0.d_2.p(innerKey, recomposer, innerKey, f2.j_2.g)
                }
                u0.d_2.R(f2.j_2.d, innerModifier, composer)
                // content draws inside the inner box with flags 0, and the p(true) right after it
                // follows the inner box's V().
                content.e(composer, 0)
                recomposer.p(true)
                // Each branch passes its own constant to R, and both then reach the shared
                // p(false); the last p(true) follows the outer box's V().
                if (flag) {
                    recomposer.R(1435331493)
                    // The indicator is sized 22f through d_2.k and tinted colors.content, with 2f
                    // as its next argument.
                    q0.b3_2.a(
                        androidx.compose.foundation.layout.d_2
                            .k(modifier, 22f),
                        colors.content,
                        2f,
                        0L,
                        0,
                        composer,
                        390,
                        24,
                    )
                } else {
                    recomposer.R(1429465146)
                }
                recomposer.p(false)
                recomposer.p(true)
                return unit
            }
        }
    }
}
