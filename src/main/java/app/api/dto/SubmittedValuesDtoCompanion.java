/*
 * Hands out the shared SubmittedValuesDtoSerializer instance for SubmittedValuesDto values through
 * serializer().
 */
package app.api.dto;

import jg.a_2;

public final class SubmittedValuesDtoCompanion {
    public final a_2 serializer() {
        return SubmittedValuesDtoSerializer.INSTANCE;
    }
}
