package ru.taldebex.ui.meters;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ScreenContentLambda;

import app.meters.CardBounds;
import app.meters.CardMoveAnimation;
import app.meters.LongPair;
import app.meters.MeterOverlayAction;
import app.meters.MeterPhotoOverlayContent;

import b3.i;
import b3.k_2;

import ssl.socket.g_2;

import com.google.android.gms.internal.measurement.a4_2;

import f3.y_2;

import g1.q;

import g2.n1_2;

import gf.e_2;

import n1.f0_2;
import n1.w_2;

import app.ui.compose3.n4;

import se.z_2;

import u0.h1_2;
import u0.l_2;
import u0.m_2;
import u0.p0_2;
import u0.p_2;
import u0.x_2;

import app.core.h_2;
import app.core.j1_2;
import app.core.k1_2;

/**
 * Photo quick-view shown in a popup above the meter card, together with its close button.
 */
public final class MeterPhotoOverlayKt {
    /**
     * Sizes are in dp. cardBounds subtracts overlayWidthDp and overlayHeightDp so the card's
     * limits leave room for the overlay.
     */
    public static final float overlayWidthDp;
    public static final float overlayHeightDp;
    public static final float strokeWidthDp;
    public static final float paddingDp;
    public static final float insetDp;
    public static final float sizeDp;
    public static final float spacingDp;
    public static final long dimColor;

    static {
        overlayWidthDp = 240;
        overlayHeightDp = 135;
        strokeWidthDp = 6;
        paddingDp = 8;
        insetDp = 10;
        sizeDp = 32;
        spacingDp = 16;
        dimColor = w_2.b(0.35F, w_2.b);
    }

    /**
     * The offset animatable, cardState, position provider and scope are created only while their
     * slots are empty, so recomposition reuses them.
     */
    public static final void MeterPhotoOverlay(f0_2 photo, gf.a_2 onClose, m_2 composer, int changed) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(-49818521);
        int dirty;
        // When the caller leaves photo's bits unset, photo is compared with the stored value: 4
        // means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(photo) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A result of 18 means both parameters are known unchanged. In that case, if
        // composerImpl.x() is true, the body is skipped.
        if ((((changed & 0x30) == 0 ? dirty | (composerImpl.h(onClose) ? 32 : 16) : dirty) & 0x13) == 18
                && composerImpl.x()) {
            composerImpl.L();
        } else {
            View view = (View) composerImpl.k(AndroidCompositionLocals_androidKt.f);
            b3.b_2 density = (b3.b_2) composerImpl.k(n1_2.f);
            Object scopeSlot = composerImpl.G();
            p0_2 empty = l_2.a;
            eg.d_2 scope = ((x_2) (scopeSlot == empty ? h_2.c(u0.d_2.x(composerImpl), composerImpl) : scopeSlot)).t;
            float spacingPx = density.z(spacingDp);
            float heightPx = density.z(overlayHeightDp);
            Object offsetSlot = composerImpl.G();
            if (offsetSlot == empty) {
                // The overlay starts one height (plus spacing) above its anchor.
                long start = d8.h_2.c(density.z(insetDp), -heightPx - spacingPx);
                m1.c_2 startOffset = new m1.c_2(start);
                j1_2 converter = k1_2.f;
                v.d_2 animatable = new v.d_2(startOffset, converter, null, 12);
                composerImpl.b0(animatable);
                offsetSlot = animatable;
            }
            v.d_2 offset = (v.d_2) offsetSlot;
            Object pairSlot = composerImpl.G();
            // Both halves start at 0. MeterPhotoOverlayContent receives this same object on every
            // recomposition.
            if (pairSlot == empty) {
                LongPair pair = new LongPair();
                pairSlot = pair;
                pair.first = 0L;
                pair.second = 0L;
                composerImpl.b0(pairSlot);
            }
            LongPair cardState = (LongPair) pairSlot;
            boolean spacingChanged = composerImpl.c(spacingPx);
            Object providerSlot = composerImpl.G();
            // The provider is rebuilt only when spacingPx changes. It reads the offset on each
            // call, so the animation moves the popup without a rebuild.
            if (spacingChanged || providerSlot == empty) {
                providerSlot = new f3.x_2() {
                    @Override
                    public long calculatePosition_llwVHH4(i anchorBounds, long windowSize, k_2 layoutDirection,
                            long popupContentSize) {
                        // The popup follows the animated offset, shifted back by the spacing.
                        float x = m1.c_2.d(((m1.c_2) offset.d()).a);
                        float shift = spacingPx;
                        return g_2.F(jf.a_2.E(x - shift), jf.a_2.E(m1.c_2.e(((m1.c_2) offset.d()).a) - shift));
                    }
                };
                composerImpl.b0(providerSlot);
            }
            f3.x_2 provider = (f3.x_2) providerSlot;
            // The effect is recreated whenever view, density or offset changes; otherwise the
            // stored one is kept.
            boolean keysChanged = composerImpl.h(view) | composerImpl.f(density) | composerImpl.h(offset);
            Object effectSlot = composerImpl.G();
            if (keysChanged || effectSlot == empty) {
                CardMoveAnimation effect = new CardMoveAnimation(view, density, offset, null, 0);
                composerImpl.b0(effect);
                effectSlot = effect;
            }
            u0.d_2.f((e_2) effectSlot, z_2.a, composerImpl);
            f3.k_2.a(provider, null, new y_2(6, false),
                    c1.g_2.b(791570825,
                            new MeterPhotoOverlayContent(cardState, offset, scope, view, density, photo, onClose),
                            composerImpl),
                    composerImpl, 3456, 2);
        }
        // The restart lambda is built from the same changed, photo and onClose.
        h1_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenContentLambda(changed, 5, photo, onClose);
        }
    }

    public static final void PhotoCloseButton(gf.a_2 onClose, q modifier, m_2 composer, int changed) {
        p_2 composerImpl = (p_2) composer;
        composerImpl.T(-797537257);
        // Unlike MeterPhotoOverlay, both arguments are always compared, whatever bits changed
        // carries.
        int dirty = changed | (composerImpl.h(onClose) ? 4 : 2) | (composerImpl.f(modifier) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composerImpl.x()) {
            composerImpl.L();
        } else {
            q buttonModifier = androidx.compose.foundation.layout.d_2.k(
                    androidx.compose.foundation.layout.c_2.i(modifier, paddingDp), sizeDp);
            h0.d_2 shape = h0.e_2.a;
            // The container is w_2.b at 70% alpha. The content is w_2.c at 90%, and the border is
            // w_2.c at 30%.
            long containerColor = w_2.b(0.7F, w_2.b);
            long baseColor = w_2.c;
            n4.c(onClose, buttonModifier, false, shape, containerColor, w_2.b(0.9F, baseColor), 0.0F,
                    a4_2.d(1, w_2.b(0.3F, baseColor)), null,
                    ComposableSingletons$MeterPhotoOverlayKt.INSTANCE.getLambda$_1636413022$app_release(), composerImpl,
                    dirty & 0xe | 0x6036000, 708);
        }
        h1_2 scopeUpdate = composerImpl.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new MeterOverlayAction(changed, 0, modifier, onClose);
        }
    }

    /** Bounds left for the card inside the visible window frame, relative to the root view. */
    public static final CardBounds _access$cardBounds(View view, b3.b_2 density) {
        // Example at 2 px per dp: frame (0, 48, 1080, 2000), root at (0, 0), margin 16 and overlay
        // 480×270 give (16, 64, 584, 1714). On a window narrower than the overlay plus both
        // margins, right comes out below left.
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        // The frame is in screen coordinates, so subtracting the root's screen location makes the
        // bounds relative to the root view.
        view.getRootView().getLocationOnScreen(location);
        float marginPx = density.z(paddingDp);
        int rootX = location[0];
        return new CardBounds(rect.left - rootX + marginPx, rect.top - location[1] + marginPx,
                rect.right - rootX - marginPx - density.z(overlayWidthDp),
                rect.bottom - location[1] - marginPx - density.z(overlayHeightDp));
    }
}
