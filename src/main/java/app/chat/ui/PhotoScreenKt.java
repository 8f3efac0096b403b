/*
 * Composes the chat screen. It collects the view model's UI state and keeps several objects across
 * recompositions: a snackbar host state, a list state, a coroutine scope, a saved state and a
 * camera flag. It registers four activity-result launchers, each with a callback bound to the view
 * model. It builds a ClipboardController from two of these launchers, the scope and the snackbar
 * state. Most kept values follow the same pattern: the value read from composer.G() is reused
 * unless a key changed or the slot holds the empty marker, in which case a new one is built and
 * handed to composer.b0. The content is then composed with the local URI handler replaced by a
 * FallbackUriHandler.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.protobuf.m1_2;

import app.chat.ChatViewModel;

import app.minotro.DefaultValueProvider;

import app.main.ScreenActionLambda;

import app.ui.actions.j0_2;
import app.ui.actions.m0_2;

import com.google.android.gms.internal.measurement.k4_2;

import g2.k3_2;
import g2.n1_2;
import g2.u2_2;

import app.ui.compose3.b4_2;

import u0.b2_2;
import u0.h1_2;
import u0.p0_2;
import u0.p_2;
import u0.u0_2;
import u0.x_2;

public abstract class PhotoScreenKt {
    /**
     * Alpha 128 of 255 makes the colour about half opaque, over a dark grey of 27 in each channel.
     */
    public static final int ScrimColor = Color.argb(128, 27, 27, 27);

    public static final void PhotoScreen(ChatViewModel chatViewModel, h6.f_2 modifier, kotlin.jvm.functions.Function0 function0, u0.m_2 composeScope,
                                         int i) {
        p_2 composer = (p_2) composeScope;
        composer.T(-1550368760);
        // Each argument adds one of two bits depending on composer.h. If all three checks return
        // false and i is 0, dirty is 2|16|128 = 146, and 146 & 0x93 = 146, so the body is skipped
        // when composer.x() also holds. If only the view model check returns true, dirty is
        // 4|16|128 = 148, and 148 & 0x93 = 144, so the body runs.
        int dirty = i | (composer.h(chatViewModel) ? 4 : 2) | (composer.h(modifier) ? 32 : 16) | (composer.h(function0) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            u0_2 uiState = jf.a_2.p(chatViewModel.uiState, composer);
            boolean zChanged = composer.h(chatViewModel);
            Object next = composer.G();
            p0_2 empty = u0.l_2.a;
            if (zChanged || next == empty) {
                next = new ActionHandler(chatViewModel, 0);
                composer.b0(next);
            }
            // Masking with 0xe passes on only the bits that belong to the view model argument.
            m1_2.c(chatViewModel, null, (kotlin.jvm.functions.Function1) next, composer, dirty & 0xe);
            Object objects = composer.G();
            if (objects == empty) {
                objects = new b4_2();
                composer.b0(objects);
            }
            b4_2 snackbarHostState = (b4_2) objects;
            j0_2 listState = m0_2.a(composer);
            Object objects2 = composer.G();
            eg.d_2 coroutineScope = ((x_2) (objects2 == empty ? v.h_2.c(u0.d_2.x(composer), composer) : objects2)).t;
            Object[] inputs = new Object[0];
            Object objects3 = composer.G();
            if (objects3 == empty) {
                objects3 = new DefaultValueProvider(10);
                composer.b0(objects3);
            }
            u0_2 savedState = (u0_2) k4_2.y(inputs, null, (kotlin.jvm.functions.Function0) objects3, composer, 0, 6);
            Object objects4 = composer.G();
            if (objects4 == empty) {
                // The camera check runs only while the slot is empty, so the package manager is
                // not queried again on later recompositions.
                objects4 = context.getPackageManager().hasSystemFeature("android.hardware.camera.any");
                composer.b0(objects4);
            }
            boolean hasCamera = (Boolean) objects4;
            f.b_2 contract = new f.b_2(1);
            boolean zChanged2 = composer.h(chatViewModel);
            Object objects5 = composer.G();
            if (zChanged2 || objects5 == empty) {
                objects5 = new ActionHandler(chatViewModel, 1);
                composer.b0(objects5);
            }
            c.k_2 launcher = b8.a_2.Y(contract, (kotlin.jvm.functions.Function1) objects5, composer);
            f.b_2 contract2 = new f.b_2(0);
            boolean zChanged3 = composer.h(chatViewModel);
            Object objects6 = composer.G();
            if (zChanged3 || objects6 == empty) {
                objects6 = new ActionHandler(chatViewModel, 2);
                composer.b0(objects6);
            }
            c.k_2 launcher2 = b8.a_2.Y(contract2, (kotlin.jvm.functions.Function1) objects6, composer);
            f.b_2 contract3 = new f.b_2(5);
            // This launcher's callback also captures the saved state and context, so a change in
            // any of the three rebuilds it.
            boolean zChanged4 = composer.f(savedState) | composer.h(context) | composer.h(chatViewModel);
            Object objects7 = composer.G();
            if (zChanged4 || objects7 == empty) {
                objects7 = new ScreenActionLambda(chatViewModel, savedState, context, 4);
                composer.b0(objects7);
            }
            c.k_2 launcher3 = b8.a_2.Y(contract3, (kotlin.jvm.functions.Function1) objects7, composer);
            f.b_2 contract4 = new f.b_2(3);
            boolean zChanged5 = composer.h(chatViewModel);
            Object objects8 = composer.G();
            if (zChanged5 || objects8 == empty) {
                objects8 = new ActionHandler(chatViewModel, 3);
                composer.b0(objects8);
            }
            c.k_2 launcher4 = b8.a_2.Y(contract4, (kotlin.jvm.functions.Function1) objects8, composer);
            // The k3_2 instance captures both launchers and the saved state, so it is rebuilt when
            // any of its five keys changes.
            boolean zChanged6 = composer.h(chatViewModel) | composer.h(context) | composer.h(launcher4) | composer.f(savedState) | composer.h(launcher3);
            Object objects9 = composer.G();
            if (zChanged6 || objects9 == empty) {
                objects9 = new k3_2(chatViewModel, context, launcher4, launcher3, snackbarHostState, savedState, null);
                composer.b0(objects9);
            }
            u0.d_2.f((kotlin.jvm.functions.Function2) objects9, chatViewModel, composer);
            // Only a change reported for the view model rebuilds the controller. Until then it
            // keeps function0, the launchers, the scope and the host state it first captured.
            boolean zChanged7 = composer.f(chatViewModel);
            Object objects10 = composer.G();
            if (zChanged7 || objects10 == empty) {
                ClipboardController clipboardController = new ClipboardController(function0, chatViewModel, launcher, launcher2, context, coroutineScope, snackbarHostState);
                composer.b0(clipboardController);
                objects10 = clipboardController;
            }
            ClipboardController clipboardController2 = (ClipboardController) objects10;
            b2_2 localUriHandler = n1_2.p;
            u2_2 uriHandler = (u2_2) composer.k(localUriHandler);
            // The wrapper is rebuilt whenever the ambient UriHandler changes, so it always
            // delegates to the current one. Its fallback uses the held scope, snackbar state and
            // context.
            boolean zChanged8 = composer.f(uriHandler);
            Object objects11 = composer.G();
            if (zChanged8 || objects11 == empty) {
                objects11 = new FallbackUriHandler(uriHandler, new ActionRunner(coroutineScope, snackbarHostState, context, 0));
                composer.b0(objects11);
            }
            // Every link opened inside the content goes through the FallbackUriHandler provided
            // here. The content also receives the controller, camera flag, modifier, snackbar
            // state, list state and UI state.
            u0.d_2.a(localUriHandler.a((FallbackUriHandler) objects11), c1.g_2.b(284959560, new ComposeContent(clipboardController2, hasCamera, modifier, snackbarHostState, listState, uiState), composer), composer, 56);
        }
        h1_2 scopeUpdateScope = composer.r();
        // When composer.r() returns a scope, its d field is set to a ChatContentLambda that holds
        // i and the three original arguments.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new ChatContentLambda(i, 0, chatViewModel, modifier, function0);
        }
    }
}
