/*
 * A Provider whose target is set after construction, through the public delegate field. get
 * forwards to that target; if none is set, it calls Checks.missing and returns null.
 */
package di;

import checks.Checks;
import inject.ValueProvider;

public final class DelegatingProvider implements Provider {
    public Provider delegate;

    @Override
    public final Object get() {
        ValueProvider provider2 = this.delegate;
        if (provider2 != null) {
            return provider2.get();
        }
        Checks.missing();
        return null;
    }
}
