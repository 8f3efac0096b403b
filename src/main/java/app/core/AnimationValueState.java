/*
 * Holds one animated number: its start and target values, the converter, an animation state built
 * from them, and an observable value state that getValue reads. The owner reference ties the entry
 * to the scheduler that holds the list of such entries.
 */
package app.core;

public final class AnimationValueState implements u0.a2_2 {
    public Number initialValue;
    public Number targetValue;
    public final TwoWayConverter typeConverter;
    public boolean isFinished;
    public AnimationState animationState;
    public long lastFrameTimeNanos;
    public boolean isInitialized;
    public final u0.b1_2 valueState;
    public final AnimationScheduler owner;

    public AnimationValueState(
        AnimationScheduler owner,
        Number initialValue,
        Number targetValue,
        TwoWayConverter typeConverter,
        RepeatableSpec animationSpec
    ) {
        this.owner = owner;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.typeConverter = typeConverter;
        // Seeded with the initial value, so getValue returns that value until something writes a
        // new one into the state.
        this.valueState = u0.d_2.K(
            this.initialValue,
            u0.p0_2.y
        );
        // Built from the same start and target as the fields above, with the supplied repeatable
        // spec and converter.
        this.animationState = new AnimationState(
            animationSpec,
            typeConverter,
            this.initialValue,
            this.targetValue,
            null
        );
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
