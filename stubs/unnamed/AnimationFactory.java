package unnamed;

/** Stand-in for compose's two-way value converter of an animation. */
public final class AnimationFactory {
}
