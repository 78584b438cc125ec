package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** Stands in for Room's TableInfo: a table's columns, foreign keys and indices, compared as wholes. */
public final class jo3 {
    public final String name;
    public final Map<String, go3> columns;
    public final Set<ho3> foreignKeys;
    public final Set<io3> indices;

    public jo3(String name, Map<String, go3> columns, Set<ho3> foreignKeys, Set<io3> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof jo3)) return false;
        jo3 other = (jo3) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys, indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns.values() + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }
}
