package unnamed;

/** Marks the constructor that picks the other kind of an object; carries nothing. */
public final class ConstructorTag {
}
