package unnamed;

/** Stand-in for the sheet's remembered shape state; only its identity is used. */
public final class Shape {
}
