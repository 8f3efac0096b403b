/*
 * Column content for the main navigation menu: three rows for find, office and support, separated
 * by dividers. Each row wraps its own callback in ActionRunner mode 1 with the shared navigator,
 * sheet state and shared callback.
 */
package app.main;

import app.lambdas.ActionRunner;

import ru.taldebex.R;
import ru.taldebex.core.designsystem.components.list.AppMenuRowKt;
import ru.taldebex.core.designsystem.components.sheet.AppSheetState;
import ru.taldebex.core.designsystem.icons.AppIcons;

public final class MainNavigationMenuContent implements gf.f_2 {
    public final gf.a_2 onFind;
    public final gf.a_2 onOffice;
    public final gf.a_2 onSupport;
    public final int menuPadding;
    public final eg.d_2 navigator;
    public final AppSheetState sheetState;
    public final gf.a_2 sharedCallback;

    public MainNavigationMenuContent(gf.a_2 onFind, gf.a_2 onOffice, gf.a_2 onSupport, int menuPadding, eg.d_2 navigator, AppSheetState sheetState, gf.a_2 sharedCallback) {
        this.onFind = onFind;
        this.onOffice = onOffice;
        this.onSupport = onSupport;
        this.menuPadding = menuPadding;
        this.navigator = navigator;
        this.sheetState = sheetState;
        this.sharedCallback = sharedCallback;
    }

    @Override
	public final Object d(Object obj, Object obj2, Object obj3) {
		b0.v_2 columnScope = (b0.v_2) obj;
		u0.m_2 composer = (u0.m_2) obj2;
		int changed = ((Integer) obj3).intValue();
		columnScope.getClass();
		// Rows are drawn unless the flags masked by 17 equal 16 and x() returns true, in which
		// case only L() runs. For example, flags of 1 are always drawn.
		if ((changed & 17) != 16 || !((u0.p_2) composer).x()) {
			AppIcons appIcons = AppIcons.INSTANCE;
			AppMenuRowKt.AppMenuRow(appIcons.getMagnifyingGlass(), jf.a_2.H(composer, R.string.main_menu_find), new ActionRunner(this.navigator, this.sheetState, this.sharedCallback, this.onFind, 1), null, 0, composer, 0, 24);
			AppMenuRowKt.AppMenuDivider(null, composer, 0, 1);
			AppMenuRowKt.AppMenuRow(appIcons.getMapTrifold(), jf.a_2.H(composer, R.string.main_menu_office), new ActionRunner(this.navigator, this.sheetState, this.sharedCallback, this.onOffice, 1), null, 0, composer, 0, 24);
			AppMenuRowKt.AppMenuDivider(null, composer, 0, 1);
			// Only the support row gets menuPadding, where the other rows pass 0, and its trailing
			// flag is 8 instead of 24.
			AppMenuRowKt.AppMenuRow(appIcons.getHeadset(), jf.a_2.H(composer, R.string.main_menu_support), new ActionRunner(this.navigator, this.sheetState, this.sharedCallback, this.onSupport, 1), null, this.menuPadding, composer, 0, 8);
		} else {
			((u0.p_2) composer).L();
		}
		// z_2.a is returned whether the rows were drawn or skipped.
		return se.z_2.a;
	}
}
