/*
 * Captures every argument of a NumberPadKt.NumberPad call and replays them each time e is called
 * with a composer. The arguments are the key, backspace and submit handlers, the modifier, the
 * enabled and showSubmit switches, and two flag words.
 */
package numberpad;

import g1.q;

import se.z_2;

import u0.d_2;
import u0.m_2;

/** Composable wrapper that delegates to NumberPadKt.NumberPad. */
public final class NumberPadComposable implements gf.e_2 {
	public final gf.a_2 $onBackspace;
	public final q $modifier;
	public final int $$changed;
	/**
	 * Second flag word; unlike $$changed it is passed on as is, with no bit-0 set and no d_2.V
	 * step.
	 */
	public final int $$changed1;
	public final gf.c_2 $onKeyClick;
	public final boolean $enabled;
	public final boolean $showSubmit;
	public final gf.a_2 $onSubmit;

	/**
	 * Parameters follow the order NumberPad takes them, which differs from the order the fields
	 * are declared in.
	 */
	public NumberPadComposable(gf.c_2 onKeyClick, gf.a_2 onBackspace, gf.a_2 onSubmit, q modifier, boolean enabled, boolean showSubmit, int $changed, int $changed1) {
		this.$onKeyClick  = onKeyClick;
		this.$onBackspace = onBackspace;
		this.$onSubmit    = onSubmit;
		this.$modifier    = modifier;
		this.$enabled     = enabled;
		this.$showSubmit  = showSubmit;
		this.$$changed    = $changed;
		this.$$changed1   = $changed1;
	}

	@Override
	public final Object e(Object composer, Object changed) {
		m_2 $composer = (m_2) composer;
		((Integer) changed).intValue();
		// Only the first flag word gets bit 0 set and passes through d_2.V; for example, a
		// captured 0 becomes 1 before conversion.
		int $force =  d_2.V($$changed | 1);
		ru.taldebex.core.designsystem.components.numberpad.NumberPadKt.NumberPad(this.$onKeyClick, this.$onBackspace, this.$onSubmit, this.$modifier, this.$enabled, this.$showSubmit, $composer, $force, this.$$changed1);
		return z_2.a;
	}
}
