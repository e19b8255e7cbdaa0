package zoomable;

/** A quick-zoom gesture event: the Zooming steps and QuickZoomStopped. */
public interface QuickZoomEvent {
}
