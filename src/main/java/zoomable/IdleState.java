package zoomable;

/**
 * Holds no data; INSTANCE is the one idle value.
 */
public final class IdleState extends TransformEvent {
    public static final IdleState INSTANCE = new IdleState();
}
