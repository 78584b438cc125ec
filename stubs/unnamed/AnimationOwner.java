package unnamed;

/** Stand-in for the transition that owns an animated state. */
public final class AnimationOwner {
}
