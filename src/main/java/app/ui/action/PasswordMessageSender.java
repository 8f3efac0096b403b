/*
 * Takes a string, wraps it as raw text in a ShowMessage side effect and sends that effect through
 * the view model. The tag given at construction picks a switch branch, and both branches do the
 * same.
 */
package app.ui.action;

import ru.taldebex.core.text.TextResource;
import ru.taldebex.ui.password.PasswordSideEffect;
import ru.taldebex.ui.password.PasswordViewModel;

import functions.Function1;

import core.Unit;

public final class PasswordMessageSender implements Function1 {
	public final int tag;
	public final PasswordViewModel viewModel;

	public PasswordMessageSender(PasswordViewModel passwordViewModel, int i) {
		this.tag = i;
		this.viewModel = passwordViewModel;
	}

	@Override
	public final Object invoke(Object obj) {
		int tagValue = tag;
		// The argument must be a String or null; any other type throws ClassCastException here,
		// before any effect is sent.
		String it = (String)obj;
		switch (tagValue) {
			case 0:
				PasswordSideEffect.ShowMessage effect = new PasswordSideEffect.ShowMessage(new TextResource.Raw(it));
				viewModel.sendEffect(effect);
				return Unit.INSTANCE;
			default:
				PasswordSideEffect.ShowMessage effect2 = new PasswordSideEffect.ShowMessage(new TextResource.Raw(it));
				viewModel.sendEffect(effect2);
				return Unit.INSTANCE;
		}
	}
}
