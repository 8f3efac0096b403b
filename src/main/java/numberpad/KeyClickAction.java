/*
 * Wraps a number pad key press as a no-argument callback: invoke hands the captured key character
 * to the captured onKeyClick handler and returns z_2.a, so the press can be passed wherever a
 * plain action is expected.
 */
package numberpad;

import ru.taldebex.core.designsystem.components.numberpad.NumberPadKt;

import se.z_2;

/** Invokes onKeyClick(key). */
public final class KeyClickAction implements gf.a_2 {
	public final char $key;
	public final gf.c_2 $onKeyClick;

	public KeyClickAction(gf.c_2 onKeyClick, char key) {
		this.$onKeyClick = onKeyClick;
		this.$key        = key;
	}

	@Override
	public final Object invoke() {
		float keyDimension = NumberPadKt.KeyDimension;
		this.$onKeyClick.invoke($key);
		return z_2.a;
	}
}
