package ru.taldebex.core.designsystem.components.dialog;

import c1.b_2;
import c1.g_2;

import g1.n_2;
import g1.q;

import gf.a_2;

import app.main.ButtonContent;

import app.chat.ui.ChatContentLambda;

import app.ui.compose3.d3;

import ru.taldebex.core.designsystem.theme.AppColors;
import ru.taldebex.core.designsystem.theme.AppTheme;

import dialogs.AlertDialogUpdateBlock;
import dialogs.DialogTextLambda;

import u0.h1_2;
import u0.m_2;
import u0.p_2;

public final class AppDialogKt {
    public static final void AppAlertDialog(String title, String text, a_2 onConfirm, a_2 onDismiss, q composeModifier, String dismissText, String confirmText, boolean confirmEnabled, q composeModifier2, m_2 composeScope, final int changed, final int defaults) {
        p_2 composer = (p_2) composeScope;
        composer.T(-16954395);
        int dirty;
        // Each parameter owns a three-bit slot in dirty. Title uses mask 6, text uses 48, and each
        // later slot sits three bits higher. A fresh bit is set only when the caller's slot in
        // changed is zero.
        if ((changed & 6) == 0) {
            dirty = (composer.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onConfirm) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.h(onDismiss) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 16;
        q modifier;
        if (modifierDefault != 0) {
            // A defaulted parameter sets both bits of its slot, here 6 << 12 = 24576. The same
            // pattern gives 196608, 1572864, 12582912 and 100663296 below.
            dirty |= 24576;
            modifier = composeModifier;
        } else if ((changed & 24576) == 0) {
            modifier = composeModifier;
            dirty |= composer.f(modifier) ? 16384 : 8192;
        } else {
            modifier = composeModifier;
        }
        int dismissTextDefault = defaults & 32;
        String dismiss;
        if (dismissTextDefault != 0) {
            dirty |= 196608;
            dismiss = dismissText;
        } else if ((changed & 196608) == 0) {
            dismiss = dismissText;
            dirty |= composer.f(dismiss) ? 131072 : 65536;
        } else {
            dismiss = dismissText;
        }
        int confirmTextDefault = defaults & 64;
        String confirm;
        if (confirmTextDefault != 0) {
            dirty |= 1572864;
            confirm = confirmText;
        } else if ((changed & 1572864) == 0) {
            confirm = confirmText;
            dirty |= composer.f(confirm) ? 1048576 : 524288;
        } else {
            confirm = confirmText;
        }
        int enabledDefault = defaults & 128;
        if (enabledDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composer.g(confirmEnabled) ? 8388608 : 4194304;
        }
        int modifier2Default = defaults & 256;
        if (modifier2Default != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= composer.f(composeModifier2) ? 67108864 : 33554432;
        }
        q modifier2;
        // The body is skipped only when the masked bits equal the mask without its lowest bit and
        // x() is true. The raw arguments are then kept as given.
        if ((dirty & 38347923) == 38347922 && composer.x()) {
            composer.L();
            modifier2 = composeModifier2;
        } else {
            modifier = modifierDefault != 0 ? n_2.a : modifier;
            // Omitted button texts become null, which leaves that button's content null below. An
            // omitted confirmEnabled becomes false.
            dismiss = dismissTextDefault != 0 ? null : dismiss;
            confirm = confirmTextDefault != 0 ? null : confirm;
            confirmEnabled = enabledDefault != 0 ? false : confirmEnabled;
            modifier2 = modifier2Default != 0 ? n_2.a : composeModifier2;
            AppColors colors = AppTheme.INSTANCE.getColors(composer, 6);
            long backgroundElevated = colors.getBackgroundElevated_0d7_KjU();
            float elevation = 0;
            b_2 dismissContent;
            if (dismiss == null) {
                // Both branches pair R with p(false) under their own key. Keep that pairing
                // whichever branch is edited.
                composer.R(1718414049);
                composer.p(false);
                dismissContent = null;
            } else {
                composer.R(1718414050);
                dismissContent = g_2.b(-1028522927, new DialogTextLambda(colors, dismiss, 0), composer);
                composer.p(false);
            }
            b_2 confirmContent;
            if (confirm == null) {
                composer.R(1718868881);
                composer.p(false);
                confirmContent = null;
            } else {
                composer.R(1718868882);
                confirmContent = g_2.b(1531891429, new ChatContentLambda(confirm, onDismiss, colors), composer);
                composer.p(false);
            }
            // The shifts move slot bits into d3.a's argument order. For example, onDismiss bit
            // 2048 >> 9 gives 4 in slot 0, and modifier's bits >> 6 land in slot 2.
            d3.a(onDismiss, g_2.b(2078866077, new ButtonContent(confirmEnabled, colors, text, onConfirm, modifier2), composer), modifier, confirmContent, g_2.b(-617401063, new DialogTextLambda(colors, title, 1), composer), dismissContent, null, backgroundElevated, 0L, 0L, 0L, elevation, null, composer, ((dirty >> 9) & 14) | 196656 | ((dirty >> 6) & 896), 384, 11920);
        }
        // When r() yields a scope, it stores a block that reruns this call with the resolved
        // values and the original changed and defaults.
        h1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new AlertDialogUpdateBlock(title, text, onConfirm, onDismiss, modifier, dismiss, confirm, confirmEnabled, modifier2, changed, defaults);
        }
    }
}
