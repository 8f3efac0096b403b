/*
 * One three-argument composable whose five Object fields hold different values for each kind, set
 * by four constructors. d casts the fields back to the types its branch expects, so a field may be
 * read only by the branch whose constructor filled it. Each branch first may skip drawing based on
 * the changed flags. Otherwise it emits its rows, list or sheet through the composer and returns
 * z_2.a.
 */
package app.main;

import app.lambdas.ActionRunner;

import app.talranex.TalraNexOverlayContent;
import app.talranex.TalraNexContent;

import app.ui.compose3.b4_2;
import app.ui.compose3.d3;
import app.ui.compose3.u3_2;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.list.AppMenuRowKt;
import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.core.designsystem.components.sheet.AppSheetsKt;
import ru.taldebex.core.designsystem.icons.AppIcons;
import ru.taldebex.core.designsystem.theme.AppTheme;
import ru.taldebex.ui.main.MainReceiptsSheetsKt;
import ru.taldebex.ui.main.ReceiptRowUi;
import ru.taldebex.ui.main.ReceiptsUi;
import ru.taldebex.ui.talranex.TalraNexActions;
import ru.taldebex.ui.talranex.TalraNexScreenKt;
import ru.taldebex.ui.talranex.TalraNexUiState;

/**
 * Composable content lambdas; the kind selects the add/sort accounts menu, the past receipts list,
 * the office map sheet or the sheet action button.
 */
public final class MainMenuComposable implements gf.f_2 {
    public final int kind;
    /**
     * Despite its name, this holds the sort callback for kind 0, the ReceiptsUi for kind 1, the
     * TalraNexUiState for kind 2 and the action text for kind 3.
     */
    public final Object secondaryCallback;
    /**
     * Holds the shared callback for kind 0, the selected receipt id for kind 1, TalraNexActions
     * for kind 2 and the u0.u0_2 state for kind 3.
     */
    public final Object tertiaryCallback;
    /**
     * Holds the navigator for kinds 0 and 3, the select callback for kind 1 and the pages state
     * for kind 2.
     */
    public final Object navigator;
    /**
     * Holds the AppSheetState for kinds 0 and 3, the receipt callback for kind 1 and the inner
     * content lambda for kind 2.
     */
    public final Object sheetState;
    /**
     * Holds the add-account callback for kind 0, the primary callback for kinds 1 and 3, and the
     * bottom sheet state for kind 2.
     */
    public final Object primaryCallback;

    public MainMenuComposable(String text, eg.d_2 navigator, AppSheetState sheetState, gf.a_2 primaryCallback, u0.u0_2 state) {
        this.kind = 3;
        this.secondaryCallback = text;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.primaryCallback = primaryCallback;
        this.tertiaryCallback = state;
    }

    public MainMenuComposable(ReceiptsUi receipts, Long receiptId, gf.c_2 selectCallback, gf.a_2 primaryCallback, gf.c_2 receiptCallback) {
        this.kind = 1;
        this.secondaryCallback = receipts;
        this.tertiaryCallback = receiptId;
        this.navigator = selectCallback;
        this.primaryCallback = primaryCallback;
        this.sheetState = receiptCallback;
    }


    public MainMenuComposable(gf.a_2 onAddAccount, gf.a_2 onSortAccounts, eg.d_2 navigator, AppSheetState sheetState, gf.a_2 sharedCallback) {
        this.kind = 0;
        this.primaryCallback = onAddAccount;
        this.secondaryCallback = onSortAccounts;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.tertiaryCallback = sharedCallback;
    }

    public MainMenuComposable(u3_2 bottomSheetState, TalraNexUiState talraNexUiState, TalraNexActions talraNexActions, c0.j0_2 pagesState, gf.f_2 content) {
        this.kind = 2;
        this.primaryCallback = bottomSheetState;
        this.secondaryCallback = talraNexUiState;
        this.tertiaryCallback = talraNexActions;
        this.navigator = pagesState;
        this.sheetState = content;
    }

    @Override
	public final Object d(Object obj, Object obj2, Object obj3) {
		u0.m_2 composer;
		b0.v_2 columnScope;
		int changed;
		switch (this.kind) {
		case 0: {
			columnScope = (b0.v_2) obj;
			composer = (u0.m_2) obj2;
			changed = ((Integer) obj3).intValue();
			columnScope.getClass();
			// x() is consulted only when the flags masked by 17 equal 16 (bit 4 set, bit 0 clear),
			// as with 16 or 20 but not 1 or 17. If x() returns true, L() runs and no rows are
			// emitted. Kinds 1 and 3 use the same test.
			if ((changed & 17) == 16) {
				u0.p_2 composerImpl = (u0.p_2) composer;
				if (composerImpl.x()) {
					composerImpl.L();
					return se.z_2.a;
				}
			}
			// Both rows wrap their callback in ActionRunner mode 1 with the same navigator, sheet
			// state and shared callback; the add row carries primaryCallback.
			AppMenuRowKt.AppMenuRow(AppIcons.INSTANCE.getPlus(), jf.a_2.H(composer, R.string.main_menu_add_account),
					new ActionRunner((eg.d_2) this.navigator, (AppSheetState) this.sheetState, (gf.a_2) this.tertiaryCallback, (gf.a_2) this.primaryCallback, 1),
					null, 0, composer, 0, 24);
			AppMenuRowKt.AppMenuDivider(null, composer, 0, 1);
			// The sort row carries secondaryCallback. Unlike the add row, it gets a modifier built
			// from the string menuSortAccounts and passes 3072 and 16 as its trailing flags
			// instead of 0 and 24.
			AppMenuRowKt.AppMenuRow(AppIcons.INSTANCE.getSortAscending(), jf.a_2.H(composer, R.string.main_menu_sort_accounts),
					new ActionRunner((eg.d_2) this.navigator, (AppSheetState) this.sheetState, (gf.a_2) this.tertiaryCallback, (gf.a_2) this.secondaryCallback, 1),
					androidx.compose.ui.platform.a_2.a(g1.n_2.a, "menuSortAccounts"), 0, composer, 3072, 16);
			return se.z_2.a;
		}
		case 1: {
			columnScope = (b0.v_2) obj;
			composer = (u0.m_2) obj2;
			changed = ((Integer) obj3).intValue();
			ReceiptRowUi latestReceipt = MainReceiptsSheetsKt.latestReceipt;
			columnScope.getClass();
			int i2 = (changed & 17) == 16 ? 1 : 0;
			if (i2 == 1) {
				u0.p_2 composerImpl = (u0.p_2) composer;
				if (composerImpl.x()) {
					composerImpl.L();
					return se.z_2.a;
				}
			}
			tf.b_2 past = ((ReceiptsUi) this.secondaryCallback).getPast();
			u0.p_2 composerImpl = (u0.p_2) composer;
			// The ReceiptSelectAction in the composer slot is rebuilt only when f() reports a
			// change for either the select callback or the primary callback, or when G() still
			// returns u0.l_2.a. The new action is stored with b0() so later passes reuse it.
			boolean changedSelect = composerImpl.f((gf.c_2) this.navigator);
			gf.c_2 selectCallback = (gf.c_2) this.navigator;
			boolean changedInstance = changedSelect | composerImpl.f((gf.a_2) this.primaryCallback);
			gf.a_2 primary = (gf.a_2) this.primaryCallback;
			Object remembered = composerImpl.G();
			if (changedInstance || remembered == u0.l_2.a) {
				remembered = new ReceiptSelectAction(selectCallback, primary, 0);
				composerImpl.b0(remembered);
			}
			// PastReceipts gets the past rows, the selected id, the remembered action and the
			// receipt callback kept in sheetState.
			MainReceiptsSheetsKt.PastReceipts(past, (Long) this.tertiaryCallback, (gf.a_2) remembered, (gf.c_2) this.sheetState, composerImpl, 0);
			return se.z_2.a;
		}
		case 2: {
			u3_2 bottomSheetState = (u3_2) this.primaryCallback;
			TalraNexUiState talraNexUiState = (TalraNexUiState) this.secondaryCallback;
			TalraNexActions talraNexActions = (TalraNexActions) this.tertiaryCallback;
			c0.j0_2 pagesState = (c0.j0_2) this.navigator;
			gf.f_2 content = (gf.f_2) this.sheetState;
			androidx.compose.foundation.layout.b_2 boxScope = (androidx.compose.foundation.layout.b_2) obj;
			composer = (u0.m_2) obj2;
			int changedFlags = ((Integer) obj3).intValue();
			int layoutFlags = TalraNexScreenKt.layoutFlags;
			boxScope.getClass();
			// When bits 1 and 2 are clear, the box scope's own state is folded in: 4 if f()
			// reports a change, else 2. With incoming flags 0 and no change this gives 2, and 2 &
			// 19 is 2, not 18, so the sheet is drawn; skipping is considered only for values such
			// as 18 or 22.
			if ((changedFlags & 6) == 0) {
				changedFlags |= ((u0.p_2) composer).f(boxScope) ? 4 : 2;
			}
			if ((changedFlags & 19) == 18) {
				u0.p_2 composerImpl = (u0.p_2) composer;
				if (composerImpl.x()) {
					composerImpl.L();
					return se.z_2.a;
				}
			}
			b3.b_2 density = boxScope.a;
			long constraints = boxScope.b;
			// 42% of the size taken from the constraints, infinite when they give none
			float sheetHeight = (b3.a_2.c(constraints) ? density.g0(b3.a_2.g(constraints)) : Float.POSITIVE_INFINITY) * 0.42F;
			u3_2 modalState;
			if ((2 & 1) != 0) {
				modalState = d3.n(0, 7, composer);
			} else {
				modalState = bottomSheetState;
			}
			u0.p_2 composerImpl = (u0.p_2) composer;
			// dismissState is created once, when the slot first returns u0.l_2.a, and is reused on
			// every later pass.
			Object remembered = composerImpl.G();
			if (remembered == u0.l_2.a) {
				remembered = new b4_2();
				composerImpl.b0(remembered);
			}
			b4_2 dismissState = (b4_2) remembered;
			// onDismiss is rebuilt from modalState and dismissState whenever f() reports that
			// either changed, or when the slot still holds u0.l_2.a.
			boolean changedState = composerImpl.f(modalState) | composerImpl.f(dismissState);
			Object rememberedDismiss = composerImpl.G();
			if (changedState || rememberedDismiss == u0.l_2.a) {
				rememberedDismiss = new q0.j0_2(modalState, dismissState);
				composerImpl.b0(rememberedDismiss);
			}
			q0.j0_2 onDismiss = (q0.j0_2) rememberedDismiss;
			AppTheme appTheme = AppTheme.INSTANCE;
			int themeFlags = AppTheme.$stable;
			h0.d_2 shape = h0.e_2.b(appTheme.getShapes(composer, themeFlags).getXl_D9Ej5fM(), appTheme.getShapes(composer, themeFlags).getXl_D9Ej5fM());
			long backgroundBase_0d7_KjU = appTheme.getColors(composer, themeFlags).getBackgroundBase_0d7_KjU();
			long textPrimary_0d7_KjU = appTheme.getColors(composer, themeFlags).getTextPrimary_0d7_KjU();
			long backgroundBase_0d7_KjU2 = appTheme.getColors(composer, themeFlags).getBackgroundBase_0d7_KjU();
			// d3.b receives the TalraNex overlay as its first composable and TalraNexContent,
			// which wraps the inner content lambda, as a later one. The overlay is given
			// bottomSheetState directly, while onDismiss is built on modalState.
			d3.b(c1.g_2.b(-617105819, new TalraNexOverlayContent(talraNexUiState, talraNexActions, pagesState, bottomSheetState, sheetHeight), composer),
					null, onDismiss, sheetHeight, 0f, shape, backgroundBase_0d7_KjU, textPrimary_0d7_KjU, 0f, 0f, null, false, null,
					backgroundBase_0d7_KjU2, 0L, c1.g_2.b(-1380303537, new TalraNexContent(content, sheetHeight, talraNexUiState, talraNexActions), composer),
					composer, 6);
			return se.z_2.a;
		}
		default: {
			String text = (String) this.secondaryCallback;
			eg.d_2 navigator = (eg.d_2) this.navigator;
			AppSheetState appSheetState = (AppSheetState) this.sheetState;
			gf.a_2 primary = (gf.a_2) this.primaryCallback;
			u0.u0_2 state = (u0.u0_2) this.tertiaryCallback;
			columnScope = (b0.v_2) obj;
			composer = (u0.m_2) obj2;
			changed = ((Integer) obj3).intValue();
			columnScope.getClass();
			if ((changed & 17) == 16) {
				u0.p_2 composerImpl = (u0.p_2) composer;
				if (composerImpl.x()) {
					composerImpl.L();
					return se.z_2.a;
				}
			}
			long accent = AppTheme.INSTANCE.getColors(composer, 6).getAccent_0d7_KjU();
			u0.p_2 composerImpl = (u0.p_2) composer;
			// Unlike the other checks, the navigator goes through h() rather than f(). The
			// ActionRunner is rebuilt when any of the three checks reports a change or the slot
			// holds u0.l_2.a.
			boolean changedInstance = composerImpl.h(navigator) | composerImpl.f(appSheetState) | composerImpl.f(primary);
			Object remembered = composerImpl.G();
			if (changedInstance || remembered == u0.l_2.a) {
				// Mode 4 takes its arguments in a different order from mode 1: navigator, state,
				// sheet state, then the callback.
				ActionRunner action = new ActionRunner(navigator, state, appSheetState, primary, 4);
				composerImpl.b0(action);
				remembered = action;
			}
			// The button shows the text in the theme accent color and receives the literal true.
			AppSheetsKt.AppSheetAction(text, accent, (gf.a_2) remembered, true, composerImpl, 3072, 0);
			return se.z_2.a;
		}
		}
	}
}
