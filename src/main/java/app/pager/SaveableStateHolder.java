/*
 * Acts as both a saveable registry and a holder. canBeSaved, registerProvider and consumeRestored
 * go straight to a SaveableRegistryImpl built from the initial map and a SaveableCheck around the
 * parent registry. provide and removeState instead forward to whatever SaveableHolder the
 * wrappedHolder state cell holds; it starts as null, and while it is null both methods only report
 * "null wrappedHolder". provide is a restartable composable that also registers a disposable
 * effect keyed on the item key.
 */
package app.pager;

import common.Logger;

import effects.RestartBlock;
import effects.StateDisposer;

import functions.Function0;
import functions.Function1;

import java.util.LinkedHashSet;
import java.util.Map;

import lambdas.ComposableLambda;

import runtime.ComposeDefaults;
import runtime.ComposeLocalKey;
import runtime.ComposeRecomposer;
import runtime.ComposeScope;
import runtime.ComposeStateKeys;
import runtime.ComposeUtils;
import runtime.RestartScope;
import runtime.StateCell;

import saveable.RegistryEntry;
import saveable.SaveableHolder;
import saveable.SaveableLocals;
import saveable.SaveableRegistry;
import saveable.SaveableRegistryImpl;

public final class SaveableStateHolder implements SaveableRegistry, SaveableHolder {
    public final SaveableRegistryImpl registry;
    public final StateCell wrappedHolder;
    public final LinkedHashSet registeredKeys;

    public SaveableStateHolder(SaveableRegistry parentRegistry, Map initialValue) {
        SaveableCheck canBeSaved = new SaveableCheck(parentRegistry, 0);
        // reads the saveable locals before the registry is built
        ComposeLocalKey localRegistry = SaveableLocals.LOCAL_REGISTRY;
        this.registry = new SaveableRegistryImpl(initialValue, canBeSaved);
        this.wrappedHolder = ComposeUtils.mutableStateOf(null, ComposeStateKeys.STRUCTURAL);
        this.registeredKeys = new LinkedHashSet<>();
    }

    @Override
    public final boolean canBeSaved(Object value) {
        return this.registry.canBeSaved(value);
    }

    @Override
    public final RegistryEntry registerProvider(String key, Function0 valueProvider) {
        return this.registry.registerProvider(key, valueProvider);
    }

    @Override
    public final Object consumeRestored(String key) {
        return this.registry.consumeRestored(key);
    }

    @Override
    public final void provide(Object key, ComposableLambda content, ComposeScope p, int index) {
        ComposeRecomposer composer = (ComposeRecomposer) p;
        composer.startRestartGroup(-697180401);
        int changed = index;
        // Each argument has its own slot in the changed flags: mask 6 for key, 48 for content and
        // 384 for this. A slot the caller already filled is kept; an empty slot gets the changed
        // value (4, 32, 256) or the same value (2, 16, 128) from the composer.
        if ((index & 6) == 0) {
            changed = (composer.changed(key) ? 4 : 2) | index;
        }
        if ((index & 48) == 0) {
            changed |= composer.changed(content) ? 32 : 16;
        }
        if ((index & 384) == 0) {
            changed |= composer.changed(this) ? 256 : 128;
        }
        // Mask 147 covers the low bit and the same bits of all three slots, so the body is skipped
        // only when key, content and this were all unchanged (2 + 16 + 128 = 146), the low bit is
        // clear and the composer allows skipping.
        if ((changed & 147) != 146 || !composer.getSkipping()) {
            SaveableHolder holder = (SaveableHolder) this.wrappedHolder.getValue();
            if (holder != null) {
                // Masking with 126 passes on only the key and content slots; with changed equal to
                // 146, the inner holder receives 18.
                holder.provide(key, content, composer, changed & 126);
                boolean invalid = composer.changed(this) | composer.changed(key);
                Object remembered = composer.rememberedValue();
                // The StateDisposer is rebuilt when this or key changed, or when nothing has been
                // remembered yet; otherwise the remembered one is reused.
                if (invalid || remembered == ComposeDefaults.EMPTY) {
                    remembered = new StateDisposer(this, 1, key);
                    composer.updateRememberedValue(remembered);
                }
                ComposeUtils.disposableEffect(key, (Function1) remembered, composer);
            } else {
                Logger.report("null wrappedHolder");
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block stores the caller's original index flags, not the computed changed
            // value.
            restartScope.restartBlock = new RestartBlock(this, key, content, index, 3);
        }
    }

    @Override
    public final void removeState(Object key) {
        SaveableHolder holder = (SaveableHolder) this.wrappedHolder.getValue();
        if (holder != null) {
            holder.removeState(key);
        } else {
            Logger.report("null wrappedHolder");
        }
    }
}
