package ru.taldebex.ui.global;

import ui.dialogs.g_2;

import gf.a_2;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.dialog.AppDialogKt;

import u0.h1_2;
import u0.m_2;
import u0.p_2;

public final class ReportDialogsKt {
    public static final void DiagnosticsReportDialogs(final boolean showConsent, final boolean showError, final a_2 onConfirm, final a_2 onDismiss, m_2 $composer, final int $changed) {
        p_2 $composer2 = (p_2) $composer;
        $composer2.T(1699341546);
        int $dirty = $changed;
        // Each argument takes two bits of $dirty: for showConsent 4 means changed and 2 unchanged;
        // the next arguments use the same pair shifted left by 3 bits each.
        if (($changed & 6) == 0) {
            $dirty |= ($composer2.g(showConsent) ? 4 : 2);
        }
        if (($changed & 48) == 0) {
            $dirty |= ($composer2.g(showError) ? 32 : 16);
        }
        if (($changed & 384) == 0) {
            $dirty |= ($composer2.h(onConfirm) ? 256 : 128);
        }
        if (($changed & 3072) == 0) {
            $dirty |= ($composer2.h(onDismiss) ? 2048 : 1024);
        }
        // Skip rendering when no argument changed and the composer allows skipping.
        if (($dirty & 1171) != 1170 || !$composer2.x()) {
            // Consent takes precedence: when both flags are true, only the consent dialog is
            // shown.
            if (showConsent) {
                $ru.taldebex.R(304683071);
                String title = jf.a_2.H($composer2, R.string.report_consent_title);
                String text = jf.a_2.H($composer2, R.string.report_consent_text);
                // Only the onConfirm (896) and onDismiss (7168) bits are forwarded, because these
                // callbacks sit in the same third and fourth argument slots of AppAlertDialog.
                AppDialogKt.AppAlertDialog(title, jf.a_2.H($composer2, R.string.report_consent_confirm), onConfirm, onDismiss, null, text, jf.a_2.H($composer2, R.string.main_cancel), false, null, $composer2, 12582912 | ($dirty & 896) | ($dirty & 7168), 272);
                $composer2.p(false);
            } else {
                if (showError) {
                    $ru.taldebex.R(305113165);
                    String title2 = jf.a_2.H($composer2, R.string.report_error_title);
                    String text2 = jf.a_2.H($composer2, R.string.report_error_text);
                    AppDialogKt.AppAlertDialog(title2, jf.a_2.H($composer2, R.string.report_retry), onConfirm, onDismiss, null, text2, jf.a_2.H($composer2, R.string.main_cancel), false, null, $composer2, 12582912 | ($dirty & 896) | ($dirty & 7168), 272);
                } else {
                    // Neither flag is set, so nothing is drawn. The group call below still runs
                    // for this branch too.
                    $ru.taldebex.R(304163480);
                }
                $composer2.p(false);
            }
        } else {
            $composer2.L();
        }
        h1_2 endScope = $composer2.r();
        if (endScope != null) {
            // The restart lambda captures the original $changed, not $dirty, so a recomposition
            // works out the changes again.
            endScope.d = new g_2(showConsent, showError, onConfirm, onDismiss, $changed);
        }
    }
}
