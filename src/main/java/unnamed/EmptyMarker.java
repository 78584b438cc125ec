/*
 * Marker implementation with no members, for any place that needs a Marker instance.
 */
package unnamed;

public final class EmptyMarker implements Marker {
}
