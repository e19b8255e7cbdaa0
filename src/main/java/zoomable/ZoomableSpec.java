/*
 * Wraps a single m0.n_2 node in the immutable spec field.
 */
package zoomable;

public final class ZoomableSpec {
    public final m0.n_2 spec;

    public ZoomableSpec(m0.n_2 node) {
        this.spec = node;
    }
}
