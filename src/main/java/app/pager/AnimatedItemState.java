/*
 * Per-item animation state for one lazy layout slot: three animation specs, four Boolean state
 * cells, a draw layer taken from the parent LayerHost, and two AnimationHost values for offset and
 * alpha. animateIn launches a coroutine in the shared JobScope. Depending on the disappearing and
 * changing flags, that coroutine is either an AppearAnimationJob working on the layer or an
 * ItemAnimationJob. reset clears each flag that is set and launches an ItemAnimationJob in that
 * flag's mode, then hands the layer back to the host and drops the specs. LazyLayoutState creates
 * these objects and copies fresh specs into them on every layout pass.
 */
package app.pager;

import app.core.AnimationHost;
import animation.AnimationSpec;
import animation.TypeConverters;

import builders.CoroutineBuilders;

import ssl.socket.CoroutineUtil;

import graphics.LayerHost;

import layers.DrawLayer;

import runtime.ComposeStateKeys;
import runtime.ComposeUtils;
import runtime.StateCell;

import scope.JobScope;

import units.TextUnitHolder;

public final class AnimatedItemState {
    public static final int UNSET_INDEX;
    /**
     * Sentinel packed from two Integer.MAX_VALUE halves; targetOffset and lastRawOffset hold it
     * until a real value is stored, and reset puts targetOffset back to it.
     */
    public static final long UNSET_SIZE = CoroutineUtil.pack(Integer.MAX_VALUE, Integer.MAX_VALUE);
    public DrawLayer alphaHandle;
    public final AnimationHost alphaAnimatable;
    public final StateCell appearingFlag;
    public AnimationSpec appearAnimation;
    public final StateCell changingFlag;
    public AnimationSpec changeAnimation;
    public long animationTime;
    public AnimationSpec disappearAnimation;
    public final StateCell disappearingFlag;
    public boolean isActive;
    public long lastRawOffset;
    public final AnimationHost offsetAnimatable;
    public final LayerHost parentHost;
    public final StateCell pendingFlag;
    public final StateCell rawOffsetState;
    public final JobScope scope;
    public long targetOffset;
    public final androidx.lifecycle.u0_2 storeOwner;

    static {
        int i = 0;
        UNSET_INDEX = i;
    }

    public AnimatedItemState(JobScope jobScope, LayerHost layerHost, androidx.lifecycle.u0_2 owner) {
        this.scope = jobScope;
        this.parentHost = layerHost;
        this.storeOwner = owner;
        ComposeStateKeys composeStateKeys = ComposeStateKeys.STRUCTURAL;
        Boolean bool = Boolean.FALSE;
        this.appearingFlag = ComposeUtils.mutableStateOf(bool, composeStateKeys);
        this.disappearingFlag = ComposeUtils.mutableStateOf(bool, composeStateKeys);
        this.changingFlag = ComposeUtils.mutableStateOf(bool, composeStateKeys);
        this.pendingFlag = ComposeUtils.mutableStateOf(bool, composeStateKeys);
        this.targetOffset = UNSET_SIZE;
        this.animationTime = 0L;
        // While alphaHandle stays null, animateIn never takes its appear branch, since that branch
        // needs a layer.
        this.alphaHandle = layerHost != null ? layerHost.createLayer() : null;
        // The offset animation starts at a zero offset and the alpha animation at 1.0.
        this.offsetAnimatable = new AnimationHost(new TextUnitHolder(0L), TypeConverters.OFFSET_CONVERTER, null, 12);
        this.alphaAnimatable = new AnimationHost(Float.valueOf(1.0f), TypeConverters.FLOAT_CONVERTER, null, 12);
        this.rawOffsetState = ComposeUtils.mutableStateOf(new TextUnitHolder(0L), composeStateKeys);
        this.lastRawOffset = UNSET_SIZE;
    }

    public final void animateIn() {
        DrawLayer effectiveAlpha = this.alphaHandle;
        AnimationSpec appear = this.appearAnimation;
        boolean disappearing = ((Boolean) this.disappearingFlag.getValue()).booleanValue();
        JobScope jobScope = this.scope;
        // Needs an appear spec and a layer, and the disappearing flag must be clear; the flag is
        // set right here, so later calls fall through to the changing check below until reset
        // clears it.
        if (!disappearing && appear != null && effectiveAlpha != null) {
            setDisappearingFlag(true);
            boolean changing = getChangingFlag();
            // When the item is also changing, the layer keeps its current alpha and fadeFromZero
            // is false; otherwise alpha is set to 0 first and fadeFromZero is true.
            boolean fadeFromZero = !changing;
            if (!changing) {
                effectiveAlpha.setAlpha(0.0f);
            }
            CoroutineBuilders.launch(jobScope, null, null, new AppearAnimationJob(fadeFromZero, this, appear, effectiveAlpha, null), 3);
            return;
        }
        // Reached only when the appear branch was not taken; a changing item gets its layer set to
        // full alpha and an ItemAnimationJob in mode 0.
        if (getChangingFlag()) {
            if (effectiveAlpha != null) {
                effectiveAlpha.setAlpha(1.0f);
            }
            CoroutineBuilders.launch(jobScope, null, null, new ItemAnimationJob(this, null, 0), 3);
        }
    }

    public final boolean getChangingFlag() {
        return ((Boolean) this.changingFlag.getValue()).booleanValue();
    }

    public final void reset() {
        StateCell appearing = this.appearingFlag;
        JobScope jobScope = this.scope;
        // Each set flag is cleared before its job is launched, using modes 2, 3 and 4 for
        // appearing, disappearing and changing; flags that are already false launch nothing.
        if (((Boolean) appearing.getValue()).booleanValue()) {
            setAppearingFlag(false);
            CoroutineBuilders.launch(jobScope, null, null, new ItemAnimationJob(this, null, 2), 3);
        }
        if (((Boolean) this.disappearingFlag.getValue()).booleanValue()) {
            setDisappearingFlag(false);
            CoroutineBuilders.launch(jobScope, null, null, new ItemAnimationJob(this, null, 3), 3);
        }
        if (getChangingFlag()) {
            setChangingFlag(false);
            CoroutineBuilders.launch(jobScope, null, null, new ItemAnimationJob(this, null, 4), 3);
        }
        this.isActive = false;
        setRawOffset(0);
        this.targetOffset = UNSET_SIZE;
        // The layer goes back to the host only when both exist, but the field is nulled either
        // way, so animateIn cannot take its appear branch again until alphaHandle is set.
        DrawLayer layer = this.alphaHandle;
        if (layer != null) {
            LayerHost host = this.parentHost;
            if (host != null) {
                host.releaseLayer(layer);
            }
        }
        this.alphaHandle = null;
        // With the specs cleared, the item has no animations until the next layoutItems pass
        // copies them again from the placeable's AnimationSpecsNode.
        this.changeAnimation = null;
        this.disappearAnimation = null;
        this.appearAnimation = null;
    }

    public final void setDisappearingFlag(boolean z) {
        this.disappearingFlag.setValue(Boolean.valueOf(z));
    }

    public final void setChangingFlag(boolean z) {
        this.changingFlag.setValue(Boolean.valueOf(z));
    }

    public final void setAppearingFlag(boolean z) {
        this.appearingFlag.setValue(Boolean.valueOf(z));
    }

    public final void setRawOffset(long j) {
        // reset calls this with 0, which puts the raw offset back to the zero it held after
        // construction.
        TextUnitHolder textUnitHolder = new TextUnitHolder(j);
        this.rawOffsetState.setValue(textUnitHolder);
    }
}
