package unnamed;

/** Stand-in for compose's Modifier: a chain of elements; here an element is a placement callback or a click. */
public class Modifier {
    public final Modifier outer;
    public final Object element;

    public Modifier(Modifier outer, Object element) {
        this.outer = outer;
        this.element = element;
    }

    public final Modifier then(Object element) {
        return new Modifier(this, element);
    }
}
