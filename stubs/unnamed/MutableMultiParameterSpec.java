package unnamed;

/** Stand-in for compose's spring spec. */
public final class MutableMultiParameterSpec {
    /**
     * Values only; compose's spec also builds the animation.
     */
    public final float dampingRatio;
    public final float stiffness;
    public final Object visibilityThreshold;

    public MutableMultiParameterSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
