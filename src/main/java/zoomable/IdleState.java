package zoomable;

/**
 * Holds no data; INSTANCE is the one idle value.
 */
public final class IdleState extends S.l_2 {
    public static final IdleState INSTANCE = new IdleState();
}
