/*
 * When invoked, passes one fixed CatalogOverlay value, chosen by kind, to a one-argument callback
 * and returns Unit. The callback's own result is discarded.
 */
package app.minotro;

import ru.taldebex.core.designsystem.catalog.CatalogOverlay;

import gf.Function0;
import gf.Function1;

import se.Unit;

public final class OverlayShowLambda implements Function0 {

    public final Function1 callback;

    /**
     * 0 gives Alert, 1 Loader, 2 NestedSheet and 3 Sheet. Any other value, negatives included,
     * gives ActionSheet.
     */
    public final int kind;

    public OverlayShowLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(CatalogOverlay.Alert);
                break;
            case 1:
                this.callback.invoke(CatalogOverlay.Loader);
                break;
            case 2:
                this.callback.invoke(CatalogOverlay.NestedSheet);
                break;
            case 3:
                this.callback.invoke(CatalogOverlay.Sheet);
                break;
            default:
                this.callback.invoke(CatalogOverlay.ActionSheet);
                break;
        }
        return Unit.INSTANCE;
    }
}
