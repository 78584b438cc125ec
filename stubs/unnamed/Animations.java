package unnamed;

/** Stand-in for compose's animation spec factories. */
public final class Animations {
    /** compose's default spring: no bounce, medium stiffness, no visibility threshold. */
    public static final MutableMultiParameterSpec DEFAULT_SPEC = new MutableMultiParameterSpec(1.0f, 1500.0f, null);

    private Animations() {
    }

    /** Bit 1 of defaults leaves the damping ratio at the default's (no bounce). */
    public static MutableMultiParameterSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        if ((defaults & 1) != 0) {
            dampingRatio = DEFAULT_SPEC.dampingRatio;
        }
        return new MutableMultiParameterSpec(dampingRatio, stiffness, visibilityThreshold);
    }
}
