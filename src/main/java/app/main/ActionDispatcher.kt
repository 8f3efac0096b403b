/*
 * Turns one parameterless callable into many actions chosen by an integer kind. invoke switches on
 * kind and casts the receiver to the class that branch needs. It then either calls a single
 * view-model or service method and returns Unit, or computes and returns a value. Kinds 23 to 25
 * report facts about the current thread, 26 gathers the app's storage directories, and 28 and the
 * fallback build objects from an AppContextHolder. Kind 21 runs three passes over the receiver's
 * invalidation sets in a fixed order, because each pass reads a set filled by the pass before, and
 * then checks three of the sets.
 */
package app.main

import android.content.Context
import android.os.Looper
import androidx.compose.ui.focus.b_2
import app.attributes.SyncEngine
import app.chat.attach.AppContextHolder
import app.chat.attach.PushNotifier
import collection.MutableNodeList
import com.google.android.gms.internal.measurement.f5_2
import focus.FocusEventNode
import focus.FocusNodeElement
import focus.FocusTransactionScope
import focus.FocusTransactions
import java.io.File
import kotlin.jvm.internal.k_2
import log.Logger
import node.NodeChainUtils
import ru.taldebex.ui.main.MainViewModel
import ru.taldebex.ui.meters.MetersViewModel
import ru.taldebex.ui.talranex.TalraNexViewModel
import ru.taldebex.ui.onboarding.OnboardingViewModel
import text.StringUtils
import tree.Node
import util.FileUtils

/**
 * Shared zero-argument bound function reference; [kind] selects what runs against the bound receiver.
 */
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : k_2(arity, flags, owner, boundReceiver, name, signature), Function0<Any?> {
    /**
     * Returns Unit for the branches that only call a method, a Boolean for kinds 23 to 25, and
     * otherwise whatever the branch builds or obtains. Kind 21 returns null when it meets a
     * detached node at the start of a child walk. A receiver of the wrong class for the kind
     * throws ClassCastException at the cast.
     */
    override fun invoke(): Any? {
        // Branches are matched by value, so their order in the source does not matter. Any kind
        // without a branch, such as 29 or -1, reaches else and builds a PushNotifier.
        when (kind) {
            // Kinds 0 to 7 expect a MainViewModel, 8 to 17 a MetersViewModel, 18 and 19 a
            // TalraNexViewModel, and 20 an OnboardingViewModel; each of these branches calls one
            // method and returns Unit.
            1 -> {
                (receiver as MainViewModel).onReceiptsClick()
                return Unit
            }
            2 -> {
                (receiver as MainViewModel).onRefresh()
                return Unit
            }
            3 -> {
                (receiver as MainViewModel).onProfile()
                return Unit
            }
            5 -> {
                (receiver as MainViewModel).onAddressClick()
                return Unit
            }
            6 -> {
                (receiver as MainViewModel).onPay()
                return Unit
            }
            14 -> {
                (receiver as MetersViewModel).onSend()
                return Unit
            }
            19 -> {
                (receiver as TalraNexViewModel).onRouteClick()
                return Unit
            }
            20 -> {
                (receiver as OnboardingViewModel).onStart()
                return Unit
            }
            23 -> {
                // The result is true only when the current thread's name begins with this prefix;
                // the receiver is never read in this branch.
                val name = Thread.currentThread().name
                return StringUtils.startsWith(name, "Firebase Background Thread #", false)
            }
            24 -> {
                // Same check as kind 23, but against a different thread-name prefix.
                val name = Thread.currentThread().name
                return StringUtils.startsWith(name, "Firebase Blocking Thread #", false)
            }
            // True on every thread other than the one that runs the main Looper, and false on that
            // thread.
            25 -> return !Looper.getMainLooper().isCurrentThread
            26 -> {
                // Six directories are passed in a fixed order. getExternalFilesDir(null) and
                // externalCacheDir can return null when external storage is unavailable, which is
                // why the array's element type is File?.
                val context: Context = (receiver as AppContextHolder).context
                return FileUtils.toFileList(
                    arrayOf<File?>(
                        context.filesDir,
                        context.cacheDir,
                        context.noBackupFilesDir,
                        context.codeCacheDir,
                        context.getExternalFilesDir(null),
                        context.externalCacheDir,
                    )
                )
            }
            27 -> {
                (receiver as SyncEngine).wake()
                return Unit
            }
            // Returns whatever create() produces, unlike the fallback branch, which builds its
            // object here.
            28 -> return (receiver as AppContextHolder).create()
            0 -> {
                (receiver as MainViewModel).onRetryProfile()
                return Unit
            }
            4 -> {
                (receiver as MainViewModel).onAccountsListClick()
                return Unit
            }
            7 -> {
                (receiver as MainViewModel).onAccountSettings()
                return Unit
            }
            8 -> {
                (receiver as MetersViewModel).onCameraClick()
                return Unit
            }
            9 -> {
                (receiver as MetersViewModel).onApply()
                return Unit
            }
            10 -> {
                (receiver as MetersViewModel).onDismissSheet()
                return Unit
            }
            11 -> {
                (receiver as MetersViewModel).onBackPressed()
                return Unit
            }
            12 -> {
                (receiver as MetersViewModel).onRetry()
                return Unit
            }
            13 -> {
                (receiver as MetersViewModel).onMissCounterClick()
                return Unit
            }
            15 -> {
                (receiver as MetersViewModel).onBackspace()
                return Unit
            }
            16 -> {
                (receiver as MetersViewModel).onClear()
                return Unit
            }
            17 -> {
                (receiver as MetersViewModel).onTorchToggle()
                return Unit
            }
            18 -> {
                (receiver as TalraNexViewModel).onClose()
                return Unit
            }
            21 -> {
                // Kind 21 reads four sets from the receiver. The properties pass feeds
                // focusTargetsWithInvalidatedFocusProperties, which the event pass reads with .c.
                // The event pass feeds focusTargetsWithInvalidatedFocusState, which the target
                // pass reads with .c. So the three passes must keep this order.
                val transactionScope = receiver as FocusTransactionScope
                val focusStatesToInvalidate: s.b0_2 = transactionScope.focusStatesToInvalidate
                val focusTargetsWithInvalidatedFocusState: s.b0_2 =
                    transactionScope.focusTargetsWithInvalidatedFocusState
                val focusTargetsWithInvalidatedFocusProperties: s.b0_2 =
                    transactionScope.focusTargetsWithInvalidatedFocusProperties
                val focusPropertiesToInvalidate: s.b0_2 = transactionScope.focusPropertiesToInvalidate

                // Properties nodes: collect the focus targets they belong to or directly contain.
                val objects: Array<Any?> = focusPropertiesToInvalidate.b
                // Each metadata Long packs eight one-byte slot tags. Slot k of the objects array
                // has its tag in byte k mod 8 of word k / 8, so (i shl 3) + j below maps word 1,
                // byte 3 to slot 11.
                val metadata: LongArray = focusPropertiesToInvalidate.a
                // The scan stops at word size - 2. When the metadata has fewer than two words,
                // lastIndex is negative and the whole pass is skipped.
                val lastIndex: Int = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot: Long = metadata[i]
                        // The constant is 0x8080808080808080 written as a negative Long. The
                        // expression keeps the top bit of each byte whose top bit is set and
                        // lowest bit is clear. The result equals the mask only when all eight
                        // bytes are like that. In that case no byte is below 0x80, so the word
                        // holds no occupied slot and is skipped.
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            // This gives 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. With i = 0 and lastIndex = 2, (i - lastIndex).inv() is 1
                            // and shifts to 0. At i = 2 it is -1 and shifts to 1.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // A slot byte below 0x80 marks an occupied entry.
                                if ((slot and 0xffL) < 128L) {
                                    // The set entry is cast to FocusNodeElement and then to Node;
                                    // its node property is where both walks below start.
                                    val element: Node = objects[(i shl 3) + j] as FocusNodeElement as Node
                                    val self: Node = element.node
                                    // A detached node contributes nothing to this pass and
                                    // triggers no call.
                                    if (self.isAttached) {
                                        // Walks the node itself first. An l1.r_2 is passed to
                                        // focusTargetsWithInvalidatedFocusProperties.a. An f2.n_2
                                        // carrying kind bit 0x400 is expanded through its H chain
                                        // instead.
                                        var asTarget: Node? = self
                                        var branches: MutableNodeList? = null
                                        while (asTarget != null) {
                                            if (asTarget is l1.r_2) {
                                                focusTargetsWithInvalidatedFocusProperties.a(asTarget)
                                            } else if ((asTarget.kindSet and 0x400) != 0 && asTarget is f2.n_2) {
                                                // Counts the H-chain nodes that carry kind bit
                                                // 0x400. The first match replaces asTarget. From the
                                                // second match on, the pending asTarget and each
                                                // further match go onto branches, so two matches A
                                                // and B leave branches holding A and then B.
                                                var child: Node? = asTarget.H
                                                var count = 0
                                                while (child != null) {
                                                    if ((child.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            asTarget = child
                                                        } else {
                                                            if (branches == null) {
                                                                branches = MutableNodeList(arrayOfNulls<Node>(16))
                                                            }
                                                            if (asTarget != null) {
                                                                branches.add(asTarget)
                                                                asTarget = null
                                                            }
                                                            branches.add(child)
                                                        }
                                                    }
                                                    child = child.child
                                                }
                                                // With exactly one match, the loop re-examines that
                                                // node directly. With none or several, the next node
                                                // comes from NodeChainUtils.popNode(branches).
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            asTarget = NodeChainUtils.popNode(branches)
                                        }
                                        // After the node itself, its descendants are searched
                                        // depth-first with an explicit stack. The search starts
                                        // from the first child or, when there is none, from
                                        // whatever NodeChainUtils.addChildren pushes for the
                                        // parent.
                                        val parent: Node = element.node
                                        if (!parent.isAttached) {
                                            // This returns null from invoke at once, so the
                                            // remaining passes, the clearing calls and
                                            // onNodesInvalidated are not reached.
                                            Logger.fail("visitChildren called on an unattached node")
                                            return null
                                        }
                                        val stack = MutableNodeList(arrayOfNulls<Node>(16))
                                        val firstChild: Node? = parent.child
                                        if (firstChild == null) {
                                            NodeChainUtils.addChildren(stack, parent)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            val next = stack.removeAt(stack.size - 1) as Node
                                            // When a node's aggregateChildKindSet lacks bit 0x400,
                                            // this chain is not searched; only the node's children
                                            // are pushed.
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeChainUtils.addChildren(stack, next)
                                                continue
                                            }
                                            var node: Node? = next
                                            // Follows the child chain to the first node with bit
                                            // 0x400 and expands it exactly as the node itself was
                                            // expanded above. It then breaks, so nodes further
                                            // down that chain are not visited from here.
                                            while (node != null) {
                                                if ((node.kindSet and 0x400) != 0) {
                                                    var nodeBranches: MutableNodeList? = null
                                                    while (node != null) {
                                                        if (node is l1.r_2) {
                                                            focusTargetsWithInvalidatedFocusProperties.a(node)
                                                        } else if ((node.kindSet and 0x400) != 0 && node is f2.n_2) {
                                                            var delegate: Node? = node.H
                                                            var delegateCount = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    delegateCount++
                                                                    if (delegateCount == 1) {
                                                                        node = delegate
                                                                    } else {
                                                                        if (nodeBranches == null) {
                                                                            nodeBranches =
                                                                                MutableNodeList(arrayOfNulls<Node>(16))
                                                                        }
                                                                        if (node != null) {
                                                                            nodeBranches.add(node)
                                                                            node = null
                                                                        }
                                                                        nodeBranches.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (delegateCount == 1) {
                                                                continue
                                                            }
                                                        }
                                                        node = NodeChainUtils.popNode(nodeBranches)
                                                    }
                                                    break
                                                }
                                                node = node.child
                                            }
                                        }
                                    }
                                }
                                // Moves the next byte's tag into the low eight bits tested above;
                                // only those low bits are ever read.
                                slot = slot shr 8
                            }
                            // The shortened last word ends the scan here, before the i ==
                            // lastIndex check is reached.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // focusPropertiesToInvalidate.b() runs only after the whole scan has read from
                // this set's arrays. The .g() check near the end tests this same set.
                focusPropertiesToInvalidate.b()

                // Event nodes: recompute the focus state reported to each one.
                val eventNodes: Array<Any?> = focusStatesToInvalidate.b
                // Uses the same word-and-byte scan as the properties pass, this time over
                // focusStatesToInvalidate.
                val eventMetadata: LongArray = focusStatesToInvalidate.a
                val lastEventIndex: Int = eventMetadata.size - 2
                if (lastEventIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot: Long = eventMetadata[i]
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((i - lastEventIndex).inv() ushr 31)
                            var j = 0
                            while (j < slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val eventNode = eventNodes[(i shl 3) + j] as FocusEventNode
                                    val eventModifierNode = eventNode as Node
                                    val self: Node = eventModifierNode.node
                                    // A detached event node receives l1.q.Inactive directly and is
                                    // not walked.
                                    if (!self.isAttached) {
                                        eventNode.onFocusEvent(l1.q.Inactive)
                                    } else {
                                        var focusTarget: l1.r_2? = null
                                        var branches: MutableNodeList? = null
                                        // requiresUpdate drops to false when any l1.r_2 reached
                                        // makes focusTargetsWithInvalidatedFocusProperties.c
                                        // return true. That target is then passed to
                                        // focusTargetsWithInvalidatedFocusState.a, and this event
                                        // node gets no onFocusEvent call in this pass.
                                        var requiresUpdate = true
                                        // hasMultipleTargets turns true as soon as a second l1.r_2
                                        // is found, whether on the node itself or among its
                                        // descendants. focusTarget always holds the last one
                                        // found.
                                        var hasMultipleTargets = false
                                        var asTarget: Node? = self
                                        while (asTarget != null) {
                                            if (asTarget is l1.r_2) {
                                                val target: l1.r_2 = asTarget
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                if (focusTargetsWithInvalidatedFocusProperties.c(target)) {
                                                    focusTargetsWithInvalidatedFocusState.a(target)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = target
                                            } else if ((asTarget.kindSet and 0x400) != 0 && asTarget is f2.n_2) {
                                                var child: Node? = asTarget.H
                                                var count = 0
                                                while (child != null) {
                                                    if ((child.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            asTarget = child
                                                        } else {
                                                            if (branches == null) {
                                                                branches = MutableNodeList(arrayOfNulls<Node>(16))
                                                            }
                                                            if (asTarget != null) {
                                                                branches.add(asTarget)
                                                                asTarget = null
                                                            }
                                                            branches.add(child)
                                                        }
                                                    }
                                                    child = child.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            asTarget = NodeChainUtils.popNode(branches)
                                        }
                                        // The descendant search mirrors the properties pass, but
                                        // each l1.r_2 it reaches gets the same checks as in the
                                        // self walk above.
                                        val parent: Node = eventModifierNode.node
                                        if (!parent.isAttached) {
                                            Logger.fail("visitChildren called on an unattached node")
                                            return null
                                        }
                                        val stack = MutableNodeList(arrayOfNulls<Node>(16))
                                        val firstChild: Node? = parent.child
                                        if (firstChild == null) {
                                            NodeChainUtils.addChildren(stack, parent)
                                        } else {
                                            stack.add(firstChild)
                                        }
                                        while (stack.isNotEmpty()) {
                                            val next = stack.removeAt(stack.size - 1) as Node
                                            if ((next.aggregateChildKindSet and 0x400) == 0) {
                                                NodeChainUtils.addChildren(stack, next)
                                            } else {
                                                var node: Node? = next
                                                while (node != null) {
                                                    if ((node.kindSet and 0x400) != 0) {
                                                        var nodeBranches: MutableNodeList? = null
                                                        while (node != null) {
                                                            if (node is l1.r_2) {
                                                                val target: l1.r_2 = node
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (focusTargetsWithInvalidatedFocusProperties.c(target)) {
                                                                    focusTargetsWithInvalidatedFocusState.a(target)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((node.kindSet and 0x400) != 0 &&
                                                                node is f2.n_2
                                                            ) {
                                                                var delegate: Node? = node.H
                                                                var delegateCount = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        delegateCount++
                                                                        if (delegateCount == 1) {
                                                                            node = delegate
                                                                        } else {
                                                                            if (nodeBranches == null) {
                                                                                nodeBranches =
                                                                                    MutableNodeList(arrayOfNulls<Node>(16))
                                                                            }
                                                                            if (node != null) {
                                                                                nodeBranches.add(node)
                                                                                node = null
                                                                            }
                                                                            nodeBranches.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (delegateCount == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            node = NodeChainUtils.popNode(nodeBranches)
                                                        }
                                                        break
                                                    }
                                                    node = node.child
                                                }
                                            }
                                        }
                                        // Picks the state to report. Two or more targets defer to
                                        // FocusTransactions.focusStateOf, exactly one gives that
                                        // target's w0(), and none gives l1.q.Inactive. For
                                        // example, an attached node with no l1.r_2 in reach
                                        // receives Inactive.
                                        if (requiresUpdate) {
                                            eventNode.onFocusEvent(
                                                if (hasMultipleTargets) {
                                                    FocusTransactions.focusStateOf(eventNode)
                                                } else if (focusTarget != null) {
                                                    focusTarget.w0()
                                                } else {
                                                    l1.q.Inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                j++
                                slot = slot shr 8
                            }
                            // As in the first pass, the seven-slot last word ends the scan.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastEventIndex) {
                            break
                        }
                        i++
                    }
                }
                // Runs only after every event node was handled, because the loop above reads its
                // entries from this set's arrays.
                focusStatesToInvalidate.b()

                // Targets: refresh focus and dispatch when the state changed.
                val focusTargets: Array<Any?> = focusTargetsWithInvalidatedFocusProperties.b
                // Visits every entry that was passed to
                // focusTargetsWithInvalidatedFocusProperties.a during the first pass.
                val targetMetadata: LongArray = focusTargetsWithInvalidatedFocusProperties.a
                val lastTargetIndex: Int = targetMetadata.size - 2
                if (lastTargetIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot: Long = targetMetadata[i]
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((i - lastTargetIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    val focusTargetNode = focusTargets[(i shl 3) + j] as l1.r_2
                                    // Detached targets are skipped and trigger no dispatch.
                                    if (focusTargetNode.isAttached) {
                                        // w0() is read before and after z0(). Dispatch happens
                                        // when the two values differ, or when the event pass
                                        // recorded this target in
                                        // focusTargetsWithInvalidatedFocusState. So a target whose
                                        // value stays l1.q.Inactive dispatches only in the second
                                        // case.
                                        val state: l1.q = focusTargetNode.w0()
                                        focusTargetNode.z0()
                                        if (state != focusTargetNode.w0() ||
                                            focusTargetsWithInvalidatedFocusState.c(focusTargetNode)
                                        ) {
                                            FocusTransactions.dispatchFocusEvents(focusTargetNode)
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastTargetIndex) {
                            break
                        }
                        i++
                    }
                }
                // Both target sets are handled only after the loop, because
                // focusTargetsWithInvalidatedFocusState.c is read inside it.
                focusTargetsWithInvalidatedFocusProperties.b()
                focusTargetsWithInvalidatedFocusState.b()
                // onNodesInvalidated runs after all three passes and before the sets are checked.
                transactionScope.onNodesInvalidated.invoke()
                // Each check passes f5_2.J a message naming the set and then throws
                // NullPointerException when .g() is false for that set. The sets are checked in
                // the order properties, events, targets; focusTargetsWithInvalidatedFocusState is
                // not checked.
                if (!focusPropertiesToInvalidate.g()) {
                    f5_2.J("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!focusStatesToInvalidate.g()) {
                    f5_2.J("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!focusTargetsWithInvalidatedFocusProperties.g()) {
                    f5_2.J("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
                return Unit
            }
            22 -> {
                // Kind 22 invokes the receiver's c only when its f.w0() equals l1.q.Inactive. Any
                // other value leaves c uncalled, and the branch still returns Unit.
                val focusRequester = receiver as b_2
                if (focusRequester.f.w0() == l1.q.Inactive) {
                    focusRequester.c.invoke()
                }
                return Unit
            }
            else -> {
                // Fallback for every unlisted kind. A new PushNotifier is built from the holder's
                // context on each call, so repeated calls do not share one instance.
                val holder = receiver as AppContextHolder
                return PushNotifier(holder.context)
            }
        }
    }
}
