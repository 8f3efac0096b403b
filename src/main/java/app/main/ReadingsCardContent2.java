/*
 * Passes a stored service reading, retry callback and scale to ServiceReadingCard on each e call.
 */
package app.main;

import ru.taldebex.ui.main.MainReadingsCardKt;
import ru.taldebex.ui.main.ServiceReading;

// Invokes ServiceReadingCard
public final class ReadingsCardContent2 implements gf.e_2 {

    public final ServiceReading readingService;

    public final gf.a_2 onRetry;

    public final float scale;

    public ReadingsCardContent2(ServiceReading readingService, gf.a_2 function0, float scale, int i) {
        this.readingService = readingService;
        this.onRetry = function0;
        this.scale = scale;
    }

    @Override
    public final Object e(Object composer, Object changed) {
        // The num argument is not read, and u0.d_2.V always receives the constant 1 instead of
        // stored flags with the low bit set.
        MainReadingsCardKt.ServiceReadingCard(this.readingService, this.onRetry, this.scale, (u0.m_2) composer, u0.d_2.V(1));
        return se.z_2.a;
    }
}
