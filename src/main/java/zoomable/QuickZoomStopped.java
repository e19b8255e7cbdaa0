/*
 * Signals the end of a quick-zoom gesture; INSTANCE is the one shared value.
 */
package zoomable;

public final class QuickZoomStopped implements QuickZoomEvent {
    public static final QuickZoomStopped INSTANCE = new QuickZoomStopped();
}
