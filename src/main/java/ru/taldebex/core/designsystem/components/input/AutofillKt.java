package ru.taldebex.core.designsystem.components.input;

import app.auth.ScreenLambda;

import g1.a_2;
import g1.q;

import gf.c_2;

import h1.j_2;

public final class AutofillKt {
    public static final q autofill(q composeModifier, j_2 autofillNode, c_2 onFill) {
        // onFill and autofillNode are only captured in the lambda here, not called.
        return a_2.a(composeModifier, new ScreenLambda(onFill, 7, autofillNode));
    }
}
