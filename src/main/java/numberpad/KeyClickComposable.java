/*
 * Captures one number pad key, its click handler and its change flags, and replays them into
 * NumberPadKt.PadKey each time e is called with a composer.
 */
package numberpad;

import se.z_2;

import u0.d_2;
import u0.m_2;

/** Composable wrapper that delegates to NumberPadKt.PadKey. */
public final class KeyClickComposable implements gf.e_2 {
	public final char $key;
	public final gf.c_2 $onKeyClick;
	public final int $$changed;

	public KeyClickComposable(char key, gf.c_2 onKeyClick, int $changed) {
		this.$key         = key;
		this.$onKeyClick  = onKeyClick;
		this.$$changed    = $changed;
	}

	@Override
	public final Object e(Object composer, Object changed) {
		m_2 $composer = (m_2) composer;
		((Integer) changed).intValue();
		// OR-ing in 1 sets the lowest flag bit before d_2.V converts the captured flags for
		// PadKey; for example, a captured 6 becomes 7 before the call.
		int $force =  d_2.V($$changed | 1);
		ru.taldebex.core.designsystem.components.numberpad.NumberPadKt.PadKey($key, $onKeyClick, $composer, $force);
		return z_2.a;
	}
}
