/*
 * Holds a float animation's start and target values next to a snapshot-backed state for the
 * current value. Reading the State returns that current value, which starts out as the initial
 * argument.
 */
package unnamed;

public final class AnimatedFloatState implements State {
    public boolean isRunning;
    public boolean isCancelled;
    public long startTime;
    public final AnimationOwner owner;
    public Float startValue;
    public Float targetValue;
    public final MutableFloatState valueState;
    public FloatAnimation animation;

    public AnimatedFloatState(AnimationOwner animationOwner, Float initial, Float target, AnimationFactory factory) {
        this.owner = animationOwner;
        this.startValue = initial;
        this.targetValue = target;
        // The value state is seeded with the initial value, so getValue returns it until a new
        // value is written.
        this.valueState = Snapshots.mutableStateOf(initial);
        Float initialValue = this.startValue;
        Float targetValue = this.targetValue;
        MutableMultiParameterSpec secondaryVariant = Animations.DEFAULT_SPEC;
        this.animation = new FloatAnimation(factory, secondaryVariant, initialValue, targetValue, null);
    }

    @Override // unnamed.State
    public final Object getValue() {
        return this.valueState.getValue();
    }
}
