package zoomable;

/**
 * Carries no data; the single INSTANCE is the only value needed.
 */
public final class ZoomableNoneAnchor implements QuickZoomEvent {
    public static final ZoomableNoneAnchor INSTANCE = new ZoomableNoneAnchor();
}
