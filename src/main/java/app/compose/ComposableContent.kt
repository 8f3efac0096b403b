/*
 * Packs many small two-argument lambdas into one class: the kind chosen at construction selects a
 * branch of invoke, and first and second supply the values that the branch casts to its own types.
 * Most branches treat p1 as the Compose Composer and p2 as its change flags. They either forward
 * the captured pair to another composable or build the UI in place: a theme, a pay row, a chat top
 * bar, a connection banner or a survey block. The in-place branches must read remembered values
 * and open and close nodes in the same order on every composition. Any kind not listed stores p2,
 * a coroutine context element, into an array at a position counted by an IntRef.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import chat.ChatScreen
import app.chat.ChatViewModel
import components.AttachmentItem
import components.ChatTopBar
import components.ConnectionBanner
import components.DateHeaderItem
import components.SurveyPrompt
import components.SurveyRating
import composition.KeyHashUpdater
import icons.ChatIcons
import io.github.galvador.bridatec.ui.BridatecActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import lambdas.SingleArgLambda
import layout.BoxPolicies
import layout.ComposeRowPolicyFactory
import app.ui.compose3.ColorPalette
import material.ColorSchemes
import material.IconComposables
import material.Indicators
import material.Texts
import material.Themes
import material.Typographies
import media.MediaLoader
import model.Attachment
import app.chat.ChatUiState
import model.ChatwootViewModel
import app.chat.ConnectionStatus
import app.chat.DateHeader
import app.chat.Survey
import modifiers.ModifierFactory
import node.ComposeNodeSetters
import bridatec.BridatecColors
import resources.ComposeStringResources
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.chip.AccountListButton
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.materialTypography
import ru.taldebex.ui.authlaunch.AuthLaunchActions
import ru.taldebex.ui.authlaunch.AuthLaunchContent
import ru.taldebex.ui.authlaunch.AuthLaunchInput
import ru.taldebex.ui.authlaunch.AuthLaunchUiState
import ru.taldebex.ui.authlaunch.LoginKind
import ru.taldebex.ui.authlaunch.LoginKindOption
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.main.NotificationItem
import ru.taldebex.ui.main.NotificationUi
import ru.taldebex.ui.onboarding.OnboardingPage
import ru.taldebex.ui.onboarding.OnboardingPageContent
import ru.taldebex.ui.onboarding.OnboardingTextSizes
import runtime.RuntimeHelpers
import ui.Alignments
import ui.ModifierMaterializer

/**
 * Composable lambda bodies selected by [kind]; [first] and [second] hold the captured values.
 */
class ComposableContent : (Any?, Any?) -> Any? {
    /**
     * Selects the branch of invoke that runs; each value from 0 to 14 has its own branch, and any
     * other value falls through to the array-filling branch.
     */
    @JvmField
    val kind: Int

    /**
     * Its meaning depends on kind, for example the AppColors for kind 0 or the target array for
     * the fallback branch; a wrong type for the chosen kind fails with a ClassCastException inside
     * invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(ignored: Int, kind: Int, first: Any?, second: Any?) {
        // The leading Int is accepted but never stored, so both constructors produce the same
        // three fields.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The argument order differs from the four-argument constructor (first, kind, second), so
     * callers must match the position of kind to the constructor they call.
     */
    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Always returns Unit. In composable branches p1 must be a Composer; the fallback branch
     * ignores p1 and reads p2 as a CoroutineContext.Element.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val colors = first as AppColors
                val content = second as (Composer, Int) -> Unit
                val composer = p1 as Composer
                // The body is skipped only when the low two bits of p2 equal 2 and the composer
                // reports skipping: p2 = 6 gives 6 and 3 = 2, so it may skip, while p2 = 3 gives 3
                // and always runs the body.
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // This comparison decides whether the cached scheme can be reused; a new AppColors
                // value forces the scheme to be rebuilt.
                val colorsChanged = composer.changed(colors)
                var colorScheme = composer.rememberedValue()
                // Composer.Empty means the slot has never been written, which is the case on the
                // first composition, so a scheme is always built once.
                if (colorsChanged || colorScheme === Composer.Empty) {
                    // isLight picks the light or dark base palette, and the values from colors
                    // then override its individual slots.
                    val base = if (colors.isLight) ColorSchemes.light() else ColorSchemes.dark()
                    // The last argument is the bit mask of parameters left at their defaults.
                    colorScheme = ColorPalette.copyWithDefaults(
                        base,
                        colors.accent,
                        colors.onAccent,
                        colors.accentContainer,
                        colors.accent,
                        colors.accent,
                        colors.onAccent,
                        Color(0UL),
                        Color(0UL),
                        Color(0UL),
                        Color(0UL),
                        colors.backgroundBase,
                        colors.textPrimary,
                        colors.backgroundElevated,
                        colors.textPrimary,
                        colors.backgroundSubtle,
                        colors.textSecondary,
                        colors.backgroundElevated,
                        colors.danger,
                        Color.White,
                        colors.dangerContainer,
                        colors.danger,
                        colors.border,
                        colors.separator,
                        colors.scrim,
                        colors.backgroundElevated,
                        colors.backgroundElevated,
                        colors.backgroundElevated,
                        colors.backgroundElevated,
                        colors.backgroundElevated,
                        1613766544
                    )
                    // Caching the scheme means later recompositions with the same colors reuse the
                    // built palette instead of copying it again.
                    composer.updateRememberedValue(colorScheme)
                }
                // The captured content lambda becomes the themed body, so everything it composes
                // reads this scheme and materialTypography.
                Themes.materialTheme(colorScheme as ColorPalette, null, materialTypography, content, composer, 384, 2)
            }

            1 -> {
                // p2 is not read here; the flags passed on come from
                // RuntimeHelpers.updateChangedFlags(1), and the captured pair is cast and
                // forwarded unchanged, as in the other forwarding branches.
                AuthLaunchInput(
                    first as String, second as AuthLaunchActions, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            2 -> {
                AuthLaunchContent(
                    first as AuthLaunchUiState, second as AuthLaunchActions, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            3 -> {
                LoginKindOption(
                    first as LoginKind, second as (LoginKind) -> Unit, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            4 -> {
                NotificationItem(
                    first as NotificationUi, second as (NotificationUi) -> Unit, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            5 -> {
                val state = first as MainUiState
                val onClick = second as () -> Unit
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Whether the account list is open is read from state on each run, and the fixed
                // test tag lets UI tests find this button.
                AccountListButton(
                    state.accountsListOpen,
                    ComposeStringResources.get(composer, R.string.main_accounts_list_title),
                    onClick,
                    Modifier.testTag("accountsListButton"),
                    composer,
                    3072,
                    0
                )
            }

            6 -> {
                OnboardingPageContent(
                    first as OnboardingPage, second as OnboardingTextSizes, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            7 -> {
                val activity = first as BridatecActivity
                val mediaLoader = second as MediaLoader
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The view model is read through activity.viewModel on every composition rather
                // than being captured once.
                val viewModel = activity.viewModel.value as ChatwootViewModel
                val activityChanged = composer.changedInstance(activity)
                // Remembering the activity::finish reference keeps the same callback object across
                // recompositions, and it is rebuilt only when a different activity instance
                // arrives.
                var onFinish = composer.rememberedValue()
                if (activityChanged || onFinish === Composer.Empty) {
                    val reference = activity::finish
                    composer.updateRememberedValue(reference)
                    onFinish = reference
                }
                ChatScreen(viewModel, mediaLoader, onFinish as () -> Unit, composer, 0)
            }

            8 -> {
                val textStyle = first as TextStyle
                val text = second as String
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a Row by hand: 16 units of horizontal padding with 12-unit gaps between
                // children, centred vertically.
                val rowModifier = Modifier.padding(horizontal = AppSpacing.space16)
                val rowPolicy = ComposeRowPolicyFactory.rowPolicy(
                    Arrangement.spacedBy(AppSpacing.space12), Alignments.centerVertically, composer, 48
                )
                // The key hash and local map are captured before startNode so that they describe
                // this call site and are then written into the new or reused node.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
                val factory = ComposeNodeSetters.factory
                // Inside an inserting composition a new node is created from the factory;
                // otherwise the existing node at this position is reused, and the setters below
                // update it in both cases.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                RuntimeHelpers.updateNode(setMeasurePolicy, rowPolicy, composer)
                val setCompositionLocals = ComposeNodeSetters.setCompositionLocals
                RuntimeHelpers.updateNode(setCompositionLocals, rowLocals, composer)
                val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                // The key hash setter runs only when the node is new or the remembered hash
                // differs, which avoids rewriting an unchanged node.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashUpdater.update(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = ComposeNodeSetters.setModifier
                RuntimeHelpers.updateNode(setModifier, rowMaterialized, composer)
                Texts.text(
                    ComposeStringResources.get(composer, R.string.pay_button_title), null, Color(0UL), 0L, null, 0L, null, 0L, 0, false, 1, 0,
                    null, textStyle, composer, 0, 3072, 57342
                )
                // A Box with top-start alignment is nested inside the row and holds the captured
                // text; it reuses the factory and setters fetched for the row.
                val boxModifier = ModifierFactory.valueBoxModifier()
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                // This second startNode is opened while the row is still open, which makes the box
                // a child of the row.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(setMeasurePolicy, boxPolicy, composer)
                RuntimeHelpers.updateNode(setCompositionLocals, boxLocals, composer)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                }
                RuntimeHelpers.updateNode(setModifier, boxMaterialized, composer)
                // The captured text uses the same TextStyle as the pay title, so both labels in
                // the row share one style.
                Texts.text(text, null, Color(0UL), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55294)
                // The first endNode closes the box and the second closes the row; removing or
                // reordering either would leave the node tree unbalanced.
                composer.endNode()
                composer.endNode()
            }

            9 -> {
                val state = first as ChatUiState
                val viewModel = second as ChatViewModel
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val title = state.title
                val isLoading = state.isLoading
                // Each rememberedValue call reads the next slot in turn, so the onBack and
                // onDiagnosticsMenu caches must keep this order to match their stored values.
                val backChanged = composer.changedInstance(viewModel)
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === Composer.Empty) {
                    val reference = viewModel::onBack
                    composer.updateRememberedValue(reference)
                    onBack = reference
                }
                val diagnosticsChanged = composer.changedInstance(viewModel)
                var onDiagnosticsMenu = composer.rememberedValue()
                if (diagnosticsChanged || onDiagnosticsMenu === Composer.Empty) {
                    val reference = viewModel::onDiagnosticsMenu
                    composer.updateRememberedValue(reference)
                    onDiagnosticsMenu = reference
                }
                // Title and loading flag are copied from state on each run, while both callbacks
                // are the cached references bound to viewModel.
                ChatTopBar(title, isLoading, onBack as () -> Unit, onDiagnosticsMenu as () -> Unit, composer, 0)
            }

            10 -> {
                ConnectionBanner(
                    first as ConnectionStatus, second as Modifier, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            11 -> {
                val bridatecColors = first as BridatecColors
                val liveStatus = second as MutableState<*>
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The banner fills the width with 16 units of horizontal and 8 units of vertical
                // padding, and it uses 8-unit gaps between the icon and the text.
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                val large = 16.dp
                val small = 8.dp
                val padded = fullWidth.padding(horizontal = large, vertical = small)
                // This slot is filled once and has no key, so the same semantics block is reused
                // for the lifetime of this composition position.
                var semanticsBlock = composer.rememberedValue()
                if (semanticsBlock === Composer.Empty) {
                    semanticsBlock = SingleArgLambda(28)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val bannerModifier = padded.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
                val rowPolicy = ComposeRowPolicyFactory.rowPolicy(
                    Arrangement.spacedBy(small), Alignments.centerVertically, composer, 54
                )
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(bannerModifier, composer)
                val factory = ComposeNodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeHelpers.updateNode(ComposeNodeSetters.setMeasurePolicy, rowPolicy, composer)
                RuntimeHelpers.updateNode(ComposeNodeSetters.setCompositionLocals, locals, composer)
                val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                RuntimeHelpers.updateNode(ComposeNodeSetters.setModifier, materialized, composer)
                // Reading liveStatus.value during composition subscribes this branch to the state,
                // so a status change recomposes the banner.
                val ordinal = (liveStatus.value as ConnectionStatus).ordinal
                // Ordinal 2 shows the offline icon, ordinal 3 shows the live-unavailable icon, and
                // every other ordinal shows a progress indicator; for example, ordinal 3 leads to
                // the liveUnavailable icon.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        // Each case has its own replace-group key, so switching status replaces
                        // that child instead of trying to reuse a child of another type.
                        composer.startReplaceGroup(-1178270513)
                        Indicators.progress(Modifier.size(large), bridatecColors.info, 2, Color(0UL), 0, composer, 390, 24)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1178274270)
                        IconComposables.icon(
                            ChatIcons.liveUnavailable.value as ImageVector, null, Modifier.size(large), Color(0UL), composer, 432, 8
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.startReplaceGroup(-1178279134)
                    IconComposables.icon(
                        ChatIcons.offline.value as ImageVector, null, Modifier.size(large), Color(0UL), composer, 432, 8
                    )
                    composer.endReplaceGroup()
                }
                // The text choice follows the same ordinal mapping as the icon, so ordinal 3 pairs
                // with bridatec_banner_live_unavailable and an unlisted ordinal pairs with the
                // connecting text.
                val statusOrdinal = (liveStatus.value as ConnectionStatus).ordinal
                val bannerText = ComposeStringResources.get(
                    composer,
                    if (statusOrdinal != 2) {
                        if (statusOrdinal != 3) {
                            ru.tmtka.itpc.android.R.string.bridatec_banner_connecting
                        } else {
                            ru.tmtka.itpc.android.R.string.bridatec_banner_live_unavailable
                        }
                    } else {
                        ru.tmtka.itpc.android.R.string.bridatec_banner_offline
                    }
                )
                // The label uses the labelStyle of the typography taken from the composition
                // locals, not a style captured in this object.
                Texts.text(
                    bannerText, null, Color(0UL), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer.consume(Typographies.localTypography).labelStyle, composer, 0, 0, 65534
                )
                // Closes the single row opened for the banner; its icon and text are its children.
                composer.endNode()
            }

            12 -> {
                DateHeaderItem(
                    first as DateHeader, second as Modifier, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            13 -> {
                AttachmentItem(
                    first as Attachment, second as String, p1 as Composer, RuntimeHelpers.updateChangedFlags(1)
                )
            }

            14 -> {
                val survey = first as Survey
                // rating may be null and is passed to SurveyRating as it is.
                val rating = second as Int?
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val prompt = survey.prompt
                val localColors = ColorSchemes.localColors
                // The prompt and the thanks text both take secondaryTextColor from the same local
                // color set, read separately for each call.
                SurveyPrompt(prompt, composer.consume(localColors).secondaryTextColor, composer, 0)
                // Prompt, rating and thanks are emitted one after another with no wrapping node,
                // so their layout depends on the caller's container.
                SurveyRating(survey.display, rating, composer, 0)
                val thanks = ComposeStringResources.get(composer, ru.tmtka.itpc.android.R.string.bridatec_survey_thanks)
                val style = composer.consume(Typographies.localTypography).bodyStyle
                Texts.text(
                    thanks, null, composer.consume(localColors).secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    style, composer, 0, 0, 65530
                )
            }

            else -> {
                // Stores each folded context element into the next array slot.
                val elements = first as Array<CoroutineContext?>
                // The IntRef is shared across calls, so one counter advances over every element
                // that is folded in.
                val index = second as Ref.IntRef
                val element = p2 as CoroutineContext.Element
                // Post-increment writes at the current index and then advances it: with index 0
                // the element goes to slot 0 and the counter becomes 1, and an array too short for
                // the elements throws an ArrayIndexOutOfBoundsException.
                elements[index.element++] = element
            }
        }
        return Unit
    }
}
