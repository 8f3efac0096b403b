/*
 * Holds one of nine composable bodies behind a single Function2, picked by type and fed by three
 * captured arguments whose meaning depends on that type. invoke receives the composer scope as p1
 * and the changed mask as p2, casts the captured arguments to what the chosen branch needs, and
 * either delegates to another composable or emits a layout node itself. Branches 1, 2 and 4 build
 * a padded column for an incoming, auto-reply or outgoing chat bubble, 5 builds an icon-and-title
 * row, 6 and 7 draw a padded title and a text button, and 0, 3 and the default delegate to
 * PhotoScreen, ChatAttachState and SortList. The secondary constructors only reorder their
 * arguments into arg1..arg3 so that each branch's casts line up.
 */
package app.chat.ui

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.AutoReply
import app.chat.ChatViewModel
import app.chat.Mine
import app.chat.Theirs
import app.chat.components.ChatAttachState
import app.chat.components.ChatMarkdownText
import app.chat.components.ChatTimestamp
import app.image.PhotoSource
import app.ui.compose3.ComposeAppBar
import app.ui.compose.ComposeArrangement
import app.ui.compose.ComposeColumnPolicy
import app.ui.compose.ComposeFontStyle
import app.ui.compose3.ComposeIconButtonHelper
import app.ui.compose.ComposeLocalKey
import app.ui.compose.ComposeModifierFactory
import app.ui.compose.ComposeNodeSetters
import app.ui.compose.ComposeNodeUpdater
import app.ui.compose.ComposeRowPolicy
import app.ui.compose.ComposeScope
import app.ui.compose.ComposeStringResources
import app.ui.compose.ComposeTextStyle
import app.ui.compose.ComposeUtils
import app.ui.theme.ChatDimens
import bridatec.BridatecColors
import com.google.android.gms.internal.measurement.f5_2
import ru.taldebex.core.designsystem.components.button.AppButtonDefaults
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.theme.AppColors
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.ui.sortaccounts.SortList
import ru.tmtka.itpc.android.R

/**
 * Several composable content lambdas merged into one class; [type] selects which body runs.
 */
class ChatContentLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val type: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Ignores its first parameter and moves type to the end; the three arguments keep their order.
     */
    constructor(unused: Int, type: Int, arg1: Any?, arg2: Any?, arg3: Any?) : this(arg1, arg2, arg3, type)

    /**
     * Stores modifier, label and onClick as arg1, arg2 and arg3 with type 3, the order branch 3
     * casts them in; the trailing Int is ignored.
     */
    constructor(onClick: () -> Unit, modifier: Modifier, label: String, unused: Int) :
        this(modifier, label, onClick, 3)

    /**
     * Stores label, colors and onClick as arg1, arg2 and arg3 with type 7, matching the casts in
     * branch 7.
     */
    constructor(label: String, onClick: () -> Unit, colors: AppColors) : this(label, colors, onClick, 7)

    /**
     * Any type outside 0 to 7 falls to the SortList branch. Each cast throws ClassCastException if
     * the captured arguments do not match the branch, and every branch ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                // Delegates to PhotoScreen; p2 is not read and a fresh mask from
                // updateChangedFlags(1) is passed instead.
                val vm = arg1 as ChatViewModel
                val source = arg2 as PhotoSource
                val onClose = arg3 as () -> Unit
                val sc = p1 as ComposeScope
                PhotoScreen(vm, source, onClose, sc, ComposeUtils.updateChangedFlags(1))
            }
            1 -> {
                val item = arg1 as Theirs
                val colors = arg2 as BridatecColors
                val statusLabel = arg3 as String
                val sc = p1 as ComposeScope
                val changed = p2 as Int
                // Skips the whole body when the low two bits of the changed mask equal 2 and the
                // scope reports skipping; for example changed = 6 gives 6 and 3 = 2, so a skipping
                // scope jumps to the group end and nothing is emitted again.
                if ((changed and 3) == 2) {
                    if (sc.skipping) {
                        sc.skipToGroupEnd()
                        return Unit
                    }
                }
                // Both bubble paddings come from ChatDimens, so branches 1, 2 and 4 share the same
                // inner spacing.
                val modifier = Modifier.padding(
                    horizontal = ChatDimens.bubblePaddingHorizontal,
                    vertical = ChatDimens.bubblePaddingVertical,
                )
                // The column's measure policy, key hash, local map and modifier are gathered first
                // and then written onto the node opened by startReusableNode.
                val measurePolicy = ComposeColumnPolicy.create(ComposeArrangement.top, Alignment.Start, sc, 0)
                val keyHash = sc.compoundKeyHash
                val localMap = sc.currentLocalMap()
                val materialized = ComposeModifierFactory.materialize(modifier, sc)
                sc.startReusableNode()
                // A node is created only while the scope is inserting new content; otherwise the
                // existing node is reused and only its properties are set again.
                if (sc.inserting) {
                    sc.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    sc.useNode()
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setMeasurePolicy, measurePolicy, sc)
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setLocalMap, localMap, sc)
                // The key hash is rewritten only on insertion or when the remembered value differs
                // from the current compoundKeyHash, so an unchanged node keeps its stored hash.
                if (sc.inserting || sc.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateKeyHash(keyHash, sc, keyHash, ComposeNodeSetters.setKeyHash)
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setModifier, materialized, sc)
                // Each text path opens its own replace group with a distinct key and closes it
                // before the timestamp, so switching between deleted and live text replaces one
                // group with the other.
                if (item.isDeleted) {
                    sc.startReplaceGroup(1102652135)
                    // A deleted message shows a fixed string in plain text and its stored text is
                    // not read.
                    val deletedText = ComposeStringResources.getString(sc, R.string.bridatec_message_deleted)
                    val style = sc.consume(ComposeLocalKey.typography).bodyStyle
                    ComposeAppBar.plainText(deletedText, null, 0L, 0L, ComposeFontStyle(1), 0L, null, 0L, 0, false, 0, 0, null, style, sc, 0, 0, 65518)
                    sc.end(false)
                } else {
                    sc.startReplaceGroup(1102916410)
                    // A null text renders as an empty markdown string rather than failing.
                    val content = item.text ?: ""
                    val md = ChatMarkdownText(content, colors.incomingTextColor, sc)
                    val style = sc.consume(ComposeLocalKey.typography).bodyStyle
                    ComposeAppBar.styledText(md, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, sc, 0, 131070)
                    sc.end(false)
                }
                // Both sides of this check open a replace group so that the single end(false)
                // after it always has a group to close; end(true) then closes the reusable node.
                if (item.showTimestamp) {
                    sc.startReplaceGroup(1103100116)
                    val alignment = Alignment.End
                    val alignModifier = HorizontalAlignElement(alignment)
                    // Incoming bubbles always pass a null status to ChatTimestamp, so no delivery
                    // mark is drawn for them.
                    ChatTimestamp(statusLabel, colors.incomingMetaColor, null, alignModifier.padding(top = 2.dp), sc, 384)
                } else {
                    sc.startReplaceGroup(1099866351)
                }
                sc.end(false)
                sc.end(true)
            }
            2 -> {
                // Auto-replies have no deleted state and no timestamp toggle: the text is passed
                // without a null fallback and the timestamp is always drawn, so no replace groups
                // sit between the node start and end(true).
                val item = arg1 as AutoReply
                val colors = arg2 as BridatecColors
                val statusLabel = arg3 as String
                val sc = p1 as ComposeScope
                val changed = p2 as Int
                if ((changed and 3) == 2) {
                    if (sc.skipping) {
                        sc.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = Modifier.padding(
                    horizontal = ChatDimens.bubblePaddingHorizontal,
                    vertical = ChatDimens.bubblePaddingVertical,
                )
                val measurePolicy = ComposeColumnPolicy.create(ComposeArrangement.top, Alignment.Start, sc, 0)
                val keyHash = sc.compoundKeyHash
                val localMap = sc.currentLocalMap()
                val materialized = ComposeModifierFactory.materialize(modifier, sc)
                sc.startReusableNode()
                if (sc.inserting) {
                    sc.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    sc.useNode()
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setMeasurePolicy, measurePolicy, sc)
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setLocalMap, localMap, sc)
                if (sc.inserting || sc.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateKeyHash(keyHash, sc, keyHash, ComposeNodeSetters.setKeyHash)
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setModifier, materialized, sc)
                val md = ChatMarkdownText(item.text, colors.incomingTextColor, sc)
                val style = sc.consume(ComposeLocalKey.typography).bodyStyle
                ComposeAppBar.styledText(md, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, sc, 0, 131070)
                val alignment = Alignment.End
                val alignModifier = HorizontalAlignElement(alignment)
                ChatTimestamp(statusLabel, colors.incomingMetaColor, null, alignModifier.padding(top = 2.dp), sc, 384)
                sc.end(true)
            }
            // Delegates to ChatAttachState in the onClick, modifier, label order it takes; p2 is
            // not read.
            3 -> {
                val modifier = arg1 as Modifier
                val label = arg2 as String
                val onClick = arg3 as () -> Unit
                val sc = p1 as ComposeScope
                ChatAttachState(onClick, modifier, label, sc, ComposeUtils.updateChangedFlags(1))
            }
            4 -> {
                // Same bubble layout as branch 1, but with outgoing colors and the message's
                // delivery status handed to ChatTimestamp.
                val item = arg1 as Mine
                val colors = arg2 as BridatecColors
                val statusLabel = arg3 as String
                val sc = p1 as ComposeScope
                val changed = p2 as Int
                if ((changed and 3) == 2) {
                    if (sc.skipping) {
                        sc.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = Modifier.padding(
                    horizontal = ChatDimens.bubblePaddingHorizontal,
                    vertical = ChatDimens.bubblePaddingVertical,
                )
                val measurePolicy = ComposeColumnPolicy.create(ComposeArrangement.top, Alignment.Start, sc, 0)
                val keyHash = sc.compoundKeyHash
                val localMap = sc.currentLocalMap()
                val materialized = ComposeModifierFactory.materialize(modifier, sc)
                sc.startReusableNode()
                if (sc.inserting) {
                    sc.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    sc.useNode()
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setMeasurePolicy, measurePolicy, sc)
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setLocalMap, localMap, sc)
                if (sc.inserting || sc.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateKeyHash(keyHash, sc, keyHash, ComposeNodeSetters.setKeyHash)
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setModifier, materialized, sc)
                if (item.isDeleted) {
                    sc.startReplaceGroup(112741060)
                    val deletedText = ComposeStringResources.getString(sc, R.string.bridatec_message_deleted)
                    val style = sc.consume(ComposeLocalKey.typography).bodyStyle
                    ComposeAppBar.plainText(deletedText, null, 0L, 0L, ComposeFontStyle(1), 0L, null, 0L, 0, false, 0, 0, null, style, sc, 0, 0, 65518)
                    sc.end(false)
                } else {
                    sc.startReplaceGroup(113005335)
                    val content = item.text ?: ""
                    val md = ChatMarkdownText(content, colors.outgoingTextColor, sc)
                    val style = sc.consume(ComposeLocalKey.typography).bodyStyle
                    ComposeAppBar.styledText(md, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, sc, 0, 131070)
                    sc.end(false)
                }
                if (item.showTimestamp) {
                    sc.startReplaceGroup(113193102)
                    // A deleted message shows no delivery status.
                    val status = if (item.isDeleted) null else item.status
                    val alignment = Alignment.End
                    val alignModifier = HorizontalAlignElement(alignment)
                    ChatTimestamp(statusLabel, colors.outgoingMetaColor, status, alignModifier.padding(top = 2.dp), sc, 0)
                } else {
                    sc.startReplaceGroup(110387788)
                }
                sc.end(false)
                sc.end(true)
            }
            5 -> {
                // icon is an optional resource id; title and style fill the text beside it.
                val icon = arg1 as Int?
                val title = arg2 as String
                val style = arg3 as ComposeTextStyle
                val sc = p1 as ComposeScope
                val changed = p2 as Int
                if ((changed and 3) == 2) {
                    if (sc.skipping) {
                        sc.skipToGroupEnd()
                        return Unit
                    }
                }
                // Lays the row out with space8 between children and centers them vertically.
                val measurePolicy = ComposeRowPolicy.create(
                    ComposeArrangement.spacedBy(AppSpacing.space8),
                    Alignment.CenterVertically,
                    sc,
                    54,
                )
                val keyHash = sc.compoundKeyHash
                val localMap = sc.currentLocalMap()
                // The row gets the bare Modifier, so unlike the bubble branches it adds no padding
                // of its own.
                val materialized = ComposeModifierFactory.materialize(Modifier, sc)
                sc.startReusableNode()
                if (sc.inserting) {
                    sc.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    sc.useNode()
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setMeasurePolicy, measurePolicy, sc)
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setLocalMap, localMap, sc)
                if (sc.inserting || sc.rememberedValue() != keyHash) {
                    ComposeNodeUpdater.updateKeyHash(keyHash, sc, keyHash, ComposeNodeSetters.setKeyHash)
                }
                ComposeUtils.setNodeProperty(ComposeNodeSetters.setModifier, materialized, sc)
                // With a null icon only the title is drawn; the empty replace group keeps the
                // group structure the same as in the icon case.
                if (icon != null) {
                    sc.startReplaceGroup(1104127266)
                    // The result of f5_2.D for the icon id is drawn at AppButtonDefaults.iconSize.
                    val painter = f5_2.D(icon, 0, sc)
                    val iconModifier = Modifier.size(AppButtonDefaults.iconSize)
                    ComposeIconButtonHelper.icon(painter, null, iconModifier, 0L, sc, 432, 8)
                } else {
                    sc.startReplaceGroup(1100084711)
                }
                sc.end(false)
                // The title is emitted after the icon group closes, so it appears whether or not
                // an icon was given.
                ComposeAppBar.plainText(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, style, sc, 0, 3120, 55294)
                sc.end(true)
            }
            6 -> {
                val padding = arg1 as PaddingValues
                val title = arg2 as String
                val style = arg3 as ComposeTextStyle
                val sc = p1 as ComposeScope
                val changed = p2 as Int
                if ((changed and 3) == 2) {
                    if (sc.skipping) {
                        sc.skipToGroupEnd()
                        return Unit
                    }
                }
                // Only the padding from arg1 is applied; the title keeps the style passed in arg3.
                val mod = Modifier.padding(padding)
                ComposeAppBar.plainText(title, mod, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, sc, 0, 0, 65532)
            }
            7 -> {
                val label = arg1 as String
                val color = arg2 as AppColors
                val onClick = arg3 as () -> Unit
                val sc = p1 as ComposeScope
                val changed = p2 as Int
                if ((changed and 3) == 2) {
                    if (sc.skipping) {
                        sc.skipToGroupEnd()
                        return Unit
                    }
                }
                // The button text takes the accent color from AppColors.
                AppTextButton(label, onClick, null, null, color.accent, false, null, sc, 0, 108)
            }
            else -> {
                // Default branch for any other type: hands the list, reorder callback and modifier
                // to SortList with a fresh changed mask.
                val items = arg1 as List<*>
                val onReorder = arg2 as Function1<*, *>
                val modifier = arg3 as Modifier
                val sc = p1 as ComposeScope
                SortList(items, onReorder, modifier, sc, ComposeUtils.updateChangedFlags(1))
            }
        }
        return Unit
    }
}
