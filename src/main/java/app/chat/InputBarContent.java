package app.chat;

import androidx.compose.foundation.layout.FillElement;

import com.google.android.gms.internal.measurement.a4_2;

import java.util.Set;

import app.chat.ui.ClipboardController;

/**
 * Composable content rendering the message list and, when the new count is positive, a
 * jump-to-bottom button.
 */
public final class InputBarContent implements kotlin.jvm.functions.Function3 {

    public final c0.j0_2 listState;

    public final ChatUiState uiState;

    public final kotlinx.collections.immutable.ImmutableList items;

    public final DateFormatter dateFormatter;

    public final h6.f_2 attachmentPicker;

    public final ClipboardController clipboardController;

    public final Set targetIds;

    public final int newCount;

    public final u0.u0_2 unreadState;

    public final u0.u0_2 anchorState;

    public InputBarContent(c0.j0_2 listState, ChatUiState uiState,
            kotlinx.collections.immutable.ImmutableList items, DateFormatter dateFormatter,
            h6.f_2 attachmentPicker,
            ClipboardController clipboardController, Set targetIds,
            int newCount, u0.u0_2 unreadState, u0.u0_2 anchorState) {
        this.listState = listState;
        this.uiState = uiState;
        this.items = items;
        this.dateFormatter = dateFormatter;
        this.attachmentPicker = attachmentPicker;
        this.clipboardController = clipboardController;
        this.targetIds = targetIds;
        this.newCount = newCount;
        this.unreadState = unreadState;
        this.anchorState = anchorState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.b_2 scope = (androidx.compose.foundation.layout.b_2) obj;
        u0.m_2 composer = (u0.m_2) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        u0.p_2 skipComposer;
        // The scope bit is resolved through composer.f(scope) only when the caller left it unset,
        // that is when changed & 6 is 0.
        if ((((changed & 6) == 0 ? changed | (((u0.p_2) composer).f(scope) ? 4 : 2) : changed) & 19) == 18
                && (skipComposer = (u0.p_2) composer).x()) {
            skipComposer.L();
        } else {
            b3.b_2 density = scope.a;
            long constraints = scope.b;
            // Without a bounded max width, f2 is infinite and the width below ends up capped at
            // 320.
            float f2 = b3.a_2.d(constraints) ?
                    density.g0(b3.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            float dimensionResource = app.ui.theme.Dimens.screenPadding;
            // For example, f2 of 400 with padding 16 gives (400 - 32) * 0.8 = 294.4, which is
            // under the 320 cap.
            b3.e_2 minWidth = new b3.e_2((f2 - 2 * dimensionResource) * 0.8f);
            b3.e_2 maxWidth = new b3.e_2(320);
            if (minWidth.compareTo(maxWidth) > 0) {
                minWidth = maxWidth;
            }
            b0.h1_2 listPadding = new b0.h1_2(dimensionResource, 8, dimensionResource, 8);
            FillElement fillModifier = androidx.compose.foundation.layout.d_2.c;
            u0.p_2 composerImpl = (u0.p_2) composer;
            // Despite its name, contentPadding holds the capped width that rows receive.
            float contentPadding = minWidth.t;
            // The content lambda is rebuilt only when one of its inputs changes or nothing is
            // cached yet. Otherwise the cached lambda is reused.
            boolean changedAny = composerImpl.f(this.uiState) | composerImpl.f(this.items) | composerImpl.h(this.dateFormatter) | composerImpl.c(contentPadding) | composerImpl.h(this.attachmentPicker) | composerImpl.h(this.clipboardController) | composerImpl.h(this.targetIds);
            Object cached = composerImpl.G();
            u0.p0_2 empty = u0.l_2.a;
            if (changedAny || cached == empty) {
                DiagnosticContinuation content = new DiagnosticContinuation(
                        this.uiState, this.items, this.dateFormatter,
                        contentPadding,
                        this.attachmentPicker, this.clipboardController, this.targetIds);
                composerImpl.b0(content);
                cached = content;
            }
            kotlin.jvm.functions.Function1 listContent = (kotlin.jvm.functions.Function1) cached;
            c0.j0_2 listState = this.listState;
            a4_2.e(fillModifier, listState, listPadding, true, null,
                    null, null, false, listContent, composerImpl, 3462, 240);
            int newCount = this.newCount;
            // Zero or negative counts show no button.
            if (newCount > 0) {
                composerImpl.R(43810710);
                Object cachedScope = composerImpl.G();
                eg.d_2 coroutineScope = ((u0.x_2) (cachedScope == empty ? v.h_2.c(u0.d_2.x(composerImpl), composerImpl) : cachedScope)).t;
                g1.i alignment = g1.b_2.B;
                g1.q modifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.a_2.a.a(g1.n_2.a,
                        alignment), 12);
                boolean changedButton = composerImpl.h(coroutineScope) | composerImpl.f(listState) | composerImpl.f(this.unreadState) | composerImpl.f(this.anchorState);
                Object onClick = composerImpl.G();
                // The click handler is rebuilt only when the scope, the list state or either state
                // holder changes.
                if (changedButton || onClick == empty) {
                    onClick = new bi.h_2(coroutineScope, listState,
                            this.unreadState, this.anchorState, 3);
                    composerImpl.b0(onClick);
                }
                ChatMessages.JumpToBottomButton((kotlin.jvm.functions.Function0) onClick, modifier, composerImpl,
                        newCount, 0);
            } else {
                composerImpl.R(29435266);
            }
            composerImpl.p(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
