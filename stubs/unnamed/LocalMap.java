package unnamed;

import java.util.Map;

/** Stand-in for compose's composition-local map: the values provided to a composition. */
public final class LocalMap {
    public final Map<PlayerTransition, Object> values;

    public LocalMap(Map<PlayerTransition, Object> values) {
        this.values = values;
    }

    /** The provided value, else the local's default. */
    public Object get(PlayerTransition local) {
        return values.containsKey(local) ? values.get(local) : local.defaultFactory.invoke();
    }
}
