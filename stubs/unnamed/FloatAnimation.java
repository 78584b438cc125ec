package unnamed;

/** Stand-in for compose's target-based animation of a Float from its initial to its target value. */
public final class FloatAnimation {
    public final AnimationFactory converter;
    public final MutableMultiParameterSpec spec;
    public final Float initialValue;
    public final Float targetValue;

    public FloatAnimation(AnimationFactory converter, MutableMultiParameterSpec spec, Float initialValue, Float targetValue, Float initialVelocity) {
        this.converter = converter;
        this.spec = spec;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
    }
}
