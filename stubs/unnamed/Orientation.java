package unnamed;

/** Stand-in for compose's layout direction. */
public enum Orientation {
    Ltr,
    Rtl
}
