package ru.taldebex.ui.main;

import app.main.QuickMenuSheetRestart;
import app.main.SheetContent;

import c1.g_2;

import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;

import u0.h1_2;
import u0.l_2;
import u0.m_2;
import u0.p_2;
import u0.x_2;

import app.core.h_2;

public final class MainQuickMenuKt {
    /**
     * In changed, each parameter has three bits in parameter order. appVersion takes bits 1-2,
     * onDismiss bits 4-5, and so on up to onSortAccounts.
     */
    public static final void QuickMenuSheet(int appVersion, gf.a_2 onDismiss, gf.a_2 onHistory, gf.a_2 onStatements,
            gf.a_2 onDownloadStatement, gf.a_2 onSendCounters, gf.a_2 onSortAccounts, m_2 composer, int changed) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(972432929);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(appVersion) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onHistory) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onStatements) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onDownloadStatement) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(onSendCounters) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(onSortAccounts) ? 1048576 : 524288;
        }
        // Nothing changed since the last composition: skip the body.
        if ((0x92493 & dirty) == 599186 && composerImpl.x()) {
            composerImpl.L();
        } else {
            AppSheetState state = AppSheetsKt.rememberAppSheetState(composerImpl, 0);
            // Remembered coroutine scope tied to this composition.
            Object remembered = composerImpl.G();
            // The scope is created only on the first composition. Later compositions reuse the
            // remembered value.
            eg.d_2 scope = ((x_2) (remembered == l_2.a ? h_2.c(u0.d_2.x(composerImpl), composerImpl) : remembered)).t;
            // Shifting dirty right by 3 moves onDismiss's bits, 4-5, into bits 1-2, the sheet's
            // first parameter slot.
            AppSheetsKt.AppModalSheet_hYmLsZ8(onDismiss, null, state, 0L, false, null,
                    g_2.b(1456453587, new SheetContent(onHistory, onStatements, scope, state, onDismiss,
                            onDownloadStatement, onSendCounters, onSortAccounts, appVersion), composerImpl),
                    composerImpl, dirty >> 3 & 0xe | 0x180000, 58);
        }
        // The restart re-runs with the original changed mask, not the computed dirty one.
        h1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new QuickMenuSheetRestart(appVersion, onDismiss, onHistory, onStatements,
                    onDownloadStatement, onSendCounters, onSortAccounts, changed);
        }
    }
}
