package unnamed;

/** Stand-in for a theme style token. */
public final class Typography {
}
