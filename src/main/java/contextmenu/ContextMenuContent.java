/*
 * Collects context menu entries in a list and draws them inside a composable. addItem wraps an
 * icon, an enabled flag and a click handler in an entry and appends it. renderItems walks the list
 * in insertion order and draws each entry with the shared colors.
 */
package contextmenu;

import e1.t_2;

import app.ui.support.o1_2;
import app.ui.support.q;

import u0.h1_2;
import u0.p_2;

public final class ContextMenuContent {
	public final t_2 items = new t_2();

	/**
	 * Static form that takes the target content as $this; entries are appended, so menu order
	 * follows call order.
	 */
	public static void addItem(ContextMenuContent $this, q icon, boolean enabled, gf.a_2 onClick) {
		o1_2 item = new o1_2(icon, enabled, onClick);
		$this.items.add(new c1.b_2(262103052, item, true));
	}

	public final void renderItems(ContextMenuColors colors, u0.m_2 composer, int $changed) {
		p_2 $composer = (p_2) composer;
		$composer.T(1320309496);
		// change flags for colors and for this content
		int $dirty = ($composer.f(colors) ? 4 : 2) | $changed | ($composer.f(this) ? 32 : 16);
		// Mask 19 keeps bits 1, 2 and 16; the value 18 needs f to have returned false for both
		// colors and this, with bit 1 of $changed clear, and only then, if x() also agrees, is the
		// item loop skipped through L().
		if (($dirty & 19) == 18 && $composer.x()) {
			$composer.L();
		} else {
			t_2 items = this.items;
			int size = items.size();
			for (int index = 0; index < size; index++) {
				((gf.f_2) items.get(index)).d(colors, $composer, $dirty & 14);
			}
		}
		// A non-null scope gets an a3.a_2 built from $changed, 14, this and colors in its d field;
		// a null scope skips this step.
		h1_2 $composer$updateScope = $composer.r();
		if ($composer$updateScope != null) {
			$composer$updateScope.d = new a3.a_2($changed, 14, this, colors);
		}
	}
}
