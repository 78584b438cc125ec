package unnamed;

import java.util.List;
import java.util.Objects;

/** Stands in for Room's TableInfo.Index. */
public final class io3 {
    public final String name;
    public final boolean unique;
    public final List<String> columns;
    public final List<String> orders;

    public io3(String name, boolean unique, List<String> columns, List<String> orders) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;
        this.orders = orders;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof io3)) return false;
        io3 other = (io3) o;
        return name.equals(other.name) && unique == other.unique && columns.equals(other.columns) && orders.equals(other.orders);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, unique, columns, orders);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + "}";
    }
}
