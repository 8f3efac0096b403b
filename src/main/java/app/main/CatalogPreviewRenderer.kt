/*
 * Draws one of twenty-nine numbered catalog and screen preview bodies, or a fallback, chosen by
 * the variant number fixed at construction. Callers invoke the object as a three-argument
 * function: invoke casts the second argument to u0.m_2 and the third to Int, and only variants 2,
 * 3 and the fallback read the first argument, as a c0.d_2. Variants 20, 22 and 24 to 28 hand off
 * to private helpers that take the same (p2, p3) pair, while the other variants are written
 * inline. Many branches follow one pattern: a bit test on the Int argument, then nested layout
 * blocks, each started by V() and later matched by p(true), filled with design-system components.
 */
package app.main

import app.catalog.CatalogInputsContent
import app.compose.ValueProvider
import app.minotro.CatalogControlsContent
import app.minotro.DefaultValueProvider
import app.minotro.IntArgLambda
import b0.l1_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.k4_2
import app.ui.compose3.m1_2
import app.ui.compose3.w4_2
import ru.taldebex.core.designsystem.catalog.CatalogComponentsKt
import ru.taldebex.core.designsystem.catalog.CatalogControlsKt
import ru.taldebex.core.designsystem.catalog.CatalogIconsKt
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$CatalogComponentsKt`
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$CatalogControlsKt`
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$CatalogIconsKt`
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$CatalogOverlaysKt`
import ru.taldebex.core.designsystem.catalog.`ComposableSingletons$MinoTroKt`
import ru.taldebex.core.designsystem.catalog.MinoTroKt
import ru.taldebex.core.designsystem.components.badge.AppBadgesKt
import ru.taldebex.core.designsystem.components.badge.CountBadgeSize
import ru.taldebex.core.designsystem.components.badge.StatusLabelStyle
import ru.taldebex.core.designsystem.components.button.AppButtonsKt
import ru.taldebex.core.designsystem.components.card.AppCardKt
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.chip.AccountChipsKt
import ru.taldebex.core.designsystem.components.divider.AppDividerKt
import ru.taldebex.core.designsystem.components.list.AppMenuRowKt
import ru.taldebex.core.designsystem.components.state.LoadersKt
import ru.taldebex.core.designsystem.components.state.ShimmerKt
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.main.MainAccountCardKt
import ru.taldebex.ui.main.MainReadingsCardKt
import ru.taldebex.ui.main.MainScreenKt
import ru.taldebex.ui.meters.MetersScreenKt
import ru.taldebex.ui.talranex.TalraNexScreenKt
import ru.tmtka.itpc.android.R

/** Bodies of the catalog and screen preview composable lambdas; [variant] selects which one runs. */
class CatalogPreviewRenderer(
    @JvmField val variant: Int
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Draws a skeleton placeholder. The outer column holds a header row with a literal title and
     * an 80 by 20 block, then three identical placeholder rows, each preceded by a divider. A
     * final b0.c_2.b call is sized with space12 through layout.d_2.e. Only the outer column's
     * modifier is passed through shimmer$default.
     */
    private fun readingsSkeleton(p2: Any?, p3: Any?) {
        // p2 and p3 come straight from invoke. If p2 is not a u0.m_2, or p3 is null or not an Int,
        // the cast throws before anything is emitted.
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        // centerVertically goes to the header row and item row policies, and start goes to both
        // column policies. Changing either value re-aligns every block of that kind in this
        // method.
        val centerVertically = g1.b_2.D
        val start = g1.b_2.F
        // The body is skipped only when the flags have bit 4 set and bit 0 clear and x() returns
        // true; in that case L() is the only call. With changed = 16, 16 and 0x11 is 16, so x()
        // decides. With changed = 17 or 0, the mask gives 17 or 0 and the whole tree is drawn
        // whatever x() would return.
        if ((changed and 0x11) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            // Every modifier in this method is built from g1.n_2.a, except the text column
            // modifier, which comes from g5.a_2.L().
            val modifier = g1.n_2.a
            // The shimmer is applied only here. The header, the item rows and the text columns all
            // start again from the plain modifier, not from shimmerModifier.
            val shimmerModifier = ShimmerKt.`shimmer$default`(modifier, false, 1, null)
            val columnPolicy = b0.t_2.a(b0.i.c, start, composer, 0)
            val composerImpl = composer as u0.p_2
            // P and m() are read before V() and before the modifier is built with g1.a_2.c. Every
            // nested block below repeats this read-then-open order.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = g1.a_2.c(shimmerModifier, composer)
            // The same f2.j_2.b factory is passed to l() for the outer column and for the header
            // row.
            val nodeFactory = f2.j_2.b
            // Emit the layout node: create or reuse it, then set policy, locals, key hash and modifier
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.e0()
            }
            val setMeasurePolicy = f2.j_2.f
            u0.d_2.R(setMeasurePolicy, columnPolicy, composer)
            val setLocals = f2.j_2.e
            u0.d_2.R(setLocals, columnLocals, composer)
            val setKeyHash = f2.j_2.g
            // The key-hash setter runs only when O is set, or when G() returns something other
            // than the P value read before V(). Otherwise nothing is written for the key hash. The
            // same condition guards every block in this class.
            if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                r0.d_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = f2.j_2.d
            u0.d_2.R(setModifier, columnModifier, composer)
            // The header is built with layout.d_2.d(modifier, 1.0f). It gets space16 through the
            // three arguments named start, top and end, and smallGap (4) through the last one.
            val headerBase = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val spacing = AppSpacing.INSTANCE
            val headerStart = spacing.getSpace16_D9Ej5fM()
            val headerEnd = spacing.getSpace16_D9Ej5fM()
            val headerTop = spacing.getSpace16_D9Ej5fM()
            // smallGap (4) is also the fourth c_2.m argument of every item row, so changing it
            // alters the header and all three item rows together.
            val smallGap = 4f
            val headerModifier = androidx.compose.foundation.layout.c_2.l(headerBase, headerStart, headerTop, headerEnd,
                smallGap)
            // The header row passes b0.i.a as its arrangement. The item rows use b0.i.g(space8)
            // instead, so only the item rows get a fixed gap between children.
            val headerPolicy = l1_2.b(b0.i.a, centerVertically, composer, 48)
            val headerKeyHash = composerImpl.P
            val headerLocals = composerImpl.m()
            val headerMaterialized = g1.a_2.c(headerModifier, composer)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.e0()
            }
            u0.d_2.R(setMeasurePolicy, headerPolicy, composer)
            u0.d_2.R(setLocals, headerLocals, composer)
            if (composerImpl.O || composerImpl.G() != headerKeyHash) {
                r0.d_2.p(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
            }
            u0.d_2.R(setModifier, headerMaterialized, composer)
            val theme = AppTheme.INSTANCE
            val title3 = theme.getTypography(composer, 6).getTitle3()
            val textPrimary = theme.getColors(composer, 6).getTextPrimary_0d7_KjU()
            // The title is a string literal, not a resource, and its second argument is
            // g5.a_2.L(). It is drawn with title3 and textPrimary.
            w4_2.b("\u041f\u043e\u043a\u0430\u0437\u0430\u043d\u0438\u044f", g5.a_2.L(), textPrimary, 0L, null,
                0L, null, 0L, 0, false, 0, 0, null, title3, composer, 6, 0, 65528)
            // This 80 by 20 block is the second child of the header row, beside the title.
            LoadersKt.SkeletonBlock_if577FI(80f, 20f, null, composer, 54, 4)
            // Closes the header row. The outer column stays open until the last p(true) of the
            // method, so the loop below adds its children to the column.
            composerImpl.p(true)
            // Starts a group under a fixed key that is closed by p(false) after the loop. All
            // three iterations sit inside this one group, and nothing inside carries a per-index
            // key.
            composerImpl.R(-1218116645)
            // Exactly three rows are drawn. index is not read in the body, so the rows are
            // identical.
            for (index in 0 until 3) {
                // rowGap (11) has three uses: the divider's second c_2.m argument, the item row's
                // second c_2.m argument, and the height of the 90-wide text placeholder.
                val rowGap = 11f
                AppDividerKt.AppDivider_vlEVYhg(
                    androidx.compose.foundation.layout.c_2.m(modifier, 0.0f, rowGap, 0.0f, 0.0f, 13),
                    0.0f, 0.0f, 0L, composer, 6, 14
                )
                val itemSpacing = AppSpacing.INSTANCE
                // The item modifier starts from c_2.k with space16 and mask 2. It then goes
                // through c_2.m with rowGap and smallGap in the second and fourth positions and
                // mask 5.
                val itemModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.k(modifier, itemSpacing.getSpace16_D9Ej5fM(), 0.0f, 2),
                    0.0f, rowGap, 0.0f, smallGap, 5
                )
                // The item row spaces its children by space8 and passes flag 54, where the header
                // passes 48.
                val itemPolicy = l1_2.b(b0.i.g(itemSpacing.getSpace8_D9Ej5fM()), centerVertically, composer, 54)
                val itemKeyHash = composerImpl.P
                val itemLocals = composerImpl.m()
                val itemMaterialized = g1.a_2.c(itemModifier, composer)
                // This reads the same f2.j_2.b field as nodeFactory. It is read again inside the
                // loop and used for both the item row and the text column.
                val itemNodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(itemNodeFactory)
                } else {
                    composerImpl.e0()
                }
                val itemSetMeasurePolicy = f2.j_2.f
                u0.d_2.R(itemSetMeasurePolicy, itemPolicy, composer)
                val itemSetLocals = f2.j_2.e
                u0.d_2.R(itemSetLocals, itemLocals, composer)
                val itemSetKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != itemKeyHash) {
                    r0.d_2.p(itemKeyHash, composerImpl, itemKeyHash, itemSetKeyHash)
                }
                val itemSetModifier = f2.j_2.d
                u0.d_2.R(itemSetModifier, itemMaterialized, composer)
                // Each item row holds a 22 by 22 leading block, a text column with a 120 by 17
                // block and a 90 by 11 block spaced by space6, and a 48 by 22 trailing block.
                val iconSize = 22f
                LoadersKt.SkeletonBlock_if577FI(iconSize, iconSize, null, composer, 54, 4)
                // The text column modifier comes from g5.a_2.L(), the same call that gives the
                // header title its modifier, not from modifier.
                val textColumnModifier = g5.a_2.L()
                val textColumnPolicy = b0.t_2.a(b0.i.g(itemSpacing.getSpace6_D9Ej5fM()), start, composer, 6)
                val textColumnKeyHash = composerImpl.P
                val textColumnLocals = composerImpl.m()
                val textColumnMaterialized = g1.a_2.c(textColumnModifier, composer)
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(itemNodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(itemSetMeasurePolicy, textColumnPolicy, composer)
                u0.d_2.R(itemSetLocals, textColumnLocals, composer)
                if (composerImpl.O || composerImpl.G() != textColumnKeyHash) {
                    r0.d_2.p(textColumnKeyHash, composerImpl, textColumnKeyHash, itemSetKeyHash)
                }
                u0.d_2.R(itemSetModifier, textColumnMaterialized, composer)
                LoadersKt.SkeletonBlock_if577FI(120f, 17f, null, composer, 54, 4)
                LoadersKt.SkeletonBlock_if577FI(90f, rowGap, null, composer, 54, 4)
                // Closes the text column, so the 48 by 22 block that follows belongs to the item
                // row. The next p(true) then closes the item row.
                composerImpl.p(true)
                LoadersKt.SkeletonBlock_if577FI(48f, iconSize, null, composer, 54, 4)
                composerImpl.p(true)
            }
            // Closes the group started by R before the loop. Every R call in this class is matched
            // by p(false), while every V() is matched by p(true).
            composerImpl.p(false)
            b0.c_2.b(androidx.compose.foundation.layout.d_2.e(modifier, AppSpacing.INSTANCE.getSpace12_D9Ej5fM()),
                composer)
            // Closes the outer shimmer column opened at the top of the else branch.
            composerImpl.p(true)
        }
    }

    /**
     * Builds one column from layout.d_2.d(modifier, 1.0f), sized 420 through layout.d_2.e and
     * given space16 through c_2.i. Its only child is a plain AppCard with
     * `ComposableSingletons$CatalogOverlaysKt`.c as content. The space12 arrangement has no
     * visible effect until a second child is added.
     */
    private fun overlaySheet(p2: Any?, p3: Any?) {
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            val modifier = g1.n_2.a
            val sheetBase = androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 420f
            )
            val spacing = AppSpacing.INSTANCE
            val sheetModifier = androidx.compose.foundation.layout.c_2.i(sheetBase, spacing.getSpace16_D9Ej5fM())
            val columnPolicy = b0.t_2.a(b0.i.g(spacing.getSpace12_D9Ej5fM()), g1.b_2.F, composer, 6)
            val composerImpl = composer as u0.p_2
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = g1.a_2.c(sheetModifier, composer)
            val nodeFactory = f2.j_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.e0()
            }
            u0.d_2.R(f2.j_2.f, columnPolicy, composer)
            u0.d_2.R(f2.j_2.e, columnLocals, composer)
            val setKeyHash = f2.j_2.g
            if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                r0.d_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            u0.d_2.R(f2.j_2.d, columnModifier, composer)
            // The AppCard calls in this class that pass AppCardStyle.Plain use 3126 and 4 as their
            // last two Ints. Keep that pair with the style argument if the style changes.
            AppCardKt.AppCard_cf5BqRc(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), AppCardStyle.Plain, 0L,
                `ComposableSingletons$CatalogOverlaysKt`.c, composer, 3126, 4)
            composerImpl.p(true)
        }
    }

    /**
     * For each pair returned by `_access$radii` for the theme shapes, draws a column centered with
     * g1.b_2.G. The column holds a 72-size swatch filled with accentContainer in the shape
     * h0.e_2.a(radius), then the pair's label in caption2Medium and textSecondary.
     */
    private fun radiiRow(p2: Any?, p3: Any?) {
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            // The list is cast unchecked to List<Pair<*, *>>. Each first must be a String and each
            // second a b3.e_2, or the casts below throw. An empty list draws nothing.
            for (entry in MinoTroKt.`_access$radii`(AppTheme.INSTANCE.getShapes(composer, 6)) as List<Pair<*, *>>) {
                val label = entry.first as String
                // radius is the t field of the pair's second element. It is passed only to
                // h0.e_2.a to build the swatch shape.
                val radius = (entry.second as b3.e_2).t
                val centerHorizontally = g1.b_2.G
                val columnPolicy = b0.t_2.a(b0.i.c, centerHorizontally, composer, 48)
                // Each entry opens its own column with V() and closes it with p(true) at the end
                // of the loop body, so each swatch stays paired with its label. No group key
                // separates the entries.
                val composerImpl = composer as u0.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val modifier = g1.n_2.a
                val columnModifier = g1.a_2.c(modifier, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, columnPolicy, composer)
                u0.d_2.R(f2.j_2.e, columnLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    r0.d_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, columnModifier, composer)
                val swatchModifier = androidx.compose.foundation.layout.d_2.k(modifier, 72f)
                val theme = AppTheme.INSTANCE
                // b0.n_2.a gets a modifier built by foundation.a_2.b from the 72-size modifier,
                // the accentContainer color and the radius shape, and flag 0.
                b0.n_2.a(
                    androidx.compose.foundation.a_2.b(swatchModifier,
                        theme.getColors(composer, 6).getAccentContainer_0d7_KjU(), h0.e_2.a(radius)),
                    composer, 0
                )
                val caption2Medium = theme.getTypography(composer, 6).getCaption2Medium()
                w4_2.b(label, null, theme.getColors(composer, 6).getTextSecondary_0d7_KjU(), 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, caption2Medium, composer, 0, 0, 65530)
                composerImpl.p(true)
            }
        }
    }

    /**
     * Wraps the `ComposableSingletons$MinoTroKt`.d content in a CatalogSection with a fixed
     * title.
     */
    private fun radiiSection(p2: Any?, p3: Any?) {
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            // 54 is the flag that every CatalogSection call in this class passes, whatever the
            // title or content.
            MinoTroKt.CatalogSection("\u0420\u0430\u0434\u0438\u0443\u0441\u044b",
                `ComposableSingletons$MinoTroKt`.d, composer, 54)
        }
    }

    /**
     * Draws nothing on any path. When changed and 0x11 is 16, x() is called and L() follows if it
     * returns true. Any other value, for example 17 or 0, returns without a single call.
     */
    private fun emptyTopBarActions(p2: Any?, p3: Any?) {
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as u0.p_2
            if (composerImpl.x()) {
                composerImpl.L()
            }
        }
    }

    /**
     * The label text is read from R.string.bridatec_diag_send with the default text style. No
     * typography or color is passed.
     */
    private fun sendButtonLabel(p2: Any?, p3: Any?) {
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            // Styling arguments are left as 0L or null, with 131070 as the final Int. The themed
            // text calls elsewhere pass a style together with 65528, 65530 or 65018.
            w4_2.b(jf.a_2.H(composer, R.string.bridatec_diag_send), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070)
        }
    }

    /**
     * Same as the send label, but reads R.string.bridatec_diag_later.
     */
    private fun laterButtonLabel(p2: Any?, p3: Any?) {
        val composer = p2 as u0.m_2
        val changed = p3 as Int
        if ((changed and 0x11) == 16 && (composer as u0.p_2).x()) {
            (composer as u0.p_2).L()
        } else {
            w4_2.b(jf.a_2.H(composer, R.string.bridatec_diag_later), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                0, null, null, composer, 0, 0, 131070)
        }
    }

    /**
     * Dispatches on variant. Any value outside 0 to 28, negatives included, falls to the else
     * branch, which requires p1 to be a c0.d_2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // empty is compared by identity (===) with what G() returns. A new callback or initializer
        // is created and passed to b0 only on a match; otherwise the object from G() is used as
        // is.
        val empty = u0.l_2.a
        val modifier = g1.n_2.a
        when (variant) {
            0 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                // Same bit test as in readingsSkeleton, but written as an early return. The rest
                // of the branch runs whenever the mask differs from 16 or x() returns false.
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                val composerImpl = composer as u0.p_2
                var onOpenTickets = composerImpl.G()
                if (onOpenTickets === empty) {
                    // ValueProvider(13) is built only when G() yields empty. The cast to () ->
                    // Unit below throws if G() returns an object of any other type.
                    onOpenTickets = ValueProvider(13)
                    composerImpl.b0(onOpenTickets)
                }
                MainReadingsCardKt.f(false, onOpenTickets as () -> Unit, true, composerImpl, 438, 0)
            }
            1 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                val page = MainScreenKt.a
                val composerImpl = composer as u0.p_2
                // Three separate G() and b0 pairs, one per callback. Each callback gets its own
                // ValueProvider(15), so pay, show-all and accounts are three distinct objects even
                // though they are built with the same number.
                var onPayClick = composerImpl.G()
                if (onPayClick === empty) {
                    onPayClick = ValueProvider(15)
                    composerImpl.b0(onPayClick)
                }
                val onPay = onPayClick as () -> Unit
                var onShowAllClick = composerImpl.G()
                if (onShowAllClick === empty) {
                    onShowAllClick = ValueProvider(15)
                    composerImpl.b0(onShowAllClick)
                }
                val onShowAll = onShowAllClick as () -> Unit
                var onOpenAccounts = composerImpl.G()
                if (onOpenAccounts === empty) {
                    onOpenAccounts = ValueProvider(15)
                    composerImpl.b0(onOpenAccounts)
                }
                MainAccountCardKt.AccountCard(page, onPay, onShowAll, onOpenAccounts as () -> Unit, null, true,
                    composerImpl, 200112, 16)
            }
            2 -> {
                val itemScope = p1 as c0.d_2
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                // If bits 1 and 2 of changed are both clear, f(itemScope) decides whether 4 or 2
                // is ORed in; otherwise changed is used unchanged. Skipping needs dirty and 0x13
                // to equal 18. With changed = 16 and f false, dirty is 18 and x() decides. With f
                // true, dirty is 20, and 20 and 19 is 16, so the card is drawn.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as u0.p_2).f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // The card modifier is g5.a_2.u(itemScope, 7), built from the item scope. Variant
                // 3 and the else branch build theirs the same way.
                MainReadingsCardKt.TicketsSkeletonCard(g5.a_2.u(itemScope, 7), composer, 0, 0)
            }
            3 -> {
                val itemScope = p1 as c0.d_2
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as u0.p_2).f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Identical to variant 2, including the item-scope flag handling, except that
                // MainScreenKt.d is drawn instead of TicketsSkeletonCard.
                MainScreenKt.d(g5.a_2.u(itemScope, 7), composer, 0, 0)
            }
            4 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                val spacing = AppSpacing.INSTANCE
                // A row built with c_2.i and space16, with space12 between children and flag 48.
                // It holds the 28-size getSbp icon drawn with the n1.w_2.g tint, then the
                // payment_sbp_pending text in footnoteMedium and textSecondary.
                val rowBaseModifier = androidx.compose.foundation.layout.c_2.i(modifier, spacing.getSpace16_D9Ej5fM())
                val rowPolicy = l1_2.b(b0.i.g(spacing.getSpace12_D9Ej5fM()), g1.b_2.D, composer, 48)
                val composerImpl = composer as u0.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = g1.a_2.c(rowBaseModifier, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, rowPolicy, composer)
                u0.d_2.R(f2.j_2.e, rowLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    r0.d_2.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, rowModifier, composer)
                val sbpPainter = f5_2.D(AppIcons.INSTANCE.getSbp(), 0, composer)
                val unspecifiedTint = n1.w_2.g
                m1_2.b(sbpPainter, null, androidx.compose.foundation.layout.d_2.k(modifier, 28f), unspecifiedTint,
                    composer, 3504, 0)
                // This string id comes from ru.taldebex.R, while variants 27 and 28 read ids from
                // ru.tmtka.itpc.android.R. An id must be taken from the R class that declares it.
                val pendingText = jf.a_2.H(composer, ru.taldebex.R.string.payment_sbp_pending)
                val theme = AppTheme.INSTANCE
                // Theme getters here take AppTheme.`$stable` instead of the literal 6 used by most
                // other branches; variant 9 does the same.
                val stable = AppTheme.`$stable`
                val footnoteMedium = theme.getTypography(composer, stable).getFootnoteMedium()
                w4_2.b(pendingText, null, theme.getColors(composer, stable).getTextSecondary_0d7_KjU(), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, footnoteMedium, composer, 0, 0, 65530)
                composerImpl.p(true)
            }
            5 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Variants 5 and 6 only pass the composer and flag 0 on, to MetersScreenKt.e and
                // MetersScreenKt.a respectively.
                MetersScreenKt.e(composer, 0)
            }
            6 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                MetersScreenKt.a(composer, 0)
            }
            7 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // A skeleton row: the shimmer modifier with space16 from c_2.i, and space8 between
                // children. It holds a square block sized MetersScreenKt.a on both sides, a text
                // column of 70 by 12, 140 by 20 and 100 by 12 blocks spaced by space6, and a 72 by
                // 34 block at the end.
                val shimmerModifier = ShimmerKt.`shimmer$default`(modifier, false, 1, null)
                val spacing = AppSpacing.INSTANCE
                val rowBaseModifier = androidx.compose.foundation.layout.c_2.i(shimmerModifier,
                    spacing.getSpace16_D9Ej5fM())
                val rowPolicy = l1_2.b(b0.i.g(spacing.getSpace8_D9Ej5fM()), g1.b_2.D, composer, 48)
                val composerImpl = composer as u0.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = g1.a_2.c(rowBaseModifier, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                val setMeasurePolicy = f2.j_2.f
                u0.d_2.R(setMeasurePolicy, rowPolicy, composer)
                val setLocals = f2.j_2.e
                u0.d_2.R(setLocals, rowLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    r0.d_2.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = f2.j_2.d
                u0.d_2.R(setModifier, rowModifier, composer)
                // Both the width and the height of this block are read from MetersScreenKt.a, so
                // the block stays square whatever that value is.
                LoadersKt.SkeletonBlock_if577FI(MetersScreenKt.a, MetersScreenKt.a, null, composer, 54, 4)
                val textColumnModifier = g5.a_2.L()
                val textColumnPolicy = b0.t_2.a(b0.i.g(spacing.getSpace6_D9Ej5fM()), g1.b_2.F, composer, 0)
                val textColumnKeyHash = composerImpl.P
                val textColumnLocals = composerImpl.m()
                val textColumnMaterialized = g1.a_2.c(textColumnModifier, composer)
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(setMeasurePolicy, textColumnPolicy, composer)
                u0.d_2.R(setLocals, textColumnLocals, composer)
                if (composerImpl.O || composerImpl.G() != textColumnKeyHash) {
                    r0.d_2.p(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                u0.d_2.R(setModifier, textColumnMaterialized, composer)
                // captionHeight (12) is shared by the first and third blocks of the text column;
                // the middle block is 20 high.
                val captionHeight = 12f
                LoadersKt.SkeletonBlock_if577FI(70f, captionHeight, null, composer, 54, 4)
                LoadersKt.SkeletonBlock_if577FI(140f, 20f, null, composer, 54, 4)
                LoadersKt.SkeletonBlock_if577FI(100f, captionHeight, null, composer, 54, 4)
                // Closes the text column, so the 72 by 34 block is its sibling inside the row,
                // which the next p(true) closes.
                composerImpl.p(true)
                LoadersKt.SkeletonBlock_if577FI(72f, 34f, null, composer, 54, 4)
                composerImpl.p(true)
            }
            8 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Only passes the composer and flag 0 to TalraNexScreenKt.c.
                TalraNexScreenKt.c(composer, 0)
            }
            9 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // A single b0.n_2.a call whose modifier foundation.a_2.b builds from layout.d_2.c,
                // backgroundSubtle and the shape n1.o0.a. No layout block is opened with V(), so
                // no p(true) follows.
                b0.n_2.a(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                        AppTheme.INSTANCE.getColors(composer, AppTheme.`$stable`).getBackgroundSubtle_0d7_KjU(),
                        n1.o0.a),
                    composer, 0
                )
            }
            10 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Fixed-title section wrapping `ComposableSingletons$CatalogComponentsKt`.a. As in
                // every CatalogSection call here, the title is a literal, not a resource.
                MinoTroKt.CatalogSection("\u041a\u043d\u043e\u043f\u043a\u0438",
                    `ComposableSingletons$CatalogComponentsKt`.a, composer, 54)
            }
            11 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // A row with space16 from c_2.i and space12 between children, flag 54. It holds a
                // 20-size receipt icon, a literal title in title3, a CountBadge, a b0.n_2.a
                // element and a 16-size caret icon. The icons and the title all use accent.
                val spacing = AppSpacing.INSTANCE
                val rowBaseModifier = androidx.compose.foundation.layout.c_2.i(modifier, spacing.getSpace16_D9Ej5fM())
                val rowPolicy = l1_2.b(b0.i.g(spacing.getSpace12_D9Ej5fM()), g1.b_2.D, composer, 54)
                val composerImpl = composer as u0.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = g1.a_2.c(rowBaseModifier, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, rowPolicy, composer)
                u0.d_2.R(f2.j_2.e, rowLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    r0.d_2.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, rowModifier, composer)
                val icons = AppIcons.INSTANCE
                val iconReceipt = f5_2.D(icons.getReceipt(), 0, composer)
                val theme = AppTheme.INSTANCE
                // accent is read separately for the receipt icon, the title and the caret. All
                // three reads go through getColors(composer, 6).
                val receiptTint = theme.getColors(composer, 6).getAccent_0d7_KjU()
                m1_2.b(iconReceipt, null, androidx.compose.foundation.layout.d_2.k(modifier, 20f), receiptTint,
                    composer, 432, 0)
                val title3 = theme.getTypography(composer, 6).getTitle3()
                w4_2.b("\u041a\u0432\u0438\u0442\u0430\u043d\u0446\u0438\u044f", null,
                    theme.getColors(composer, 6).getAccent_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    title3, composer, 6, 0, 65530)
                // The count is the literal 3 in Regular size, so the badge shows 3 on every
                // render.
                AppBadgesKt.CountBadge_jA1GFJw(3, null, CountBadgeSize.Regular, 0L, 0L, composer, 390, 26)
                // This element sits between the badge and the caret and takes g5.a_2.L() as its
                // modifier, the same call used for the text column modifiers in this class.
                b0.n_2.a(g5.a_2.L(), composer, 0)
                val iconCaret = f5_2.D(icons.getCaretRight(), 0, composer)
                val caretTint = theme.getColors(composer, 6).getAccent_0d7_KjU()
                m1_2.b(iconCaret, null, androidx.compose.foundation.layout.d_2.k(modifier, 16f), caretTint, composer,
                    432, 0)
                composerImpl.p(true)
            }
            12 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Two rows of status labels that share the node factory and the four setters. The
                // first holds Warning, Error and Info labels, the second Success and Neutral. Both
                // are spaced by space8 and aligned with g1.b_2.C.
                val spacing = AppSpacing.INSTANCE
                val space16 = spacing.getSpace16_D9Ej5fM()
                val firstRowBase = androidx.compose.foundation.layout.c_2.i(modifier, space16)
                val rowArrangement = b0.i.g(spacing.getSpace8_D9Ej5fM())
                val top = g1.b_2.C
                val rowPolicy = l1_2.b(rowArrangement, top, composer, 6)
                val composerImpl = composer as u0.p_2
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = g1.a_2.c(firstRowBase, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                val setMeasurePolicy = f2.j_2.f
                u0.d_2.R(setMeasurePolicy, rowPolicy, composer)
                val setLocals = f2.j_2.e
                u0.d_2.R(setLocals, rowLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != rowKeyHash) {
                    r0.d_2.p(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = f2.j_2.d
                u0.d_2.R(setModifier, rowModifier, composer)
                AppBadgesKt.StatusLabel("\u041d\u0435 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u043e",
                    StatusLabelStyle.Warning, null, composer, 54, 4)
                AppBadgesKt.StatusLabel("\u041e\u0448\u0438\u0431\u043a\u0430", StatusLabelStyle.Error, null,
                    composer, 54, 4)
                AppBadgesKt.StatusLabel("\u0418\u043d\u0444\u043e", StatusLabelStyle.Info, null, composer, 54, 4)
                // Closes the first row before the second one opens, so the two rows are siblings
                // rather than nested.
                composerImpl.p(true)
                // The second row's base comes from c_2.m with space16 in the first and fourth
                // positions and mask 6. The first row was built with c_2.i and space16.
                val secondRowBase = androidx.compose.foundation.layout.c_2.m(modifier, spacing.getSpace16_D9Ej5fM(),
                    0.0f, 0.0f, spacing.getSpace16_D9Ej5fM(), 6)
                val secondRowPolicy = l1_2.b(b0.i.g(spacing.getSpace8_D9Ej5fM()), top, composer, 6)
                val secondRowKeyHash = composerImpl.P
                val secondRowLocals = composerImpl.m()
                val secondRowModifier = g1.a_2.c(secondRowBase, composer)
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(setMeasurePolicy, secondRowPolicy, composer)
                u0.d_2.R(setLocals, secondRowLocals, composer)
                if (composerImpl.O || composerImpl.G() != secondRowKeyHash) {
                    r0.d_2.p(secondRowKeyHash, composerImpl, secondRowKeyHash, setKeyHash)
                }
                u0.d_2.R(setModifier, secondRowModifier, composer)
                AppBadgesKt.StatusLabel("\u041e\u043f\u043b\u0430\u0447\u0435\u043d\u043e",
                    StatusLabelStyle.Success, null, composer, 54, 4)
                AppBadgesKt.StatusLabel("\u041d\u0435\u0442 \u0434\u0430\u043d\u043d\u044b\u0445",
                    StatusLabelStyle.Neutral, null, composer, 54, 4)
                composerImpl.p(true)
            }
            13 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // A column spaced by mainStackGap that holds CatalogComponentsKt.a, two full-width
                // AppCards and CatalogComponentsKt.b, closed by the p(true) at the end of the
                // branch.
                val columnPolicy = b0.t_2.a(b0.i.g(AppSpacing.INSTANCE.getMainStackGap_D9Ej5fM()), g1.b_2.F,
                    composer, 6)
                val composerImpl = composer as u0.p_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g1.a_2.c(modifier, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, columnPolicy, composer)
                u0.d_2.R(f2.j_2.e, columnLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    r0.d_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, columnModifier, composer)
                CatalogComponentsKt.a(composer, 0)
                // This card passes null for the style together with 3078 and 6, while the next one
                // passes Plain with 3126 and 4.
                AppCardKt.AppCard_cf5BqRc(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                    null,
                    0L,
                    `ComposableSingletons$CatalogComponentsKt`.c,
                    composer,
                    3078,
                    6
                )
                AppCardKt.AppCard_cf5BqRc(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                    AppCardStyle.Plain,
                    0L,
                    `ComposableSingletons$CatalogComponentsKt`.d,
                    composer,
                    3126,
                    4
                )
                CatalogComponentsKt.b(composer, 0)
                composerImpl.p(true)
            }
            14 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Three menu rows separated by two AppMenuDivider calls. Each row's callback is
                // its own ValueProvider(26), kept through its own G() and b0 pair.
                val icons = AppIcons.INSTANCE
                val plus = icons.getPlus()
                val composerImpl = composer as u0.p_2
                var onAddAccount = composerImpl.G()
                if (onAddAccount === empty) {
                    onAddAccount = ValueProvider(26)
                    composerImpl.b0(onAddAccount)
                }
                AppMenuRowKt.AppMenuRow(plus, "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u0441\u0447\u0435\u0442",
                    onAddAccount as () -> Unit, null, 0, composerImpl, 432, 24)
                AppMenuRowKt.AppMenuDivider(null, composerImpl, 0, 1)
                val sortAscending = icons.getSortAscending()
                var onSort = composerImpl.G()
                if (onSort === empty) {
                    onSort = ValueProvider(26)
                    composerImpl.b0(onSort)
                }
                AppMenuRowKt.AppMenuRow(sortAscending,
                    "\u0421\u043e\u0440\u0442\u0438\u0440\u043e\u0432\u043a\u0430 \u0441\u0447\u0435\u0442\u043e\u0432",
                    onSort as () -> Unit, null, 0, composerImpl, 432, 24)
                AppMenuRowKt.AppMenuDivider(null, composerImpl, 0, 1)
                val headset = icons.getHeadset()
                var onChat = composerImpl.G()
                if (onChat === empty) {
                    onChat = ValueProvider(26)
                    composerImpl.b0(onChat)
                }
                // The last row passes 2 where the first two pass 0, and its flags are 25008 and 8
                // instead of 432 and 24.
                AppMenuRowKt.AppMenuRow(headset,
                    "\u0427\u0430\u0442 \u0441 \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u0435\u0439",
                    onChat as () -> Unit, null, 2, composerImpl, 25008, 8)
            }
            15 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // k4_2.y is given an empty inputs array, null and an initializer from
                // ValueProvider(27). Its result is cast to u0.y0_2 and the cast throws for any
                // other type.
                val selectedInputs = arrayOfNulls<Any>(0)
                val composerImpl = composer as u0.p_2
                var selectedInit = composerImpl.G()
                if (selectedInit === empty) {
                    selectedInit = ValueProvider(27)
                    composerImpl.b0(selectedInit)
                }
                val selectedIndex = k4_2.y(selectedInputs, null, selectedInit as () -> Any, composerImpl, 0, 6) as u0.y0_2
                val columnPolicy = b0.t_2.a(b0.i.g(AppSpacing.INSTANCE.getSpace12_D9Ej5fM()), g1.b_2.F, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = g1.a_2.c(modifier, composerImpl)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, columnPolicy, composerImpl)
                u0.d_2.R(f2.j_2.e, columnLocals, composerImpl)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                    r0.d_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, columnModifier, composerImpl)
                val accounts = CatalogControlsKt.a
                // Both chip rows read the current value of the same selectedIndex through h().
                // Both callbacks are IntArgLambda objects built around that same object, with 1
                // and 2 as the second argument.
                val selected = selectedIndex.h()
                // onSelect is rebuilt whenever f(selectedIndex) returns true or G() yields empty.
                // Otherwise the IntArgLambda returned by G() is reused.
                val selectedChanged = composerImpl.f(selectedIndex)
                var onSelect = composerImpl.G()
                if (selectedChanged || onSelect === empty) {
                    onSelect = IntArgLambda(selectedIndex, 1)
                    composerImpl.b0(onSelect)
                }
                AccountChipsKt.AccountChipRow(accounts, selected, onSelect as (Int) -> Unit, null, null, composerImpl,
                    6, 24)
                val trailingInputs = arrayOfNulls<Any>(0)
                var trailingInit = composerImpl.G()
                if (trailingInit === empty) {
                    trailingInit = ValueProvider(28)
                    composerImpl.b0(trailingInit)
                }
                // trailingState is a second, separate k4_2.y result with ValueProvider(28) as
                // initializer, cast to u0.u0_2. It reaches the second chip row only through
                // CatalogControlsContent(trailingState, 1), which c1.g_2.b wraps under a fixed
                // key.
                val trailingState = k4_2.y(trailingInputs, null, trailingInit as () -> Any, composerImpl, 0, 6) as u0.u0_2
                val accountsWithTrailing = CatalogControlsKt.a
                val selectedWithTrailing = selectedIndex.h()
                val selectedChangedAgain = composerImpl.f(selectedIndex)
                var onSelectWithTrailing = composerImpl.G()
                if (selectedChangedAgain || onSelectWithTrailing === empty) {
                    onSelectWithTrailing = IntArgLambda(selectedIndex, 2)
                    composerImpl.b0(onSelectWithTrailing)
                }
                // Unlike the first row, this one fills the fifth argument with the trailing
                // content, and its flags are 24582 and 8 instead of 6 and 24.
                AccountChipsKt.AccountChipRow(accountsWithTrailing, selectedWithTrailing,
                    onSelectWithTrailing as (Int) -> Unit, null,
                    c1.g_2.b(1436177443, CatalogControlsContent(trailingState, 1), composerImpl), composerImpl,
                    24582, 8)
                AppCardKt.AppCard_cf5BqRc(
                    androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                    AppCardStyle.Plain,
                    0L,
                    `ComposableSingletons$CatalogControlsKt`.a,
                    composerImpl,
                    3126,
                    4
                )
                MinoTroKt.CatalogSection("\u041a\u043e\u043d\u0442\u0440\u043e\u043b\u044b",
                    `ComposableSingletons$CatalogControlsKt`.b, composerImpl, 54)
                CatalogControlsKt.a(composerImpl, 0)
                composerImpl.p(true)
            }
            16 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Draws one centered column per pair in CatalogIconsKt.a, each sized 76 through
                // layout.d_2.o. Each column holds a 32-size icon, then the label in caption2Medium
                // and textSecondary. The label is also passed as the icon call's second argument,
                // where the other icon calls in this class pass null.
                for (entry in CatalogIconsKt.a as List<Pair<*, *>>) {
                    val label = entry.first as String
                    // The second element is read as a Number and converted with toInt(), so any
                    // numeric type is accepted. That same Int builds the painter and is checked
                    // against AppIcons.getColored().
                    val iconRes = (entry.second as Number).toInt()
                    val cellModifier = androidx.compose.foundation.layout.d_2.o(modifier, 76f)
                    val centerHorizontally = g1.b_2.G
                    val columnPolicy = b0.t_2.a(b0.i.c, centerHorizontally, composer, 48)
                    val composerImpl = composer as u0.p_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = g1.a_2.c(cellModifier, composer)
                    val nodeFactory = f2.j_2.b
                    composerImpl.V()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.e0()
                    }
                    u0.d_2.R(f2.j_2.f, columnPolicy, composer)
                    u0.d_2.R(f2.j_2.e, columnLocals, composer)
                    val setKeyHash = f2.j_2.g
                    if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                        r0.d_2.p(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    u0.d_2.R(f2.j_2.d, columnModifier, composer)
                    val painter = f5_2.D(iconRes, 0, composer)
                    val tint: Long
                    // Colored icons keep their own colors; the rest are tinted with the accent color
                    if (AppIcons.INSTANCE.getColored().contains(iconRes)) {
                        // Both branches open a group with R under a different fixed key and close
                        // it with p(false). The colored branch closes it at once; the other branch
                        // reads the theme color between R and p(false).
                        composerImpl.R(-889258829)
                        composerImpl.p(false)
                        tint = n1.w_2.g
                    } else {
                        composerImpl.R(-889257778)
                        tint = AppTheme.INSTANCE.getColors(composer, 6).getAccent_0d7_KjU()
                        composerImpl.p(false)
                    }
                    m1_2.b(painter, label, androidx.compose.foundation.layout.d_2.k(modifier, 32f), tint, composer,
                        384, 0)
                    val theme = AppTheme.INSTANCE
                    val caption2Medium = theme.getTypography(composer, 6).getCaption2Medium()
                    // Only this text call passes z2.g_2(3) in the seventh position and 65018 as
                    // the last Int. Other text calls here pass null there with 65530 or 65528.
                    w4_2.b(label, null, theme.getColors(composer, 6).getTextSecondary_0d7_KjU(), 0L, null, 0L,
                        z2.g_2(3), 0L, 0, false, 0, 0, null, caption2Medium, composer, 0, 0, 65018)
                    composerImpl.p(true)
                }
            }
            17 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Fixed-title section wrapping `ComposableSingletons$CatalogIconsKt`.b.
                MinoTroKt.CatalogSection("\u0418\u043a\u043e\u043d\u043a\u0438",
                    `ComposableSingletons$CatalogIconsKt`.b, composer, 54)
            }
            18 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Four independent k4_2.y results, each with an empty inputs array and its own
                // initializer: ValueProvider(29) for the first, and DefaultValueProvider with 0, 1
                // and 2 for the other three. Each result is cast to u0.u0_2.
                val firstInputs = arrayOfNulls<Any>(0)
                val composerImpl = composer as u0.p_2
                var firstInit = composerImpl.G()
                if (firstInit === empty) {
                    firstInit = ValueProvider(29)
                    composerImpl.b0(firstInit)
                }
                val firstInput = k4_2.y(firstInputs, null, firstInit as () -> Any, composerImpl, 0, 6) as u0.u0_2
                val secondInputs = arrayOfNulls<Any>(0)
                var secondInit = composerImpl.G()
                if (secondInit === empty) {
                    secondInit = DefaultValueProvider(0)
                    composerImpl.b0(secondInit)
                }
                val secondInput = k4_2.y(secondInputs, null, secondInit as () -> Any, composerImpl, 0, 6) as u0.u0_2
                val thirdInputs = arrayOfNulls<Any>(0)
                var thirdInit = composerImpl.G()
                if (thirdInit === empty) {
                    thirdInit = DefaultValueProvider(1)
                    composerImpl.b0(thirdInit)
                }
                val thirdInput = k4_2.y(thirdInputs, null, thirdInit as () -> Any, composerImpl, 0, 6) as u0.u0_2
                val fourthInputs = arrayOfNulls<Any>(0)
                var fourthInit = composerImpl.G()
                if (fourthInit === empty) {
                    fourthInit = DefaultValueProvider(2)
                    composerImpl.b0(fourthInit)
                }
                val fourthInput = k4_2.y(fourthInputs, null, fourthInit as () -> Any, composerImpl, 0, 6) as u0.u0_2
                // CatalogInputsContent receives the states in the order third, fourth, first,
                // second, not in creation order. An edit to either side must keep this mapping.
                // The content is wrapped by c1.g_2.b under a fixed key before it is passed to the
                // section.
                MinoTroKt.CatalogSection("\u041f\u043e\u043b\u044f \u0432\u0432\u043e\u0434\u0430",
                    c1.g_2.b(1372318344,
                        CatalogInputsContent(thirdInput, fourthInput, firstInput, secondInput, 1), composerImpl),
                    composerImpl, 54)
            }
            19 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                val composerImpl = composer as u0.p_2
                // onSave comes from DefaultValueProvider(3) and is kept through the same G() and
                // b0 pattern as the other callbacks. The button text is a literal, styled with
                // bodySemibold.
                var onSave = composerImpl.G()
                if (onSave === empty) {
                    onSave = DefaultValueProvider(3)
                    composerImpl.b0(onSave)
                }
                AppButtonsKt.AppTextButton_3f6hBDE("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c",
                    onSave as () -> Unit, null, AppTheme.INSTANCE.getTypography(composerImpl, 6).getBodySemibold(),
                    0L, false, null, composerImpl, 54, 116)
            }
            // Only p2 and p3 are passed, because readingsSkeleton never reads p1. Variants 22 and
            // 24 to 28 delegate the same way.
            20 -> readingsSkeleton(p2, p3)
            21 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                val theme = AppTheme.INSTANCE
                val bodySemibold = theme.getTypography(composer, 6).getBodySemibold()
                val textPrimary = theme.getColors(composer, 6).getTextPrimary_0d7_KjU()
                // A literal caption in bodySemibold and textPrimary. Its modifier is space16
                // applied through c_2.i, and the flags are 54 and 0.
                w4_2.b(
                    "\u041b\u0438\u0441\u0442 \u0432\u044b\u0441\u043e\u0442\u043e\u0439 420, \u043a\u0430\u043a quick-menu",
                    androidx.compose.foundation.layout.c_2.i(modifier, AppSpacing.INSTANCE.getSpace16_D9Ej5fM()),
                    textPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodySemibold, composer, 54, 0, 65528
                )
            }
            22 -> overlaySheet(p2, p3)
            23 -> {
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // Fixed-title section wrapping `ComposableSingletons$MinoTroKt`.a.
                MinoTroKt.CatalogSection("\u0422\u0438\u043f\u043e\u0433\u0440\u0430\u0444\u0438\u043a\u0430",
                    `ComposableSingletons$MinoTroKt`.a, composer, 54)
            }
            24 -> radiiRow(p2, p3)
            25 -> radiiSection(p2, p3)
            26 -> emptyTopBarActions(p2, p3)
            27 -> sendButtonLabel(p2, p3)
            28 -> laterButtonLabel(p2, p3)
            else -> {
                // Reached for every variant not matched above, so p1 must be a c0.d_2. The flag
                // handling is the same item-scope logic as in variant 2.
                val itemScope = p1 as c0.d_2
                val composer = p2 as u0.m_2
                val changed = p3 as Int
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as u0.p_2).f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18) {
                    val skipComposer = composer as u0.p_2
                    if (skipComposer.x()) {
                        skipComposer.L()
                        return
                    }
                }
                // A box built on g5.a_2.u(itemScope, 7) with policy b0.n_2.e(g1.b_2.t, false). Its
                // only child is oe.k0_2.p called with null, the composer and 0, and the p(true)
                // below closes the box.
                val boxBaseModifier = g5.a_2.u(itemScope, 7)
                val boxPolicy = b0.n_2.e(g1.b_2.t, false)
                val composerImpl = composer as u0.p_2
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = g1.a_2.c(boxBaseModifier, composer)
                val nodeFactory = f2.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                u0.d_2.R(f2.j_2.f, boxPolicy, composer)
                u0.d_2.R(f2.j_2.e, boxLocals, composer)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.G() != boxKeyHash) {
                    r0.d_2.p(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                u0.d_2.R(f2.j_2.d, boxModifier, composer)
                oe.k0_2.p(null, composer, 0)
                composerImpl.p(true)
            }
        }
    }
}
