package unnamed;

/** Stands in for Room's Migration; schema version 1 has none, so only the type is named. */
public abstract class f42 {
}
