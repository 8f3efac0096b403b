/*
 * Takes a message, which must be a String or the cast throws. It wraps the message as raw text in
 * a ShowError side effect and sends it through the meters view model; both id values behave
 * identically.
 */
package app.meters;

import ru.taldebex.core.text.TextResource;
import ru.taldebex.ui.meters.MetersSideEffect;
import ru.taldebex.ui.meters.MetersViewModel;

import se.z_2;

public final class MetersErrorHandler implements gf.c_2 {
    public final int id;
    public final MetersViewModel viewModel;

    public MetersErrorHandler(MetersViewModel metersViewModel, int id) {
        this.id = id;
        this.viewModel = metersViewModel;
    }

    @Override
    public final Object invoke(Object message) {
        switch (this.id) {
            case 0:
                this.viewModel.sendEffect(new MetersSideEffect.ShowError(new TextResource.Raw((String) message)));
                return z_2.a;
            default:
                this.viewModel.sendEffect(new MetersSideEffect.ShowError(new TextResource.Raw((String) message)));
                return z_2.a;
        }
    }
}
