package ru.taldebex.ui.global.compose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c1.b_2;

import g2.m1_2;
import g2.w1_2;

import gk.a_2;

import java.util.Objects;

import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.ui.global.BaseFragment;

import u0.m_2;
import u0.p_2;

public abstract class BaseComposeFragment extends BaseFragment {
    public static final int $stable;

    public abstract void Content(m_2 composeScope, int i);

    static {
        $stable = 8;
    }

    /**
     * Defaults to false; subclasses override it to draw under the status bar.
     */
    public boolean getDrawsUnderStatusBar() {
        return false;
    }

    /**
     * Defaults to the theme's base background; subclasses override it to change the colour behind
     * the status bar.
     */
    public long statusBarBackground_WaAFU9c(m_2 $composer, int $changed) {
        p_2 $composer2 = (p_2) $composer;
        $ru.taldebex.R(-1756413566);
        long backgroundBase_0d7_KjU = AppTheme.INSTANCE.getColors($composer2, AppTheme.$stable).getBackgroundBase_0d7_KjU();
        $composer2.p(false);
        return backgroundBase_0d7_KjU;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh compose view is built on every onCreateView, so no view is reused when the view
        // is recreated.
        m1_2 composeView = new m1_2(Objects.requireNonNull(requireContext()));
        composeView.setViewCompositionStrategy(w1_2.u);
        a_2 contentLambda = new a_2(this, 0);
        composeView.setContent(new b_2(1190581581, contentLambda, true));
        return composeView;
    }
}
