package zoomable;

/**
 * Telephoto's TransformStopped: carries only the velocity (packed), fixed once built.
 */
public final class DecayState extends TransformEvent {
    public final long velocity;

    public DecayState(long j) {
        this.velocity = j;
    }

}
