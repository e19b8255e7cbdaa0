package zoomable;

/** A quick-zoom gesture event: the Zooming steps and the none anchor. */
public interface QuickZoomEvent {
}
