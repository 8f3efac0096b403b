/*
 * Keeps one AnimatedItemState per placeable of the latest measure result, in an array aligned by
 * position. remeasure derives a size from the first placeable's packed offset and hands off to
 * layoutItems. layoutItems records the constraints and size, resets the pass counters, and trims
 * or pads the array. It then creates, refreshes or resets each slot from the placeable's parent
 * data. Only placeables whose parent data is an AnimationSpecsNode keep a state, and their appear,
 * disappear and change specs are copied in on every pass.
 */
package app.pager;

import androidx.compose.foundation.lazy.layout.a_2;

import graphics.LayerHost;

import java.util.Arrays;
import java.util.List;

import layout.DrawState;

import lazylist.MeasuredItem;

import scope.JobScope;

import units.LayoutConstraints;

public final class LazyLayoutState {
    public final a_2 itemProvider;
    public int itemCursor;
    public int lastViewportSize;
    public LayoutConstraints lastConstraints;
    public int passIndex = 1;
    public AnimatedItemState[] animatedItems = DiagnosticContinuation.EMPTY;
    public int visibleStart;
    public int visibleEnd;

    public LazyLayoutState(a_2 provider) {
        this.itemProvider = provider;
    }

    public static void remeasure(LazyLayoutState state, MeasuredItem measureResult, JobScope scope, LayerHost parentHost, int startIndex, int endIndex) {
        a_2 itemProvider = state.itemProvider;
        // Throws NullPointerException when the state has no item provider.
        itemProvider.getClass();
        long offset = measureResult.getOffset(0);
        // A vertical result takes the low 32 bits of the packed offset and a horizontal one the
        // high 32 bits; for 0x00000064000000C8 that gives 200 vertically and 100 horizontally.
        state.layoutItems(measureResult, scope, parentHost, startIndex, endIndex, (int) (!measureResult.horizontal ? offset & 4294967295L : offset >> 32));
    }

    public final void layoutItems(MeasuredItem measureResult, JobScope scope, LayerHost parentHost, int startIndex, int endIndex, int layoutSize) {
        List items = measureResult.placeables;
        AnimatedItemState[] currentItems = this.animatedItems;

        // the visible range is only taken over while no item is animating
        boolean anyActive = false;
        for (AnimatedItemState item2 : currentItems) {
            if (item2 != null && item2.isActive) {
                anyActive = true;
                break;
            }
        }
        if (!anyActive) {
            this.visibleStart = startIndex;
            this.visibleEnd = endIndex;
        }

        // Slots past the new count are reset before Arrays.copyOf drops them, so their layers go
        // back to the host; with 5 old slots and 3 placeables, slots 3 and 4 are reset and the
        // array shrinks to 3. When the array is shorter than the list, this loop does nothing and
        // copyOf pads with nulls.
        for (int index = items.size(); index < this.animatedItems.length; index++) {
            AnimatedItemState item3 = this.animatedItems[index];
            if (item3 != null) {
                item3.reset();
            }
        }

        if (this.animatedItems.length != items.size()) {
            this.animatedItems = Arrays.copyOf(this.animatedItems, items.size());
        }

        long elementSize = measureResult.constraints;
        this.lastConstraints = new LayoutConstraints(elementSize);
        this.lastViewportSize = layoutSize;
        this.itemCursor = 0;
        this.passIndex = 1;

        int count = items.size();
        for (int j = 0; j < count; j++) {
            Object item = ((DrawState) items.get(j)).getParentData();
            AnimationSpecsNode specsNode;
            if (item instanceof AnimationSpecsNode) {
                specsNode = (AnimationSpecsNode) item;
            } else {
                specsNode = null;
            }
            // A placeable without spec parent data loses its state; reset runs first so its flags,
            // jobs and layer are dealt with before the slot is nulled.
            if (specsNode == null) {
                AnimatedItemState item3 = this.animatedItems[j];
                if (item3 != null) {
                    item3.reset();
                }

                this.animatedItems[j] = null;
            } else {
                AnimatedItemState animatedItems2 = this.animatedItems[j];
                // A state is created only when the slot is empty, so it keeps the scope and host
                // it was built with for as long as the slot holds it.
                if (animatedItems2 == null) {
                    animatedItems2 = new AnimatedItemState(scope, parentHost, new androidx.lifecycle.u0_2(2, this.itemProvider));
                    this.animatedItems[j] = animatedItems2;
                }

                animatedItems2.appearAnimation = specsNode.appearAnimation;
                animatedItems2.disappearAnimation = specsNode.disappearAnimation;
                animatedItems2.changeAnimation = specsNode.changeAnimation;
            }
        }
    }
}
