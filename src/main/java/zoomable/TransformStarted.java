package zoomable;

/**
 * Holds no data; INSTANCE is the one value.
 */
public final class TransformStarted extends TransformEvent {
    /**
     * One shared instance; it carries no fields, so compare by type.
     */
    public static final TransformStarted INSTANCE = new TransformStarted();
}
