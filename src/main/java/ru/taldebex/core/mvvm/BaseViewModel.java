package ru.taldebex.core.mvvm;

import androidx.lifecycle.ViewModel;

import bg.e_2;
import bg.i;

import app.chat.flow.d_2;
import app.chat.flow.h1_2;
import app.chat.flow.j1_2;
import app.chat.flow.t0_2;
import app.chat.flow.y0_2;

import effectlaunch.SendEffectCoroutine;

import gf.c_2;

import za.b_2;

import zf.b0_2;

/**
 * Базовая ViewModel с наблюдаемым состоянием и одноразовыми эффектами.
 */
public abstract class BaseViewModel<UiState extends java.lang.Object, SideEffect extends java.lang.Object> extends ViewModel {
    @org.jetbrains.annotations.NotNull()
    public final j1_2 mutableState;
    @org.jetbrains.annotations.NotNull()
    public final t0_2 readOnlyState;
    @org.jetbrains.annotations.NotNull()
    public final e_2 effectChannel;
    @org.jetbrains.annotations.NotNull()
    public final d_2 effects;
    
    /**
     * initialState becomes the first state value and is visible through getState before any
     * setState.
     */
    public BaseViewModel(UiState initialState) {
        super();
        mutableState = y0_2.c(initialState);
        // getState hands out this read-only view; changes go through setState.
        readOnlyState = new t0_2(mutableState);
        // Канал одноразовых эффектов.
        effectChannel = b_2.a(-2, 6, null);
        effects = new d_2(effectChannel);
    }
    
    public static final i access$get_effects$p(BaseViewModel model) {
        return model.effectChannel;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final UiState getCurrentState() {
        return (UiState) mutableState.getValue();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final h1_2 getState() {
        return readOnlyState;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final cg.i getEffects() {
        return effects;
    }
    
    /**
     * transform receives the current value, and its result is stored as the new one; the read and
     * the write are two separate calls.
     */
    public final void setState(@org.jetbrains.annotations.NotNull()
    c_2 transform) {
        j1_2 mutableState = this.mutableState;
        mutableState.j(transform.invoke(mutableState.getValue()));
    }
    
    /**
     * The send runs inside SendEffectCoroutine, started through b0_2.u, rather than directly in
     * this method.
     */
    public final void sendEffect(SideEffect effect) {
        b0_2.u(androidx.lifecycle.t0_2.i(this), null, null, new SendEffectCoroutine(this, effect, null), 3);
    }
}
