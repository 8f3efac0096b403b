/*
 * Bundles many unrelated zero-argument callbacks into one Function0: the selector fixed at
 * construction picks a branch of invoke, and the two captured values are cast to the types that
 * branch needs, so a mismatch throws ClassCastException. Branches cover pager draw state,
 * semantics collection over a node chain, layout placement, interop view removal, accessibility
 * scroll tracking, text field selection, layout caching and handle position, preference stores,
 * and iteration over a hashed set. Nothing is kept beyond the three fields; each branch either
 * returns a value or acts by changing captured objects such as Ref holders and observable state.
 */
package app.animation

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.p_2
import app.channel.Handler
import app.collections.CollectionHelpers
import app.datastore.StoreName
import app.draganddrop.DragHolder
import app.draganddrop.DragInfo
import app.focus.FocusRequest
import app.focus.NodeHandle
import app.geometry.BoundsRect
import app.geometry.PackedOffset
import app.input.KeyAction
import app.input.KeyInfo
import app.input.SelectionRange
import app.interop.InteropViewHolder
import app.layout.PlaceableItem
import app.layout.PlacementScopeBase
import app.layout.TraversalKey
import app.lazylayout.MutableFloat
import app.lazylayout.NearestRangeState
import app.math.Clamp
import app.modifier.Node
import app.node.DelegateHolderNode
import app.node.FocusContainer
import app.node.LayoutDensityScope
import app.node.LayoutTreeNode
import app.node.LookaheadDelegateNode
import app.node.NodeChainUtils
import app.node.PagerHost
import app.node.PlacementHolder
import app.node.PlacementState
import app.node.PointerHolder
import app.node.SemanticsNodeModifier
import app.node.SentinelNode
import app.packing.OffsetPacking
import app.platform.AccessibilityNodeHolder
import app.platform.AttachListener
import app.platform.ClickHandler
import app.platform.FocusableHostView
import app.platform.KeyboardControlImpl
import app.platform.ObserverHolder
import app.platform.ScrollAnchor
import app.platform.SemanticsHolder
import app.platform.ViewAttachHost
import app.ranges.IndexRange
import app.rect.ComposeStringResources
import app.runtime.ComposeMutableState
import app.runtime.ObservableState
import app.runtime.SurveyColors
import app.scatter.HashedSet
import app.selection.SelectionState
import app.semantics.Event
import app.session.ReceiptChange
import app.session.ReceiptRemover
import app.ui.compose3.ReceiptState
import app.text.PointerEventHolder
import app.text.PointerEventResult
import app.text.PointerEventSuccess
import app.text.TextLayout
import app.text.TextLayoutBuilder
import app.text.TextRangeUtil
import app.textfield.ActionHolder
import app.textfield.CacheHolder
import app.textfield.ComposeScope
import app.textfield.DragHandle
import app.traversal.TraversableNode
import app.unit.IntOffsets
import app.unit.PackedSize
import app.vector.MutableNodeList
import com.google.android.gms.internal.measurement.k4_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class LambdaDispatcher(firstCapture: Any?, selector: Int, secondCapture: Any?) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Picks the branch run by invoke; 0 through 22 each have their own case and any other value runs
   * the final else branch.
   */
  @JvmField
  val selector: Int = selector

  /**
   * First per-branch argument; for selector 16 and the else branch it is a Ref whose element
   * receives the branch's result.
   */
  @JvmField
  val firstCapture: Any? = firstCapture

  /**
   * Second per-branch argument; for selector 2 it is the Ref holding the current Event, and for
   * selector 11 it is the fallback layout returned when the cache yields nothing.
   */
  @JvmField
  val secondCapture: Any? = secondCapture

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Each branch returns its own value, Unit for branches that only have side effects, so a
    // caller must know which selector it built.
    when (selector) {
      0 -> {
        val state = (firstCapture as ObservableState<*>).value as PageIntervalContent
        val controller = secondCapture as PagerController
        // The MutableFloat is built from the scroll position's current nearest range and the same
        // interval content read above.
        return DrawState(controller, state, MutableFloat((controller.scrollPosition.nearestRangeState as NearestRangeState).value as IndexRange, state))
      }
      1 -> {
        // A non-null captured rect is returned as is; otherwise bounds come from the host, and
        // null is returned while the host's modifier tail is detached.
        val value = firstCapture as BoundsRect?
        if (value != null) return value
        val host = secondCapture as PagerHost
        if (!host.modifierTail().isAttached) return null
        // Rect at offset 0 whose size is derived from the host's measured size.
        return ComposeStringResources.fromOffsetAndSize(0L, k4_2.F(host.measuredSize))
      }
      2 -> {
        val chain = (firstCapture as LayoutTreeNode).nodes
        val ref = secondCapture as Ref.ObjectRef<Any?>
        // only walk the chain when some node in it contributes semantics (kind bit 8)
        if ((chain.head as Node).aggregateKindSet and 8 != 0) {
          // Walks from the sentinel through child links; each node whose kind set has bit 8 gets a
          // depth-first pass over its delegates, using loop as an explicit stack only when a
          // holder has several matching delegates.
          var child: Node? = chain.sentinel as SentinelNode?
          while (child != null) {
            if (child.kindSet and 8 != 0) {
              var delegate: Node? = child
              var loop: MutableNodeList? = null
              while (delegate != null) {
                // A merging node replaces ref's element with a fresh Event flagged as merging, so
                // later nodes write into that new Event; clearing only flags whatever Event ref
                // already holds.
                if (delegate is SemanticsNodeModifier) {
                  if (delegate.mergesDescendants()) {
                    val event = Event()
                    ref.element = event
                    event.isMerging = true
                  }
                  if (delegate.clearsChildren()) {
                    (ref.element as Event).isClearing = true
                  }
                  delegate.applySemantics(ref.element as Event)
                } else if (delegate.kindSet and 8 != 0 && delegate is DelegateHolderNode) {
                  var n = delegate.firstDelegate
                  var count = 0
                  while (n != null) {
                    if (n.kindSet and 8 != 0) {
                      if (++count == 1) {
                        delegate = n
                      } else {
                        if (loop == null) loop = MutableNodeList(arrayOfNulls<Node>(16))
                        if (delegate != null) {
                          loop.push(delegate)
                          delegate = null
                        }
                        loop.push(n)
                      }
                    }
                    n = n.nextDelegate
                  }
                  // With exactly one match, continue skips popNext so that delegate is examined
                  // directly on the next pass; with zero or several matches, the next node comes
                  // from the stack.
                  if (count == 1) continue
                }
                delegate = NodeChainUtils.popNext(loop)
              }
            }
            child = child.child
          }
        }
        return Unit
      }
      3 -> {
        val scope = firstCapture as PlacementHolder
        // The lookahead delegate's placement scope is used when one exists, otherwise the owner's
        // scope for the layout node.
        val foundation = scope.coordinator().lookaheadDelegate?.placementScope
          ?: LayoutDensityScope.requireOwner(scope.layoutNode).placementScope
        val state = secondCapture as PlacementState
        val layer = state.layerBlock
        val block = state.graphicsLayer
        // A graphics layer takes precedence over the layer block, and with neither a null block is
        // passed. In every branch beginPlacement runs before the place call, and the target is the
        // state position plus the placeable's apparent offset.
        if (block != null) {
          val host = scope.coordinator()
          val position = state.position
          val zIndex = state.zIndex
          PlacementScopeBase.beginPlacement(foundation, host)
          host.placeWithLayer(IntOffsets.plus(position, host.apparentOffset), zIndex, block)
        } else if (layer == null) {
          val placeable: PlaceableItem = scope.coordinator()
          val position = state.position
          val zIndex = state.zIndex
          PlacementScopeBase.beginPlacement(foundation, placeable)
          placeable.placeWithBlock(IntOffsets.plus(position, placeable.apparentOffset), zIndex, null)
        } else {
          val placeable: PlaceableItem = scope.coordinator()
          val position = state.position
          val zIndex = state.zIndex
          PlacementScopeBase.beginPlacement(foundation, placeable)
          placeable.placeWithBlock(IntOffsets.plus(position, placeable.apparentOffset), zIndex, layer)
        }
        return Unit
      }
      4 -> {
        // The placed callback runs only when the target provides one, receiving a PointerHolder
        // around the lookahead delegate.
        val callback = (firstCapture as FocusContainer).target.placedCallback()
        if (callback != null) {
          val lookahead = secondCapture as LookaheadDelegateNode
          callback.invoke(PointerHolder(lookahead))
        }
        return Unit
      }
      5 -> return FocusableHostView.handleKeyEvent(firstCapture as FocusableHostView, secondCapture as KeyEvent)
      6 -> {
        val flutterView = firstCapture as FocusableHostView
        // The view leaves the handler's group first; then removing the holder from
        // holderToLayoutNode yields the layout node, which is the key removed from
        // layoutNodeToHolder, so that removal must come second.
        val group: ViewGroup = flutterView.`getAndroidViewsHandler$ui_release`()
        val holder = secondCapture as InteropViewHolder
        val view: View = holder
        group.removeViewInLayout(view)
        val layoutNodeToHolder = flutterView.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
        val removedNode = flutterView.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(holder)
        (layoutNodeToHolder as MutableMap<Any?, Any?>).remove(removedNode)
        // Accessibility importance goes back to auto once the view is detached from the handler.
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        return Unit
      }
      7 -> {
        val owner = secondCapture as AccessibilityNodeHolder
        val scroll = firstCapture as ScrollAnchor
        // dx and dy are the current provider values minus the last recorded ones, and 0 when
        // either side is missing. Example: oldY 100 and a provider value of 130 give dy 30, so the
        // update below runs; while oldX and oldY are null nothing is notified and only the
        // baseline is stored.
        val xAnchor = scroll.horizontalRange
        val yAnchor = scroll.verticalRange
        val xStart = scroll.oldX
        val yStart = scroll.oldY
        val dx = if (xAnchor != null && xStart != null)
          ((xAnchor.valueProvider as Function0<*>).invoke() as Number).toFloat() - xStart else 0f
        val dy = if (yAnchor != null && yStart != null)
          ((yAnchor.valueProvider as Function0<*>).invoke() as Number).toFloat() - yStart else 0f
        if (dx != 0f || dy != 0f) {
          val id = owner.toVirtualId(scroll.nodeId)
          val node = owner.currentNodes().get(owner.focusedVirtualId) as SemanticsHolder?
          if (node != null) {
            // Refreshes the screen bounds of the accessibility-focused node; an
            // IllegalStateException while computing them is ignored so the rest of the update
            // still runs.
            try {
              val provider = owner.focusedNodeInfo
              if (provider != null) {
                val bounds: Rect = owner.boundsInScreen(node)
                provider.info.setBoundsInScreen(bounds)
              }
            } catch (_: IllegalStateException) {
            }
          }
          owner.view.invalidate()
          val target = owner.currentNodes().get(id) as SemanticsHolder?
          if (target != null) {
            val config = target.semanticsNode
            if (config != null) {
              val layoutNode = config.layoutNode
              if (layoutNode != null) {
                // Ranges are stored under the scrolled node's virtual id and a subtree change is
                // reported only when that node has a semantics node with a layout node.
                if (xAnchor != null) {
                  owner.horizontalRanges.put(id, xAnchor)
                }
                if (yAnchor != null) {
                  owner.verticalRanges.put(id, yAnchor)
                }
                owner.notifySubtreeChanged(layoutNode)
              }
            }
          }
        }
        // Runs whether or not anything moved, so the next call measures movement from the latest
        // values.
        if (xAnchor != null) {
          scroll.oldX = (xAnchor.valueProvider as Function0<*>).invoke() as Float?
        }
        if (yAnchor != null) {
          scroll.oldY = (yAnchor.valueProvider as Function0<*>).invoke() as Float?
        }
        return Unit
      }
      8 -> {
        (firstCapture as ViewAttachHost).removeOnAttachStateChangeListener(secondCapture as AttachListener)
        return Unit
      }
      9 -> {
        (firstCapture as p_2).c(secondCapture as ObserverHolder)
        return Unit
      }
      10 -> {
        val newValue = firstCapture as SelectionRange
        val ref = secondCapture as ComposeMutableState<SelectionRange>
        // Writes only when the packed selection or the composition differs, so an equal value
        // causes no write to the observable state.
        if (!TextRangeUtil.equalsPacked(newValue.selection, (ref.value as SelectionRange).selection) || newValue.composition != (ref.value as SelectionRange).composition) {
          ref.value = newValue
        }
        return Unit
      }
      11 -> {
        val holder = firstCapture as CacheHolder?
        var client: TextLayout?
        if (holder != null) {
          // With no transforms the cached layout is reused; otherwise a new one is built from the
          // source with each transform applied in list order.
          val callbacks = holder.transforms
          if (callbacks.isEmpty()) {
            client = holder.cached
          } else {
            val builder = TextLayoutBuilder()
            builder.append(holder.source)
            val item = ComposeScope(builder)
            var i = 0
            val size = callbacks.size
            while (i < size) {
              (callbacks[i] as Function1<ComposeScope, *>).invoke(item)
              i++
            }
            client = builder.build()
          }
          // The result, even null, replaces the cache; a null result or a null holder falls
          // through to the second capture.
          holder.cached = client
          if (client != null) {
            return client
          }
        }
        client = secondCapture as TextLayout?
        return client
      }
      12 -> {
        val state = firstCapture as ActionHolder
        val handler = state.onImeAction
        val action = (secondCapture as KeyInfo).imeAction
        handler.invoke(KeyAction(action))
        // Always returns true after dispatching the action built from the key info's IME action.
        return true
      }
      13 -> {
        val holder = firstCapture as ActionHolder
        val active = secondCapture as FocusRequest
        // Without focus, only focus is requested; when already focused, the keyboard, if present,
        // is shown instead.
        if (!holder.hasFocus()) {
          active.requestFocus()
        } else {
          val keyboard = holder.keyboard
          if (keyboard != null) {
            (keyboard as KeyboardControlImpl).show()
          }
        }
        return true
      }
      14 -> {
        val result = (firstCapture as PointerEventHolder).item as PointerEventResult?
        val receiver = secondCapture as ClickHandler
        // Only a success result carries a URL to open; an IllegalArgumentException from open is
        // swallowed, so a rejected URL does nothing.
        if (result is PointerEventSuccess) {
          try {
            receiver.open(result.url)
          } catch (_: IllegalArgumentException) {
          }
        }
        return Unit
      }
      15 -> {
        (firstCapture as DragHolder).onDragStart.invoke(secondCapture as DragInfo)
        return Unit
      }
      16 -> {
        (firstCapture as Ref.ObjectRef<Any?>).element = (secondCapture as NodeHandle).fetchFocusProperties()
        return Unit
      }
      17 -> {
        val state = firstCapture as SelectionState
        val size = ((secondCapture as ComposeMutableState<*>).value as PackedSize).packed
        val dragPosition = state.dragPosition()
        // packed offset whose coordinates are both NaN
        var center = 9205357640488583168L
        if (dragPosition != null) {
          val rawPosition = dragPosition.packed
          val fieldState = state.fieldState
          val text = if (fieldState != null) fieldState.textDelegate.text else null
          if (text != null && text.text.length != 0) {
            val handle = state.draggingHandle.value as DragHandle?
            if (handle != null) {
              // The selection packs its start in the high 32 bits and its end in the low 32 bits;
              // the cursor and start handle both use the start.
              val offset = when (handle) {
                DragHandle.Cursor, DragHandle.SelectionStart -> state.currentValue().selection shr 32
                DragHandle.SelectionEnd -> state.currentValue().selection and 0xffffffffL
              }.toInt()
              val layoutState = state.fieldState
              if (layoutState != null) {
                val proxy = layoutState.layoutProxy()
                if (proxy != null) {
                  val textState = state.fieldState
                  if (textState != null) {
                    val currentText = textState.textDelegate.text
                    if (currentText != null) {
                      // The offset is mapped into the transformed text and clamped to 0..length;
                      // the drag x in inner coordinates is then clamped between the line's left
                      // and right edges, whichever order they come in.
                      val transformed = Clamp.clampInt(state.offsetMapping.originalToTransformed(offset), 0, currentText.text.length)
                      val dragX = PackedOffset.xOf(proxy.translateToInner(rawPosition))
                      val layoutResult = proxy.layoutResult
                      val line = layoutResult.lineForOffset(transformed)
                      val paragraphs = layoutResult.paragraphs
                      val lineLeft = layoutResult.lineLeft(line)
                      val lineRight = layoutResult.lineRight(line)
                      val x = Clamp.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                      if (PackedSize.equalsPacked(size, 0L) || !(Math.abs(dragX - x) > (size shr 32).toInt() / 2)) {
                        val top = paragraphs.lineTop(line)
                        // Vertical position is the midpoint between the line's top and bottom.
                        center = OffsetPacking.pack(x, (paragraphs.lineBottom(line) - top) / 2 + top)
                      }
                    }
                  }
                }
              }
            }
          }
        }
        return PackedOffset(center)
      }
      // Mode 0 is Context.MODE_PRIVATE.
      18 -> return (firstCapture as Context).getSharedPreferences(secondCapture as String, 0)
      // The file name appends ".preferences_pb" to the store's name, so a store named "settings"
      // gives "settings.preferences_pb".
      19 -> return k4_2.l(firstCapture as Context, (secondCapture as StoreName).name + ".preferences_pb")
      20 -> {
        val oldState = firstCapture as ReceiptState
        val tuple = secondCapture as ReceiptChange
        // Only when the captured state differs from the change's current state are matching
        // senders removed and the invalidator, if any, invalidated.
        if (oldState != tuple.current) {
          val toRemove = tuple.senders
          CollectionHelpers.removeMatching(ReceiptRemover(oldState, 1), toRemove)
          val invalidator = tuple.invalidator
          if (invalidator != null) {
            invalidator.invalidate()
          }
        }
        return Unit
      }
      21 -> {
        val dt = firstCapture as HashedSet<*>
        val consumer = secondCapture as SurveyColors
        val elements = dt.elements
        val metadata = dt.metadata
        // Metadata holds one 64-bit group per 8 element slots; lastBlock is the final group
        // scanned, so the array's last word is never read.
        val lastBlock = metadata.size - 2
        if (lastBlock >= 0) {
          var index = 0
          while (true) {
            var group = metadata[index]
            // skip groups in which no slot is full
            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
              // Gives 8 slots for every group before lastBlock and 7 for lastBlock itself, since
              // (index - lastBlock).inv() is negative only when index equals lastBlock.
              val slots = 8 - ((index - lastBlock).inv() ushr 31)
              var segment = 0
              while (segment < slots) {
                // A byte below 128 marks a full slot, whose element at index*8+segment is
                // recorded; for example group 1, segment 2 reads elements[10].
                if ((0xffL and group) < 128L) {
                  consumer.record(elements[(index shl 3) + segment])
                }
                group = group shr 8
                segment++
              }
              // A partial count means lastBlock was just scanned, so iteration ends there.
              if (slots != 8) {
                return Unit
              }
            }
            if (index == lastBlock) {
              return Unit
            }
            index++
          }
        }
        return Unit
      }
      22 -> {
        (firstCapture as Handler).accept(secondCapture)
        return Unit
      }
      else -> {
        (firstCapture as Ref.ObjectRef<Any?>).element = NodeChainUtils.findAncestor(secondCapture as TraversableNode, TraversalKey.DEFAULT)
        return Unit
      }
    }
  }

  /**
   * Ignores cache and builds selector 14 with the pointer-event holder and click handler as the
   * two captures.
   */
  constructor(cache: CacheHolder?, first: PointerEventHolder?, second: ClickHandler?) : this(first, 14, second)
}
